/*
 * Binds the activity_note layout to typed final fields so callers reach each view without their
 * own lookups. Both inflate methods build the tree from R.layout.activity_note and pass its root
 * to bind. bind finds every required child by ID, casts it to its field's widget type and hands
 * them all to the private constructor. If any ID has no match, bind throws instead of returning a
 * partial object, so each public field of a returned instance is non-null.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import daily.notes.notepad.todolist.R;
import daily.notes.notepad.todolist.view.LinedEditText;

public final class ActivityNoteBinding implements ViewBinding {
    /**
     * Root of the bound tree; bind stores this same object in main, so getRoot() and main are one
     * view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbPin;

    @NonNull
    public final LinearLayout clsmain;

    /**
     * Declared as the project's LinedEditText, so the child with ID etDesctiptions must be that
     * class or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final LinedEditText etDesctiptions;

    @NonNull
    public final EditText etTitle;

    /**
     * Filled from the view with ID getNative_id; the field drops the underscore, so search the
     * layout for that ID, not for the field name.
     */
    @NonNull
    public final FrameLayout getNativeId;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final ImageView ivSave;

    @NonNull
    public final LinearLayout llAds;

    @NonNull
    public final LinearLayout llToolBar;

    @NonNull
    public final LinearLayout main;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final AppCompatTextView txtLoadingAd;

    /**
     * Private, so instances come only through bind, which has already checked every argument for
     * null.
     */
    private ActivityNoteBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbPin, @NonNull LinearLayout clsmain, @NonNull LinedEditText etDesctiptions, @NonNull EditText etTitle, @NonNull FrameLayout getNativeId, @NonNull ImageView ivBack, @NonNull ImageView ivMore, @NonNull ImageView ivSave, @NonNull LinearLayout llAds, @NonNull LinearLayout llToolBar, @NonNull LinearLayout main, @NonNull ScrollView scrollView, @NonNull TextView tvDate, @NonNull TextView tvTime, @NonNull AppCompatTextView txtLoadingAd) {
        this.rootView = rootView;
        this.cbPin = cbPin;
        this.clsmain = clsmain;
        this.etDesctiptions = etDesctiptions;
        this.etTitle = etTitle;
        this.getNativeId = getNativeId;
        this.ivBack = ivBack;
        this.ivMore = ivMore;
        this.ivSave = ivSave;
        this.llAds = llAds;
        this.llToolBar = llToolBar;
        this.main = main;
        this.scrollView = scrollView;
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
    public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach false and then adds the root by hand, so bind always gets the layout's
     * own root and not the parent; passing parent still lets the inflater build fitting layout
     * params. When attachToParent is true, parent must be non-null because addView is called on
     * it.
     */
    @NonNull
    public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any already-inflated activity_note tree; its root must be a LinearLayout, because it
     * is cast to that type for both rootView and main.
     */
    @NonNull
    public static ActivityNoteBinding bind(@NonNull View rootView) {
        int id;
        // A single break from any failed lookup jumps past the constructor call to the error code
        // after this block.
        missingId:
        {
            // id is set before each lookup so that after a break it still holds the missing view's
            // ID; lookups run in this fixed order and only the first absent one is reported.
            // Example: if etTitle and tvDate are both absent, cbPin, clsmain and etDesctiptions
            // are found, the etTitle check breaks and the message names etTitle.
            id = R.id.cbPin;
            // The generic result is cast to the variable's type on assignment, so a child of the
            // wrong class throws ClassCastException here instead of yielding null.
            CheckBox cbPin = ViewBindings.findChildViewById(rootView, id);
            if (cbPin == null) {
                break missingId;
            }

            id = R.id.clsmain;
            LinearLayout clsmain = ViewBindings.findChildViewById(rootView, id);
            if (clsmain == null) {
                break missingId;
            }

            id = R.id.etDesctiptions;
            LinedEditText etDesctiptions = ViewBindings.findChildViewById(rootView, id);
            if (etDesctiptions == null) {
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

            LinearLayout main = (LinearLayout) rootView;

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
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

            return new ActivityNoteBinding((LinearLayout) rootView, cbPin, clsmain, etDesctiptions,
                    etTitle, getNativeId, ivBack, ivMore, ivSave, llAds, llToolBar, main, scrollView,
                    tvDate, tvTime, txtLoadingAd);
        }
        // Turns the numeric ID into its full resource name, ending in id/ and the entry name, so
        // the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
