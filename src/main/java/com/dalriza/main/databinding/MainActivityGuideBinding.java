/*
 * Typed access to the guide layout's four views: a start image, two text views and a
 * BannerViewPager, with no bound variables. inflate builds the views from main_activity_guide, and
 * bind(view) wraps views already inflated from it. The fields are assigned once in the
 * constructor, so callers set content and listeners on them directly.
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

public abstract class MainActivityGuideBinding extends ViewDataBinding {
  /**
   * Never null after construction, like the other three fields.
   */
  @NonNull
  public final android.widget.ImageView mainGuideIvStart;

  @NonNull
  public final android.widget.TextView mainGuideTvContent;

  @NonNull
  public final android.widget.TextView mainGuideTvDescribe;

  /**
   * A BannerViewPager whose pages are supplied by the caller, since the layout binds no data.
   */
  @NonNull
  public final com.zhpan.bannerview.BannerViewPager mianGuideVpDescribe;

  protected MainActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView mainGuideIvStart,
      android.widget.TextView mainGuideTvContent,
      android.widget.TextView mainGuideTvDescribe,
      com.zhpan.bannerview.BannerViewPager mianGuideVpDescribe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainGuideIvStart = mainGuideIvStart;
    this.mainGuideTvContent = mainGuideTvContent;
    this.mainGuideTvDescribe = mainGuideTvDescribe;
    this.mianGuideVpDescribe = mianGuideVpDescribe;
  }

  @NonNull
  public static MainActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false uses root only for layout parameters, leaving the caller to add the view.
    return ViewDataBinding.<MainActivityGuideBinding>inflateInternal(inflater, R.layout.main_activity_guide, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MainActivityGuideBinding>inflateInternal(inflater, R.layout.main_activity_guide, null, false, component);
  }

  public static MainActivityGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a main_activity_guide layout for the cast to fit.
    return (MainActivityGuideBinding)bind(component, view, R.layout.main_activity_guide);
  }
}
