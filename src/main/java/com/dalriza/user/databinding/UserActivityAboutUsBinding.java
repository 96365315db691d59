/*
 * Exposes typed, non-null references to the toolbar, version text and list of the
 * user_activity_about_us layout, and offers static ways to obtain them: inflating that layout, or
 * binding a view that already holds it. The inflate overloads without a component fill in
 * DataBindingUtil's default component and delegate to the overloads that take one, which pass the
 * layout id to ViewDataBinding.inflateInternal. bind does the same through ViewDataBinding.bind
 * and casts the result. The constructor is protected, so instances come from these factories or
 * from a subclass that resolves the views.
 */
package com.dalriza.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.user.R;

public abstract class UserActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final TopToolBarLayout followupTopToolbar;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final RecyclerView userActivityRlvAbout;

  /**
   * _localFieldCount tells the base class how many observable fields the binding tracks. The view
   * arguments are stored once and never reassigned.
   */
  protected UserActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopToolBarLayout followupTopToolbar, TextView tvCurrentVersion,
      RecyclerView userActivityRlvAbout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followupTopToolbar = followupTopToolbar;
    this.tvCurrentVersion = tvCurrentVersion;
    this.userActivityRlvAbout = userActivityRlvAbout;
  }

  @NonNull
  public static UserActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityAboutUsBinding>inflateInternal(inflater, R.layout.user_activity_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated tree is returned detached, and the
    // caller must add it to a parent.
    return ViewDataBinding.<UserActivityAboutUsBinding>inflateInternal(inflater, R.layout.user_activity_about_us, null, false, component);
  }

  public static UserActivityAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserActivityAboutUsBinding)bind(component, view, R.layout.user_activity_about_us);
  }
}
