/*
 * Shows one note handed over in the launching intent as read-only text, and lets the user restore
 * it or permanently delete it through MainViewModel. The note is read in onCreate and kept in
 * simpleNotesEntity, which both button handlers later pass to the view model before closing the
 * screen. Permanent deletion goes through a confirmation dialog first, while restoring happens
 * straight away with a toast.
 */
package daily.notes.notepad.todolist.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import daily.notes.notepad.todolist.R
import daily.notes.notepad.todolist.database.entity.SimpleNotesEntity
import daily.notes.notepad.todolist.databinding.ActivityViewNoteBinding
import daily.notes.notepad.todolist.dialog.ConformationDialog
import daily.notes.notepad.todolist.helper.Date
import daily.notes.notepad.todolist.helper.Time
import daily.notes.notepad.todolist.utils.Constant
import daily.notes.notepad.todolist.utils.PreferenceManager
import daily.notes.notepad.todolist.utils.Utils
import daily.notes.notepad.todolist.viewmodel.MainViewModel
import daily.notes.notepad.todolist.viewmodel.viewModels

class ViewNoteActivity : BaseActivity() {
    /**
     * The binding is created on first use without synchronization, which relies on it being
     * touched only from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityViewNoteBinding.inflate(layoutInflater)
    }

    val viewModel: MainViewModel by viewModels()
    var simpleNotesEntity: SimpleNotesEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arabic is the only language code that switches the layout to right-to-left; every other
        // code uses left-to-right.
        binding.root.layoutDirection =
            if (PreferenceManager.languageCode == "ar") View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        setContentView(binding.root)
        // bind15StatusNavigation runs only on API level 35 (Android 15) and newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            bind15StatusNavigation(this, binding.main, binding.clsmain)
        }
        simpleNotesEntity = intent.getSerializableExtra(Constant.DATA) as? SimpleNotesEntity

        val rawValue = intent.getSerializableExtra(Constant.DATA)
        if (rawValue == null) {
            onBackPressed()
        }

        // The views are filled only when the extra really is a SimpleNotesEntity, so a value of
        // any other type leaves the title, date, time and description untouched.
        if (rawValue is SimpleNotesEntity) {
            binding.tvTitle.text =
                if (simpleNotesEntity!!.notesTitle.isNullOrEmpty()) "" else simpleNotesEntity!!.notesTitle
            binding.tvDate.text = Date(simpleNotesEntity!!.time)
            binding.tvTime.text = Time(this, simpleNotesEntity!!.time)

            binding.tvDesctiptions.text =
                if (simpleNotesEntity!!.notesDesctipions.isNullOrEmpty()) "" else simpleNotesEntity!!.notesDesctipions!!
        } else {
            simpleNotesEntity = null
        }

        Utils.setSafeOnClickListener(binding.ivBack) {
            onBackPressed()
        }
        Utils.setSafeOnClickListener(binding.ivRestore) {
            viewModel.restoreDeleteNotes(simpleNotesEntity!!)
            Toast.makeText(this, resources.getString(R.string.restore_successfully), Toast.LENGTH_SHORT).show()
            finish()
        }
        Utils.setSafeOnClickListener(binding.ivDelete) {
            val conformationDialog = ConformationDialog(
                this,
                resources.getString(R.string.delete_notes),
                getString(R.string.are_you_sure_you_want_to_delete_this_note_permanently),
                resources.getString(R.string.cancel),
                resources.getString(R.string.ok)
            )
            // Both calls stop the dialog from closing on an outside tap or the back key, so only
            // its two buttons can dismiss it.
            conformationDialog.setCanceledOnTouchOutside(false)
            conformationDialog.setCancelable(false)
            conformationDialog.setOnSelectListener(object : ConformationDialog.OnSelect {
                // Only the positive button is handled here, so cancelling leaves the note and the
                // screen as they are.
                override fun onPositiviButtonClick() {
                    viewModel.permanentlyDeleteNotes(simpleNotesEntity!!)
                    finish()
                }
            })
            // Showing a dialog while the activity is finishing or destroyed can fail with an
            // invalid window, so the dialog is shown only while the activity is still alive.
            if (!isFinishing && !isDestroyed) {
                conformationDialog.show()
            }
        }
    }
}
