/*
 * Concrete binding for the update dialog: the constructor resolves the layout into an eleven-slot
 * array, stores each view and then marks a binding pass as pending. Slot 0 is the root
 * FrameLayout, found by its binding tag, and slots 1 to 10 come from the id map built in the
 * static block. No expressions or variables are bound, so a binding pass does nothing but reset
 * the dirty flags.
 */
package com.dalriza.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalriza.base.R;

public class BaseDialogUpdateBindingImpl extends BaseDialogUpdateBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each entry maps a view id to its slot, and the slot numbers must match the indexes used in
    // the constructor casts.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.base_dialog_update_gl, 1);
    sViewsWithIds.put(R.id.base_dialog_update_bg, 2);
    sViewsWithIds.put(R.id.base_dialog_update_title, 3);
    sViewsWithIds.put(R.id.base_dialog_update_content, 4);
    sViewsWithIds.put(R.id.base_dialog_update_attach_publish_code, 5);
    sViewsWithIds.put(R.id.base_dialog_update_publish_code, 6);
    sViewsWithIds.put(R.id.base_dialog_update_attach_publish_time_flag, 7);
    sViewsWithIds.put(R.id.base_dialog_update_attach_publish_time, 8);
    sViewsWithIds.put(R.id.tv_updateCancel, 9);
    sViewsWithIds.put(R.id.tv_updateApp, 10);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public BaseDialogUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots: the root at 0 plus the ten id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private BaseDialogUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the root's binding tag once it is resolved; setRootTag then links the root to this
    // binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough because there is nothing to bind; it only marks a pass as
        // pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Resetting the flags to 0 makes hasPendingBindings return false after the pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
