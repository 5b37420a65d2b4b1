/*
 * Binds the activity_settings layout to typed final fields for its rows, switch and labels, with a
 * LinearLayout root. The inflate methods create the tree from R.layout.activity_settings and hand
 * its root to bind. bind looks up every required child by ID in a fixed order, casts each to its
 * field's type and passes them all to the private constructor. If any lookup finds nothing, bind
 * throws a NullPointerException naming the first missing ID, so a returned instance always has
 * every field set.
 */
package daily.notes.notepad.todolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import daily.notes.notepad.todolist.R;

public final class ActivitySettingsBinding implements ViewBinding {
    /**
     * Same object as main; bind sets both from the root.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout clsmain;

    @NonNull
    public final ImageView ivBack;

    /**
     * Filled from the view with ID liner_monadata; the field name drops the underscore.
     */
    @NonNull
    public final LinearLayout linerMonadata;

    @NonNull
    public final LinearLayout llAboutNotes;

    @NonNull
    public final LinearLayout llAdsConsent;

    @NonNull
    public final LinearLayout llCallNotes;

    @NonNull
    public final LinearLayout llLanguages;

    @NonNull
    public final LinearLayout llPrivacyPolicy;

    @NonNull
    public final LinearLayout llRateUs;

    @NonNull
    public final LinearLayout llRecycleBin;

    @NonNull
    public final LinearLayout llSendFeedback;

    @NonNull
    public final LinearLayout llShareApp;

    @NonNull
    public final LinearLayout llToolBar;

    @NonNull
    public final LinearLayout main;

    /**
     * Must be a SwitchCompat in the layout; a child of another class under swMoneData makes bind
     * throw ClassCastException.
     */
    @NonNull
    public final SwitchCompat swMoneData;

    @NonNull
    public final TextView tvSelectedLang;

    @NonNull
    public final TextView tvVersionName;

    /**
     * Private, so instances come only from bind; most parameters share the type LinearLayout, so
     * their order here must match the call in bind exactly, since a swapped pair would still
     * compile.
     */
    private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clsmain, @NonNull ImageView ivBack, @NonNull LinearLayout linerMonadata, @NonNull LinearLayout llAboutNotes, @NonNull LinearLayout llAdsConsent, @NonNull LinearLayout llCallNotes, @NonNull LinearLayout llLanguages, @NonNull LinearLayout llPrivacyPolicy, @NonNull LinearLayout llRateUs, @NonNull LinearLayout llRecycleBin, @NonNull LinearLayout llSendFeedback, @NonNull LinearLayout llShareApp, @NonNull LinearLayout llToolBar, @NonNull LinearLayout main, @NonNull SwitchCompat swMoneData, @NonNull TextView tvSelectedLang, @NonNull TextView tvVersionName) {
        this.rootView = rootView;
        this.clsmain = clsmain;
        this.ivBack = ivBack;
        this.linerMonadata = linerMonadata;
        this.llAboutNotes = llAboutNotes;
        this.llAdsConsent = llAdsConsent;
        this.llCallNotes = llCallNotes;
        this.llLanguages = llLanguages;
        this.llPrivacyPolicy = llPrivacyPolicy;
        this.llRateUs = llRateUs;
        this.llRecycleBin = llRecycleBin;
        this.llSendFeedback = llSendFeedback;
        this.llShareApp = llShareApp;
        this.llToolBar = llToolBar;
        this.main = main;
        this.swMoneData = swMoneData;
        this.tvSelectedLang = tvSelectedLang;
        this.tvVersionName = tvVersionName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates unattached and adds the root afterwards, so bind receives the layout's own root
     * rather than parent. With attachToParent true, parent must be non-null for addView.
     */
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The view passed in must be the LinearLayout root of an activity_settings tree, or the casts
     * for main and rootView throw ClassCastException.
     */
    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this block to the code that builds the exception; the
        // constructor call is reached only after every check passes.
        missingId:
        {
            // id is set before each lookup so a break leaves it naming the missing view. Example:
            // if llRateUs and tvVersionName are both absent, the checks through llPrivacyPolicy
            // pass, the llRateUs check breaks, and only llRateUs is named.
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

            // The ID here has an underscore, unlike the field it fills.
            id = R.id.liner_monadata;
            LinearLayout linerMonadata = ViewBindings.findChildViewById(rootView, id);
            if (linerMonadata == null) {
                break missingId;
            }

            id = R.id.llAboutNotes;
            LinearLayout llAboutNotes = ViewBindings.findChildViewById(rootView, id);
            if (llAboutNotes == null) {
                break missingId;
            }

            id = R.id.llAdsConsent;
            LinearLayout llAdsConsent = ViewBindings.findChildViewById(rootView, id);
            if (llAdsConsent == null) {
                break missingId;
            }

            id = R.id.llCallNotes;
            LinearLayout llCallNotes = ViewBindings.findChildViewById(rootView, id);
            if (llCallNotes == null) {
                break missingId;
            }

            id = R.id.llLanguages;
            LinearLayout llLanguages = ViewBindings.findChildViewById(rootView, id);
            if (llLanguages == null) {
                break missingId;
            }

            id = R.id.llPrivacyPolicy;
            LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (llPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.llRateUs;
            LinearLayout llRateUs = ViewBindings.findChildViewById(rootView, id);
            if (llRateUs == null) {
                break missingId;
            }

            id = R.id.llRecycleBin;
            LinearLayout llRecycleBin = ViewBindings.findChildViewById(rootView, id);
            if (llRecycleBin == null) {
                break missingId;
            }

            id = R.id.llSendFeedback;
            LinearLayout llSendFeedback = ViewBindings.findChildViewById(rootView, id);
            if (llSendFeedback == null) {
                break missingId;
            }

            id = R.id.llShareApp;
            LinearLayout llShareApp = ViewBindings.findChildViewById(rootView, id);
            if (llShareApp == null) {
                break missingId;
            }

            id = R.id.llToolBar;
            LinearLayout llToolBar = ViewBindings.findChildViewById(rootView, id);
            if (llToolBar == null) {
                break missingId;
            }

            // main is the root itself, cast without a lookup, so it has no null check.
            LinearLayout main = (LinearLayout) rootView;

            id = R.id.swMoneData;
            // The generic result is cast on assignment, so a view of the wrong class fails here
            // with ClassCastException rather than yielding null.
            SwitchCompat swMoneData = ViewBindings.findChildViewById(rootView, id);
            if (swMoneData == null) {
                break missingId;
            }

            id = R.id.tvSelectedLang;
            TextView tvSelectedLang = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedLang == null) {
                break missingId;
            }

            id = R.id.tvVersionName;
            TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
            if (tvVersionName == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter list one for one, since
            // most arguments share a type.
            return new ActivitySettingsBinding((LinearLayout) rootView, clsmain, ivBack, linerMonadata,
                    llAboutNotes, llAdsConsent, llCallNotes, llLanguages, llPrivacyPolicy, llRateUs,
                    llRecycleBin, llSendFeedback, llShareApp, llToolBar, main, swMoneData,
                    tvSelectedLang, tvVersionName);
        }
        // getResourceName converts the numeric ID into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
