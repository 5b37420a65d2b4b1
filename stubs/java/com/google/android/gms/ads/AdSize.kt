// Stand-in for Google Mobile Ads' AdSize (play-services-ads; no usable version on Maven Central):
// a banner size in dp.
package com.google.android.gms.ads

import android.content.Context

class AdSize(val width: Int, val height: Int) {
    companion object {
        /** The full asked width; a taller banner on wide (tablet-sized) slots. */
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int): AdSize =
            AdSize(width, if (width >= 600) 90 else 50)
    }
}
