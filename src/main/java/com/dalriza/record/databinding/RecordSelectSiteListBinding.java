/*
 * Abstract binding for record_select_site_list exposing its RecyclerView and SmartRefreshLayout as
 * public final fields. Callers obtain it by inflating the layout through one of four inflate
 * overloads, which all reach ViewDataBinding.inflateInternal, or by wrapping an existing view
 * through bind. Overloads lacking a component argument use DataBindingUtil's default.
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

public abstract class RecordSelectSiteListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rlvSwipe;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout srlSwipe;

  /**
   * Receives the two views from the subclass after mapping and keeps them for direct access.
   */
  protected RecordSelectSiteListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rlvSwipe,
      com.scwang.smart.refresh.layout.SmartRefreshLayout srlSwipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlvSwipe = rlvSwipe;
    this.srlSwipe = srlSwipe;
  }

  @NonNull
  public static RecordSelectSiteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordSelectSiteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so R.layout.record_select_site_list is used by every inflate
    // path.
    return ViewDataBinding.<RecordSelectSiteListBinding>inflateInternal(inflater, R.layout.record_select_site_list, root, attachToRoot, component);
  }

  @NonNull
  public static RecordSelectSiteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordSelectSiteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so layout parameters from a container are not applied.
    return ViewDataBinding.<RecordSelectSiteListBinding>inflateInternal(inflater, R.layout.record_select_site_list, null, false, component);
  }

  public static RecordSelectSiteListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordSelectSiteListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view, casting the general binding to this type.
    return (RecordSelectSiteListBinding)bind(component, view, R.layout.record_select_site_list);
  }
}
