/*
 * Lets the user choose a sort key (title or date) and a direction, both read from and written to
 * PreferenceManager. onCreate checks the radio buttons to match the saved sortByTital and
 * ascendingOrder flags and labels the direction rows to fit the key. Every row and radio button
 * only changes on-screen state, so nothing is saved until Apply writes both flags and then calls
 * the OnSelect listener; Cancel discards the choice. setOnSelectListener must be called before
 * Apply is tapped.
 */
package daily.notes.notepad.todolist.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import daily.notes.notepad.todolist.R
import daily.notes.notepad.todolist.databinding.SortingDialogBinding
import daily.notes.notepad.todolist.utils.PreferenceManager

class SortingDialog(
    var activity: Activity,
) : Dialog(activity, R.style.full_screen_dialog) {
    lateinit var binding: SortingDialogBinding
    lateinit var onSelect: OnSelect
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding = SortingDialogBinding.inflate(layoutInflater)
        binding.root.layoutDirection  = if (PreferenceManager.languageCode == "ar") View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        setContentView(binding.root)

        // For example, sortByTital true labels the direction rows A-to-Z and Z-to-A, while false
        // labels them old-to-new and new-to-old, so the same ascending flag reads differently for
        // each key.
        if (PreferenceManager.sortByTital){
            binding.rbTitle.isChecked = true
            binding.rbDate.isChecked = false
            binding.tvAscending.text = context.resources.getString(R.string.from_a_to_z)
            binding.tvDescending.text = context.resources.getString(R.string.from_z_to_a)
        } else {
            binding.rbTitle.isChecked = false
            binding.rbDate.isChecked = true
            binding.tvAscending.text = context.resources.getString(R.string.from_old_to_new)
            binding.tvDescending.text = context.resources.getString(R.string.from_new_to_old)
        }

        if (PreferenceManager.ascendingOrder){
            binding.rbAscending.isChecked = true
            binding.rbDescending.isChecked = false
        } else {
            binding.rbAscending.isChecked = false
            binding.rbDescending.isChecked = true
        }

        // Tapping anywhere on a row forwards to its radio button via performClick, so a row and
        // its button share the one handler below.
        binding.llDate.setOnClickListener {
            binding.rbDate.performClick()
        }
        binding.llTitle.setOnClickListener {
            binding.rbTitle.performClick()
        }

        binding.llAscending.setOnClickListener {
            binding.rbAscending.performClick()
        }
        binding.llDescending.setOnClickListener {
            binding.rbDescending.performClick()
        }

        // Each handler checks one button of its pair and clears the other, so exactly one per pair
        // stays checked; switching the key relabels the direction rows but leaves the chosen
        // direction alone.
        binding.rbTitle.setOnClickListener {
            binding.rbTitle.isChecked = true
            binding.rbDate.isChecked = false
            binding.tvAscending.text = context.resources.getString(R.string.from_a_to_z)
            binding.tvDescending.text = context.resources.getString(R.string.from_z_to_a)
        }
        binding.rbDate.setOnClickListener {
            binding.rbTitle.isChecked = false
            binding.rbDate.isChecked = true
            binding.tvAscending.text = context.resources.getString(R.string.from_old_to_new)
            binding.tvDescending.text = context.resources.getString(R.string.from_new_to_old)
        }
        binding.rbAscending.setOnClickListener {
            binding.rbAscending.isChecked = true
            binding.rbDescending.isChecked = false
        }
        binding.rbDescending.setOnClickListener {
            binding.rbAscending.isChecked = false
            binding.rbDescending.isChecked = true
        }

        // Cancel leaves both preferences as they were, since nothing is written until Apply.
        binding.tvCancel.setOnClickListener {
            dismiss()
        }

        binding.tvApply.setOnClickListener {
            // Both choices are saved before onApply, so the callback reads the new order.
            // setOnSelectListener must have been called first, or the lateinit read throws.
            PreferenceManager.sortByTital = binding.rbTitle.isChecked
            PreferenceManager.ascendingOrder = binding.rbAscending.isChecked
            this.onSelect.onApply()
            dismiss()
        }

    }

    interface OnSelect {
        fun onApply()
    }

    fun setOnSelectListener(onSelect: OnSelect) {
        this.onSelect = onSelect
    }
}
