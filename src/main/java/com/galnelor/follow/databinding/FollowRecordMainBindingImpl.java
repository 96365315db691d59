/*
 * Concrete binding for follow_record_main that routes taps on a TextView to the activity's
 * EventClickListener. The listener can be set through setClickEventListener or through setVariable
 * with BR.clickEventListener. Either way, bit 0x1 is marked dirty and a rebind is requested.
 * executeBindings then takes and clears the dirty bits under the object's lock and, when a tracked
 * bit is set, installs the click handler on the TextView. One OnClickListenerImpl is created on
 * first use and reused, pointing at whichever listener is current.
 */
package com.galnelor.follow.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.galnelor.follow.BR;
import com.galnelor.follow.R;

public class FollowRecordMainBindingImpl extends FollowRecordMainBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots 2 to 4 hold the id-mapped views and slot 0 holds the root. Slot 1, the TextView, has
    // no entry in this table.
    sViewsWithIds.put(R.id.followup_topToolbar, 2);
    sViewsWithIds.put(R.id.followup_tab_allSchemes, 3);
    sViewsWithIds.put(R.id.followup_vp_allSchemes, 4);
  }

  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  // listeners
  private OnClickListenerImpl mClickEventListenerAddFollowUpAndroidViewViewOnClickListener;

  private long mDirtyFlags = -1;

  public FollowRecordMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: the root, the TextView and the three id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FollowRecordMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.tabs.TabLayout) bindings[3]
        , (com.dalriza.base.view.TopToolBarLayout) bindings[2]
        , (androidx.viewpager.widget.ViewPager) bindings[4]);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x3 sets both tracked bits, so the first pass always runs the wiring block. If no listener
      // was set, that pass leaves the TextView with a null click handler.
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
    // Any other id returns false, which tells the caller this layout does not accept that
    // variable.
    if (BR.clickEventListener == variableId) {
      setClickEventListener((com.galnelor.follow.activity.FollowRecordActivity.EventClickListener) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setClickEventListener(@Nullable com.galnelor.follow.activity.FollowRecordActivity.EventClickListener clickEventListener) {
    // The field is written before the dirty bit is raised under the lock, so a pass that sees the
    // bit reads the new listener.
    this.mClickEventListener = clickEventListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickEventListener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then zeroing the flags under the lock means a change made during this pass
      // sets its bit again and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.galnelor.follow.activity.FollowRecordActivity.EventClickListener clickEventListener = mClickEventListener;
    android.view.View.OnClickListener androidViewViewOnClickListener = null;
    // Runs when either bit is set. For example, after only setClickEventListener the flags are
    // 0x1, and 0x1 & 0x3 is nonzero.
    if ((dirtyFlags & 0x3L) != 0) {
      if (clickEventListener != null) {
        // read clickEventListener::addFollowUp
        androidViewViewOnClickListener = (((mClickEventListenerAddFollowUpAndroidViewViewOnClickListener == null) ? (mClickEventListenerAddFollowUpAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickEventListenerAddFollowUpAndroidViewViewOnClickListener).setValue(clickEventListener));
      }
      // When the listener is null, this passes null, which removes any handler installed earlier.
      this.mboundView1.setOnClickListener(androidViewViewOnClickListener);
    }
  }

  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener {
    private com.galnelor.follow.activity.FollowRecordActivity.EventClickListener value;

    public OnClickListenerImpl setValue(com.galnelor.follow.activity.FollowRecordActivity.EventClickListener value) {
      this.value = value;
      // Returning null for a null value lets the caller pass the result straight to
      // setOnClickListener to clear the handler.
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      // Only reached once this instance is installed, which happens only after setValue received a
      // non-null listener.
      this.value.addFollowUp(arg0);
    }
  }
}
