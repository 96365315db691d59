/*
 * Abstract binding for the record_select_site layout that exposes seven of its views as public
 * final fields: three LinearLayouts, three TextViews and a CustomMultipleButton. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and each bind overload
 * ends in ViewDataBinding.bind. Overloads without a component argument pass DataBindingUtil's
 * default. RecordSelectSiteBindingImpl finds the views and hands them to the constructor.
 */
package com.dalriza.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalriza.record.R;

public abstract class RecordSelectSiteBinding extends ViewDataBinding {
  @NonNull
  public final com.dalriza.base.view.CustomMultipleButton deviceBtnSure;

  @NonNull
  public final android.widget.LinearLayout llCenter;

  @NonNull
  public final android.widget.LinearLayout llCommunity;

  @NonNull
  public final android.widget.LinearLayout llService;

  @NonNull
  public final android.widget.TextView tvCenterName;

  @NonNull
  public final android.widget.TextView tvCommunitName;

  @NonNull
  public final android.widget.TextView tvServiceName;

  /**
   * Stores views already located by the subclass; _localFieldCount is forwarded unchanged to
   * ViewDataBinding.
   */
  protected RecordSelectSiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dalriza.base.view.CustomMultipleButton deviceBtnSure,
      android.widget.LinearLayout llCenter,
      android.widget.LinearLayout llCommunity,
      android.widget.LinearLayout llService,
      android.widget.TextView tvCenterName,
      android.widget.TextView tvCommunitName,
      android.widget.TextView tvServiceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceBtnSure = deviceBtnSure;
    this.llCenter = llCenter;
    this.llCommunity = llCommunity;
    this.llService = llService;
    this.tvCenterName = tvCenterName;
    this.tvCommunitName = tvCommunitName;
    this.tvServiceName = tvServiceName;
  }

  @NonNull
  public static RecordSelectSiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordSelectSiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters and the inflated
    // view stays detached; with true, the view is added to root.
    return ViewDataBinding.<RecordSelectSiteBinding>inflateInternal(inflater, R.layout.record_select_site, root, attachToRoot, component);
  }

  @NonNull
  public static RecordSelectSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordSelectSiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false: the view gets no parent layout parameters, and the
    // caller must add it somewhere.
    return ViewDataBinding.<RecordSelectSiteBinding>inflateInternal(inflater, R.layout.record_select_site, null, false, component);
  }

  public static RecordSelectSiteBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordSelectSiteBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecordSelectSiteBinding)bind(component, view, R.layout.record_select_site);
  }
}
