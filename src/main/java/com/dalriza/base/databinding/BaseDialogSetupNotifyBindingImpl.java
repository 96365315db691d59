/*
 * Concrete binding for the setup-notify dialog: the constructor resolves the layout's views into a
 * ten-slot array, stores them, and creates two click callbacks that route back into
 * _internalCallbackOnClick with source ids 1 and 2. invalidateAll sets flag 0x2 and requests a
 * rebind, after which executeBindings puts callback 1 on the agree text and callback 2 on the
 * ImageView in slot 2. The callbacks read mClickEvent at click time, so setClickEvent only has to
 * replace the field, and its flag 0x1 causes no view work. The methods here touch mDirtyFlags only
 * inside synchronized(this).
 */
package com.dalriza.base.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalriza.base.BR;
import com.dalriza.base.R;
import com.dalriza.base.generated.callback.OnClickListener;

public class BaseDialogSetupNotifyBindingImpl extends BaseDialogSetupNotifyBinding implements com.dalriza.base.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 3 to 9 are views located by resource id; slots 0, 1 and 2 (root, agree text,
    // ImageView) are not listed and are filled from their binding tags during mapBindings.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.guide_line, 3);
    sViewsWithIds.put(R.id.base_dialog_update_bg, 4);
    sViewsWithIds.put(R.id.base_dialog_tv_setupNotifyTitle, 5);
    sViewsWithIds.put(R.id.base_dialog_tv_setupNotifySecribe, 6);
    sViewsWithIds.put(R.id.base_dialog_tv_setupNotifyReply, 7);
    sViewsWithIds.put(R.id.base_dialog_tv_setupNotifyRemindDoor, 8);
    sViewsWithIds.put(R.id.base_dialog_tv_setupNotifyHint, 9);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView2;
  // listeners
  private final View.OnClickListener mCallback1;
  private final View.OnClickListener mCallback2;

  public BaseDialogSetupNotifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots cover indices 0 to 9, one per mapped view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private BaseDialogSetupNotifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0 means no observable fields are tracked, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        );
    // Clears the binding tags of the resolved views; setRootTag then links the root view to this
    // binding.
    this.baseDialogSecretTvAgree.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    // Replaces the all-ones initial flags with 0x2, so the first executeBindings attaches the
    // click callbacks.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 from setClickEvent is dropped; that has no
        // effect because executeBindings only tests 0x2.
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
    // Only the clickEvent variable is recognised; any other id returns false and changes nothing,
    // and a non-null value of the wrong type throws ClassCastException.
    if (BR.clickEvent == variableId) {
      setClickEvent((com.dalriza.base.dialog.SetupMessageUtil.ClickEventListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickEvent(@Nullable com.dalriza.base.dialog.SetupMessageUtil.ClickEventListener ClickEvent) {
    this.mClickEvent = ClickEvent;
    synchronized(this) {
      // Bit 0x1 records the change, but executeBindings does nothing for it, since the callbacks
      // read the field anew on each click.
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
    // Taking and clearing the flags in one locked step means a change made while binding runs is
    // kept for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dalriza.base.dialog.SetupMessageUtil.ClickEventListener clickEvent = mClickEvent;
    // Runs only on a full invalidation, so the listeners are set once per invalidateAll and not on
    // every setClickEvent.
    if ((dirtyFlags & 0x2L) != 0) {

      this.baseDialogSecretTvAgree.setOnClickListener(mCallback1);
      this.mboundView2.setOnClickListener(mCallback2);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Id 1 comes from the agree text and calls onClickSure; id 2 comes from the ImageView in slot
    // 2 and calls onClickCancel. When no listener is set the click is ignored.
    switch(sourceId) {
      case 1: {
        // Copying the field first makes the null check and the call use the same reference, even
        // if setClickEvent runs in between.
        com.dalriza.base.dialog.SetupMessageUtil.ClickEventListener clickEvent = mClickEvent;
        // clickEvent != null
        boolean clickEventJavaLangObjectNull = false;



        clickEventJavaLangObjectNull = (clickEvent) != (null);
        if (clickEventJavaLangObjectNull) {




          clickEvent.onClickSure(callbackArg_0);
        }
        break;
      }
      case 2: {
        com.dalriza.base.dialog.SetupMessageUtil.ClickEventListener clickEvent = mClickEvent;
        // clickEvent != null
        boolean clickEventJavaLangObjectNull = false;



        clickEventJavaLangObjectNull = (clickEvent) != (null);
        if (clickEventJavaLangObjectNull) {




          clickEvent.onClickCancel(callbackArg_0);
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
