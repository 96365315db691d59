/*
 * Gives typed access to the home_activity_scan layout, which exposes no child views and no
 * variables. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind
 * with R.layout.home_activity_scan, so callers get a HomeActivityScanBinding whose concrete object
 * does the rebinding work.
 */
package com.dalriza.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalriza.home.R;

public abstract class HomeActivityScanBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable fields the binding tracks; the subclass passes 0.
   */
  protected HomeActivityScanBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HomeActivityScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one; with attachToRoot false the
    // view still takes root's layout params but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeActivityScanBinding>inflateInternal(inflater, R.layout.home_activity_scan, root, attachToRoot, component);
  }

  @NonNull
  public static HomeActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the root view gets no layout params from one and is not attached anywhere.
    return ViewDataBinding.<HomeActivityScanBinding>inflateInternal(inflater, R.layout.home_activity_scan, null, false, component);
  }

  public static HomeActivityScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivityScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from home_activity_scan; the cast assumes the binding found for it is of
    // this type.
    return (HomeActivityScanBinding)bind(component, view, R.layout.home_activity_scan);
  }
}
