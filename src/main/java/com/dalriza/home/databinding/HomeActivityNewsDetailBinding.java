/*
 * Holds typed references to the views of the home_activity_news_detail layout: the toolbar, the
 * refresh container, the cover and avatar images, and text views for origin, channel, title,
 * publish time and content. Static inflate and bind overloads create a binding for that layout or
 * attach one to an existing view. Overloads without a component use DataBindingUtil's default
 * component and delegate to the variants that take one, which call into ViewDataBinding. The
 * subclass finds the views and passes them to the protected constructor.
 */
package com.dalriza.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.home.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Each view field is set once at construction and is never reassigned.
 */
public abstract class HomeActivityNewsDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView homeNewsDetailIvCover;

  @NonNull
  public final ImageView homeNewsIvAvator;

  @NonNull
  public final TextView homeNewsIvChannel;

  @NonNull
  public final TextView homeNewsIvOrigin;

  @NonNull
  public final SmartRefreshLayout homeNewsSrlSwipe;

  @NonNull
  public final TextView homeNewsTvContent;

  @NonNull
  public final TextView homeNewsTvPublishTime;

  @NonNull
  public final TextView homeNewsTvTitle;

  @NonNull
  public final TopToolBarLayout toolbar;

  /**
   * The subclass must pass the views in this order, which follows the field names alphabetically
   * rather than their order in the layout.
   */
  protected HomeActivityNewsDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView homeNewsDetailIvCover, ImageView homeNewsIvAvator,
      TextView homeNewsIvChannel, TextView homeNewsIvOrigin, SmartRefreshLayout homeNewsSrlSwipe,
      TextView homeNewsTvContent, TextView homeNewsTvPublishTime, TextView homeNewsTvTitle,
      TopToolBarLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeNewsDetailIvCover = homeNewsDetailIvCover;
    this.homeNewsIvAvator = homeNewsIvAvator;
    this.homeNewsIvChannel = homeNewsIvChannel;
    this.homeNewsIvOrigin = homeNewsIvOrigin;
    this.homeNewsSrlSwipe = homeNewsSrlSwipe;
    this.homeNewsTvContent = homeNewsTvContent;
    this.homeNewsTvPublishTime = homeNewsTvPublishTime;
    this.homeNewsTvTitle = homeNewsTvTitle;
    this.toolbar = toolbar;
  }

  /**
   * root serves only as the parent for layout parameters unless attachToRoot is true, in which
   * case the view is added to it.
   */
  @NonNull
  public static HomeActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeActivityNewsDetailBinding>inflateInternal(inflater, R.layout.home_activity_news_detail, root, attachToRoot, component);
  }

  /**
   * The result has no parent, so the caller must attach its root view to a hierarchy.
   */
  @NonNull
  public static HomeActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeActivityNewsDetailBinding>inflateInternal(inflater, R.layout.home_activity_news_detail, null, false, component);
  }

  /**
   * The view must be the root of a home_activity_news_detail layout.
   */
  public static HomeActivityNewsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeActivityNewsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned by the inherited bind.
    return (HomeActivityNewsDetailBinding)bind(component, view, R.layout.home_activity_news_detail);
  }
}
