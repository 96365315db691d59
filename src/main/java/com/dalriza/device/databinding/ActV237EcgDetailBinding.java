/*
 * Holds typed references to three views of the act_v237_ecg_detail layout, a RelativeLayout, a
 * plain View and a toolbar, and offers static factories to obtain them. The inflate overloads end
 * in ViewDataBinding.inflateInternal with R.layout.act_v237_ecg_detail, and the bind overloads end
 * in ViewDataBinding.bind. A subclass supplies the views through the protected constructor.
 */
package com.dalriza.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.device.R;

public abstract class ActV237EcgDetailBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actRlAnalyzeResult;

  @NonNull
  public final View analyseSuccess;

  @NonNull
  public final TopToolBarLayout toolbar;

  /**
   * The three views are fixed once assigned, so the public fields always refer to the views from
   * construction.
   */
  protected ActV237EcgDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actRlAnalyzeResult, View analyseSuccess, TopToolBarLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actRlAnalyzeResult = actRlAnalyzeResult;
    this.analyseSuccess = analyseSuccess;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActV237EcgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActV237EcgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActV237EcgDetailBinding>inflateInternal(inflater, R.layout.act_v237_ecg_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActV237EcgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, passing a null root and false further down.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActV237EcgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActV237EcgDetailBinding>inflateInternal(inflater, R.layout.act_v237_ecg_detail, null, false, component);
  }

  public static ActV237EcgDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActV237EcgDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing view. The cast relies on that view being built from the
    // act_v237_ecg_detail layout.
    return (ActV237EcgDetailBinding)bind(component, view, R.layout.act_v237_ecg_detail);
  }
}
