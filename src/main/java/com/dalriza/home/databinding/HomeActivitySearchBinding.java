/*
 * Gives typed access to the home_activity_search layout: its back ImageView and cancel TextView as
 * public fields. The inflate and bind overloads all lead to ViewDataBinding's inflateInternal or
 * bind with R.layout.home_activity_search; the concrete subclass then pulls the two views out of
 * the mapped tree and hands them to this constructor.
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

public abstract class HomeActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView homeIvBack;

  @NonNull
  public final android.widget.TextView homeTvCancel;

  /**
   * Takes views already found by id, so both fields are set once and never change; the subclass
   * passes the views found at indexes 1 and 2.
   */
  protected HomeActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView homeIvBack,
      android.widget.TextView homeTvCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeIvBack = homeIvBack;
    this.homeTvCancel = homeTvCancel;
  }

  @NonNull
  public static HomeActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; the Deprecated overload it calls is the one that names the
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeActivitySearchBinding>inflateInternal(inflater, R.layout.home_activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static HomeActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeActivitySearchBinding>inflateInternal(inflater, R.layout.home_activity_search, null, false, component);
  }

  public static HomeActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from home_activity_search; the cast assumes the binding returned is
    // of this type.
    return (HomeActivitySearchBinding)bind(component, view, R.layout.home_activity_search);
  }
}
