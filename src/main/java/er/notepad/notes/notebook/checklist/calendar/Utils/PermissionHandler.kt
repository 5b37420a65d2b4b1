/*
 * Checks and requests notification, phone and overlay permissions, and opens the app's settings
 * page, all through one lazily created shared instance. Requests go through Dexter, whose report
 * is turned into calls on the three OnListener callbacks. Checks run
 * ContextCompat.checkSelfPermission over a list and stop at the first permission that is missing.
 * Permission lists are rebuilt on every call from the SDK level, so the same check can cover two
 * to four permissions.
 */
package er.notepad.notes.notebook.checklist.calendar.Utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.core.content.ContextCompat
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

class PermissionHandler() {
    private val TAG = "PermissionHandler"

    companion object {
        /**
         * The unlocked check skips the lock once an instance exists. The second check inside the
         * lock stops two threads that both saw null from each creating one. sInstance is only ever
         * assigned a new instance, so the result is non-null despite the nullable type.
         */
        fun getInstance(): PermissionHandler? {
            if (sInstance == null) {
                synchronized(PermissionHandler::class.java) {
                    if (sInstance == null) {
                        sInstance = PermissionHandler()
                    }
                }
            }
            return sInstance
        }

        private var sInstance: PermissionHandler? = null
        /**
         * Passed as the request code when openSettings launches the settings screen, so the
         * activity's result callback can match it.
         */
        const val REQ_PERMISSION_CODE = 1024
        const val REQ_OVERLAY_PERMISSION = 1025

    }

    /**
     * Asks for POST_NOTIFICATIONS alone at any SDK level. The two checks are independent, so a
     * permanent denial fires onPermissionDenied and then onOpenSettings, while full grant fires
     * only onPermissionGranted.
     */
    fun requestPermissions(context: Context?, listener: OnListener?) {
        val permissions: MutableList<String> = ArrayList<String>()
        permissions.add(Manifest.permission.POST_NOTIFICATIONS)

        Dexter.withContext(context)
            .withPermissions(permissions)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        listener?.onPermissionGranted()
                    } else listener?.onPermissionDenied()

                    // check for permanent denial of any permission
                    if (report.isAnyPermissionPermanentlyDenied) {
                        listener?.onOpenSettings()
                    }
                }
                override fun onPermissionRationaleShouldBeShown(
                    list: List<PermissionRequest?>,
                    permissionToken: PermissionToken
                ) {
                    // Goes straight on to the system dialog without showing a rationale first.
                    permissionToken.continuePermissionRequest()
                }
            }).withErrorListener{Log.i(TAG,"onError: ")}
            .check()
    }

    /**
     * Targets this app's details page through a package URI, where the user can change permissions
     * by hand.
     */
    fun openSettings(activity: Activity) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        activity.startActivityForResult(intent, REQ_PERMISSION_CODE)
    }

    /**
     * An empty array returns true; for example [GRANTED, DENIED] returns false at the second
     * entry.
     */
    fun verifyPermissions(grantResults: IntArray): Boolean {
        // Verify that each required permission has been granted, otherwise return false.
        for (result in grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * Uses permissionArray; a null context or entry throws through the !! operator.
     */
    fun hasPermission(context: Context?): Boolean {
        val permArray = permissionArray
        for (perm in permArray) {
            if (ContextCompat.checkSelfPermission(
                    context!!,
                    perm!!
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    fun hasPermission(context: Context?, permissions: ArrayList<String?>): Boolean {
        for (perm in permissions) {
            if (ContextCompat.checkSelfPermission(
                    context!!,
                    perm!!
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    /**
     * Logs each permission's state up to the first missing one, then returns false without
     * checking the rest.
     */
    fun hasPermission(context: Context?, permissions: Array<String?>): Boolean {
        for (perm in permissions) {
            if (ContextCompat.checkSelfPermission(
                    context!!,
                    perm!!
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                Log.e(TAG, "false $perm")
                return false
            } else Log.e(TAG, "true $perm")
        }
        return true
    }

    fun hasPermission(context: Context?, permission: String): Boolean {
        if (ContextCompat.checkSelfPermission(
                context!!,
                permission
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }
        return true
    }


    fun hasOverlayPermission(context: Context?): Boolean {
        return Settings.canDrawOverlays(context)
    }

    /**
     * Rebuilt on every read: READ_PHONE_STATE and CALL_PHONE, plus ANSWER_PHONE_CALLS from Android
     * O on, which gives two or three entries.
     */
    val permissionArray: Array<String?>
        get() {
            val permissions: ArrayList<String> = ArrayList<String>()
            permissions.add(Manifest.permission.READ_PHONE_STATE)
            permissions.add(Manifest.permission.CALL_PHONE)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                permissions.add(Manifest.permission.ANSWER_PHONE_CALLS)
            }
            val array: Array<String?> = arrayOfNulls<String>(permissions.size)
            permissions.toArray(array)
            return array
        }

    /**
     * Same phone permissions as permissionArray, with POST_NOTIFICATIONS placed first from Android
     * 13 on; for example API 34 yields four entries and API 25 yields two.
     */
    fun getCallPermissionArray(): Array<String?> {
        val permissionsForDialer: ArrayList<String> = ArrayList()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionsForDialer.add(Manifest.permission.POST_NOTIFICATIONS)
        }

        permissionsForDialer.add(Manifest.permission.READ_PHONE_STATE)
        permissionsForDialer.add(Manifest.permission.CALL_PHONE)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            permissionsForDialer.add(Manifest.permission.ANSWER_PHONE_CALLS)
        }
        val array: Array<String?> = arrayOfNulls<String>(permissionsForDialer.size)
        permissionsForDialer.toArray(array)
        return array
    }

    /**
     * True only when every call permission and overlay access are granted; the overlay check is
     * skipped if the first already fails.
     */
    fun hasCalldoradoRequiredPermission(context: Context?): Boolean {
        return hasCallPermission(context) && hasOverlayPermission(context)
    }

    fun hasCallPermission(context: Context?): Boolean {
        return hasPermission(context, getCallPermissionArray())
    }

    fun hasReadCalendarPermission(context: Context?): Boolean {
        return hasPermission(context, Manifest.permission.READ_CALENDAR)
    }

    fun hasNotificationPermission(context: Context?): Boolean {
        return hasPermission(context, Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Evaluated left to right, stopping at the first group that is not fully granted.
     */
    fun hasAllPermission(context: Context?): Boolean {
        return hasCalldoradoRequiredPermission(context) && hasCallPermission(context) && hasNotificationPermission(
            context
        )
    }

    /**
     * Returns false as soon as any entry of permissionArray should show a rationale. An exception
     * for a single permission is swallowed and the loop moves on, so true means no entry asked for
     * a rationale.
     */
    fun checkNeverAskAgain(context: Activity): Boolean {
        val permArray = permissionArray
        for (perm in permArray) {
            try {
                if (context.shouldShowRequestPermissionRationale(perm!!)) {
                    return false
                }
            } catch (e: Exception) {}
        }
        return true
    }


    interface OnListener {
        fun onPermissionGranted()
        fun onPermissionDenied()
        fun onOpenSettings()
    }

    /**
     * Exactly one callback fires per report, and permanent denial is checked first, so a report
     * with one permanent denial and other grants goes to onOpenSettings. Dexter errors also route
     * to onOpenSettings, and onSameThread delivers the callbacks on the calling thread.
     */
    fun requestMultiplePermissions(
        context: Context?, permissionList: Collection<String>?,
        listener: OnListener
    ) {
        Dexter.withContext(context)
            .withPermissions(
                permissionList
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // Check if any permission is permanently denied

                    if (report.isAnyPermissionPermanentlyDenied()) {
                        // Handle the case where any permission is permanently denied

                        Log.e(TAG, "isAnyPermissionPermanentlyDenied")

                        listener.onOpenSettings()
                    } else if (report.areAllPermissionsGranted()) {
                        // All permissions are granted

                        Log.e(TAG, "areAllPermissionsGranted")
                        listener.onPermissionGranted()
                    } else {
                        // At least one permission is denied (but not permanently)

                        Log.e(TAG, "else onPermissionDenied")
                        listener.onPermissionDenied()

                    }

                }

                override fun onPermissionRationaleShouldBeShown(
                    list: List<PermissionRequest?>,
                    permissionToken: PermissionToken
                ) {

                    Log.e(TAG, "continuePermissionRequest")
                    permissionToken.continuePermissionRequest()
                }
            })
            .withErrorListener {
                listener.onOpenSettings()
                Log.e(TAG, "withErrorListener $it")
            }
            .onSameThread()
            .check()
    }

}
