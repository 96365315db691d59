/*
 * Gives typed handles to the follow_record_target layout: a toolbar, a SmartRefreshLayout around a
 * RecyclerView, and a CustomMultipleButton. The static factories inflate that layout, with or
 * without a parent, or attach to an existing root view, using DataBindingUtil's default component
 * unless one is passed. No variables are declared, so any behaviour, such as a tap on the add
 * button, must be wired by the caller on these fields.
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

public abstract class FollowRecordTargetBinding extends ViewDataBinding {
  @NonNull
  public final com.dalriza.base.view.CustomMultipleButton followBtnAdd;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView followTargetRlvSwipe;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout followTargetSrfSwipe;

  @NonNull
  public final com.dalriza.base.view.TopToolBarLayout toolbar;

  /**
   * The view parameters are not in the layout's slot order; the subclass maps each slot to the
   * matching parameter.
   */
  protected FollowRecordTargetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dalriza.base.view.CustomMultipleButton followBtnAdd,
      androidx.recyclerview.widget.RecyclerView followTargetRlvSwipe,
      com.scwang.smart.refresh.layout.SmartRefreshLayout followTargetSrfSwipe,
      com.dalriza.base.view.TopToolBarLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followBtnAdd = followBtnAdd;
    this.followTargetRlvSwipe = followTargetRlvSwipe;
    this.followTargetSrfSwipe = followTargetSrfSwipe;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FollowRecordTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowRecordTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through; when attachToRoot is false, root only lends layout
    // parameters.
    return ViewDataBinding.<FollowRecordTargetBinding>inflateInternal(inflater, R.layout.follow_record_target, root, attachToRoot, component);
  }

  @NonNull
  public static FollowRecordTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowRecordTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns an unattached tree with no parent layout parameters.
    return ViewDataBinding.<FollowRecordTargetBinding>inflateInternal(inflater, R.layout.follow_record_target, null, false, component);
  }

  public static FollowRecordTargetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowRecordTargetBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a follow_record_target layout for the cast to succeed.
    return (FollowRecordTargetBinding)bind(component, view, R.layout.follow_record_target);
  }
}
