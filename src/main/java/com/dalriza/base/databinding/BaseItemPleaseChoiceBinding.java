/*
 * Abstract binding for the base_item_please_choice layout. It holds the PleaseChioceItemBean view
 * model, and every static inflate and bind factory goes through data binding with that layout id.
 * The registered mapper then builds the concrete BaseItemPleaseChoiceBindingImpl.
 */
package com.dalriza.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalriza.base.R;

public abstract class BaseItemPleaseChoiceBinding extends ViewDataBinding {
  @Bindable
  protected com.dalriza.base.bean.PleaseChioceItemBean mViewModel;

  protected BaseItemPleaseChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.dalriza.base.bean.PleaseChioceItemBean viewModel);

  @Nullable
  public com.dalriza.base.bean.PleaseChioceItemBean getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BaseItemPleaseChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseItemPleaseChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; with false root only supplies
    // layout params.
    return ViewDataBinding.<BaseItemPleaseChoiceBinding>inflateInternal(inflater, R.layout.base_item_please_choice, root, attachToRoot, component);
  }

  @NonNull
  public static BaseItemPleaseChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseItemPleaseChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so layout params on the root element are not applied.
    return ViewDataBinding.<BaseItemPleaseChoiceBinding>inflateInternal(inflater, R.layout.base_item_please_choice, null, false, component);
  }

  public static BaseItemPleaseChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseItemPleaseChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated base_item_please_choice layout, since the mapper
    // builds the binding from that layout id.
    return (BaseItemPleaseChoiceBinding)bind(component, view, R.layout.base_item_please_choice);
  }
}
