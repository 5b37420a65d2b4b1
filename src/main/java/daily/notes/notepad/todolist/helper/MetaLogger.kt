/*
 * Wraps the Facebook SDK event logger. init must run first: it reads a stored debug flag, starts
 * the SDK and creates the logger, and event calls made before that are dropped. Revenue parameters
 * are passed on as a value plus fb_currency, and the flag only governs logcat output and SDK debug
 * mode.
 */
package daily.notes.notepad.todolist.helper

import android.app.Application
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsLogger

object MetaLogger {
    private const val TAG = "MetaLogger"
    private const val AD_CLICKED_EVENT = "ad_clicked"

    private const val META_LOGGING_PREF_KEY = "meta_logging_enabled"
    private var isLoggingEnabled = false
    private var eventLogger: AppEventsLogger? = null
    private var sharedPreferences: SharedPreferences? = null

    fun init(application: Application) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(application.applicationContext)

        // The flag is cached here only, so setLoggingEnabled takes effect at the next init.
        isLoggingEnabled = isLoggingEnabled()

        FacebookSdk.setIsDebugEnabled(isLoggingEnabled)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.fullyInitialize()
        AppEventsLogger.activateApp(application)
        eventLogger = AppEventsLogger.newLogger(application)

        log("Initialised (isLoggingEnabled=$isLoggingEnabled)")
    }

    fun logEvent(intent: Intent) {
        val eventName = intent.getStringExtra("eventName") ?: return

        // Ad click events are reported under Meta's "AdClick" name
        val fbEventName = if (eventName == AD_CLICKED_EVENT) "AdClick" else eventName

        logEvent(fbEventName, intent.getBundleExtra("eventParams"))
    }

    fun logEvent(event: String, eventParams: Bundle? = null) {
        val logger = eventLogger ?: return

        val currencyCode = eventParams?.getString("av_currency")
        // A missing av_revenue reads as 0.0. For example, "USD" with 0.25 logs value 0.25 with
        // fb_currency, while 0 or a missing currency logs the bare event.
        val revenue = eventParams?.getDouble("av_revenue") ?: 0.0

        if (currencyCode != null && revenue > 0) {
            val fbBundle = Bundle().apply { putString("fb_currency", currencyCode) }

            logger.logEvent(event, revenue, fbBundle)

            log("Logging Meta event: $event with params \n\t" +
                    "fb_currency = $currencyCode \n\t" +
                    "value = $revenue ")
        } else {
            logger.logEvent(event)

            log("Logging Meta event: $event")
        }
    }

    fun logAdClickedEvent() {
        val logger = eventLogger ?: return

        val event = "AdClick"
        logger.logEvent(event)

        log("Logging Meta event: $event")
    }

    private fun log(message: String) {
        if (isLoggingEnabled) {
            Log.d(TAG, message)
        }
    }

    /**
     * Before init the preferences are null, so this reads as false.
     */
    private fun isLoggingEnabled(): Boolean = sharedPreferences?.getBoolean(META_LOGGING_PREF_KEY, false) ?: false

    fun setLoggingEnabled(enabled: Boolean) {
        // Before init there are no preferences, so nothing is saved.
        sharedPreferences?.edit()?.apply {
            putBoolean(META_LOGGING_PREF_KEY, enabled)
            apply()
        }
    }
}
