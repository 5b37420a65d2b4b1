// Stand-in for Google Mobile Ads' LoadAdError (play-services-ads; no usable version on Maven Central).
package com.google.android.gms.ads

class LoadAdError(val message: String) {
    override fun toString() = message
}
