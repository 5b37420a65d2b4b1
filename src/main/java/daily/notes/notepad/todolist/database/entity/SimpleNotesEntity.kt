/*
 * Room row for SimpleNotesTable describing one note, which is either free text or a checklist as
 * isChecklist selects, along with a pin flag and a time stamp.
 */
package daily.notes.notepad.todolist.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import daily.notes.notepad.todolist.model.CheckList
import java.io.Serializable

@Entity(tableName = "SimpleNotesTable")
data class SimpleNotesEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var isChecklist: Boolean,
    var notesTitle: String,
    var notesDesctipions: String?,
    var checkList: List<CheckList>?,
    var checkItem: Int,
    var pin: Boolean,
    var time: Long,
) : Serializable
