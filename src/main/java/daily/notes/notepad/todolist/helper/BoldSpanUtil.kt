/*
 * Fills a format template with the given texts and returns a SpannableString where every
 * occurrence of each inserted text is bolded, and also colored when a color is passed. Matches are
 * found by searching the finished string, so the same word already present in the template gets
 * styled too.
 */
package daily.notes.notepad.todolist.helper

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

object BoldSpanUtil {
    fun getFormattedMultiBoldSpannable(
        baseString: String,
        dynamicTexts: List<String>,
        color: Int? = null
    ): SpannableString {
        // Replace placeholders with dynamic texts
        val fullText = String.format(baseString, *dynamicTexts.toTypedArray())

        // Create a SpannableString with the modified base text
        val spannableString = SpannableString(fullText)

        // Apply StyleSpan(BOLD) to each dynamic text
        dynamicTexts.forEach { dynamicText ->
            var startIndex = fullText.indexOf(dynamicText)

            // For example, template "Open %s" with "Settings" gives "Open Settings": the match
            // spans 5 to 13, and the next search from 13 returns -1, ending the loop.
            while (startIndex != -1) {
                val endIndex = startIndex + dynamicText.length

                // Apply bold style
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                if (color != null) {
                    spannableString.setSpan(
                        ForegroundColorSpan(color),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                startIndex = fullText.indexOf(dynamicText, endIndex)
            }
        }

        return spannableString
    }
}
