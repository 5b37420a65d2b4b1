/*
 * Gives typed access to R.layout.dialog_overlay_permission, whose LinearLayout root holds three
 * required TextViews. inflate creates the view tree and passes it to bind. bind looks up
 * tvDialogSubTital, tvOk and tvOverlayTitle in that order, then calls the private constructor with
 * the root and all three. If any lookup returns null, bind throws instead of building an instance.
 */
package daily.notes.notepad.todolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import daily.notes.notepad.todolist.R;

public final class DialogOverlayPermissionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDialogSubTital;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvOverlayTitle;

    private DialogOverlayPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDialogSubTital,
            @NonNull TextView tvOk, @NonNull TextView tvOverlayTitle) {
        this.rootView = rootView;
        this.tvDialogSubTital = tvDialogSubTital;
        this.tvOk = tvOk;
        this.tvOverlayTitle = tvOverlayTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOverlayPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOverlayPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false, so parent only shapes the layout params. A true
        // attachToParent then adds the view below, which throws NullPointerException if parent is
        // null.
        View root = inflater.inflate(R.layout.dialog_overlay_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOverlayPermissionBinding bind(@NonNull View rootView) {
        // Holds the id being searched. After a failed lookup it still names that view for the
        // error message.
        int id;
        // Any break jumps past the return to the throw. Only the first missing id in lookup order
        // is reported.
        missingId: {
            id = R.id.tvDialogSubTital;
            TextView tvDialogSubTital = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogSubTital == null) {
                break missingId;
            }

            id = R.id.tvOk;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tvOverlayTitle;
            TextView tvOverlayTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOverlayTitle == null) {
                break missingId;
            }

            // The root passed to bind is cast to LinearLayout; any other view class throws
            // ClassCastException here.
            return new DialogOverlayPermissionBinding((LinearLayout) rootView, tvDialogSubTital, tvOk,
                    tvOverlayTitle);
        }
        // For example, a layout lacking tvOk yields "Missing required view with ID: " followed by
        // a resource name ending in ":id/tvOk".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
