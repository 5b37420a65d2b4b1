/*
 * Checks three things on the splash screen: its privacy link, its Back dialog, and which
 * onboarding screen Get started opens for each set of granted permissions. splash() builds a fresh
 * resumed activity on each call and moves the clock two seconds before returning it. getStarted
 * taps the button on a new splash, asserts that the splash finishes, and returns the class name of
 * the started screen, or null. Grants are made on the shared application's shadow, so they carry
 * over to every splash built after them within the same test.
 */
package daily.notes.notepad.todolist.onboarding

import android.Manifest
import android.view.View
import android.widget.TextView
import daily.notes.notepad.todolist.R
import daily.notes.notepad.todolist.activity.LanguageActivity
import daily.notes.notepad.todolist.activity.LocationActivity
import daily.notes.notepad.todolist.activity.MainActivity
import daily.notes.notepad.todolist.activity.OverlayActivity
import daily.notes.notepad.todolist.activity.SplashActivity
import daily.notes.notepad.todolist.dialog.PrivacyDialog
import daily.notes.notepad.todolist.utils.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private fun splash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        .also { ShadowSystemClock.advanceBy(Duration.ofSeconds(2)) }

    /** Taps Get started on a fresh splash screen and returns the screen it opened. */
    private fun getStarted(): String? {
        val splash = splash()
        splash.findViewById<View>(R.id.tvGetStarted).performClick()
        assertTrue(splash.isFinishing)
        // The ?. chain yields null instead of throwing when no activity was started.
        return shadowOf(splash).nextStartedActivity?.component?.className
    }

    private fun grantLocation() =
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)

    /** Privacy policy, Back that stays, Get started to the overlay step, later to the notes list. */
    @Test
    fun privacyBackAndGetStarted() {
        val splash = splash()
        splash.findViewById<View>(R.id.tvPP).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is PrivacyDialog)
        ShadowDialog.getLatestDialog().dismiss()

        // Back must not finish the splash. It shows a dialog with the splashBack text.
        splash.onBackPressed()
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvMessage)
        assertEquals(splash.getString(R.string.splashBack), message.text.toString())
        assertFalse(splash.isFinishing)

        splash.findViewById<View>(R.id.tvGetStarted).performClick()
        // With neither overlay nor location granted, Get started opens the overlay step first.
        assertEquals(OverlayActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)

        ShadowSettings.setCanDrawOverlays(true)
        grantLocation()
        PreferenceManager.languageIsFirstTime = true
        // With overlays and location both granted and languageIsFirstTime set to true, Get started
        // goes straight to MainActivity.
        assertEquals(MainActivity::class.java.name, getStarted())
    }

    /** The order of the onboarding steps: location once the overlay is granted, then language. */
    @Test
    fun getStartedOpensTheFirstStepStillNeeded() {
        ShadowSettings.setCanDrawOverlays(true)
        // With the overlay granted but location not, the location step comes next. Once location
        // is also granted, the next step is language.
        assertEquals(LocationActivity::class.java.name, getStarted())
        grantLocation()
        assertEquals(LanguageActivity::class.java.name, getStarted())
    }
}
