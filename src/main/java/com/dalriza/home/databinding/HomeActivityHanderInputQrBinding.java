/*
 * Holds typed references to the views of the home_activity_hander_input_qr layout and offers
 * static ways to inflate that layout or bind an existing view to it. Overloads without a component
 * pass DataBindingUtil's default component to the overloads that take one, and those call into
 * ViewDataBinding. The concrete subclass finds the views and hands them to the protected
 * constructor.
 */
package com.dalriza.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalriza.base.view.CustomMultipleButton;
import com.dalriza.base.view.DelEditView;
import com.dalriza.home.R;

/**
 * Each view field is final and set once in the constructor, so it stays the same for the life of
 * the binding.
 */
public abstract class HomeActivityHanderInputQrBinding extends ViewDataBinding {
  @NonNull
  public final CustomMultipleButton cmbBuildArchive;

  @NonNull
  public final DelEditView delInputDeviceSn;

  @NonNull
  public final ImageView homeIvBack;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * _localFieldCount is the number of observed fields the binding tracks; the subclass passes 0.
   */
  protected HomeActivityHanderInputQrBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomMultipleButton cmbBuildArchive, DelEditView delInputDeviceSn,
      ImageView homeIvBack, LinearLayout llBack, LinearLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cmbBuildArchive = cmbBuildArchive;
    this.delInputDeviceSn = delInputDeviceSn;
    this.homeIvBack = homeIvBack;
    this.llBack = llBack;
    this.toolbar = toolbar;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; root may be null.
   */
  @NonNull
  public static HomeActivityHanderInputQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityHanderInputQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeActivityHanderInputQrBinding>inflateInternal(inflater, R.layout.home_activity_hander_input_qr, root, attachToRoot, component);
  }

  /**
   * The result has no parent, so the caller must add its root view to a hierarchy.
   */
  @NonNull
  public static HomeActivityHanderInputQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityHanderInputQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeActivityHanderInputQrBinding>inflateInternal(inflater, R.layout.home_activity_hander_input_qr, null, false, component);
  }

  /**
   * The view must be the root of a home_activity_hander_input_qr layout.
   */
  public static HomeActivityHanderInputQrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivityHanderInputQrBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the inherited bind returns the general ViewDataBinding type.
    return (HomeActivityHanderInputQrBinding)bind(component, view, R.layout.home_activity_hander_input_qr);
  }
}
