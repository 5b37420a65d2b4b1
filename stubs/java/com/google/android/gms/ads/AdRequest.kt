// Stand-in for Google Mobile Ads' AdRequest (play-services-ads; no usable version on Maven Central).
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}
