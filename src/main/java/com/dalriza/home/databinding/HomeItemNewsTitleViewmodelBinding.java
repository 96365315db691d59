/*
 * Typed access to the news-title item layout and to its single variable, a HomeNewsTitleBean kept
 * in mViewModel. The static inflate methods create the views from that layout, and bind(view)
 * attaches to views already inflated from it. Each returns an instance whose concrete subclass
 * writes the bean's title into the layout's text view.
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

public abstract class HomeItemNewsTitleViewmodelBinding extends ViewDataBinding {
  /**
   * Bindable, so notifyPropertyChanged(BR.viewModel) in setViewModel reaches property-change
   * listeners; null is allowed and shows no title.
   */
  @Bindable
  protected com.dalriza.home.bean.HomeNewsTitleBean mViewModel;

  protected HomeItemNewsTitleViewmodelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass also marks the binding dirty and schedules a rebind after storing the bean.
   */
  public abstract void setViewModel(@Nullable com.dalriza.home.bean.HomeNewsTitleBean viewModel);

  @Nullable
  public com.dalriza.home.bean.HomeNewsTitleBean getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeItemNewsTitleViewmodelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemNewsTitleViewmodelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return ViewDataBinding.<HomeItemNewsTitleViewmodelBinding>inflateInternal(inflater, R.layout.home_item_news_title_viewmodel, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemNewsTitleViewmodelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemNewsTitleViewmodelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeItemNewsTitleViewmodelBinding>inflateInternal(inflater, R.layout.home_item_news_title_viewmodel, null, false, component);
  }

  public static HomeItemNewsTitleViewmodelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemNewsTitleViewmodelBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeItemNewsTitleViewmodelBinding)bind(component, view, R.layout.home_item_news_title_viewmodel);
  }
}
