/*
 * Concrete binding for the secret protocol dialog that turns one SecretProtocolUtil listener into
 * click handlers on the agree and cancel text views. The constructor maps six views, marks
 * everything dirty and requests a rebind. setClickEvent sets bit 0x1 and requests another rebind.
 * executeBindings takes and clears the bits under the instance lock. If either bit was set, it
 * reuses or creates two adapters and assigns them to the views, or assigns null when no listener
 * is set. The adapters forward clicks to onClickArgee and onClickCancel.
 */
package com.dalriza.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalriza.base.BR;
import com.dalriza.base.R;

public class BaseDialogSecretProtocolBindingImpl extends BaseDialogSecretProtocolBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Covers slots 3 to 5, the background image, title and content. Slot 0 is the root and slots 1
    // and 2 are agree and cancel, which the constructor clears of tags after mapping.
    sViewsWithIds.put(R.id.base_dialog_update_bg, 3);
    sViewsWithIds.put(R.id.base_dialog_update_title, 4);
    sViewsWithIds.put(R.id.base_dialog_secret_content, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  // variables
  private OnClickListenerImpl mClickEventOnClickArgeeAndroidViewViewOnClickListener;
  /**
   * Both adapters are cached after the first bind with a non-null listener and reused after that.
   */
  private OnClickListenerImpl1 mClickEventOnClickCancelAndroidViewViewOnClickListener;
  // flag 0x1L: clickEvent, flag 0x2L: rebind everything
  private long mDirtyFlags = -1L;

  public BaseDialogSecretProtocolBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills 6 slots. Slot 0 is the root ConstraintLayout, 1 is the agree text, 2 is
    // the cancel text, and 3 to 5 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private BaseDialogSecretProtocolBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order follows the superclass constructor, not the slot order. Content comes
    // first from slot 5, and the title comes last from slot 4.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.TextView) bindings[4]
      );
    this.baseDialogSecretTvAgree.setTag(null);
    this.baseDialogSecretTvCancel.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Attaches the binding to the root so a later bind call on that view returns it.
    setRootTag(root);
    // Bit 0x2 ensures the first pass assigns handlers, which are null if no listener has been set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment suffices, because 0x2 already includes any pending 0x1.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Starts true because the flags begin at -1L, and stays true until executeBindings clears
      // them.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than BR.clickEvent returns false without changing state.
    if (BR.clickEvent == variableId) {
      setClickEvent((com.dalriza.base.dialog.SecretProtocolUtil.ClickEventListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickEvent(@Nullable com.dalriza.base.dialog.SecretProtocolUtil.ClickEventListener ClickEvent) {
    this.mClickEvent = ClickEvent;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickEvent);
    // The flag is set before the rebind request, so the pass that follows sees bit 0x1.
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
      // Clearing inside the same lock keeps a concurrent setClickEvent bit for the next pass.
      mDirtyFlags = 0;
    }
    com.dalriza.base.dialog.SecretProtocolUtil.ClickEventListener clickEvent = mClickEvent;
    android.view.View.OnClickListener clickEventOnClickArgeeAndroidViewViewOnClickListener = null;
    OnClickListenerImpl1 clickEventOnClickCancelAndroidViewViewOnClickListener = null;

    // The mask 0x3 matches either the listener bit or the full-rebind bit. For example, flags of
    // 0x1 after setClickEvent give 1, so the block runs.
    if ((dirtyFlags & 0x3L) != 0) {

            // With a null listener both locals stay null, clearing the handlers below.
            if (clickEvent != null) {
                // read clickEvent::onClickArgee
                clickEventOnClickArgeeAndroidViewViewOnClickListener = (((mClickEventOnClickArgeeAndroidViewViewOnClickListener == null) ? (mClickEventOnClickArgeeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickEventOnClickArgeeAndroidViewViewOnClickListener).setValue(clickEvent));
                // read clickEvent::onClickCancel
                clickEventOnClickCancelAndroidViewViewOnClickListener = (((mClickEventOnClickCancelAndroidViewViewOnClickListener == null) ? (mClickEventOnClickCancelAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mClickEventOnClickCancelAndroidViewViewOnClickListener).setValue(clickEvent));
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.baseDialogSecretTvAgree.setOnClickListener(clickEventOnClickArgeeAndroidViewViewOnClickListener);
      this.baseDialogSecretTvCancel.setOnClickListener(clickEventOnClickCancelAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.dalriza.base.dialog.SecretProtocolUtil.ClickEventListener value;
    public OnClickListenerImpl setValue(com.dalriza.base.dialog.SecretProtocolUtil.ClickEventListener value) {
      this.value = value;
      // Returning null for a null value lets the caller's expression produce no handler.
      return value == null ? null : this;}
    @Override
    public void onClick(android.view.View arg0) {
      // Passes the clicked view to onClickArgee of the listener last set.
      this.value.onClickArgee(arg0); 
    }
  }
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    private com.dalriza.base.dialog.SecretProtocolUtil.ClickEventListener value;
    public OnClickListenerImpl1 setValue(com.dalriza.base.dialog.SecretProtocolUtil.ClickEventListener value) {
      this.value = value;
      return value == null ? null : this;}
    @Override
    public void onClick(android.view.View arg0) {
      // Passes the clicked view to onClickCancel of the listener last set.
      this.value.onClickCancel(arg0); 
    }
  }
}
