/*
 * Concrete address-book binding, built the same way as the address-add one. A static table gives
 * the toolbar, refresh layout, list and add button slots 1 to 4, and mapBindings collects them
 * plus the root LinearLayout into a five-slot array. The private constructor distributes them to
 * the parent fields. Nothing is observed or bound, so invalidateAll and executeBindings only set
 * and clear one dirty bit.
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

public class UserActivityAddressBookBindingImpl extends UserActivityAddressBookBinding {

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

  public UserActivityAddressBookBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Array size 5 is slot 0 for the root plus the four ids above. The root's tag is then cleared,
    // and setRootTag links the binding to root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private UserActivityAddressBookBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.dalriza.base.view.TopToolBarLayout) bindings[1]
        , (com.dalriza.base.view.CustomMultipleButton) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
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
      // Clearing the flag to 0 under the lock is the whole rebind. hasPendingBindings reads the
      // same field under the same lock.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
