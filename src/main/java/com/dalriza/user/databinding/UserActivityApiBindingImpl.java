/*
 * Concrete binding behind UserActivityApiBinding. mapBindings places the root LinearLayout at slot
 * 0 and fourteen id'd views at slots 1 to 14: a Guideline, a TopToolBarLayout, two ImageViews, a
 * RecyclerView, a SmartRefreshLayout, six TextViews and two plain Views. The fourteen go to the
 * superclass constructor, and the root is kept privately. No data flows into any of them; the
 * rebind that invalidateAll schedules only clears the pending flag.
 */
package com.dalriza.user.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.dalriza.user.BR;
import com.dalriza.user.R;

public class UserActivityApiBindingImpl extends UserActivityApiBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Ids are numbered 1 to 14 in the order the superclass takes them, so here slot order and
    // argument order match.
    sViewsWithIds.put(R.id.guide_line, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.user_kpi_iv_month, 3);
    sViewsWithIds.put(R.id.user_kpi_iv_yearbg, 4);
    sViewsWithIds.put(R.id.user_kpi_rlv_swipe, 5);
    sViewsWithIds.put(R.id.user_kpi_srl_swipe, 6);
    sViewsWithIds.put(R.id.user_kpi_tv_daily_finish_count, 7);
    sViewsWithIds.put(R.id.user_kpi_tv_daily_finish_flag, 8);
    sViewsWithIds.put(R.id.user_kpi_tv_finish_count, 9);
    sViewsWithIds.put(R.id.user_kpi_tv_finish_flag, 10);
    sViewsWithIds.put(R.id.user_kpi_tv_total, 11);
    sViewsWithIds.put(R.id.user_kpi_tv_year_unit, 12);
    sViewsWithIds.put(R.id.user_kpi_v_top_line, 13);
    sViewsWithIds.put(R.id.user_kpi_v_vertical_line, 14);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  public UserActivityApiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 covers slot 0 plus the fourteen registered ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private UserActivityApiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (com.dalriza.base.view.TopToolBarLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.view.View) bindings[13]
        , (android.view.View) bindings[14]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Resets the root's tag to null once its slot has been filled.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0x1 is used, because this binding has no variables whose changes it would need to
      // track separately.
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
    // No variable id is accepted, so every call reports false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Runs from the scheduled rebind; with no bound expressions, clearing the flag is the whole
    // work.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
