/*
 * Gives typed access to the views of R.layout.activity_view_note, which adds a ScrollView and a
 * LinedTextView to the same header views the checklist binding uses. inflate builds the tree, and
 * bind looks up each required child by id in a fixed order. The private constructor receives the
 * views together with the root. Because bind either finds every view or throws, each field of a
 * created instance is non-null and points into that one tree.
 */
package daily.notes.notepad.todolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import daily.notes.notepad.todolist.R;
import daily.notes.notepad.todolist.view.LinedTextView;

public final class ActivityViewNoteBinding implements ViewBinding {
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
     * Refers to the root view itself, so it is the same object getRoot() returns and not a
     * separate child.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView tvDate;

    /**
     * Its declared class is the custom LinedTextView. The view under this id in the layout must be
     * that class or a subclass, or bind fails with ClassCastException.
     */
    @NonNull
    public final LinedTextView tvDesctiptions;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    private ActivityViewNoteBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clsmain,
            @NonNull ImageView ivBack, @NonNull ImageView ivDelete, @NonNull ImageView ivRestore,
            @NonNull LinearLayout llToolBar, @NonNull LinearLayout main, @NonNull ScrollView scrollView,
            @NonNull TextView tvDate, @NonNull LinedTextView tvDesctiptions, @NonNull TextView tvTime,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clsmain = clsmain;
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        this.ivRestore = ivRestore;
        this.llToolBar = llToolBar;
        this.main = main;
        this.scrollView = scrollView;
        this.tvDate = tvDate;
        this.tvDesctiptions = tvDesctiptions;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityViewNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityViewNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, even when a parent is given; the parent only supplies
        // layout params. Attaching is done separately below, so attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_view_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityViewNoteBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. It is the only value the error path after the
        // labeled block needs in order to name the missing view.
        int id;
        // A break from any check skips the return and reaches the throw. Children are checked from
        // clsmain to tvTitle, and the first absent one stops the search.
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

            // No lookup here. The view passed to bind is cast, so bind must receive a LinearLayout
            // root, or a ClassCastException is thrown.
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

            id = R.id.tvDesctiptions;
            // findChildViewById is generic, so the assignment casts the found view to
            // LinedTextView. A plain TextView carrying this id would pass the null check but fail
            // this cast.
            LinedTextView tvDesctiptions = ViewBindings.findChildViewById(rootView, id);
            if (tvDesctiptions == null) {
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

            return new ActivityViewNoteBinding((LinearLayout) rootView, clsmain, ivBack, ivDelete, ivRestore,
                    llToolBar, main, scrollView, tvDate, tvDesctiptions, tvTime, tvTitle);
        }
        // getResourceName yields "package:type/entry". For example, a layout without the scroll
        // container produces "Missing required view with ID: " followed by a name ending in
        // ":id/scrollView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
