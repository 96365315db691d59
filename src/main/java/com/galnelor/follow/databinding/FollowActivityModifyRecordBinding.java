/*
 * Gives typed access to the two views of the modify record layout, a RecyclerView and a toolbar,
 * and provides static ways to obtain it. inflate builds a new tree from
 * follow_activity_modify_record, and bind wraps a tree already inflated. The overloads without a
 * component use DataBindingUtil's default, and the deprecated ones take the component explicitly.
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

public abstract class FollowActivityModifyRecordBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView followModifyRlvAddScheme;

  @NonNull
  public final com.dalriza.base.view.TopToolBarLayout followModifyTopToolbar;

  /**
   * Only stores the two views, after the base constructor has taken the component, the root and
   * the observed-field count.
   */
  protected FollowActivityModifyRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView followModifyRlvAddScheme,
      com.dalriza.base.view.TopToolBarLayout followModifyTopToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followModifyRlvAddScheme = followModifyRlvAddScheme;
    this.followModifyTopToolbar = followModifyTopToolbar;
  }

  /**
   * attachToRoot is handed on as given and has an effect only when root is not null.
   */
  @NonNull
  public static FollowActivityModifyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowActivityModifyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FollowActivityModifyRecordBinding>inflateInternal(inflater, R.layout.follow_activity_modify_record, root, attachToRoot, component);
  }

  @NonNull
  public static FollowActivityModifyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Always inflates without a parent and with attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static FollowActivityModifyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FollowActivityModifyRecordBinding>inflateInternal(inflater, R.layout.follow_activity_modify_record, null, false, component);
  }

  public static FollowActivityModifyRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds through this layout's resource id and casts the result to this type.
   */
  @Deprecated
  public static FollowActivityModifyRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FollowActivityModifyRecordBinding)bind(component, view, R.layout.follow_activity_modify_record);
  }
}
