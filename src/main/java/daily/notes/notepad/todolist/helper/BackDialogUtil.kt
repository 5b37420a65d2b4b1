package daily.notes.notepad.todolist.helper

import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import daily.notes.notepad.todolist.R
import daily.notes.notepad.todolist.databinding.DlgBackOverlayPrivacyBinding
import daily.notes.notepad.todolist.databinding.DlgGotoSettingBinding
import daily.notes.notepad.todolist.utils.Utils

/**
 * Shared dialogs: a blocking message with one OK button, and a bottom sheet that walks the user to
 * the app's permission settings.
 */
object BackDialogUtil {

    // Function to show the message dialog
    fun showMessageDialog(
        context: Context,
        message: SpannableString,
        onOkClick: (() -> Unit)? = null
    ) {
        // Inflate the dialog layout using View Binding
        val binding = DlgBackOverlayPrivacyBinding.inflate(LayoutInflater.from(context))

        // Set the message text using SpannableString
        binding.tvMessage.text = message

        // Build the dialog
        val alertDialog = MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialog)
            .setView(binding.root) // Set the inflated layout as the dialog's view
            .setCancelable(false) // Dialog is not cancelable
            .setPositiveButton(context.resources.getString(R.string.ok)) { dialog, _ ->
                dialog.cancel() // Dismiss the dialog on positive button click
                // Runs after the dialog is closed. Because the dialog is not cancelable, the OK
                // button is the only way out, so the callback fires on every exit.
                onOkClick?.invoke() // Invoke the callback if provided
            }
            .create()

        // Show the dialog
        alertDialog.show()
    }

    /**
     * onOkClick runs only from the "Go to Settings" button. It runs after the sheet is dismissed,
     * so the caller can open another screen without the sheet still showing.
     */
    fun showSettingsDialog(
        context: Context,
        onOkClick: (() -> Unit)? = null
    ) {
        // Inflate the dialog layout using View Binding
        val binding = DlgGotoSettingBinding.inflate(LayoutInflater.from(context))

        // Create the BottomSheetDialog with the correct theme
        val bottomSheetDialog = BottomSheetDialog(context, R.style.MaterialBottomSheetDialog)
        bottomSheetDialog.setContentView(binding.root)

        // Handle the onClick event for the "Go to Settings" button
        Utils.setSafeOnClickListener(binding.tvGotoSetting, action = {
            bottomSheetDialog.dismiss() // Dismiss the dialog on button click
            onOkClick?.invoke() // Invoke the callback if provided
        })

        // Dynamically set the text for the steps
        // Each step string is a format template, and the inserted word is bolded wherever it
        // appears in the result.
        binding.tvStep1.text = BoldSpanUtil.getFormattedMultiBoldSpannable(
            baseString = context.resources.getString(R.string.open),
            dynamicTexts = listOf(context.resources.getString(R.string.settings))
        )

        binding.tvStep2.text = BoldSpanUtil.getFormattedMultiBoldSpannable(
            baseString = context.resources.getString(R.string.tap),
            dynamicTexts = listOf(context.resources.getString(R.string.permissions))
        )

        // Steps 3 and 4 also colour the inserted word. Steps 1 and 2 stay bold only.
        binding.tvStep3.text = BoldSpanUtil.getFormattedMultiBoldSpannable(
            baseString = context.resources.getString(R.string.find),
            dynamicTexts = listOf(context.resources.getString(R.string.phone)),
            color = context.resources.getColor(R.color.solide_blue)
        )

        binding.tvStep4.text = BoldSpanUtil.getFormattedMultiBoldSpannable(
            baseString = context.resources.getString(R.string.choose),
            dynamicTexts = listOf(context.resources.getString(R.string.allow)),
            color = context.resources.getColor(R.color.solide_blue)
        )

        // Show the bottom sheet dialog
        bottomSheetDialog.show()
    }
}
