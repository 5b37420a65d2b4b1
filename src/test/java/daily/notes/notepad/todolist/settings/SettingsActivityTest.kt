/*
 * Drives SettingsActivity under Robolectric: each settings row is clicked and the intent it starts
 * is checked, and the location data switch is taken through grant, denial, revocation and a
 * two-step opt-out. The switch, PreferenceUtil.monedataEnabled and monedataUserEnabled must agree,
 * which assertOptedIn checks after each step. Permission requests are only recorded, so the tests
 * grant or deny through the shadow application and then call onRequestPermissionsResult
 * themselves. Dialogs are reached through ShadowDialog.getLatestDialog, so each tap acts on the
 * most recently created one.
 */
package daily.notes.notepad.todolist.settings

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import com.calldorado.ui.settings.CalldoradoSettingsActivity
import com.mail.inbox.allemailaccess.utils.PreferenceUtil
import daily.notes.notepad.todolist.R
import daily.notes.notepad.todolist.activity.LanguageActivity
import daily.notes.notepad.todolist.activity.RecycleBinActivity
import daily.notes.notepad.todolist.activity.SettingsActivity
import daily.notes.notepad.todolist.utils.Constant
import daily.notes.notepad.todolist.utils.PreferenceManager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The links and screens, and the location data switch, of SettingsActivity. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The store page address, expected both inside the share text and as the data of the rate
     * intent.
     */
    private val store = "https://play.google.com/store/apps/details?id=daily.notes.notepad.todolist"

    @Before
    fun optedOut() {
        // PreferenceUtil keeps one SharedPreferences for the whole run, so each test starts it over.
        PreferenceUtil.monedataEnabled = false
        // assertOptedIn needs both flags to match the switch, so both start false.
        PreferenceUtil.monedataUserEnabled = false
    }

    private fun open(): SettingsActivity {
        // setup() takes the activity through create, start and resume, so the switch already
        // reflects the permission and the flags.
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        return activity
    }

    private fun SettingsActivity.tap(id: Int): Intent? {
        findViewById<View>(id).performClick()
        // nextStartedActivity removes and returns the oldest unread started intent, or null if
        // there is none, so each tap reads the intent it caused.
        return shadowOf(this).nextStartedActivity
    }

    private fun SettingsActivity.switch() = findViewById<SwitchCompat>(R.id.swMoneData)

    /**
     * Acts on the most recently created dialog, so in the two-step opt-out a second call reaches
     * the second dialog.
     */
    private fun tapInDialog(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()

    private fun assertOptedIn(activity: SettingsActivity, on: Boolean) {
        assertEquals(on, activity.switch().isChecked)
        assertEquals(on, PreferenceUtil.monedataEnabled)
        assertEquals(on, PreferenceUtil.monedataUserEnabled)
    }

    @Test
    fun rowsOpenTheirScreensAndLinks() {
        PreferenceManager.languageName = "Français"
        val a = open()
        assertEquals("Français", a.findViewById<TextView>(R.id.tvSelectedLang).text.toString())
        // The version row is expected to show "V." followed by the package versionName.
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName
        assertEquals("V.$version", a.findViewById<TextView>(R.id.tvVersionName).text.toString())

        val language = a.tap(R.id.llLanguages)!!
        assertEquals(LanguageActivity::class.java.name, language.component!!.className)
        // The language screen is expected to receive isHome set to true.
        assertTrue(language.getBooleanExtra("isHome", false))
        assertEquals(RecycleBinActivity::class.java.name, a.tap(R.id.llRecycleBin)!!.component!!.className)
        assertEquals(CalldoradoSettingsActivity::class.java.name, a.tap(R.id.llCallNotes)!!.component!!.className)

        val mail = a.tap(R.id.llSendFeedback)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:" + Constant.FEEDBACK_EMAIL, mail.dataString)
        val share = a.tap(R.id.llShareApp)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        // The share text is the share_text format filled with the app name and the store address.
        assertEquals(app.getString(R.string.share_text, app.getString(R.string.app_name), store),
            share.getStringExtra(Intent.EXTRA_TEXT))
        val rate = a.tap(R.id.llRateUs)!!
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals(store, rate.dataString)
        val policy = a.tap(R.id.llPrivacyPolicy)!!
        assertEquals(Intent.ACTION_VIEW, policy.action)
        // Only the address prefix is checked.
        assertTrue(policy.dataString!!.startsWith("https://www.privacypolicycenter.com/"))

        // Online, the stand-in UMP requires a privacy options form: the entry shows and asks again.
        val consent = a.findViewById<View>(R.id.llAdsConsent)
        assertEquals(View.VISIBLE, consent.visibility)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef") // as a device has
        // Nothing idles the main looper between the click and the check, so the wait dialog must
        // close within the click itself.
        consent.performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing) // the "please wait" dialog is closed again
    }

    @Test // no network, no consent entry
    fun consentEntryHiddenOffline() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network counts as offline, which hides the consent row.
        shadowOf(cm).setActiveNetworkInfo(null)
        assertEquals(View.GONE, open().findViewById<View>(R.id.llAdsConsent).visibility)
    }

    @Test
    fun switchAsksForLocationThenOptsOutInTwoSteps() {
        val a = open()
        assertFalse(a.switch().isChecked)
        // Without the permission, the click asks for fine location with request code 100 instead
        // of turning the switch on.
        a.switch().performClick()
        val request = shadowOf(a).lastRequestedPermission
        assertEquals(100, request.requestCode)
        assertArrayEquals(arrayOf(ACCESS_FINE_LOCATION), request.requestedPermissions)
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        // Granting comes before the result is delivered, so the permission state and the reported
        // result agree.
        a.onRequestPermissionsResult(100, arrayOf(ACCESS_FINE_LOCATION), intArrayOf(PERMISSION_GRANTED))
        assertOptedIn(a, true)

        // In both dialogs, R.id.delete acts as "keep it" and R.id.recycle as "proceed"; keeping it
        // leaves the switch and the flags on.
        a.switch().performClick() // off: first dialog, "keep it"
        tapInDialog(R.id.delete)
        assertOptedIn(a, true)
        a.switch().performClick() // off: "proceed", then "keep it" in the second dialog
        tapInDialog(R.id.recycle)
        tapInDialog(R.id.delete)
        assertOptedIn(a, true)
        for (proceedFirst in listOf(false, true)) { // off: Back in either dialog keeps it as "keep it" does
            a.switch().performClick()
            if (proceedFirst) tapInDialog(R.id.recycle)
            ShadowDialog.getLatestDialog().onBackPressed()
            // Cancel and dismiss listeners run through main-looper messages, so the looper is
            // idled before the check.
            ShadowLooper.idleMainLooper()
            assertOptedIn(a, true)
        }
        a.switch().performClick() // off: "proceed" twice
        tapInDialog(R.id.recycle)
        val second = ShadowDialog.getLatestDialog()
        // The second dialog is told apart from the first by its tvTitleDlg text.
        assertEquals(a.getString(R.string.Are_you_sure_location),
            second.findViewById<TextView>(R.id.tvTitleDlg).text.toString())
        tapInDialog(R.id.recycle)
        assertOptedIn(a, false)
    }

    @Test // a denial with rationale just turns off; a permanent one offers the app's settings
    fun permanentDenialOffersAppSettings() {
        val a = open()
        val before = ShadowDialog.getLatestDialog()
        // While the rationale can still be shown, a denial counts as not permanent.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION, true)
        a.switch().performClick()
        a.onRequestPermissionsResult(100, arrayOf(ACCESS_FINE_LOCATION), intArrayOf(PERMISSION_DENIED))
        assertFalse(a.switch().isChecked)
        // This is the same dialog instance as before, so this denial opened no new dialog.
        assertTrue(ShadowDialog.getLatestDialog() === before)

        // With no rationale after a denial, the denial counts as permanent, so an AlertDialog that
        // offers the app's settings is expected.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION, false)
        a.switch().performClick()
        a.onRequestPermissionsResult(100, arrayOf(ACCESS_FINE_LOCATION), intArrayOf(PERMISSION_DENIED))
        assertFalse(a.switch().isChecked)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle() // the dialog hands the click on through a message
        // Skips the permission-request intents queued by the earlier clicks and takes the first
        // other intent started for result; first() throws if none follows.
        val settings = generateSequence { shadowOf(a).nextStartedActivityForResult }
            .first { it.intent.action != "android.content.pm.action.REQUEST_PERMISSIONS" }
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)
        assertEquals("package:" + app.packageName, settings.intent.dataString)

        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION) // granted in the system screen
        // The result code is CANCELED, yet the switch turns on, so the outcome follows the
        // permission state rather than the result code.
        shadowOf(a).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        assertOptedIn(a, true)
    }

    @Test // granted already sets the flags at once; resume follows the real permission
    fun resumeRechecksThePermission() {
        PreferenceUtil.monedataEnabled = true
        val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        val a = controller.get()
        assertFalse(a.switch().isChecked) // stored on, but not granted
        // Setup clears the stored flag, which the missing permission contradicts.
        assertFalse(PreferenceUtil.monedataEnabled)

        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        a.switch().performClick()
        // Null means no permission request was made at any point in this test, setup included.
        assertNull(shadowOf(a).lastRequestedPermission)
        assertOptedIn(a, true)
        // Pausing and resuming while the permission is still granted keeps the switch on.
        controller.pause().resume()
        assertTrue(a.switch().isChecked)

        shadowOf(app).denyPermissions(ACCESS_FINE_LOCATION) // revoked in system settings
        // After the revocation, resume turns the switch off and clears the stored flag as well.
        controller.pause().resume()
        assertFalse(a.switch().isChecked)
        assertFalse(PreferenceUtil.monedataEnabled)
    }
}
