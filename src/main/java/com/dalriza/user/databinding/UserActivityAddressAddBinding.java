/*
 * Gives typed, non-null access to the toolbar, add button, list and pull-to-refresh container of
 * the user_activity_address_add layout. Callers get an instance either by inflating that layout
 * through an inflate overload or by wrapping an already inflated view with bind. Every overload
 * without a component argument substitutes DataBindingUtil's default component and forwards to the
 * one that takes it. The view fields are final and set only in the protected constructor, so a
 * subclass must resolve all four views before calling it.
 */
package com.dalriza.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.view.CustomMultipleButton;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class UserActivityAddressAddBinding extends ViewDataBinding {
  @NonNull
  public final TopToolBarLayout toolbar;

  @NonNull
  public final CustomMultipleButton userAddressBtnAdd;

  @NonNull
  public final RecyclerView userRelativeRlvSwipe;

  @NonNull
  public final SmartRefreshLayout userRelativeSrlSwipe;

  protected UserActivityAddressAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TopToolBarLayout toolbar, CustomMultipleButton userAddressBtnAdd,
      RecyclerView userRelativeRlvSwipe, SmartRefreshLayout userRelativeSrlSwipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.userAddressBtnAdd = userAddressBtnAdd;
    this.userRelativeRlvSwipe = userRelativeRlvSwipe;
    this.userRelativeSrlSwipe = userRelativeSrlSwipe;
  }

  @NonNull
  public static UserActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.user_activity_address_add through the given component.
    // When attachToRoot is true, the tree is added to root.
    return ViewDataBinding.<UserActivityAddressAddBinding>inflateInternal(inflater, R.layout.user_activity_address_add, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false for attachToRoot returns a detached tree, so no parent's
    // layout params are applied to its root element.
    return ViewDataBinding.<UserActivityAddressAddBinding>inflateInternal(inflater, R.layout.user_activity_address_add, null, false, component);
  }

  public static UserActivityAddressAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityAddressAddBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast narrows it to this class.
    return (UserActivityAddressAddBinding)bind(component, view, R.layout.user_activity_address_add);
  }
}
