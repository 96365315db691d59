/*
 * Declares the binding for the base_dialog_update layout. It exposes ten views (a background
 * image, a guideline, several TextViews for title, content and publish details, plus tvUpdateApp
 * and tvUpdateCancel) and binds no variables. Every static inflate and bind overload reaches
 * ViewDataBinding.inflateInternal or bind with R.layout.base_dialog_update, and those without a
 * component argument use DataBindingUtil.getDefaultComponent(). Since nothing is bound, callers
 * set texts and click handlers directly on the public view fields after inflating.
 */
package com.dalriza.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalriza.base.R;

public abstract class BaseDialogUpdateBinding extends ViewDataBinding {
  @NonNull
  public final TextView baseDialogUpdateAttachPublishCode;

  @NonNull
  public final TextView baseDialogUpdateAttachPublishTime;

  @NonNull
  public final TextView baseDialogUpdateAttachPublishTimeFlag;

  @NonNull
  public final ImageView baseDialogUpdateBg;

  @NonNull
  public final TextView baseDialogUpdateContent;

  @NonNull
  public final Guideline baseDialogUpdateGl;

  @NonNull
  public final TextView baseDialogUpdatePublishCode;

  @NonNull
  public final TextView baseDialogUpdateTitle;

  @NonNull
  public final TextView tvUpdateApp;

  @NonNull
  public final TextView tvUpdateCancel;

  protected BaseDialogUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView baseDialogUpdateAttachPublishCode, TextView baseDialogUpdateAttachPublishTime,
      TextView baseDialogUpdateAttachPublishTimeFlag, ImageView baseDialogUpdateBg,
      TextView baseDialogUpdateContent, Guideline baseDialogUpdateGl,
      TextView baseDialogUpdatePublishCode, TextView baseDialogUpdateTitle, TextView tvUpdateApp,
      TextView tvUpdateCancel) {
    // Stores the references only; the subclass passes in views it has already resolved.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseDialogUpdateAttachPublishCode = baseDialogUpdateAttachPublishCode;
    this.baseDialogUpdateAttachPublishTime = baseDialogUpdateAttachPublishTime;
    this.baseDialogUpdateAttachPublishTimeFlag = baseDialogUpdateAttachPublishTimeFlag;
    this.baseDialogUpdateBg = baseDialogUpdateBg;
    this.baseDialogUpdateContent = baseDialogUpdateContent;
    this.baseDialogUpdateGl = baseDialogUpdateGl;
    this.baseDialogUpdatePublishCode = baseDialogUpdatePublishCode;
    this.baseDialogUpdateTitle = baseDialogUpdateTitle;
    this.tvUpdateApp = tvUpdateApp;
    this.tvUpdateCancel = tvUpdateCancel;
  }

  @NonNull
  public static BaseDialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only builds
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseDialogUpdateBinding>inflateInternal(inflater, R.layout.base_dialog_update, root, attachToRoot, component);
  }

  @NonNull
  public static BaseDialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned layout is detached and has no parent layout parameters.
    return ViewDataBinding.<BaseDialogUpdateBinding>inflateInternal(inflater, R.layout.base_dialog_update, null, false, component);
  }

  public static BaseDialogUpdateBinding bind(@NonNull View view) {
    // The default component is passed on to the deprecated overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDialogUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated base_dialog_update layout.
    return (BaseDialogUpdateBinding)bind(component, view, R.layout.base_dialog_update);
  }
}
