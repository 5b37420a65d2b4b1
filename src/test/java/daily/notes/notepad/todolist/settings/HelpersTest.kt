/*
 * Exercises app helpers under Robolectric against the single application from RuntimeEnvironment.
 * Permission grants, shared preferences and locale defaults set within a test therefore affect the
 * rest of that test, and the locale test restores the defaults in finally. Permission flows run in
 * two steps. First the handler starts DexterActivity. Then answerDexter builds that activity,
 * answers its one request and idles the main looper, so the listener callbacks have run before the
 * asserts. Clicks on dialogs follow the same pattern: move the clock, click, then idle.
 */
package daily.notes.notepad.todolist.settings

import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.READ_PHONE_STATE
import android.app.Activity
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Color
import android.os.Looper
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import com.karumi.dexter.DexterActivity
import daily.notes.notepad.todolist.R
import daily.notes.notepad.todolist.database.NotePadDatabase
import daily.notes.notepad.todolist.database.entity.SimpleNotesEntity
import daily.notes.notepad.todolist.dialog.PrivacyDialog
import daily.notes.notepad.todolist.helper.BackDialogUtil
import daily.notes.notepad.todolist.helper.BoldSpanUtil
import daily.notes.notepad.todolist.helper.Date
import daily.notes.notepad.todolist.helper.SpannableStringHelper
import daily.notes.notepad.todolist.helper.Time
import daily.notes.notepad.todolist.utils.ContextUtils
import daily.notes.notepad.todolist.utils.LocaleHelper
import daily.notes.notepad.todolist.utils.LocationPermissionScreenManager
import daily.notes.notepad.todolist.utils.Utils
import er.notepad.notes.notebook.checklist.calendar.Utils.PermissionHandler
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowSystem
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.Calendar
import java.util.Locale

/** The helpers offered to callers, and the rules of Date/Time, same day and consent countries. */
@RunWith(RobolectricTestRunner::class)
class HelpersTest {
    /**
     * This one instance serves as the context, permission holder and preferences owner throughout
     * each test.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs the work queued on the main looper, such as callbacks posted after a permission answer
     * or a click.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts the DexterActivity that Dexter asked for and answers its system request. */
    private fun answerDexter(permission: String, granted: Boolean) {
        // The handler must already have started DexterActivity from the app context. This call
        // consumes that intent.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(DexterActivity::class.java.name, intent.component!!.className)
        val dexter = Robolectric.buildActivity(DexterActivity::class.java, intent).setup().get()
        val request = shadowOf(dexter).lastRequestedPermission
        assertArrayEquals(arrayOf(permission), request.requestedPermissions)
        // The grant is recorded on the app before the result is sent, so permission checks made
        // after the answer agree with it.
        if (granted) shadowOf(app).grantPermissions(permission)
        // Exactly one permission is answered, with one matching result code.
        dexter.onRequestPermissionsResult(request.requestCode, arrayOf(permission),
            intArrayOf(if (granted) PERMISSION_GRANTED else PERMISSION_DENIED))
        idle()
    }

    @Test // PermissionHandler through Dexter
    fun permissionHandlerAsksThroughDexter() {
        val handler = PermissionHandler.getInstance()!!
        val calls = mutableListOf<String>()
        val listener = object : PermissionHandler.OnListener {
            override fun onPermissionGranted() { calls += "granted" }
            override fun onPermissionDenied() { calls += "denied" }
            override fun onOpenSettings() { calls += "settings" }
        }
        // POST_NOTIFICATIONS is not granted when the test starts.
        assertFalse(handler.hasNotificationPermission(app))
        handler.requestPermissions(app, listener)
        answerDexter(POST_NOTIFICATIONS, granted = true)
        // Exactly one callback must arrive, granted, with no denied or settings call.
        assertEquals(listOf("granted"), calls)
        assertTrue(handler.hasNotificationPermission(app))

        // Denied with no rationale left is a permanent denial: settings are offered.
        calls.clear()
        handler.requestMultiplePermissions(app, listOf(READ_PHONE_STATE), listener)
        answerDexter(READ_PHONE_STATE, granted = false)
        // The listener receives onOpenSettings alone, not onPermissionDenied.
        assertEquals(listOf("settings"), calls)
        assertFalse(handler.hasCallPermission(app))

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        handler.openSettings(activity)
        // openSettings must use startActivityForResult with REQ_PERMISSION_CODE and a package: URI
        // for this app.
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PermissionHandler.REQ_PERMISSION_CODE, settings.requestCode)
        assertEquals("package:" + app.packageName, settings.intent.dataString)
    }

    @Test // PermissionHandler's combined checks need every part; rationale means "ask again"
    fun permissionChecksNeedEveryPart() {
        val handler = PermissionHandler.getInstance()!!
        // POST_NOTIFICATIONS is the first entry of the call-permission array. The other entries
        // are granted first, so each check can be seen to need its own parts.
        val calls = handler.getCallPermissionArray()
        assertEquals(POST_NOTIFICATIONS, calls[0])
        shadowOf(app).grantPermissions(*calls.filter { it != POST_NOTIFICATIONS }.map { it!! }.toTypedArray())
        // hasPermission passes without POST_NOTIFICATIONS, while hasCallPermission also needs it.
        assertTrue(handler.hasPermission(app))
        assertFalse(handler.hasCallPermission(app))
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
        assertTrue(handler.hasCallPermission(app))
        // Even with every call permission held, hasCalldoradoRequiredPermission is false here, and
        // hasAllPermission stays false until overlay drawing is allowed.
        assertFalse(handler.hasCalldoradoRequiredPermission(app))
        assertFalse(handler.hasAllPermission(app))
        ShadowSettings.setCanDrawOverlays(true)
        assertTrue(handler.hasAllPermission(app))
        // No calendar permission is granted in this test, so this check stays false.
        assertFalse(handler.hasReadCalendarPermission(app))

        // verifyPermissions is true only when every result is GRANTED. A single DENIED out of two
        // makes it false.
        assertTrue(handler.verifyPermissions(intArrayOf(PERMISSION_GRANTED, PERMISSION_GRANTED)))
        assertFalse(handler.verifyPermissions(intArrayOf(PERMISSION_GRANTED, PERMISSION_DENIED)))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // With no rationale flagged, checkNeverAskAgain returns true. Flagging a rationale for
        // READ_PHONE_STATE makes it return false.
        assertTrue(handler.checkNeverAskAgain(activity))
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(READ_PHONE_STATE, true)
        assertFalse(handler.checkNeverAskAgain(activity))
    }

    @Test // PrivacyDialog shows the policy until OK
    fun privacyDialogClosesOnOk() {
        val dialog = PrivacyDialog(Robolectric.buildActivity(Activity::class.java).setup().get())
        dialog.show()
        // The subtitle must show the privacy-acceptance string, and tapping OK must dismiss the
        // dialog.
        assertEquals(app.getString(R.string.the_app_only_functions_when_the_privacy_policy_is_accepted),
            dialog.findViewById<TextView>(R.id.tvDialogSubTital).text.toString())
        dialog.findViewById<View>(R.id.tvOk).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test // LocationPermissionScreenManager shows once a day until granted
    fun locationScreenOnceADay() {
        val gate = LocationPermissionScreenManager
        assertFalse(gate.shouldShowDialog(app)) // a new day only starts the count
        // Each updateDialogShown raises today's count. After one call the screen may show; after a
        // second call it may not.
        gate.updateDialogShown(app)
        assertTrue(gate.shouldShowDialog(app))
        gate.updateDialogShown(app)
        assertFalse(gate.shouldShowDialog(app))

        // An earlier day's count does not carry over.
        app.getSharedPreferences("permission_prefs", 0).edit()
            .putString("last_shown_date", "2000-01-01").putInt("dialog_count", 1).commit()
        // A count stored for an earlier day is ignored, so the first check of the new day is
        // false, just as at the start.
        assertFalse(gate.shouldShowDialog(app))
        gate.updateDialogShown(app)
        assertTrue(gate.shouldShowDialog(app))
        // After setPermissionGranted, the gate stays closed whatever the count.
        gate.setPermissionGranted(app)
        assertFalse(gate.shouldShowDialog(app))
    }

    /**
     * Collects each span's start and end, sorted by start, so the tests compare plain index pairs.
     */
    private fun Spanned.ranges(type: Class<*>) = getSpans(0, length, type).map { getSpanStart(it) to getSpanEnd(it) }.sortedBy { it.first }

    @Test // SpannableStringHelper and BoldSpanUtil style every occurrence
    fun spansCoverEveryOccurrence() {
        val styled = SpannableStringHelper.applyStyles(app, "the Terms and the Privacy", listOf("the"),
            textColor = Color.RED, isBold = true, isUnderlined = true)
        // Both occurrences of "the", at 0–3 and 14–17, get every requested style. No background
        // span is added because none was asked for.
        val the = listOf(0 to 3, 14 to 17)
        assertEquals(the, styled.ranges(ForegroundColorSpan::class.java))
        assertEquals(the, styled.ranges(StyleSpan::class.java))
        assertEquals(the, styled.ranges(UnderlineSpan::class.java))
        assertEquals(emptyList<Pair<Int, Int>>(), styled.ranges(BackgroundColorSpan::class.java))

        // Each %s is filled in order and only the inserted words are bolded. Allow lands at 4–9
        // and OK at 16–18 in "Tap Allow, then OK".
        val bold = BoldSpanUtil.getFormattedMultiBoldSpannable("Tap %s, then %s", listOf("Allow", "OK"))
        assertEquals("Tap Allow, then OK", bold.toString())
        assertEquals(listOf(4 to 9, 16 to 18), bold.ranges(StyleSpan::class.java))
        assertTrue(bold.ranges(ForegroundColorSpan::class.java).isEmpty())
        // Passing a colour adds a ForegroundColorSpan over the same range as the bold.
        val coloured = BoldSpanUtil.getFormattedMultiBoldSpannable("Tap %s", listOf("Allow"), Color.BLUE)
        assertEquals(listOf(4 to 9), coloured.ranges(ForegroundColorSpan::class.java))
    }

    @Test // BackDialogUtil.showSettingsDialog
    fun settingsSheetShowsStepsAndGoesOn() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var went = false
        // went records whether the continue action ran.
        BackDialogUtil.showSettingsDialog(activity) { went = true }
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)
        val step1 = sheet.findViewById<TextView>(R.id.tvStep1).text as Spanned
        val word = app.getString(R.string.settings)
        // Step one is the open string with the settings word substituted, and that word alone is
        // bold.
        assertEquals(String.format(app.getString(R.string.open), word), step1.toString())
        assertEquals(listOf(step1.indexOf(word) to step1.indexOf(word) + word.length), step1.ranges(StyleSpan::class.java))

        // Two seconds of clock time pass before the tap. Idling then lets the posted work run, so
        // the action has been called and the sheet dismissed.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        sheet.findViewById<View>(R.id.tvGotoSetting).performClick()
        idle()
        assertTrue(went)
        assertFalse(sheet.isShowing)
    }

    @Test // LocaleHelper and ContextUtils switch the language of a context
    fun localeHelpersSwitchLanguage() {
        val saved = Locale.getDefault()
        try {
            // Arabic switches the configuration to right-to-left and is stored, so getLanguage and
            // setNewLocale return Arabic afterwards.
            val arabic = LocaleHelper.setLocale(app, "ar").resources.configuration
            assertEquals("ar", arabic.locales[0].language)
            assertEquals(View.LAYOUT_DIRECTION_RTL, arabic.layoutDirection)
            assertEquals("ar", LocaleHelper.getLanguage(app))
            assertEquals("ar", LocaleHelper.setNewLocale(app).resources.configuration.locales[0].language)

            // updateLocale returns a context whose configuration uses the given Locale.
            val french = ContextUtils.updateLocale(app, Locale.FRENCH)
            assertEquals("fr", french.resources.configuration.locales[0].language)
        } finally {
            // Both the JVM default Locale and the platform LocaleList are restored, so later tests
            // do not inherit Arabic or French.
            Locale.setDefault(saved)
            android.os.LocaleList.setDefault(android.os.LocaleList(saved))
        }
    }

    @Test // DAO calls nothing in the app uses yet
    fun daoPinsAndGivesThreeNewest() {
        val dao = NotePadDatabase.getDatabase(app).simpleNotesDao()
        // The table is cleared first, so only the four notes inserted here exist.
        dao.deleteNotesTable()
        // time grows with i, so n4 is the newest note and n1 the oldest.
        for (i in 1..4) dao.insertNotes(SimpleNotesEntity(isChecklist = false, notesTitle = "n$i",
            notesDesctipions = "text", checkList = null, checkItem = 0, pin = false, time = i * 1000L))
        // getCdoLast3CreateNotes returns the three notes with the largest time, newest first,
        // leaving out n1.
        assertEquals(listOf("n4", "n3", "n2"), dao.getCdoLast3CreateNotes().map { it.notesTitle })

        val id = dao.getAllNotes().first { it.notesTitle == "n1" }.id
        // pinAndUnPin sets the pin flag by id in both directions.
        dao.pinAndUnPin(id, true)
        assertTrue(dao.getNotesById(id).pin)
        dao.pinAndUnPin(id, false)
        assertFalse(dao.getNotesById(id).pin)
    }

    @Test // Date, and Time following the 24-hour setting; isSameDay / isTodayDay
    fun dateTimeAndToday() {
        val t = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 5, 14, 5) }.timeInMillis
        // Date formats the day first, then the month, then the four-digit year, zero-padded and
        // separated by slashes.
        assertEquals("05/03/2024", Date(t))
        // Time follows the TIME_12_24 system setting: "24" gives 14:05, and "12" gives 02:05 PM
        // with a leading zero.
        Settings.System.putString(app.contentResolver, Settings.System.TIME_12_24, "24")
        assertEquals("14:05", Time(app, t))
        Settings.System.putString(app.contentResolver, Settings.System.TIME_12_24, "12")
        assertEquals("02:05 PM", Time(app, t))

        val now = ShadowSystem.currentTimeMillis() // the clock the framework reads
        assertTrue(Utils.isSameDay(now))
        assertTrue(Utils.isTodayDay(now))
        // A time two whole days back must fail isSameDay.
        assertFalse(Utils.isSameDay(now - 2 * 24 * 3600 * 1000L))
    }

    @Test // checkCountry (EEA, UK, CH) from network, then SIM, then the device's locale
    @Config(qualifiers = "en-rGB")
    fun consentCountries() {
        // Country codes are lower-case ISO codes. An empty network code falls through to the SIM,
        // and an empty SIM code falls through to the device locale.
        val phone = shadowOf(app.getSystemService(TelephonyManager::class.java))
        phone.setNetworkCountryIso("de")
        // A German network counts as a consent country, and a US network does not.
        assertTrue(Utils.checkCountry())
        phone.setNetworkCountryIso("us")
        assertFalse(Utils.checkCountry())
        phone.setNetworkCountryIso("")
        phone.setSimCountryIso("ch")
        assertTrue(Utils.checkCountry())
        phone.setSimCountryIso("br")
        assertFalse(Utils.checkCountry())
        phone.setSimCountryIso("")
        assertTrue(Utils.checkCountry()) // en-GB device
    }
}
