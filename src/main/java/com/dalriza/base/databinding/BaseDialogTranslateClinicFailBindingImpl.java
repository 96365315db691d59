/*
 * Concrete binding for the translate-fail dialog: all three views (root FrameLayout, sure text,
 * cancel text) are found through their binding tags, because no id map is supplied. setClickEvent
 * stores the listener, sets flag 0x1 and requests a rebind, while invalidateAll sets 0x2.
 * executeBindings runs on either bit. It wraps a non-null listener in one reused
 * OnClickListenerImpl and puts that same instance on both TextViews, or clears both when the
 * listener is null.
 */
package com.dalriza.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalriza.base.BR;

public class BaseDialogTranslateClinicFailBindingImpl extends BaseDialogTranslateClinicFailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // With a null id map, mapBindings fills every slot from binding tags alone.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  // variables
  private OnClickListenerImpl mClickEventOnClickCancelAndroidViewViewOnClickListener;

  public BaseDialogTranslateClinicFailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the root, 1 the sure text and 2 the cancel text, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private BaseDialogTranslateClinicFailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.baseTvExitCancel.setTag(null);
    this.baseTvExitSure.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets flag 0x2, so the first pass assigns the click listeners even before a listener is
    // provided; in that case both views get null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other variable id returns false; a non-null value of another type throws
    // ClassCastException.
    if (BR.clickEvent == variableId) {
      setClickEvent((com.dalriza.base.dialog.TranslateFailUtil.ClickEventListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickEvent(@Nullable com.dalriza.base.dialog.TranslateFailUtil.ClickEventListener ClickEvent) {
    this.mClickEvent = ClickEvent;
    synchronized(this) {
      // Bit 0x1 falls inside the 0x3 mask tested in executeBindings, so the new listener is
      // applied on the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickEvent);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener androidViewViewOnClickListener = null;
    com.dalriza.base.dialog.TranslateFailUtil.ClickEventListener clickEvent = mClickEvent;

    // Example: after setClickEvent(x) the flags are 0x1, and 0x1 & 0x3 is nonzero, so x is
    // wrapped; if x were null the local listener would stay null.
    if ((dirtyFlags & 0x3L) != 0) {


      // read !(clickEvent == null)
      boolean clickEventJavaLangObjectNull = false;



      clickEventJavaLangObjectNull = (clickEvent) != (null);
      if (clickEventJavaLangObjectNull) {

        if (mClickEventOnClickCancelAndroidViewViewOnClickListener == null) {
          mClickEventOnClickCancelAndroidViewViewOnClickListener = new OnClickListenerImpl();
        }
        // setValue returns the wrapper itself for a non-null listener, so this always yields the
        // shared instance.
        androidViewViewOnClickListener = mClickEventOnClickCancelAndroidViewViewOnClickListener.setValue(clickEvent);
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // A null listener here removes any click handling left from an earlier pass.
      this.baseTvExitCancel.setOnClickListener(androidViewViewOnClickListener);
      this.baseTvExitSure.setOnClickListener(androidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    /**
     * Forwarding target, replaced in place on each binding pass, so both views follow the latest
     * listener.
     */
    private com.dalriza.base.dialog.TranslateFailUtil.ClickEventListener value;
    public OnClickListenerImpl setValue(com.dalriza.base.dialog.TranslateFailUtil.ClickEventListener value) {
      this.value = value;
      // Returning null for a null target lets the caller treat a missing listener as clearing the
      // views.
      return value == null ? null : this;}
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards a click from either view to the stored listener's onClickCancel.
      this.value.onClickCancel(arg0); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
