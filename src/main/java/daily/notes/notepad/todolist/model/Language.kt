/*
 * Selectable language entry; only isSelected can change after construction.
 */
package daily.notes.notepad.todolist.model

data class Language(
    val language: String,
    val languageName: String,
    val languageCode: String,
    var isSelected: Boolean
)
