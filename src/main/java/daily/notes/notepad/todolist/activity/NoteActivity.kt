/*
 * NoteActivity edits one note, either a new one or an existing one chosen through the intent. In
 * edit mode onCreate loads the row by id on an IO coroutine and fills the fields on the UI thread.
 * Otherwise it shows the current date and time. Saving happens in onPause through saveNote. The
 * held simpleNotesEntity decides whether saveNote inserts, updates or writes nothing, and the
 * delete flag stops saving once a note is deleted. Banner ads are loaded in onResume and again
 * when connectivity returns, reusing the AdView cached in ADS.adview_notes.
 */
package daily.notes.notepad.todolist.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import com.google.android.gms.ads.AdView
import daily.notes.notepad.todolist.App
import daily.notes.notepad.todolist.R
import daily.notes.notepad.todolist.ads.ADS
import daily.notes.notepad.todolist.ads.AdEventListener
import daily.notes.notepad.todolist.ads.GoogleMobileAdsConsentManager
import daily.notes.notepad.todolist.database.entity.SimpleNotesEntity
import daily.notes.notepad.todolist.databinding.ActivityNoteBinding
import daily.notes.notepad.todolist.dialog.ConformationDialog
import daily.notes.notepad.todolist.helper.Date
import daily.notes.notepad.todolist.helper.Time
import daily.notes.notepad.todolist.reciver.ConnectivityReceiver
import daily.notes.notepad.todolist.utils.Constant
import daily.notes.notepad.todolist.utils.PreferenceManager
import daily.notes.notepad.todolist.utils.Utils
import daily.notes.notepad.todolist.viewmodel.MainViewModel
import daily.notes.notepad.todolist.viewmodel.viewModels
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Acts as the ConnectivityReceiver listener only between onResume, which registers it, and
 * onPause, which clears it.
 */
class NoteActivity : BaseActivity(), ConnectivityReceiver.ConnectivityReceiverListener {
    /**
     * The binding is built lazily without locking, so it must first be touched on the main thread
     * once layoutInflater is usable, as onCreate does.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityNoteBinding.inflate(layoutInflater) }
    val viewModel: MainViewModel by viewModels()
    /**
     * The note last loaded or written. While it is null, saveNote inserts. Once it is set,
     * saveNote compares the fields against it and updates using its id. fetchNoteById, saveNote
     * and restored instance state set it.
     */
    var simpleNotesEntity: SimpleNotesEntity? = null

    /**
     * Read from the intent with a default of false, so a missing extra opens the screen for a new
     * note.
     */
    var edit: Boolean = false
    /**
     * Once true, it is never reset, so every later onPause skips saveNote.
     */
    var delete: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The direction is set before setContentView. Only the code "ar" gives right-to-left, and
        // every other stored code gives left-to-right.
        binding.root.layoutDirection =
            if (PreferenceManager.languageCode == "ar") {
                View.LAYOUT_DIRECTION_RTL
            } else {
                View.LAYOUT_DIRECTION_LTR
            }

        setContentView(binding.root)

        // bind15StatusNavigation runs only on API 35 and above. Older releases keep the default
        // window layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            bind15StatusNavigation(this, binding.main, binding.clsmain)
        }

        // A recreated screen (e.g. rotated) keeps the note it last saved.
        simpleNotesEntity = savedInstanceState?.getSerializable(Constant.DATA) as? SimpleNotesEntity
        edit = intent.getBooleanExtra(Constant.NOTESEDIT, false)

        if (edit) {
            Log.d("NoteActivity", "Edit mode enabled")
            // as? yields null when the extra is missing or of another type. The note is kept only
            // once loaded, so a pause before then writes nothing over it.
            (intent.getSerializableExtra(Constant.DATA) as? SimpleNotesEntity)?.let {
                fetchNoteById(it.id)
            } ?: Log.e("NoteActivity", "SimpleNotesEntity is null")
        } else {
            // These show the creation moment only. saveNote stamps its own
            // System.currentTimeMillis when it builds the row.
            binding.tvDate.text = Date(System.currentTimeMillis())
            binding.tvTime.text = Time(this, System.currentTimeMillis())
            binding.etDesctiptions.requestFocus()
        }
        Log.d("NoteActivity", "${System.currentTimeMillis()}")

        // Listeners are attached after the held note and edit flag are settled, though the loaded
        // note itself may still arrive later from fetchNoteById.
        initView()
    }

    private fun fetchNoteById(id: Int) {
        // The lookup runs on IO, and the views are touched only inside runOnUiThread. If no row is
        // found, no note is kept and the fields stay empty.
        CoroutineScope(Dispatchers.IO).launch {
            // Any exception from the lookup is logged and swallowed, leaving the screen as if no
            // row was found.
            try {
                val notesEntity = viewModel.getNotesByIds(id)
                runOnUiThread {
                    notesEntity?.let {
                        Log.d("NoteActivity", "Updating UI with note data")
                        // The field is assigned before the views are filled, so any save after
                        // this point compares against this row rather than inserting a copy.
                        this@NoteActivity.simpleNotesEntity = it
                        val spannableContent = it.notesDesctipions ?: ""

                        val editableText =
                            Editable.Factory.getInstance().newEditable(spannableContent)
                        binding.etDesctiptions.setText(editableText)

                        // The cursor goes to the end of the description. The editable is built
                        // from the same string, so coerceIn normally changes nothing: a
                        // 12-character text puts the cursor at 12.
                        val safeCursorPosition = spannableContent.length.coerceIn(
                            0,
                            editableText.length
                        )
                        binding.etDesctiptions.setSelection(safeCursorPosition)
                        binding.etTitle.setText(it.notesTitle)
                        binding.tvDate.text = Date(it.time)
                        binding.tvTime.text = Time(this@NoteActivity, it.time)
                        // The checkbox mirrors the stored pin, and saveNote treats a change here
                        // as an edit worth writing.
                        binding.cbPin.isChecked = it.pin
                    }
                }
            } catch (e: Exception) {
                Log.e("NoteActivity", "Error fetching note by ID", e)
            }
        }
    }

    private fun initView() {
        // The back icon goes through onBackPressed, so the iscallerscreen routing applies here
        // too.
        Utils.setSafeOnClickListener(binding.ivBack) {
            onBackPressed()
        }
        Utils.setSafeOnClickListener(binding.ivSave) { view ->
            val title = binding.etTitle.text.toString().trim().ifEmpty {
                binding.etDesctiptions.text.toString().trim().ifEmpty {
                    ""
                }
            }

            val description = binding.etDesctiptions.text.toString().trim().ifEmpty { null }

            // The note itself is saved in onPause
            if (title == "" && description == null) {
                Toast.makeText(this, getString(R.string.nochangestosave), Toast.LENGTH_SHORT).show()
            }
            // When the caller set iscallerscreen, MainActivity is started explicitly before this
            // screen finishes. Otherwise it simply finishes.
            if (intent.getBooleanExtra("iscallerscreen", false)) {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            } else {
                finish()
            }
        }

        Utils.setSafeOnClickListener(binding.ivMore) {
            val popup = PopupMenu(this, it, Gravity.END)
            popup.inflate(R.menu.more)

            // Share is offered only when the trimmed title or trimmed description is non-empty.
            popup.menu.findItem(R.id.share)
                .setVisible(
                    binding.etTitle.text.toString().trim().isNotEmpty() ||
                            binding.etDesctiptions.text.toString().trim().isNotEmpty()
                )

            popup.show()
            popup.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.share -> {
                        // The shared copy is built from what is on screen now, not from the held
                        // note, so unsaved edits are included.
                        val simpleNotesEntity = SimpleNotesEntity(
                            0,
                            false,
                            binding.etTitle.text.toString().trim()
                                .ifEmpty { "" },
                            binding.etDesctiptions.text.toString().trim(),
                            null,
                            0,
                            binding.cbPin.isChecked,
                            System.currentTimeMillis()
                        )
                        Utils.PDFShare(this, simpleNotesEntity)

                        true
                    }
                    R.id.delete -> {
                        // With nothing typed and nothing held, the screen closes without asking.
                        // The following onPause then writes nothing, because both fields are
                        // blank.
                        if (binding.etTitle.text.toString().trim().isEmpty() && binding.etDesctiptions.text.toString().trim().isEmpty() && simpleNotesEntity == null) {
                            finish()
                            return@setOnMenuItemClickListener true
                        }

                        val dlg = ConformationDialog(
                            this,
                            getString(R.string.delete_notes),
                            getString(R.string.are_you_sure_you_want_to_delete_this_note),
                            getString(R.string.cancel),
                            getString(R.string.ok)
                        )
                        // The dialog can only be closed through its buttons.
                        dlg.setCanceledOnTouchOutside(false)
                        dlg.setCancelable(false)
                        dlg.setOnSelectListener(object :
                            ConformationDialog.OnSelect {
                            override fun onPositiviButtonClick() {
                                // This refers to the activity field, not the local copy built for
                                // sharing. A held note is removed from the database before the
                                // screen closes.
                                if (simpleNotesEntity == null) {
                                    // Set before finish so that onPause skips saveNote and
                                    // does not write the note back.
                                    delete = true
                                    finish()
                                } else {
                                    delete = true
                                    viewModel.deleteNotes(simpleNotesEntity!!)
                                    finish()

                                }

                            }
                        })


                        // The dialog is not shown when the activity is already finishing or
                        // destroyed.
                        if (!isFinishing && !isDestroyed) {
                            dlg.show()
                        }

                        true
                    }
                    else -> false
                }
            }
        }

    }


    /**
     * saveNote chooses between update, insert and doing nothing, all inside a lock on the
     * activity.
     */
    fun saveNote() {
        synchronized(this) {
            val title = binding.etTitle.text.toString().trim().ifEmpty {
                binding.etDesctiptions.text.toString().trim().ifEmpty {
                    ""
                }
            }
            val description = binding.etDesctiptions.text.toString().trim().ifEmpty { null }


            simpleNotesEntity?.let {
                // Descriptions are compared with null treated as its own value. A blank field,
                // which becomes null, matches a stored null, and "a" against a stored null counts
                // as different.
                val isEqualDescription = when {
                    description == null && it.notesDesctipions == null -> true // Both are null, consider them equal
                    description == null || it.notesDesctipions == null -> false // One is null, the other is not, so they're not equal
                    else -> description == it.notesDesctipions // Compare non-null values
                }
                // The updated row keeps the held id and refreshes the time. An empty title is
                // stored as "...".
                val simpleNotesEntity = SimpleNotesEntity(
                    it.id,
                    false,
                    title.ifEmpty { "..." },
                    description,
                    null,
                    0,
                    binding.cbPin.isChecked,
                    System.currentTimeMillis()
                )
                // When the title, description and pin all match the held note, nothing is written
                // and no toast appears. The title compared here is the one before the "..."
                // substitution.
                if (it.notesTitle == title && isEqualDescription && it.pin == binding.cbPin.isChecked) {

                } else {
                    // The held note is replaced with what is being written, so the next pause
                    // compares against this version.
                    this.simpleNotesEntity = simpleNotesEntity
                    Toast.makeText(
                        this,
                        getString(R.string.update_successfully),
                        Toast.LENGTH_SHORT
                    ).show()
                    viewModel.updateNotes(simpleNotesEntity)


                }

            } ?: kotlin.run {
                // With no held note and both fields blank, nothing is inserted.
                if (title.isEmpty() && (description.isNullOrEmpty())) {

                } else {
                    val simpleNotesEntity = SimpleNotesEntity(
                        0,
                        false,
                        title,
                        description,
                        null,
                        0,
                        binding.cbPin.isChecked,
                        System.currentTimeMillis()
                    )
                    // Keeping the inserted note makes later pauses go to the compare-and-update
                    // branch instead of inserting again.
                    this.simpleNotesEntity = simpleNotesEntity
                    Toast.makeText(
                        this,
                        getString(R.string.save_successfully),
                        Toast.LENGTH_SHORT
                    ).show()
                    viewModel.insertNotes(simpleNotesEntity)

                }
            }
        }
    }

    /**
     * bannerAds reuses the cached banner when one exists. Otherwise it requests a new one into
     * getNativeId.
     */
    fun bannerAds() {
        Log.d("NoteActivity", "${System.currentTimeMillis()}")
        if (ADS.adview_notes != null) {
            binding.llAds.visibility = View.VISIBLE
            val adView = ADS.adview_notes!!
            // A View can have only one parent, so the cached banner is detached from its previous
            // container before being added here.
            if (adView.parent != null) {
                (adView.parent as ViewGroup).removeView(adView)
                Log.d("NoteActivity", "${System.currentTimeMillis()}")
            }
            binding.getNativeId.removeAllViews()
            binding.getNativeId.addView(adView)
        } else {
            Log.i("bannerAdsNotes", "bannerAds: notes else ")


            // The ad row is shown before the load finishes and hidden again in onLoadError.
            binding.llAds.visibility = View.VISIBLE
            ADS.getInstance()!!.LoadAdaptiveNotesBanner(
                this,
                binding.getNativeId,
                object : AdEventListener {
                    override fun onLoadError(msg: String?) {
                        ADS.adview_notes = null
                        Log.i("bannerAdsNotes", "bannerAds: onLoadError $msg")
                        binding.llAds.visibility = View.GONE
                    }

                    override fun onAdImpression() {
                        Log.i("bannerAdsNotes", "onAdImpression: ")
                    }

                    override fun onAdLoaded(adView: Any?) {
                        Log.i("bannerAdsNotes", "onAdLoaded: ")


                        // The loaded view is cached for later screens to reuse. The cast assumes
                        // the listener passes an AdView.
                        ADS.adview_notes = adView as AdView
                        ADS.BannerAds_Notes_Load = true
                        binding.getNativeId.visibility = View.VISIBLE
                    }

                    override fun onAdClosed() {
                        Log.i("bannerAdsNotes", "onAdClosed: ")

                    }
                })
        }
    }


    override fun onResume() {
        super.onResume()
        // Ads are requested only when the network is available. When Utils.checkCountry is true,
        // the consent check runs first and the banner loads on success. onFailed does nothing, and
        // an exception from the check loads the banner anyway.
        if (ADS.getInstance()!!.isNetworkAvailable(this)) {
            if (Utils.checkCountry()) {
                try {
                    App.googleMobileAdsConsentManager!!.CheckRequestConsentInfoUpdate(
                        this,
                        object :
                            GoogleMobileAdsConsentManager.ConcentMangaerRequestAd {
                            override fun onSuccess() {
                                bannerAds()
                            }

                            override fun onFailed() {}
                        })
                } catch (ignored: Exception) {
                    bannerAds()
                }
            } else {
                bannerAds()
            }
        }
        // The screen receives connectivity changes only while resumed.
        ConnectivityReceiver.connectivityReceiverListener = this
    }


    override fun onPause() {
        super.onPause()
        // The listener is cleared before saving, so connectivity callbacks stop as soon as the
        // screen pauses.
        ConnectivityReceiver.connectivityReceiverListener = null
        // Saving on every pause covers the back path, the save icon and leaving the app.
        if (!delete)
            saveNote()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only a held note is stored. Without one, the recreated screen starts with null and
        // inserts on its next save.
        simpleNotesEntity?.let { outState.putSerializable(Constant.DATA, it) }
    }

    override fun onBackPressed() {
        // This uses the same routing as the save icon, so a caller that sets iscallerscreen always
        // lands on MainActivity.
        if (intent.getBooleanExtra("iscallerscreen", false)) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * On reconnect, this repeats the ad flow from onResume. On disconnect, it hides the ad row.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {
        if (isConnected) {
            if (ADS.getInstance()!!.isNetworkAvailable(this)) {
                if (Utils.checkCountry()) {
                    try {
                        App.googleMobileAdsConsentManager!!.CheckRequestConsentInfoUpdate(
                            this,
                            object :
                                GoogleMobileAdsConsentManager.ConcentMangaerRequestAd {
                                override fun onSuccess() {
                                    bannerAds()
                                }

                                override fun onFailed() {}
                            })
                    } catch (ignored: Exception) {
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
