/*
 * Runs both editors' more-menu actions, share as PDF and delete to the recycle bin, with
 * ShadowPdfDocument in place of the native PDF code. Before each test the database, the captured
 * page texts and FileProvider's cached roots are reset, and the note and checklist builders open
 * the editors with optional extras. Sharing is checked through the ACTION_SEND intent, the cache
 * file it points at and the text lines drawn on each page. Deletion is checked through the
 * confirmation dialog and the contents of the bin table.
 */
package daily.notes.notepad.todolist.editors

import android.content.Intent
import android.net.Uri
import android.widget.EditText
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import daily.notes.notepad.todolist.R
import daily.notes.notepad.todolist.activity.ChecklistActivity
import daily.notes.notepad.todolist.activity.NoteActivity
import daily.notes.notepad.todolist.utils.Constant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.io.File

/** Share as PDF and delete to the recycle bin, from both editors' menus. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPdfDocument::class])
class ShareAndDeleteTest {
    @Before fun start() {
        resetDatabase()
        // pages lives on the shadow's companion object, so it would keep earlier tests' pages
        // unless it were cleared here.
        ShadowPdfDocument.pages.clear()
        // FileProvider keeps its roots in a static map; each test has a new cache folder.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
    }
    @After fun end() = resetDatabase()

    /**
     * These share their names with the entity builders in EditorSupport but take an Intent lambda,
     * so calls with strings, such as note("Old plan", "text"), still reach the top-level builders.
     */
    private fun note(extras: Intent.() -> Unit = {}) = Robolectric.buildActivity(
        NoteActivity::class.java, Intent(app, NoteActivity::class.java).apply(extras)).setup()

    private fun checklist(extras: Intent.() -> Unit = {}) = Robolectric.buildActivity(
        ChecklistActivity::class.java, Intent(app, ChecklistActivity::class.java).apply(extras)).setup()

    private fun assertSharedPdf(sent: Intent) {
        assertEquals(Intent.ACTION_SEND to "application/pdf", sent.action to sent.type)
        // The URI is the provider authority's cache path for note.pdf, the read grant lets the
        // receiving app open it, and the file must begin with the header the shadow writes.
        assertEquals(
            Uri.parse("content://daily.notes.notepad.todolist.provider/cache/note.pdf"),
            sent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
        )
        assertTrue(sent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertTrue(File(app.cacheDir, "note.pdf").readText().startsWith("%PDF"))
    }

    @Test
    fun shareOffersTheNoteOrChecklistAsPdfOnlyWhenThereIsContent() {
        val n = note().get()
        // A blank note offers only Delete; Share appears only once there is text.
        assertEquals(listOf(R.id.delete), moreMenu(n))
        n.findViewById<EditText>(R.id.etTitle).setText("Shopping")
        n.findViewById<EditText>(R.id.etDesctiptions).setText("milk\neggs")
        assertEquals(listOf(R.id.share, R.id.delete), moreMenu(n, pick = R.id.share))
        assertSharedPdf(shadowOf(n).nextStartedActivity)
        // One page: the title, an empty line, then each line of the text on a line of its own.
        assertEquals(listOf(listOf("Shopping", "", "milk", "eggs")), ShadowPdfDocument.pages)

        ShadowPdfDocument.pages.clear()
        val c = checklist().get()
        assertEquals(listOf(R.id.delete), moreMenu(c))
        for (item in listOf("Milk", "Eggs")) {
            c.findViewById<EditText>(R.id.etChackList).setText(item)
            tap(c.findViewById(R.id.ivDone))
        }
        // Tapping the first item's text ticks Milk, which the PDF prints as "[x] Milk" next to the
        // unticked "[ ] Eggs".
        tap(rows(c.findViewById<RecyclerView>(R.id.rvCheckList))[0].findViewById(R.id.tvText))
        moreMenu(c, pick = R.id.share)
        assertSharedPdf(shadowOf(c).nextStartedActivity)
        // With no title typed, the checklist's page starts with an empty title line.
        assertEquals(listOf(listOf("", "", "[x] Milk", "[ ] Eggs")), ShadowPdfDocument.pages)
    }

    @Test
    fun deleteFromEitherEditorAfterConfirmingMovesTheItemToTheBin() {
        val stored = store(note("Old plan", "text"))
        val controller = note {
            putExtra(Constant.NOTESEDIT, true); putExtra(Constant.DATA, stored)
        }
        val n = controller.get()
        // The editor loads the note by id in the background, so the menu is used only once the
        // title has been filled in.
        waitUntil("the note to load") { n.findViewById<EditText>(R.id.etTitle).text.isNotEmpty() }
        moreMenu(n, pick = R.id.delete)
        // Cancel keeps the editor open and moves nothing.
        confirm(ok = false)
        assertFalse(n.isFinishing)
        moreMenu(n, pick = R.id.delete)
        confirm()
        assertTrue(n.isFinishing)
        waitUntil("the move to the bin") { binRows().size == 1 && storedNotes().isEmpty() }
        // Pausing after the move must not save the note back, and the table stays empty.
        controller.pause()
        assertTrue(storedNotes().isEmpty())
        assertEquals("Old plan" to "text", binRows().single().simpleNotesEntity.let { it.notesTitle to it.notesDesctipions })

        val list = store(checklist("Trip", "Tent" to true))
        val c = checklist {
            putExtra(Constant.CHECKLISTEDIT, true); putExtra(Constant.DATA, list)
        }.get()
        waitUntil("the checklist to load") { c.findViewById<EditText>(R.id.etTitle).text.isNotEmpty() }
        moreMenu(c, pick = R.id.delete)
        confirm()
        waitUntil("the second move to the bin") { binRows().size == 2 && storedNotes().isEmpty() }
        // The second bin entry keeps the checklist items exactly as they were stored.
        assertEquals(list.checkList, binRows()[1].simpleNotesEntity.checkList)
    }

    @Test
    fun deletingAnUnsavedNoteStoresNothing() {
        val blank = note()
        moreMenu(blank.get(), pick = R.id.delete)
        // A note with nothing typed closes at once, with no confirmation dialog.
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(blank.get().isFinishing)

        val draft = note()
        draft.get().findViewById<EditText>(R.id.etDesctiptions).setText("draft")
        moreMenu(draft.get(), pick = R.id.delete)
        // A draft that was typed but never saved asks first, and confirming stores nothing,
        // neither as a note nor in the bin.
        confirm()
        assertTrue(draft.get().isFinishing)
        blank.pause()
        draft.pause()
        assertTrue(storedNotes().isEmpty() && binRows().isEmpty())
    }
}
