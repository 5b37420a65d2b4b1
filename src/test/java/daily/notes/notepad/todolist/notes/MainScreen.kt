/*
 * Shared helpers for the notes-list tests. reset clears process-wide state, and note stores an
 * entity through MainViewModel. open builds MainActivity and uses waitUntil to run the main looper
 * until the list shows the expected count. rows forces a RecyclerView layout so that row bindings
 * can be read, and setOnline sets the network state that Robolectric's ConnectivityManager
 * reports.
 */
package daily.notes.notepad.todolist.notes

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.os.SystemClock
import android.view.View
import daily.notes.notepad.todolist.activity.MainActivity
import daily.notes.notepad.todolist.ads.ADS
import daily.notes.notepad.todolist.database.NotePadDatabase
import daily.notes.notepad.todolist.database.entity.SimpleNotesEntity
import daily.notes.notepad.todolist.databinding.ItemMainDataBinding
import daily.notes.notepad.todolist.model.CheckList
import daily.notes.notepad.todolist.viewmodel.MainViewModel
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** Shared steps of the notes-list tests: a clean start, stored notes, the main screen and its rows. */
object MainScreen {
    /**
     * A getter, so each use reads the current test's application instead of keeping one from an
     * earlier test.
     */
    val app get() = RuntimeEnvironment.getApplication()
    /**
     * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    const val DAY = 24 * 60 * 60 * 1000L

    /**
     * The database and the ad cache are process-wide, so each test starts from none. Android's clock
     * under Robolectric starts in 1970 while the app's own System.currentTimeMillis() is the wall
     * clock, so Android's is moved to the wall clock, as on a device; notifications are allowed
     * unless a test asks about them.
     */
    fun reset() {
        ShadowSystemClock.advanceBy(Duration.ofMillis(System.currentTimeMillis() - SystemClock.uptimeMillis()))
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        NotePadDatabase.getDatabase(app).simpleNotesDao().deleteNotesTable()
        ADS.adview_home = null
        ADS.adview_notes = null
        ADS.getInstance()!!.homeAdRequest = null
    }

    /**
     * The default checks = -1 stores a plain note with no list and a count of 0. checks = 2 builds
     * items 0 to 4 with items 0 and 1 checked, sets the count to 2 and marks the entity as a
     * checklist.
     */
    fun note(title: String, text: String?, pin: Boolean, time: Long, checks: Int = -1): SimpleNotesEntity {
        val list = if (checks < 0) null else (0 until 5).map { CheckList(it, it < checks, "item $it") }
        return SimpleNotesEntity(0, list != null, title, text, list, maxOf(checks, 0), pin, time)
            .also { MainViewModel().insertNotes(it) }
    }

    /**
     * Each round runs the main looper's pending work before testing the condition, then sleeps 20
     * ms. After 300 rounds, at least 6 seconds of sleep, the test fails with the given text.
     */
    fun waitUntil(what: String, cond: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /**
     * setup() takes the activity through create, start and resume; the intent parameter lets a
     * test open it with extras.
     */
    fun open(count: Int, intent: Intent = Intent(app, MainActivity::class.java)): MainActivity {
        val a = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The ?: 0 counts a missing adapter as empty, so open(0) can return before an adapter is
        // set. The searchItem check waits until the options menu has been built.
        waitUntil("$count notes listed") { (a.allDataAdapter?.itemCount ?: 0) == count && a.searchItem != null }
        return a
    }

    /**
     * A RecyclerView creates no child views until it is measured and laid out. The fixed 1080 ×
     * 8000 px size is meant to hold every row the tests store, and only laid-out children are
     * returned.
     */
    fun rows(a: MainActivity): List<ItemMainDataBinding> {
        val rv = a.binding.rvData
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 8000)
        return (0 until rv.childCount).map { ItemMainDataBinding.bind(rv.getChildAt(it)) }
    }

    /**
     * Titles in on-screen order, which is what the sort and search assertions compare.
     */
    fun titles(a: MainActivity) = rows(a).map { it.tvTitel.text.toString() }

    /**
     * Clears all networks first. Online registers a connected Wi-Fi network as the active one;
     * offline leaves the active network info null.
     */
    fun setOnline(online: Boolean) {
        val cm = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        cm.clearAllNetworks()
        val info = if (online) ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) else null
        cm.setActiveNetworkInfo(info)
        if (info != null) cm.addNetwork(ShadowNetwork.newInstance(1), info)
    }
}
