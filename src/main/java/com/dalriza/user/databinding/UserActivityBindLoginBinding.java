/*
 * Abstract binding for user_activity_bind_login exposing five views as public final fields: two
 * DelEditViews and three TextViews. Four inflate overloads converge on
 * ViewDataBinding.inflateInternal with that layout id, and two bind overloads converge on
 * ViewDataBinding.bind. Overloads without a component argument take DataBindingUtil's default
 * component.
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

public abstract class UserActivityBindLoginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView userBtnBind;

  @NonNull
  public final com.dalriza.base.view.DelEditView userLoginPhone;

  @NonNull
  public final android.widget.TextView userLoginSend;

  @NonNull
  public final com.dalriza.base.view.DelEditView userLoginSmsCode;

  @NonNull
  public final android.widget.TextView userTvBack;

  protected UserActivityBindLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView userBtnBind,
      com.dalriza.base.view.DelEditView userLoginPhone,
      android.widget.TextView userLoginSend,
      com.dalriza.base.view.DelEditView userLoginSmsCode,
      android.widget.TextView userTvBack) {
    // Forwards _localFieldCount unchanged before storing the five views the subclass located.
    super(_bindingComponent, _root, _localFieldCount);
    this.userBtnBind = userBtnBind;
    this.userLoginPhone = userLoginPhone;
    this.userLoginSend = userLoginSend;
    this.userLoginSmsCode = userLoginSmsCode;
    this.userTvBack = userTvBack;
  }

  @NonNull
  public static UserActivityBindLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityBindLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only supplies layout parameters; with true, the
    // inflated view is added to root.
    return ViewDataBinding.<UserActivityBindLoginBinding>inflateInternal(inflater, R.layout.user_activity_bind_login, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityBindLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityBindLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<UserActivityBindLoginBinding>inflateInternal(inflater, R.layout.user_activity_bind_login, null, false, component);
  }

  public static UserActivityBindLoginBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; nothing new is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityBindLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding returned for this layout id to this type.
    return (UserActivityBindLoginBinding)bind(component, view, R.layout.user_activity_bind_login);
  }
}
