// Stand-in for Google Mobile Ads' AdView (play-services-ads; no usable version on Maven Central):
// a blank banner of the asked size that reports a load and an impression, serving no ads.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout

class AdView(context: Context) : FrameLayout(context) {
    var adUnitId: String? = null
    var adSize: AdSize? = null
    var adListener: AdListener = AdListener()

    /** Reports onAdLoaded, then onAdImpression, on the main thread; without a unit id or size the load fails. */
    fun loadAd(request: AdRequest) {
        Handler(Looper.getMainLooper()).post {
            if (adUnitId.isNullOrEmpty() || adSize == null) {
                adListener.onAdFailedToLoad(LoadAdError("Ad unit id and ad size must be set before loadAd"))
            } else {
                requestLayout()
                adListener.onAdLoaded()
                adListener.onAdImpression()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = adSize ?: return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val density = resources.displayMetrics.density
        setMeasuredDimension((size.width * density).toInt(), (size.height * density).toInt())
    }
}
