// Stand-in for Google Mobile Ads' AdListener (play-services-ads; no usable version on Maven Central).
package com.google.android.gms.ads

open class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
    open fun onAdImpression() {}
    open fun onAdClosed() {}
}
