/*
 * Concrete binding for the chat screen that forwards taps on the send view to the screen's
 * ClickEventListener. setClickListener, or setVariable with BR.clickListener, stores the listener,
 * raises dirty bit 0x1 and requests a rebind. executeBindings takes and zeroes the flags under the
 * lock, then installs or clears the send view's handler. A single OnClickListenerImpl is created
 * on the first pass with a listener and reused afterwards, so each rebind only repoints its value.
 */
package com.galnelor.message.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.galnelor.message.BR;
import com.galnelor.message.R;

public class MessageActivityChatMessageBindingImpl extends MessageActivityChatMessageBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.message_chatMessage_srlSwiper, 2);
    sViewsWithIds.put(R.id.message_chatMessage_rlvSwiper, 3);
    sViewsWithIds.put(R.id.message_et_input, 4);
    // Slots 1 to 5 are the toolbar, refresh layout, list, input and send view, and slot 0 is the
    // root, matching the casts in the constructor.
    sViewsWithIds.put(R.id.message_tv_send, 5);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * All bits start set, so the binding reports pending bindings from the start.
   */
  private long mDirtyFlags = -1;

  public MessageActivityChatMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: the root plus five id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private MessageActivityChatMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        , (android.widget.EditText) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (com.dalriza.base.view.TopToolBarLayout) bindings[1]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting both bits forces the first pass through the wiring block, so the send view gets a
      // handler, or null, even if setClickListener was never called.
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
    // Other ids return false, so a caller can tell the variable was not accepted.
    if (BR.clickListener == variableId) {
      setClickListener((com.galnelor.message.activity.MessageActivitySpecialChat.ClickEventListener) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setClickListener(@Nullable com.galnelor.message.activity.MessageActivitySpecialChat.ClickEventListener clickListener) {
    // The field is written before the dirty bit is raised under the lock, so the pass that sees
    // the bit reads this listener.
    this.mClickListener = clickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.clickListener);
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
      // Taking and clearing the flags in one locked step means a change during the pass sets its
      // bit again and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.galnelor.message.activity.MessageActivitySpecialChat.ClickEventListener clickListener = mClickListener;
    android.view.View.OnClickListener clickListenerClickBtnSendListenerAndroidViewViewOnClickListener = null;
    // For example, after setClickListener alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so
    // the handler is refreshed.
    if ((dirtyFlags & 0x3L) != 0) {
      if (clickListener != null) {
        // read clickListener::clickBtnSendListener
        clickListenerClickBtnSendListenerAndroidViewViewOnClickListener = (((mClickListenerClickBtnSendListenerAndroidViewViewOnClickListener == null) ? (mClickListenerClickBtnSendListenerAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickListenerClickBtnSendListenerAndroidViewViewOnClickListener).setValue(clickListener));
      }
      // Passing null when no listener is set removes any handler installed earlier.
      this.messageTvSend.setOnClickListener(clickListenerClickBtnSendListenerAndroidViewViewOnClickListener);
    }
  }

  // listeners
  private OnClickListenerImpl mClickListenerClickBtnSendListenerAndroidViewViewOnClickListener;

  public static class OnClickListenerImpl implements android.view.View.OnClickListener {
    private com.galnelor.message.activity.MessageActivitySpecialChat.ClickEventListener value;

    public OnClickListenerImpl setValue(com.galnelor.message.activity.MessageActivitySpecialChat.ClickEventListener value) {
      this.value = value;
      // Returning null for a null value lets the result go straight into setOnClickListener to
      // clear it.
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      // This is reached only after the instance is installed, which requires setValue to have
      // received a non-null listener.
      this.value.clickBtnSendListener(arg0);
    }
  }
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): null
  flag mapping end*/
}
