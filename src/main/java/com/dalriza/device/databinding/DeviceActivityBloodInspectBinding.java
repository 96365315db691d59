/*
 * Holds the three views of the blood inspection layout (background image, prompt text and toolbar)
 * as final public fields, and creates or finds the binding for that layout. All inflate overloads
 * end in inflateInternal with R.layout.device_activity_blood_inspect; those without a component
 * use DataBindingUtil.getDefaultComponent().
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

public abstract class DeviceActivityBloodInspectBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView deviceIvInspectBg;

  @NonNull
  public final android.widget.TextView deviceTvPromptAction;

  @NonNull
  public final com.dalriza.base.view.TopToolBarLayout toolbar;

  /**
   * Fields are set once, in this parameter order, which the subclass's slot casts must follow.
   */
  protected DeviceActivityBloodInspectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView deviceIvInspectBg,
      android.widget.TextView deviceTvPromptAction,
      com.dalriza.base.view.TopToolBarLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceIvInspectBg = deviceIvInspectBg;
    this.deviceTvPromptAction = deviceTvPromptAction;
    this.toolbar = toolbar;
  }

  @NonNull
  public static DeviceActivityBloodInspectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout parameters; attachToRoot decides whether the inflated view is also added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceActivityBloodInspectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceActivityBloodInspectBinding>inflateInternal(inflater, R.layout.device_activity_blood_inspect, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceActivityBloodInspectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceActivityBloodInspectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and not attached, so the caller must place the returned root view.
    return ViewDataBinding.<DeviceActivityBloodInspectBinding>inflateInternal(inflater, R.layout.device_activity_blood_inspect, null, false, component);
  }

  public static DeviceActivityBloodInspectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceActivityBloodInspectBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the layout id, so view must come from this layout for the cast to
    // hold.
    return (DeviceActivityBloodInspectBinding)bind(component, view, R.layout.device_activity_blood_inspect);
  }
}
