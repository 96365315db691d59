/*
 * Holds typed references to the views of the act_ecg24 layout and offers static ways to get them,
 * either by inflating that layout or by attaching to a view tree that is already inflated. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.act_ecg24, and every bind
 * overload ends in ViewDataBinding.bind with the same layout id. A subclass finds the concrete
 * views and passes them in through the protected constructor.
 */
package com.dalriza.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.device.R;

public abstract class ActEcg24Binding extends ViewDataBinding {
  @NonNull
  public final View layoutClmBDlqSleep;

  @NonNull
  public final View layoutEcgAcrossDlqUpload;

  @NonNull
  public final View layoutEcgBStatusDlqSub;

  @NonNull
  public final TopToolBarLayout toolbar;

  /**
   * Subclasses pass the views they located in the inflated tree. The base class keeps them as
   * public final fields, so they stay fixed for the life of the binding.
   */
  protected ActEcg24Binding(Object _bindingComponent, View _root, int _localFieldCount,
      View layoutClmBDlqSleep, View layoutEcgAcrossDlqUpload, View layoutEcgBStatusDlqSub,
      TopToolBarLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutClmBDlqSleep = layoutClmBDlqSleep;
    this.layoutEcgAcrossDlqUpload = layoutEcgAcrossDlqUpload;
    this.layoutEcgBStatusDlqSub = layoutEcgBStatusDlqSub;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActEcg24Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil, so callers don't have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActEcg24Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActEcg24Binding>inflateInternal(inflater, R.layout.act_ecg24, root, attachToRoot, component);
  }

  @NonNull
  public static ActEcg24Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the layout is inflated detached: the two-argument overload passes a
    // null root and false for attachToRoot.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActEcg24Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActEcg24Binding>inflateInternal(inflater, R.layout.act_ecg24, null, false, component);
  }

  public static ActEcg24Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActEcg24Binding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an existing hierarchy instead of inflating a new one. The cast holds only when the
    // view was built from the act_ecg24 layout id passed here.
    return (ActEcg24Binding)bind(component, view, R.layout.act_ecg24);
  }
}
