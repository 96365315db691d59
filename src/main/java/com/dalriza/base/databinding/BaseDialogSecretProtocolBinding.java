/*
 * Holds typed references to the five views of the base_dialog_secret_protocol layout, along with
 * the SecretProtocolUtil click listener that a subclass wires to the agree and cancel texts. The
 * inflate overloads create the view tree through ViewDataBinding.inflateInternal. The bind
 * overloads wrap a view inflated earlier. Overloads without a component argument forward
 * DataBindingUtil's default component. setClickEvent is left to the subclass, and getClickEvent
 * returns the stored field.
 */
package com.dalriza.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalriza.base.R;
import com.dalriza.base.dialog.SecretProtocolUtil;

public abstract class BaseDialogSecretProtocolBinding extends ViewDataBinding {
  @Bindable
  protected SecretProtocolUtil.ClickEventListener mClickEvent;

  public final TextView baseDialogSecretContent;

  public final TextView baseDialogSecretTvAgree;

  public final TextView baseDialogSecretTvCancel;

  public final ImageView baseDialogUpdateBg;

  public final TextView baseDialogUpdateTitle;

  /**
   * Receives views already resolved from the layout. The final fields keep them fixed for the
   * binding's lifetime.
   */
  protected BaseDialogSecretProtocolBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView baseDialogSecretContent, TextView baseDialogSecretTvAgree,
      TextView baseDialogSecretTvCancel, ImageView baseDialogUpdateBg,
      TextView baseDialogUpdateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseDialogSecretContent = baseDialogSecretContent;
    this.baseDialogSecretTvAgree = baseDialogSecretTvAgree;
    this.baseDialogSecretTvCancel = baseDialogSecretTvCancel;
    this.baseDialogUpdateBg = baseDialogUpdateBg;
    this.baseDialogUpdateTitle = baseDialogUpdateTitle;
  }

  public abstract void setClickEvent(@Nullable SecretProtocolUtil.ClickEventListener clickEvent);

  @Nullable
  public SecretProtocolUtil.ClickEventListener getClickEvent() {
    return mClickEvent;
  }

  @NonNull
  public static BaseDialogSecretProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogSecretProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters and does not receive the
    // inflated view.
    return ViewDataBinding.<BaseDialogSecretProtocolBinding>inflateInternal(inflater, R.layout.base_dialog_secret_protocol, root, attachToRoot, component);
  }

  @NonNull
  public static BaseDialogSecretProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogSecretProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root.
    return ViewDataBinding.<BaseDialogSecretProtocolBinding>inflateInternal(inflater, R.layout.base_dialog_secret_protocol, null, false, component);
  }

  public static BaseDialogSecretProtocolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDialogSecretProtocolBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from base_dialog_secret_protocol.
    return (BaseDialogSecretProtocolBinding)bind(component, view, R.layout.base_dialog_secret_protocol);
  }
}
