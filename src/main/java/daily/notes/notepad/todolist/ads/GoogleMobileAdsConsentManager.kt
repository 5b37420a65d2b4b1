package daily.notes.notepad.todolist.ads

import android.app.Activity
import android.content.Context
import android.provider.Settings
import android.util.Log
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import daily.notes.notepad.todolist.utils.Utils
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

/**
 * Wraps the User Messaging Platform SDK to request consent information and show consent forms.
 */
class GoogleMobileAdsConsentManager private constructor(context: Context) {
    val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

    /** Interface definition for a callback to be invoked when consent gathering is complete. */
    fun interface OnConsentGatheringCompleteListener {
        /** Called when consent gathering is complete. */
        fun consentGatheringComplete(error: FormError?)
    }

    /**
     * Callback for CheckRequestConsentInfoUpdate. onSuccess means ads may be requested after the
     * update, and onFailed means they may not.
     */
    interface ConcentMangaerRequestAd{
        fun onSuccess()
        fun onFailed()

    }

    /** Helper method to determine if the app can request ads. */
    fun canRequestAds(): Boolean = consentInformation.canRequestAds()

    /** Helper variable to determine if the privacy options form is required. */
    val isPrivacyOptionsRequired: Boolean
        get() =
            consentInformation.privacyOptionsRequirementStatus ==
                    ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

    /**
     * Helper method to call the UMP SDK methods to request consent information and load/show a
     * consent form if necessary.
     */
    fun gatherConsent(
        activity: Activity,
        onConsentGatheringCompleteListener: OnConsentGatheringCompleteListener
    ) {
        // Hashed device id; computed but not used.
        val androidId = md5(
            Settings.Secure.getString(activity.contentResolver,
                "android_id")
        ).uppercase(Locale.getDefault())


        val debugSettings = ConsentDebugSettings.Builder(activity)
            .build()
        val params = ConsentRequestParameters.Builder()
            .setConsentDebugSettings(debugSettings)
            .build()

        // The form step runs only after the consent info update succeeds.
        // loadAndShowConsentFormIfRequired shows a form only when one is required, then reports
        // null or the form error.
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                // Both paths dismiss the Utils dialog before the listener runs, so it is gone
                // whatever the outcome.
                Utils.dismissDialog()
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    activity
                ) { loadAndShowError ->
                    onConsentGatheringCompleteListener.consentGatheringComplete(loadAndShowError)
                }
            },
            { requestConsentError ->
                Utils.dismissDialog()
                // The listener runs once per gatherConsent, with the update error, the form error
                // or null.
                onConsentGatheringCompleteListener.consentGatheringComplete(requestConsentError)
            })
    }

    fun CheckRequestConsentInfoUpdate(activity: Activity?
        , requestAdListener: ConcentMangaerRequestAd
    ){
        val debugSettings = ConsentDebugSettings.Builder(activity)
            .build()
        val params = ConsentRequestParameters.Builder()
            .setConsentDebugSettings(debugSettings)
            .build()




        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                Log.e("AdsConsent","=====onConsentInfoUpdateSuccess======> "+canRequestAds())

                // canRequestAds is read inside the success callback, so it reflects the status
                // just fetched.
                if(canRequestAds()){
                    requestAdListener.onSuccess()
                }else{
                    requestAdListener.onFailed()
                }




            },
            { requestConsentError -> // Consent info update failed.

                Log.e("AdsConsent","=====onConsentInfoUpdateFailure======> "+requestConsentError.message)
                requestAdListener.onFailed()

            })

    }

    /** Helper method to call the UMP SDK method to show the privacy options form. */
    fun showPrivacyOptionsForm(
        activity: Activity?,
        onConsentFormDismissedListener: ConsentForm.OnConsentFormDismissedListener?
    ) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, onConsentFormDismissedListener)
    }

    companion object {
        private var instance: GoogleMobileAdsConsentManager? = null

        /**
         * Later calls return the first instance and ignore the context passed to them.
         */
        fun getInstance(context: Context) =
            instance
                ?: GoogleMobileAdsConsentManager(context).also { instance = it }
    }

    /**
     * Returns 32 lowercase hex characters, two per byte, or an empty string when MD5 is
     * unavailable.
     */
    fun md5(s: String): String {
        try {
            // Create MD5 Hash
            val digest: MessageDigest = MessageDigest
                .getInstance("MD5")
            // Kotlin's toByteArray encodes as UTF-8.
            digest.update(s.toByteArray())
            val messageDigest: ByteArray = digest.digest()

            // Create Hex String
            val hexString = StringBuffer()
            for (i in messageDigest.indices) {
                // Masking with 0xFF maps a negative byte into 0..255, so -1 gives "ff" rather than
                // "ffffffff".
                var h = Integer.toHexString(0xFF and messageDigest[i].toInt())
                // Pads single digits, so byte 0x0A gives "0a" instead of "a".
                while (h.length < 2) h = "0$h"
                hexString.append(h)
            }
            return hexString.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        return ""
    }


}
