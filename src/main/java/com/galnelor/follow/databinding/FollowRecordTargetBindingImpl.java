/*
 * Concrete binding for follow_record_target. The constructor finds the root LinearLayout and the
 * four id-mapped views through mapBindings, casts them into the base class fields, and schedules
 * one binding pass. That pass has no variables or observed fields to apply, so it only clears the
 * dirty flag.
 */
package com.galnelor.follow.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.galnelor.follow.BR;
import com.galnelor.follow.R;

public class FollowRecordTargetBindingImpl extends FollowRecordTargetBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.follow_target_srf_swipe, 2);
    sViewsWithIds.put(R.id.follow_target_rlv_swipe, 3);
    // Values are array slots: 0 is the root, and 1 to 4 are the toolbar, refresh layout, list and
    // button, matching the casts in the constructor.
    sViewsWithIds.put(R.id.follow_btn_add, 4);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * All bits start set, so the binding counts as pending until its first pass runs.
   */
  private long mDirtyFlags = -1;

  public FollowRecordTargetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: the root plus four id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FollowRecordTargetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.dalriza.base.view.CustomMultipleButton) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is all a pass does; afterwards hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
}
