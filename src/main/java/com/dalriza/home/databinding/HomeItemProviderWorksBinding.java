/*
 * Typed access to the provider-works item layout, whose only exposed view is the RecyclerView
 * homeRlvWorksFunction. The layout declares no variables, so callers fill the list through that
 * field, for example by setting an adapter. The inflate methods build the views, and bind(view)
 * wraps views already inflated from the same layout.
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

public abstract class HomeItemProviderWorksBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView homeRlvWorksFunction;

  protected HomeItemProviderWorksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView homeRlvWorksFunction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeRlvWorksFunction = homeRlvWorksFunction;
  }

  @NonNull
  public static HomeItemProviderWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemProviderWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new views to root; false only borrows root's layout parameters.
    return ViewDataBinding.<HomeItemProviderWorksBinding>inflateInternal(inflater, R.layout.home_item_provider_works, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemProviderWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemProviderWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeItemProviderWorksBinding>inflateInternal(inflater, R.layout.home_item_provider_works, null, false, component);
  }

  public static HomeItemProviderWorksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemProviderWorksBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type; the view must come from home_item_provider_works.
    return (HomeItemProviderWorksBinding)bind(component, view, R.layout.home_item_provider_works);
  }
}
