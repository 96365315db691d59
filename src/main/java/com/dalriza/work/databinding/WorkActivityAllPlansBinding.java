/*
 * Exposes the tab bar, toolbar and pager of the work_activity_all_plans layout as public final
 * fields, along with static factories that inflate that layout or bind to a view already inflated
 * from it. Overloads without a component look up DataBindingUtil's default component and delegate
 * to the overload that takes one. That overload passes the layout id to ViewDataBinding, which
 * returns the matching subclass. No bindable variables are declared, so only the view fields are
 * of use to callers.
 */
package com.dalriza.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.work.R;

public abstract class WorkActivityAllPlansBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout workTabAllSchemes;

  @NonNull
  public final TopToolBarLayout workTopToolbar;

  @NonNull
  public final ViewPager workVpAllSchemes;

  /**
   * The three views come from the subclass after it has located them; they are stored once and are
   * final.
   */
  protected WorkActivityAllPlansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout workTabAllSchemes, TopToolBarLayout workTopToolbar, ViewPager workVpAllSchemes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.workTabAllSchemes = workTabAllSchemes;
    this.workTopToolbar = workTopToolbar;
    this.workVpAllSchemes = workVpAllSchemes;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the inflated tree; with
   * true, the tree is added to it.
   */
  public static WorkActivityAllPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkActivityAllPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WorkActivityAllPlansBinding>inflateInternal(inflater, R.layout.work_activity_all_plans, root, attachToRoot, component);
  }

  @NonNull
  public static WorkActivityAllPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkActivityAllPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WorkActivityAllPlansBinding>inflateInternal(inflater, R.layout.work_activity_all_plans, null, false, component);
  }

  /**
   * The given view must be the root of an inflated work_activity_all_plans layout.
   */
  public static WorkActivityAllPlansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkActivityAllPlansBinding bind(@NonNull View view, @Nullable Object component) {
    return (WorkActivityAllPlansBinding)bind(component, view, R.layout.work_activity_all_plans);
  }
}
