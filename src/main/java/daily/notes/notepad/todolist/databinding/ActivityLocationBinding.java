/*
 * Inflates or wraps the activity_location layout, whose root is a ScrollView, and keeps typed
 * references to its views. Both inflate overloads end in bind, which looks up seven IDs in turn.
 * It throws a NullPointerException naming the first absent ID; otherwise it passes every view to
 * the private constructor, so each field of a built instance is non-null. The root appears twice,
 * through getRoot and as main.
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

public final class ActivityLocationBinding implements ViewBinding {
    /**
     * Typed as ScrollView, unlike the LinearLayout roots of the other bindings here, so getRoot
     * returns a ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView ivBanner;

    @NonNull
    public final ImageView ivProgress;

    /**
     * Looked up by the ID linearLayout7 and required like the rest; bind fails if that ID is
     * removed or renamed in the layout.
     */
    @NonNull
    public final LinearLayout linearLayout7;

    /**
     * Not looked up: bind casts the root to ScrollView and stores it here, the same object as
     * rootView.
     */
    @NonNull
    public final ScrollView main;

    @NonNull
    public final TextView tvLocationContinue;

    @NonNull
    public final TextView tvLocationTitle;

    @NonNull
    public final TextView tvNotNow;

    @NonNull
    public final TextView tvTopTitle;

    private ActivityLocationBinding(@NonNull ScrollView rootView, @NonNull ImageView ivBanner,
            @NonNull ImageView ivProgress, @NonNull LinearLayout linearLayout7, @NonNull ScrollView main,
            @NonNull TextView tvLocationContinue, @NonNull TextView tvLocationTitle, @NonNull TextView tvNotNow,
            @NonNull TextView tvTopTitle) {
        this.rootView = rootView;
        this.ivBanner = ivBanner;
        this.ivProgress = ivProgress;
        this.linearLayout7 = linearLayout7;
        this.main = main;
        this.tvLocationContinue = tvLocationContinue;
        this.tvLocationTitle = tvLocationTitle;
        this.tvNotNow = tvNotNow;
        this.tvTopTitle = tvTopTitle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With a parent, the root's layout_ attributes become that parent's LayoutParams;
        // attaching is left to the check below.
        View root = inflater.inflate(R.layout.activity_location, parent, false);
        // parent must be non-null when attachToParent is true, and the view is added before bind,
        // so it stays attached if bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root that is not a ScrollView, or a view of another class under a listed ID, raises
     * ClassCastException instead of the missing-view message.
     */
    @NonNull
    public static ActivityLocationBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported below.
        int id;
        // id keeps the ID whose lookup returned null: if ivBanner is absent, the block is left at
        // once with id equal to R.id.ivBanner and no other ID is checked.
        missingId: {
            id = R.id.ivBanner;
            ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivBanner == null) {
                break missingId;
            }

            id = R.id.ivProgress;
            ImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
            if (ivProgress == null) {
                break missingId;
            }

            id = R.id.linearLayout7;
            LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout7 == null) {
                break missingId;
            }

            // The cast comes after three lookups, so a non-ScrollView root missing ivBanner,
            // ivProgress or linearLayout7 is reported as a missing view first.
            ScrollView main = (ScrollView) rootView;

            id = R.id.tvLocationContinue;
            TextView tvLocationContinue = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationContinue == null) {
                break missingId;
            }

            id = R.id.tvLocationTitle;
            TextView tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationTitle == null) {
                break missingId;
            }

            id = R.id.tvNotNow;
            TextView tvNotNow = ViewBindings.findChildViewById(rootView, id);
            if (tvNotNow == null) {
                break missingId;
            }

            id = R.id.tvTopTitle;
            TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTopTitle == null) {
                break missingId;
            }

            return new ActivityLocationBinding((ScrollView) rootView, ivBanner, ivProgress, linearLayout7, main,
                    tvLocationContinue, tvLocationTitle, tvNotNow, tvTopTitle);
        }
        // getResourceName renders the failing ID as package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
