/*
 * Shows a full-width confirmation dialog whose title, message and two button labels come from the
 * constructor. onCreate builds the layout and mirrors it right-to-left when the saved language
 * code is "ar". The negative button only closes the dialog, while the positive button first calls
 * the OnSelect listener and then closes. Callers construct the dialog, call setOnSelectListener,
 * then show it.
 */
package daily.notes.notepad.todolist.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import daily.notes.notepad.todolist.R
import daily.notes.notepad.todolist.databinding.ConformationDialogBinding
import daily.notes.notepad.todolist.utils.PreferenceManager

class ConformationDialog(
    var activity: Activity,
    var dialogTitle: String,
    var dialogSubTitle: String,
    var negativeButton: String,
    var positiveButton: String
) : Dialog(activity, R.style.full_screen_dialog) {
    lateinit var binding: ConformationDialogBinding
    lateinit var onSelect: OnSelect

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to run before setContentView below, because Android rejects window feature
        // requests once content has been set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Width fills the screen and height wraps the content, overriding the size that the dialog
        // style gives.
        window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding = ConformationDialogBinding.inflate(layoutInflater)
        binding.root.layoutDirection  = if (PreferenceManager.languageCode == "ar") View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        setContentView(binding.root)

        binding.tvDialogTital.text = dialogTitle
        binding.tvDialogSubTital.text = dialogSubTitle
        binding.tvNegative.text = negativeButton
        binding.tvPositive.text = positiveButton

        binding.tvNegative.setOnClickListener {
            dismiss()
        }

        binding.tvPositive.setOnClickListener {
            // setOnSelectListener must have been called before this tap, or reading the lateinit
            // onSelect throws.
            this.onSelect.onPositiviButtonClick()
            dismiss()
        }
    }

    interface OnSelect {
        fun onPositiviButtonClick()
    }

    /**
     * Only the positive button uses this listener; a later call replaces the earlier one.
     */
    fun setOnSelectListener(onSelect: OnSelect) {
        this.onSelect = onSelect
    }
}
