/*
 * Concrete binding for the add-plans layout that turns the views located by mapBindings into the
 * superclass fields. The static table assigns five view ids to slots 1–5 of the array that
 * mapBindings fills, and slot 0 holds the root CoordinatorLayout. A dirty-flag field records
 * pending work: the constructor calls invalidateAll, which sets a flag and requests a rebind, and
 * executeBindings later only clears that flag.
 */
package com.dalriza.work.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.view.CustomMultipleButton;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.work.R;

public class WorkActivityAddPlansBindingImpl extends WorkActivityAddPlansBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers here must match the casts in the private constructor; for example,
    // work_et_create is put in slot 3, and bindings[3] is passed as the EditText argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.work_topToolbar, 1);
    sViewsWithIds.put(R.id.work_rlv_addScheme, 2);
    sViewsWithIds.put(R.id.work_et_create, 3);
    sViewsWithIds.put(R.id.work_tv_recordCount, 4);
    sViewsWithIds.put(R.id.work_tv_create_note, 5);
  }
  // views
  @NonNull
  private final CoordinatorLayout mboundView0;
  /**
   * Starts with every bit set, so hasPendingBindings is true even before the constructor's
   * invalidateAll narrows the value to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public WorkActivityAddPlansBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 6 is the array length: slot 0 for the root plus the five id slots mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private WorkActivityAddPlansBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (EditText) bindings[3]
        , (RecyclerView) bindings[2]
        , (TopToolBarLayout) bindings[1]
        , (CustomMultipleButton) bindings[5]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    // Clears the root view's tag before setRootTag gives it a reference to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Flag writes take this object's lock, the same lock used by hasPendingBindings and
    // executeBindings.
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
    // Nothing is stored, and the result is true for any id.
    boolean variableSet = true;
      return variableSet;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  @Override
  protected void executeBindings() {
    // Resetting to 0 makes hasPendingBindings false until invalidateAll runs again; no view
    // receives a value here.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
