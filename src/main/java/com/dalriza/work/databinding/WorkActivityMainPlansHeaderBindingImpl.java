/*
 * Concrete binding for the plans header. It maps the layout's views into an array once at
 * construction. Because the layout has no variables or observables, its rebind pass only clears
 * the dirty flag.
 */
package com.dalriza.work.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.dalriza.work.BR;
import com.dalriza.work.R;

public class WorkActivityMainPlansHeaderBindingImpl extends WorkActivityMainPlansHeaderBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each view id maps to its slot in the bindings array; slot 0 is the root LinearLayout, and
    // the constructor casts slots 1 to 5 into the matching fields.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.work_main_tv_yearMonth, 1);
    sViewsWithIds.put(R.id.work_main_tv_year, 2);
    sViewsWithIds.put(R.id.work_main_tv_week, 3);
    sViewsWithIds.put(R.id.work_main_tv_taskProcess, 4);
    sViewsWithIds.put(R.id.work_main_pb_progress, 5);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  public WorkActivityMainPlansHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 sizes the array to the root plus the five views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private WorkActivityMainPlansHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ProgressBar) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the root's layout tag and then calling setRootTag lets this binding be found again
    // from the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single bit marks everything dirty; executeBindings has nothing to apply and just resets
      // it.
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
