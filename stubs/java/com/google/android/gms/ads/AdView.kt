// Stand-in for Google Mobile Ads' AdView (play-services-ads; no usable version on Maven Central):
// a placeholder banner of the asked size (one solid amber shape with the word "Ad") that reports a
// load and an impression, serving no ads.
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class AdView(context: Context) : FrameLayout(context) {
    var adUnitId: String? = null
    var adSize: AdSize? = null
    var adListener: AdListener = AdListener()

    init {
        setBackgroundColor(Color.rgb(0xFF, 0xD5, 0x4F))
        addView(TextView(context).apply { text = "Ad"; setTextColor(Color.BLACK); gravity = Gravity.CENTER },
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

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
        super.onMeasure(MeasureSpec.makeMeasureSpec((size.width * density).toInt(), MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec((size.height * density).toInt(), MeasureSpec.EXACTLY))
    }
}
