/*
 * Wraps the inflated feedback_dialog layout so callers reach each widget through a final field
 * instead of calling findViewById. Both inflate overloads end in bind, which looks up eight child
 * views by ID and passes them, with the root cast to RelativeLayout, to the private constructor. A
 * binding object therefore exists only when every listed child was found. A missing child stops
 * construction with a NullPointerException naming that ID's resource, and getRoot returns the same
 * root view that was passed to bind.
 */
package daily.notes.notepad.todolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.willy.ratingbar.ScaleRatingBar;

import daily.notes.notepad.todolist.R;

public final class FeedbackDialogBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrowRating;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRatingIcon;

  @NonNull
  public final RelativeLayout llRating;

  /**
   * Rating widget from the com.willy.ratingbar library; it is looked up and required just like the
   * plain views.
   */
  @NonNull
  public final ScaleRatingBar simpleRatingBar;

  @NonNull
  public final TextView tvRateUs;

  @NonNull
  public final TextView tvRatingSubTitel;

  @NonNull
  public final TextView tvRatingTitel;

  private FeedbackDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrowRating,
      @NonNull ImageView ivClose, @NonNull ImageView ivRatingIcon,
      @NonNull RelativeLayout llRating, @NonNull ScaleRatingBar simpleRatingBar,
      @NonNull TextView tvRateUs, @NonNull TextView tvRatingSubTitel,
      @NonNull TextView tvRatingTitel) {
    this.rootView = rootView;
    this.ivArrowRating = ivArrowRating;
    this.ivClose = ivClose;
    this.ivRatingIcon = ivRatingIcon;
    this.llRating = llRating;
    this.simpleRatingBar = simpleRatingBar;
    this.tvRateUs = tvRateUs;
    this.tvRatingSubTitel = tvRatingSubTitel;
    this.tvRatingTitel = tvRatingTitel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no parent-derived layout params and is
    // not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachment is
    // deferred with a literal false and done below with addView. If attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.feedback_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps straight to the error path below, with id still holding the ID that
    // was not found. Lookups run in the listed order, so if both ivArrowRating and ivClose are
    // missing, only ivArrowRating is reported.
    missingId: {
      id = R.id.ivArrowRating;
      ImageView ivArrowRating = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRating == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivRatingIcon;
      ImageView ivRatingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRatingIcon == null) {
        break missingId;
      }

      id = R.id.llRating;
      RelativeLayout llRating = ViewBindings.findChildViewById(rootView, id);
      if (llRating == null) {
        break missingId;
      }

      id = R.id.simpleRatingBar;
      ScaleRatingBar simpleRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleRatingBar == null) {
        break missingId;
      }

      id = R.id.tvRateUs;
      TextView tvRateUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRateUs == null) {
        break missingId;
      }

      id = R.id.tvRatingSubTitel;
      TextView tvRatingSubTitel = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingSubTitel == null) {
        break missingId;
      }

      id = R.id.tvRatingTitel;
      TextView tvRatingTitel = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingTitel == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new FeedbackDialogBinding((RelativeLayout) rootView, ivArrowRating, ivClose,
          ivRatingIcon, llRating, simpleRatingBar, tvRateUs, tvRatingSubTitel, tvRatingTitel);
    }
    // Turns the numeric ID into its resource name, in package:type/entry form, so the message can
    // be matched to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
