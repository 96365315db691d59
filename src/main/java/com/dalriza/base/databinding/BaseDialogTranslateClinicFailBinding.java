/*
 * Declares the binding for the base_dialog_translate_clinic_fail layout, holding its cancel and
 * sure TextViews and a bindable TranslateFailUtil listener. Every inflate and bind overload
 * resolves to the base ViewDataBinding helpers with R.layout.base_dialog_translate_clinic_fail,
 * and the shorter ones supply DataBindingUtil.getDefaultComponent(). The subclass applies the
 * listener to both views when setClickEvent is called.
 */
package com.dalriza.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalriza.base.R;
import com.dalriza.base.dialog.TranslateFailUtil;

public abstract class BaseDialogTranslateClinicFailBinding extends ViewDataBinding {
  @NonNull
  public final TextView baseTvExitCancel;

  @NonNull
  public final TextView baseTvExitSure;

  @Bindable
  protected TranslateFailUtil.ClickEventListener mClickEvent;

  protected BaseDialogTranslateClinicFailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView baseTvExitCancel, TextView baseTvExitSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseTvExitCancel = baseTvExitCancel;
    this.baseTvExitSure = baseTvExitSure;
  }

  /**
   * The subclass stores the listener and requests a rebind; passing null makes the next binding
   * pass clear the click listeners on both views.
   */
  public abstract void setClickEvent(@Nullable TranslateFailUtil.ClickEventListener clickEvent);

  @Nullable
  public TranslateFailUtil.ClickEventListener getClickEvent() {
    return mClickEvent;
  }

  @NonNull
  public static BaseDialogTranslateClinicFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the result is added to root; with false, root is used only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogTranslateClinicFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseDialogTranslateClinicFailBinding>inflateInternal(inflater, R.layout.base_dialog_translate_clinic_fail, root, attachToRoot, component);
  }

  @NonNull
  public static BaseDialogTranslateClinicFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogTranslateClinicFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.<BaseDialogTranslateClinicFailBinding>inflateInternal(inflater, R.layout.base_dialog_translate_clinic_fail, null, false, component);
  }

  public static BaseDialogTranslateClinicFailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDialogTranslateClinicFailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of an inflated base_dialog_translate_clinic_fail layout.
    return (BaseDialogTranslateClinicFailBinding)bind(component, view, R.layout.base_dialog_translate_clinic_fail);
  }
}
