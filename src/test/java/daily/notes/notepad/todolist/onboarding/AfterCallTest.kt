/*
 * Robolectric tests for the after-call shortcuts and two data binding classes. tapShortcut builds
 * a fresh CallerIdActivity for each tap and clicks a shortcut by view id. It then reads the
 * started intent from the application's shadow, not the activity's, and requires the
 * iscallerscreen extra and FLAG_ACTIVITY_NEW_TASK. The binding test inflates each binding on its
 * own and compares its fields with findViewById lookups on the same root.
 */
package daily.notes.notepad.todolist.onboarding

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.calldorado.Calldorado
import com.calldorado.ui.aftercall.CallerIdActivity
import daily.notes.notepad.todolist.Fragment.AfterCallFeatureFragment
import daily.notes.notepad.todolist.R
import daily.notes.notepad.todolist.activity.ChecklistActivity
import daily.notes.notepad.todolist.activity.NoteActivity
import daily.notes.notepad.todolist.databinding.AftercallScreenViewBinding
import daily.notes.notepad.todolist.databinding.FragmentaftercallfeatureBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AfterCallTest {
    /**
     * Intents started through the application context are recorded on this object's shadow.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** Opens the after-call screen, taps a shortcut, and checks the editor opened and the screen closed. */
    private fun tapShortcut(id: Int, editor: Class<*>) {
        // A new screen for each tap, because the previous one is already finishing after its own
        // tap.
        val callScreen = Robolectric.buildActivity(CallerIdActivity::class.java).setup().get()
        callScreen.findViewById<View>(id).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(editor.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("iscallerscreen", false))
        // Masking with the flag checks only that the new-task bit is set, whatever other flags the
        // intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
        assertTrue(callScreen.isFinishing)
    }

    /** The view App registers with Calldorado opens a new note or checklist from the call screen. */
    @Test
    fun afterCallShortcutsOpenEditors() {
        assertTrue(Calldorado.aftercallCustomView is AfterCallFeatureFragment)
        tapShortcut(R.id.linerNotes, NoteActivity::class.java)
        tapShortcut(R.id.linerChecklist, ChecklistActivity::class.java)
    }

    /** Both data bindings inflate and hold the layout's own LinearLayouts. */
    @Test
    fun dataBindingsHoldTheLayoutsViews() {
        val inflater = LayoutInflater.from(app)
        val feature = FragmentaftercallfeatureBinding.inflate(inflater)
        // assertSame requires the very same view instance, not just a view with equal content.
        assertSame(feature.root.findViewById<View>(R.id.linerNotes), feature.linerNotes)
        assertSame(feature.root.findViewById<View>(R.id.linerChecklist), feature.linerChecklist)
        val screen = AftercallScreenViewBinding.inflate(inflater)
        assertSame(screen.root.findViewById<View>(R.id.liner_add_email), screen.linerAddEmail)
        assertSame(screen.root.findViewById<View>(R.id.liner_send_email), screen.linerSendEmail)
    }
}
