/*
 * Concrete toolbar binding. mapBindings walks the root RelativeLayout and fills seven slots: the
 * root at 0 and the six views with ids at the slots set in the static block. The constructor hands
 * those slots to the base class, then tags the root and schedules one binding pass. With no
 * variables, setVariable rejects every id and executeBindings only clears the dirty flag.
 */
package com.dalriza.base.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.dalriza.base.BR;
import com.dalriza.base.R;

public class BaseViewCustomToolbarBindingImpl extends BaseViewCustomToolbarBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.base_ll_topToolbar_Back, 1);
    sViewsWithIds.put(R.id.base_iv_topToolbar_Back, 2);
    sViewsWithIds.put(R.id.base_tb_title, 3);
    sViewsWithIds.put(R.id.base_tb_RightTitle, 4);
    sViewsWithIds.put(R.id.base_iv_rightFun, 5);
    sViewsWithIds.put(R.id.base_v_toolbar, 6);
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  private long mDirtyFlags = -1;

  public BaseViewCustomToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the root plus six views with ids; the count must cover the highest slot in
    // sViewsWithIds, which is 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private BaseViewCustomToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow the static map; for example, base_iv_rightFun maps to 5, so bindings[5] becomes
    // baseIvRightFun. Changing the map means changing these indexes too.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[6]);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single bit, since only the layout as a whole can be invalidated.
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
