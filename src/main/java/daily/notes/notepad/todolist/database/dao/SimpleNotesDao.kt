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
    fun insertNotes(simpleNotesEntity: SimpleNotesEntity): Long

    @Query("select * from SimpleNotesTable where id = :id")
    fun getNotesById(id: Int): SimpleNotesEntity

    @Update
    fun updateNotes(simpleNotesEntity: SimpleNotesEntity)

    @Delete
    fun deleteNotes(simpleNotesEntity: SimpleNotesEntity)

    /**
     * Returns every note, pinned or not, with title and text cut to their first 100 characters.
     */
    @Query("SELECT id, isChecklist, SUBSTR(notesTitle, 1, 100) AS NotesTitle, SUBSTR(notesDesctipions, 1, 100) AS NotesDesctipions, checkList, checkItem, pin, time FROM SimpleNotesTable")
    fun getAllNotes(): List<SimpleNotesEntity>

    @Query("delete from SimpleNotesTable")
    fun deleteNotesTable()

    @Query("update SimpleNotesTable set pin = :pin where id = :id")
    fun pinAndUnPin(id: Int, pin: Boolean)


    /**
     * Returns the three newest notes by time, pinned or not, or fewer when the table is smaller.
     */
    @Query("SELECT * FROM SimpleNotesTable ORDER BY Time DESC LIMIT 3")
    fun getCdoLast3CreateNotes() : List<SimpleNotesEntity>
}
