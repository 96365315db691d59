/*
 * Holds final, non-null references to the toolbar, add button, list and SmartRefreshLayout of the
 * user_activity_address_book layout, and supplies static factories for them. inflate creates the
 * view tree from that layout, while bind attaches to a tree that already exists. The overloads
 * without a component argument use DataBindingUtil.getDefaultComponent() and forward to those that
 * take one. Fields and constructor have the same shape as the address-add binding; only the layout
 * id differs.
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

public abstract class UserActivityAddressBookBinding extends ViewDataBinding {
  @NonNull
  public final TopToolBarLayout toolbar;

  @NonNull
  public final CustomMultipleButton userAddressBtnAdd;

  @NonNull
  public final RecyclerView userRelativeRlvSwipe;

  @NonNull
  public final SmartRefreshLayout userRelativeSrlSwipe;

  protected UserActivityAddressBookBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TopToolBarLayout toolbar, CustomMultipleButton userAddressBtnAdd,
      RecyclerView userRelativeRlvSwipe, SmartRefreshLayout userRelativeSrlSwipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.userAddressBtnAdd = userAddressBtnAdd;
    this.userRelativeRlvSwipe = userRelativeRlvSwipe;
    this.userRelativeSrlSwipe = userRelativeSrlSwipe;
  }

  @NonNull
  public static UserActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Goes through the component overload, so the default-component path and the
    // explicit-component path share one inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityAddressBookBinding>inflateInternal(inflater, R.layout.user_activity_address_book, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the tree is returned unattached, and no parent's
    // layout params are applied to its root element.
    return ViewDataBinding.<UserActivityAddressBookBinding>inflateInternal(inflater, R.layout.user_activity_address_book, null, false, component);
  }

  public static UserActivityAddressBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityAddressBookBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast narrows it to this class.
    return (UserActivityAddressBookBinding)bind(component, view, R.layout.user_activity_address_book);
  }
}
