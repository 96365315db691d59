/*
 * Puts the dialog's views into numbered slots, keeps a dirty-flag word guarded by the instance
 * lock, and on each rebind turns the ClickEventListener into two View.OnClickListener adapters set
 * on the cancel and confirm views. setClickEvent or setVariable marks the flag and asks for a
 * rebind; executeBindings later reads and clears the flags and sets the listeners.
 */
package com.dalriza.device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalriza.device.BR;
import com.dalriza.device.R;

/**
 * Wires clickEvent to the cancel and confirm text views of the ECG error dialog. All other views are
 * only looked up by id.
 */
public class DeviceDialogEcgErrorBindingImpl extends DeviceDialogEcgErrorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each entry maps a view id to its slot in the array that mapBindings fills; these slots match
    // the casts passed to the superclass constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.base_dialog_tv_CommonTitle, 3);
    sViewsWithIds.put(R.id.base_dialog_tv_CommonContent, 4);
    sViewsWithIds.put(R.id.base_ll_protocol, 5);
    sViewsWithIds.put(R.id.base_cb_protocol, 6);
    sViewsWithIds.put(R.id.base_dialog_v_line, 7);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  // variables
  private OnClickListenerImpl mClickEventOnClickCancelAndroidViewViewOnClickListener;
  /**
   * Both adapters are created on first use and kept, so a later rebind only changes the listener
   * they forward to.
   */
  private OnClickListenerImpl1 mClickEventOnClickConfirmAndroidViewViewOnClickListener;
  // flag 0x1L: clickEvent, flag 0x2L: rebind everything
  private long mDirtyFlags = -1L;

  public DeviceDialogEcgErrorBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 8 is the slot count: root 0, two bound views 1-2 and five id-only views 3-7. It must
    // equal the highest slot plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private DeviceDialogEcgErrorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.CheckBox) bindings[6]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[3]
      , (android.view.View) bindings[7]
      , (android.widget.LinearLayout) bindings[5]
      );
    // mapBindings finds bound views by their layout tags; once the views are found, the tags are
    // cleared.
    this.baseDialogTvCommonCancel.setTag(null);
    this.baseDialogTvCommonConfirm.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the full-rebind flag, so the first pass runs even if no clickEvent was ever set and
    // leaves both views with null listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment is enough: 0x2 already covers every binding, so any pending 0x1 is
        // included.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the starting value -1, means a rebind is still pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // clickEvent is the only variable; any other id returns false so the caller knows nothing was
    // set.
    if (BR.clickEvent == variableId) {
      setClickEvent((com.dalriza.base.dialog.CommonSetupWidget.ClickEventListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickEvent(@Nullable com.dalriza.base.dialog.CommonSetupWidget.ClickEventListener ClickEvent) {
    // The field is written before the flag is set, so the executeBindings pass started by this
    // flag reads the new listener.
    this.mClickEvent = ClickEvent;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickEvent);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so a field change never starts a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a setClickEvent during a rebind sets a
      // new bit and gets its own pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dalriza.base.dialog.CommonSetupWidget.ClickEventListener clickEvent = mClickEvent;
    android.view.View.OnClickListener clickEventOnClickCancelAndroidViewViewOnClickListener = null;
    OnClickListenerImpl1 clickEventOnClickConfirmAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {

            // With a null clickEvent both locals stay null and both views get null listeners; for
            // example, setClickEvent(null) removes earlier handlers.
            if (clickEvent != null) {
                // read clickEvent::onClickCancel
                clickEventOnClickCancelAndroidViewViewOnClickListener = (((mClickEventOnClickCancelAndroidViewViewOnClickListener == null) ? (mClickEventOnClickCancelAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickEventOnClickCancelAndroidViewViewOnClickListener).setValue(clickEvent));
                // read clickEvent::onClickConfirm
                clickEventOnClickConfirmAndroidViewViewOnClickListener = (((mClickEventOnClickConfirmAndroidViewViewOnClickListener == null) ? (mClickEventOnClickConfirmAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mClickEventOnClickConfirmAndroidViewViewOnClickListener).setValue(clickEvent));
            }
    }
    // 0x3 means either the variable changed or a full rebind was asked for.
    if ((dirtyFlags & 0x3L) != 0) {
      this.baseDialogTvCommonCancel.setOnClickListener(clickEventOnClickCancelAndroidViewViewOnClickListener);
      this.baseDialogTvCommonConfirm.setOnClickListener(clickEventOnClickConfirmAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.dalriza.base.dialog.CommonSetupWidget.ClickEventListener value;
    public OnClickListenerImpl setValue(com.dalriza.base.dialog.CommonSetupWidget.ClickEventListener value) {
      this.value = value;
      // Returning null for a null listener lets the caller pass the result straight to
      // setOnClickListener to clear the click.
      return value == null ? null : this;}
    @Override
    public void onClick(android.view.View arg0) {
      // An installed adapter holds a non-null value, because setValue returns the adapter only in
      // that case.
      this.value.onClickCancel(arg0); 
    }
  }
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    private com.dalriza.base.dialog.CommonSetupWidget.ClickEventListener value;
    public OnClickListenerImpl1 setValue(com.dalriza.base.dialog.CommonSetupWidget.ClickEventListener value) {
      this.value = value;
      return value == null ? null : this;}
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onClickConfirm(arg0); 
    }
  }
}
