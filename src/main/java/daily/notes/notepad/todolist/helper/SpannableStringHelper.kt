package daily.notes.notepad.todolist.helper

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.annotation.ColorInt

/**
 * Styles are applied per occurrence, so one substring appearing twice gets two sets of spans.
 */
object SpannableStringHelper {

    /**
     * Updates specified substrings in a full string with a style.
     *
     * @param context The Android context.
     * @param fullText The complete text that contains all relevant substrings.
     * @param substrings A list of substrings that should be styled.
     * @param textColor The text color of the substring (default is none).
     * @param backgroundColor The background color of the substring (default is none).
     * @param isBold Whether the substring should be bold (default is false).
     * @param isUnderlined Whether the substring should be underlined (default is false).
     * @return A [SpannableString] with the updated substring styles.
     */
    fun applyStyles(
        context: Context,
        fullText: String,
        substrings: List<String>,
        @ColorInt textColor: Int? = null,
        @ColorInt backgroundColor: Int? = null,
        isBold: Boolean = false,
        isUnderlined: Boolean = false
    ): SpannableString {
        val spannableString = SpannableString(fullText)

        // Matching is case-sensitive. Substrings that overlap each other each receive their own
        // spans, and the styles stack.
        for (substring in substrings) {
            var currentIndex = fullText.indexOf(substring)
            while (currentIndex != -1) {
                // Example: "Read the Terms and the Privacy" with "the" gives the ranges 5..8 and
                // 19..22.
                val endIndex = currentIndex + substring.length

                // Apply foreground color if specified
                textColor?.let {
                    // A new span object is created for each range. Setting the same span instance
                    // again would move it, not add a second range.
                    spannableString.setSpan(
                        ForegroundColorSpan(it),
                        currentIndex,
                        endIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // Apply background color if specified
                backgroundColor?.let {
                    spannableString.setSpan(
                        BackgroundColorSpan(it),
                        currentIndex,
                        endIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // Apply bold style if isBold is true
                if (isBold) {
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        currentIndex,
                        endIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // Apply underline style if isUnderlined is true
                if (isUnderlined) {
                    spannableString.setSpan(
                        UnderlineSpan(),
                        currentIndex,
                        endIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                // Move to the next occurrence
                currentIndex = fullText.indexOf(substring, endIndex)
            }
        }

        return spannableString
    }
}
