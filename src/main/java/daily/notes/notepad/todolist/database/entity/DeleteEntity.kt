/*
 * Room row for the DeleteNotes table that keeps a whole note object together with the time it was
 * deleted.
 */
package daily.notes.notepad.todolist.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "DeleteNotes")
data class DeleteEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var simpleNotesEntity: SimpleNotesEntity,
    val deleteDate: Long

) :Serializable{
}
