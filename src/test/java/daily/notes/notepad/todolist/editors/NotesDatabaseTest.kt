/*
 * Exercises MainViewModel's insert, update, list and by-id calls against a fresh Room database,
 * polling its LiveData because the queries finish off the main thread. One plain note and one
 * pinned checklist go in. The plain note is then updated, and it is read back both by id and
 * through the full list.
 */
package daily.notes.notepad.todolist.editors

import daily.notes.notepad.todolist.viewmodel.MainViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The real Room database through MainViewModel as the screens call it. Delete to the
 * bin, the purge, restore and delete permanently are shown by the job tests (16, 17, 19, 20).
 */
@RunWith(RobolectricTestRunner::class)
class NotesDatabaseTest {
    @Before @After fun clean() = resetDatabase()

    @Test
    fun insertUpdateGetByIdAndListPinnedAndUnpinned() {
        val vm = MainViewModel()
        vm.insertNotes(note("Plain", "text"))
        vm.insertNotes(checklist("Pinned", "Tent" to true).copy(pin = true))
        vm.getAllNotes()
        waitUntil("the list") { vm.allNotesList.value?.size == 2 }
        val (plain, pinned) = vm.allNotesList.value!!
        // The list comes back in insertion order, each row with its own pin flag.
        assertEquals(listOf("Plain" to false, "Pinned" to true), listOf(plain, pinned).map { it.notesTitle to it.pin })
        assertEquals(listOf("Tent"), pinned.checkList!!.map { it.text })

        // copy keeps the generated id, so updateNotes rewrites that row; the later list still
        // holds two rows, and both are now pinned.
        vm.updateNotes(plain.copy(notesDesctipions = "changed", pin = true))
        vm.getNotesById(plain.id)
        waitUntil("the note by id") { vm.noteData.value?.notesDesctipions == "changed" }
        assertEquals(plain.id to true, vm.noteData.value!!.id to vm.noteData.value!!.pin)
        vm.getAllNotes()
        waitUntil("the list again") { vm.allNotesList.value!!.all { it.pin } }
        assertEquals(2, vm.allNotesList.value!!.size)
    }
}
