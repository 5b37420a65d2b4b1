/*
 * Shows deleted notes in a list, switching to an empty-state layout when there are none. The
 * observer set up in onCreate redraws the screen whenever the view model's deleted-notes LiveData
 * emits, and each non-empty emission builds a fresh adapter. Every onResume purges week-old
 * entries and then refetches the list. Tapping a row opens the checklist or note viewer with the
 * wrapped note and a recycle-bin flag.
 */
package daily.notes.notepad.todolist.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import daily.notes.notepad.todolist.adapter.RecycleDataAdapter
import daily.notes.notepad.todolist.database.entity.DeleteEntity
import daily.notes.notepad.todolist.databinding.ActivityRecycleBinBinding
import daily.notes.notepad.todolist.utils.Constant
import daily.notes.notepad.todolist.utils.PreferenceManager
import daily.notes.notepad.todolist.utils.Utils.Companion.setSafeOnClickListener
import daily.notes.notepad.todolist.viewmodel.MainViewModel
import daily.notes.notepad.todolist.viewmodel.viewModels

class RecycleBinActivity : BaseActivity() {

    /**
     * NONE skips locking, so the first access, here in onCreate, must come from a single thread.
     */
    private val binding: ActivityRecycleBinBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityRecycleBinBinding.inflate(layoutInflater)
    }

    val viewModel: MainViewModel by viewModels()

    /**
     * Replaced rather than mutated on each emission; the adapter keeps whichever list reference it
     * was built with.
     */
    var allDeleteData = arrayListOf<DeleteEntity>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Set before setContentView; "ar" gives right-to-left, and any other stored code gives
        // left-to-right.
        binding.root.layoutDirection =
            if (PreferenceManager.languageCode == "ar") View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        setContentView(binding.root)
        // Inset handling for the root views runs only on API 35 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            bind15StatusNavigation(this, binding.main, binding.clsmain)
        }
        initView()
        getData()
    }

    private fun getData() {
        // The observer is bound to this activity's lifecycle, so it delivers only while the
        // activity is started and is dropped on destroy.
        viewModel.allDeleteNotesList.observe(this) {
            // Null and empty lists both lead to the empty-state layout.
            if (!it.isNullOrEmpty()) {
                allDeleteData = ArrayList(it)
                binding.llNoData.visibility = View.GONE
                binding.rvRecycleData.visibility = View.VISIBLE
                setDataAdapter()
            } else {
                binding.llNoData.visibility = View.VISIBLE
                binding.rvRecycleData.visibility = View.GONE
                allDeleteData = arrayListOf()
            }
        }
    }

    /**
     * Builds a new layout manager and adapter on every call, so the scroll position resets with
     * each emission.
     */
    private fun setDataAdapter() {
        binding.llNoData.visibility = View.GONE
        binding.rvRecycleData.visibility = View.VISIBLE
        binding.rvRecycleData.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvRecycleData.adapter =
            RecycleDataAdapter(this, allDeleteData, object : RecycleDataAdapter.OnSelect {
                override fun onClick(pos: Int, data: DeleteEntity) {
                    // The isChecklist flag picks the viewer. Either way, the inner
                    // simpleNotesEntity goes under Constant.DATA and isFromRecycle is true.
                    if (data.simpleNotesEntity.isChecklist) {
                        startActivity(
                            Intent(this@RecycleBinActivity, ViewChecklistActivity::class.java)
                                .apply {
                                    putExtra(
                                        Constant.DATA, data.simpleNotesEntity
                                    )
                                    putExtra("isFromRecycle", true)
                                })
                    } else {
                        startActivity(
                            Intent(this@RecycleBinActivity, ViewNoteActivity::class.java).apply {
                                putExtra(
                                    Constant.DATA, data.simpleNotesEntity
                                )
                                putExtra("isFromRecycle", true)
                            })
                    }
                }

            })
    }

    private fun initView() {
        binding.ivBack.setSafeOnClickListener {
            onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // The list is fetched once the purge of week-old entries has finished, so it never shows
        // them.
        viewModel.delete7DayOldData().invokeOnCompletion { viewModel.getAllDeleteNotes() }
    }
}
