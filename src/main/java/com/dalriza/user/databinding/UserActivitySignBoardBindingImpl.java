/*
 * Concrete binding for the sign board layout. mapBindings fills a seven-slot array: the root
 * LinearLayout at slot 0 and the six ids from the static table after it. The constructor casts
 * each slot into the parent's fields, tags the root and schedules a rebind. No variables or
 * observed fields exist, so setVariable and onFieldChange return false and executeBindings only
 * clears the dirty flag.
 */
package com.dalriza.user.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.dalriza.user.BR;
import com.dalriza.user.R;

public class UserActivitySignBoardBindingImpl extends UserActivitySignBoardBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Ids take slots 1 to 6 in the same order as the constructor's casts and the parent's
    // parameters.
    sViewsWithIds.put(R.id.dbv_sign, 1);
    sViewsWithIds.put(R.id.user_iv_back, 2);
    sViewsWithIds.put(R.id.user_iv_clear, 3);
    sViewsWithIds.put(R.id.user_iv_old_sign, 4);
    sViewsWithIds.put(R.id.user_iv_save, 5);
    sViewsWithIds.put(R.id.user_iv_sign_area, 6);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  public UserActivitySignBoardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the root plus the six mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private UserActivitySignBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view type at that id in the layout, or construction throws
    // ClassCastException.
    super(bindingComponent, root, 0
        , (com.dalriza.base.view.DrawingBoardView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[6]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty bit and requests a rebind. hasPendingBindings stays true until
    // executeBindings clears it.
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
