/*
 * Binds the item_recycle_data layout, a LinearLayout root with ten required children, to final
 * typed fields. inflate creates the view tree, optionally adds it to a parent, and hands it to
 * bind. bind resolves TopView, ivImage, llCheck, llSubDate, llTitleDate, tvCheck, tvDate,
 * tvDescriptions, tvRemainingDays and tvTitel in that order. The first ID that resolves to null
 * ends the search and becomes the resource name in a NullPointerException, so no partly filled
 * binding is ever returned.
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

public final class ItemRecycleDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View TopView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Three fields share the LinearLayout type (llCheck, llSubDate, llTitleDate), so only their IDs
   * keep them apart in bind.
   */
  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final LinearLayout llSubDate;

  @NonNull
  public final LinearLayout llTitleDate;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescriptions;

  @NonNull
  public final TextView tvRemainingDays;

  @NonNull
  public final TextView tvTitel;

  private ItemRecycleDataBinding(@NonNull LinearLayout rootView, @NonNull View TopView,
      @NonNull ImageView ivImage, @NonNull LinearLayout llCheck, @NonNull LinearLayout llSubDate,
      @NonNull LinearLayout llTitleDate, @NonNull TextView tvCheck, @NonNull TextView tvDate,
      @NonNull TextView tvDescriptions, @NonNull TextView tvRemainingDays,
      @NonNull TextView tvTitel) {
    this.rootView = rootView;
    this.TopView = TopView;
    this.ivImage = ivImage;
    this.llCheck = llCheck;
    this.llSubDate = llSubDate;
    this.llTitleDate = llTitleDate;
    this.tvCheck = tvCheck;
    this.tvDate = tvDate;
    this.tvDescriptions = tvDescriptions;
    this.tvRemainingDays = tvRemainingDays;
    this.tvTitel = tvTitel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attachment, so bind receives the inflated root rather than the parent.
    // When attachToParent is true, addView then appends the root as the parent's last child.
    View root = inflater.inflate(R.layout.item_recycle_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleDataBinding bind(@NonNull View rootView) {
    int id;
    // With ten sequential checks, a layout missing both llSubDate and tvTitel reports llSubDate,
    // the earlier of the two, because the block is left at the first null.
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

      id = R.id.llCheck;
      LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.llSubDate;
      LinearLayout llSubDate = ViewBindings.findChildViewById(rootView, id);
      if (llSubDate == null) {
        break missingId;
      }

      id = R.id.llTitleDate;
      LinearLayout llTitleDate = ViewBindings.findChildViewById(rootView, id);
      if (llTitleDate == null) {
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

      id = R.id.tvRemainingDays;
      TextView tvRemainingDays = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingDays == null) {
        break missingId;
      }

      id = R.id.tvTitel;
      TextView tvTitel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitel == null) {
        break missingId;
      }

      // Eleven arguments in constructor order, several of the same type: three LinearLayouts and
      // five TextViews. This order is what ties each field to the view found for its ID.
      return new ItemRecycleDataBinding((LinearLayout) rootView, TopView, ivImage, llCheck,
          llSubDate, llTitleDate, tvCheck, tvDate, tvDescriptions, tvRemainingDays, tvTitel);
    }
    // Reached only through a break; it converts the failing numeric ID into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
