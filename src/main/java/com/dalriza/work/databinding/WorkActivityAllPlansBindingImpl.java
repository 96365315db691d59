/*
 * Concrete binding for the all-plans layout, mapping three view ids to array slots 1–3 and the
 * root CoordinatorLayout to slot 0. The private constructor casts each slot into the superclass
 * fields, then schedules a first pass through invalidateAll. executeBindings only clears the dirty
 * flag, because this binding sets no view properties.
 */
package com.dalriza.work.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.work.R;

public class WorkActivityAllPlansBindingImpl extends WorkActivityAllPlansBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The slots must agree with the casts below: slot 2 becomes the TabLayout and slot 3 the
    // ViewPager.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.work_topToolbar, 1);
    sViewsWithIds.put(R.id.work_tab_allSchemes, 2);
    sViewsWithIds.put(R.id.work_vp_allSchemes, 3);
  }
  // views
  @NonNull
  private final CoordinatorLayout mboundView0;
  /**
   * All bits set means pending work from construction until invalidateAll narrows the value to
   * 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public WorkActivityAllPlansBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 array entries: the root at 0 and three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private WorkActivityAllPlansBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TabLayout) bindings[2]
        , (TopToolBarLayout) bindings[1]
        , (ViewPager) bindings[3]
        );
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    // The root's tag is cleared here and then set by setRootTag to point at this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Guarded by the same lock that hasPendingBindings and executeBindings use.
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
    // No variable is kept; the method returns true whatever the id.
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
}
