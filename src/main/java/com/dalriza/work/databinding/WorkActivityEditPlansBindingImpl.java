/*
 * Concrete binding for the edit-plans layout, mapping four view ids to slots 1–4 and the root
 * CoordinatorLayout to slot 0 of the array filled by mapBindings. The private constructor casts
 * those slots into the superclass fields, retags the root and calls invalidateAll to request a
 * first pass. executeBindings only clears the dirty flag, since nothing in this binding is
 * assigned a value.
 */
package com.dalriza.work.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.view.CustomMultipleButton;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.work.R;

public class WorkActivityEditPlansBindingImpl extends WorkActivityEditPlansBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers must match the constructor's casts; for example, slot 4 (work_tv_create_note)
    // becomes the CustomMultipleButton.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.work_topToolbar, 1);
    sViewsWithIds.put(R.id.work_rlv_addScheme, 2);
    sViewsWithIds.put(R.id.work_et_create, 3);
    sViewsWithIds.put(R.id.work_tv_create_note, 4);
  }
  // views
  @NonNull
  private final CoordinatorLayout mboundView0;
  /**
   * Every bit starts set, so work is pending until the first executeBindings.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public WorkActivityEditPlansBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 entries: the root plus four mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private WorkActivityEditPlansBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (EditText) bindings[3]
        , (RecyclerView) bindings[2]
        , (TopToolBarLayout) bindings[1]
        , (CustomMultipleButton) bindings[4]
        );
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    // Clears the root's tag so setRootTag can store this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock here matches the one in hasPendingBindings and executeBindings, so a flag read
    // never overlaps a write.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id and keeps no value.
    boolean variableSet = true;
      return variableSet;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  @Override
  protected void executeBindings() {
    // Only resets the flags; no view is touched.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
