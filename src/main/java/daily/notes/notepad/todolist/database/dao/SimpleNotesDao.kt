package daily.notes.notepad.todolist.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import daily.notes.notepad.todolist.database.entity.SimpleNotesEntity

@Dao
interface SimpleNotesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertNotes(simpleNotesEntity: SimpleNotesEntity)

    @Query("select * from Notes where id = :id")
    fun getNotesById(id: Int): SimpleNotesEntity

    @Update
    fun updateNotes(simpleNotesEntity: SimpleNotesEntity)

    @Delete
    fun deleteNotes(simpleNotesEntity: SimpleNotesEntity)

    /**
     * Returns only unpinned notes, because Room stores Boolean false as 0.
     */
    @Query("select * from Notes where pin = 0")
    fun getAllNotes(): List<SimpleNotesEntity>

    @Query("delete from Notes")
    fun deleteNotesTable()

    @Query("update Notes set pin = :pin where id = :id")
    fun pinAndUnPin(id: Int, pin: Boolean)


    /**
     * Returns the three largest ids, pinned or not, or fewer when the table is smaller.
     */
    @Query("Select * from Notes  order by id desc Limit 3" )
    fun getCdoLast3CreateNotes() : List<SimpleNotesEntity>
}
