/*
 * Runs the location permission step of onboarding and then routes to either the language screen or
 * the main screen. The continue button checks ACCESS_FINE_LOCATION: if it is already granted it
 * sends the accepted stat and moves on, otherwise it launches the permission request, whose
 * callback records the outcome in PreferenceUtil flags and a stat before moving on. The not-now
 * button skips straight to nextActivity. Every path ends in nextActivity, which clears the task
 * and finishes this screen.
 */
package daily.notes.notepad.todolist.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import com.calldorado.Calldorado
import com.mail.inbox.allemailaccess.utils.PreferenceUtil
import daily.notes.notepad.todolist.databinding.ActivityLocationBinding
import daily.notes.notepad.todolist.utils.PreferenceManager
import daily.notes.notepad.todolist.utils.StatConstants
import daily.notes.notepad.todolist.utils.Utils

class LocationActivity : BaseActivity() {
    /**
     * Inflated on first access in onCreate; NONE skips synchronization, and the binding is only
     * read from onCreate here.
     */
    private val binding: ActivityLocationBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityLocationBinding.inflate(
            layoutInflater
        )
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before setContentView, so the Arabic language code flips the whole layout to
        // right-to-left and any other code gives left-to-right.
        binding.root.layoutDirection =
            if (PreferenceManager.languageCode == "ar") View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        setContentView(binding.root)

        Utils.setSafeOnClickListener(binding.tvLocationContinue) { checkLocationPermission() }

        Utils.setSafeOnClickListener(binding.tvNotNow) { nextActivity() }
    }

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the result
     * API requires; checkLocationPermission launches it to show the system dialog, and this
     * callback receives the user's choice.
     */
    private val locationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            ActivityResultCallback<Boolean> { isGranted: Boolean ->
                if (isGranted) {
                    PreferenceUtil.monedataEnabled = true
                    PreferenceUtil.monedataUserEnabled = true
                    Calldorado.sendStat(
                        this@LocationActivity,
                        StatConstants.OPTIN_PERMISSION_LOCATION_ACCEPTED_FIRST
                    )
                    Log.d("akslogevent", Manifest.permission.ACCESS_FINE_LOCATION + "true")
                } else {
                    Calldorado.sendStat(
                        this@LocationActivity,
                        StatConstants.OPTIN_PERMISSION_LOCATION_DENIED
                    )
                    Log.d("akslogevent", Manifest.permission.ACCESS_FINE_LOCATION + "else")
                    // On denial the count is set to 1 and both flags are cleared, the reverse of
                    // the grant branch, which sets both flags to true.
                    PreferenceUtil.locationcount = 1
                    PreferenceUtil.monedataEnabled = false
                    PreferenceUtil.monedataUserEnabled = false
                }
                // Runs for both outcomes, so a refusal does not keep the user on this screen.
                nextActivity()
            })

    private fun checkLocationPermission() {
        // An already-granted permission skips the dialog and is reported with the same accepted
        // stat as a fresh grant.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            Log.d(
                "akslogevent",
                Manifest.permission.ACCESS_FINE_LOCATION + "PERMISSION_GRANTED"
            )
            Calldorado.sendStat(
                this,
                StatConstants.OPTIN_PERMISSION_LOCATION_ACCEPTED_FIRST
            )
            nextActivity()
        } else {
            locationPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    private fun nextActivity() {
        // The language screen is shown while languageIsFirstTime is false; the extras tell it
        // that it was opened from here and not from home.
        if (!PreferenceManager.languageIsFirstTime) {
            val intent = Intent(this, LanguageActivity::class.java)
            intent.putExtra("isLocationScreen", true)
            intent.putExtra("isHome", false)
            // NEW_TASK with CLEAR_TASK makes the target the only activity in a fresh task, so back
            // does not return to onboarding.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        } else {
            val mainIntent = Intent(this, MainActivity::class.java)
            mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(mainIntent)
        }
        finish()
    }
}
