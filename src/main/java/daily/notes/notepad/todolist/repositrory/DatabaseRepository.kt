/*
 * Thin data-access layer over NotePadDatabase. Each method forwards one call to either the notes
 * DAO or the deleted-notes DAO, runs synchronously on the caller's thread and returns the DAO's
 * result unchanged. insertNotes is the only method that adds logic: it writes the generated row id
 * back into a new entity.
 */
package daily.notes.notepad.todolist.repositrory

import android.content.Context

import daily.notes.notepad.todolist.App
import daily.notes.notepad.todolist.database.NotePadDatabase
import daily.notes.notepad.todolist.database.entity.DeleteEntity
import daily.notes.notepad.todolist.database.entity.SimpleNotesEntity

class DatabaseRepository {

    private val context: Context = App.context
    /**
     * The database is obtained once, when the repository is constructed, and every method below
     * reuses it.
     */
    private val database = NotePadDatabase.getDatabase(context)


    fun insertNotes(notesEntity: SimpleNotesEntity) {
        // The DAO returns the row id as a Long; it is narrowed to Int to fit the entity's id
        // field.
        val id = database.simpleNotesDao().insertNotes(notesEntity)
        // A new note takes its generated id: the editors keep this entity, so their next save
        // updates this row.
        if (notesEntity.id == 0) notesEntity.id = id.toInt()
    }

    fun updateNotes(notesEntity: SimpleNotesEntity) {
        database.simpleNotesDao().updateNotes(notesEntity)
    }

    fun getNotesById(id: Int): SimpleNotesEntity {
        return database.simpleNotesDao().getNotesById(id)

    }
    /**
     * This reads through the deleted-notes DAO, not the notes DAO, so it returns DeleteEntity
     * rows.
     */
    fun getNoteById(id: Int): List<DeleteEntity> {
        return database.deleteDao().getNoteById(id)

    }

    fun getAllNotes(): List<SimpleNotesEntity> {
        return database.simpleNotesDao().getAllNotes()

    }

    fun pinAndUnPin(id: Int,pin: Boolean) {
        database.simpleNotesDao().pinAndUnPin(id, pin)
    }

    fun deleteNotesTable() {
        database.simpleNotesDao().deleteNotesTable()
    }

    fun deleteNotes(notesEntity: SimpleNotesEntity) {
        database.simpleNotesDao().deleteNotes(notesEntity)
    }

    fun insertDeleteNotes(deleteEntity: DeleteEntity) {
        database.deleteDao().insertDeleteNotes(deleteEntity)
    }

    fun updateDeleteNotes(deleteEntity: DeleteEntity) {
        database.deleteDao().updateDeleteNotes(deleteEntity)
    }

    fun getDeleteNotesById(id: Int): List<DeleteEntity> {
        return database.deleteDao().getDeleteNotesById(id)
    }

    fun getAllDeleteNotes(): List<DeleteEntity> {
        return database.deleteDao().getAllDeleteNotes()
    }

    fun permanentlyDeleteNotes(notesEntity: SimpleNotesEntity){
        database.deleteDao().permanentlyDeleteNotes(notesEntity)
    }

    fun deleteTable() {
        database.deleteDao().deleteTable()
    }

    /**
     * The age cutoff and the choice of rows live entirely in the DAO query; this method only
     * triggers it.
     */
    fun delete7DayOldData(){
        database.deleteDao().delete7DayOldData()
    }
}
