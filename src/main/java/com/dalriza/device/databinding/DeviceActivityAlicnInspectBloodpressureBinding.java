/*
 * Holds the views of the blood pressure inspection layout as final public fields and gives the
 * ways to create or find that binding. Every inflate overload ends in inflateInternal with
 * R.layout.device_activity_alicn_inspect_bloodpressure, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). bind attaches to a view already inflated from that
 * layout.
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

public abstract class DeviceActivityAlicnInspectBloodpressureBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView deviceIvDigitBoard;

  @NonNull
  public final android.widget.ImageView deviceIvInspectBg;

  @NonNull
  public final android.widget.TextView deviceTvBluetoothStatus;

  @NonNull
  public final android.widget.TextView deviceTvDeviceName;

  @NonNull
  public final android.widget.TextView deviceTvDeviceSn;

  @NonNull
  public final android.widget.TextView deviceTvPromptAction;

  @NonNull
  public final android.widget.TextView deviceTvScanState;

  @NonNull
  public final android.widget.TextView deviceTvState;

  @NonNull
  public final com.dalriza.base.view.TopToolBarLayout toolbar;

  /**
   * Subclasses pass the views in this parameter order; each field is assigned once here and never
   * changes. _localFieldCount is the number of observed fields the subclass tracks.
   */
  protected DeviceActivityAlicnInspectBloodpressureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView deviceIvDigitBoard,
      android.widget.ImageView deviceIvInspectBg,
      android.widget.TextView deviceTvBluetoothStatus,
      android.widget.TextView deviceTvDeviceName,
      android.widget.TextView deviceTvDeviceSn,
      android.widget.TextView deviceTvPromptAction,
      android.widget.TextView deviceTvScanState,
      android.widget.TextView deviceTvState,
      com.dalriza.base.view.TopToolBarLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceIvDigitBoard = deviceIvDigitBoard;
    this.deviceIvInspectBg = deviceIvInspectBg;
    this.deviceTvBluetoothStatus = deviceTvBluetoothStatus;
    this.deviceTvDeviceName = deviceTvDeviceName;
    this.deviceTvDeviceSn = deviceTvDeviceSn;
    this.deviceTvPromptAction = deviceTvPromptAction;
    this.deviceTvScanState = deviceTvScanState;
    this.deviceTvState = deviceTvState;
    this.toolbar = toolbar;
  }

  /**
   * Inflates with the default component; with attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static DeviceActivityAlicnInspectBloodpressureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceActivityAlicnInspectBloodpressureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Lets the data binding library resolve the concrete binding class for this layout id.
    return ViewDataBinding.<DeviceActivityAlicnInspectBloodpressureBinding>inflateInternal(inflater, R.layout.device_activity_alicn_inspect_bloodpressure, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceActivityAlicnInspectBloodpressureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceActivityAlicnInspectBloodpressureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DeviceActivityAlicnInspectBloodpressureBinding>inflateInternal(inflater, R.layout.device_activity_alicn_inspect_bloodpressure, null, false, component);
  }

  /**
   * For a view already inflated from this layout; returns its binding using the default component.
   */
  public static DeviceActivityAlicnInspectBloodpressureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceActivityAlicnInspectBloodpressureBinding bind(@NonNull View view, @Nullable Object component) {
    // bind(component, view, layoutId) resolves the binding class by the layout id, so the cast
    // matches only a view from this layout.
    return (DeviceActivityAlicnInspectBloodpressureBinding)bind(component, view, R.layout.device_activity_alicn_inspect_bloodpressure);
  }
}
