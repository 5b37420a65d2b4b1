/*
 * Binds the after-call feature layout, which declares no variables. The view tree is walked once
 * into a three-slot array: slot 0 is the root, and slots 1 and 2 come from the ids in
 * sViewsWithIds. Those two views go to the base class, and the dirty flag then just cycles, set by
 * invalidateAll and cleared by executeBindings.
 */
package daily.notes.notepad.todolist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import daily.notes.notepad.todolist.R;

/**
 * Binding for R.layout.fragmentaftercallfeature. The layout has no variables, so only the views
 * found by id are kept and executeBindings has nothing to set.
 */
public class FragmentaftercallfeatureBindingImpl extends FragmentaftercallfeatureBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.linerNotes, 1);
    sViewsWithIds.put(R.id.linerChecklist, 2);
  }

  public FragmentaftercallfeatureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 is the root, found by its layout/fragmentaftercallfeature_0 tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private FragmentaftercallfeatureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2, linerChecklist, is passed ahead of slot 1, linerNotes, so the argument order is the
    // reverse of the slot order.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[1]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable id is accepted, so every call returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * All bits set, so bindings read as pending until invalidateAll.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
