/*
 * Connects the ECG data state layout to its binding. Ten views are collected by id into an
 * eleven-slot array and passed to the superclass. Slot numbers follow the id table rather than the
 * superclass parameter order, so the constructor reorders them. A single dirty bit is raised by
 * invalidateAll and cleared by executeBindings, which binds nothing because the layout declares no
 * variables.
 */
package com.dalriza.record.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.dalriza.record.BR;
import com.dalriza.record.R;

public class RecordActivityEcgDataStateManagerBindingImpl extends RecordActivityEcgDataStateManagerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers run from 1 to 10 in table order. Changing one here requires changing the
    // matching bindings index in the constructor.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.record_ll_inspectContainer, 2);
    sViewsWithIds.put(R.id.record_tv_inspectYear, 3);
    sViewsWithIds.put(R.id.record_tv_inspectMonth, 4);
    sViewsWithIds.put(R.id.record_tv_inspectDay, 5);
    sViewsWithIds.put(R.id.record_tv_deviceInspectionState, 6);
    sViewsWithIds.put(R.id.record_tv_inspectPeopleTotal, 7);
    sViewsWithIds.put(R.id.record_tv_inspectTotal, 8);
    sViewsWithIds.put(R.id.record_srl_swiper, 9);
    sViewsWithIds.put(R.id.record_rlv_swiper, 10);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  public RecordActivityEcgDataStateManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the root slot plus the ten ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private RecordActivityEcgDataStateManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, so the indices jump. The second argument,
    // recordRlvSwiper, reads bindings[10], and the last, toolbar, reads bindings[1].
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (com.dalriza.base.view.TopToolBarLayout) bindings[1]);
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
      // True from construction until the first executeBindings clears the bit.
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
