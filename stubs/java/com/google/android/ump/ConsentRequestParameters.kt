// Stand-in for the Google User Messaging Platform SDK (com.google.android.ump; not on Maven Central):
// request parameters carry nothing here.
package com.google.android.ump

class ConsentRequestParameters private constructor() {
    class Builder {
        fun setConsentDebugSettings(settings: ConsentDebugSettings) = this

        fun build() = ConsentRequestParameters()
    }
}
