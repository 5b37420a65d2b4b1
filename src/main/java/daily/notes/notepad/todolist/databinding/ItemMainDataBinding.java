/*
 * Binds the item_main_data layout to eight typed child fields plus its LinearLayout root. The
 * inflate overloads build the tree and end in bind, which walks the IDs in a fixed order: TopView,
 * ivImage, ivPinShow, llCheck, tvCheck, tvDate, tvDescriptions, tvTitel. bind stops at the first
 * ID that yields null and reports it by resource name in a NullPointerException. Fields are final
 * and set once in the private constructor, so a binding always refers to the views of the tree it
 * was bound to.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import daily.notes.notepad.todolist.R;

public final class ItemMainDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods through this field.
   */
  @NonNull
  public final View TopView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivPinShow;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescriptions;

  @NonNull
  public final TextView tvTitel;

  private ItemMainDataBinding(@NonNull LinearLayout rootView, @NonNull View TopView,
      @NonNull ImageView ivImage, @NonNull ImageView ivPinShow, @NonNull LinearLayout llCheck,
      @NonNull TextView tvCheck, @NonNull TextView tvDate, @NonNull TextView tvDescriptions,
      @NonNull TextView tvTitel) {
    this.rootView = rootView;
    this.TopView = TopView;
    this.ivImage = ivImage;
    this.ivPinShow = ivPinShow;
    this.llCheck = llCheck;
    this.tvCheck = tvCheck;
    this.tvDate = tvDate;
    this.tvDescriptions = tvDescriptions;
    this.tvTitel = tvTitel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached, with no parent to
    // derive its layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainDataBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so when a break leaves the block, the message below
    // names exactly the view that was absent.
    missingId: {
      id = R.id.TopView;
      View TopView = ViewBindings.findChildViewById(rootView, id);
      if (TopView == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivPinShow;
      ImageView ivPinShow = ViewBindings.findChildViewById(rootView, id);
      if (ivPinShow == null) {
        break missingId;
      }

      id = R.id.llCheck;
      LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDescriptions;
      TextView tvDescriptions = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptions == null) {
        break missingId;
      }

      id = R.id.tvTitel;
      TextView tvTitel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitel == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches the lookup order
      // above. Swapping two same-typed views such as tvDate and tvTitel would still compile but
      // bind the wrong widgets.
      return new ItemMainDataBinding((LinearLayout) rootView, TopView, ivImage, ivPinShow, llCheck,
          tvCheck, tvDate, tvDescriptions, tvTitel);
    }
    // Built only after a failed lookup, so the resource-name call is not made on the normal path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
