// Stand-in for Google Mobile Ads' MobileAds (play-services-ads; no usable version on Maven Central):
// initialization has nothing to set up and reports completion on the main thread.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper

object MobileAds {
    fun interface OnInitializationCompleteListener {
        fun onInitializationComplete()
    }

    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        Handler(Looper.getMainLooper()).post { listener.onInitializationComplete() }
    }
}
