/*
 * Covers RecycleBinActivity and the two read-only viewers opened from it, using the real delete
 * and notes tables. Entries are put into the bin either directly with toBin, with a chosen
 * deletion time, or through MainViewModel.deleteNotes as the editors do. The bin screen comes from
 * openBin, and rows lays out its RecyclerView so each row's views can be read. Restore and
 * permanent delete run from a viewer built by view<T>, and their results are checked by polling
 * binRows and storedNotes.
 */
package daily.notes.notepad.todolist.editors

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import daily.notes.notepad.todolist.R
import daily.notes.notepad.todolist.activity.RecycleBinActivity
import daily.notes.notepad.todolist.activity.ViewChecklistActivity
import daily.notes.notepad.todolist.activity.ViewNoteActivity
import daily.notes.notepad.todolist.database.entity.DeleteEntity
import daily.notes.notepad.todolist.database.entity.SimpleNotesEntity
import daily.notes.notepad.todolist.utils.Constant
import daily.notes.notepad.todolist.viewmodel.MainViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

/** The recycle bin list, the viewers, restore and delete permanently. */
@RunWith(RobolectricTestRunner::class)
class RecycleBinTest {
    @Before @After fun clean() = resetDatabase()

    /**
     * day and hour set the deletion times: one hour either side of seven days separates an entry
     * that is kept from one that is purged.
     */
    private val day = TimeUnit.DAYS.toMillis(1)
    private val hour = TimeUnit.HOURS.toMillis(1)

    /**
     * Writes the DeleteEntity straight through the DAO, bypassing the editors, so the deletion
     * time can be set in the past.
     */
    private fun toBin(entity: SimpleNotesEntity, deletedAt: Long = System.currentTimeMillis()) =
        db().deleteDao().insertDeleteNotes(DeleteEntity(0, entity, deletedAt))

    private fun openBin(): Pair<RecycleBinActivity, RecyclerView> {
        val a = Robolectric.buildActivity(RecycleBinActivity::class.java).setup().get()
        return a to a.findViewById(R.id.rvRecycleData)
    }

    /**
     * Builds viewer T the way a bin row starts it: the entity under DATA plus isFromRecycle set to
     * true.
     */
    private inline fun <reified T : Activity> view(entity: SimpleNotesEntity) = Robolectric.buildActivity(
        T::class.java, Intent(app, T::class.java).putExtra(Constant.DATA, entity).putExtra("isFromRecycle", true)
    ).setup().get()

    private fun texts(rows: List<View>, id: Int) = rows.map { it.findViewById<TextView>(id).text.toString() }

    @Test
    fun binListsDeletedItemsWithDateAndDaysLeftAndPurgesWeekOldOnes() {
        val now = System.currentTimeMillis()
        toBin(note("Recent", "a"), now - 2 * day + hour)
        toBin(checklist("Almost", "Tent" to true, "Map" to false), now - 7 * day + hour)
        // At seven days and one hour old, this entry is dropped as soon as the bin opens, from the
        // list and from the table alike.
        toBin(note("Expired", "b"), now - 7 * day - hour)

        val (_, rv) = openBin()
        waitUntil("the bin list") { rv.adapter?.itemCount == 2 }
        val rows = rows(rv)
        // Only two rows remain: the expired entry is gone, and the rest keep their insertion
        // order.
        assertEquals(listOf("Recent", "Almost"), texts(rows, R.id.tvTitel))
        val date = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        // The date column shows the deletion day as dd/MM/yyyy in the default locale.
        assertEquals(listOf(now - 2 * day + hour, now - 7 * day + hour).map { date.format(it) }, texts(rows, R.id.tvDate))
        // The first entry has 5 days and 1 hour left and shows 6 days; the second has 1 hour left
        // and shows 1 day, so a part day counts as a whole one.
        assertEquals(listOf("6 days left", "1 day left"), texts(rows, R.id.tvRemainingDays))
        // The checklist row shows ticked items over total items: only Tent of Tent and Map is
        // ticked, giving 1/2.
        assertEquals("1/2", texts(rows.subList(1, 2), R.id.tvCheck).single())
        // The table itself now holds only the two kept entries, so the purge deletes the expired
        // row rather than hiding it.
        assertEquals(listOf("Recent", "Almost"), binRows().map { it.simpleNotesEntity.notesTitle })
    }

    @Test
    fun binWithOnlyExpiredEntriesShowsTheEmptyState() {
        // At eight days old the only entry is purged, so the empty-state layout shows and the
        // RecyclerView is gone.
        toBin(note("Expired", "b"), System.currentTimeMillis() - 8 * day)
        val (a, rv) = openBin()
        waitUntil("the empty state") { a.findViewById<View>(R.id.llNoData).visibility == View.VISIBLE }
        assertEquals(View.GONE, rv.visibility)
        assertTrue(binRows().isEmpty())
    }

    @Test
    fun tappingABinRowShowsTheDeletedNoteOrChecklist() {
        toBin(note("Letter", "Dear Ann"))
        toBin(checklist("Trip", "Tent" to true, "Map" to false))
        val (bin, rv) = openBin()
        waitUntil("the bin list") { rv.adapter?.itemCount == 2 }

        // A note row starts ViewNoteActivity, and the started intent is then used to build that
        // viewer and check what it displays.
        rows(rv)[0].performClick()
        val noteIntent = shadowOf(bin).nextStartedActivity
        assertEquals(ViewNoteActivity::class.java.name, noteIntent.component!!.className)
        val n = Robolectric.buildActivity(ViewNoteActivity::class.java, noteIntent).setup().get()
        assertEquals("Letter", n.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("Dear Ann", n.findViewById<TextView>(R.id.tvDesctiptions).text.toString())

        // A checklist row starts ViewChecklistActivity instead, where each item's strike-through
        // paint flag matches its ticked state.
        rows(rv)[1].performClick()
        val listIntent = shadowOf(bin).nextStartedActivity
        assertEquals(ViewChecklistActivity::class.java.name, listIntent.component!!.className)
        val c = Robolectric.buildActivity(ViewChecklistActivity::class.java, listIntent).setup().get()
        assertEquals("Trip", c.findViewById<TextView>(R.id.tvTitle).text.toString())
        val items = rows(c.findViewById(R.id.rvCheckList)).map { it.findViewById<TextView>(R.id.tvText) }
        assertEquals(listOf("Tent" to true, "Map" to false),
            items.map { it.text.toString() to (it.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0) })
    }

    /** Moves [entity] to the bin as the editors do, restores it from viewer [T], and checks it is back as it was. */
    private inline fun <reified T : Activity> restoreThrough(entity: SimpleNotesEntity) {
        // store returns the row with its generated id, so the final equality check compares
        // against exactly what was in the table.
        val stored = store(entity)
        MainViewModel().deleteNotes(stored)
        // The wait checks both halves of the move: one bin row appears and the notes table
        // empties.
        waitUntil("the item to reach the bin") { binRows().size == 1 && storedNotes().isEmpty() }

        // Clears earlier toasts so the next check sees the restore's own toast.
        ShadowToast.reset()
        val v = view<T>(binRows().single().simpleNotesEntity)
        tap(v.findViewById(R.id.ivRestore))
        assertEquals(app.getString(R.string.restore_successfully), ShadowToast.getTextOfLatestToast())
        assertTrue(v.isFinishing)
        waitUntil("the restore") { binRows().isEmpty() && storedNotes().size == 1 }
        // As data-class equality, this compares every field, id included, so the item comes back
        // unchanged.
        assertEquals(stored, storedNotes().single())
        // Empties the notes table so the second call, with the checklist, can again rely on
        // storedNotes().single().
        db().simpleNotesDao().deleteNotesTable()
    }

    @Test
    fun restoreReturnsTheNoteOrChecklistToTheListAndTakesItOutOfTheBin() {
        restoreThrough<ViewNoteActivity>(note("Letter", "Dear Ann"))
        restoreThrough<ViewChecklistActivity>(checklist("Trip", "Tent" to true, "Map" to false))
    }

    /** Deletes the one bin entry for good from viewer [T]: Cancel keeps it, OK removes it. */
    private inline fun <reified T : Activity> deleteThrough(entity: SimpleNotesEntity) {
        toBin(entity)
        val v = view<T>(binRows().single().simpleNotesEntity)
        tap(v.findViewById(R.id.ivDelete))
        // Cancel leaves the viewer open and the bin entry in place.
        confirm(ok = false)
        assertFalse(v.isFinishing)
        assertEquals(1, binRows().size)

        tap(v.findViewById(R.id.ivDelete))
        // OK closes the viewer, and the removal runs in the background, which is why the bin is
        // polled.
        confirm()
        assertTrue(v.isFinishing)
        waitUntil("the bin to empty") { binRows().isEmpty() }
    }

    @Test
    fun deletePermanentlyAfterConfirmingTakesTheItemOutOfTheBin() {
        deleteThrough<ViewNoteActivity>(note("Letter", "Dear Ann"))
        deleteThrough<ViewChecklistActivity>(checklist("Trip", "Tent" to true))
        // Deleting for good never puts anything back into the notes table.
        assertTrue(storedNotes().isEmpty())
    }
}
