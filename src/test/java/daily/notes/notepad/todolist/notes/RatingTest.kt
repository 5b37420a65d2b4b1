package daily.notes.notepad.todolist.notes

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.widget.TextView
import com.willy.ratingbar.BaseRatingBar
import daily.notes.notepad.todolist.R
import daily.notes.notepad.todolist.activity.MainActivity
import daily.notes.notepad.todolist.notes.MainScreen.DAY
import daily.notes.notepad.todolist.notes.MainScreen.app
import daily.notes.notepad.todolist.notes.MainScreen.open
import daily.notes.notepad.todolist.utils.Constant
import daily.notes.notepad.todolist.utils.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** The rating dialog on the first and third counted open of a day, and what each rating does. */
@RunWith(RobolectricTestRunner::class)
class RatingTest {
    @Before
    fun setUp() = MainScreen.reset()

    /** Opens the list and lets the 650 ms delay and the star animation run out; the shown rating dialog or null. */
    private fun openAndWait(intent: Intent = Intent(app, MainActivity::class.java)): Pair<MainActivity, Dialog?> {
        val before = ShadowDialog.getLatestDialog()
        val a = open(0, intent)
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        val d = ShadowDialog.getLatestDialog()
        return a to (if (d != null && d !== before && d.isShowing) d else null)
    }

    private fun asksNotifications(a: MainActivity) =
        shadowOf(a).lastRequestedPermission?.requestedPermissions?.contains(Manifest.permission.POST_NOTIFICATIONS) == true

    // First open of the day animates to five stars; 5 stars opens the store page and stops the dialog for good.
    @Test
    fun fiveStarsOpenStoreAndStopTheDialog() {
        val a = open(0)
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS)
        val d = ShadowDialog.getLatestDialog()
        val rate = d.findViewById<TextView>(R.id.tvRateUs)
        assertFalse(rate.isClickable) // locked while the stars count up
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(rate.isClickable)
        assertEquals(5f, rate.tag)
        assertEquals(app.getString(R.string.rate_us), rate.text.toString())

        rate.performClick()
        val store = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Constant.RATE_US_URL, store.dataString)
        assertFalse(d.isShowing)
        assertTrue(PreferenceManager.ratingShow)

        assertEquals(null, openAndWait().second) // second open
        assertEquals(null, openAndWait().second) // third open: already rated
    }

    // 0 stars only shows a toast and keeps the dialog; 4 stars sends feedback by e-mail.
    @Test
    fun noStarsToastAndFewerStarsFeedback() {
        val (a, d) = openAndWait()
        val bar = d!!.findViewById<BaseRatingBar>(R.id.simpleRatingBar)
        val rate = d.findViewById<TextView>(R.id.tvRateUs)
        bar.setRating(0f)
        rate.performClick()
        assertEquals(app.getString(R.string.please_give_rating), ShadowToast.getTextOfLatestToast())
        assertTrue(d.isShowing)
        assertFalse(PreferenceManager.ratingShow)

        bar.setRating(4f)
        assertEquals(app.getString(R.string.feedback), rate.text.toString())
        rate.performClick()
        val mail = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:" + Constant.FEEDBACK_EMAIL, mail.dataString)
        assertFalse(d.isShowing)
        assertTrue(PreferenceManager.ratingShow)
    }

    // Opens are counted per day; offline and "isOld" opens are not counted; other opens ask for notifications.
    @Test
    fun opensAreCountedOncePerDay() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        PreferenceManager.opanTimeInLong = System.currentTimeMillis() - 2 * DAY
        PreferenceManager.todayOpenCount = 7
        val first = openAndWait()
        assertEquals(1, PreferenceManager.todayOpenCount)
        first.second!!.findViewById<android.view.View>(R.id.ivClose).performClick() // closed, not rated

        val second = openAndWait()
        assertEquals(null, second.second)
        assertTrue(asksNotifications(second.first))

        assertEquals(null, openAndWait(Intent(app, MainActivity::class.java).putExtra("isOld", true)).second)
        MainScreen.setOnline(false)
        assertEquals(null, openAndWait().second)
        assertEquals(2, PreferenceManager.todayOpenCount)

        MainScreen.setOnline(true)
        val third = openAndWait()
        assertEquals(3, PreferenceManager.todayOpenCount)
        assertTrue(third.second != null)
        assertNotSame(first.second, third.second)
        assertEquals(null, openAndWait().second)
    }
}
