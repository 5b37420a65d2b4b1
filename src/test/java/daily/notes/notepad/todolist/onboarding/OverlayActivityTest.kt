/*
 * Drives the overlay-permission onboarding screen under Robolectric and checks where it sends the
 * user next. Each test builds the screen through tapEnable, which stores the controller and
 * activity in shared fields that assertBold and cdo then read, so tapEnable has to run first.
 * Grants and refusals are faked in two ways: through ShadowSettings.setCanDrawOverlays and through
 * the shadow AppOpsManager mode for the system-alert-window op. They are then delivered either as
 * an activity result or as an op change. Outcomes are read back from the next started intent, the
 * finishing flag, the accepted conditions and counters in the "calldorado" shared preferences.
 */
package daily.notes.notepad.todolist.onboarding

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Process
import android.provider.Settings
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.calldorado.Calldorado
import daily.notes.notepad.todolist.R
import daily.notes.notepad.todolist.activity.LanguageActivity
import daily.notes.notepad.todolist.activity.MainActivity
import daily.notes.notepad.todolist.activity.OverlayActivity
import daily.notes.notepad.todolist.utils.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OverlayActivityTest {
    /**
     * Kept as a controller rather than only the activity, so a test can drive the screen through
     * pause, stop and destroy.
     */
    private lateinit var screen: ActivityController<OverlayActivity>
    private lateinit var overlay: OverlayActivity

    /** Opens the screen and taps Enable; returns the screen it started. */
    private fun tapEnable(): Intent? {
        // setup() runs create, start and resume, so the click below reaches a fully shown screen.
        screen = Robolectric.buildActivity(OverlayActivity::class.java).setup()
        overlay = screen.get()
        // Every tap in these tests happens two seconds of clock time after setup.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        overlay.findViewById<View>(R.id.tvEnable).performClick()
        // Returns null when the tap started nothing. Each read removes the intent it returns, so
        // later reads see only newer starts.
        return shadowOf(overlay).nextStartedActivity
    }

    /**
     * The stat_ and color_ keys checked below are read from this preferences file.
     */
    private fun cdo() = overlay.getSharedPreferences("calldorado", Context.MODE_PRIVATE)

    /**
     * view is a TextView id and word is a string id whose text must appear inside that view.
     */
    private fun assertBold(view: Int, word: Int) {
        val text = overlay.findViewById<TextView>(view).text as Spanned
        // indexOf finds only the first occurrence, so a later copy of the word is not checked.
        val start = text.indexOf(overlay.getString(word))
        assertTrue(start >= 0)
        // Any StyleSpan overlapping the word is collected, and at least one of them must be BOLD.
        val spans = text.getSpans(start, start + overlay.getString(word).length, StyleSpan::class.java)
        assertTrue(spans.any { it.style == Typeface.BOLD })
    }

    /** Bold steps; Enable opens the overlay settings; a grant accepts the conditions and moves on. */
    @Test
    fun enableThenGrantMovesToLanguage() {
        val settings = tapEnable()!!
        assertBold(R.id.tvStep1, R.string.enable_quote)
        assertBold(R.id.tvStep2, R.string.find_the_app)
        assertBold(R.id.tvStep3, R.string.enable_the_toggle)
        // Enable is expected to open the system overlay-permission screen for this app's own
        // package, through a package: data URI.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.action)
        assertEquals("package:" + overlay.packageName, settings.dataString)

        // The grant is faked before the settings result is delivered, so the screen sees overlays
        // allowed when it handles that result.
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(overlay).receiveResult(settings, Activity.RESULT_OK, null)

        val next = shadowOf(overlay).nextStartedActivity
        assertEquals(LanguageActivity::class.java.name, next.component!!.className)
        // The default of true makes this fail if the extra is missing, so isHome must be sent
        // explicitly as false.
        assertFalse(next.getBooleanExtra("isHome", true))
        assertEquals(
            mapOf(Calldorado.Condition.EULA to true, Calldorado.Condition.PRIVACY_POLICY to true),
            Calldorado.getAcceptedConditions(overlay)
        )
        // The stored accent colour must equal the app's themeColor. 0 is returned when the key is
        // absent.
        assertEquals(ContextCompat.getColor(overlay, R.color.themeColor), cdo().getInt("color_AccentColor", 0))
        assertEquals(1, cdo().getInt("stat_optin_permission_overlay_accepted_first", 0))
    }

    /** A refusal in settings and Back both keep the screen: the denial is counted, Back shows its dialog. */
    @Test
    fun deniedOrBackStays() {
        val app = RuntimeEnvironment.getApplication()
        // Setting the op to IGNORED makes the overlay permission start out refused. Later steps
        // flip the same op to ALLOWED.
        val appOps = shadowOf(app.getSystemService(AppOpsManager::class.java))
        appOps.setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        val settings = tapEnable()!!
        // A cancelled result while the op is still refused must start nothing and count one
        // denial.
        shadowOf(overlay).receiveResult(settings, Activity.RESULT_CANCELED, null)
        assertNull(shadowOf(overlay).nextStartedActivity)
        assertEquals(1, cdo().getInt("stat_optin_permission_overlay_denied", 0))

        // Back does not leave the screen. It opens a dialog whose message is overlayBack, filled
        // with the Enable label and the allow_overlay_permission text.
        overlay.onBackPressed()
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvMessage).text.toString()
        val expected = overlay.getString(
            R.string.overlayBack, overlay.getString(R.string.Enable), overlay.getString(R.string.allow_overlay_permission)
        )
        assertEquals(expected, message)
        assertFalse(overlay.isFinishing)

        // Once the screen is gone, a later grant no longer reaches it.
        screen.pause().stop().destroy()
        // Both signals are flipped, the canDrawOverlays flag and the op mode, so neither path may
        // reach the destroyed screen.
        ShadowSettings.setCanDrawOverlays(true)
        appOps.setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), overlay.packageName, AppOpsManager.MODE_ALLOWED)
        assertNull(shadowOf(overlay).nextStartedActivity)
        assertEquals(0, cdo().getInt("stat_optin_permission_overlay_accepted_first", 0))
    }

    /** Granted already with the language chosen: Enable goes straight to the notes list. */
    @Test
    fun alreadyGrantedGoesToMainWhenLanguageChosen() {
        // With the permission already held and languageIsFirstTime set to true, Enable skips the
        // settings screen and starts MainActivity instead of LanguageActivity.
        ShadowSettings.setCanDrawOverlays(true)
        PreferenceManager.languageIsFirstTime = true
        assertEquals(MainActivity::class.java.name, tapEnable()!!.component!!.className)
        assertTrue(overlay.isFinishing)
    }

    /** A grant seen by the op watcher while settings is still open closes the screen and moves on. */
    @Test
    fun watcherSeesTheGrant() {
        val app = RuntimeEnvironment.getApplication()
        val appOps = shadowOf(app.getSystemService(AppOpsManager::class.java))
        appOps.setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        // The settings intent started here is never answered with an activity result.
        tapEnable()
        ShadowSettings.setCanDrawOverlays(true)
        // Only the op change reaches the screen here, yet it must finish the screen and start
        // LanguageActivity.
        appOps.setMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), overlay.packageName, AppOpsManager.MODE_ALLOWED)
        assertTrue(overlay.isFinishing)
        assertEquals(LanguageActivity::class.java.name, shadowOf(overlay).nextStartedActivity.component!!.className)
    }
}
