/*
 * Exercises the banner ads on the main, note, checklist and language screens, and MainActivity's
 * in-app update checks. MainScreen helpers reset shared state and open the main screen, and each
 * banner is read from the getNative_id frame and compared with the views cached in ADS. The
 * country code and connectivity are set through Robolectric shadows and MainScreen.setOnline. For
 * updates, the activity's lazy update manager is swapped for FakeAppUpdateManager, and its private
 * check methods are called by reflection with the main looper idled afterwards.
 */
package daily.notes.notepad.todolist.notes

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.telephony.TelephonyManager
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import daily.notes.notepad.todolist.App
import daily.notes.notepad.todolist.R
import daily.notes.notepad.todolist.activity.ChecklistActivity
import daily.notes.notepad.todolist.activity.LanguageActivity
import daily.notes.notepad.todolist.activity.MainActivity
import daily.notes.notepad.todolist.activity.NoteActivity
import daily.notes.notepad.todolist.ads.ADS
import daily.notes.notepad.todolist.notes.MainScreen.app
import daily.notes.notepad.todolist.notes.MainScreen.note
import daily.notes.notepad.todolist.notes.MainScreen.open
import daily.notes.notepad.todolist.notes.MainScreen.waitUntil
import daily.notes.notepad.todolist.utils.PreferenceManager
import daily.notes.notepad.todolist.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The in-app update flows and the banner ads with consent and connectivity. */
@RunWith(RobolectricTestRunner::class)
class AdsAndUpdateTest {
    @Before
    fun setUp() {
        MainScreen.reset()
        PreferenceManager.ratingShow = true
        note("Shopping", "milk", false, System.currentTimeMillis())
    }

    private fun adRow(a: Activity) = a.findViewById<View>(R.id.llAds).visibility
    private fun banner(a: Activity) = a.findViewById<FrameLayout>(R.id.getNative_id).getChildAt(0)
    /** The banner is on screen and opaque, and "Loading ad…" is gone or lies wholly under it. */
    private fun bannerShown(a: Activity): Boolean {
        // Idles the looper first so pending callbacks have run before the views are checked.
        ShadowLooper.idleMainLooper()
        val b = banner(a) ?: return false
        val text = a.findViewById<View>(R.id.txtLoadingAd)
        // box turns a view's on-screen position and size into a Rect, and contains then requires
        // the loading text to lie wholly inside the banner's area.
        fun box(v: View) = IntArray(2).also(v::getLocationOnScreen).let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }
        // Opaque means a ColorDrawable background with alpha 255, so any other background, or none
        // at all, fails the check.
        return b.isShown && !box(b).isEmpty && (b.background as? ColorDrawable)?.alpha == 255 &&
            (!text.isShown || box(b).contains(box(text)))
    }
    private fun <T : Activity> launch(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().get()

    // Where consent is asked (Germany), a banner loads into main, note, checklist and
    // language screens and the cached one is reused by the next screen of its kind.
    @Test
    fun bannersLoadAfterConsentAndAreReused() {
        // With "de" set, checkCountry returns true, which puts the test on the consent path.
        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setNetworkCountryIso("de")
        assertTrue(Utils.checkCountry())
        val main = open(1)
        waitUntil("home banner") { ADS.adview_home != null }
        assertEquals(View.VISIBLE, adRow(main))
        // assertSame requires the very AdView cached in ADS to be the one placed in the frame.
        assertSame(ADS.adview_home, banner(main))
        assertEquals(View.GONE, main.binding.txtLoadingAd.visibility)
        assertTrue(bannerShown(main))
        // A second main screen shows the cached banner rather than a new instance.
        val again = open(1)
        assertSame(ADS.adview_home, banner(again))
        assertTrue(bannerShown(again))

        val noteScreen = launch(NoteActivity::class.java)
        waitUntil("notes banner") { ADS.adview_notes != null }
        assertEquals(View.VISIBLE, adRow(noteScreen))
        assertSame(ADS.adview_notes, banner(noteScreen))
        assertTrue(bannerShown(noteScreen))
        val secondNote = launch(NoteActivity::class.java)
        assertSame(ADS.adview_notes, banner(secondNote))
        assertTrue(bannerShown(secondNote))
        val checklist = launch(ChecklistActivity::class.java)
        assertTrue(bannerShown(checklist))
        // ChecklistActivity shows the same cached adview_notes as the note editor.
        assertSame(ADS.adview_notes, banner(checklist))

        val language = launch(LanguageActivity::class.java)
        waitUntil("language banner") { ADS.adview_language != null }
        assertEquals(View.VISIBLE, adRow(language))
        assertSame(ADS.adview_language, banner(language))
        assertTrue(bannerShown(language))
        assertTrue(bannerShown(launch(LanguageActivity::class.java)))
    }

    // A consent manager that fails still lets the screen open, and the banner loads.
    @Test
    fun consentFailureStillOpensTheScreen() {
        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setNetworkCountryIso("fr")
        App.googleMobileAdsConsentManager = null
        val main = open(1)
        waitUntil("home banner") { ADS.adview_home != null }
        assertEquals(View.VISIBLE, adRow(main))
    }

    // Offline the ad row hides; connectivity broadcasts reach the screen in front.
    @Test
    fun offlineHidesTheAdRow() {
        MainScreen.setOnline(false)
        // Offline before opening, the screen starts with its ad row hidden.
        assertEquals(View.GONE, adRow(open(1)))

        MainScreen.setOnline(true)
        val main = open(1)
        waitUntil("home banner") { adRow(main) == View.VISIBLE }
        MainScreen.setOnline(false)
        // The connectivity broadcast after setOnline(false) tells the open screen about the
        // change, and idling delivers it.
        app.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, adRow(main))
        MainScreen.setOnline(true)
        app.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        waitUntil("ad row back") { adRow(main) == View.VISIBLE }

        // Only the screen in front hears the change.
        val noteScreen = launch(NoteActivity::class.java)
        waitUntil("notes banner") { adRow(noteScreen) == View.VISIBLE }
        MainScreen.setOnline(false)
        app.sendBroadcast(Intent("android.net.conn.CONNECTIVITY_CHANGE"))
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, adRow(noteScreen))
        // main stays visible even though the device is offline, because only the screen in front
        // reacted.
        assertEquals(View.VISIBLE, adRow(main))
    }

    // A banner that fails to load hides the ad row and is not cached.
    @Test
    fun loadErrorHidesTheAdRow() {
        val main = open(1)
        waitUntil("home banner") { ADS.adview_home != null }
        // Clearing the cached view and calling the connection callback makes the screen load a
        // fresh banner into its frame.
        ADS.adview_home = null
        main.onNetworkConnectionChanged(true)
        (banner(main) as AdView).adUnitId = null // this load fails
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, adRow(main))
        // After the failed load the row is hidden and nothing is cached in adview_home.
        assertEquals(null, ADS.adview_home)
    }

    /** Play's real manager fails under Robolectric, so its own testing double stands in for the Play Store. */
    private fun play(a: MainActivity): FakeAppUpdateManager {
        val fake = FakeAppUpdateManager(a)
        // Kotlin keeps a by-lazy property in a field ending in $delegate, so replacing it with
        // lazyOf(fake) makes every later use of appUpdateManager return the fake.
        MainActivity::class.java.getDeclaredField("appUpdateManager\$delegate")
            .apply { isAccessible = true }.set(a, lazyOf<AppUpdateManager>(fake))
        return fake
    }

    private fun check(a: MainActivity, type: String) {
        // type names a private no-argument method of MainActivity, so the test can run each update
        // check directly.
        MainActivity::class.java.getDeclaredMethod(type).apply { isAccessible = true }.invoke(a)
        ShadowLooper.idleMainLooper()
    }

    // The flexible flow asks, downloads and installs at once; the immediate flow shows;
    // a flexible update downloaded earlier is completed when the screen resumes.
    @Test
    fun updateFlows() {
        val a = open(1)
        val flexible = play(a)
        flexible.setUpdateAvailable(2, AppUpdateType.FLEXIBLE)
        check(a, "checkForFlexibleInappUpdate")
        // The flexible check shows Play's confirmation dialog; once the update is accepted and
        // downloaded, the install splash appears without further steps, so the app completes the
        // update as soon as it is downloaded.
        assertTrue(flexible.isConfirmationDialogVisible)
        flexible.userAcceptsUpdate()
        flexible.downloadStarts()
        flexible.downloadCompletes()
        ShadowLooper.idleMainLooper()
        assertTrue(flexible.isInstallSplashScreenVisible)

        val immediate = play(a)
        immediate.setUpdateAvailable(2, AppUpdateType.FLEXIBLE)
        check(a, "checkForImmediateAppUpdate") // immediate not allowed: nothing starts
        assertFalse(immediate.isImmediateFlowVisible)
        immediate.setUpdateAvailable(2, AppUpdateType.IMMEDIATE)
        check(a, "checkForImmediateAppUpdate")
        // With an immediate update available, the same check opens the immediate flow.
        assertTrue(immediate.isImmediateFlowVisible)

        // The activity is only created, not started or resumed, so it cannot act on the finished
        // download yet.
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val downloaded = play(controller.get())
        downloaded.setUpdateAvailable(2, AppUpdateType.FLEXIBLE)
        // The flow is started on the fake directly, so a downloaded flexible update exists before
        // the screen resumes.
        downloaded.startUpdateFlowForResult(downloaded.appUpdateInfo.result, AppUpdateType.FLEXIBLE, controller.get(), 1)
        downloaded.userAcceptsUpdate()
        downloaded.downloadStarts()
        downloaded.downloadCompletes()
        assertFalse(downloaded.isInstallSplashScreenVisible)
        controller.start().resume()
        ShadowLooper.idleMainLooper()
        // Resuming finds the downloaded update and completes it.
        assertTrue(downloaded.isInstallSplashScreenVisible)
    }
}
