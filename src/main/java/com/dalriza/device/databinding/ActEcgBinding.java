/*
 * Holds typed references to the views of the act_ecg layout, with static factories that either
 * inflate that layout or attach to an existing view tree. The inflate overloads funnel into
 * ViewDataBinding.inflateInternal with R.layout.act_ecg, and the bind overloads into
 * ViewDataBinding.bind with the same id. The concrete views come from a subclass through the
 * protected constructor.
 */
package com.dalriza.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.device.R;

public abstract class ActEcgBinding extends ViewDataBinding {
  @NonNull
  public final View layoutDoitDailyDailyData;

  @NonNull
  public final View layoutEcgBFastDailyDisplayer;

  @NonNull
  public final View layoutEcgBStatusDailySub;

  @NonNull
  public final TopToolBarLayout toolbar;

  /**
   * Each view is assigned exactly once here, so the public fields can't be changed after
   * construction.
   */
  protected ActEcgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View layoutDoitDailyDailyData, View layoutEcgBFastDailyDisplayer,
      View layoutEcgBStatusDailySub, TopToolBarLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutDoitDailyDailyData = layoutDoitDailyDailyData;
    this.layoutEcgBFastDailyDisplayer = layoutEcgBFastDailyDisplayer;
    this.layoutEcgBStatusDailySub = layoutEcgBStatusDailySub;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActEcgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActEcgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only uses root for layout
    // parameters.
    return ViewDataBinding.<ActEcgBinding>inflateInternal(inflater, R.layout.act_ecg, root, attachToRoot, component);
  }

  @NonNull
  public static ActEcgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the layout is inflated unattached, with a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActEcgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActEcgBinding>inflateInternal(inflater, R.layout.act_ecg, null, false, component);
  }

  public static ActEcgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActEcgBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast relies on the view coming from the act_ecg
    // layout id given here.
    return (ActEcgBinding)bind(component, view, R.layout.act_ecg);
  }
}
