/*
 * Gives typed access to the message_activity_chat_message layout: a toolbar, a SmartRefreshLayout
 * around the chat RecyclerView, an EditText for input and a send TextView. The layout also
 * declares one bindable variable, MessageActivitySpecialChat's ClickEventListener. The static
 * factories inflate the layout or bind an existing root, defaulting the binding component.
 * setClickListener is abstract; the concrete binding stores the value in mClickListener and
 * attaches it to the send view on its next pass. getClickListener returns the stored value, which
 * is null until one is set.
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

public abstract class MessageActivityChatMessageBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView messageChatMessageRlvSwiper;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout messageChatMessageSrlSwiper;

  @NonNull
  public final android.widget.EditText messageEtInput;

  @NonNull
  public final android.widget.TextView messageTvSend;

  @NonNull
  public final com.dalriza.base.view.TopToolBarLayout toolbar;

  @Bindable
  protected com.galnelor.message.activity.MessageActivitySpecialChat.ClickEventListener mClickListener;

  /**
   * The five views arrive already located by the subclass and are fixed for the binding's life.
   */
  protected MessageActivityChatMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView messageChatMessageRlvSwiper,
      com.scwang.smart.refresh.layout.SmartRefreshLayout messageChatMessageSrlSwiper,
      android.widget.EditText messageEtInput,
      android.widget.TextView messageTvSend,
      com.dalriza.base.view.TopToolBarLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageChatMessageRlvSwiper = messageChatMessageRlvSwiper;
    this.messageChatMessageSrlSwiper = messageChatMessageSrlSwiper;
    this.messageEtInput = messageEtInput;
    this.messageTvSend = messageTvSend;
    this.toolbar = toolbar;
  }

  /**
   * Until a non-null listener is set, taps on the send view do nothing through this binding.
   */
  public abstract void setClickListener(@Nullable com.galnelor.message.activity.MessageActivitySpecialChat.ClickEventListener clickListener);

  @Nullable
  public com.galnelor.message.activity.MessageActivitySpecialChat.ClickEventListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static MessageActivityChatMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageActivityChatMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to inflateInternal unchanged; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<MessageActivityChatMessageBinding>inflateInternal(inflater, R.layout.message_activity_chat_message, root, attachToRoot, component);
  }

  @NonNull
  public static MessageActivityChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageActivityChatMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The caller receives an unattached tree and must add it to a hierarchy.
    return ViewDataBinding.<MessageActivityChatMessageBinding>inflateInternal(inflater, R.layout.message_activity_chat_message, null, false, component);
  }

  public static MessageActivityChatMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageActivityChatMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of message_activity_chat_message.
    return (MessageActivityChatMessageBinding)bind(component, view, R.layout.message_activity_chat_message);
  }
}
