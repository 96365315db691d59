/*
 * Typed access to the please-wait layout's toolbar and RecyclerView, with no bound variables. The
 * inflate methods build the views from base_activity_please_wait, and bind(view) wraps views
 * already inflated from it. The returned subclass maps the two fields by id.
 */
package com.dalriza.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalriza.main.R;

public abstract class BaseActivityPleaseWaitBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView baseRlvWait;

  @NonNull
  public final com.dalriza.base.view.TopToolBarLayout toolbar;

  protected BaseActivityPleaseWaitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView baseRlvWait,
      com.dalriza.base.view.TopToolBarLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseRlvWait = baseRlvWait;
    this.toolbar = toolbar;
  }

  @NonNull
  public static BaseActivityPleaseWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseActivityPleaseWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the views to root; false uses root only for layout parameters.
    return ViewDataBinding.<BaseActivityPleaseWaitBinding>inflateInternal(inflater, R.layout.base_activity_please_wait, root, attachToRoot, component);
  }

  @NonNull
  public static BaseActivityPleaseWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseActivityPleaseWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BaseActivityPleaseWaitBinding>inflateInternal(inflater, R.layout.base_activity_please_wait, null, false, component);
  }

  public static BaseActivityPleaseWaitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseActivityPleaseWaitBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a base_activity_please_wait layout for the cast to fit.
    return (BaseActivityPleaseWaitBinding)bind(component, view, R.layout.base_activity_please_wait);
  }
}
