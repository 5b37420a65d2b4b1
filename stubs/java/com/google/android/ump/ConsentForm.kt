// Stand-in for the Google User Messaging Platform SDK (com.google.android.ump; not on Maven Central).
package com.google.android.ump

interface ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}
