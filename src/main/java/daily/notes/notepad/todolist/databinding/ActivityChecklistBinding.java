/*
 * Inflates or wraps the activity_checklist layout and keeps typed references to its views, so
 * callers use fields instead of repeated ID lookups. Both inflate overloads end in bind, which
 * searches the root's subtree for each required ID. It stops at the first lookup that yields null
 * and throws a NullPointerException naming that ID; otherwise it hands every view to the private
 * constructor. Since only bind reaches that constructor and it checks each lookup first, every
 * public field of an instance is non-null. The root must be a LinearLayout and is exposed both by
 * getRoot and as the field main.
 */
package daily.notes.notepad.todolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import daily.notes.notepad.todolist.R;

public final class ActivityChecklistBinding implements ViewBinding {
    /**
     * Same object as the public field main; kept private so the ViewBinding contract reaches it
     * through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbPin;

    @NonNull
    public final LinearLayout clsmain;

    @NonNull
    public final EditText etChackList;

    @NonNull
    public final EditText etTitle;

    /**
     * Filled from the view whose ID is getNative_id, not getNativeId, so search the layout under
     * that spelling.
     */
    @NonNull
    public final FrameLayout getNativeId;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivDone;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivSave;

    @NonNull
    public final LinearLayout llAds;

    @NonNull
    public final LinearLayout llToolBar;

    /**
     * Never looked up: bind takes it by casting the root, so it refers to the same view that
     * getRoot returns.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final RecyclerView rvCheckList;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final AppCompatTextView txtLoadingAd;

    private ActivityChecklistBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbPin,
            @NonNull LinearLayout clsmain, @NonNull EditText etChackList, @NonNull EditText etTitle,
            @NonNull FrameLayout getNativeId, @NonNull ImageView ivBack, @NonNull ImageView ivDone,
            @NonNull ImageView ivMore, @NonNull ImageView ivSave, @NonNull LinearLayout llAds,
            @NonNull LinearLayout llToolBar, @NonNull LinearLayout main, @NonNull RecyclerView rvCheckList,
            @NonNull TextView tvDate, @NonNull TextView tvTime, @NonNull AppCompatTextView txtLoadingAd) {
        this.rootView = rootView;
        this.cbPin = cbPin;
        this.clsmain = clsmain;
        this.etChackList = etChackList;
        this.etTitle = etTitle;
        this.getNativeId = getNativeId;
        this.ivBack = ivBack;
        this.ivDone = ivDone;
        this.ivMore = ivMore;
        this.ivSave = ivSave;
        this.llAds = llAds;
        this.llToolBar = llToolBar;
        this.main = main;
        this.rvCheckList = rvCheckList;
        this.tvDate = tvDate;
        this.tvTime = tvTime;
        this.txtLoadingAd = txtLoadingAd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChecklistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChecklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent lets the root's layout_ attributes be turned into that parent's
        // LayoutParams; attaching is left to the step below.
        View root = inflater.inflate(R.layout.activity_checklist, parent, false);
        // Requires a non-null parent when attachToParent is true, since it is dereferenced here;
        // the view is added before bind runs, so it stays attached even if bind then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds all fifteen IDs below; a view found under a listed ID
     * but of another type, or a root that is not a LinearLayout, raises ClassCastException instead
     * of the missing-view message.
     */
    @NonNull
    public static ActivityChecklistBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported below.
        int id;
        // id is set before each lookup, so after a break it still holds the ID that came back
        // null: with cbPin and clsmain present but etChackList absent, the block is left with id
        // equal to R.id.etChackList and the remaining twelve IDs are never checked.
        missingId: {
            id = R.id.cbPin;
            CheckBox cbPin = ViewBindings.findChildViewById(rootView, id);
            if (cbPin == null) {
                break missingId;
            }

            id = R.id.clsmain;
            LinearLayout clsmain = ViewBindings.findChildViewById(rootView, id);
            if (clsmain == null) {
                break missingId;
            }

            id = R.id.etChackList;
            EditText etChackList = ViewBindings.findChildViewById(rootView, id);
            if (etChackList == null) {
                break missingId;
            }

            id = R.id.etTitle;
            EditText etTitle = ViewBindings.findChildViewById(rootView, id);
            if (etTitle == null) {
                break missingId;
            }

            id = R.id.getNative_id;
            FrameLayout getNativeId = ViewBindings.findChildViewById(rootView, id);
            if (getNativeId == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivDone;
            ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
            if (ivDone == null) {
                break missingId;
            }

            id = R.id.ivMore;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.ivSave;
            ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
            if (ivSave == null) {
                break missingId;
            }

            id = R.id.llAds;
            LinearLayout llAds = ViewBindings.findChildViewById(rootView, id);
            if (llAds == null) {
                break missingId;
            }

            id = R.id.llToolBar;
            LinearLayout llToolBar = ViewBindings.findChildViewById(rootView, id);
            if (llToolBar == null) {
                break missingId;
            }

            // The cast sits after eleven lookups, so a root that is not a LinearLayout but also
            // lacks one of those IDs is reported as a missing view first.
            LinearLayout main = (LinearLayout) rootView;

            id = R.id.rvCheckList;
            RecyclerView rvCheckList = ViewBindings.findChildViewById(rootView, id);
            if (rvCheckList == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.txtLoadingAd;
            AppCompatTextView txtLoadingAd = ViewBindings.findChildViewById(rootView, id);
            if (txtLoadingAd == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups succeed; the root is cast again for the
            // private rootView, while main carries the same object.
            return new ActivityChecklistBinding((LinearLayout) rootView, cbPin, clsmain, etChackList, etTitle,
                    getNativeId, ivBack, ivDone, ivMore, ivSave, llAds, llToolBar, main, rvCheckList, tvDate, tvTime,
                    txtLoadingAd);
        }
        // getResourceName turns the numeric ID into a name of the form package:id/entry, such as
        // one ending in :id/etChackList for the example above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
