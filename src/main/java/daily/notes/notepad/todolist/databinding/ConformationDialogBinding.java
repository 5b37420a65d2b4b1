/*
 * Gives typed access to R.layout.conformation_dialog: a LinearLayout root with four TextViews
 * named tvDialogTital, tvDialogSubTital, tvNegative and tvPositive. inflate creates the tree and
 * always passes it to bind. bind finds each child by id, subtitle first and tvPositive last, and
 * builds the instance only when all four exist. A missing id ends in an exception, so every field
 * on a returned binding is non-null.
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

public final class ConformationDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDialogSubTital;

    @NonNull
    public final TextView tvDialogTital;

    @NonNull
    public final TextView tvNegative;

    @NonNull
    public final TextView tvPositive;

    private ConformationDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDialogSubTital,
            @NonNull TextView tvDialogTital, @NonNull TextView tvNegative, @NonNull TextView tvPositive) {
        this.rootView = rootView;
        this.tvDialogSubTital = tvDialogSubTital;
        this.tvDialogTital = tvDialogTital;
        this.tvNegative = tvNegative;
        this.tvPositive = tvPositive;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConformationDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflate(inflater, null, false): the result has no parent and no container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConformationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The false argument means the inflater never attaches the view itself. attachToParent is
        // honored by the addView call below, which throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.conformation_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConformationDialogBinding bind(@NonNull View rootView) {
        // Updated before every lookup so that the code after the block can name whichever view was
        // missing.
        int id;
        // The first failed lookup breaks out of this block. For example, if tvNegative is absent,
        // tvPositive is never searched and the reported id is tvNegative.
        missingId: {
            id = R.id.tvDialogSubTital;
            TextView tvDialogSubTital = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogSubTital == null) {
                break missingId;
            }

            id = R.id.tvDialogTital;
            TextView tvDialogTital = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTital == null) {
                break missingId;
            }

            id = R.id.tvNegative;
            TextView tvNegative = ViewBindings.findChildViewById(rootView, id);
            if (tvNegative == null) {
                break missingId;
            }

            id = R.id.tvPositive;
            TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
            if (tvPositive == null) {
                break missingId;
            }

            // Casts the root to LinearLayout. A root of another class throws ClassCastException
            // even when all four children were found.
            return new ConformationDialogBinding((LinearLayout) rootView, tvDialogSubTital, tvDialogTital,
                    tvNegative, tvPositive);
        }
        // getResourceName turns the int id into a readable "package:id/name" string for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
