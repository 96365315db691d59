/*
 * Concrete binding for user_activity_education_prescription_create. Its constructor maps the
 * inflated tree into nine slots, casts slots 1 to 8 to the view types the parent expects, keeps
 * slot 0 as the root LinearLayout and marks the root with this binding. The layout binds no data,
 * so the dirty-flag cycle holds a single bit: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it without updating any view.
 */
package com.dalriza.user.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.dalriza.user.BR;
import com.dalriza.user.R;

public class UserActivityEducationPrescriptionCreateBindingImpl extends UserActivityEducationPrescriptionCreateBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.user_btn_save, 2);
    sViewsWithIds.put(R.id.user_iv_doctor_avatar, 3);
    sViewsWithIds.put(R.id.user_ll_doctor_info, 4);
    sViewsWithIds.put(R.id.user_rlv_swipe, 5);
    sViewsWithIds.put(R.id.user_srl_swipe, 6);
    sViewsWithIds.put(R.id.user_tv_create_time, 7);
    // Each id maps to its slot in the array from mapBindings. The highest slot is 8, so with the
    // root in slot 0 the count passed to mapBindings is 9.
    sViewsWithIds.put(R.id.user_tv_doctor_name, 8);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  public UserActivityEducationPrescriptionCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree once here, so reading the view fields later needs no further
    // lookups.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private UserActivityEducationPrescriptionCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 2, 7 and 8 are all TextViews; their order here decides which field gets the save view,
    // the create time and the doctor name.
    super(bindingComponent, root, 0
        , (com.dalriza.base.view.TopToolBarLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the mapping tag; setRootTag then stores this binding on the root.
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
      // True from construction until the first executeBindings, and again after each
      // invalidateAll.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout has no variables, so every id returns false.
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
