/*
 * Holds typed handles for a layout with a RecyclerView and a toolbar, both final after
 * construction. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.device_ecg_detail, and the overloads without a component pass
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

public abstract class DeviceEcgDetailBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView deviceRlvSwipe;

  @NonNull
  public final com.dalriza.base.view.TopToolBarLayout toolbar;

  /**
   * The RecyclerView must come before the toolbar, matching the slot order the subclass reads.
   */
  protected DeviceEcgDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView deviceRlvSwipe,
      com.dalriza.base.view.TopToolBarLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceRlvSwipe = deviceRlvSwipe;
    this.toolbar = toolbar;
  }

  @NonNull
  public static DeviceEcgDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceEcgDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With root null, attachToRoot has no effect. With a root and attachToRoot true,
    // LayoutInflater adds the tree to root.
    return ViewDataBinding.<DeviceEcgDetailBinding>inflateInternal(inflater, R.layout.device_ecg_detail, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceEcgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceEcgDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root's XML layout params are not applied and the caller
    // must attach the view.
    return ViewDataBinding.<DeviceEcgDetailBinding>inflateInternal(inflater, R.layout.device_ecg_detail, null, false, component);
  }

  public static DeviceEcgDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceEcgDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from this layout for the cast to hold.
    return (DeviceEcgDetailBinding)bind(component, view, R.layout.device_ecg_detail);
  }
}
