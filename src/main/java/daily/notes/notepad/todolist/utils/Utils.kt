/*
 * Gathers app-wide helpers on one companion object: SafeClickListener wrappers, keyboard,
 * permission and day checks, link and feedback-mail intents, locale setup, a blocking wait dialog,
 * a consent-country test and PDF sharing of a note. The only mutable state is the dialog field,
 * passed between showDialog and dismissDialog so one such dialog is tracked at a time. PDFShare
 * lays a note's lines out on A4 pages, writes them to a cache file and sends a content URI to
 * whichever app takes ACTION_SEND.
 */
package daily.notes.notepad.todolist.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import android.text.format.DateUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import daily.notes.notepad.todolist.App
import daily.notes.notepad.todolist.R
import daily.notes.notepad.todolist.database.entity.SimpleNotesEntity
import java.io.File
import java.util.Locale

class Utils {
    companion object {
        /**
         * The one "please wait" dialog; showDialog replaces it and dismissDialog closes it.
         */
        private var dialog: AlertDialog? = null

        /**
         * Countries where ads wait for consent: the EEA, the United Kingdom and Switzerland.
         */
        private val CONSENT_COUNTRIES = setOf(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE",
            "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE",
            "IS", "LI", "NO", "GB", "CH"
        )

        /**
         * Both overloads take a View and a function, so on the JVM they would share one signature;
         * this name keeps the plain one apart from the extension.
         */
        @JvmName("setSafeOnClickListenerOn")
        fun setSafeOnClickListener(view: View, action: (View) -> Unit) {
            view.setOnClickListener(SafeClickListener(onSafeCLick = action))
        }

        fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
            setOnClickListener(SafeClickListener(onSafeCLick = onSafeClick))
        }

        fun isSameDay(time: Long): Boolean = DateUtils.isToday(time)

        fun isTodayDay(time: Long): Boolean = isSameDay(time)

        /**
         * Null insets, as before the decor view is attached, count as closed.
         */
        fun isKeyboardOpen(activity: Activity): Boolean =
            ViewCompat.getRootWindowInsets(activity.window.decorView)
                ?.isVisible(WindowInsetsCompat.Type.ime()) == true

        fun hideSoftKeyboard(activity: Activity) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
        }

        /**
         * Notification permission; before API 33 it is granted with the install.
         */
        fun checkPermission(context: Context): Boolean =
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(
                context, Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED

        fun locationPermission(context: Context): Boolean = ContextCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        fun openLink(url: String, context: Context) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }

        fun feedback(context: Context) {
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Constant.FEEDBACK_EMAIL))
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(Constant.FEEDBACK_EMAIL))
            intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name))
            context.startActivity(intent)
        }

        /**
         * Makes the saved language the default for the screens opened from here on.
         */
        fun setAppLocale(activity: Activity) {
            LocaleHelper.setLocale(activity, PreferenceManager.languageCode)
        }

        fun showDialog(context: Context, message: String) {
            dismissDialog()
            // Any earlier dialog is closed first; setCancelable(false) means only dismissDialog,
            // not the back key or an outside touch, closes this one.
            dialog = AlertDialog.Builder(context).setMessage(message).setCancelable(false).show()
        }

        fun dismissDialog() {
            dialog?.dismiss()
            dialog = null
        }

        /**
         * The country comes from the network, else the SIM, else the device's region setting.
         */
        fun checkCountry(): Boolean {
            val tm = App.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // ifEmpty falls through each source in turn, and orEmpty turns a null into an empty
            // string so the chain carries on.
            val country = tm.networkCountryIso.orEmpty().ifEmpty { tm.simCountryIso.orEmpty() }
                .ifEmpty { Resources.getSystem().configuration.locales[0].country }
            // Locale.ROOT keeps the upper-casing free of locale rules, so "gb" becomes "GB"
            // whatever the device language; an empty country matches nothing and gives false.
            return country.uppercase(Locale.ROOT) in CONSENT_COUNTRIES
        }

        /**
         * Writes the title, then the text or the checklist items with their ticks, to A4 pages
         * and offers the file to other apps.
         */
        fun PDFShare(activity: Activity, entity: SimpleNotesEntity) {
            // The title and a blank line come first, so lines is never empty and the loop always
            // starts at least one page.
            val lines = mutableListOf(entity.notesTitle, "")
            entity.notesDesctipions?.let { lines.addAll(it.split("\n")) }
            entity.checkList?.forEach { lines.add((if (it.check) "[x] " else "[ ] ") + it.text) }
            val paint = Paint().apply { textSize = 14f }
            val document = PdfDocument()
            var pageNumber = 0
            var page: PdfDocument.Page? = null
            var y = 0f
            for (line in lines) {
                var rest = line
                do {
                    // Pages are 595 by 842 points (A4) with 40-point margins; a new page starts
                    // before the first line and whenever the baseline passes 802, and the first
                    // baseline is 40 plus the 14-point text size, 54.
                    if (page == null || y > 842 - 40) {
                        page?.let { document.finishPage(it) }
                        page = document.startPage(PdfDocument.PageInfo.Builder(595, 842, ++pageNumber).create())
                        y = 40f + paint.textSize
                    }
                    // A long line wraps after its last space that fits; a word wider than the
                    // page is cut where the width ends.
                    var end = maxOf(1, paint.breakText(rest, true, 595 - 80f, null))
                    // breakText counts the characters that fit in 515 points, at least one so the
                    // loop always advances; if that cuts the line, the end moves just past the
                    // last space at or before the cut, so for "hello world" with 8 fitting, the
                    // space at 5 gives end 6, "hello " is drawn and "world" remains.
                    if (end < rest.length && rest.lastIndexOf(' ', end) > 0) end = rest.lastIndexOf(' ', end) + 1
                    page!!.canvas.drawText(rest, 0, minOf(end, rest.length), 40f, y, paint)
                    rest = rest.drop(end)
                    y += paint.fontSpacing
                } while (rest.isNotEmpty())
            }
            // The do-while runs once even for an empty line, so page is set by now; the last page
            // is finished here.
            document.finishPage(page!!)
            val file = File(activity.cacheDir, "note.pdf")
            file.outputStream().use { document.writeTo(it) }
            document.close()
            // The authority must match a FileProvider declared with it, and cacheDir must be among
            // its shared paths, or getUriForFile throws.
            val uri = FileProvider.getUriForFile(activity, "daily.notes.notepad.todolist.provider", file)
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "application/pdf"
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            activity.startActivity(intent)
        }
    }
}
