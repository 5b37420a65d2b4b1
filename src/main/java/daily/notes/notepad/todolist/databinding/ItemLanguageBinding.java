/*
 * Binds the item_language layout, whose root is a LinearLayout, to a RadioButton field and a
 * TextView field. Both inflate overloads inflate without attaching, optionally add the root to the
 * parent, and pass it to bind. bind resolves rbLang, then tvLang, and fails with a
 * NullPointerException carrying the resource name of the first ID it could not find.
 */
package daily.notes.notepad.todolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import daily.notes.notepad.todolist.R;

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbLang;

  @NonNull
  public final TextView tvLang;

  private ItemLanguageBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbLang,
      @NonNull TextView tvLang) {
    this.rootView = rootView;
    this.rbLang = rbLang;
    this.tvLang = tvLang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent while attachToRoot is false lets the inflater apply the parent's layout
    // params to the root without adding it, so the later addView keeps them.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rbLang;
      RadioButton rbLang = ViewBindings.findChildViewById(rootView, id);
      if (rbLang == null) {
        break missingId;
      }

      id = R.id.tvLang;
      TextView tvLang = ViewBindings.findChildViewById(rootView, id);
      if (tvLang == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views; the cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new ItemLanguageBinding((LinearLayout) rootView, rbLang, tvLang);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
