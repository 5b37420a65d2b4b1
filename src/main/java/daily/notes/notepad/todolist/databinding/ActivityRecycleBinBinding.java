/*
 * Binds the activity_recycle_bin layout to typed final fields, with a LinearLayout root. inflate
 * builds the tree and passes it to bind, which finds each required child by ID and constructs the
 * object only when all are present, throwing otherwise.
 */
package daily.notes.notepad.todolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import daily.notes.notepad.todolist.R;

public final class ActivityRecycleBinBinding implements ViewBinding {
    /**
     * Same object as main; bind sets both from the one root view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout clsmain;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llNoData;

    @NonNull
    public final LinearLayout llToolBar;

    @NonNull
    public final LinearLayout main;

    /**
     * The RecyclerView with ID rvRecycleData; bind fails if that ID belongs to a view of another
     * class.
     */
    @NonNull
    public final RecyclerView rvRecycleData;

    private ActivityRecycleBinBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clsmain, @NonNull ImageView ivBack, @NonNull LinearLayout llNoData, @NonNull LinearLayout llToolBar, @NonNull LinearLayout main, @NonNull RecyclerView rvRecycleData) {
        this.rootView = rootView;
        this.clsmain = clsmain;
        this.ivBack = ivBack;
        this.llNoData = llNoData;
        this.llToolBar = llToolBar;
        this.main = main;
        this.rvRecycleData = rvRecycleData;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecycleBinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Adds the root to parent by hand after unattached inflation so bind always gets the layout
     * root; parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static ActivityRecycleBinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_recycle_bin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects the root of an activity_recycle_bin tree, which must be a LinearLayout for the casts
     * to succeed.
     */
    @NonNull
    public static ActivityRecycleBinBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is set before each lookup so that a break leaves it naming the first view that
            // was not found.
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

            id = R.id.llNoData;
            LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
            if (llNoData == null) {
                break missingId;
            }

            id = R.id.llToolBar;
            LinearLayout llToolBar = ViewBindings.findChildViewById(rootView, id);
            if (llToolBar == null) {
                break missingId;
            }

            // Taken from the root by a cast rather than a lookup, so it is never null and needs no
            // check.
            LinearLayout main = (LinearLayout) rootView;

            id = R.id.rvRecycleData;
            RecyclerView rvRecycleData = ViewBindings.findChildViewById(rootView, id);
            if (rvRecycleData == null) {
                break missingId;
            }

            return new ActivityRecycleBinBinding((LinearLayout) rootView, clsmain, ivBack, llNoData,
                    llToolBar, main, rvRecycleData);
        }
        // Builds the message from the resource name of the first missing ID, then throws
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
