/*
 * Declares the binding for the base_item_footer_view_nodata layout, which exposes no views and no
 * variables, so it serves only to inflate that layout or to attach to an existing view of it.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.base_item_footer_view_nodata, and bind casts the result of the base bind. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.dalriza.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalriza.base.R;

public abstract class BaseItemFooterViewNodataBinding extends ViewDataBinding {
  protected BaseItemFooterViewNodataBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BaseItemFooterViewNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the footer is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseItemFooterViewNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseItemFooterViewNodataBinding>inflateInternal(inflater, R.layout.base_item_footer_view_nodata, root, attachToRoot, component);
  }

  @NonNull
  public static BaseItemFooterViewNodataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseItemFooterViewNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the footer is returned detached.
    return ViewDataBinding.<BaseItemFooterViewNodataBinding>inflateInternal(inflater, R.layout.base_item_footer_view_nodata, null, false, component);
  }

  public static BaseItemFooterViewNodataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseItemFooterViewNodataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of an inflated base_item_footer_view_nodata layout.
    return (BaseItemFooterViewNodataBinding)bind(component, view, R.layout.base_item_footer_view_nodata);
  }
}
