/*
 * Gives typed access to the three views of the high blood record layout, a RecyclerView, an add
 * button and a toolbar, and provides static ways to obtain it. The inflate overloads build a tree
 * from follow_activity_add_hight_blood_record, and the bind overloads wrap one already inflated.
 * Those without a component use DataBindingUtil's default component. The fields match the diabetes
 * record binding, but the layout resource differs.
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

public abstract class FollowActivityAddHightBloodRecordBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView followRlvSwipe;

  @NonNull
  public final com.dalriza.base.view.CustomMultipleButton recordBtnAdd;

  @NonNull
  public final com.dalriza.base.view.TopToolBarLayout toolbar;

  /**
   * Keeps the views exactly as given, after the base constructor records the root and the
   * observed-field count.
   */
  protected FollowActivityAddHightBloodRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView followRlvSwipe,
      com.dalriza.base.view.CustomMultipleButton recordBtnAdd,
      com.dalriza.base.view.TopToolBarLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followRlvSwipe = followRlvSwipe;
    this.recordBtnAdd = recordBtnAdd;
    this.toolbar = toolbar;
  }

  /**
   * attachToRoot is passed on unchanged and matters only when root is not null.
   */
  @NonNull
  public static FollowActivityAddHightBloodRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowActivityAddHightBloodRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FollowActivityAddHightBloodRecordBinding>inflateInternal(inflater, R.layout.follow_activity_add_hight_blood_record, root, attachToRoot, component);
  }

  @NonNull
  public static FollowActivityAddHightBloodRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; inflates with no parent, so the result is always detached.
   */
  @NonNull
  @Deprecated
  public static FollowActivityAddHightBloodRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FollowActivityAddHightBloodRecordBinding>inflateInternal(inflater, R.layout.follow_activity_add_hight_blood_record, null, false, component);
  }

  public static FollowActivityAddHightBloodRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds through this layout's resource id, then casts to this type.
   */
  @Deprecated
  public static FollowActivityAddHightBloodRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FollowActivityAddHightBloodRecordBinding)bind(component, view, R.layout.follow_activity_add_hight_blood_record);
  }
}
