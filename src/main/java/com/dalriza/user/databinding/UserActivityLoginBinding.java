/*
 * Exposes the id-bearing views of user_activity_login (a protocol checkbox and its text,
 * DelEditView fields for the phone number and SMS code, and a send-code text view) together with a
 * single layout variable, a LoginActivity.ClickListener. The concrete binding wires the layout's
 * clickable views to that listener and implements setClickEventListener; the getter here only
 * reads the stored field. The static inflate overloads create a fresh tree from this layout id,
 * and the bind overloads wrap one that already exists. Both use DataBindingUtil's default
 * component unless one is passed.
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

public abstract class UserActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox cbProtocol;

  @NonNull
  public final android.widget.TextView tvLoginProtocol;

  @NonNull
  public final com.dalriza.base.view.DelEditView userLoginPhone;

  @NonNull
  public final android.widget.TextView userLoginSend;

  @NonNull
  public final com.dalriza.base.view.DelEditView userLoginSmsCode;

  @Bindable
  protected com.dalriza.user.activity.LoginActivity.ClickListener mClickEventListener;

  /**
   * The five view parameters follow slots 1 to 5 of the mapped tree. userLoginPhone and
   * userLoginSmsCode share a type, so swapping them would still compile.
   */
  protected UserActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox cbProtocol,
      android.widget.TextView tvLoginProtocol,
      com.dalriza.base.view.DelEditView userLoginPhone,
      android.widget.TextView userLoginSend,
      com.dalriza.base.view.DelEditView userLoginSmsCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbProtocol = cbProtocol;
    this.tvLoginProtocol = tvLoginProtocol;
    this.userLoginPhone = userLoginPhone;
    this.userLoginSend = userLoginSend;
    this.userLoginSmsCode = userLoginSmsCode;
  }

  /**
   * Abstract so the implementation can also mark the binding dirty and request a rebind when the
   * listener changes.
   */
  public abstract void setClickEventListener(@Nullable com.dalriza.user.activity.LoginActivity.ClickListener clickEventListener);

  @Nullable
  public com.dalriza.user.activity.LoginActivity.ClickListener getClickEventListener() {
    return mClickEventListener;
  }

  @NonNull
  public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityLoginBinding>inflateInternal(inflater, R.layout.user_activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UserActivityLoginBinding>inflateInternal(inflater, R.layout.user_activity_login, null, false, component);
  }

  /**
   * Wraps a tree already inflated from user_activity_login, using the default component.
   */
  public static UserActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserActivityLoginBinding)bind(component, view, R.layout.user_activity_login);
  }
}
