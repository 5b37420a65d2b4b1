/*
 * Serializable checklist row: fixed id, mutable checked flag and text.
 */
package daily.notes.notepad.todolist.model

import java.io.Serializable

data class CheckList (val id: Int,var check:Boolean,var text:String) :Serializable
