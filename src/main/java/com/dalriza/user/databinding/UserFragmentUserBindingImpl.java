/*
 * Concrete binding for the user fragment layout. It collects the root LinearLayout and the tool
 * list. It uses two dirty bits: 0x1 for the event listener variable and 0x2 for a full
 * invalidation. setVariable routes the eventListener id to setEventListener, which stores the
 * value, sets its bit, notifies observers and schedules a rebind. executeBindings clears both bits
 * without applying the listener to any view.
 */
package com.dalriza.user.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.dalriza.user.BR;
import com.dalriza.user.R;

public class UserFragmentUserBindingImpl extends UserFragmentUserBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.user_rlv_tools, 1);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  public UserFragmentUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 2 is the root at slot 0 plus userRlvTools at slot 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private UserFragmentUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x3 sets both bits. 0x1 is the bit setEventListener raises, and 0x2 is set only here.
      mDirtyFlags = 0x3L;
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
    // Any other id returns false. A value of the wrong type for this id throws ClassCastException
    // at the cast.
    if (BR.eventListener == variableId) {
      setEventListener((com.dalriza.user.fragment.user.UserFragment.EventListener) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setEventListener(@Nullable com.dalriza.user.fragment.user.UserFragment.EventListener eventListener) {
    this.mEventListener = eventListener;
    synchronized(this) {
      // The OR keeps any bit already pending. The lock matches hasPendingBindings and
      // executeBindings, which read and reset the same field.
      mDirtyFlags |= 0x1L;
    }
    // Observers registered for eventListener are told of the change before the rebind is
    // scheduled.
    notifyPropertyChanged(BR.eventListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resets every bit and touches no view, so the stored listener is not applied to the layout
      // here.
      mDirtyFlags = 0;
    }
  }
}
