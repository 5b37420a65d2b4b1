/*
 * Sets up the application process and starts the app's third-party SDKs. Construction records the
 * instance, so the static context works from that point on. onCreate then starts Calldorado, with
 * any exception ignored, followed by Facebook, Firebase, a per-process WebView directory, Mobile
 * Ads on an IO coroutine, preferences, the ads consent manager, OneSignal, a connectivity
 * receiver, AppMetrica and MetaLogger. The consent manager can only be read after onCreate has
 * run.
 */
package daily.notes.notepad.todolist

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.webkit.WebView

import com.calldorado.Calldorado
import com.facebook.FacebookSdk
import com.google.android.gms.ads.MobileAds
import com.google.firebase.FirebaseApp
import com.onesignal.OneSignal
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig

import daily.notes.notepad.todolist.Fragment.AfterCallFeatureFragment
import daily.notes.notepad.todolist.ads.GoogleMobileAdsConsentManager
import daily.notes.notepad.todolist.helper.MetaLogger
import daily.notes.notepad.todolist.reciver.ConnectivityReceiver
import daily.notes.notepad.todolist.utils.Constant
import daily.notes.notepad.todolist.utils.PreferenceManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class App : Application() {
    companion object {
        private var instance : App? = null
        /**
         * Throws a NullPointerException if read before any App instance has been constructed.
         */
        val context: Context
            get()= instance!!
        var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager? = null

        /**
         * Throws if called before onCreate has set the manager.
         */
        fun getAdsConsent(): GoogleMobileAdsConsentManager {
            return googleMobileAdsConsentManager!!
        }

    }

    init {
        // This is set at construction, which happens before onCreate, so context is available even
        // during early start-up.
        instance = this
    }



    private fun startCdo() {
        Calldorado.start(this)
        Calldorado.setAftercallCustomView(AfterCallFeatureFragment(this))

        // The do-not-sell flag is the inverse of the data-selling consent: if selling was
        // accepted, the flag is false.
        Calldorado.setAdsDoNotSellMyData(this, !Calldorado.isDataSellAccepted(this))
        val config = Bundle()

        config.putString("logLevelString", "inapp")

        Calldorado.setConfig(this, config,true)
    }


    override fun onCreate() {
        super.onCreate()
        try {
            startCdo()
        }catch (e:Exception){
        }
        FacebookSdk.sdkInitialize(applicationContext)
        FirebaseApp.initializeApp(this)
        // From Android P, separate processes cannot share a WebView data directory. Any process
        // whose name differs from the package name therefore gets its own suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = Application.getProcessName()
            if (packageName != processName && processName != null) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
        try {
            // Mobile Ads initialization runs off the main thread, and its completion callback is
            // left empty.
            CoroutineScope(Dispatchers.IO).launch {

                MobileAds.initialize(this@App) {

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        PreferenceManager.init(this)
        googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(this)
        // The first level controls log output and the second controls on-screen alerts, which are
        // turned off here.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)

// ONESIGNAL_APP_ID
        OneSignal.initWithContext(this)
        OneSignal.setAppId(Constant.ONESIGNAL_KEY)

        // The receiver is registered at runtime on the application, so it stays active for the
        // life of the process.
        registerReceiver(ConnectivityReceiver(), IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))

        val config = YandexMetricaConfig.newConfigBuilder("a1b2c3d4-e5f6-4a7b-8c9d-0e1f2a3b4c5d").build()
        YandexMetrica.activate(this, config)

        // Automatic activity tracking needs the Application instance, which is why it runs here
        // after activation.
        YandexMetrica.enableActivityAutoTracking(this)

        MetaLogger.init(this)


    }

}
