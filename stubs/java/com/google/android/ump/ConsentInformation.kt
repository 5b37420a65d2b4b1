// Stand-in for the Google User Messaging Platform SDK (com.google.android.ump; not on Maven Central):
// consent information kept in SharedPreferences. Updates succeed, ads may be requested, and a privacy
// options form counts as required.
package com.google.android.ump

import android.app.Activity
import android.content.Context

class ConsentInformation internal constructor(context: Context) {
    private val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    enum class PrivacyOptionsRequirementStatus { REQUIRED }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(formError: FormError)
    }

    val privacyOptionsRequirementStatus: PrivacyOptionsRequirementStatus
        get() = PrivacyOptionsRequirementStatus.REQUIRED

    fun requestConsentInfoUpdate(
        activity: Activity?,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener
    ) {
        onSuccess.onConsentInfoUpdateSuccess()
    }

    fun canRequestAds(): Boolean = true

    internal var consentGiven: Boolean
        get() = prefs.getBoolean(KEY_CONSENT, false)
        set(value) = prefs.edit().putBoolean(KEY_CONSENT, value).apply()

    /** Forgets the stored answer, so the consent form is shown again. */
    fun reset() {
        prefs.edit().clear().apply()
    }

    private companion object {
        const val PREFS = "ump_consent"
        const val KEY_CONSENT = "consent_given"
    }
}
