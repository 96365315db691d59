/*
 * Concrete binding that maps the seven id'd views of record_select_site and its root LinearLayout
 * into an eight-slot array, then hands the seven to RecordSelectSiteBinding. Nothing is bound to
 * data: setVariable and onFieldChange return false. executeBindings only clears the flag set by
 * invalidateAll, so a rebind leaves every view as inflated.
 */
package com.dalriza.record.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.dalriza.record.BR;
import com.dalriza.record.R;

public class RecordSelectSiteBindingImpl extends RecordSelectSiteBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Values are array slots from mapBindings; slot 0 is kept for the root, so the ids take slots
    // 1 through 7.
    sViewsWithIds.put(R.id.ll_community, 1);
    sViewsWithIds.put(R.id.tv_communitName, 2);
    sViewsWithIds.put(R.id.ll_center, 3);
    sViewsWithIds.put(R.id.tv_centerName, 4);
    sViewsWithIds.put(R.id.ll_service, 5);
    sViewsWithIds.put(R.id.tv_serviceName, 6);
    sViewsWithIds.put(R.id.device_btn_sure, 7);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  public RecordSelectSiteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the root slot plus seven id slots; it must exceed the largest slot value, 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private RecordSelectSiteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: deviceBtnSure comes from
    // slot 7 and llCenter from slot 3.
    super(bindingComponent, root, 0
        , (com.dalriza.base.view.CustomMultipleButton) bindings[7]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]);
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
