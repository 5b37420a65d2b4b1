/*
 * Inflates or wraps the activity_language layout and keeps typed references to its views. The
 * inflate overloads pass the new root to bind, which looks up seven IDs in order. It throws a
 * NullPointerException naming the first absent ID; otherwise it builds the instance, so all its
 * fields are non-null. The root must be a LinearLayout, exposed through getRoot and again as main.
 */
package daily.notes.notepad.todolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import daily.notes.notepad.todolist.R;

public final class ActivityLanguageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout clsmain;

    /**
     * Filled from the view with ID getNative_id.
     */
    @NonNull
    public final FrameLayout getNativeId;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivDone;

    @NonNull
    public final LinearLayout llAds;

    /**
     * The root itself, cast rather than looked up, so it is the same object getRoot returns.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final RecyclerView rvLanguage;

    @NonNull
    public final AppCompatTextView txtLoadingAd;

    private ActivityLanguageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clsmain,
            @NonNull FrameLayout getNativeId, @NonNull ImageView ivBack, @NonNull ImageView ivDone,
            @NonNull LinearLayout llAds, @NonNull LinearLayout main, @NonNull RecyclerView rvLanguage,
            @NonNull AppCompatTextView txtLoadingAd) {
        this.rootView = rootView;
        this.clsmain = clsmain;
        this.getNativeId = getNativeId;
        this.ivBack = ivBack;
        this.ivDone = ivDone;
        this.llAds = llAds;
        this.main = main;
        this.rvLanguage = rvLanguage;
        this.txtLoadingAd = txtLoadingAd;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, supplies the LayoutParams type for the root's layout_
        // attributes; attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_language, parent, false);
        // parent must be non-null when attachToParent is true; the view is added before bind, so
        // it remains in parent if bind throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A view of the wrong class under one of the IDs, or a root that is not a LinearLayout, fails
     * with ClassCastException rather than the missing-view message.
     */
    @NonNull
    public static ActivityLanguageBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported below.
        int id;
        // After a break, id still holds the last ID tried: if only rvLanguage is absent, the five
        // lookups before it pass, the message names rvLanguage, and txtLoadingAd is never checked.
        missingId: {
            id = R.id.clsmain;
            LinearLayout clsmain = ViewBindings.findChildViewById(rootView, id);
            if (clsmain == null) {
                break missingId;
            }

            id = R.id.getNative_id;
            FrameLayout getNativeId = ViewBindings.findChildViewById(rootView, id);
            if (getNativeId == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivDone;
            ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
            if (ivDone == null) {
                break missingId;
            }

            id = R.id.llAds;
            LinearLayout llAds = ViewBindings.findChildViewById(rootView, id);
            if (llAds == null) {
                break missingId;
            }

            // Cast after five lookups, so a wrong-typed root lacking one of those IDs is still
            // reported as missing first.
            LinearLayout main = (LinearLayout) rootView;

            id = R.id.rvLanguage;
            RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
            if (rvLanguage == null) {
                break missingId;
            }

            id = R.id.txtLoadingAd;
            AppCompatTextView txtLoadingAd = ViewBindings.findChildViewById(rootView, id);
            if (txtLoadingAd == null) {
                break missingId;
            }

            return new ActivityLanguageBinding((LinearLayout) rootView, clsmain, getNativeId, ivBack, ivDone, llAds,
                    main, rvLanguage, txtLoadingAd);
        }
        // getResourceName gives the package:id/entry form of the ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
