/*
 * Holds typed handles for a layout with a DelEditView input, a RoundLinearLayout, six TextViews
 * and a toolbar, and each one is final once the constructor assigns it. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.device_activity_exception_manager. The runtime therefore returns the concrete subclass
 * registered for that layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.dalriza.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalriza.device.R;

public abstract class DeviceActivityExceptionManagerBinding extends ViewDataBinding {
  @NonNull
  public final com.dalriza.base.view.DelEditView delInputDeviceSn;

  @NonNull
  public final com.dalriza.base.view.RoundLinearLayout deviceLlUnbind;

  @NonNull
  public final android.widget.TextView deviceTvAutoFilter;

  @NonNull
  public final android.widget.TextView deviceTvBindSn;

  @NonNull
  public final android.widget.TextView deviceTvClearEcgCache;

  @NonNull
  public final android.widget.TextView deviceTvUnBindReason;

  @NonNull
  public final android.widget.TextView deviceTvUnBindReasonNote;

  @NonNull
  public final android.widget.TextView deviceTvUnbind;

  @NonNull
  public final com.dalriza.base.view.TopToolBarLayout toolbar;

  /**
   * The nine view arguments must come in this order. Six of them share the TextView type, so a
   * swapped pair still compiles and silently binds the wrong views.
   */
  protected DeviceActivityExceptionManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dalriza.base.view.DelEditView delInputDeviceSn,
      com.dalriza.base.view.RoundLinearLayout deviceLlUnbind,
      android.widget.TextView deviceTvAutoFilter,
      android.widget.TextView deviceTvBindSn,
      android.widget.TextView deviceTvClearEcgCache,
      android.widget.TextView deviceTvUnBindReason,
      android.widget.TextView deviceTvUnBindReasonNote,
      android.widget.TextView deviceTvUnbind,
      com.dalriza.base.view.TopToolBarLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delInputDeviceSn = delInputDeviceSn;
    this.deviceLlUnbind = deviceLlUnbind;
    this.deviceTvAutoFilter = deviceTvAutoFilter;
    this.deviceTvBindSn = deviceTvBindSn;
    this.deviceTvClearEcgCache = deviceTvClearEcgCache;
    this.deviceTvUnBindReason = deviceTvUnBindReason;
    this.deviceTvUnBindReasonNote = deviceTvUnBindReasonNote;
    this.deviceTvUnbind = deviceTvUnbind;
    this.toolbar = toolbar;
  }

  @NonNull
  public static DeviceActivityExceptionManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceActivityExceptionManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With root null, attachToRoot is ignored and the inflated root gets no layout params from a
    // parent. With a root and attachToRoot true, the tree is added to root.
    return ViewDataBinding.<DeviceActivityExceptionManagerBinding>inflateInternal(inflater, R.layout.device_activity_exception_manager, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceActivityExceptionManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceActivityExceptionManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the returned root to a
    // container itself.
    return ViewDataBinding.<DeviceActivityExceptionManagerBinding>inflateInternal(inflater, R.layout.device_activity_exception_manager, null, false, component);
  }

  public static DeviceActivityExceptionManagerBinding bind(@NonNull View view) {
    // Uses the default component for the bind lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceActivityExceptionManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from this layout, or the cast to this type does
    // not hold.
    return (DeviceActivityExceptionManagerBinding)bind(component, view, R.layout.device_activity_exception_manager);
  }
}
