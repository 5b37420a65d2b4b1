/*
 * Shows the settings screen and wires each row to its action: language, recycle bin, call screen
 * settings, feedback, sharing, rating, privacy policy and ads consent. The main state is the
 * location data switch, which mirrors PreferenceUtil.monedataEnabled. Turning it on leads to a
 * runtime location permission request, then onRequestPermissionsResult, and, when the permission
 * can no longer be prompted for, a settings dialog whose return is handled by appSettingsLauncher.
 * Turning it off passes through two confirmation dialogs before the flags are cleared. onResume
 * re-syncs the switch with the permission and the stored flag each time the screen returns.
 */
package daily.notes.notepad.todolist.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import com.calldorado.Calldorado
import com.google.android.ump.FormError
import com.mail.inbox.allemailaccess.utils.PreferenceUtil
import daily.notes.notepad.todolist.App
import daily.notes.notepad.todolist.R
import daily.notes.notepad.todolist.ads.ADS
import daily.notes.notepad.todolist.ads.GoogleMobileAdsConsentManager
import daily.notes.notepad.todolist.databinding.ActivitySettingsBinding
import daily.notes.notepad.todolist.utils.Constant
import daily.notes.notepad.todolist.utils.PreferenceManager
import daily.notes.notepad.todolist.utils.StatConstants
import daily.notes.notepad.todolist.utils.Utils
import daily.notes.notepad.todolist.utils.Utils.Companion.setSafeOnClickListener

class SettingsActivity : BaseActivity() {
    /**
     * Inflated on first use. Skipping thread locking is fine here because every use is in
     * lifecycle callbacks and UI listeners, which run on the main thread.
     */
    private val binding: ActivitySettingsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySettingsBinding.inflate(layoutInflater)
    }

    /**
     * Read from the launching intent's "isHome" extra. When true, Back rebuilds the task around
     * MainActivity instead of only finishing this screen.
     */
    var isHome = false
        override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

            // Set before setContentView so the whole tree inherits it. Only the "ar" language code
            // gives right-to-left; every other code, including null, gives left-to-right.
            binding.root.layoutDirection =
                if (PreferenceManager.languageCode == "ar") View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        // With no extras, the !! throws, the empty catch swallows it, and isHome stays false.
        try {
            isHome = intent.extras!!.getBoolean("isHome", false)

        } catch (e: Exception) {
        }

        setContentView(binding.root)
        // The inset helper from the base class is applied only on API 35 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            bind15StatusNavigation(this, binding.main, binding.clsmain)
        }

            initView()


        // The ads consent entry is shown only when a privacy options form is required and the network is up
        if (App.googleMobileAdsConsentManager != null) {
            // When the consent manager is null, this check is skipped and the row keeps whatever
            // visibility the layout gives it.
            if (App.googleMobileAdsConsentManager!!.isPrivacyOptionsRequired && ADS.getInstance()!!.isNetworkAvailable(
                    this
                )
            ) {
                binding.llAdsConsent.visibility = View.VISIBLE
            } else {
                binding.llAdsConsent.visibility = View.GONE
            }
        }

    }


    /**
     * Attaches a click handler to each row and seeds the switch from the stored flag. onResume
     * runs after this and may correct the switch against the actual permission state.
     */
    private fun initView() {
        binding.ivBack.setSafeOnClickListener {
            onBackPressed()
        }
        binding.llLanguages.setSafeOnClickListener {
            // Passes isHome=true so the language screen knows it was opened from here.
            startActivity(Intent(this@SettingsActivity, LanguageActivity::class.java).putExtra("isHome",true))
        }

        binding.llRecycleBin.setSafeOnClickListener {
            startActivity(Intent(this@SettingsActivity, RecycleBinActivity::class.java))
        }

        binding.llCallNotes.setSafeOnClickListener {
            Calldorado.createSettingsActivity(this)
        }

        binding.llSendFeedback.setSafeOnClickListener {
            Utils.feedback(this@SettingsActivity)
        }

        binding.llShareApp.setSafeOnClickListener {
            shareApp(this@SettingsActivity)
        }

        binding.llRateUs.setSafeOnClickListener {
            Utils.openLink(
                Constant.RATE_US_URL,
                context = this@SettingsActivity
            )
        }
        binding.swMoneData.isChecked = PreferenceUtil.monedataEnabled

        Log.d("TAG", "initView:1 "+ PreferenceUtil.monedataEnabled)


        binding.llAdsConsent.setSafeOnClickListener {
            // Clearing the stored consent first makes gatherConsent treat the user as undecided,
            // so the consent form can be shown again.
            App.googleMobileAdsConsentManager!!.consentInformation.reset()

            Utils.showDialog(this@SettingsActivity, resources.getString(R.string.please_wait))

            App.googleMobileAdsConsentManager!!.gatherConsent(
                this,
                object : GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener {
                    override fun consentGatheringComplete(error: FormError?) {
                        // Runs whether or not a form error occurred, so the wait dialog is always
                        // closed once gathering finishes.
                        Utils.dismissDialog()
                    }
                }
            )



            App.googleMobileAdsConsentManager!!.canRequestAds()

        }

        binding.llPrivacyPolicy.setSafeOnClickListener {
            Utils.openLink(
                "https://www.privacypolicycenter.com/view.php?v=R1FrQlJhem8vSTNSOERjb1hxbFFnQT09&n=Notes---Simple-Notepad",
                context = this@SettingsActivity
            )
        }

        // A switch toggles itself before its click listener runs, so isChecked here is the new
        // state. With permission already granted, turning it on sets both flags at once. Otherwise
        // the switch stays on while request code 100 is answered in onRequestPermissionsResult.
        // Turning it off changes no flags here; the dialogs decide.
        binding.swMoneData.setOnClickListener{
            if (binding.swMoneData.isChecked){


                if (Utils.locationPermission(this)){
                   Log.d("TAG", "initView:10 true")
                    PreferenceUtil.monedataEnabled = true
                    PreferenceUtil.monedataUserEnabled = true

                }else{

                    ActivityCompat.requestPermissions(
                        this, arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ), 100
                    )
                }
            }else{
                showLocationOptOutDialog()
            }
        }
    }





    /**
     * Sends a plain-text share built from the share_text template, the app name and the rate-us
     * URL. The intent is started through the given context.
     */
    fun shareApp(context: Context) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(
            Intent.EXTRA_TEXT, getString(
                R.string.share_text, resources
                    .getString(R.string.app_name),
                Constant.RATE_US_URL
            )
        )
        intent.type = "text/plain"
        context.startActivity(intent)
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        if (isHome) {
            val intent = Intent(this, MainActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("isOld", true)
            startActivity(intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Falls back to "Unknown" when the package info lookup throws, so the label reads "V.Unknown".
     */
    private fun getVersionName(): String {
        return try {
            packageManager.getPackageInfo(packageName, 0).versionName.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            "Unknown"
        }
    }



    /**
     * Registered as a field initializer so registration happens before the activity is started, as
     * the Activity Result API requires. The result code is ignored; only the permission state on
     * return matters. For example, if the user granted location in system settings, the switch and
     * both flags turn on and the accepted stat is sent.
     */
    var appSettingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (Utils.locationPermission(this)) {
                binding.swMoneData.isChecked = true
                Log.d("TAG", "initView:8 true")
                PreferenceUtil.monedataEnabled = true
                PreferenceUtil.monedataUserEnabled = true

                Calldorado.sendStat(this, StatConstants.OPTIN_PERMISSION_LOCATION_ACCEPTED_FIRST)
            } else {
                Calldorado.sendStat(this, StatConstants.OPTIN_PERMISSION_LOCATION_DENIED)
                Log.d("TAG", "initView:9 false")

                binding.swMoneData.isChecked = false
                PreferenceUtil.monedataEnabled = false
            }
        }




  /**
   * First step of opting out. The switch is already off from the click, so "keep it" turns it back
   * on and restores both flags. "Proceed" only moves on to the confirmation dialog.
   */
  private fun showLocationOptOutDialog() {
        val builder =
            AlertDialog.Builder(this@SettingsActivity, R.style.WideDialog)
        val dialogView: View = layoutInflater.inflate(R.layout.alert_label_editor, null)
        builder.setView(dialogView)
        val alertDialog: AlertDialog = builder.create()
        val tvTitleDlg = dialogView.findViewById<TextView>(R.id.tvTitleDlg)
      val tvSubTitleDlg = dialogView.findViewById<TextView>(R.id.tvSubTitleDlg)
        val keepIt = dialogView.findViewById<TextView>(R.id.delete)
        val proceed = dialogView.findViewById<TextView>(R.id.recycle)
        tvTitleDlg.text = getString(R.string.location_permission)

        tvSubTitleDlg.text = getString(R.string.location_subtitle)
        proceed.text = getString(R.string.proceed)
        keepIt.text = getString(R.string.keep_it)
        keepIt.setOnClickListener {
            Log.d("TAG", "initView:2 true")

            binding.swMoneData.isChecked = true
            PreferenceUtil.monedataEnabled = true

            PreferenceUtil.monedataUserEnabled = true
            alertDialog.dismiss()

        }
        proceed.setOnClickListener {
            showLocationOptOutConfirmDialog()
            alertDialog.dismiss()

        }
        // Closing the dialog with Back or an outside tap keeps the data on, as "keep it" does.
        alertDialog.setOnCancelListener { keepIt.performClick() }
        alertDialog.show()
    }

    /**
     * Second step, reusing the same layout and button IDs. "Proceed" clears both flags, and the
     * switch stays off from the original click. Cancelling behaves like "keep it".
     */
    private fun showLocationOptOutConfirmDialog() {
        val builder =
            AlertDialog.Builder(this@SettingsActivity, R.style.WideDialog)
        val dialogView: View = layoutInflater.inflate(R.layout.alert_label_editor, null)
        builder.setView(dialogView)
        val alertDialog: AlertDialog = builder.create()
        val tvTitleDlg = dialogView.findViewById<TextView>(R.id.tvTitleDlg)
        val tvSubTitleDlg = dialogView.findViewById<TextView>(R.id.tvSubTitleDlg)
        val keepIt = dialogView.findViewById<TextView>(R.id.delete)
        val proceed = dialogView.findViewById<TextView>(R.id.recycle)
        tvTitleDlg.text = getString(R.string.Are_you_sure_location)

        tvSubTitleDlg.text = getString(R.string.this_feature)
        proceed.text = getString(R.string.proceed)
        keepIt.text = getString(R.string.keep_it)
        keepIt.setOnClickListener {
            Log.d("TAG", "initView:3 true")

            binding.swMoneData.isChecked = true
            PreferenceUtil.monedataEnabled = true
            PreferenceUtil.monedataUserEnabled = true
            alertDialog.dismiss()

        }
        proceed.setOnClickListener {
            PreferenceUtil.monedataEnabled = false
            PreferenceUtil.monedataUserEnabled = false
            alertDialog.dismiss()

        }
        alertDialog.setOnCancelListener { keepIt.performClick() }
        alertDialog.show()
    }

    /**
     * Re-syncs the screen each time it returns. For example, if location was revoked in system
     * settings while the user was away, the switch turns off and monedataEnabled becomes false,
     * while monedataUserEnabled is left unchanged.
     */
    override fun onResume() {
        super.onResume()
        binding.tvSelectedLang.text = PreferenceManager.languageName!!
        binding.tvVersionName.text = "V.${getVersionName()}"
        if (Utils.locationPermission(this@SettingsActivity)&& PreferenceUtil.monedataEnabled) {
            PreferenceUtil.monedataEnabled = true
            Log.d("TAG", "initView:5 true")

            binding.swMoneData.isChecked = PreferenceUtil.monedataEnabled
        }else{
            Log.d("TAG", "initView:6 false")

            binding.swMoneData.isChecked = false
            PreferenceUtil.monedataEnabled = false
        }


    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 100 matches the request made from the switch in initView.
        if (requestCode == 100) {
            if (Utils.locationPermission(
                    this@SettingsActivity
                )
            ) {
                Log.d("TAG", "initView:4 true")

                binding.swMoneData.isChecked = true
                PreferenceUtil.monedataEnabled = true
                PreferenceUtil.monedataUserEnabled = true

                Calldorado.sendStat(this, StatConstants.OPTIN_PERMISSION_LOCATION_ACCEPTED_FIRST)
            } else {
                Calldorado.sendStat(this, StatConstants.OPTIN_PERMISSION_LOCATION_DENIED)
                // A denial paired with a false rationale flag usually means the system will not
                // prompt again. In that case only app settings can grant the permission, so the
                // settings dialog is offered.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)){
                    PreferenceUtil.monedataEnabled = false
                    Log.d("TAG", "initView:5 false")

                    showSettingsDialog(this)
                }
                Log.d("TAG", "initView:7 false")

                // On any denial the switch and the flag end up off, whether or not the settings
                // dialog was shown.
                binding.swMoneData.isChecked = false
                PreferenceUtil.monedataEnabled = false
            }
        }

    }

    /**
     * Offers a route to the app's system details page for this package.
     */
    fun showSettingsDialog(context: Activity) {
        val builder = AlertDialog.Builder(context, R.style.WideDialog)
        builder.setTitle("Need Permissions")
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.")
        builder.setPositiveButton("GOTO SETTINGS") { dialog, which ->
            dialog.cancel()
            // Records the user's intent before leaving the app. The launch goes through
            // appSettingsLauncher, so the permission is checked again when the user returns.
            // Cancel leaves the switch off.
            PreferenceUtil.monedataUserEnabled = true
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", context.packageName, null)
            intent.data = uri
            appSettingsLauncher.launch(intent)
        }
        builder.setNegativeButton("Cancel") { dialog, which ->
            dialog.cancel()
        }
        builder.show()
    }
}
