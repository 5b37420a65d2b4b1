/*
 * Turns the app's two data-binding layouts into their binding classes. A static table maps each
 * layout resource id to a local constant. getDataBinder switches on that constant, checks the root
 * view's tag and builds the binding, and getLayoutId maps a tag back to its layout id. Any other
 * layout gives null, and any other tag gives 0.
 */
package daily.notes.notepad.todolist;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import daily.notes.notepad.todolist.databinding.AftercallScreenViewBindingImpl;
import daily.notes.notepad.todolist.databinding.FragmentaftercallfeatureBindingImpl;

/**
 * Maps the app's two data-binding layouts to their bindings. A layout's root view carries the tag
 * layout/<name>_0, which is checked before the binding is made.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * means the layout is not one of these.
   */
  private static final int LAYOUT_AFTERCALLSCREENVIEW = 1;

  private static final int LAYOUT_FRAGMENTAFTERCALLFEATURE = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aftercall_screen_view, LAYOUT_AFTERCALLSCREENVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragmentaftercallfeature, LAYOUT_FRAGMENTAFTERCALLFEATURE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id not in the table gives 0, the branch is skipped and null is
    // returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout must carry exactly its _0 tag. A missing tag throws RuntimeException and a
      // wrong one throws IllegalArgumentException, rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_AFTERCALLSCREENVIEW: {
          if ("layout/aftercall_screen_view_0".equals(tag)) {
            return new AftercallScreenViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aftercall_screen_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAFTERCALLFEATURE: {
          if ("layout/fragmentaftercallfeature_0".equals(tag)) {
            return new FragmentaftercallfeatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragmentaftercallfeature is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Neither layout has a merge root, so no binding spans several views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // The reverse of the tag check: "layout/aftercall_screen_view_0" gives
    // R.layout.aftercall_screen_view. Any other tag, null included, fails both equals calls and
    // gives 0.
    if ("layout/aftercall_screen_view_0".equals(tag)) {
      return R.layout.aftercall_screen_view;
    }
    if ("layout/fragmentaftercallfeature_0".equals(tag)) {
      return R.layout.fragmentaftercallfeature;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The layouts declare no variables, so there are no BR names.
    return null;
  }
}
