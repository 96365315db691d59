/*
 * Declares the binding for the base_dialog_setup_notify layout: it holds direct references to
 * eight views of the dialog, keeps a bindable click listener, and offers static factories that
 * inflate that layout or attach to an existing one. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.base_dialog_setup_notify, and the shorter
 * overloads fill in DataBindingUtil.getDefaultComponent(). The concrete subclass decides how
 * setClickEvent connects mClickEvent to the views, so callers inflate first, then set the listener
 * and read it back with getClickEvent.
 */
package com.dalriza.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalriza.base.R;
import com.dalriza.base.dialog.SetupMessageUtil;

public abstract class BaseDialogSetupNotifyBinding extends ViewDataBinding {
  @NonNull
  public final TextView baseDialogSecretTvAgree;

  @NonNull
  public final TextView baseDialogTvSetupNotifyHint;

  @NonNull
  public final TextView baseDialogTvSetupNotifyRemindDoor;

  @NonNull
  public final TextView baseDialogTvSetupNotifyReply;

  @NonNull
  public final TextView baseDialogTvSetupNotifySecribe;

  @NonNull
  public final TextView baseDialogTvSetupNotifyTitle;

  @NonNull
  public final ImageView baseDialogUpdateBg;

  @NonNull
  public final Guideline guideLine;

  @Bindable
  protected SetupMessageUtil.ClickEventListener mClickEvent;

  protected BaseDialogSetupNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView baseDialogSecretTvAgree, TextView baseDialogTvSetupNotifyHint,
      TextView baseDialogTvSetupNotifyRemindDoor, TextView baseDialogTvSetupNotifyReply,
      TextView baseDialogTvSetupNotifySecribe, TextView baseDialogTvSetupNotifyTitle,
      ImageView baseDialogUpdateBg, Guideline guideLine) {
    // The view references arrive already resolved from the inflated tree; this constructor only
    // stores them and does no lookup of its own.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseDialogSecretTvAgree = baseDialogSecretTvAgree;
    this.baseDialogTvSetupNotifyHint = baseDialogTvSetupNotifyHint;
    this.baseDialogTvSetupNotifyRemindDoor = baseDialogTvSetupNotifyRemindDoor;
    this.baseDialogTvSetupNotifyReply = baseDialogTvSetupNotifyReply;
    this.baseDialogTvSetupNotifySecribe = baseDialogTvSetupNotifySecribe;
    this.baseDialogTvSetupNotifyTitle = baseDialogTvSetupNotifyTitle;
    this.baseDialogUpdateBg = baseDialogUpdateBg;
    this.guideLine = guideLine;
  }

  /**
   * Implemented by the subclass, which stores the listener and schedules a rebind; null is
   * accepted.
   */
  public abstract void setClickEvent(@Nullable SetupMessageUtil.ClickEventListener clickEvent);

  @Nullable
  public SetupMessageUtil.ClickEventListener getClickEvent() {
    return mClickEvent;
  }

  @NonNull
  public static BaseDialogSetupNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogSetupNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseDialogSetupNotifyBinding>inflateInternal(inflater, R.layout.base_dialog_setup_notify, root, attachToRoot, component);
  }

  @NonNull
  public static BaseDialogSetupNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogSetupNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout comes back detached and without parent layout parameters.
    return ViewDataBinding.<BaseDialogSetupNotifyBinding>inflateInternal(inflater, R.layout.base_dialog_setup_notify, null, false, component);
  }

  public static BaseDialogSetupNotifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDialogSetupNotifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated base_dialog_setup_notify layout.
    return (BaseDialogSetupNotifyBinding)bind(component, view, R.layout.base_dialog_setup_notify);
  }
}
