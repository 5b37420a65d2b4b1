/*
 * Gives typed access to the four TextViews of R.layout.alert_label_editor: delete, recycle,
 * tvSubTitleDlg and tvTitleDlg. inflate builds the tree and passes it to bind, which finds the
 * four children by id in that order and hands them, with the root, to the private constructor.
 * bind throws on the first id it cannot find, so an instance never exists with some fields unset.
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

public final class AlertLabelEditorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView delete;

    @NonNull
    public final TextView recycle;

    @NonNull
    public final TextView tvSubTitleDlg;

    @NonNull
    public final TextView tvTitleDlg;

    private AlertLabelEditorBinding(@NonNull LinearLayout rootView, @NonNull TextView delete,
            @NonNull TextView recycle, @NonNull TextView tvSubTitleDlg, @NonNull TextView tvTitleDlg) {
        this.rootView = rootView;
        this.delete = delete;
        this.recycle = recycle;
        this.tvSubTitleDlg = tvSubTitleDlg;
        this.tvTitleDlg = tvTitleDlg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlertLabelEditorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlertLabelEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached so the parent only supplies layout params. The addView below
        // attaches when requested, and needs a non-null parent in that case or throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.alert_label_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlertLabelEditorBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves the block with id still naming the view that was not found. Only a pass
        // where all four lookups succeed reaches the constructor.
        missingId: {
            id = R.id.delete;
            TextView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.recycle;
            TextView recycle = ViewBindings.findChildViewById(rootView, id);
            if (recycle == null) {
                break missingId;
            }

            id = R.id.tvSubTitleDlg;
            TextView tvSubTitleDlg = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitleDlg == null) {
                break missingId;
            }

            id = R.id.tvTitleDlg;
            TextView tvTitleDlg = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDlg == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so calling bind with a view of another class
            // throws ClassCastException.
            return new AlertLabelEditorBinding((LinearLayout) rootView, delete, recycle, tvSubTitleDlg,
                    tvTitleDlg);
        }
        // For example, a layout without the recycle view leads to "Missing required view with ID:
        // " followed by a name ending in ":id/recycle".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
