/*
 * Gives typed access to the home_item_news layout: two TextViews and an ImageView as public final
 * fields, with no variables. The inflate and bind overloads all reach ViewDataBinding's
 * inflateInternal or bind with R.layout.home_item_news, and the concrete subclass fills the fields
 * from the mapped view tree.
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

public abstract class HomeItemNewsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView homeItemTvTime;

  @NonNull
  public final android.widget.ImageView homeNewsAvator;

  @NonNull
  public final android.widget.TextView homeNewsContent;

  /**
   * Parameters follow field order, not id order: homeItemTvTime is first here but sits at index 3
   * of the mapped array.
   */
  protected HomeItemNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView homeItemTvTime,
      android.widget.ImageView homeNewsAvator,
      android.widget.TextView homeNewsContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeItemTvTime = homeItemTvTime;
    this.homeNewsAvator = homeNewsAvator;
    this.homeNewsContent = homeNewsContent;
  }

  @NonNull
  public static HomeItemNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false the root still lends its layout params
    // to the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeItemNewsBinding>inflateInternal(inflater, R.layout.home_item_news, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeItemNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the view is neither attached nor given a parent's layout params.
    return ViewDataBinding.<HomeItemNewsBinding>inflateInternal(inflater, R.layout.home_item_news, null, false, component);
  }

  public static HomeItemNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeItemNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from home_item_news.
    return (HomeItemNewsBinding)bind(component, view, R.layout.home_item_news);
  }
}
