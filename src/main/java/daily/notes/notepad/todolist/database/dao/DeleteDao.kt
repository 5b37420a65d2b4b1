package daily.notes.notepad.todolist.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import daily.notes.notepad.todolist.database.entity.DeleteEntity
import daily.notes.notepad.todolist.database.entity.SimpleNotesEntity
import java.util.concurrent.TimeUnit

@Dao
interface DeleteDao {

    /**
     * A row with the same primary key is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDeleteNotes(deleteEntity: DeleteEntity)

    @Query("select * from DeleteNotes")
    fun getAllDeleteNotes(): List<DeleteEntity>

    @Query("delete from DeleteNotes")
    fun deleteTable()

    /**
     * Removes the bin row that holds this note, found by the note as the row stored it.
     */
    @Query("delete from DeleteNotes where simpleNotesEntity = :simpleNotesEntity")
    fun permanentlyDeleteNotes(simpleNotesEntity: SimpleNotesEntity)

    @Query("select * from DeleteNotes where id = :id")

    fun getDeleteNotesById(id: Int): List<DeleteEntity>

    @Update
    fun updateDeleteNotes(deleteEntity: DeleteEntity)


    /**
     * The default is computed per call as now minus 604,800,000 ms (7 days). deleteDate must be
     * epoch milliseconds, and only rows strictly older are removed.
     */
    @Query("DELETE FROM DeleteNotes WHERE deleteDate <:sevenDaysAgo")
    fun delete7DayOldData(sevenDaysAgo:Long= System.currentTimeMillis() - TimeUnit.DAYS.toMillis(7))



    @Query("Select * from DeleteNotes where id = :id")
     fun getNoteById(id: Int): List<DeleteEntity>
}
