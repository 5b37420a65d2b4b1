/*
 * Binds the privacy_dialog layout, a LinearLayout root with two TextView children,
 * tvDialogSubTital and tvOk. Callers either inflate, which creates the tree without attaching it
 * and may add it to a parent afterwards, or bind an existing tree. Both paths look up the two IDs
 * in order and throw NullPointerException naming the first one that is missing.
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

public final class PrivacyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogSubTital;

  @NonNull
  public final TextView tvOk;

  private PrivacyDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDialogSubTital, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.tvDialogSubTital = tvDialogSubTital;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: a null parent gives the root no parent-derived layout params, and
    // attachToParent false keeps addView from running on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.privacy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvDialogSubTital;
      TextView tvDialogSubTital = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSubTital == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Returned only when both TextViews were found; the root must be a LinearLayout for the cast
      // to succeed.
      return new PrivacyDialogBinding((LinearLayout) rootView, tvDialogSubTital, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
