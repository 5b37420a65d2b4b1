/*
 * Gives typed access to R.layout.dlg_goto_setting, whose root is a ConstraintLayout holding eight
 * required TextViews. These are a setting link, a required label, a subtitle, a detail text and
 * four step texts. inflate creates the tree and passes it to bind, which finds each child by id in
 * a fixed order. bind constructs the binding only when all eight are present, so every field of an
 * instance is non-null. It throws on the first one missing.
 */
package daily.notes.notepad.todolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import daily.notes.notepad.todolist.R;

/**
 * Unlike the LinearLayout-rooted bindings beside it, getRoot here returns a ConstraintLayout.
 */
public final class DlgGotoSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvGotoSetting;

    @NonNull
    public final TextView tvPermissionRequired;

    @NonNull
    public final TextView tvPermissionSubtitle;

    @NonNull
    public final TextView tvPermissiondetail;

    @NonNull
    public final TextView tvStep1;

    @NonNull
    public final TextView tvStep2;

    @NonNull
    public final TextView tvStep3;

    @NonNull
    public final TextView tvStep4;

    /**
     * Stores the eight children in the order bind passes them. The four step views arrive as
     * tvStep1 through tvStep4 and are kept in separate fields.
     */
    private DlgGotoSettingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvGotoSetting,
            @NonNull TextView tvPermissionRequired, @NonNull TextView tvPermissionSubtitle,
            @NonNull TextView tvPermissiondetail, @NonNull TextView tvStep1, @NonNull TextView tvStep2,
            @NonNull TextView tvStep3, @NonNull TextView tvStep4) {
        this.rootView = rootView;
        this.tvGotoSetting = tvGotoSetting;
        this.tvPermissionRequired = tvPermissionRequired;
        this.tvPermissionSubtitle = tvPermissionSubtitle;
        this.tvPermissiondetail = tvPermissiondetail;
        this.tvStep1 = tvStep1;
        this.tvStep2 = tvStep2;
        this.tvStep3 = tvStep3;
        this.tvStep4 = tvStep4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgGotoSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root has no container layout
        // params until it is placed somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgGotoSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates unattached; the parent only provides layout params. attachToParent true
        // with a null parent throws NullPointerException at the addView below.
        View root = inflater.inflate(R.layout.dlg_goto_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgGotoSettingBinding bind(@NonNull View rootView) {
        // Tracks the id currently being searched. After a break it identifies the missing view for
        // the message built after the block.
        int id;
        // Each failed lookup breaks out immediately. For example, if tvStep3 is absent, tvStep4 is
        // never looked up and the error names tvStep3.
        missingId: {
            id = R.id.tvGotoSetting;
            TextView tvGotoSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvGotoSetting == null) {
                break missingId;
            }

            id = R.id.tvPermissionRequired;
            TextView tvPermissionRequired = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionRequired == null) {
                break missingId;
            }

            id = R.id.tvPermissionSubtitle;
            TextView tvPermissionSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionSubtitle == null) {
                break missingId;
            }

            id = R.id.tvPermissiondetail;
            TextView tvPermissiondetail = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissiondetail == null) {
                break missingId;
            }

            id = R.id.tvStep1;
            TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
            if (tvStep1 == null) {
                break missingId;
            }

            id = R.id.tvStep2;
            TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
            if (tvStep2 == null) {
                break missingId;
            }

            id = R.id.tvStep3;
            TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
            if (tvStep3 == null) {
                break missingId;
            }

            id = R.id.tvStep4;
            TextView tvStep4 = ViewBindings.findChildViewById(rootView, id);
            if (tvStep4 == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout. A root of any other class throws
            // ClassCastException even if all eight children were found.
            return new DlgGotoSettingBinding((ConstraintLayout) rootView, tvGotoSetting, tvPermissionRequired,
                    tvPermissionSubtitle, tvPermissiondetail, tvStep1, tvStep2, tvStep3, tvStep4);
        }
        // getResourceName produces "package:type/entry". A missing tvPermissiondetail therefore
        // gives a message ending in ":id/tvPermissiondetail".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
