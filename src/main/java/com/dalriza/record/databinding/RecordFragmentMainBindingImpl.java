/*
 * Connects the main fragment layout to RecordFragmentMainBinding. A static table gives six view
 * IDs slots 1 to 6. The constructor uses mapBindings to gather them and the CoordinatorLayout
 * root, in slot 0, into a seven-slot array, then passes them in the superclass's parameter order.
 * After construction the binding is stored on the root and a rebind is requested. With no
 * variables in the layout, that rebind only clears mDirtyFlags.
 */
package com.dalriza.record.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.dalriza.record.BR;
import com.dalriza.record.R;

public class RecordFragmentMainBindingImpl extends RecordFragmentMainBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 1);
    sViewsWithIds.put(R.id.record_ll_topSearch, 2);
    sViewsWithIds.put(R.id.record_et_topSearch, 3);
    sViewsWithIds.put(R.id.srl_swipe, 4);
    sViewsWithIds.put(R.id.rlv_swipe, 5);
    sViewsWithIds.put(R.id.record_iv_scrollUp, 6);
  }

  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  private long mDirtyFlags = -1;

  public RecordFragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root at 0 plus the six IDs in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private RecordFragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Worked example: the scroll-up ImageView has slot 6 but is the superclass's third parameter,
    // so bindings[6] is the third argument here.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (com.dalriza.base.view.DelEditView) bindings[3]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules executeBindings through requestRebind.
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
      // Any nonzero value means a rebind is pending: -1 before the constructor's invalidateAll and
      // 1 after it.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
}
