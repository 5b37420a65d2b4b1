/*
 * Shows a fixed, full-width dialog from its inflated layout, mirrored right-to-left when the saved
 * language code is "ar", with one OK button that only closes it and returns nothing to the caller.
 */
package daily.notes.notepad.todolist.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import daily.notes.notepad.todolist.R
import daily.notes.notepad.todolist.databinding.PrivacyDialogBinding
import daily.notes.notepad.todolist.utils.PreferenceManager

class PrivacyDialog(
    var activity: Activity,
) : Dialog(activity, R.style.full_screen_dialog) {
    lateinit var binding: PrivacyDialogBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding = PrivacyDialogBinding.inflate(layoutInflater)
        // Direction is set on the root before setContentView, so the whole inflated layout is
        // mirrored for Arabic.
        binding.root.layoutDirection  = if (PreferenceManager.languageCode == "ar") View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        setContentView(binding.root)

        binding.tvOk.setOnClickListener { dismiss() }
    }
}
