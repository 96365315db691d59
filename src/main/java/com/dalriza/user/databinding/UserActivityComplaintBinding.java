/*
 * Gives typed access to the three id-bearing views of the user_activity_complaint layout (a
 * toolbar, a post text view and a RecyclerView) and the static ways to obtain a binding for it.
 * The inflate overloads pass this layout id to ViewDataBinding.inflateInternal to build a new view
 * tree, while the bind overloads wrap a tree that already exists. Overloads without a component
 * fill in DataBindingUtil's default component first. The concrete binding hands the views in
 * through the protected constructor.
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

public abstract class UserActivityComplaintBinding extends ViewDataBinding {
  @NonNull
  public final com.dalriza.base.view.TopToolBarLayout toolbar;

  @NonNull
  public final android.widget.TextView userBtnPost;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView userRlvSwipe;

  /**
   * The views arrive already located in the inflated tree, and each field is final and set once
   * here. _localFieldCount is passed on to ViewDataBinding; the concrete binding passes 0 because
   * this layout observes no fields.
   */
  protected UserActivityComplaintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dalriza.base.view.TopToolBarLayout toolbar,
      android.widget.TextView userBtnPost,
      androidx.recyclerview.widget.RecyclerView userRlvSwipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.userBtnPost = userBtnPost;
    this.userRlvSwipe = userRlvSwipe;
  }

  @NonNull
  public static UserActivityComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityComplaintBinding>inflateInternal(inflater, R.layout.user_activity_complaint, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UserActivityComplaintBinding>inflateInternal(inflater, R.layout.user_activity_complaint, null, false, component);
  }

  /**
   * view must come from user_activity_complaint, because that layout id is what the lookup in bind
   * uses.
   */
  public static UserActivityComplaintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityComplaintBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserActivityComplaintBinding)bind(component, view, R.layout.user_activity_complaint);
  }
}
