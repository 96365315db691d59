/*
 * Holds typed references to four views of the device_activity_addinspection layout: a
 * CustomMultipleButton, a RecyclerView, a SmartRefreshLayout and a TopToolBarLayout. It offers
 * static factories that either inflate the layout through ViewDataBinding.inflateInternal or bind
 * to an existing tree through ViewDataBinding.bind, both with
 * R.layout.device_activity_addinspection. A subclass locates the views and passes them to the
 * protected constructor, which stores them in public final fields.
 */
package com.dalriza.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.view.CustomMultipleButton;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.device.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class DeviceActivityAddinspectionBinding extends ViewDataBinding {
  @NonNull
  public final CustomMultipleButton deviceBtnCreateInspectionRecode;

  @NonNull
  public final RecyclerView deviceRlvSwipe;

  @NonNull
  public final SmartRefreshLayout deviceSrfSwipe;

  @NonNull
  public final TopToolBarLayout toolbar;

  /**
   * Each argument goes to its same-named field. Callers must keep this order, because the two view
   * types could otherwise be passed in the wrong places without any error.
   */
  protected DeviceActivityAddinspectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomMultipleButton deviceBtnCreateInspectionRecode,
      RecyclerView deviceRlvSwipe, SmartRefreshLayout deviceSrfSwipe, TopToolBarLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceBtnCreateInspectionRecode = deviceBtnCreateInspectionRecode;
    this.deviceRlvSwipe = deviceRlvSwipe;
    this.deviceSrfSwipe = deviceSrfSwipe;
    this.toolbar = toolbar;
  }

  @NonNull
  public static DeviceActivityAddinspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and keeps the caller's root and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceActivityAddinspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root. Otherwise root only provides layout
    // parameters, and it may be null.
    return ViewDataBinding.<DeviceActivityAddinspectionBinding>inflateInternal(inflater, R.layout.device_activity_addinspection, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceActivityAddinspectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached; the overload below passes a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceActivityAddinspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DeviceActivityAddinspectionBinding>inflateInternal(inflater, R.layout.device_activity_addinspection, null, false, component);
  }

  public static DeviceActivityAddinspectionBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceActivityAddinspectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout id.
    return (DeviceActivityAddinspectionBinding)bind(component, view, R.layout.device_activity_addinspection);
  }
}
