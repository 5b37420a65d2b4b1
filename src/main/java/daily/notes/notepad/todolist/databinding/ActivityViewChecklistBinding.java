/*
 * Gives typed access to the views of R.layout.activity_view_checklist. The inflate overloads build
 * the view tree and pass it to bind. bind finds each required child by id and passes them to the
 * private constructor, which stores them in final fields. All lookups happen once, at bind time,
 * so every field is non-null on any instance that exists. If a required id is absent, bind throws
 * instead of returning an object with only some views filled in.
 */
package daily.notes.notepad.todolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import daily.notes.notepad.todolist.R;

public final class ActivityViewChecklistBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout clsmain;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivRestore;

    @NonNull
    public final LinearLayout llToolBar;

    /**
     * This is the root view itself, not a child found by id, so main and getRoot() return the same
     * object.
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
    public final TextView tvTitle;

    private ActivityViewChecklistBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clsmain,
            @NonNull ImageView ivBack, @NonNull ImageView ivDelete, @NonNull ImageView ivRestore,
            @NonNull LinearLayout llToolBar, @NonNull LinearLayout main, @NonNull RecyclerView rvCheckList,
            @NonNull TextView tvDate, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clsmain = clsmain;
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        this.ivRestore = ivRestore;
        this.llToolBar = llToolBar;
        this.main = main;
        this.rvCheckList = rvCheckList;
        this.tvDate = tvDate;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from
     * a container and is not attached anywhere.
     */
    @NonNull
    public static ActivityViewChecklistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityViewChecklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false, so the inflater uses parent only to build layout params. Attaching
        // happens in the addView step below, and a null parent with attachToParent true makes that
        // addView throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_view_checklist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityViewChecklistBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so after a break it still holds the id of the view that was
        // not found.
        int id;
        // Labeled block: any break skips the constructor call and drops to the error path below.
        // Lookups run in a fixed order, so only the first missing view is reported and later ids
        // are never checked.
        missingId: {
            id = R.id.clsmain;
            LinearLayout clsmain = ViewBindings.findChildViewById(rootView, id);
            if (clsmain == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivDelete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.ivRestore;
            ImageView ivRestore = ViewBindings.findChildViewById(rootView, id);
            if (ivRestore == null) {
                break missingId;
            }

            id = R.id.llToolBar;
            LinearLayout llToolBar = ViewBindings.findChildViewById(rootView, id);
            if (llToolBar == null) {
                break missingId;
            }

            // Cast rather than looked up. bind expects the passed view itself to be a
            // LinearLayout, and a root of any other class throws ClassCastException here.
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

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ActivityViewChecklistBinding((LinearLayout) rootView, clsmain, ivBack, ivDelete,
                    ivRestore, llToolBar, main, rvCheckList, tvDate, tvTime, tvTitle);
        }
        // getResourceName turns the numeric id into a "package:type/entry" name. For example, if
        // tvDate is missing, the message ends in ":id/tvDate", which names the view to add to the
        // layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
