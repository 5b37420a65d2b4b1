/*
 * Abstract data-binding holder for the fragmentaftercallfeature layout, exposing its two
 * LinearLayout containers as final fields. Every static inflate and bind overload delegates to
 * ViewDataBinding helpers with R.layout.fragmentaftercallfeature. The overloads without a
 * component argument first fetch DataBindingUtil.getDefaultComponent() and pass it on. The
 * constructor is protected, so instances come from those helpers through a subclass.
 */
package daily.notes.notepad.todolist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import daily.notes.notepad.todolist.R;

public abstract class FragmentaftercallfeatureBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linerChecklist;

  @NonNull
  public final LinearLayout linerNotes;

  /**
   * Hands the binding component, the root view and the count of observed local fields to
   * ViewDataBinding, then stores the two containers it is given.
   */
  protected FragmentaftercallfeatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linerChecklist, LinearLayout linerNotes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linerChecklist = linerChecklist;
    this.linerNotes = linerNotes;
  }

  @NonNull
  public static FragmentaftercallfeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentaftercallfeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentaftercallfeatureBinding>inflateInternal(inflater, R.layout.fragmentaftercallfeature, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentaftercallfeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentaftercallfeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // view hierarchy itself.
    return ViewDataBinding.<FragmentaftercallfeatureBinding>inflateInternal(inflater, R.layout.fragmentaftercallfeature, null, false, component);
  }

  public static FragmentaftercallfeatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentaftercallfeatureBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the ViewDataBinding helper which binding to build for the view, and its
    // general result is cast back to this type.
    return (FragmentaftercallfeatureBinding)bind(component, view, R.layout.fragmentaftercallfeature);
  }
}
