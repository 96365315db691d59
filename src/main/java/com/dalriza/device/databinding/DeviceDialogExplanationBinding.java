/*
 * Holds a typed handle to the one TextView of an explanation dialog layout, final after
 * construction. The inflate and bind overloads reach ViewDataBinding.inflateInternal or bind with
 * R.layout.device_dialog_explanation, and the overloads without a component supply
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

public abstract class DeviceDialogExplanationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView deviceTvExplanation;

  /**
   * Subclasses pass the TextView found in their mapped bindings array.
   */
  protected DeviceDialogExplanationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView deviceTvExplanation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceTvExplanation = deviceTvExplanation;
  }

  @NonNull
  public static DeviceDialogExplanationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceDialogExplanationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With root null, attachToRoot is ignored. With a root and attachToRoot true, the inflated
    // tree is added to root.
    return ViewDataBinding.<DeviceDialogExplanationBinding>inflateInternal(inflater, R.layout.device_dialog_explanation, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceDialogExplanationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceDialogExplanationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, which suits a dialog that sets this root as its content itself.
    return ViewDataBinding.<DeviceDialogExplanationBinding>inflateInternal(inflater, R.layout.device_dialog_explanation, null, false, component);
  }

  public static DeviceDialogExplanationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceDialogExplanationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout for the cast to hold.
    return (DeviceDialogExplanationBinding)bind(component, view, R.layout.device_dialog_explanation);
  }
}
