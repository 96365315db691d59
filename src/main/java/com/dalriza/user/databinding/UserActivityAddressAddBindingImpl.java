/*
 * Concrete binding for the address-add screen. A static id table assigns the toolbar, refresh
 * layout, list and add button to slots 1 to 4, and mapBindings fills a five-slot array from the
 * root. The private constructor passes those slots to the parent in its parameter order. No
 * variables or observable fields are bound, so each rebind cycle only clears the dirty flag.
 */
package com.dalriza.user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalriza.user.R;

public class UserActivityAddressAddBindingImpl extends UserActivityAddressAddBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.user_relative_srl_swipe, 2);
    sViewsWithIds.put(R.id.user_relative_rlv_swipe, 3);
    sViewsWithIds.put(R.id.user_address_btn_add, 4);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public UserActivityAddressAddBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private UserActivityAddressAddBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order differs from parameter order. The button comes from bindings[4] and the refresh
    // layout from bindings[2], matching the table, where R.id.user_address_btn_add maps to 4 and
    // R.id.user_relative_srl_swipe maps to 2.
    super(bindingComponent, root, 0
        , (com.dalriza.base.view.TopToolBarLayout) bindings[1]
        , (com.dalriza.base.view.CustomMultipleButton) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flag value with 0x1 and queues the first rebind.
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
