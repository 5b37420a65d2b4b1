/*
 * Binds the activity_splash layout, whose root is a ScrollView, to typed final fields. inflate
 * creates the tree from R.layout.activity_splash and passes it to bind, which looks up each
 * required child by ID, casts it and builds the object only when every lookup succeeds. Otherwise
 * it throws with the name of the first missing ID, so no returned instance has a null field.
 */
package daily.notes.notepad.todolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import daily.notes.notepad.todolist.R;

public final class ActivitySplashBinding implements ViewBinding {
    /**
     * Same object as main; bind sets both from the root view.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView ivBanner;

    @NonNull
    public final ImageView ivProgress;

    /**
     * Filled from the ConstraintLayout with ID llStratingScreen; a child of another class under
     * that ID makes bind throw ClassCastException.
     */
    @NonNull
    public final ConstraintLayout llStratingScreen;

    @NonNull
    public final ScrollView main;

    @NonNull
    public final TextView tvGetStarted;

    @NonNull
    public final TextView tvPP;

    @NonNull
    public final TextView tvQuote;

    @NonNull
    public final TextView tvTopTitle;

    @NonNull
    public final TextView txtPrivacyRight;

    private ActivitySplashBinding(@NonNull ScrollView rootView, @NonNull ImageView ivBanner, @NonNull ImageView ivProgress, @NonNull ConstraintLayout llStratingScreen, @NonNull ScrollView main, @NonNull TextView tvGetStarted, @NonNull TextView tvPP, @NonNull TextView tvQuote, @NonNull TextView tvTopTitle, @NonNull TextView txtPrivacyRight) {
        this.rootView = rootView;
        this.ivBanner = ivBanner;
        this.ivProgress = ivProgress;
        this.llStratingScreen = llStratingScreen;
        this.main = main;
        this.tvGetStarted = tvGetStarted;
        this.tvPP = tvPP;
        this.tvQuote = tvQuote;
        this.tvTopTitle = tvTopTitle;
        this.txtPrivacyRight = txtPrivacyRight;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated unattached and then added to parent, so bind gets the layout root and
     * not the parent; parent must be non-null when attachToParent is true.
     */
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ScrollView, since main and rootView are both casts of it.
     */
    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block past the return, so the code after it runs only
        // when a view is missing.
        missingId:
        {
            // id is set ahead of each lookup so that after a break it still names the absent view;
            // only the first missing one in this order is reported.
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

            id = R.id.llStratingScreen;
            ConstraintLayout llStratingScreen = ViewBindings.findChildViewById(rootView, id);
            if (llStratingScreen == null) {
                break missingId;
            }

            // Cast from the root instead of looked up, so main needs no null check; the cast runs
            // only after the first three lookups succeed.
            ScrollView main = (ScrollView) rootView;

            id = R.id.tvGetStarted;
            TextView tvGetStarted = ViewBindings.findChildViewById(rootView, id);
            if (tvGetStarted == null) {
                break missingId;
            }

            id = R.id.tvPP;
            TextView tvPP = ViewBindings.findChildViewById(rootView, id);
            if (tvPP == null) {
                break missingId;
            }

            id = R.id.tvQuote;
            TextView tvQuote = ViewBindings.findChildViewById(rootView, id);
            if (tvQuote == null) {
                break missingId;
            }

            id = R.id.tvTopTitle;
            TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTopTitle == null) {
                break missingId;
            }

            id = R.id.txtPrivacyRight;
            TextView txtPrivacyRight = ViewBindings.findChildViewById(rootView, id);
            if (txtPrivacyRight == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned a view.
            return new ActivitySplashBinding((ScrollView) rootView, ivBanner, ivProgress,
                    llStratingScreen, main, tvGetStarted, tvPP, tvQuote, tvTopTitle, txtPrivacyRight);
        }
        // The exception text ends with the full resource name of the missing ID, built by
        // getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
