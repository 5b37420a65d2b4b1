/*
 * Shows a checklist note passed in through the launching intent, read-only, with actions to
 * restore it or delete it permanently. onCreate reads the SimpleNotesEntity extra, fills in the
 * title, date and time, and hands the note's checklist items to ViewCheckListAdapte through
 * setCheckAdapter. The restore and delete actions pass the same entity to MainViewModel and then
 * close the screen. setCheckAdapter must run only after simpleNotesEntity is set, since it
 * dereferences it with !!.
 */
package daily.notes.notepad.todolist.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import daily.notes.notepad.todolist.R
import daily.notes.notepad.todolist.adapter.ViewCheckListAdapte
import daily.notes.notepad.todolist.database.entity.SimpleNotesEntity
import daily.notes.notepad.todolist.databinding.ActivityViewChecklistBinding
import daily.notes.notepad.todolist.dialog.ConformationDialog
import daily.notes.notepad.todolist.helper.Date
import daily.notes.notepad.todolist.helper.Time
import daily.notes.notepad.todolist.model.CheckList
import daily.notes.notepad.todolist.utils.Constant
import daily.notes.notepad.todolist.utils.PreferenceManager
import daily.notes.notepad.todolist.utils.Utils.Companion.setSafeOnClickListener
import daily.notes.notepad.todolist.viewmodel.MainViewModel
import daily.notes.notepad.todolist.viewmodel.viewModels

class ViewChecklistActivity : BaseActivity() {

    /**
     * Lazy without locking; it is first read in onCreate before setContentView, so the inflated
     * root becomes the content view.
     */
    private val binding: ActivityViewChecklistBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityViewChecklistBinding.inflate(layoutInflater)
    }
    val viewModel: MainViewModel by viewModels()
    var simpleNotesEntity: SimpleNotesEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arabic is shown right-to-left
        binding.root.layoutDirection =
            if (PreferenceManager.languageCode == "ar") View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        setContentView(binding.root)
        // The extra status and navigation bar handling applies only from API 35 upward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            bind15StatusNavigation(this, binding.main, binding.clsmain)
        }

        // The safe cast gives null when the extra is missing or of another type, and the activity
        // then backs out instead of filling the views.
        simpleNotesEntity = intent.getSerializableExtra(Constant.DATA) as? SimpleNotesEntity
        if (simpleNotesEntity == null) {
            onBackPressed()
        } else {
            binding.tvTitle.text = simpleNotesEntity!!.notesTitle
            binding.tvDate.text = Date(simpleNotesEntity!!.time)
            binding.tvTime.text = Time(this, simpleNotesEntity!!.time)
            setCheckAdapter()
        }
        binding.ivBack.setSafeOnClickListener {
            onBackPressed()
        }
        binding.ivRestore.setSafeOnClickListener {
            // Restoring hands the entity to the view model, confirms with a toast, then closes
            // this screen.
            viewModel.restoreDeleteNotes(simpleNotesEntity!!)
            Toast.makeText(this, getString(R.string.restore_successfully), Toast.LENGTH_SHORT)
                .show()
            finish()
        }

        binding.ivDelete.setSafeOnClickListener {
            ConformationDialog(
                this,
                resources.getString(R.string.delete_notes),
                getString(R.string.are_you_sure_you_want_to_delete_this_note_permanently),
                resources.getString(R.string.cancel),
                resources.getString(R.string.ok)
            ).apply {
                // With both flags off, the dialog can only be closed through its buttons.
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                // Only the OK path is handled here: it removes the entity for good through the
                // view model and finishes the activity.
                setOnSelectListener(object : ConformationDialog.OnSelect {
                    override fun onPositiviButtonClick() {
                        viewModel.permanentlyDeleteNotes(simpleNotesEntity!!)
                        finish()
                    }
                })
                // Showing is skipped once the activity is finishing or destroyed, so the dialog is
                // never attached to a dead window.
                if (!isFinishing && !isDestroyed) {
                    show()
                }
            }

        }


    }

    private fun setCheckAdapter() {
        binding.rvCheckList.layoutManager = LinearLayoutManager(this)
        // A null checkList and an empty one both give an empty list; a non-empty one is copied
        // into a new ArrayList, so the adapter gets its own list rather than the entity's.
        val list: ArrayList<CheckList> = simpleNotesEntity!!.checkList?.let {
            if (it.isNotEmpty()) {
                ArrayList(it)
            } else {
                ArrayList()
            }

        } ?: ArrayList()
        binding.rvCheckList.adapter = ViewCheckListAdapte(this, list)

    }
}
