/*
 * Limits how often a permission prompt appears, counted per calendar day. A private preferences
 * file holds a granted flag, the date last handled and a daily counter. shouldShowDialog decides
 * from these values, while updateDialogShown and setPermissionGranted record events; once
 * permission is granted, the prompt is suppressed for good. The first check on a new day only
 * stamps today with a count of 0 and returns false. A prompt can appear only after
 * updateDialogShown raises the counter to a value listed in SHOW_TIMES.
 */
package daily.notes.notepad.todolist.utils

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object LocationPermissionScreenManager {

    private const val TAG = "LocationPermission"
    private const val PREF_NAME = "permission_prefs"
    private const val KEY_PERMISSION_GRANTED = "permission_granted"
    private const val KEY_LAST_SHOWN_DATE = "last_shown_date"
    private const val KEY_DIALOG_COUNT = "dialog_count"
    /**
     * Counter values at which the prompt is shown. With only 1 listed, the dialog shows only while
     * today's count is exactly 1.
     */
    private val SHOW_TIMES = listOf(1)


    fun shouldShowDialog(context: Context): Boolean {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

        // If permission already granted, never show dialog
        if (prefs.getBoolean(KEY_PERMISSION_GRANTED, false)) {
            Log.d(TAG, "Permission already granted, dialog will NOT be shown.")
            return false
        }

        val lastShownDate = prefs.getString(KEY_LAST_SHOWN_DATE, null)
        val today = getCurrentDate()

        // Example: last date was yesterday, so this resets to today with count 0 and returns
        // false. A call to updateDialogShown makes the count 1, so the next check returns true.
        // After another update the count is 2, and the check returns false.
        return if (lastShownDate == today) {
            val dialogCount = prefs.getInt(KEY_DIALOG_COUNT, 0)
           val shouldShow =  SHOW_TIMES.contains(dialogCount)
            Log.d(TAG, "Today's count: $dialogCount, Should Show Dialog: $shouldShow SHOW_TIMES=${SHOW_TIMES.size}")
            shouldShow

        } else {
            Log.d(TAG, "New day detected. Resetting dialog count.")
            resetDialogCount(context)
            false
        }
    }

    fun updateDialogShown(context: Context) {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        val today = getCurrentDate()
        var dialogCount = prefs.getInt(KEY_DIALOG_COUNT, 0)

        dialogCount++ // Increment count

        if (prefs.getString(KEY_LAST_SHOWN_DATE, null) == today) {
            editor.putInt(KEY_DIALOG_COUNT, dialogCount)
            Log.d(TAG, "Dialog shown. Updated count: $dialogCount for date: $today")
        } else {
            editor.putString(KEY_LAST_SHOWN_DATE, today)
            editor.putInt(KEY_DIALOG_COUNT, 1)
            Log.d(TAG, "New day: Resetting count to 1 for date: $today")
        }

        editor.apply()
    }

    fun setPermissionGranted(context: Context) {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        prefs.edit().putBoolean(KEY_PERMISSION_GRANTED, true).apply()
        Log.d(TAG, "Permission granted! Dialog will never be shown again.")
    }

    private fun resetDialogCount(context: Context) {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putInt(KEY_DIALOG_COUNT, 0)
        editor.putString(KEY_LAST_SHOWN_DATE, getCurrentDate())
        editor.apply()
        Log.d(TAG, "Dialog count reset at midnight.")
    }

    private fun getCurrentDate(): String {
        // The day boundary follows the device clock and time zone, and dates are compared as plain
        // yyyy-MM-dd strings.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(Date())
    }
}
