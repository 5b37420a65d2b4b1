/*
 * Resolves the launcher activity from the package manager, starts it through setup(), collects the
 * text of every visible non-blank TextView in the window, prints it under the app name and class,
 * and checks that the launcher is SplashActivity showing the agree_continue text.
 */
package daily.notes.notepad.todolist

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Starts the app as its host does: App.onCreate, then the manifest's launcher activity. Prints the
 * texts a person sees on the first screen (this is the README's start command).
 */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun launcherShowsTheStartScreen() {
        val app = RuntimeEnvironment.getApplication()
        // Fails with a NullPointerException if the manifest declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(launch.component!!.className) as Class<out Activity>
        val activity = Robolectric.buildActivity(cls, launch).setup().get()
        val texts = mutableListOf<String>()
        visibleTexts(activity.window.decorView, texts)
        println("== ${app.getString(R.string.app_name)}: ${cls.simpleName} ==")
        texts.forEach { println(it) }

        assertEquals("daily.notes.notepad.todolist.activity.SplashActivity", cls.name)
        assertTrue(texts.contains(app.getString(R.string.agree_continue)))
    }

    private fun visibleTexts(view: View, out: MutableList<String>) {
        // A hidden parent hides its subtree, so its children are skipped too.
        if (view.visibility != View.VISIBLE) return
        // Buttons are TextViews too, so their labels are collected.
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) visibleTexts(view.getChildAt(i), out)
    }
}
