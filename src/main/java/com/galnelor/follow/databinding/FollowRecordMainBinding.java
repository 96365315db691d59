/*
 * Gives typed access to the follow_record_main layout: a TopToolBarLayout, a TabLayout and a
 * ViewPager. It also carries one bindable variable, FollowRecordActivity's EventClickListener. The
 * static inflate and bind overloads create the binding from the layout id, using the default
 * binding component when none is given. setClickEventListener is abstract: the concrete binding
 * stores the listener and wires it to a view on its next binding pass. getClickEventListener
 * returns the last value set, which is null until one is supplied.
 */
package com.galnelor.follow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galnelor.follow.R;

public abstract class FollowRecordMainBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.tabs.TabLayout followupTabAllSchemes;

  @NonNull
  public final com.dalriza.base.view.TopToolBarLayout followupTopToolbar;

  @NonNull
  public final androidx.viewpager.widget.ViewPager followupVpAllSchemes;

  @Bindable
  protected com.galnelor.follow.activity.FollowRecordActivity.EventClickListener mClickEventListener;

  protected FollowRecordMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.tabs.TabLayout followupTabAllSchemes,
      com.dalriza.base.view.TopToolBarLayout followupTopToolbar,
      androidx.viewpager.widget.ViewPager followupVpAllSchemes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followupTabAllSchemes = followupTabAllSchemes;
    this.followupTopToolbar = followupTopToolbar;
    this.followupVpAllSchemes = followupVpAllSchemes;
  }

  /**
   * Until this is called with a non-null listener, the tappable view in the layout has no click
   * handler.
   */
  public abstract void setClickEventListener(@Nullable com.galnelor.follow.activity.FollowRecordActivity.EventClickListener clickEventListener);

  @Nullable
  public com.galnelor.follow.activity.FollowRecordActivity.EventClickListener getClickEventListener() {
    return mClickEventListener;
  }

  @NonNull
  public static FollowRecordMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowRecordMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag are passed through unchanged; with attachToRoot true, the
    // inflated tree is added to root.
    return ViewDataBinding.<FollowRecordMainBinding>inflateInternal(inflater, R.layout.follow_record_main, root, attachToRoot, component);
  }

  @NonNull
  public static FollowRecordMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowRecordMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The inflated view has no parent and must be added by the caller.
    return ViewDataBinding.<FollowRecordMainBinding>inflateInternal(inflater, R.layout.follow_record_main, null, false, component);
  }

  public static FollowRecordMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowRecordMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a follow_record_main layout.
    return (FollowRecordMainBinding)bind(component, view, R.layout.follow_record_main);
  }
}
