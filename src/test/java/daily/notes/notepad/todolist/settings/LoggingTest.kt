/*
 * Checks under Robolectric how app events reach Firebase Analytics and the Facebook SDK's
 * AppEventsLogger, and how a broadcast sets the SDK's debug mode. The two shadows replace those
 * loggers' logEvent methods with recorders that write to static lists, which are emptied before
 * each test. Tests send intents through the receiver the manifest declares, or call a receiver or
 * MetaLogger directly, and then read both lists.
 */
package daily.notes.notepad.todolist.settings

import android.content.BroadcastReceiver
import android.content.Intent
import android.os.Bundle
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.mail.inbox.allemailaccess.receiver.FirebaseEventBroadcastReceiver
import daily.notes.notepad.todolist.helper.MetaLogger
import daily.notes.notepad.todolist.reciver.LoggingControlReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Records what the app hands to Facebook's AppEventsLogger: name, value to sum, parameters. */
@Implements(AppEventsLogger::class)
class ShadowMetaEvents {
    /**
     * Each call is stored as name, value to sum (null from the name-only overload) and parameters,
     * in one list shared by every shadowed logger instance.
     */
    companion object { val events = mutableListOf<Triple<String?, Double?, Bundle?>>() }

    /**
     * Stores a null value and null parameters, so a null second entry always means this overload
     * ran.
     */
    @Implementation
    fun logEvent(eventName: String?) { events += Triple(eventName, null, null) }

    @Implementation
    fun logEvent(eventName: String?, valueToSum: Double, parameters: Bundle?) {
        events += Triple(eventName, valueToSum, parameters)
    }
}

/** Records what the app hands to Firebase Analytics. */
@Implements(FirebaseAnalytics::class)
class ShadowAnalyticsEvents {
    companion object { val events = mutableListOf<Pair<String, Bundle?>>() }

    @Implementation
    fun logEvent(name: String, params: Bundle?) { events += name to params }
}

/** The Firebase event broadcast, the Meta logging switch and MetaLogger. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMetaEvents::class, ShadowAnalyticsEvents::class])
class LoggingTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun clear() {
        ShadowMetaEvents.events.clear()
        ShadowAnalyticsEvents.events.clear()
    }

    /** Hands the broadcast to the receiver that the manifest declares for it, as the system does. */
    private fun broadcast(intent: Intent) {
        // single() fails unless exactly one receiver in this package matches, so the manifest
        // entry is checked too; onReceive then runs synchronously, and the assertions can follow
        // at once.
        val receiver = app.packageManager.queryBroadcastReceivers(intent.setPackage(app.packageName), 0).single()
        (Class.forName(receiver.activityInfo.name).newInstance() as BroadcastReceiver).onReceive(app, intent)
    }

    @Test
    fun firebaseEventReachesAnalyticsAndMeta() {
        val params = Bundle().apply { putString("screen", "main") }
        val event = Intent("custom_firebase_event").putExtra("eventName", "note_saved")
            .putExtra("eventType", "firebase").putExtra("imageName", "photo").putExtra("eventParams", params)
        broadcast(event)
        // The Firebase bundle is expected to hold the eventParams entries plus the imageName extra
        // under image_name.
        val (name, sent) = ShadowAnalyticsEvents.events.single()
        assertEquals("note_saved", name)
        assertEquals("main", sent!!.getString("screen"))
        assertEquals("photo", sent.getString("image_name"))
        assertEquals("note_saved", ShadowMetaEvents.events.single().first)

        // Intent(event) copies the action and extras and changes only eventType: Firebase stays at
        // 1 while Meta rises to 2, so eventType gates Firebase alone.
        broadcast(Intent(event).putExtra("eventType", "other")) // not for Firebase, still for Meta
        assertEquals(1, ShadowAnalyticsEvents.events.size)
        assertEquals(2, ShadowMetaEvents.events.size)
    }

    @Test // no name, no Firebase; no params, an empty bundle; another action, nothing
    fun firebaseEventNeedsANameAndTheAction() {
        broadcast(Intent("custom_firebase_event").putExtra("eventName", "").putExtra("eventType", "firebase"))
        assertEquals(0, ShadowAnalyticsEvents.events.size)
        broadcast(Intent("custom_firebase_event").putExtra("eventName", "opened").putExtra("eventType", "firebase"))
        assertEquals("opened", ShadowAnalyticsEvents.events.single().first)
        // Without eventParams, Firebase still gets a bundle that is non-null and empty.
        assertTrue(ShadowAnalyticsEvents.events.single().second!!.isEmpty)

        // Called directly because another action matches no manifest receiver, and broadcast's
        // single() would throw.
        FirebaseEventBroadcastReceiver().onReceive(app, Intent("other_event")
            .putExtra("eventName", "opened").putExtra("eventType", "firebase"))
        assertEquals(1, ShadowAnalyticsEvents.events.size)
        assertEquals(2, ShadowMetaEvents.events.size)
    }

    @Test // the switch takes effect on MetaLogger's next init (SDK debug mode follows it)
    fun metaLoggingSwitch() {
        // Debug mode is read only at init, so each step re-runs init after the broadcast.
        fun switch(action: String, provider: String) {
            broadcast(Intent(action).putExtra(LoggingControlReceiver.EXTRA_LOGGING_PROVIDER, provider))
            MetaLogger.init(app)
        }
        // Only the Meta provider constant turns debug mode on; another provider leaves it off.
        switch(LoggingControlReceiver.ACTION_ENABLE_LOGGING, "firebase")
        assertFalse(FacebookSdk.isDebugEnabled())
        switch(LoggingControlReceiver.ACTION_ENABLE_LOGGING, LoggingControlReceiver.LOGGING_PROVIDER_META)
        assertTrue(FacebookSdk.isDebugEnabled())
        switch(LoggingControlReceiver.ACTION_DISABLE_LOGGING, LoggingControlReceiver.LOGGING_PROVIDER_META)
        assertFalse(FacebookSdk.isDebugEnabled())

        // Another action, or no provider, changes nothing.
        LoggingControlReceiver().onReceive(app, Intent("other")
            .putExtra(LoggingControlReceiver.EXTRA_LOGGING_PROVIDER, LoggingControlReceiver.LOGGING_PROVIDER_META))
        // With no provider extra, debug mode stays at its last state, which is off.
        broadcast(Intent(LoggingControlReceiver.ACTION_ENABLE_LOGGING))
        MetaLogger.init(app)
        assertFalse(FacebookSdk.isDebugEnabled())
    }

    @Test
    fun revenueNeedsCurrencyAndAdClicksAreAdClick() {
        fun params(currency: String?, revenue: Double) =
            Bundle().apply { putString("av_currency", currency); putDouble("av_revenue", revenue) }
        // Worked cases: EUR with 2.5 is logged with value 2.5, while EUR with 0.0 and a null
        // currency with 3.0 are logged with no value.
        MetaLogger.logEvent("purchase", params("EUR", 2.5))
        MetaLogger.logEvent("free", params("EUR", 0.0))
        MetaLogger.logEvent("unpriced", params(null, 3.0))
        // An intent named ad_clicked is logged as AdClick, the same name that logAdClickedEvent
        // uses.
        MetaLogger.logEvent(Intent().putExtra("eventName", "ad_clicked"))
        MetaLogger.logAdClickedEvent()

        val events = ShadowMetaEvents.events
        assertEquals(listOf("purchase", "free", "unpriced", "AdClick", "AdClick"), events.map { it.first })
        assertEquals(2.5, events[0].second!!, 0.0)
        assertEquals("EUR", events[0].third!!.getString("fb_currency"))
        // Null values mean the name-only overload ran, so these two events reach Meta without
        // parameters.
        assertNull(events[1].second)
        assertNull(events[2].second)
    }
}
