/*
 * Room database holding the notes and bin tables in a file named Notes, shared through one lazily
 * built instance. Main-thread queries are allowed, so DAO calls on either table may run on the UI
 * thread.
 */
package daily.notes.notepad.todolist.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import daily.notes.notepad.todolist.database.dao.DeleteDao
import daily.notes.notepad.todolist.database.dao.SimpleNotesDao
import daily.notes.notepad.todolist.database.entity.DeleteEntity
import daily.notes.notepad.todolist.database.entity.SimpleNotesEntity

@Database(
    entities = [
        SimpleNotesEntity::class,
       DeleteEntity::class
    ], version = 1, exportSchema = false
)
abstract class NotePadDatabase : RoomDatabase() {
    abstract fun simpleNotesDao(): SimpleNotesDao
    abstract fun deleteDao(): DeleteDao


    companion object {


        @Volatile
        private var INSTANCE: NotePadDatabase? = null

        fun getDatabase(context: Context): NotePadDatabase {
            return INSTANCE ?: synchronized(this) {
                // Checked again inside the lock so a thread that waited on it returns the instance
                // another thread just built rather than building a second one.
                INSTANCE?.let { return it }
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    NotePadDatabase::class.java,
                    "Notes",
                ).allowMainThreadQueries()
                    .build()
                INSTANCE = instance
                instance
            }
        }
    }
}
