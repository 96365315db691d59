/*
 * Gives typed access to the home_header_banner_view layout: a BannerViewPager and a ViewFlipper,
 * plus a HomeBannerCardBean view model. Setting the model through setViewModel, or through
 * setVariable with BR.viewModel, lets the subclass feed its elements to the banner on the next
 * binding pass. The inflate and bind overloads all resolve to ViewDataBinding with
 * R.layout.home_header_banner_view.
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

public abstract class HomeHeaderBannerViewBinding extends ViewDataBinding {
  @NonNull
  public final com.zhpan.bannerview.BannerViewPager homeBvTop;

  @NonNull
  public final android.widget.ViewFlipper homeViewFlipper;

  /**
   * Read by executeBindings on each pass; null until setViewModel is called.
   */
  @Bindable
  protected com.dalriza.home.bean.HomeBannerCardBean mViewModel;

  protected HomeHeaderBannerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.zhpan.bannerview.BannerViewPager homeBvTop,
      android.widget.ViewFlipper homeViewFlipper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeBvTop = homeBvTop;
    this.homeViewFlipper = homeViewFlipper;
  }

  /**
   * The subclass stores the model, marks the binding dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable com.dalriza.home.bean.HomeBannerCardBean viewModel);

  @Nullable
  public com.dalriza.home.bean.HomeBannerCardBean getViewModel() {
    // Returns the last model set, or null if none was.
    return mViewModel;
  }

  @NonNull
  public static HomeHeaderBannerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeHeaderBannerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The Deprecated overloads are where the layout id is named; the others pass the default
    // component here.
    return ViewDataBinding.<HomeHeaderBannerViewBinding>inflateInternal(inflater, R.layout.home_header_banner_view, root, attachToRoot, component);
  }

  @NonNull
  public static HomeHeaderBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeHeaderBannerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeHeaderBannerViewBinding>inflateInternal(inflater, R.layout.home_header_banner_view, null, false, component);
  }

  public static HomeHeaderBannerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeHeaderBannerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for view belongs to home_header_banner_view.
    return (HomeHeaderBannerViewBinding)bind(component, view, R.layout.home_header_banner_view);
  }
}
