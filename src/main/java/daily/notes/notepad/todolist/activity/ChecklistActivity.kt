/*
 * Runs the screen for creating or editing one checklist note: a title, a pin flag and a list of
 * tickable items, saved to the database through MainViewModel. In edit mode the stored note is
 * loaded by id and observed, and each emission refills the fields and rebuilds the adapter. The
 * adapter and this activity share the same checkList instance; tick, delete, add and drag all
 * change it in place. Saving happens in onPause, not on the save button, and is skipped once the
 * note has been deleted. Banner ads load in onResume and again when connectivity returns.
 */
package daily.notes.notepad.todolist.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView
import daily.notes.notepad.todolist.App
import daily.notes.notepad.todolist.R
import daily.notes.notepad.todolist.adapter.CheckListAdapter
import daily.notes.notepad.todolist.ads.ADS
import daily.notes.notepad.todolist.ads.AdEventListener
import daily.notes.notepad.todolist.ads.GoogleMobileAdsConsentManager
import daily.notes.notepad.todolist.database.entity.SimpleNotesEntity
import daily.notes.notepad.todolist.databinding.ActivityChecklistBinding
import daily.notes.notepad.todolist.dialog.ConformationDialog
import daily.notes.notepad.todolist.helper.Date
import daily.notes.notepad.todolist.helper.Time
import daily.notes.notepad.todolist.model.CheckList
import daily.notes.notepad.todolist.reciver.ConnectivityReceiver
import daily.notes.notepad.todolist.utils.Constant
import daily.notes.notepad.todolist.utils.PreferenceManager
import daily.notes.notepad.todolist.utils.Utils
import daily.notes.notepad.todolist.utils.Utils.Companion.setSafeOnClickListener
import daily.notes.notepad.todolist.viewmodel.MainViewModel
import daily.notes.notepad.todolist.viewmodel.viewModels

class ChecklistActivity : BaseActivity(),
    ConnectivityReceiver.ConnectivityReceiverListener {
    /**
     * Lazy without locking is enough because the binding is first read on the main thread in
     * onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityChecklistBinding.inflate(layoutInflater) }
    /**
     * Rebuilt by each setCheckAdapter call. It stays null only until onCreate runs that method.
     */
    var checkListAdapter: CheckListAdapter? = null
    /**
     * Live list of items. The adapter is built with this same instance, so swapping it for a new
     * ArrayList must be followed by setCheckAdapter.
     */
    private var checkList = ArrayList<CheckList>()
    /**
     * The note as last loaded or saved. Null means nothing has been stored yet, so the next save
     * inserts instead of updating.
     */
    var simpleNotesEntity: SimpleNotesEntity? = null
    val viewModel: MainViewModel by viewModels()
    /**
     * Set once the user confirms deletion, so onPause does not save the note back after it is
     * removed or finished.
     */
    var delete: Boolean = false
    /**
     * True when the caller asks to open an existing note. An Intent extra carrying that note is
     * then required.
     */
    var edit: Boolean = false
    var checklistad: AdView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arabic gets a right-to-left layout, and every other language code gets left-to-right.
        binding.root.layoutDirection =
            if (PreferenceManager.languageCode == "ar") View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        setContentView(binding.root)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // Applies the status and navigation bar handling only on API 35 and newer.
            bind15StatusNavigation(this, binding.main, binding.clsmain)
        }
        // A recreated screen (e.g. rotated) keeps the checklist it last saved and its items.
        simpleNotesEntity = savedInstanceState?.getSerializable(Constant.DATA) as? SimpleNotesEntity
        simpleNotesEntity?.checkList?.let { checkList = ArrayList(it) }
        edit = intent.getBooleanExtra(Constant.CHECKLISTEDIT, false)
        if (edit) {
            // Throws if the edit flag is set but no note was passed in. The note is kept only once
            // loaded, so a pause before then writes nothing over it.
            viewModel.getNotesById((intent.getSerializableExtra(Constant.DATA) as? SimpleNotesEntity)!!.id)
            // Each non-null emission replaces the entity and the list and redraws the fields. A
            // null emission is ignored.
            viewModel.noteData.observe(this) {
                if (it != null) {
                    simpleNotesEntity = it
                    if (!it.checkList.isNullOrEmpty()) {
                        checkList = ArrayList(it.checkList!!)
                    } else {
                        // An existing note with no items puts the cursor in the new-item field.
                        binding.etChackList.requestFocus()
                    }
                    // Hides the "..." placeholder that saveChecklist stores when a note has no
                    // title.
                    if (it.notesTitle != "...") {
                        binding.etTitle.setText(it.notesTitle)
                    }
                    binding.tvDate.setText(Date(it.time))
                    binding.tvTime.setText(Time(this, it.time))
                    binding.cbPin.isChecked = it.pin
                    setCheckAdapter()
                }
            }
        } else {
            binding.tvDate.setText(Date(System.currentTimeMillis()))
            binding.tvTime.setText(Time(this, System.currentTimeMillis()))
            binding.etChackList.requestFocus()
        }
        // Runs on every path, so the list is shown at once, whether empty or restored. In edit
        // mode the observer later rebuilds it with the loaded items.
        setCheckAdapter()
        initView()
    }

    /**
     * Allows vertical drag only, with no swipe directions. Long-press drag is off, so a drag
     * starts only when startDrag is called on this helper, which is passed to the adapter below.
     */
    val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or
                ItemTouchHelper.DOWN, 0
    ) {
        override fun isLongPressDragEnabled(): Boolean {
            return false
        }

        override fun onMove(
            recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Positions are read at the moment of each move step, so a long drag calls onItemMove
            // once per slot crossed.
            val fromPosition = viewHolder.adapterPosition
            val toPosition = target.adapterPosition
            checkListAdapter?.onItemMove(fromPosition, toPosition)
            return true
        }

        // Swipe is disabled (zero swipe flags), so this callback has nothing to do.
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
    })

    /**
     * Must run again whenever checkList is replaced, because the adapter keeps the list it was
     * built with.
     */
    private fun setCheckAdapter() {
        binding.rvCheckList.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.VERTICAL, false
        )
        checkListAdapter = CheckListAdapter(this, checkList, object : CheckListAdapter.OnClick {
            override fun onChack(pos: Int, model: CheckList) {
                // Ticking replaces the item with a copy that has the flag flipped and keeps the
                // text. For example, an unchecked "Milk" becomes a checked "Milk" at the same
                // position.
                val checkListItem = checkList[pos]
                checkList[pos] =
                    checkListItem.copy(text = checkListItem.text, check = !checkListItem.check)
                if (checkListAdapter != null) {
                    checkListAdapter!!.refrashDataPos(checkList, pos)
                }
            }

            override fun onDelete(pos: Int, model: CheckList) {
                // Removes by value, not by position, so the model object passed back from the
                // adapter must be the one held in checkList.
                checkList.remove(model)
                if (checkListAdapter != null) {
                    checkListAdapter!!.refrashData(checkList)
                }
            }

        }, itemTouchHelper)

        itemTouchHelper.attachToRecyclerView(binding.rvCheckList)
        binding.rvCheckList.adapter = checkListAdapter
    }

    private fun initView() {
        binding.ivBack.setSafeOnClickListener {
            onBackPressed()
        }
        // Only closes the screen; saving happens in the onPause that follows. When opened with the
        // iscallerscreen flag, the main screen is started first.
        binding.ivSave.setSafeOnClickListener {
            if (intent.getBooleanExtra("iscallerscreen", false)) {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            } else
                finish()
        }
        binding.ivMore.setSafeOnClickListener {
            val popup = PopupMenu(this, it, Gravity.END)
            popup.inflate(R.menu.more)
            val menuItem: MenuItem = popup.menu.findItem(R.id.share)
            // Sharing is offered only when there is a non-blank title or at least one item.
            menuItem.isVisible = binding.etTitle.text.trim().isNotEmpty() || checkList.isNotEmpty()
            popup.show()
            popup.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.delete -> {
                        // A blank title, no items and no stored note mean there is nothing to
                        // delete, so the screen just closes. onPause then saves nothing, because
                        // saveChecklist inserts only when a title or items exist.
                        if (binding.etTitle.text.trim().isEmpty()) {
                            if (checkList.isEmpty() && simpleNotesEntity == null) {
                                finish()
                                return@setOnMenuItemClickListener true
                            }
                        }
                        val conformationDialog = ConformationDialog(
                            this, resources.getString(R.string.delete_notes),
                            resources.getString(R.string.are_you_sure_you_want_to_delete_this_note),
                            resources.getString(R.string.cancel),
                            resources.getString(R.string.ok)
                        )
                        // The dialog can only be closed with its buttons.
                        conformationDialog.setCanceledOnTouchOutside(false)
                        conformationDialog.setCancelable(false)
                        conformationDialog.setOnSelectListener(object : ConformationDialog.OnSelect {
                            // delete is set before finish so that the onPause triggered by
                            // finishing skips saving. A stored note is also removed from the
                            // database.
                            override fun onPositiviButtonClick() {
                                if (simpleNotesEntity == null) {
                                    delete = true
                                    finish()
                                } else {
                                    delete = true
                                    viewModel.deleteNotes(simpleNotesEntity!!)
                                    finish()
                                }
                            }
                        })
                        // Skips showing the dialog when the activity is already going away, since
                        // a dialog cannot be attached to a finishing window.
                        if (!isFinishing && !isDestroyed)
                            conformationDialog.show()
                        return@setOnMenuItemClickListener true
                    }

                    R.id.share -> {
                        // Builds a temporary entity with id 0 from what is on screen; it is passed
                        // to PDFShare and never saved. A blank title becomes "" and an empty list
                        // becomes null.
                        Utils.PDFShare(
                            this, SimpleNotesEntity(
                                id = 0,
                                isChecklist = true, notesDesctipions = null,
                                notesTitle = if (binding.etTitle.text.trim().isNotEmpty()) {
                                    binding.etTitle.text.trim().toString()
                                } else {
                                    ""
                                },
                                checkList = if (checkList.isNotEmpty()) {
                                    checkList
                                } else {
                                    null
                                },
                                checkItem = 0,
                                pin = binding.cbPin.isChecked,
                                time = System.currentTimeMillis()
                            )
                        )
                        return@setOnMenuItemClickListener true
                    }
                }
                return@setOnMenuItemClickListener false
            }
        }

        // The keyboard's Done action adds the item the same way the done button does.
        binding.etChackList.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.ivDone.performClick()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        binding.ivDone.setOnClickListener {
            // Disabled while the tap is handled so that a quick second tap does not add the same
            // text twice.
            binding.ivDone.isEnabled = false
            if (binding.etChackList.text!!.length > 0) {
                // The new item's id is the list size plus one. For example, with two items present
                // the new one gets id 3 and starts unchecked.
                checkList.add(
                    CheckList(
                        checkList.size + 1,
                        false,
                        binding.etChackList.text.toString()
                    )
                )
                if (checkListAdapter != null) {
                    checkListAdapter!!.refrashDataPos(checkList, checkList.size)
                    // The input is cleared only after the item is added, so the next entry starts
                    // empty.
                    binding.etChackList.text!!.clear()
                    binding.etChackList.setText(null)
                    binding.ivDone.isEnabled = true
                } else
                    Toast.makeText(this, "adapter is null", Toast.LENGTH_SHORT).show()
            } else {
                binding.ivDone.isEnabled = true
                Toast.makeText(this, getString(R.string.empty_to_do), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Inserts, updates or does nothing, depending on whether a note already exists and whether
     * anything differs from it. The entity kept in the field becomes the reference for the next
     * call.
     */
    fun saveChecklist() {
        // Locks on the activity so two overlapping calls cannot both insert a new note.
        synchronized(this) {
            var title: String
            // A blank title falls back to the first item's text. For example, no title and items
            // "Milk" (checked) and "Eggs" give the title "Milk" and checkItem 1.
            if (binding.etTitle.text.trim().isEmpty()) {
                title = if (checkList.isNotEmpty()) checkList[0].text else ""
            } else {
                title = binding.etTitle.text.trim().toString()
            }
            var checkItem = 0
            // checkItem is the number of ticked items, and it is 0 for an empty list.
            if (checkList.isNotEmpty()) {
                var count = 0
                for (check in checkList) {
                    if (check.check) {
                        count += 1
                    }
                }
                checkItem = count
            }
            // An empty list is stored as null, which matches the null-or-empty check when a note
            // is loaded. Otherwise a copy, so the entity kept below does not change with the live
            // list and the next pause still sees added or moved items.
            val savedList = if (checkList.isNotEmpty()) {
                ArrayList(checkList)
            } else {
                null
            }
            if (simpleNotesEntity != null) {
                // Two null lists count as the same. Otherwise both must be non-null and equal
                // element by element.
                val sameList = if (savedList == null) {
                    simpleNotesEntity!!.checkList == null
                } else {
                    simpleNotesEntity!!.checkList != null &&
                            savedList.equals(simpleNotesEntity!!.checkList)
                }

                val simpleNotesEntity = SimpleNotesEntity(
                    id = simpleNotesEntity!!.id,
                    isChecklist = true, notesDesctipions = null,
                    notesTitle = if (title.isNotEmpty()) {
                        title
                    } else {
                        "..."
                    },
                    checkList = savedList,
                    checkItem = checkItem,
                    pin = binding.cbPin.isChecked,
                    time = System.currentTimeMillis()
                )
                // Nothing changed since the last save: skip the update
                if (this.simpleNotesEntity!!.notesTitle == title &&
                    sameList && this.simpleNotesEntity!!.checkItem == checkItem &&
                    this.simpleNotesEntity!!.pin == binding.cbPin.isChecked
                ) {

                } else {
                    // The new entity replaces the field before the update, so the next comparison
                    // runs against what was just written.
                    this.simpleNotesEntity = simpleNotesEntity
                    Toast.makeText(this, getString(R.string.update_successfully), Toast.LENGTH_SHORT)
                        .show()
                    viewModel.updateNotes(simpleNotesEntity)
                }
            } else {
                // A new note is inserted only if it has a title or at least one item, so leaving a
                // blank screen stores nothing.
                if (title.isNotEmpty() ||
                    (savedList != null && savedList.isNotEmpty())
                ) {
                    // id 0 is passed for a new row; the field then holds this entity until the
                    // observer or a later save replaces it.
                    val simpleNotesEntity = SimpleNotesEntity(
                        id = 0,
                        isChecklist = true, notesDesctipions = null,
                        notesTitle = title,
                        checkList = savedList,
                        checkItem = checkItem,
                        pin = binding.cbPin.isChecked,
                        time = System.currentTimeMillis()
                    )
                    this.simpleNotesEntity = simpleNotesEntity
                    Toast.makeText(this, getString(R.string.save_successfully), Toast.LENGTH_SHORT)
                        .show()
                    viewModel.insertNotes(simpleNotesEntity)
                }
            }
        }
    }

    /**
     * Shows the banner cached in ADS when there is one, or loads a new one and caches it for later
     * screens.
     */
    fun bannerAds() {
        if (ADS.adview_notes != null) {
            binding.llAds.visibility = View.VISIBLE
            // A View can have only one parent, so the shared banner is first detached from the
            // screen that last showed it.
            if (ADS.adview_notes!!.parent != null) {
                (ADS.adview_notes!!.parent as ViewGroup).removeView(
                    ADS.adview_notes
                )
            }
            binding.getNativeId.removeAllViews()
            binding.getNativeId.addView(ADS.adview_notes)
        } else {
            Log.i("bannerAdsCheckList", "bannerAds: Checklist else ")
            binding.llAds.visibility = View.VISIBLE
            // The ad area is shown with its loading state while the request runs. A failed load
            // hides the area and clears the cache.
            ADS.getInstance()!!.LoadAdaptiveNotesBanner(
                this, binding.getNativeId,
                object : AdEventListener {
                    override fun onAdLoaded(adView: Any?) {
                        Log.i("bannerAdsCheckList", "bannerAds: onAdLoaded Checklist ")
                        ADS.adview_notes = adView as AdView
                        ADS.BannerAds_Notes_Load = true
                        binding.txtLoadingAd.visibility = View.GONE
                        binding.getNativeId.visibility = View.VISIBLE
                    }

                    override fun onLoadError(errorCode: String?) {
                        ADS.adview_notes = null
                        Log.i("bannerAdsCheckList", "onLoadError: $errorCode")
                        binding.llAds.visibility = View.GONE
                    }

                    override fun onAdClosed() {}
                    override fun onAdImpression() {
                        Log.i("bannerAdsCheckList", "onAdImpression: ")
                    }
                }
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Ads are requested only when online. For the country check, consent is refreshed first
        // and the banner loads on success, and an exception there falls back to loading the banner
        // anyway.
        if (ADS.getInstance()!!.isNetworkAvailable(this@ChecklistActivity)) {
            if (Utils.checkCountry()) {
                try {
                    App.googleMobileAdsConsentManager!!.CheckRequestConsentInfoUpdate(
                        this@ChecklistActivity,
                        object : GoogleMobileAdsConsentManager.ConcentMangaerRequestAd {
                            override fun onSuccess() {
                                bannerAds()
                            }

                            override fun onFailed() {

                            }
                        }
                    )
                } catch (exception: Exception) {
                    bannerAds()
                }
            } else {
                bannerAds()
            }
        }
        // Registers for connectivity changes while visible; onPause clears the shared static
        // listener so it no longer points at a paused screen.
        ConnectivityReceiver.connectivityReceiverListener = this@ChecklistActivity
    }

    override fun onPause() {
        super.onPause()
        ConnectivityReceiver.connectivityReceiverListener = null
        if (!delete) {
            // Each time the screen leaves the foreground the note is saved, including when it
            // finishes through the back button or the save button.
            saveChecklist()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the last saved entity so a recreated screen updates that note instead of inserting
        // a copy.
        simpleNotesEntity?.let { outState.putSerializable(Constant.DATA, it) }
    }

    override fun onBackPressed() {
        // Opened with the iscallerscreen flag, going back starts the main screen instead of
        // returning to the caller.
        if (intent.getBooleanExtra("iscallerscreen", false)) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else
            super.onBackPressed()
    }


    /**
     * Reconnecting repeats onResume's ad logic, and losing the connection hides the ad area.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (isConnected) {
            if (ADS.getInstance()!!.isNetworkAvailable(this@ChecklistActivity)) {
                if (Utils.checkCountry()) {
                    try {
                        App.googleMobileAdsConsentManager!!.CheckRequestConsentInfoUpdate(
                            this@ChecklistActivity,
                            object : GoogleMobileAdsConsentManager.ConcentMangaerRequestAd {
                                override fun onSuccess() {
                                    bannerAds()
                                }

                                override fun onFailed() {

                                }
                            }
                        )
                    } catch (exception: Exception) {
                        bannerAds()
                    }
                } else {
                    bannerAds()
                }
            }
        } else {
            binding.llAds.visibility = View.GONE
        }
    }
}
