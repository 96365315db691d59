/*
 * Gives typed access to the thirteen views of the add follow-up record layout and provides static
 * ways to obtain it. Besides a toolbar, a SmartRefreshLayout, a save button and two ImageViews
 * named for diabetes and high blood, the views form two groups, BaseInfo and Behavior. Each group
 * has a RelativeLayout, a TextView, an ImageView and its own RecyclerView. inflate builds a fresh
 * tree from follow_activity_add_follow_record and bind wraps an existing one; the overloads
 * without a component use DataBindingUtil's default.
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

public abstract class FollowActivityAddFollowRecordBinding extends ViewDataBinding {
  @NonNull
  public final com.dalriza.base.view.CustomMultipleButton followBtnSave;

  @NonNull
  public final android.widget.ImageView followIvFunDiabetes;

  @NonNull
  public final android.widget.ImageView followIvFunHighBlood;

  /**
   * This ImageView belongs with the BaseInfo RelativeLayout, TextView and RecyclerView below; the
   * Behavior fields mirror that group.
   */
  @NonNull
  public final android.widget.ImageView followProviderIvExpandBaseInfo;

  @NonNull
  public final android.widget.ImageView followProviderIvExpandBehavior;

  @NonNull
  public final android.widget.RelativeLayout followProviderRlExpandBaseInfo;

  @NonNull
  public final android.widget.RelativeLayout followProviderRlExpandBehavior;

  @NonNull
  public final android.widget.TextView followProviderTvExpandBaseInfo;

  @NonNull
  public final android.widget.TextView followProviderTvExpandBehavior;

  /**
   * Each group has its own RecyclerView, so code that changes one list must use the matching
   * field.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView followRlvExpandBaseInfo;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView followRlvExpandBehavior;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout recordSrlSwiper;

  @NonNull
  public final com.dalriza.base.view.TopToolBarLayout toolbar;

  /**
   * Takes the thirteen views in field-name order, which the subclass has to match; swapping views
   * of the same type, such as the diabetes and high blood ImageViews, would still compile but bind
   * the wrong view.
   */
  protected FollowActivityAddFollowRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dalriza.base.view.CustomMultipleButton followBtnSave,
      android.widget.ImageView followIvFunDiabetes,
      android.widget.ImageView followIvFunHighBlood,
      android.widget.ImageView followProviderIvExpandBaseInfo,
      android.widget.ImageView followProviderIvExpandBehavior,
      android.widget.RelativeLayout followProviderRlExpandBaseInfo,
      android.widget.RelativeLayout followProviderRlExpandBehavior,
      android.widget.TextView followProviderTvExpandBaseInfo,
      android.widget.TextView followProviderTvExpandBehavior,
      androidx.recyclerview.widget.RecyclerView followRlvExpandBaseInfo,
      androidx.recyclerview.widget.RecyclerView followRlvExpandBehavior,
      com.scwang.smart.refresh.layout.SmartRefreshLayout recordSrlSwiper,
      com.dalriza.base.view.TopToolBarLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followBtnSave = followBtnSave;
    this.followIvFunDiabetes = followIvFunDiabetes;
    this.followIvFunHighBlood = followIvFunHighBlood;
    this.followProviderIvExpandBaseInfo = followProviderIvExpandBaseInfo;
    this.followProviderIvExpandBehavior = followProviderIvExpandBehavior;
    this.followProviderRlExpandBaseInfo = followProviderRlExpandBaseInfo;
    this.followProviderRlExpandBehavior = followProviderRlExpandBehavior;
    this.followProviderTvExpandBaseInfo = followProviderTvExpandBaseInfo;
    this.followProviderTvExpandBehavior = followProviderTvExpandBehavior;
    this.followRlvExpandBaseInfo = followRlvExpandBaseInfo;
    this.followRlvExpandBehavior = followRlvExpandBehavior;
    this.recordSrlSwiper = recordSrlSwiper;
    this.toolbar = toolbar;
  }

  /**
   * Delegates with the default component; attachToRoot takes effect only when root is not null.
   */
  @NonNull
  public static FollowActivityAddFollowRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; inflates through the base class with whatever component is given.
   */
  @NonNull
  @Deprecated
  public static FollowActivityAddFollowRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FollowActivityAddFollowRecordBinding>inflateInternal(inflater, R.layout.follow_activity_add_follow_record, root, attachToRoot, component);
  }

  @NonNull
  public static FollowActivityAddFollowRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is never attached.
   */
  @NonNull
  @Deprecated
  public static FollowActivityAddFollowRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FollowActivityAddFollowRecordBinding>inflateInternal(inflater, R.layout.follow_activity_add_follow_record, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout, using the default component.
   */
  public static FollowActivityAddFollowRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds through this layout's resource id and casts the result to this type.
   */
  @Deprecated
  public static FollowActivityAddFollowRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FollowActivityAddFollowRecordBinding)bind(component, view, R.layout.follow_activity_add_follow_record);
  }
}
