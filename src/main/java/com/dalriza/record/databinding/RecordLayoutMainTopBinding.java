/*
 * Provides the static factories for R.layout.record_layout_main_top. Unlike the other bindings it
 * declares no view fields, so a binding from it carries only the root view and the base class's
 * rebind machinery. The inflate overloads go through inflateInternal and the bind overloads
 * through the library's bind. The default component is used when none is given.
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

public abstract class RecordLayoutMainTopBinding extends ViewDataBinding {
  /**
   * Only forwards to the base class, since there are no views to store.
   */
  protected RecordLayoutMainTopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RecordLayoutMainTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params, and attachToRoot decides whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordLayoutMainTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecordLayoutMainTopBinding>inflateInternal(inflater, R.layout.record_layout_main_top, root, attachToRoot, component);
  }

  @NonNull
  public static RecordLayoutMainTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to attach the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordLayoutMainTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RecordLayoutMainTopBinding>inflateInternal(inflater, R.layout.record_layout_main_top, null, false, component);
  }

  public static RecordLayoutMainTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordLayoutMainTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The library creates the binding for this layout id, and the cast assumes it extends this
    // class.
    return (RecordLayoutMainTopBinding)bind(component, view, R.layout.record_layout_main_top);
  }
}
