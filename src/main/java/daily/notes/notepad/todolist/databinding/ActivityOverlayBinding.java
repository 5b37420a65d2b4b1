/*
 * Binds the activity_overlay layout, whose root is a ScrollView, to typed final fields. The
 * inflate methods create the tree from R.layout.activity_overlay and pass its root to bind, which
 * finds each required child by ID, casts it and gives all of them to the private constructor. A
 * missing ID makes bind throw, so it never returns an instance with a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import daily.notes.notepad.todolist.R;

public final class ActivityOverlayBinding implements ViewBinding {
    /**
     * The ScrollView root; bind also stores it in main, so both refer to one object.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Must be a ConstraintLayout in this layout; a child of another class with the clsmain ID
     * makes bind throw ClassCastException.
     */
    @NonNull
    public final ConstraintLayout clsmain;

    @NonNull
    public final ImageView ivBanner;

    @NonNull
    public final ImageView ivProgress;

    @NonNull
    public final LinearLayout linearLayout5;

    @NonNull
    public final ScrollView main;

    @NonNull
    public final TextView tvEnable;

    @NonNull
    public final TextView tvStep1;

    @NonNull
    public final TextView tvStep2;

    @NonNull
    public final TextView tvStep3;

    @NonNull
    public final TextView tvTopTitle;

    /**
     * Reachable only from bind, which passes views that have already passed their null checks.
     */
    private ActivityOverlayBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout clsmain, @NonNull ImageView ivBanner, @NonNull ImageView ivProgress, @NonNull LinearLayout linearLayout5, @NonNull ScrollView main, @NonNull TextView tvEnable, @NonNull TextView tvStep1, @NonNull TextView tvStep2, @NonNull TextView tvStep3, @NonNull TextView tvTopTitle) {
        this.rootView = rootView;
        this.clsmain = clsmain;
        this.ivBanner = ivBanner;
        this.ivProgress = ivProgress;
        this.linearLayout5 = linearLayout5;
        this.main = main;
        this.tvEnable = tvEnable;
        this.tvStep1 = tvStep1;
        this.tvStep2 = tvStep2;
        this.tvStep3 = tvStep3;
        this.tvTopTitle = tvTopTitle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached and added afterwards so the result of inflate is the
     * ScrollView itself, not the parent. parent may be null only when attachToParent is false.
     */
    @NonNull
    public static ActivityOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ScrollView, or the casts for main and rootView throw ClassCastException.
     */
    @NonNull
    public static ActivityOverlayBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup leaves through this label with one break, landing on the exception
        // code below.
        missingId:
        {
            // Assigning id before each lookup means that after a break it names the view that
            // could not be found; the first missing ID in this order is the one reported.
            id = R.id.clsmain;
            ConstraintLayout clsmain = ViewBindings.findChildViewById(rootView, id);
            if (clsmain == null) {
                break missingId;
            }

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

            id = R.id.linearLayout5;
            LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout5 == null) {
                break missingId;
            }

            // main is the root itself, so it needs no lookup and no null check; the cast runs only
            // after the first four lookups succeed.
            ScrollView main = (ScrollView) rootView;

            id = R.id.tvEnable;
            TextView tvEnable = ViewBindings.findChildViewById(rootView, id);
            if (tvEnable == null) {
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

            id = R.id.tvTopTitle;
            TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTopTitle == null) {
                break missingId;
            }

            return new ActivityOverlayBinding((ScrollView) rootView, clsmain, ivBanner, ivProgress,
                    linearLayout5, main, tvEnable, tvStep1, tvStep2, tvStep3, tvTopTitle);
        }
        // getResourceName gives the full package:type/entry form of the ID for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
