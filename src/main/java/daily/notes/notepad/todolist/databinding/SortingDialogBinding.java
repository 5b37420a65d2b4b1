/*
 * Gives typed access to the views of the sorting_dialog layout: a LinearLayout root holding four
 * row layouts, four radio buttons and four text views. Callers either call inflate, which inflates
 * the layout, optionally adds it to a parent and then binds it, or call bind on a view that is
 * already inflated. bind looks up every child by id in a fixed order and stops at the first one
 * that is absent. A binding is only built once all twelve views are found, so every public field
 * is non-null.
 */
package daily.notes.notepad.todolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import daily.notes.notepad.todolist.R;

public final class SortingDialogBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot; bind casts the given view to LinearLayout to fill
     * it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llAscending;

    @NonNull
    public final LinearLayout llDate;

    @NonNull
    public final LinearLayout llDescending;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final RadioButton rbAscending;

    @NonNull
    public final RadioButton rbDate;

    @NonNull
    public final RadioButton rbDescending;

    @NonNull
    public final RadioButton rbTitle;

    @NonNull
    public final TextView tvApply;

    @NonNull
    public final TextView tvAscending;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDescending;

    private SortingDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAscending,
            @NonNull LinearLayout llDate, @NonNull LinearLayout llDescending, @NonNull LinearLayout llTitle,
            @NonNull RadioButton rbAscending, @NonNull RadioButton rbDate, @NonNull RadioButton rbDescending,
            @NonNull RadioButton rbTitle, @NonNull TextView tvApply, @NonNull TextView tvAscending,
            @NonNull TextView tvCancel, @NonNull TextView tvDescending) {
        this.rootView = rootView;
        this.llAscending = llAscending;
        this.llDate = llDate;
        this.llDescending = llDescending;
        this.llTitle = llTitle;
        this.rbAscending = rbAscending;
        this.rbDate = rbDate;
        this.rbDescending = rbDescending;
        this.rbTitle = rbTitle;
        this.tvApply = tvApply;
        this.tvAscending = tvAscending;
        this.tvCancel = tvCancel;
        this.tvDescending = tvDescending;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SortingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the root view is built without layout params
        // from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SortingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates unattached and adds the view afterwards, because attaching during
        // inflate would return the parent instead of the layout root that bind needs.
        View root = inflater.inflate(R.layout.sorting_dialog, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SortingDialogBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it still holds the id of the view that was
        // not found.
        int id;
        // Each null lookup breaks out of this labeled block; the constructor call at its end is
        // reached only when all twelve views exist.
        missingId: {
            id = R.id.llAscending;
            LinearLayout llAscending = ViewBindings.findChildViewById(rootView, id);
            if (llAscending == null) {
                break missingId;
            }

            id = R.id.llDate;
            LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
            if (llDate == null) {
                break missingId;
            }

            id = R.id.llDescending;
            LinearLayout llDescending = ViewBindings.findChildViewById(rootView, id);
            if (llDescending == null) {
                break missingId;
            }

            id = R.id.llTitle;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.rbAscending;
            RadioButton rbAscending = ViewBindings.findChildViewById(rootView, id);
            if (rbAscending == null) {
                break missingId;
            }

            id = R.id.rbDate;
            RadioButton rbDate = ViewBindings.findChildViewById(rootView, id);
            if (rbDate == null) {
                break missingId;
            }

            id = R.id.rbDescending;
            RadioButton rbDescending = ViewBindings.findChildViewById(rootView, id);
            if (rbDescending == null) {
                break missingId;
            }

            id = R.id.rbTitle;
            RadioButton rbTitle = ViewBindings.findChildViewById(rootView, id);
            if (rbTitle == null) {
                break missingId;
            }

            id = R.id.tvApply;
            TextView tvApply = ViewBindings.findChildViewById(rootView, id);
            if (tvApply == null) {
                break missingId;
            }

            id = R.id.tvAscending;
            TextView tvAscending = ViewBindings.findChildViewById(rootView, id);
            if (tvAscending == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvDescending;
            TextView tvDescending = ViewBindings.findChildViewById(rootView, id);
            if (tvDescending == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout; any other root
            // type throws ClassCastException here.
            return new SortingDialogBinding((LinearLayout) rootView, llAscending, llDate, llDescending, llTitle,
                    rbAscending, rbDate, rbDescending, rbTitle, tvApply, tvAscending, tvCancel, tvDescending);
        }
        // Reached only through a break; getResourceName turns the int id into its resource name,
        // in the package:id/name form, for example ending in id/tvApply, so the message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
