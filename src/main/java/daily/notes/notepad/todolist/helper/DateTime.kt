/*
 * Formats millisecond timestamps in the default locale: a dd/MM/yyyy date, and a time in the
 * device's 12- or 24-hour style; each call makes its own formatter.
 */
package daily.notes.notepad.todolist.helper

import android.content.Context
import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

fun Date(time: Long): String = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(time)

/**
 * Follows the device clock setting, e.g. "14:05" versus "02:05 PM".
 */
fun Time(context: Context, time: Long): String = SimpleDateFormat(
    if (DateFormat.is24HourFormat(context)) "HH:mm" else "hh:mm a", Locale.getDefault()
).format(time)
