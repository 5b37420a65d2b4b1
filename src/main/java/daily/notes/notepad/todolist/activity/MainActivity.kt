/*
 * Runs the home screen of a notes and checklists app. It observes the note list from
 * MainViewModel, sorts it with pinned notes first, shows it in a RecyclerView and filters it live
 * from the toolbar search. It also drives a two-button floating menu for creating notes or
 * checklists, and a once-per-day-count rating dialog. A banner ad is shown or hidden as data,
 * search state and connectivity change. Firebase Remote Config picks between flexible and
 * immediate Play in-app updates, which onResume and onDestroy then resume, finish or clean up.
 */
package daily.notes.notepad.todolist.activity

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.OvershootInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.AdView
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.ump.FormError
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.mail.inbox.allemailaccess.utils.PreferenceUtil
import com.willy.ratingbar.BaseRatingBar
import daily.notes.notepad.todolist.App
import daily.notes.notepad.todolist.R
import daily.notes.notepad.todolist.adapter.AllDataAdapter
import daily.notes.notepad.todolist.ads.ADS
import daily.notes.notepad.todolist.ads.AdEventListener
import daily.notes.notepad.todolist.ads.GoogleMobileAdsConsentManager
import daily.notes.notepad.todolist.database.entity.SimpleNotesEntity
import daily.notes.notepad.todolist.databinding.ActivityMainBinding
import daily.notes.notepad.todolist.databinding.FeedbackDialogBinding
import daily.notes.notepad.todolist.dialog.ConformationDialog
import daily.notes.notepad.todolist.dialog.SortingDialog
import daily.notes.notepad.todolist.reciver.ConnectivityReceiver
import daily.notes.notepad.todolist.utils.Constant
import daily.notes.notepad.todolist.utils.ContextUtils
import daily.notes.notepad.todolist.utils.PreferenceManager
import daily.notes.notepad.todolist.utils.Utils
import daily.notes.notepad.todolist.viewmodel.MainViewModel
import daily.notes.notepad.todolist.viewmodel.viewModels
import java.util.Locale
import java.util.stream.Collectors
import kotlin.system.exitProcess

/**
 * Registers itself as the ConnectivityReceiver listener, so onNetworkConnectionChanged can show or
 * hide the banner when connectivity changes.
 */
class MainActivity : BaseActivity(), ConnectivityReceiver.ConnectivityReceiverListener {
    /**
     * Inflated on first access, which is the setContentView call in onCreate. NONE skips locking
     * because every access happens on the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMainBinding.inflate(layoutInflater)
    }
    val viewModel by viewModels<MainViewModel>()
    /**
     * Holds the sorted notes from the last non-empty emission, and is reset to an empty list when
     * the emission is empty. Search filtering, sorting and the ad checks all read it.
     */
    var allData = ArrayList<SimpleNotesEntity>()
    /**
     * Stays null until the first non-empty list reaches setDataAdapter. It is rebuilt on every
     * later emission.
     */
    var allDataAdapter: AllDataAdapter? = null
    var searchItem: MenuItem? = null
    /**
     * Assigned in onCreateOptionsMenu. Only the search listeners read it, and they can only fire
     * after it is set.
     */
    lateinit var searchView: SearchView
    /**
     * Last query text typed in search. setDataAdapter reapplies it so a reloaded list keeps the
     * current filter.
     */
    var filterData = ""
    /**
     * Minimum gap in milliseconds between two accepted clicks on the settings menu item, measured
     * against lastTimeClicked.
     */
    private var defaultInterval = 1000
    private var lastTimeClicked: Long = 0
    /**
     * True while the floating menu is expanded. It decides what the main FAB, the mini buttons and
     * Back do.
     */
    var isMenuOpen = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ConnectivityReceiver.setConnectivityReceiverListener(this)
        // Arabic gets a right-to-left root layout. Every other language code gets left-to-right.
        binding.root.layoutDirection =
            if ("ar" == PreferenceManager.languageCode) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        setContentView(binding.root)

        // The status and navigation bar binding is only applied on API 35 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            bind15StatusNavigation(this, binding.main, binding.clsmain)
        }

        // Consent gathering is started here, but its result is ignored. Any exception from it is
        // swallowed so the screen still opens.
        try {
            App.getAdsConsent()
                .gatherConsent(
                    this,
                    object : GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener {
                        override fun consentGatheringComplete(error: FormError?) {
                        }
                    })
        } catch (e: Exception) {
        }

        // Launches that carry isOld=true skip the daily open counter, the rating dialog and the
        // notification-permission prompt entirely.
        if (!intent.getBooleanExtra("isOld", false)) {
            val startTime = PreferenceManager.opanTimeInLong
            // Counts opens per calendar day. The first open on a new day stores the current time
            // and resets the count to 1, and each later open that day adds one.
            if (Utils.isSameDay(startTime!!)) {
                PreferenceManager.todayOpenCount = PreferenceManager.todayOpenCount!! + 1
            } else {
                PreferenceManager.opanTimeInLong = System.currentTimeMillis()
                PreferenceManager.todayOpenCount = 1
            }

            if (ADS.getInstance()!!.isNetworkAvailable(this)) {
                // The rating dialog is offered only on the 1st and 3rd open of the day. Other
                // opens ask for the notification permission instead, if it is missing.
                if (PreferenceManager.todayOpenCount!! == 1 || PreferenceManager.todayOpenCount!! == 3) {
                    if (Utils.isKeyboardOpen(this)) {
                        Utils.hideSoftKeyboard(this)
                    }
                    // The 650 ms delay gives the keyboard time to close before the dialog appears.
                    Handler(Looper.getMainLooper()).postDelayed({ showRattingDialog() }, 650L)
                } else {
                    if (!Utils.checkPermission(this)) {
                        requestNotificationPermission()
                    }
                }
            } else {
                // Without a network the rating dialog is not shown, so this open is not counted
                if (PreferenceManager.todayOpenCount!! == 1 || PreferenceManager.todayOpenCount!! == 3) {
                    // Example: offline on the first open, the count goes 1→0. The next online open
                    // counts back up to 1 and gets the dialog.
                    PreferenceManager.todayOpenCount = PreferenceManager.todayOpenCount!! - 1
                }
                if (!Utils.checkPermission(this)) {
                    requestNotificationPermission()
                }
            }
        }

        // Views and listeners are set up before getData starts observing, because the observer
        // writes into those views.
        iniFabMenu()
        initView()
        setSupportActionBar(binding.toolbar)
        getData()
        FirebaseApp.initializeApp(this)
        // Remote Config, and the update check it may start, only runs when the device is online at
        // creation.
        if (ContextUtils.isNetworkAvailable(this)) {
            setUpRemoteConfig()
        }
    }

    /**
     * Request code 111 only takes part in the generic counting in onRequestPermissionsResult.
     * Below API 33 nothing is requested.
     */
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 111)
        }
    }

    /**
     * Builds the search and settings items and wires search so that expanding it hides the FAB,
     * the settings item and the ad, and collapsing restores them.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu, menu)

        searchItem = menu.findItem(R.id.action_search)
        // Search is hidden while there are no notes. getData toggles it again when later lists
        // arrive.
        searchItem!!.setVisible(!allData.isEmpty())
        val setting = menu.findItem(R.id.action_setting)
        searchView = searchItem!!.actionView as SearchView
        // An unlimited max width lets the expanded search field fill the whole toolbar.
        searchView.setMaxWidth(Int.MAX_VALUE)

        // The submit area is hidden because filtering already happens on every keystroke.
        val view =
            searchView.findViewById<View?>(androidx.appcompat.R.id.submit_area)
        if (view != null) {
            view.visibility = View.GONE
        }

        val txtSearch = searchView.findViewById<EditText>(androidx.appcompat.R.id.search_src_text)
        txtSearch.setTextColor(resources.getColor(R.color.white))
        txtSearch.hint = getString(R.string.search_notes)
        txtSearch.setHintTextColor(
            resources.getColor(R.color.white_30)
        )

        searchItem!!.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                setting.setVisible(false)
                binding.mainAddFab.visibility = View.GONE
                if (ADS.getInstance()!!.isNetworkAvailable(this@MainActivity)) {
                    binding.llAds.visibility = View.GONE
                }
                return true
            }

            // On collapse the ad row comes back only if a banner is already cached in
            // ADS.adview_home. Otherwise it stays hidden until bannerAds runs again.
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                setting.setVisible(true)
                binding.mainAddFab.visibility = View.VISIBLE
                if (ADS.getInstance()!!.isNetworkAvailable(this@MainActivity)) {
                    binding.llAds.visibility =
                        if (ADS.adview_home != null) View.VISIBLE else View.GONE
                }
                return true
            }
        })

        // A null query is treated as an empty string, which matches every note.
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String?): Boolean {
                if (s != null) {
                    filterQuery(s)
                } else {
                    filterQuery("")
                }
                return true
            }

            // The text is stored in filterData as well, so setDataAdapter can reapply it after the
            // list reloads.
            override fun onQueryTextChange(s: String?): Boolean {
                if (s != null) {
                    filterQuery(s)
                    filterData = s
                } else {
                    filterQuery("")
                    filterData = ""
                }
                return true
            }
        })
        // Any click first fires the overlay view, which closes the FAB menu. A second click within
        // defaultInterval (1000 ms) of the last accepted one is ignored, so a double tap opens
        // Settings only once.
        setting.setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener {
            binding.viewManuOpan.performClick()
            if ((SystemClock.elapsedRealtime() - lastTimeClicked) < defaultInterval) {
                return@OnMenuItemClickListener true
            }
            lastTimeClicked = SystemClock.elapsedRealtime()
            startActivity(
                Intent(
                    this@MainActivity,
                    SettingsActivity::class.java
                )
            )
            true
        })
        return true
    }

    /**
     * Keeps the notes whose title contains the query, case-insensitively with Locale.ROOT. An
     * empty query keeps all of them. For example, the query "shop" matches the title "Shopping".
     */
    fun filterQuery(text: String) {
        try {
            val list = allData.stream()
                .filter { e: SimpleNotesEntity ->
                    e.notesTitle
                        .lowercase(Locale.ROOT)
                        .contains(text.lowercase(Locale.ROOT))
                }
                .collect(Collectors.toList())
            // When nothing matches, the list and the sort control are hidden and the count shows
            // 0. The adapter keeps its previous rows, but they are not visible.
            if (list.isEmpty()) {
                binding.rvData.visibility = View.GONE
                binding.llNoNotesFound.visibility = View.VISIBLE
                binding.tvNumberOfItem.text = getString(R.string.items, "0")
                binding.llSorting.visibility = View.INVISIBLE
            } else {
                binding.rvData.visibility = View.VISIBLE
                binding.llNoNotesFound.visibility = View.GONE
                binding.tvNumberOfItem.text =
                    getString(R.string.items, list.size.toString())
                binding.llSorting.visibility = View.VISIBLE
                // The adapter receives a fresh copy, so later sorts of allData do not change the
                // filtered rows it is showing.
                allDataAdapter!!.refrashData(ArrayList<SimpleNotesEntity>(list))
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Wires the sort control to open SortingDialog. When the user applies a choice, allData is
     * re-sorted in place from the saved preferences.
     */
    private fun initView() {
        binding.llSorting.setOnClickListener {
            val sortingDialog = SortingDialog(this@MainActivity)
            sortingDialog.setCanceledOnTouchOutside(false)
            sortingDialog.setOnSelectListener(object : SortingDialog.OnSelect {
                override fun onApply() {
                    setSortingIcon()
                    setSortingText()
                    // Sorts by title or by time, in the saved direction.
                    if (PreferenceManager.sortByTital) {
                        if (PreferenceManager.ascendingOrder) {
                            allData.sortWith(
                                compareBy({ e ->
                                    e.notesTitle
                                })
                            )
                        } else {
                            allData.sortWith(
                                compareByDescending(
                                    { e ->
                                        e.notesTitle
                                    })
                            )
                        }
                    } else {
                        if (PreferenceManager.ascendingOrder) {
                            allData.sortWith(
                                compareBy({ e ->
                                    e.time
                                })
                            )
                        } else {
                            allData.sortWith(
                                compareByDescending(
                                    { e ->
                                        e.time
                                    })
                            )
                        }
                    }
                    // The pin pass is stable, so pinned notes move to the top while each group
                    // keeps the title or time order from the first pass. Example: A(unpinned, t3),
                    // B(pinned, t1), C(unpinned, t2) sorted by time descending give A, C, B, then
                    // B, A, C.
                    allData.sortWith(
                        compareBy({ entity ->
                            if (entity.pin) 0 else 1
                        }))
                    // The full allData is passed here, not the filtered list, so a search in
                    // progress is not reapplied after sorting.
                    allDataAdapter?.refrashData(allData)
                }
            })

            // The dialog is not shown once the activity is finishing or destroyed, because showing
            // a dialog on a dead window throws.
            if (!isFinishing && !isDestroyed) {
                sortingDialog.show()
            }
        }
    }

    /**
     * Reacts to every emission of allNotesList: a non-empty list is sorted, shown and may bring a
     * banner, while null or empty switches to the no-data layout.
     */
    private fun getData() {
        viewModel.allNotesList.observe(this) { list ->
            if (list != null && !list.isEmpty()) {
                // The emission is copied so the in-place sorts below do not change the list held
                // by the LiveData.
                allData = ArrayList<SimpleNotesEntity>(list)
                if (PreferenceManager.sortByTital) {
                    if (PreferenceManager.ascendingOrder) {
                        allData.sortWith(
                            compareBy({ e ->
                                e.notesTitle
                            })
                        )
                    } else {
                        allData.sortWith(
                            compareByDescending(
                                { e ->
                                    e.notesTitle
                                })
                        )
                    }
                } else {
                    if (PreferenceManager.ascendingOrder) {
                        allData.sortWith(
                            compareBy({ e ->
                                e.time
                            })
                        )
                    } else {
                        allData.sortWith(
                            compareByDescending(
                                { e ->
                                    e.time
                                })
                        )
                    }
                }
                // The same two-pass order as the sort dialog uses: first the preferred key, then a
                // stable pass that puts pinned notes first.
                allData.sortWith(
                    compareBy({ entity ->
                        if (entity.pin) 0 else 1
                    }))
                binding.llNoData.visibility = View.GONE
                binding.llDataShow.visibility = View.VISIBLE
                // Collapsing the search on each reload restores the FAB and settings item through
                // the collapse listener.
                if (searchItem != null) {
                    searchItem!!.collapseActionView()
                    searchItem!!.setVisible(true)
                }
                binding.tvNumberOfItem.text =
                    getString(R.string.items, allData.size.toString())
                setDataAdapter()

                // When Utils.checkCountry() is true, the banner waits for a consent-info update
                // and loads only on success. If the check throws, the banner is loaded anyway.
                // Otherwise it loads directly.
                if (ADS.getInstance()!!.isNetworkAvailable(this)) {
                    Log.i("bannerAdsHome", "2 ")
                    if (Utils.checkCountry()) {
                        try {
                            App.googleMobileAdsConsentManager!!
                                .CheckRequestConsentInfoUpdate(
                                    this,
                                    object : GoogleMobileAdsConsentManager.ConcentMangaerRequestAd {
                                        override fun onSuccess() {
                                            bannerAds()
                                        }

                                        override fun onFailed() {
                                        }
                                    })
                        } catch (e: Exception) {
                            bannerAds()
                        }
                    } else {
                        bannerAds()
                    }
                }
            } else {
                // The empty state hides the ad row and the search item. allData is replaced with a
                // new empty list so later filtering and ad checks see no notes.
                binding.llNoData.visibility = View.VISIBLE
                binding.llDataShow.visibility = View.GONE
                binding.llAds.visibility = View.GONE
                if (searchItem != null) {
                    searchItem!!.collapseActionView()
                    searchItem!!.setVisible(false)
                }
                allData = ArrayList<SimpleNotesEntity>()
            }
        }
    }

    /**
     * Builds a new vertical adapter over allData for each non-empty emission. Tapping a row opens
     * the checklist or note editor with the entity attached as Constant.DATA.
     */
    private fun setDataAdapter() {
        binding.rvData.setLayoutManager(
            LinearLayoutManager(
                this@MainActivity,
                LinearLayoutManager.VERTICAL,
                false
            )
        )
        allDataAdapter = AllDataAdapter(
            this@MainActivity,
            allData,
            object : AllDataAdapter.OnSelect {
                override fun onClick(pos: Int, data: SimpleNotesEntity) {
                    // Each row goes to ChecklistActivity or NoteActivity by its isChecklist flag,
                    // with the matching edit extra set to true. The FAB menu is closed first if it
                    // is open.
                    if (data.isChecklist) {
                        if (isMenuOpen) {
                            closeMenu()
                        }
                        val i =
                            Intent(this@MainActivity, ChecklistActivity::class.java)
                        i.putExtra(Constant.CHECKLISTEDIT, true)
                        i.putExtra(Constant.DATA, data)
                        startActivity(i)
                    } else {
                        if (isMenuOpen) {
                            closeMenu()
                        }
                        val i = Intent(this@MainActivity, NoteActivity::class.java)
                        i.putExtra(Constant.NOTESEDIT, true)
                        i.putExtra(Constant.DATA, data)
                        startActivity(i)
                    }
                }
            })
        binding.rvData.setAdapter(allDataAdapter)
        // Reapplies the last search text to the new adapter. With an empty filter this just shows
        // every note and sets the count.
        filterQuery(filterData)
    }

    /**
     * The mini buttons start hidden and 100 px lower, matching the state that closeMenu animates
     * back to.
     */
    private fun iniFabMenu() {
        // Initial states
        binding.fabNotes.alpha = 0f
        binding.fabChecklists.alpha = 0f
        binding.fabNotes.translationY = 100f
        binding.fabChecklists.translationY = 100f

        // The main FAB toggles the menu, and openMenu and closeMenu keep isMenuOpen in step with
        // the animation.
        binding.mainAddFab.setOnClickListener {
            if (isMenuOpen) {
                closeMenu()
            } else {
                openMenu()
            }
        }

        // Taps on the text label are forwarded to the matching mini FAB, so both go through the
        // same guarded handler.
        binding.fabNote.setOnClickListener {
            binding.fabNotes.performClick()
        }
        // A mini FAB does nothing unless the menu is open, which ignores taps on the invisible,
        // zero-alpha buttons.
        Utils.setSafeOnClickListener(binding.fabNotes) {
            if (isMenuOpen) {
                closeMenu()
                // The 150 ms delay lets the close animation start before the new screen covers it.
                Handler(Looper.getMainLooper()).postDelayed({
                    startActivity(
                        Intent(
                            applicationContext,
                            NoteActivity::class.java
                        )
                    )
                }, 150)
            }
        }

        binding.fabCheckList.setOnClickListener {
            binding.fabChecklists.performClick()
        }
        Utils.setSafeOnClickListener(binding.fabChecklists) {
            if (isMenuOpen) {
                closeMenu()
                Handler(Looper.getMainLooper()).postDelayed({
                    startActivity(
                        Intent(
                            applicationContext,
                            ChecklistActivity::class.java
                        )
                    )
                }, 150)
            }
        }

        // The overlay shown while the menu is open closes the menu when tapped.
        Utils.setSafeOnClickListener(binding.viewManuOpan) {
            closeMenu()
        }
    }

    /**
     * Rotates the main FAB by -135° and slides in the checklist button, then the note button 50 ms
     * later, for a staggered entry.
     */
    private fun openMenu() {
        isMenuOpen = true
        binding.viewManuOpan.visibility = View.VISIBLE

        // Main FAB rotation
        binding.mainAddFab.animate()
            .setInterpolator(OvershootInterpolator())
            .rotation(-135f)
            .setDuration(400)
            .start()

        // Animate second FAB (Checklist) showing up
        binding.fabChecklists.animate()
            .translationY(0f)
            .alpha(1f)
            .setInterpolator(OvershootInterpolator())
            .setDuration(350)
            .start()

        // Small delay before showing the first FAB (Note)
        Handler(Looper.getMainLooper()).postDelayed(
            {
                binding.fabNotes.animate()
                    .translationY(0f)
                    .alpha(1f)
                    .setInterpolator(OvershootInterpolator())
                    .setDuration(350)
                    .start()
            }, 50
        )
    }

    /**
     * Reverses openMenu: the note button hides first and the checklist button 50 ms later, so the
     * exit mirrors the entry.
     */
    private fun closeMenu() {
        isMenuOpen = false
        binding.viewManuOpan.visibility = View.GONE

        // Main FAB rotation back
        binding.mainAddFab.animate()
            .setInterpolator(OvershootInterpolator())
            .rotation(0f)
            .setDuration(400)
            .start()

        // Hide Note FAB (fabNotes)
        binding.fabNotes.animate()
            .translationY(100f)
            .alpha(0f)
            .setInterpolator(OvershootInterpolator())
            .setDuration(350)
            .start()

        // Delay before hiding Checklist FAB (fabChecklists)
        Handler(Looper.getMainLooper()).postDelayed({
            binding.fabChecklists.animate()
                .translationY(100f)
                .alpha(0f)
                .setInterpolator(OvershootInterpolator())
                .setDuration(350)
                .start()
        }, 50)
    }

    /**
     * Back closes an open menu. Otherwise it finishes every activity in the task and ends the
     * process, skipping exitDialog.
     */
    override fun onBackPressed() {
        if (!isMenuOpen) {
            finishAffinity()
            exitProcess(0)
        } else {
            closeMenu()
        }
    }

    /**
     * Results of the update flows started with request code 1001 end up here. Only the default
     * handling runs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Reloads notes on each resume, so edits made in other screens reach the observer in getData,
     * and refreshes the sort labels.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getAllNotes()
        setSortingIcon()
        setSortingText()
        // updateType stays "flexible" until Remote Config replaces it, so before a fetch completes
        // only the flexible branch can act.
        if (ContextUtils.isNetworkAvailable(this)) {
            val appUpdateInfoTask =
                appUpdateManager.appUpdateInfo
            appUpdateInfoTask.addOnSuccessListener { result: AppUpdateInfo ->
                if (updateType == FLEXIBLE) {
                    // A flexible update downloaded while the app was away is installed now through
                    // completeUpdate.
                    if (result.installStatus() == InstallStatus.DOWNLOADED) {
                        Log.e("UpdateDialog", " onResume DOWNLOADED: ")
                        appUpdateManager.completeUpdate()
                    }
                } else if (updateType == IMMEDIATE) {
                    if (result.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                        Log.e("UpdateDialog", "onResume: DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS ")
                        // If an in-app update is already running, resume the update.
                        appUpdateManager.startUpdateFlowForResult(
                            result,
                            AppUpdateType.IMMEDIATE,
                            this@MainActivity,
                            1001
                        )
                    }
                }

            }
        } else {
            // Offline resumes hide the banner row through the connectivity callback.
            onNetworkConnectionChanged(false)
        }
    }

    /**
     * Shows a rating dialog that animates its stars up to five and then lets the user choose. A
     * rating of 5 opens the store link and anything lower opens feedback. ratingShow is set only
     * after one of those actions, so closing with the X lets the dialog come back on a later
     * qualifying open.
     */
    fun showRattingDialog() {
        if (PreferenceManager.ratingShow) {
            return
        }
        if (!PreferenceManager.ratingShow && !isFinishing && !isDestroyed) {
            val handler = Handler(Looper.getMainLooper())
            val dialog = Dialog(this@MainActivity)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val binding = FeedbackDialogBinding.inflate(layoutInflater)
            dialog.window!!.setGravity(Gravity.CENTER)
            dialog.setContentView(binding.root)
            binding.root.layoutDirection =
                if ("ar" == PreferenceManager.languageCode) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
            dialog.window!!
                .setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
            // One-element arrays so the Runnable and the listener below can change these values.
            val starCount = intArrayOf(0)
            val isIncreasing = booleanArrayOf(true)
            // The tag holds the chosen rating. Its starting value of 5 means the Rate button acts
            // as five stars until the user changes the bar.
            binding.tvRateUs.tag = 5f
            // While the stars animate in, every change shows the five-star icon. Afterwards the
            // icon, the tag, the button alpha and the button text follow the rating, and any value
            // that is not a whole 1 to 5 shows the one-star icon.
            binding.simpleRatingBar.setOnRatingChangeListener(
                BaseRatingBar.OnRatingChangeListener { _, rating: Float, _ ->
                    if (isIncreasing[0]) {
                        binding.ivRatingIcon.setImageResource(R.drawable.rate_5)
                    } else {
                        if (rating == 1f) {
                            binding.ivRatingIcon.setImageResource(R.drawable.rate_1)
                        } else if (rating == 2f) {
                            binding.ivRatingIcon.setImageResource(R.drawable.rate_2)
                        } else if (rating == 3f) {
                            binding.ivRatingIcon.setImageResource(R.drawable.rate_3)
                        } else if (rating == 4f) {
                            binding.ivRatingIcon.setImageResource(R.drawable.rate_4)
                        } else if (rating == 5f) {
                            binding.ivRatingIcon.setImageResource(R.drawable.rate_5)
                        } else {
                            binding.ivRatingIcon.setImageResource(R.drawable.rate_1)
                        }
                        binding.tvRateUs.tag = rating
                        binding.tvRateUs.alpha = 1f
                        if (rating == 0f) {
                            binding.tvRateUs.alpha = .5f
                        }

                        if (rating == 5f) {
                            binding.tvRateUs.text =
                                resources.getString(R.string.rate_us)
                        } else {
                            binding.tvRateUs.text =
                                resources.getString(R.string.feedback)
                        }
                    }
                })
            // Runs while isIncreasing is still true, so it only shows the five-star icon and
            // leaves the tag at 5.
            binding.simpleRatingBar.setRating(0f)
            // Closing with the X dismisses without setting ratingShow, then falls back to asking
            // for the notification permission.
            binding.ivClose.setOnClickListener {
                dialog.dismiss()
                if (!Utils.checkPermission(this)) {
                    requestNotificationPermission()
                }
            }

            binding.tvRateUs.setOnClickListener(View.OnClickListener { v: View? ->
                if (v!!.tag != null) {
                    try {
                        // A zero rating only shows a toast and keeps the dialog open.
                        if (v.tag == 0f) {
                            Toast.makeText(
                                this,
                                getString(R.string.please_give_rating),
                                Toast.LENGTH_SHORT
                            ).show()
                            return@OnClickListener
                        }
                        if (v.tag == 5f) {
                            Utils.openLink(
                                Constant.RATE_US_URL,
                                this
                            )
                        } else {
                            Utils.feedback(this)
                        }
                        dialog.dismiss()
                        // Set only after a rating action, so showRattingDialog returns early on
                        // every later call.
                        PreferenceManager.ratingShow = true
                        if (!Utils.checkPermission(this)) {
                            requestNotificationPermission()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })

            dialog.show()
            // Animates the stars up to five once, then hands the rating bar to the user
            handler.post(object : Runnable {
                // Ticks every 150 ms, setting 0, 1, 2, 3 and 4 stars while counting up to 5. On
                // the sixth tick (about 750 ms) it sets 5, enables input and stops rescheduling.
                override fun run() {
                    binding.simpleRatingBar.setRating(starCount[0].toFloat())
                    if (isIncreasing[0]) {
                        if (starCount[0] < 5) starCount[0] += 1
                        else {
                            isIncreasing[0] = false
                            binding.tvRateUs.setClickable(true)
                            binding.simpleRatingBar.setClickable(true)
                            binding.simpleRatingBar.setScrollable(true)
                            binding.simpleRatingBar.setRating(5f)
                        }
                    }
                    // Stops once starCount is 5 and the animation has switched to user mode, so
                    // the Runnable ends.
                    if (starCount[0] != 5 || isIncreasing[0]) handler.postDelayed(this, 150)
                }
            })
            // Runs right after the first tick is posted and before it executes, so the user cannot
            // interact during the animation.
            binding.tvRateUs.setClickable(false)
            binding.simpleRatingBar.setClickable(false)
            binding.simpleRatingBar.setScrollable(false)
        }
    }

    /**
     * Asks for confirmation before leaving. The positive button finishes all activities in the
     * task through quit.
     */
    fun exitDialog() {
        val dialog = ConformationDialog(
            this,
            resources.getString(R.string.exit),
            resources.getString(R.string.are_you_sure_you_want_to_exit),
            resources.getString(R.string.cancel),
            resources.getString(R.string.yes)
        )
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnSelectListener(object : ConformationDialog.OnSelect {
            override fun onPositiviButtonClick() {
                quit()
            }
        })
        if (!isFinishing && !isDestroyed) {
            dialog.show()
        }
    }

    fun quit() {
        finishAffinity()
    }


    /**
     * Shows the ascending or descending icon from the saved preference. runOnUiThread runs it at
     * once when already on the main thread.
     */
    fun setSortingIcon() {
        this.runOnUiThread {
            if (PreferenceManager.ascendingOrder) {
                binding.ivSortingIcon.setImageResource(
                    R.drawable.ic_sorting_ascending
                )
            } else {
                binding.ivSortingIcon.setImageResource(
                    R.drawable.ic_sorting_descending
                )
            }
        }
    }

    /**
     * Labels the sort control as title or date from the saved sortByTital preference.
     */
    fun setSortingText() {
        this.runOnUiThread {
            if (PreferenceManager.sortByTital) {
                binding.tvSorting.text =
                    resources.getString(R.string.title)
            } else {
                binding.tvSorting.text =
                    resources.getString(R.string.date)
            }
        }
    }


    /**
     * Filled from the Remote Config key UPDATE_REQUIRED. No update check runs unless it is true.
     */
    var updateRequired = false
    private var firebaseRemoteConfig: FirebaseRemoteConfig? = null
    /**
     * Compared against IMMEDIATE and FLEXIBLE. Any other value from Remote Config starts no update
     * check.
     */
    var updateType = "flexible"
    val IMMEDIATE = "immediate"
    val FLEXIBLE = "flexible"
    /**
     * Created on first use, which happens in onResume or after the Remote Config fetch.
     */
    val appUpdateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(this)
    }
    /**
     * Only permission results with this request code update the monedata flags in
     * onRequestPermissionsResult.
     */
    val REQUEST_CODE: Int = 100

    /**
     * Registered only by the flexible flow. It logs download progress and calls completeUpdate as
     * soon as the download is finished.
     */
    private val listener =
        InstallStateUpdatedListener { installState ->
            if (installState.installStatus() == InstallStatus.DOWNLOADING) {
                Log.e(
                    "UpdateDialog",
                    "DOWNLOADING: " + installState.bytesDownloaded() + " " + installState.totalBytesToDownload()
                )
            } else if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                Log.e("UpdateDialog", "DOWNLOADED: ")
                appUpdateManager.completeUpdate()
            }
        }

    /**
     * Records in onPause whether the input method was accepting text.
     */
    private var wasKeyboardOpen = false


    /**
     * Shows the home banner only when online, when there are notes and when search is not
     * expanded; in every other case the ad row is hidden. A banner already in ADS.adview_home is
     * reused, otherwise a new one is loaded.
     */
    fun bannerAds() {
        Log.i("bannerAdsHome", "1 ")

        if (ADS.getInstance()!!.isNetworkAvailable(this)) {
            if (allData.isNotEmpty()) {
                if (searchItem != null) {
                    if (searchItem!!.isActionViewExpanded) {
                        return
                    }
                }
                // A banner that already exists is moved into this screen only while the loading
                // text is still visible, which is the first time it is placed here.
                if (ADS.adview_home != null) {
                    binding.llAds.setVisibility(View.VISIBLE)
                    Log.i("bannerAdsHome", "bannerAds: home if ")
                    if (binding.txtLoadingAd.getVisibility() == View.VISIBLE) {
                        binding.txtLoadingAd.setVisibility(View.GONE)
                        binding.getNativeId.setVisibility(View.VISIBLE)
                        // An Android view can have only one parent, so the shared banner is
                        // detached from its previous container before addView.
                        if (ADS.adview_home!!.parent != null) if (ADS.adview_home!!.parent is ViewGroup) {
                            (ADS.adview_home!!.parent as ViewGroup).removeView(
                                ADS.adview_home
                            )
                        }
                        binding.getNativeId.removeAllViews()
                        binding.getNativeId.addView(ADS.adview_home)
                    }
                } else {
                    // The row is shown right away and the loading text stays visible until
                    // onAdLoaded replaces it with the banner.
                    Log.i("bannerAdsHome", "bannerAds: home else ")
                    binding.llAds.setVisibility(View.VISIBLE)
                    ADS.getInstance()!!.LoadAdaptiveHomeBanner(
                        this, binding.getNativeId, object : AdEventListener {
                            override fun onAdLoaded(adView: Any?) {
                                Log.i("bannerAdsHome", "onAdLoaded: ")
                                // Cached so later calls and other instances of this screen reuse
                                // the banner instead of loading a new one.
                                ADS.adview_home = adView as AdView
                                ADS.BannerAds_home_Load = true
                                binding.txtLoadingAd.setVisibility(View.GONE)
                                binding.getNativeId.setVisibility(View.VISIBLE)
                            }

                            override fun onAdClosed() {
                                Log.i("bannerAdsHome", "onAdClosed: ")
                            }

                            // A failed load clears the cache so the next bannerAds call tries
                            // again, and hides the row.
                            override fun onLoadError(error: String?) {
                                ADS.adview_home = null
                                Log.i("bannerAdsHome", "onLoadError: " + error)

                                binding.llAds.setVisibility(View.GONE)
                            }

                            override fun onAdImpression() {
                                Log.i("bannerAdsHome", "onAdImpression: ")
                            }
                        })
                }
                return
            }
        }
        // Reached when offline or with no notes. Search-expanded cases have already returned
        // early.
        binding.llAds.setVisibility(View.GONE)
    }

    override fun onPause() {
        super.onPause()
        wasKeyboardOpen = isKeyboardVisible()
    }

    private fun showKeyboard(view: View) {
        if (view.requestFocus()) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * isAcceptingText is true while a view holds an active input connection, which is used here as
     * the sign of an open keyboard.
     */
    private fun isKeyboardVisible(): Boolean {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        return imm.isAcceptingText
    }

    /**
     * On reconnect with notes present, it repeats the consent-gated banner load from getData. Here
     * a failed consent check is only logged. Losing the connection hides the ad row.
     */
    override fun onNetworkConnectionChanged(isConnected: Boolean) {

        if (isConnected) {
            if (ADS.getInstance()!!.isNetworkAvailable(this)) {
                if (allData.isNotEmpty()) {
                    if (Utils.checkCountry()) {
                        try {
                            App.googleMobileAdsConsentManager!!
                                .CheckRequestConsentInfoUpdate(
                                    this,
                                    object : GoogleMobileAdsConsentManager.ConcentMangaerRequestAd {
                                        override fun onSuccess() {
                                            bannerAds()
                                        }

                                        override fun onFailed() {
                                            Log.d("bannerAdsHome", "adserror")
                                        }
                                    })
                        } catch (e: Exception) {
                            bannerAds()
                        }
                    } else {
                        bannerAds()
                    }
                }
            }
        } else {
            binding.llAds.visibility = View.GONE
        }
    }


    /**
     * A minimum fetch interval of 0 makes every call fetch fresh values instead of using the
     * cache.
     */
    private fun setUpRemoteConfig() {
        firebaseRemoteConfig = Firebase.remoteConfig
        val configSettings =
            remoteConfigSettings { setMinimumFetchIntervalInSeconds(0) }
        if (firebaseRemoteConfig != null) {
            firebaseRemoteConfig!!.setConfigSettingsAsync(configSettings)
            firebaseRemoteConfig!!.fetchAndActivate()
                .addOnCompleteListener(this) { task ->
                    if (task.isSuccessful) {
                        Log.d(
                            "UpdateDialog",
                            "Config params updated: " + task.getResult()
                        )
                        // These fields are overwritten only when the fetch succeeds. On failure
                        // the defaults "flexible" and false stay.
                        updateType = firebaseRemoteConfig!!.getString("UPDATE_TYPE")
                        updateRequired = firebaseRemoteConfig!!.getBoolean("UPDATE_REQUIRED")
                        Log.d("UpdateDialog=updateType", updateType)
                        Log.d("UpdateDialog=updateRequired", updateRequired.toString())
                        if (updateRequired) {
                            if (updateType == FLEXIBLE) {
                                checkForFlexibleInappUpdate()
                            } else if (updateType == IMMEDIATE) {
                                checkForImmediateAppUpdate()
                            }
                        }
                    } else {
                        Log.d("UpdateDialog", "Config params update failed")
                    }
                }
        }
    }

    /**
     * Registers the download listener before starting the flexible flow, so progress and
     * completion are handled. Nothing happens unless an update is available and flexible updates
     * are allowed.
     */
    private fun checkForFlexibleInappUpdate() {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(
                    AppUpdateType.FLEXIBLE
                )
            ) {
                Log.e("UpdateDialog", "checkForFlexibleInappUpdate: ")

                appUpdateManager.registerListener(listener)
                appUpdateManager
                    .startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.FLEXIBLE,
                        this@MainActivity,
                        1001
                    )
            }
        }
    }

    /**
     * Starts the full-screen update flow when an update is available and immediate updates are
     * allowed. onResume restarts it if the user leaves while it is running.
     */
    private fun checkForImmediateAppUpdate() {
        val appUpdateInfoTask =
            appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(
                    AppUpdateType.IMMEDIATE
                )
            ) {
                Log.e("UpdateDialog", "checkForImmediateAppUpdate: ")
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    this,
                    1001
                )
            }
        }
    }

    /**
     * The listener is removed only when updateType is flexible, the only path that registers it.
     */
    override fun onDestroy() {
        if (updateType == FLEXIBLE) {
            appUpdateManager.unregisterListener(listener)
        }
        super.onDestroy()
    }

    /**
     * Last counter value written to PreferenceUtil.locationcount.
     */
    var location = 0

    /**
     * Calls Utils.locationPermission and discards its result.
     */
    fun chekLocationPermission() {
        Utils.locationPermission(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Every permission result adds one to the stored count, whatever the request code,
        // including the notification request with code 111.
        location = PreferenceUtil.locationcount + 1
        PreferenceUtil.locationcount = location
        // Only code 100 updates the flags: both are true when Utils.locationPermission returns
        // true, and both are false otherwise.
        when (requestCode) {
            REQUEST_CODE -> {
                if (Utils.locationPermission(this)) {
                    PreferenceUtil.monedataEnabled = true
                    PreferenceUtil.monedataUserEnabled = true
                } else {
                    PreferenceUtil.monedataEnabled = false
                    PreferenceUtil.monedataUserEnabled = false
                }

            }
        }
    }

}
