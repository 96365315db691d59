/*
 * Abstract binding for the message_activity_special_message layout. It exposes the layout's
 * recycler list, refresh layout and toolbar as final fields, which a generated subclass fills from
 * the inflated views. The inflate overloads that take no component pass DataBindingUtil's default
 * component to the overloads that do. Those overloads inflate the layout through inflateInternal,
 * either with a parent and attach flag or with no parent. bind wraps a view that is already
 * inflated from this layout instead of inflating a new one.
 */
package com.galnelor.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galnelor.message.R;

public abstract class MessageActivitySpecialMessageBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView messageSpecialMessageRlvSwiper;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout messageSpecialMessageSrlSwiper;

  @NonNull
  public final com.dalriza.base.view.TopToolBarLayout toolbar;

  protected MessageActivitySpecialMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView messageSpecialMessageRlvSwiper,
      com.scwang.smart.refresh.layout.SmartRefreshLayout messageSpecialMessageSrlSwiper,
      com.dalriza.base.view.TopToolBarLayout toolbar) {
    // _localFieldCount is the number of observed fields. The Impl passes 0 because nothing in this
    // layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.messageSpecialMessageRlvSwiper = messageSpecialMessageRlvSwiper;
    this.messageSpecialMessageSrlSwiper = messageSpecialMessageSrlSwiper;
    this.toolbar = toolbar;
  }

  @NonNull
  public static MessageActivitySpecialMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and attach flag reach the inflater unchanged. With attachToRoot false, the parent
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageActivitySpecialMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageActivitySpecialMessageBinding>inflateInternal(inflater, R.layout.message_activity_special_message, root, attachToRoot, component);
  }

  @NonNull
  public static MessageActivitySpecialMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageActivitySpecialMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and no attaching, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<MessageActivitySpecialMessageBinding>inflateInternal(inflater, R.layout.message_activity_special_message, null, false, component);
  }

  public static MessageActivitySpecialMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageActivitySpecialMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the registered binder mappers build the matching Impl, and the result is
    // cast to this abstract type.
    return (MessageActivitySpecialMessageBinding)bind(component, view, R.layout.message_activity_special_message);
  }
}
