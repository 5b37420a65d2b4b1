package daily.notes.notepad.todolist.onboarding

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mail.inbox.allemailaccess.utils.PreferenceUtil
import daily.notes.notepad.todolist.R
import daily.notes.notepad.todolist.activity.LanguageActivity
import daily.notes.notepad.todolist.activity.LocationActivity
import daily.notes.notepad.todolist.activity.MainActivity
import daily.notes.notepad.todolist.activity.OverlayActivity
import daily.notes.notepad.todolist.activity.SettingsActivity
import daily.notes.notepad.todolist.activity.SplashActivity
import daily.notes.notepad.todolist.adapter.LanguageAdapter
import daily.notes.notepad.todolist.dialog.PrivacyDialog
import daily.notes.notepad.todolist.notes.MainScreen
import daily.notes.notepad.todolist.utils.LocaleHelper
import daily.notes.notepad.todolist.utils.PreferenceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class LanguageActivityTest {
    private val startLocale: Locale = Locale.getDefault()
    private lateinit var screen: LanguageActivity

    /** The screens change the JVM's default locale, and PreferenceUtil outlives each test: later tests get both back. */
    @After
    fun restore() {
        Locale.setDefault(startLocale)
        PreferenceUtil.locationcount = 0
    }

    private fun open(intent: Intent = Intent(RuntimeEnvironment.getApplication(), LanguageActivity::class.java)) {
        screen = Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()
        nextFrame()
    }

    /** Lets the list lay out its rows, past the click guard's second. */
    private fun nextFrame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun row(position: Int) = screen.findViewById<RecyclerView>(R.id.rvLanguage)
        .findViewHolderForAdapterPosition(position) as LanguageAdapter.ViewHolder

    private fun checkedRows() = (0 until screen.resources.getStringArray(R.array.languages).size).filter { row(it).binding.rbLang.isChecked }

    private fun done() {
        nextFrame()
        screen.findViewById<View>(R.id.ivDone).performClick()
    }

    /** The languages the app ships texts for, the saved code preselected; Done saves, applies and opens the notes list in that language. */
    @Test
    fun chooseLanguageFirstRun() {
        PreferenceUtil.locationcount = 0
        PreferenceManager.languageCode = "en"
        MainScreen.reset()
        open()
        val names = screen.resources.getStringArray(R.array.languages).toList()
        assertEquals(names, (0 until names.size).map { row(it).binding.tvLang.text.toString() })
        assertEquals(listOf(0), checkedRows())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ivBack).visibility)
        // Each language offered beside the default has its own texts.
        val app = RuntimeEnvironment.getApplication()
        fun text(code: String) = app.createConfigurationContext(Configuration().apply { setLocale(Locale(code)) })
            .getString(R.string.tap_the_button_to_ncreate_notes)
        for (code in screen.resources.getStringArray(R.array.languages_codes).drop(1)) assertNotEquals(code, text("en"), text(code))

        row(1).itemView.performClick()
        nextFrame()
        assertEquals(listOf(1), checkedRows())
        done()
        assertEquals("ar", PreferenceManager.languageCode)
        assertEquals("Arabic", PreferenceManager.languageName)
        assertEquals("ar", LocaleHelper.getLanguage(screen))
        assertEquals("ar", Locale.getDefault().language)
        assertTrue(PreferenceManager.languageIsFirstTime)
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertFalse(next.getBooleanExtra("isLocationScreen", true))
        assertTrue(screen.isFinishing)

        // The notes list shows its texts in Arabic, right to left.
        val main = MainScreen.open(0, next)
        assertEquals(text("ar"), (main.binding.llNoData.getChildAt(0) as TextView).text.toString())
        assertTrue(main.binding.root.isLayoutRtl)
    }

    /** From Settings: back arrow shown, Done returns to Settings and the first-run mark is left alone. */
    @Test
    fun fromSettingsDoneReturnsToSettings() {
        open(Intent(RuntimeEnvironment.getApplication(), LanguageActivity::class.java).putExtra("isHome", true))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ivBack).visibility)
        row(1).binding.rbLang.performClick()
        done()
        assertEquals("ar", PreferenceManager.languageCode)
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("isHome", false))
        // A new task in place of the old one, so no screen stays behind in the old language.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
        assertFalse(PreferenceManager.languageIsFirstTime)
    }

    /** A saved code outside the list preselects nothing, and Done then does nothing. */
    @Test
    fun unknownCodeSelectsNothing() {
        PreferenceManager.languageCode = "xx"
        open()
        assertEquals(emptyList<Int>(), checkedRows())
        done()
        assertNull(shadowOf(screen).nextStartedActivity)
        assertEquals("xx", PreferenceManager.languageCode)
    }

    /** A location answer counted earlier reaches the notes list as if the location screen had opened it. */
    @Test
    fun countedLocationAnswerReachesMain() {
        PreferenceUtil.locationcount = 1
        open()
        done()
        assertTrue(shadowOf(screen).nextStartedActivity.getBooleanExtra("isLocationScreen", false))
    }

    /** Arabic lays every onboarding screen and the privacy dialog out right to left; English stays left to right. */
    @Test
    fun arabicIsRightToLeft() {
        for ((code, rtl) in listOf("ar" to true, "en" to false)) {
            PreferenceManager.languageCode = code
            for (cls in listOf(SplashActivity::class.java, OverlayActivity::class.java, LocationActivity::class.java, LanguageActivity::class.java)) {
                val activity: Activity = Robolectric.buildActivity(cls).setup().get()
                val title = activity.findViewById<View>(R.id.main)
                assertEquals(cls.simpleName, rtl, title.isLayoutRtl)
            }
            val dialog = PrivacyDialog(Robolectric.buildActivity(SplashActivity::class.java).setup().get())
            dialog.show()
            assertEquals(rtl, dialog.findViewById<TextView>(R.id.tvOk).isLayoutRtl)
        }
    }
}
