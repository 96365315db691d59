/*
 * Holds typed handles for a layout with a RecyclerView and a SmartRefreshLayout, both final after
 * construction. The inflate and bind overloads all end in ViewDataBinding.inflateInternal or bind
 * with R.layout.device_fragment_inspection_classify, so the runtime returns the concrete subclass
 * registered for that layout. Overloads without a component argument use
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

public abstract class DeviceFragmentInspectionClassifyBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView deviceMainRlvSwipe;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout deviceMainSrfSwipe;

  /**
   * The RecyclerView comes first and the refresh layout second, matching slots 1 and 2 in the
   * subclass.
   */
  protected DeviceFragmentInspectionClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView deviceMainRlvSwipe,
      com.scwang.smart.refresh.layout.SmartRefreshLayout deviceMainSrfSwipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceMainRlvSwipe = deviceMainRlvSwipe;
    this.deviceMainSrfSwipe = deviceMainSrfSwipe;
  }

  @NonNull
  public static DeviceFragmentInspectionClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceFragmentInspectionClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With root null, attachToRoot is ignored. A fragment usually passes its container with
    // attachToRoot false, so the root gets layout params without being added twice.
    return ViewDataBinding.<DeviceFragmentInspectionClassifyBinding>inflateInternal(inflater, R.layout.device_fragment_inspection_classify, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceFragmentInspectionClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceFragmentInspectionClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, so the root's XML layout params are not generated and the caller attaches
    // the view.
    return ViewDataBinding.<DeviceFragmentInspectionClassifyBinding>inflateInternal(inflater, R.layout.device_fragment_inspection_classify, null, false, component);
  }

  public static DeviceFragmentInspectionClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceFragmentInspectionClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout, or the cast to this type does not hold.
    return (DeviceFragmentInspectionClassifyBinding)bind(component, view, R.layout.device_fragment_inspection_classify);
  }
}
