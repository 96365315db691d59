/*
 * Holds typed handles for a layout with a progress bar, four text views and a toolbar. Each handle
 * is final once the constructor assigns it. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.device_activity_ecg_firmware_grade, so the
 * instance returned is the concrete subclass that the data binding runtime pairs with that layout.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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

public abstract class DeviceActivityEcgFirmwareGradeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar devicePbFirmware;

  @NonNull
  public final android.widget.TextView deviceTvFirmwareProgress;

  @NonNull
  public final android.widget.TextView deviceTvFirmwareStart;

  @NonNull
  public final android.widget.TextView deviceTvFirmwareState;

  @NonNull
  public final android.widget.TextView deviceTvFirmwareVersion;

  @NonNull
  public final com.dalriza.base.view.TopToolBarLayout toolbar;

  /**
   * Subclasses must pass the views in this exact order. Swapping two TextView arguments still
   * compiles but points the fields at the wrong views.
   */
  protected DeviceActivityEcgFirmwareGradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ProgressBar devicePbFirmware,
      android.widget.TextView deviceTvFirmwareProgress,
      android.widget.TextView deviceTvFirmwareStart,
      android.widget.TextView deviceTvFirmwareState,
      android.widget.TextView deviceTvFirmwareVersion,
      com.dalriza.base.view.TopToolBarLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.devicePbFirmware = devicePbFirmware;
    this.deviceTvFirmwareProgress = deviceTvFirmwareProgress;
    this.deviceTvFirmwareStart = deviceTvFirmwareStart;
    this.deviceTvFirmwareState = deviceTvFirmwareState;
    this.deviceTvFirmwareVersion = deviceTvFirmwareVersion;
    this.toolbar = toolbar;
  }

  @NonNull
  public static DeviceActivityEcgFirmwareGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, so callers need not
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceActivityEcgFirmwareGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, LayoutInflater adds the inflated tree to root.
    // With root null, attachToRoot has no effect and the XML root's layout params are not applied.
    return ViewDataBinding.<DeviceActivityEcgFirmwareGradeBinding>inflateInternal(inflater, R.layout.device_activity_ecg_firmware_grade, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceActivityEcgFirmwareGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceActivityEcgFirmwareGradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<DeviceActivityEcgFirmwareGradeBinding>inflateInternal(inflater, R.layout.device_activity_ecg_firmware_grade, null, false, component);
  }

  public static DeviceActivityEcgFirmwareGradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceActivityEcgFirmwareGradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from this layout, because the cast assumes the
    // runtime returns a binding of this type for it.
    return (DeviceActivityEcgFirmwareGradeBinding)bind(component, view, R.layout.device_activity_ecg_firmware_grade);
  }
}
