/*
 * Gives typed handles to the message_activity_push_message layout: a toolbar, a SmartRefreshLayout
 * and a RecyclerView. The static factories inflate that layout or bind an existing root view,
 * filling in DataBindingUtil's default component when none is given. The layout declares no
 * variables, so refresh, paging and the list adapter are all wired by the caller on these fields.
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

public abstract class MessageActivityPushMessageBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView messagePushRlvMessage;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout messagePushSrlMessage;

  @NonNull
  public final com.dalriza.base.view.TopToolBarLayout toolbar;

  /**
   * The subclass supplies the views already located; the fields are final and never change.
   */
  protected MessageActivityPushMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView messagePushRlvMessage,
      com.scwang.smart.refresh.layout.SmartRefreshLayout messagePushSrlMessage,
      com.dalriza.base.view.TopToolBarLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messagePushRlvMessage = messagePushRlvMessage;
    this.messagePushSrlMessage = messagePushSrlMessage;
    this.toolbar = toolbar;
  }

  @NonNull
  public static MessageActivityPushMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageActivityPushMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight through; when attachToRoot is true, the inflated tree
    // is added to root.
    return ViewDataBinding.<MessageActivityPushMessageBinding>inflateInternal(inflater, R.layout.message_activity_push_message, root, attachToRoot, component);
  }

  @NonNull
  public static MessageActivityPushMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageActivityPushMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root has no parent layout parameters and is returned
    // unattached.
    return ViewDataBinding.<MessageActivityPushMessageBinding>inflateInternal(inflater, R.layout.message_activity_push_message, null, false, component);
  }

  public static MessageActivityPushMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageActivityPushMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if view is the root of a message_activity_push_message layout.
    return (MessageActivityPushMessageBinding)bind(component, view, R.layout.message_activity_push_message);
  }
}
