/*
 * Concrete binding for user_activity_login that routes four click targets to a
 * LoginActivity.ClickListener. The constructor maps nine slots (the root, five views with ids and
 * three more TextViews), creates four click callbacks numbered 1 to 4, and then calls
 * invalidateAll. The first executeBindings attaches those callbacks to the views. Each click then
 * reaches _internalCallbackOnClick with its number, which reads the current listener and calls
 * login, sendSms, clickFinish or wxlogin. Dirty bit 0x1 marks a listener change and bit 0x2 marks
 * a full invalidation.
 */
package com.dalriza.user.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.dalriza.user.BR;
import com.dalriza.user.R;

public class UserActivityLoginBindingImpl extends UserActivityLoginBinding implements com.dalriza.user.generated.callback.OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.cb_protocol, 1);
    sViewsWithIds.put(R.id.tv_login_protocol, 2);
    sViewsWithIds.put(R.id.user_login_phone, 3);
    sViewsWithIds.put(R.id.user_login_send, 4);
    // Slots 1 to 5 hold the views with ids. Slots 6 to 8 hold the three TextViews that get click
    // callbacks but have no entry here, and slot 0 holds the root, which gives the count of 9.
    sViewsWithIds.put(R.id.user_login_sms_code, 5);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView6;
  @NonNull
  private final android.widget.TextView mboundView7;
  @NonNull
  private final android.widget.TextView mboundView8;
  // listeners
  private final View.OnClickListener mCallback1;
  private final View.OnClickListener mCallback2;
  private final View.OnClickListener mCallback3;
  private final View.OnClickListener mCallback4;

  /**
   * Bit 0x1 means clickEventListener was set; bit 0x2 means everything must be rebound. The field
   * starts as -1, and the constructor's invalidateAll sets it to 0x3.
   */
  private long mDirtyFlags = -1;

  public UserActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private UserActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (com.dalriza.base.view.DelEditView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (com.dalriza.base.view.DelEditView) bindings[5]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView6 = (android.widget.TextView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.TextView) bindings[8];
    this.mboundView8.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new com.dalriza.user.generated.callback.OnClickListener(this, 1);
    // The second argument is the number that comes back as sourceId; executeBindings pairs number
    // 2 with userLoginSend.
    mCallback2 = new com.dalriza.user.generated.callback.OnClickListener(this, 2);
    mCallback3 = new com.dalriza.user.generated.callback.OnClickListener(this, 3);
    mCallback4 = new com.dalriza.user.generated.callback.OnClickListener(this, 4);
    // Must run after the callbacks are created, because the rebind it requests attaches them to
    // the views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x3 sets both bits, so the next executeBindings attaches the four click callbacks again.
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
    // Only the clickEventListener id is accepted. A value of another type fails the cast with
    // ClassCastException.
    if (BR.clickEventListener == variableId) {
      setClickEventListener((com.dalriza.user.activity.LoginActivity.ClickListener) variable);
      return true;
    }
    // Any other variable id is reported as not handled.
    return false;
  }

  @Override
  public void setClickEventListener(@Nullable com.dalriza.user.activity.LoginActivity.ClickListener clickEventListener) {
    // Stored before the dirty bit is set, so a click handled after this line already sees the new
    // listener.
    this.mClickEventListener = clickEventListener;
    synchronized(this) {
      // Only bit 0x1 is set, and executeBindings tests only 0x2, so changing the listener does not
      // reattach the callbacks. For example, flags of 0 become 0x1, and the next pass clears them
      // without any view calls.
      mDirtyFlags |= 0x1L;
    }
    // Notifies property-change callbacks registered on this binding that the listener changed.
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
      // The flags are read and reset in one locked step, so a setClickEventListener call made
      // during this pass leaves its bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The callbacks read mClickEventListener at click time, so they are attached once.
    if ((dirtyFlags & 0x2L) != 0) {
      // After construction the flags are 0x3, so 0x3 & 0x2 is nonzero and the four views receive
      // callbacks 1 to 4.
      this.mboundView6.setOnClickListener(mCallback1);
      this.userLoginSend.setOnClickListener(mCallback2);
      this.mboundView7.setOnClickListener(mCallback3);
      this.mboundView8.setOnClickListener(mCallback4);
    }
  }

  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Copied into a local once, so the null check and the call use the same listener even if
    // setClickEventListener runs meanwhile.
    com.dalriza.user.activity.LoginActivity.ClickListener clickEventListener = mClickEventListener;
    // With no listener set, the click is dropped silently.
    if (clickEventListener == null) {
      return;
    }
    // sourceId is the number each callback was created with. A number outside 1 to 4 matches no
    // case and does nothing.
    switch(sourceId) {
      case 1: {
        clickEventListener.login(callbackArg_0);
        break;
      }
      case 2: {
        clickEventListener.sendSms(callbackArg_0);
        break;
      }
      case 3: {
        clickEventListener.clickFinish(callbackArg_0);
        break;
      }
      case 4: {
        clickEventListener.wxlogin(callbackArg_0);
        break;
      }
    }
  }
}
