/*
 * Holds typed references to the views of the base_dialog_common_setup layout, along with the click
 * listener that a concrete subclass wires to them. The static inflate overloads build the view
 * tree through ViewDataBinding.inflateInternal. The bind overloads instead wrap a view already
 * inflated from that layout. Every overload without a component argument forwards
 * DataBindingUtil's default component. The subclass implements setClickEvent, which stores the
 * listener in mClickEvent, and getClickEvent returns that field.
 */
package com.dalriza.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalriza.base.R;
import com.dalriza.base.dialog.CommonSetupWidget;

public abstract class BaseDialogCommonSetupBinding extends ViewDataBinding {
  @Bindable
  protected CommonSetupWidget.ClickEventListener mClickEvent;

  public final CheckBox baseCbProtocol;

  public final TextView baseDialogTvCommonCancel;

  public final TextView baseDialogTvCommonConfirm;

  public final TextView baseDialogTvCommonContent;

  public final TextView baseDialogTvCommonNotice;

  public final TextView baseDialogTvCommonTitle;

  public final View baseDialogVLine;

  public final LinearLayout baseLlProtocol;

  /**
   * Views arrive already resolved from the layout and are stored in final fields, so they stay the
   * same objects for the binding's lifetime. The local field count passes straight through to
   * ViewDataBinding.
   */
  protected BaseDialogCommonSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox baseCbProtocol, TextView baseDialogTvCommonCancel, TextView baseDialogTvCommonConfirm,
      TextView baseDialogTvCommonContent, TextView baseDialogTvCommonNotice,
      TextView baseDialogTvCommonTitle, View baseDialogVLine, LinearLayout baseLlProtocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseCbProtocol = baseCbProtocol;
    this.baseDialogTvCommonCancel = baseDialogTvCommonCancel;
    this.baseDialogTvCommonConfirm = baseDialogTvCommonConfirm;
    this.baseDialogTvCommonContent = baseDialogTvCommonContent;
    this.baseDialogTvCommonNotice = baseDialogTvCommonNotice;
    this.baseDialogTvCommonTitle = baseDialogTvCommonTitle;
    this.baseDialogVLine = baseDialogVLine;
    this.baseLlProtocol = baseLlProtocol;
  }

  public abstract void setClickEvent(@Nullable CommonSetupWidget.ClickEventListener clickEvent);

  @Nullable
  public CommonSetupWidget.ClickEventListener getClickEvent() {
    return mClickEvent;
  }

  @NonNull
  public static BaseDialogCommonSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogCommonSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the inflated view is
    // returned without being added to it.
    return ViewDataBinding.<BaseDialogCommonSetupBinding>inflateInternal(inflater, R.layout.base_dialog_common_setup, root, attachToRoot, component);
  }

  @NonNull
  public static BaseDialogCommonSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogCommonSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false makes the returned root detached, with no parent layout
    // parameters applied.
    return ViewDataBinding.<BaseDialogCommonSetupBinding>inflateInternal(inflater, R.layout.base_dialog_common_setup, null, false, component);
  }

  public static BaseDialogCommonSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDialogCommonSetupBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view that has already been inflated. The cast assumes the view
    // came from base_dialog_common_setup.
    return (BaseDialogCommonSetupBinding)bind(component, view, R.layout.base_dialog_common_setup);
  }
}
