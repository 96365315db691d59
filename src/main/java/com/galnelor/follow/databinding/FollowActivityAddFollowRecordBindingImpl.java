/*
 * Builds the add follow-up record binding in one pass over the view tree, which finds the root and
 * the thirteen id-mapped views. The constructor then hands the views to the parent in field order.
 * No variables or observed fields exist, so rebinding only clears a single dirty flag.
 */
package com.galnelor.follow.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.galnelor.follow.BR;
import com.galnelor.follow.R;

public class FollowActivityAddFollowRecordBindingImpl extends FollowActivityAddFollowRecordBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers follow the order of the ids here, from the toolbar at 1 to the save button at
    // 13; slot 0 is the root.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.record_srl_swiper, 2);
    sViewsWithIds.put(R.id.follow_provider_rl_expandBaseInfo, 3);
    sViewsWithIds.put(R.id.follow_provider_tv_expandBaseInfo, 4);
    sViewsWithIds.put(R.id.follow_provider_iv_expandBaseInfo, 5);
    sViewsWithIds.put(R.id.follow_rlv_expandBaseInfo, 6);
    sViewsWithIds.put(R.id.follow_provider_rl_expandBehavior, 7);
    sViewsWithIds.put(R.id.follow_provider_tv_expandBehavior, 8);
    sViewsWithIds.put(R.id.follow_provider_iv_expandBehavior, 9);
    sViewsWithIds.put(R.id.follow_rlv_expandBehavior, 10);
    sViewsWithIds.put(R.id.follow_iv_funDiabetes, 11);
    sViewsWithIds.put(R.id.follow_iv_funHighBlood, 12);
    sViewsWithIds.put(R.id.follow_btn_save, 13);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  public FollowActivityAddFollowRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Fourteen slots: the root plus thirteen mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private FollowActivityAddFollowRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow field names, not slots: bindings[13], the save button, comes first and
    // bindings[1], the toolbar, comes last.
    super(bindingComponent, root, 0
        , (com.dalriza.base.view.CustomMultipleButton) bindings[13]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        , (com.dalriza.base.view.TopToolBarLayout) bindings[1]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's layout tag so that setRootTag can store this binding on the root, where it
    // can later be found from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The starting -1 becomes one bit, so hasPendingBindings reports true until executeBindings
      // clears it.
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
    // The layout declares no variables, so any id is refused.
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
