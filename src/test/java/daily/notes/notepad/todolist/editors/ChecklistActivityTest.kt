/*
 * Drives ChecklistActivity under Robolectric as a person would: items are added with the done icon
 * or the keyboard's Done action, ticked by tapping, removed with their delete icon and reordered
 * by dragging the handle. Pausing the activity is what saves, so each test pauses and then reads
 * the stored notes. A tick is read from the strike-through paint flag and a message from the
 * latest toast.
 */
package daily.notes.notepad.todolist.editors

import android.content.Intent
import android.graphics.Paint
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import daily.notes.notepad.todolist.R
import daily.notes.notepad.todolist.activity.ChecklistActivity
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
import org.robolectric.shadows.ShadowToast

/** The checklist editor; and its rules (empty item refused, title from the first item). */
@RunWith(RobolectricTestRunner::class)
class ChecklistActivityTest {
    /**
     * Runs before and after each test, so every test starts from an empty store and leaves none
     * behind.
     */
    @Before @After fun clean() = resetDatabase()

    /**
     * setup() takes the activity through create, start and resume, ready for input.
     */
    private fun open(intent: Intent = Intent(app, ChecklistActivity::class.java)) =
        Robolectric.buildActivity(ChecklistActivity::class.java, intent).setup()

    private fun ChecklistActivity.list() = findViewById<RecyclerView>(R.id.rvCheckList)
    private fun ChecklistActivity.shown() = rows(list()).map { it.findViewById<TextView>(R.id.tvText) }
    /**
     * Infix and binds tighter than !=, so this tests the masked bit.
     */
    private fun TextView.struck() = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0

    private fun ChecklistActivity.add(text: String, byKeyboard: Boolean = false) {
        val field = findViewById<EditText>(R.id.etChackList)
        field.setText(text)
        if (byKeyboard) field.onEditorAction(EditorInfo.IME_ACTION_DONE) else tap(findViewById(R.id.ivDone))
        // Lets posted work, such as the list update, run before the caller checks the rows.
        idle()
    }

    /** Drags a row by its handle until it passes the row [to], as a finger does. */
    private fun drag(rv: RecyclerView, from: View, to: View) {
        val t = SystemClock.uptimeMillis()
        val x = from.findViewById<View>(R.id.ivDrag).let { it.left + it.width / 2f }
        val y = from.top + from.height / 2f
        // One pixel past the target row's top: rows 100 pixels tall at 0 and 100 give dy 101,
        // moving the touch from 50 to 151, inside the second row.
        val dy = (to.top - from.top + 1).toFloat()
        for ((action, at) in listOf(
            MotionEvent.ACTION_DOWN to y, MotionEvent.ACTION_MOVE to y + dy,
            MotionEvent.ACTION_MOVE to y + dy, MotionEvent.ACTION_UP to y + dy
        )) rv.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, at, 0))
        idle()
    }

    @Test
    fun addTickDeleteAndReorderItemsThenSaveOnPauseWithTickedCount() {
        val controller = open()
        val a = controller.get()
        assertPinStatesShow(a)
        a.add("Milk")
        a.add("Eggs", byKeyboard = true)
        a.add("Bread")
        assertEquals(listOf("Milk", "Eggs", "Bread"), a.shown().map { it.text.toString() })
        assertEquals("", a.findViewById<EditText>(R.id.etChackList).text.toString())

        tap(a.shown()[0])
        tap(a.shown()[1])
        tap(a.shown()[0])
        // The first item is tapped twice, so only Eggs ends up ticked.
        assertEquals(listOf(false, true, false), a.shown().map { it.struck() })

        // Removes the third row, Bread.
        tap(rows(a.list())[2].findViewById(R.id.ivDelete))
        assertEquals(listOf("Milk", "Eggs"), a.shown().map { it.text.toString() })

        val rows = rows(a.list())
        // Dragging Milk past Eggs swaps them.
        drag(a.list(), rows[0], rows[1])
        assertEquals(listOf("Eggs", "Milk"), a.shown().map { it.text.toString() })

        controller.pause()
        assertEquals(app.getString(R.string.save_successfully), ShadowToast.getTextOfLatestToast())
        val saved = storedNotes().single()
        // No title typed: the first item, after the reorder, is the title.
        assertEquals("Eggs", saved.notesTitle)
        assertEquals(listOf("Eggs" to true, "Milk" to false), saved.checkList!!.map { it.text to it.check })
        // checkItem counts the ticked items, here only Eggs.
        assertTrue(saved.isChecklist && saved.checkItem == 1)

        // An item added after that first save is written to the same checklist.
        controller.resume()
        a.add("Tea")
        controller.pause()
        // single() shows the later pause updated the one note instead of adding another.
        assertEquals(listOf("Eggs", "Milk", "Tea"), storedNotes().single().checkList!!.map { it.text })
    }

    @Test
    fun editLoadsTheStoredChecklistAndSavesOnlyChanges() {
        val stored = store(checklist("Groceries", "Milk" to true, "Eggs" to false))
        val edit = Intent(app, ChecklistActivity::class.java).putExtra(Constant.CHECKLISTEDIT, true)
            .putExtra(Constant.DATA, stored)
        // Left before the checklist has loaded (the main looper never runs): nothing is written over it.
        Robolectric.buildActivity(ChecklistActivity::class.java, edit).create().start().resume().pause()
        assertEquals(stored, storedNotes().single())

        val controller = open(edit)
        val a = controller.get()
        val title = a.findViewById<EditText>(R.id.etTitle)
        // Loading does not finish inside setup, so the test waits for the title before reading
        // rows.
        waitUntil("the checklist to load") { title.text.toString() == "Groceries" }
        assertEquals(listOf("Milk" to true, "Eggs" to false), a.shown().map { it.text.toString() to it.struck() })

        controller.pause()
        // With nothing changed, pausing shows no toast and leaves the stored time at 1000.
        assertNull(ShadowToast.getTextOfLatestToast())
        assertEquals(1_000L, storedNotes().single().time)

        controller.resume()
        // Ticking Eggs makes two ticked items, which the next pause writes as an update.
        tap(a.shown()[1])
        controller.pause()
        assertEquals(app.getString(R.string.update_successfully), ShadowToast.getTextOfLatestToast())
        assertEquals(2, db().simpleNotesDao().getNotesById(stored.id).checkItem)
    }

    @Test
    fun emptyItemIsRefusedAndAnEmptyChecklistIsNotSaved() {
        val controller = open()
        val a = controller.get()
        a.add("")
        assertEquals(app.getString(R.string.empty_to_do), ShadowToast.getTextOfLatestToast())
        assertTrue(a.shown().isEmpty())
        // The done icon stays enabled after the refusal.
        assertTrue(a.findViewById<View>(R.id.ivDone).isEnabled)
        controller.pause()
        assertTrue(storedNotes().isEmpty())
    }

    @Test
    fun titleIsTakenFromTheFirstItemOnlyWhileNoneIsTyped() {
        val controller = open()
        val a = controller.get()
        // A title of only spaces counts as none, so the first item becomes the title.
        a.findViewById<EditText>(R.id.etTitle).setText("   ")
        a.add("Call mum")
        a.add("Pay rent")
        controller.pause()
        assertEquals("Call mum", storedNotes().single().notesTitle)

        val typed = open()
        typed.get().findViewById<EditText>(R.id.etTitle).setText(" Today ")
        typed.get().add("Walk")
        typed.pause()
        // The typed title is stored trimmed, beside the first note.
        assertEquals(listOf("Call mum", "Today"), storedNotes().map { it.notesTitle })

        // Recreated (e.g. rotated), the screen keeps its items and stores the checklist only once.
        typed.recreate()
        assertEquals(listOf("Walk"), typed.get().shown().map { it.text.toString() })
        assertEquals(listOf("Call mum", "Today"), storedNotes().map { it.notesTitle })
    }
}
