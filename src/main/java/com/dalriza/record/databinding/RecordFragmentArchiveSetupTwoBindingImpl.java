/*
 * Builds the binding for the second archive-setup step from its inflated view tree. Four view IDs
 * map to slots 1 to 4, and the constructor reads them from a five-slot array filled by
 * mapBindings, with the RelativeLayout root in slot 0. The superclass receives the button, list,
 * step container and text view. This class keeps only the dirty flag, which starts fully set,
 * becomes 0x1 on invalidateAll and drops to 0 once executeBindings runs.
 */
package com.dalriza.record.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.dalriza.record.BR;
import com.dalriza.record.R;

public class RecordFragmentArchiveSetupTwoBindingImpl extends RecordFragmentArchiveSetupTwoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.record_build_archive_rlv_stepTwo, 1);
    sViewsWithIds.put(R.id.record_ll_stepNext, 2);
    sViewsWithIds.put(R.id.record_tv_pervious, 3);
    sViewsWithIds.put(R.id.record_btn_stepNext, 4);
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  private long mDirtyFlags = -1;

  public RecordFragmentArchiveSetupTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root plus the four IDs listed in the static table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private RecordFragmentArchiveSetupTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The button in slot 4 is the first argument, following the superclass's parameter order. Each
    // cast must match the view type declared for that ID in the layout, or construction fails with
    // a ClassCastException.
    super(bindingComponent, root, 0
        , (com.dalriza.base.view.CustomMultipleButton) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[3]);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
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
    // Returning false tells the caller that this layout has no variable with this id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
