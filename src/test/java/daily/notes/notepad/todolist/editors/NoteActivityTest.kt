/*
 * Drives NoteActivity against the real Room database, either as a blank editor or from an intent
 * carrying a stored row, and checks what reaches the notes table. Each test builds the activity
 * through open, fills its EditTexts, taps through the shared tap helper and then pauses the
 * controller, because the editor writes when paused. The result is read back with storedNotes or
 * getNotesById and the latest toast. The database singleton is closed before and after every test,
 * so rows and ids never carry from one test into the next.
 */
package daily.notes.notepad.todolist.editors

import android.content.Intent
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import daily.notes.notepad.todolist.R
import daily.notes.notepad.todolist.activity.MainActivity
import daily.notes.notepad.todolist.activity.NoteActivity
import daily.notes.notepad.todolist.database.entity.SimpleNotesEntity
import daily.notes.notepad.todolist.helper.Date
import daily.notes.notepad.todolist.utils.Constant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The note editor (new and edit), the save button and back. */
@RunWith(RobolectricTestRunner::class)
class NoteActivityTest {
    @Before @After fun clean() = resetDatabase()

    /**
     * setup() takes the activity through create, start, postCreate and resume, so the screen is
     * live and ready for input.
     */
    private fun open(intent: Intent = Intent(app, NoteActivity::class.java)) =
        Robolectric.buildActivity(NoteActivity::class.java, intent).setup()

    /**
     * Builds the intent the way the list screen does, with the edit flag and the row itself under
     * DATA, so tests pass the row read from storedNotes with its generated id.
     */
    private fun editIntent(stored: SimpleNotesEntity) =
        Intent(app, NoteActivity::class.java).putExtra(Constant.NOTESEDIT, true).putExtra(Constant.DATA, stored)

    private fun openToEdit(stored: SimpleNotesEntity) = open(editIntent(stored))

    @Test
    fun newNoteShowsDateAndTimeAndIsSavedOnPauseWithItsPin() {
        val controller = open()
        val a = controller.get()
        // The expected text comes from the same Date helper applied to the current time, so this
        // checks that a new note is stamped with today's date.
        assertEquals(Date(System.currentTimeMillis()), a.findViewById<TextView>(R.id.tvDate).text.toString())
        assertTrue(a.findViewById<TextView>(R.id.tvTime).text.isNotBlank())
        assertPinStatesShow(a)

        // The trailing space is deliberate: the stored title and text come back without it, so the
        // saved text is trimmed.
        a.findViewById<EditText>(R.id.etDesctiptions).setText("Buy milk\nand eggs ")
        // tap first moves the clock two seconds, so the pin toggle gets past the click guard.
        tap(a.findViewById<CheckBox>(R.id.cbPin))
        controller.pause()

        assertEquals(app.getString(R.string.save_successfully), ShadowToast.getTextOfLatestToast())
        // single() also fails if the pause inserted more than one row.
        val saved = storedNotes().single()
        // With no title typed, the text stands as the title too.
        assertEquals("Buy milk\nand eggs" to "Buy milk\nand eggs", saved.notesTitle to saved.notesDesctipions)
        assertTrue(saved.pin && !saved.isChecklist)

        // Coming back to it and editing again rewrites that note, not a new one.
        controller.resume()
        a.findViewById<EditText>(R.id.etTitle).setText("Shopping")
        controller.pause()
        assertEquals("Shopping", storedNotes().single().notesTitle)

        // Recreated (e.g. rotated), the screen still rewrites that note instead of adding one.
        controller.recreate().resume()
        // controller.get() is read again because recreate replaces the activity instance, and the
        // old reference a points at the destroyed one.
        controller.get().findViewById<EditText>(R.id.etTitle).setText("Shop")
        controller.pause()
        assertEquals("Shop", storedNotes().single().notesTitle)
    }

    @Test
    fun editLoadsTheFullNoteByIdAndRewritesItOnlyWhenChanged() {
        // At 150 characters the text is longer than the 100 the list query keeps, so the editor
        // can show the whole of it only by reloading the note by id.
        val long = "x".repeat(150)
        store(note("Plan", long))
        // The list hands on its row, whose text the list query cuts to 100 characters.
        val row = storedNotes().single()
        assertEquals(100, row.notesDesctipions!!.length)

        // Left before the note has loaded (the main looper never runs): nothing is written over it.
        Robolectric.buildActivity(NoteActivity::class.java, editIntent(row)).create().start().resume().pause()
        // Read straight from the DAO by id, the full 150-character text shows that the cut
        // 100-character row was not written over it.
        assertEquals(long, db().simpleNotesDao().getNotesById(row.id).notesDesctipions)

        val controller = openToEdit(row)
        val a = controller.get()
        val text = a.findViewById<EditText>(R.id.etDesctiptions)
        // waitUntil keeps idling the main looper until the background load posts its result into
        // the EditText.
        waitUntil("the note to load") { text.text.toString() == long }
        assertEquals("Plan", a.findViewById<EditText>(R.id.etTitle).text.toString())
        // The date line shows the stored time of 1 000 ms, the default of the note builder, not
        // the current time.
        assertEquals(Date(1_000L), a.findViewById<TextView>(R.id.tvDate).text.toString())

        // Unchanged: nothing is written, so the stored time stays.
        controller.pause()
        // No toast at all means neither an insert nor an update ran.
        assertNull(ShadowToast.getTextOfLatestToast())
        assertEquals(1_000L, storedNotes().single().time)

        // Pinning alone is a change.
        controller.resume()
        tap(a.findViewById<CheckBox>(R.id.cbPin))
        controller.pause()
        assertEquals(app.getString(R.string.update_successfully), ShadowToast.getTextOfLatestToast())
        val saved = db().simpleNotesDao().getNotesById(row.id)
        // A time above 1 000 shows that an update stamps the note with the current time.
        assertTrue(saved.pin && saved.time > 1_000L)
        assertEquals(long, saved.notesDesctipions)

        // A changed title is written too, and a second pause with nothing new is not.
        ShadowToast.reset()
        controller.resume()
        a.findViewById<EditText>(R.id.etTitle).setText("Plan B")
        controller.pause()
        assertEquals("Plan B", db().simpleNotesDao().getNotesById(row.id).notesTitle)
        // The count is one because ShadowToast.reset cleared the earlier pin-update toast, leaving
        // only the Plan B update.
        assertEquals(1, ShadowToast.shownToastCount())
        controller.resume().pause()
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun saveAndBackCloseTheEditorAndReturnToMainWhenOpenedFromTheCallScreen() {
        // Without the caller-screen extra, saving only finishes; a null nextStartedActivity shows
        // that no other screen was launched.
        val plain = open().get()
        plain.findViewById<EditText>(R.id.etTitle).setText("Call Ann")
        tap(plain.findViewById(R.id.ivSave))
        assertTrue(plain.isFinishing)
        assertNull(shadowOf(plain).nextStartedActivity)

        // With "iscallerscreen" set, both save and back start MainActivity before finishing.
        val fromCall = Intent(app, NoteActivity::class.java).putExtra("iscallerscreen", true)
        val saved = open(fromCall).get()
        // Nothing is typed here, yet saving still closes the screen and opens MainActivity.
        tap(saved.findViewById(R.id.ivSave))
        assertTrue(saved.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(saved).nextStartedActivity.component!!.className)

        val back = open(fromCall).get()
        tap(back.findViewById(R.id.ivBack))
        assertTrue(back.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(back).nextStartedActivity.component!!.className)
    }

    @Test
    fun blankNoteIsNotSaved() {
        val controller = open()
        val a = controller.get()
        // A title of only spaces counts as blank, so save shows the no-changes toast instead of
        // storing anything.
        a.findViewById<EditText>(R.id.etTitle).setText("   ")
        tap(a.findViewById(R.id.ivSave))
        assertEquals(app.getString(R.string.nochangestosave), ShadowToast.getTextOfLatestToast())
        controller.pause()
        // The count stays at one after the pause, so pausing adds no save of its own and the table
        // stays empty.
        assertEquals(1, ShadowToast.shownToastCount())
        assertTrue(storedNotes().isEmpty())
    }
}
