/*
 * Loads adaptive banner ads for three screens, each with its own ad unit string resource and its
 * own cached AdRequest field. A loader runs only when a connected network exists. It replaces the
 * container's children with a new AdView sized from the container width, reuses the cached request
 * or builds and caches a new one, and forwards SDK callbacks to AdEventListener. An impression
 * clears the cached request so the next load builds a fresh one. getInstance shares one ADS, so
 * these request fields are shared by all callers using it.
 */
package daily.notes.notepad.todolist.ads

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.util.DisplayMetrics
import android.util.Log
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import daily.notes.notepad.todolist.R

class ADS {
    /**
     * Null means the next home load builds a new request; non-null means that request is reused.
     */
    var homeAdRequest: AdRequest? = null
    var noteAdRequest: AdRequest? = null
    var languageAdRequest: AdRequest? = null
    fun LoadAdaptiveHomeBanner(
        context: Context,
        adContainerView: FrameLayout?,
        adEventListener: AdEventListener
    ) {
        // Any exception thrown during setup, such as from getAdSize, is only printed, and the
        // listener gets no callback.
        try {
            // With no connected network the method does nothing and no listener callback fires.
            if (isNetworkAvailable(context)) {
                val adView = AdView(context)
                adView.adUnitId = context.resources.getString(R.string.home_banner_id)
                if (adContainerView != null) {
                    // Clears earlier children so the container holds only this new banner.
                    adContainerView.removeAllViews()
                    adContainerView.addView(adView)
                }
                // getAdSize reads this container's width, so the size is computed from the
                // container, not from the AdView.
                adView.adSize = getAdSize(context, adContainerView)
                var adRequest: AdRequest? = null
                if (homeAdRequest != null) {
                    adRequest = homeAdRequest
                    Log.i("AdRequestBanner", "LoadAdaptiveBanner: homeAdRequest $adRequest")
                } else {
                    adRequest = AdRequest.Builder().build()
                    homeAdRequest = adRequest
                    Log.i("AdRequestBanner", "LoadAdaptiveBanner: $adRequest")
                }
                // Each SDK callback is forwarded, and the failure and impression callbacks also
                // update the cached request.
                adView.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        adEventListener.onAdLoaded(adView)
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        adEventListener.onAdClosed()
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        adEventListener.onLoadError(loadAdError.message)
                        // Stores the request that just failed, so the next call reuses it, even if
                        // an impression cleared the field in the meantime.
                        homeAdRequest = adRequest
                        Log.e("AdRequestBanner", "onAdFailedAdaptiveBanner: $loadAdError")
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                        adEventListener.onAdImpression()
                        // Clearing after an impression makes the next home load build a new
                        // request.
                        homeAdRequest = null
                    }
                }
                // Both branches above assign adRequest, so the assertion holds here.
                adView.loadAd(adRequest!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same flow as the home banner, using notes_banner_id and the noteAdRequest cache.
     */
    fun LoadAdaptiveNotesBanner(
        context: Context,
        adContainerView: FrameLayout?,
        adEventListener: AdEventListener
    ) {
        try {
            if (isNetworkAvailable(context)) {
                val adView = AdView(context)
                adView.adUnitId = context.resources.getString(R.string.notes_banner_id)
                if (adContainerView != null) {
                    adContainerView.removeAllViews()
                    adContainerView.addView(adView)
                }
                adView.adSize = getAdSize(context, adContainerView)
                var adRequest: AdRequest? = null
                if (noteAdRequest != null) {
                    adRequest = noteAdRequest
                    Log.i("AdRequestBanner", "LoadAdaptiveBanner: noteAdRequest $adRequest")
                } else {
                    adRequest = AdRequest.Builder().build()
                    noteAdRequest = adRequest
                    Log.i("AdRequestBanner", "LoadAdaptiveBanner: $adRequest")
                }
                adView.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        adEventListener.onAdLoaded(adView)
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        adEventListener.onAdClosed()
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        adEventListener.onLoadError(loadAdError.message)
                        noteAdRequest = adRequest
                        Log.e("AdRequestBanner", "onAdFailedAdaptiveBanner: $loadAdError")
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                        adEventListener.onAdImpression()
                        noteAdRequest = null
                    }
                }
                adView.loadAd(adRequest!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Same flow as the home banner, using language_banner_id and the languageAdRequest cache.
     */
    fun LoadAdaptiveLanguageBanner(
        context: Context,
        adContainerView: FrameLayout?,
        adEventListener: AdEventListener
    ) {
        try {
            if (isNetworkAvailable(context)) {
                val adView = AdView(context)
                adView.adUnitId = context.resources.getString(R.string.language_banner_id)

                if (adContainerView != null) {
                    adContainerView.removeAllViews()
                    adContainerView.addView(adView)
                }
                adView.adSize = getAdSize(context, adContainerView)
                var adRequest: AdRequest? = null
                if (languageAdRequest != null) {
                    adRequest = languageAdRequest
                    Log.i("AdRequestBanner", "LoadAdaptiveBanner: languageAdRequest $adRequest")
                } else {
                    adRequest = AdRequest.Builder().build()
                    languageAdRequest = adRequest
                    Log.i("AdRequestBanner", "LoadAdaptiveBanner: $adRequest")
                }
                adView.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        adEventListener.onAdLoaded(adView)
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        adEventListener.onAdClosed()
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        adEventListener.onLoadError(loadAdError.message)
                        languageAdRequest = adRequest
                        Log.e("AdRequestBanner", "onAdFailedAdaptiveBanner: $loadAdError")
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                        adEventListener.onAdImpression()
                        languageAdRequest = null
                    }
                }
                adView.loadAd(adRequest!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Requires an Activity context and a non-null container; otherwise the cast or the assertion
     * throws. The width is converted to dp; for example, 1080 px at density 2.75 gives 392.7,
     * truncated to 392.
     */
    fun getAdSize(context: Context, adContainerView: FrameLayout?): AdSize {
        val display = (context as Activity).windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = adContainerView!!.width.toFloat()
        // Fall back to the screen width when the container is not laid out yet
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
    }

    /**
     * Returns true only when an active network exists and reports connected; with no active
     * network it returns false.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (connectivityManager.activeNetworkInfo != null) {
            val activeNetwork = connectivityManager.activeNetworkInfo
            return activeNetwork!!.isConnected
        }
        return false
    }

    companion object {
        @Volatile
        private var AD_INSTANCE: ADS? = null
        @Synchronized
        fun getInstance(): ADS? {
            if (AD_INSTANCE == null) {
                AD_INSTANCE = ADS()
            }
            return AD_INSTANCE
        }

        /**
         * These AdView and load-flag fields are not read or written anywhere in this class.
         */
        var adview_home: AdView? = null
        var adview_notes: AdView? = null
        var adview_language: AdView? = null
        var BannerAds_home_Load: Boolean = false
        var BannerAds_Notes_Load: Boolean = false
        var BannerAds_Language_Load: Boolean = false
    }
}
