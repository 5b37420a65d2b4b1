package daily.notes.notepad.todolist.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.view.View
import daily.notes.notepad.todolist.R
import daily.notes.notepad.todolist.databinding.ActivitySplashBinding
import daily.notes.notepad.todolist.dialog.PrivacyDialog
import daily.notes.notepad.todolist.helper.BackDialogUtil
import daily.notes.notepad.todolist.utils.PreferenceManager
import daily.notes.notepad.todolist.utils.Utils

/**
 * The launcher screen. Get started opens the first onboarding step still needed, in the order
 * overlay permission, location permission, language, and otherwise the notes list.
 */
class SplashActivity : BaseActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivitySplashBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.root.layoutDirection =
            if (PreferenceManager.languageCode == "ar") View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        setContentView(binding.root)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            bind15StatusNavigation(this, binding.main, binding.llStratingScreen)
        }

        Utils.setSafeOnClickListener(binding.tvGetStarted) {
            val next = when {
                !Settings.canDrawOverlays(this) -> OverlayActivity::class.java
                !Utils.locationPermission(this) -> LocationActivity::class.java
                !PreferenceManager.languageIsFirstTime -> LanguageActivity::class.java
                else -> MainActivity::class.java
            }
            startActivity(Intent(this, next))
            finish()
        }
        Utils.setSafeOnClickListener(binding.tvPP) { PrivacyDialog(this).show() }
    }

    /**
     * super is not called, so back only shows the message and the screen stays.
     */
    override fun onBackPressed() {
        BackDialogUtil.showMessageDialog(this, SpannableString(getString(R.string.splashBack))) {}
    }
}
