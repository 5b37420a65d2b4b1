package daily.notes.notepad.todolist.onboarding

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import com.mail.inbox.allemailaccess.utils.PreferenceUtil
import daily.notes.notepad.todolist.R
import daily.notes.notepad.todolist.activity.LanguageActivity
import daily.notes.notepad.todolist.activity.LocationActivity
import daily.notes.notepad.todolist.activity.MainActivity
import daily.notes.notepad.todolist.utils.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LocationActivityTest {
    private lateinit var location: LocationActivity

    /** PreferenceUtil keeps the first App's preferences for the whole run, so its flags are reset around each test. */
    @Before
    @After
    fun resetFlags() {
        PreferenceUtil.locationcount = 0
        PreferenceUtil.monedataEnabled = false
        PreferenceUtil.monedataUserEnabled = false
    }

    private fun tap(id: Int) {
        location = Robolectric.buildActivity(LocationActivity::class.java).setup().get()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        location.findViewById<View>(id).performClick()
    }

    /** Answers the pending fine-location request with the given result. */
    private fun answer(result: Int) {
        val request = shadowOf(location).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())
        location.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
    }

    private fun stat(name: String) =
        location.getSharedPreferences("calldorado", Context.MODE_PRIVATE).getInt("stat_$name", 0)

    private fun next() = shadowOf(location).nextStartedActivity

    /** Continue asks for fine location; a grant sets the flags and the stat and moves to language. */
    @Test
    fun continueGrantedMovesToLanguage() {
        tap(R.id.tvLocationContinue)
        answer(PackageManager.PERMISSION_GRANTED)
        assertTrue(PreferenceUtil.monedataEnabled && PreferenceUtil.monedataUserEnabled)
        assertEquals(1, stat("optin_permission_location_accepted_first"))
        val next = next()
        assertEquals(LanguageActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("isLocationScreen", false))
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
        assertTrue(location.isFinishing)
    }

    /** A denial is counted and clears the flags, yet the flow still moves on. */
    @Test
    fun denialStillMovesOn() {
        PreferenceUtil.monedataEnabled = true
        tap(R.id.tvLocationContinue)
        answer(PackageManager.PERMISSION_DENIED)
        assertEquals(1, PreferenceUtil.locationcount)
        assertFalse(PreferenceUtil.monedataEnabled || PreferenceUtil.monedataUserEnabled)
        assertEquals(1, stat("optin_permission_location_denied"))
        assertEquals(LanguageActivity::class.java.name, next().component!!.className)
    }

    /** Not now, or a permission already held, asks nothing; with a language chosen the notes list follows. */
    @Test
    fun notNowOrHeldPermissionSkipTheRequest() {
        PreferenceManager.languageIsFirstTime = true
        tap(R.id.tvNotNow)
        assertNull(shadowOf(location).lastRequestedPermission)
        val main = next()
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        // The notes list starts a new task in place of the onboarding screens.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, main.flags)

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        tap(R.id.tvLocationContinue)
        assertNull(shadowOf(location).lastRequestedPermission)
        assertEquals(1, stat("optin_permission_location_accepted_first"))
        assertFalse(PreferenceUtil.monedataEnabled)
        assertEquals(MainActivity::class.java.name, next().component!!.className)
    }
}
