/*
 * Holds the toolbar of the blood inspection result layout, its only view field, and creates or
 * finds the binding for R.layout.device_activity_blood_inspect_result. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the component-taking ones, which all end
 * in inflateInternal or bind with that layout id.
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

public abstract class DeviceActivityBloodInspectResultBinding extends ViewDataBinding {
  @NonNull
  public final com.dalriza.base.view.TopToolBarLayout toolbar;

  /**
   * The toolbar is set once here and never reassigned.
   */
  protected DeviceActivityBloodInspectResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dalriza.base.view.TopToolBarLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static DeviceActivityBloodInspectResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceActivityBloodInspectResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceActivityBloodInspectResultBinding>inflateInternal(inflater, R.layout.device_activity_blood_inspect_result, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceActivityBloodInspectResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceActivityBloodInspectResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and leaves attaching the root view to the caller.
    return ViewDataBinding.<DeviceActivityBloodInspectResultBinding>inflateInternal(inflater, R.layout.device_activity_blood_inspect_result, null, false, component);
  }

  public static DeviceActivityBloodInspectResultBinding bind(@NonNull View view) {
    // For a view inflated from this layout; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceActivityBloodInspectResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is found by layout id, so the cast holds only for a view from this layout.
    return (DeviceActivityBloodInspectResultBinding)bind(component, view, R.layout.device_activity_blood_inspect_result);
  }
}
