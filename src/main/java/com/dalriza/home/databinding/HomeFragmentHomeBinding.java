/*
 * Gives typed access to the home_fragment_home layout: two ImageViews, a LinearLayout, a
 * RecyclerView, a SmartRefreshLayout and a TextView, each as a public final field. It binds no
 * variables, so screens reach these views only through the fields. The inflate and bind overloads
 * all resolve to ViewDataBinding's inflateInternal or bind with R.layout.home_fragment_home.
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

public abstract class HomeFragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView homeIvNetSearch;

  @NonNull
  public final android.widget.ImageView homeIvScrollUp;

  @NonNull
  public final android.widget.LinearLayout homeLlSearch;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView homeRlvNews;

  /**
   * A SmartRefreshLayout from the scwang refresh library, not a platform view.
   */
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout homeSrlSwipe;

  @NonNull
  public final android.widget.TextView homeTvMsgCount;

  /**
   * The views arrive in parameter order, not id order; the subclass picks each from its mapped
   * index, for example homeIvScrollUp from index 6.
   */
  protected HomeFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView homeIvNetSearch,
      android.widget.ImageView homeIvScrollUp,
      android.widget.LinearLayout homeLlSearch,
      androidx.recyclerview.widget.RecyclerView homeRlvNews,
      com.scwang.smart.refresh.layout.SmartRefreshLayout homeSrlSwipe,
      android.widget.TextView homeTvMsgCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeIvNetSearch = homeIvNetSearch;
    this.homeIvScrollUp = homeIvScrollUp;
    this.homeLlSearch = homeLlSearch;
    this.homeRlvNews = homeRlvNews;
    this.homeSrlSwipe = homeSrlSwipe;
    this.homeTvMsgCount = homeTvMsgCount;
  }

  @NonNull
  public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the new root joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentHomeBinding>inflateInternal(inflater, R.layout.home_fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching: the returned root must be added by the caller.
    return ViewDataBinding.<HomeFragmentHomeBinding>inflateInternal(inflater, R.layout.home_fragment_home, null, false, component);
  }

  public static HomeFragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for view belongs to home_fragment_home.
    return (HomeFragmentHomeBinding)bind(component, view, R.layout.home_fragment_home);
  }
}
