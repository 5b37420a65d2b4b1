/*
 * Inflates or wraps the activity_main layout and keeps typed references to its twenty-one
 * looked-up views, among them an AppBarLayout, a Toolbar, several FloatingActionButtons and a
 * RecyclerView. Both inflate overloads end in bind, which searches the root's subtree for each ID
 * in a fixed order. It throws a NullPointerException naming the first absent ID; otherwise it
 * hands everything to the private constructor, so every field of an instance is non-null. The root
 * must be a LinearLayout, reached through getRoot and again as main.
 */
package daily.notes.notepad.todolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import daily.notes.notepad.todolist.R;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * Private reference to the root; main holds the same object, and getRoot is the contract's way
     * to reach it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A Material AppBarLayout, so the layout's element must be that class or a subclass for the
     * lookup's cast to succeed.
     */
    @NonNull
    public final AppBarLayout appBar;

    /**
     * A ConstraintLayout here, while the checklist and language layouts give clsmain a
     * LinearLayout; the types are not interchangeable across these bindings.
     */
    @NonNull
    public final ConstraintLayout clsmain;

    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * fabCheckList and fabChecklists differ only in one letter's case and a trailing s: this one
     * is a FloatingActionButton, the next a LinearLayout.
     */
    @NonNull
    public final FloatingActionButton fabCheckList;

    @NonNull
    public final LinearLayout fabChecklists;

    /**
     * Likewise fabNote is the FloatingActionButton and fabNotes the LinearLayout.
     */
    @NonNull
    public final FloatingActionButton fabNote;

    @NonNull
    public final LinearLayout fabNotes;

    /**
     * Bound from the ID getNative_id.
     */
    @NonNull
    public final FrameLayout getNativeId;

    @NonNull
    public final ImageView ivSortingIcon;

    @NonNull
    public final LinearLayout llAds;

    @NonNull
    public final LinearLayout llDataShow;

    @NonNull
    public final LinearLayout llNoData;

    @NonNull
    public final LinearLayout llNoNotesFound;

    @NonNull
    public final LinearLayout llSorting;

    /**
     * Not looked up: bind casts the root to LinearLayout, so this is the same view as getRoot.
     */
    @NonNull
    public final LinearLayout main;

    /**
     * Bound from the ID main_add_fab.
     */
    @NonNull
    public final FloatingActionButton mainAddFab;

    @NonNull
    public final RecyclerView rvData;

    /**
     * The androidx Toolbar, not android.widget.Toolbar, so the layout must use that class or a
     * subclass for the cast to hold.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvNumberOfItem;

    @NonNull
    public final TextView tvSorting;

    @NonNull
    public final AppCompatTextView txtLoadingAd;

    /**
     * Declared as plain View, so any view class under viewManuOpan satisfies the lookup.
     */
    @NonNull
    public final View viewManuOpan;

    /**
     * Private, so only bind, after checking every lookup, can create an instance.
     */
    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull ConstraintLayout clsmain, @NonNull ConstraintLayout constraintLayout,
            @NonNull FloatingActionButton fabCheckList, @NonNull LinearLayout fabChecklists,
            @NonNull FloatingActionButton fabNote, @NonNull LinearLayout fabNotes,
            @NonNull FrameLayout getNativeId, @NonNull ImageView ivSortingIcon, @NonNull LinearLayout llAds,
            @NonNull LinearLayout llDataShow, @NonNull LinearLayout llNoData, @NonNull LinearLayout llNoNotesFound,
            @NonNull LinearLayout llSorting, @NonNull LinearLayout main,
            @NonNull FloatingActionButton mainAddFab, @NonNull RecyclerView rvData, @NonNull Toolbar toolbar,
            @NonNull TextView tvNumberOfItem, @NonNull TextView tvSorting, @NonNull AppCompatTextView txtLoadingAd,
            @NonNull View viewManuOpan) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.clsmain = clsmain;
        this.constraintLayout = constraintLayout;
        this.fabCheckList = fabCheckList;
        this.fabChecklists = fabChecklists;
        this.fabNote = fabNote;
        this.fabNotes = fabNotes;
        this.getNativeId = getNativeId;
        this.ivSortingIcon = ivSortingIcon;
        this.llAds = llAds;
        this.llDataShow = llDataShow;
        this.llNoData = llNoData;
        this.llNoNotesFound = llNoNotesFound;
        this.llSorting = llSorting;
        this.main = main;
        this.mainAddFab = mainAddFab;
        this.rvData = rvData;
        this.toolbar = toolbar;
        this.tvNumberOfItem = tvNumberOfItem;
        this.tvSorting = tvSorting;
        this.txtLoadingAd = txtLoadingAd;
        this.viewManuOpan = viewManuOpan;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attach, so the root's layout_ attributes have no container to be
     * resolved against.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if any, only supplies the LayoutParams type; the flag is false so attaching
        // happens in the step below.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // parent must be non-null when attachToParent is true; the view is added before bind, so
        // it remains attached if bind then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds all twenty-one IDs below; a view of the wrong class
     * under an ID, or a non-LinearLayout root, yields ClassCastException instead of the
     * missing-view message.
     */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported below.
        int id;
        // id is reassigned before each lookup, so on break it names the failing one: if appBar
        // through fabNote are found but fabNotes is not, id ends as R.id.fabNotes and the fourteen
        // later IDs go unchecked.
        missingId: {
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.clsmain;
            ConstraintLayout clsmain = ViewBindings.findChildViewById(rootView, id);
            if (clsmain == null) {
                break missingId;
            }

            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.fabCheckList;
            FloatingActionButton fabCheckList = ViewBindings.findChildViewById(rootView, id);
            if (fabCheckList == null) {
                break missingId;
            }

            id = R.id.fabChecklists;
            LinearLayout fabChecklists = ViewBindings.findChildViewById(rootView, id);
            if (fabChecklists == null) {
                break missingId;
            }

            id = R.id.fabNote;
            FloatingActionButton fabNote = ViewBindings.findChildViewById(rootView, id);
            if (fabNote == null) {
                break missingId;
            }

            id = R.id.fabNotes;
            LinearLayout fabNotes = ViewBindings.findChildViewById(rootView, id);
            if (fabNotes == null) {
                break missingId;
            }

            id = R.id.getNative_id;
            FrameLayout getNativeId = ViewBindings.findChildViewById(rootView, id);
            if (getNativeId == null) {
                break missingId;
            }

            id = R.id.ivSortingIcon;
            ImageView ivSortingIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivSortingIcon == null) {
                break missingId;
            }

            id = R.id.llAds;
            LinearLayout llAds = ViewBindings.findChildViewById(rootView, id);
            if (llAds == null) {
                break missingId;
            }

            id = R.id.llDataShow;
            LinearLayout llDataShow = ViewBindings.findChildViewById(rootView, id);
            if (llDataShow == null) {
                break missingId;
            }

            id = R.id.llNoData;
            LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
            if (llNoData == null) {
                break missingId;
            }

            id = R.id.llNoNotesFound;
            LinearLayout llNoNotesFound = ViewBindings.findChildViewById(rootView, id);
            if (llNoNotesFound == null) {
                break missingId;
            }

            id = R.id.llSorting;
            LinearLayout llSorting = ViewBindings.findChildViewById(rootView, id);
            if (llSorting == null) {
                break missingId;
            }

            // The cast follows fourteen lookups, so a non-LinearLayout root that lacks one of them
            // is reported as a missing view before the cast is reached.
            LinearLayout main = (LinearLayout) rootView;

            id = R.id.main_add_fab;
            FloatingActionButton mainAddFab = ViewBindings.findChildViewById(rootView, id);
            if (mainAddFab == null) {
                break missingId;
            }

            id = R.id.rvData;
            RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
            if (rvData == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvNumberOfItem;
            TextView tvNumberOfItem = ViewBindings.findChildViewById(rootView, id);
            if (tvNumberOfItem == null) {
                break missingId;
            }

            id = R.id.tvSorting;
            TextView tvSorting = ViewBindings.findChildViewById(rootView, id);
            if (tvSorting == null) {
                break missingId;
            }

            id = R.id.txtLoadingAd;
            AppCompatTextView txtLoadingAd = ViewBindings.findChildViewById(rootView, id);
            if (txtLoadingAd == null) {
                break missingId;
            }

            // The last lookup; the instance is built only when this one also succeeds.
            id = R.id.viewManuOpan;
            View viewManuOpan = ViewBindings.findChildViewById(rootView, id);
            if (viewManuOpan == null) {
                break missingId;
            }

            // The root is cast again for rootView and main is passed separately, though both are
            // the same object.
            return new ActivityMainBinding((LinearLayout) rootView, appBar, clsmain, constraintLayout, fabCheckList,
                    fabChecklists, fabNote, fabNotes, getNativeId, ivSortingIcon, llAds, llDataShow, llNoData,
                    llNoNotesFound, llSorting, main, mainAddFab, rvData, toolbar, tvNumberOfItem, tvSorting,
                    txtLoadingAd, viewManuOpan);
        }
        // getResourceName gives the ID as package:id/entry, for example ending in :id/fabNotes for
        // the case above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
