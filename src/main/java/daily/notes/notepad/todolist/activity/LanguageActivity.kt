/*
 * Lets the user choose the app language from three parallel string arrays, then saves it and
 * routes on. onCreate reads the "isHome" and "isLocationScreen" extras and builds the list with
 * the saved code preselected. It also wires the done and back buttons, and gotoHome either
 * restarts Settings in a new task or opens MainActivity with a location flag. onResume and
 * network-restore events share one banner path: with a network present, a consent update runs
 * first when Utils.checkCountry says so, then bannerAds reuses a cached banner view or loads a new
 * one. The connectivity listener is live only between onResume and onPause.
 */
package daily.notes.notepad.todolist.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdView
import com.mail.inbox.allemailaccess.utils.PreferenceUtil

import daily.notes.notepad.todolist.App
import daily.notes.notepad.todolist.R
import daily.notes.notepad.todolist.adapter.LanguageAdapter
import daily.notes.notepad.todolist.ads.ADS
import daily.notes.notepad.todolist.ads.AdEventListener
import daily.notes.notepad.todolist.ads.GoogleMobileAdsConsentManager
import daily.notes.notepad.todolist.databinding.ActivityLanguageBinding
import daily.notes.notepad.todolist.model.Language
import daily.notes.notepad.todolist.reciver.ConnectivityReceiver
import daily.notes.notepad.todolist.utils.PreferenceManager
import daily.notes.notepad.todolist.utils.Utils

class LanguageActivity : BaseActivity(), ConnectivityReceiver.ConnectivityReceiverListener {

    /**
     * True when the "isHome" extra is set; it shows the back button and makes Done return to
     * Settings.
     */
    var isHome = false
    /**
     * Passed to MainActivity from gotoHome, which can also force it true from a stored location
     * count.
     */
    var isLocation=false

    /**
     * A non-synchronized lazy is enough because the binding is created on first use in onCreate
     * and reused after that.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityLanguageBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before setContentView, so only the "ar" code lays the screen out right to left, and
        // every other code uses left to right.
        binding.root.layoutDirection = if (PreferenceManager.languageCode == "ar") View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        setContentView(binding.root)

        // API 35 draws edge to edge by default, so the base-class helper is called only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            bind15StatusNavigation(this, binding.main, binding.clsmain)
        }

        // extras!! throws when the intent carries no extras, and the catch turns that into false,
        // the same result as a missing key.
        isHome = try {
            intent.extras!!.getBoolean("isHome", false)
        } catch (_: Exception) {
            false
        }
        isLocation = try {
            intent.extras!!.getBoolean("isLocationScreen", false)
        } catch (_: Exception) {
            false
        }


        if (isHome) {
            binding.ivBack.visibility = View.VISIBLE
        } else {
            binding.ivBack.visibility = View.GONE
        }

        // The three arrays are read by the same index, so they must match in length and order. A
        // shorter names or codes array would throw inside the loop.
        val languages = resources.getStringArray(R.array.languages)
        val languagesName = resources.getStringArray(R.array.languages_name)
        val languagesCodes = resources.getStringArray(R.array.languages_codes)

        val list: MutableList<Language> = ArrayList()

        // Mark the currently saved language as selected
        for (i in languages.indices) {
            // If no code matches the saved one, every item starts unselected.
            if (languagesCodes[i] == PreferenceManager.languageCode) {
                list.add(Language(languages[i], languagesName[i], languagesCodes[i], true))
            } else {
                list.add(Language(languages[i], languagesName[i], languagesCodes[i], false))
            }
        }

        binding.rvLanguage.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val languageAdapter = LanguageAdapter(this, list)
        binding.rvLanguage.adapter = languageAdapter

        // With no selection the tap does nothing. Otherwise code and name are saved, the locale is
        // applied, and only then does navigation run.
        Utils.setSafeOnClickListener(binding.ivDone) {
            val selectedItem: Language? = languageAdapter.getSelectedItem()
            if (selectedItem != null) {
                PreferenceManager.languageCode = selectedItem.languageCode
                PreferenceManager.languageName = selectedItem.language
                Utils.setAppLocale(this)
                gotoHome()
            }
        }

        // Back is offered only when isHome made the button visible.
        Utils.setSafeOnClickListener(binding.ivBack) { super.onBackPressed() }
    }

    fun gotoHome() {
        if (isHome) {
            // Settings is started in a cleared task, so a new instance is built after setAppLocale
            // has run.
            val settingsIntent = Intent(this, SettingsActivity::class.java)
            settingsIntent.putExtra("isHome", true)
            settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            settingsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(settingsIntent)
            finish()
        } else {
            // Outside Settings, a nonzero PreferenceUtil.locationcount forces the flag. For
            // example, a count of 2 with no extra still sends true to MainActivity.
            if (!isLocation) {
                if (PreferenceUtil.locationcount!=0)
                {
                    isLocation=true
                }

            }
            Log.d("TAG", "gotoHome: $isLocation")
            val mainIntent = Intent(this, MainActivity::class.java)
            mainIntent.putExtra("isLocationScreen", isLocation)
            startActivity(mainIntent)
            // Set only on the MainActivity path, not when returning to Settings.
            PreferenceManager.languageIsFirstTime = true
            finish()
        }
    }

    override fun onResume() {
        super.onResume()

        // Without an ADS instance or a network, no banner is requested on resume.
        if (ADS.getInstance() != null) {
            if (ADS.getInstance()!!.isNetworkAvailable(this)) {


                // When checkCountry is true, the banner waits for the consent update. If that call
                // throws, for example through the !! on a null manager, the banner is requested
                // anyway. If consent reports failure, nothing loads.
                if (Utils.checkCountry()) {
                    try {
                        App.googleMobileAdsConsentManager!!
                            .CheckRequestConsentInfoUpdate(
                                this,
                                object : GoogleMobileAdsConsentManager.ConcentMangaerRequestAd {
                                    override fun onSuccess() {
                                        bannerAds()
                                    }

                                    override fun onFailed() {
                                    }
                                })
                    } catch (ignore: Exception) {
                        bannerAds()
                    }
                } else {
                    bannerAds()
                }

            }
        }

        // Cleared again in onPause, so network changes reach only the foreground screen.
        ConnectivityReceiver.setConnectivityReceiverListener(this)
    }

    override fun onPause() {
        super.onPause()
        ConnectivityReceiver.setConnectivityReceiverListener(null)
    }

    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        // A restored connection reruns the same consent-then-banner path as onResume, and a lost
        // connection hides the ad area.
        if (isConnected) {
            if (ADS.getInstance()!!.isNetworkAvailable(this)) {

                if (Utils.checkCountry()) {
                    try {
                        App.googleMobileAdsConsentManager!!
                            .CheckRequestConsentInfoUpdate(
                                this,
                                object : GoogleMobileAdsConsentManager.ConcentMangaerRequestAd {
                                    override fun onSuccess() {
                                        bannerAds()
                                    }

                                    override fun onFailed() {
                                    }
                                })
                    } catch (ignore: Exception) {
                        bannerAds()
                    }
                } else {
                    bannerAds()
                }

            }
        } else {
            binding.llAds.visibility = View.GONE
        }
    }

    /**
     * The banner view is cached in ADS.adview_language and reused on later visits.
     */
    fun bannerAds() {
        if (ADS.adview_language != null) {
            binding.llAds.visibility = View.VISIBLE
            // A View can have only one parent, so the cached banner is detached from its previous
            // container before it is added here.
            if (ADS.adview_language!!.parent != null) {
                (ADS.adview_language!!.parent as ViewGroup).removeView(ADS.adview_language)
            }
            binding.getNativeId.removeAllViews()
            binding.getNativeId.addView(ADS.adview_language)
        } else {
            Log.i("bannerAdsLanguage", "bannerAds: Language else ")
            binding.llAds.visibility = View.VISIBLE
            if (ADS.getInstance() != null) {
                // With nothing cached, a new adaptive banner loads into getNativeId. On load it is
                // cached, the loading text is hidden and the container shown. On error the cache
                // is cleared and the whole ad area is hidden.
                ADS.getInstance()!!.LoadAdaptiveLanguageBanner(
                    this,
                    binding.getNativeId,
                    object : AdEventListener {
                        override fun onAdClosed() {}
                        override fun onLoadError(errorCode: String?) {
                            ADS.adview_language = null
                            Log.i("bannerAdsLanguage", "onLoadError: $errorCode")

                            binding.llAds.visibility = View.GONE
                        }

                        override fun onAdLoaded(adView: Any?) {
                            Log.i("bannerAdsLanguage", "bannerAds: onAdLoaded Language ")

                            ADS.adview_language = adView as AdView
                            ADS.BannerAds_Language_Load = true
                            binding.txtLoadingAd.visibility = View.GONE
                            binding.getNativeId.visibility = View.VISIBLE
                        }

                        override fun onAdImpression() {
                            Log.i("bannerAdsLanguage", "onAdImpression: ")
                        }
                    })
            }
        }
    }
}
