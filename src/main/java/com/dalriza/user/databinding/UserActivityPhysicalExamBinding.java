/*
 * Provides typed access to two views of user_activity_physical_exam, a SwitchButton and a
 * TopToolBarLayout, plus static factories for the binding. The inflate overloads build a fresh
 * tree from this layout id through ViewDataBinding.inflateInternal, using DataBindingUtil's
 * default component when none is given. The bind overloads wrap a tree that already exists. The
 * concrete binding supplies both views through the protected constructor.
 */
package com.dalriza.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalriza.user.R;

public abstract class UserActivityPhysicalExamBinding extends ViewDataBinding {
  @NonNull
  public final com.dalriza.base.view.SwitchButton baseProviderSb;

  @NonNull
  public final com.dalriza.base.view.TopToolBarLayout followupTopToolbar;

  /**
   * Both view fields are final and are assigned once here from views found in the tree;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected UserActivityPhysicalExamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dalriza.base.view.SwitchButton baseProviderSb,
      com.dalriza.base.view.TopToolBarLayout followupTopToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseProviderSb = baseProviderSb;
    this.followupTopToolbar = followupTopToolbar;
  }

  @NonNull
  public static UserActivityPhysicalExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityPhysicalExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityPhysicalExamBinding>inflateInternal(inflater, R.layout.user_activity_physical_exam, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityPhysicalExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityPhysicalExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UserActivityPhysicalExamBinding>inflateInternal(inflater, R.layout.user_activity_physical_exam, null, false, component);
  }

  /**
   * view must come from user_activity_physical_exam, whose layout id is passed on to find the
   * binding.
   */
  public static UserActivityPhysicalExamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityPhysicalExamBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserActivityPhysicalExamBinding)bind(component, view, R.layout.user_activity_physical_exam);
  }
}
