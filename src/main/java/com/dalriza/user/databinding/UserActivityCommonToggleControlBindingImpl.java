/*
 * Concrete binding for user_activity_common_toggle_control. mapBindings fills a fourteen-slot
 * array with the root LinearLayout at slot 0 and thirteen id'd views at slots 1 to 13, which are
 * passed to the superclass in slot order. Nothing is bound to data, so setVariable and
 * onFieldChange return false, and executeBindings only clears the flag that invalidateAll set.
 */
package com.dalriza.user.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.dalriza.user.BR;
import com.dalriza.user.R;

public class UserActivityCommonToggleControlBindingImpl extends UserActivityCommonToggleControlBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot numbers run 1 to 13 in the superclass parameter order: slot 1 is the toolbar, slots 2
    // to 7 the SwitchButtons and slots 8 to 13 the TextViews.
    sViewsWithIds.put(R.id.followup_topToolbar, 1);
    sViewsWithIds.put(R.id.user_sb_developer_log_toggle, 2);
    sViewsWithIds.put(R.id.user_sb_firmware_update, 3);
    sViewsWithIds.put(R.id.user_sb_float_ball_toggle, 4);
    sViewsWithIds.put(R.id.user_sb_physical_exam_toggle, 5);
    sViewsWithIds.put(R.id.user_sb_right_toggle, 6);
    sViewsWithIds.put(R.id.user_sb_vibrate_toggle, 7);
    sViewsWithIds.put(R.id.user_tv_developer_log, 8);
    sViewsWithIds.put(R.id.user_tv_firmware_update, 9);
    sViewsWithIds.put(R.id.user_tv_float_ball, 10);
    sViewsWithIds.put(R.id.user_tv_physical_exam, 11);
    sViewsWithIds.put(R.id.user_tv_ring, 12);
    sViewsWithIds.put(R.id.user_tv_vibrate, 13);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  public UserActivityCommonToggleControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is the root slot plus thirteen id slots; every slot value must stay below it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private UserActivityCommonToggleControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type in the layout for that id, or construction fails with a
    // ClassCastException.
    super(bindingComponent, root, 0
        , (com.dalriza.base.view.TopToolBarLayout) bindings[1]
        , (com.dalriza.base.view.SwitchButton) bindings[2]
        , (com.dalriza.base.view.SwitchButton) bindings[3]
        , (com.dalriza.base.view.SwitchButton) bindings[4]
        , (com.dalriza.base.view.SwitchButton) bindings[5]
        , (com.dalriza.base.view.SwitchButton) bindings[6]
        , (com.dalriza.base.view.SwitchButton) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Resets the root's tag to null now that mapBindings has found it.
    this.mboundView0.setTag(null);
    // Registers this binding on the root view so it can later be found from the view.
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
      // True from construction until the first executeBindings.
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
