/*
 * Opens the settings screen from the intent that Calldorado.createSettingsActivity starts, then
 * checks its list of US states. open() stores the RecyclerView that every helper reads, so each
 * test calls it first. Every tap and scroll is followed by 100 ms of main-looper time, so the
 * adapter's updates and the layout have run before the checks. checked() looks only at rows
 * currently attached, and reported() reads the usa_state value saved in the calldorado
 * preferences.
 */
package daily.notes.notepad.todolist.onboarding

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calldorado.Calldorado
import com.calldorado.ui.settings.CalldoradoSettingsActivity
import com.calldorado.ui.settings.adapters.StateListAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StateListTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var list: RecyclerView

    private fun open() {
        Calldorado.createSettingsActivity(app)
        // The screen is started from the application context, so the intent is taken from the
        // app's shadow and replayed into a built activity.
        val intent = shadowOf(app).nextStartedActivity
        val screen = Robolectric.buildActivity(CalldoradoSettingsActivity::class.java, intent).setup().get()
        // The list is expected to be the first child of the content view; any other root view
        // makes this cast throw.
        list = screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
    }

    private fun holder(position: Int) = list.findViewHolderForAdapterPosition(position) as StateListAdapter.StateViewHolder

    private fun tap(position: Int) {
        holder(position).itemView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * Only attached children are examined, so a checked row scrolled off screen does not appear in
     * the result.
     */
    private fun checked() = (0 until list.childCount)
        .map { list.getChildViewHolder(list.getChildAt(it)) as StateListAdapter.StateViewHolder }
        .filter { it.radioButton.isChecked }.map { it.stateName.text.toString() }

    private fun reported() = app.getSharedPreferences("calldorado", Context.MODE_PRIVATE).getString("usa_state", null)

    /** The US states are listed, one is chosen at a time, and each tap reports its state. */
    @Test
    fun oneStateChosenAndReported() {
        open()
        // The adapter must hold 51 rows, starting with Alabama.
        assertEquals(51, list.adapter!!.itemCount)
        assertEquals("Alabama", holder(0).stateName.text.toString())
        tap(0)
        assertEquals(listOf("Alabama"), checked())
        assertEquals("AL", reported())
        tap(2)
        assertEquals(listOf("Arizona"), checked())
        assertEquals("AZ", reported())
    }

    /** Rows re-used while scrolling show the chosen state's check only on that state. */
    @Test
    fun scrollingKeepsTheOneCheck() {
        open()
        tap(1)
        // Scrolling to the end recycles the rows, and none shown there may be checked. Back at the
        // top, only Alaska, the tapped row 1, may be checked.
        for (target in listOf(50, 0)) {
            list.scrollToPosition(target)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            assertEquals(if (target == 0) listOf("Alaska") else emptyList<String>(), checked())
        }
    }
}
