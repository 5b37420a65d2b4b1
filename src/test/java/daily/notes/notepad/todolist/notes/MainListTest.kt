/*
 * Robolectric tests that drive MainActivity's notes list through the MainScreen helpers. Each test
 * clears the database and ad cache and stores notes with known titles and times. It then opens the
 * activity, which returns only once the adapter holds the expected count, and reads the laid-out
 * rows. Actions are clicks on binding views, toolbar menu calls and the SortingDialog. Results are
 * checked through view visibility and text, PreferenceManager values, and the intents Robolectric
 * records. The recorded intents are read with nextStartedActivity, which removes each one as it is
 * read, so the order of those reads matters.
 */
package daily.notes.notepad.todolist.notes

import android.text.format.DateFormat
import android.view.View
import daily.notes.notepad.todolist.R
import daily.notes.notepad.todolist.activity.ChecklistActivity
import daily.notes.notepad.todolist.activity.NoteActivity
import daily.notes.notepad.todolist.activity.SettingsActivity
import daily.notes.notepad.todolist.database.entity.SimpleNotesEntity
import daily.notes.notepad.todolist.dialog.SortingDialog
import daily.notes.notepad.todolist.notes.MainScreen.DAY
import daily.notes.notepad.todolist.notes.MainScreen.app
import daily.notes.notepad.todolist.notes.MainScreen.note
import daily.notes.notepad.todolist.notes.MainScreen.open
import daily.notes.notepad.todolist.notes.MainScreen.rows
import daily.notes.notepad.todolist.notes.MainScreen.titles
import daily.notes.notepad.todolist.utils.Constant
import daily.notes.notepad.todolist.utils.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import java.security.Permission
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Locale

/** The notes list in MainActivity, its search, sort, add menu, settings and Back. */
@RunWith(RobolectricTestRunner::class)
class MainListTest {
    /**
     * Set once when the test instance is built, so every stored time and every expected date
     * string in one test are worked out from the same instant.
     */
    private val now = System.currentTimeMillis()

    @Before
    fun setUp() {
        // Must run before anything is stored, because the database and ad cache outlive a single
        // test.
        MainScreen.reset()
        PreferenceManager.ratingShow = true // keeps the rating dialog out of these screens
    }

    /**
     * Banana is newest and unpinned with text, Apple is pinned, three days old, and a checklist
     * with 2 of 5 items checked, and Cherry is one day old, so the default order is Apple, Banana,
     * Cherry.
     */
    private fun three() {
        note("Banana", "yellow fruit", false, now)
        note("Apple", null, true, now - 3 * DAY, checks = 2)
        note("Cherry", "red", false, now - DAY)
    }

    // Pinned first, then newest first (the saved default); count, row contents, empty state.
    @Test
    fun listShowsStoredNotesAndChecklists() {
        // open(0) returns once the adapter reports no items and the search item exists, so the
        // empty state is already set here.
        val empty = open(0)
        assertEquals(View.VISIBLE, empty.binding.llNoData.visibility)
        assertEquals(View.GONE, empty.binding.llDataShow.visibility)

        three()
        val a = open(3)
        assertEquals(View.GONE, a.binding.llNoData.visibility)
        assertEquals(app.getString(R.string.items, "3"), a.binding.tvNumberOfItem.text.toString())
        val r = rows(a)
        // Apple is the oldest but comes first because it is pinned; Banana (now) then comes before
        // Cherry (now minus one day).
        assertEquals(listOf("Apple", "Banana", "Cherry"), titles(a))
        assertEquals(View.VISIBLE, r[0].ivPinShow.visibility)
        assertEquals(View.INVISIBLE, r[1].ivPinShow.visibility)
        // note() always builds five checklist items, and checks = 2 marks the first two as
        // checked, giving "2/5".
        assertEquals("2/5", r[0].tvCheck.text.toString())
        assertEquals(View.GONE, r[1].llCheck.visibility)
        assertEquals("yellow fruit", r[1].tvDescriptions.text.toString())
        // Apple was stored with null text, so its description line is hidden rather than shown
        // empty.
        assertEquals(View.GONE, r[0].tvDescriptions.visibility)
        // Today's note is expected to show only a time, in the 12 or 24 hour form the device uses;
        // yesterday's note is expected to show a day/month/year date.
        val clock = if (DateFormat.is24HourFormat(app)) "HH:mm" else "hh:mm a"
        assertEquals(SimpleDateFormat(clock, Locale.getDefault()).format(now), r[1].tvDate.text.toString())
        assertEquals(SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(now - DAY), r[2].tvDate.text.toString())
    }

    // Each saved key and direction orders the list, pinned notes always on top.
    @Test
    fun savedSortKeyAndDirectionKeepPinnedFirst() {
        // Four distinct times, with C newest (pinned), then A, then B, then D oldest (pinned), so
        // title order and date order differ.
        note("B", null, false, now - 2 * DAY)
        note("D", null, true, now - 3 * DAY)
        note("A", null, false, now - DAY)
        note("C", null, true, now)
        // Keys are (sort by title, ascending). Title ascending gives the pinned C, D, then A, B.
        // Date ascending (oldest first) gives the pinned D (3 days) before C (now), then B (2
        // days) before A (1 day). The two descending cases reverse these within each group.
        val expected = mapOf(
            Pair(true, true) to listOf("C", "D", "A", "B"),
            Pair(true, false) to listOf("D", "C", "B", "A"),
            Pair(false, true) to listOf("D", "C", "B", "A"),
            Pair(false, false) to listOf("C", "D", "A", "B"))
        for ((key, order) in expected) {
            PreferenceManager.sortByTital = key.first
            PreferenceManager.ascendingOrder = key.second
            // A new activity is opened for each pair because the order is read from the saved
            // preferences; the message names the failing pair.
            assertEquals("title=${key.first} asc=${key.second}", order, titles(open(4)))
        }
    }

    // The toolbar search filters by title whatever the case; no match shows "no notes found".
    @Test
    fun searchFiltersByTitleAndReportsNoMatch() {
        three()
        val a = open(3)
        // Expands the toolbar search before typing, as a user would; open() waited for searchItem,
        // so the !! holds on any listed screen.
        a.searchItem!!.expandActionView()
        // "bAN" matches "Banana" only if case is ignored; submit = false means the filter must
        // react to the text change itself.
        a.searchView.setQuery("bAN", false)
        assertEquals(listOf("Banana"), titles(a))
        assertEquals(app.getString(R.string.items, "1"), a.binding.tvNumberOfItem.text.toString())

        a.searchView.setQuery("red", false) // text is not searched, only titles
        assertEquals(View.VISIBLE, a.binding.llNoNotesFound.visibility)
        assertEquals(View.GONE, a.binding.rvData.visibility)
        assertEquals(app.getString(R.string.items, "0"), a.binding.tvNumberOfItem.text.toString())
    }

    // The dialog saves key and direction; Apply re-sorts and updates icon and label; Cancel saves nothing.
    @Test
    fun sortDialogAppliesTitleAscending() {
        three()
        val a = open(3)
        // getLatestDialog returns the most recently shown dialog, which is the SortingDialog this
        // click opened.
        a.binding.llSorting.performClick()
        var dialog = ShadowDialog.getLatestDialog() as SortingDialog
        dialog.findViewById<View>(R.id.llTitle).performClick()
        dialog.findViewById<View>(R.id.llAscending).performClick()
        // The choices made before Cancel must not reach the preferences.
        dialog.findViewById<View>(R.id.tvCancel).performClick()
        assertFalse(PreferenceManager.sortByTital)

        // A fresh dialog is fetched because the cancelled one is closed.
        a.binding.llSorting.performClick()
        dialog = ShadowDialog.getLatestDialog() as SortingDialog
        dialog.findViewById<View>(R.id.llTitle).performClick()
        dialog.findViewById<View>(R.id.llAscending).performClick()
        dialog.findViewById<View>(R.id.tvApply).performClick()
        assertTrue(PreferenceManager.sortByTital && PreferenceManager.ascendingOrder)
        assertFalse(dialog.isShowing)
        assertEquals(listOf("Apple", "Banana", "Cherry"), titles(a))
        assertEquals(app.getString(R.string.title), a.binding.tvSorting.text.toString())
        // createdFromResId tells which drawable resource the icon was last set from.
        assertEquals(R.drawable.ic_sorting_ascending,
            shadowOf(a.binding.ivSortingIcon.drawable).createdFromResId)
    }

    // The add menu opens the editors; a row opens its own editor with the stored item.
    @Test
    fun addMenuAndRowsOpenTheEditors() {
        three()
        val a = open(3)
        val sa = shadowOf(a)
        a.binding.fabNote.performClick() // menu closed: the hidden button does nothing
        // Lets any delayed start run out before asserting that none happened.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertNull(sa.nextStartedActivity)

        // The add button opens the menu first, and only then does the note button start the
        // editor.
        a.binding.mainAddFab.performClick()
        a.binding.fabNote.performClick()
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(NoteActivity::class.java.name, sa.nextStartedActivity.component!!.className)
        assertFalse(a.isMenuOpen)

        a.binding.mainAddFab.performClick()
        a.binding.fabCheckList.performClick()
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(ChecklistActivity::class.java.name, sa.nextStartedActivity.component!!.className)

        // Rows are laid out again after the editors were started. nextStartedActivity takes the
        // next recorded intent, so each click is checked before the next one.
        val r = rows(a)
        r[0].root.performClick()
        var i = sa.nextStartedActivity
        assertEquals(ChecklistActivity::class.java.name, i.component!!.className)
        assertTrue(i.getBooleanExtra(Constant.CHECKLISTEDIT, false))
        assertEquals("Apple", (i.getSerializableExtra(Constant.DATA) as SimpleNotesEntity).notesTitle)
        r[2].root.performClick()
        i = sa.nextStartedActivity
        assertEquals(NoteActivity::class.java.name, i.component!!.className)
        assertTrue(i.getBooleanExtra(Constant.NOTESEDIT, false))
        assertEquals("Cherry", (i.getSerializableExtra(Constant.DATA) as SimpleNotesEntity).notesTitle)
    }

    // Settings opens once per second; Back closes an open add menu, else ends the app.
    @Test
    fun settingsDebounceAndBack() {
        three()
        val a = open(3)
        val menu = a.binding.toolbar.menu
        // Sends the menu item's click as the toolbar would, without a real tap.
        menu.performIdentifierAction(R.id.action_setting, 0)
        // The second tap comes 600 ms after the first and must be ignored.
        ShadowSystemClock.advanceBy(Duration.ofMillis(600))
        menu.performIdentifierAction(R.id.action_setting, 0)
        assertEquals(SettingsActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        // Only one SettingsActivity start was recorded for the two taps.
        assertNull(shadowOf(a).nextStartedActivity)
        // This tap comes 1600 ms after the first, past the one-second guard, so it starts Settings
        // again.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000))
        menu.performIdentifierAction(R.id.action_setting, 0)
        assertEquals(SettingsActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)

        // With the add menu open, the first Back must only close it.
        a.binding.mainAddFab.performClick()
        a.onBackPressed()
        assertFalse(a.isMenuOpen)
        assertFalse(a.isFinishing)
        var exited = false
        // Runtime.exit checks the "exitVM" permission first, so throwing there turns the app's
        // exit into a catchable exception instead of ending the test JVM.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {
                if (perm.name.startsWith("exitVM")) throw SecurityException("exit")
            }
        })
        try {
            a.onBackPressed()
        } catch (e: SecurityException) {
            exited = true
        } finally {
            // Removes the manager again so later tests and the runner can exit normally.
            System.setSecurityManager(null)
        }
        // The exception stops onBackPressed at the exit call, so isFinishing being true shows that
        // finish ran before it.
        assertTrue(exited && a.isFinishing)
    }
}
