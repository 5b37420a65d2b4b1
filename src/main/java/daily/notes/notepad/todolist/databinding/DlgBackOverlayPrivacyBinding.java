/*
 * Gives typed access to R.layout.dlg_back_overlay_privacy: a LinearLayout root with one required
 * TextView, tvMessage. inflate creates the tree and hands it to bind. bind looks up that single
 * child and either constructs the binding or throws if it is absent.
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

public final class DlgBackOverlayPrivacyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvMessage;

    private DlgBackOverlayPrivacyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgBackOverlayPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgBackOverlayPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater does not attach; attachToParent is applied by the addView below, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.dlg_back_overlay_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgBackOverlayPrivacyBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, the sole way to reach the error path is tvMessage being absent
        // from the tree.
        missingId: {
            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // Casts the root to LinearLayout, so bind must receive a view of that class, or a
            // ClassCastException is thrown.
            return new DlgBackOverlayPrivacyBinding((LinearLayout) rootView, tvMessage);
        }
        // getResourceName renders the id as "package:id/tvMessage" for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
