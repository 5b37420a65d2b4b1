// Stand-in for the Google User Messaging Platform SDK (com.google.android.ump; not on Maven Central):
// a consent form is "shown" by recording the answer, and completes at once with no error.
package com.google.android.ump

import android.app.Activity
import android.content.Context

object UserMessagingPlatform {
    @JvmStatic
    fun getConsentInformation(context: Context) = ConsentInformation(context.applicationContext)

    /** Shows no form: records the answer (consent given) and reports no error, every time. */
    @JvmStatic
    fun loadAndShowConsentFormIfRequired(activity: Activity, listener: ConsentForm.OnConsentFormDismissedListener) {
        getConsentInformation(activity).consentGiven = true
        listener.onConsentFormDismissed(null)
    }

    @JvmStatic
    fun showPrivacyOptionsForm(activity: Activity?, listener: ConsentForm.OnConsentFormDismissedListener?) {
        activity?.let { getConsentInformation(it).consentGiven = true }
        listener?.onConsentFormDismissed(null)
    }
}
