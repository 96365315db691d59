/*
 * Holds typed references to the sixteen named views of the act_ecg_scan layout, among them image
 * and text views, linear layouts, a recycler view, a refresh layout, a toolbar and an edit view.
 * Static factories either inflate R.layout.act_ecg_scan through ViewDataBinding.inflateInternal or
 * attach to an existing tree through ViewDataBinding.bind. The views reach the public final fields
 * through the protected constructor, which a subclass calls after it has located them.
 */
package com.dalriza.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.view.DelEditView;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.device.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActEcgScanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deviceIvControl;

  @NonNull
  public final ImageView deviceIvNotice;

  @NonNull
  public final LinearLayout deviceLlExpandView;

  @NonNull
  public final LinearLayout deviceLlMiddleSiteName;

  @NonNull
  public final TextView deviceTvBottomUploadUserName;

  @NonNull
  public final TextView deviceTvExitSiteLogin;

  @NonNull
  public final TextView deviceTvHospitalName;

  @NonNull
  public final TextView deviceTvMiddleSiteName;

  @NonNull
  public final TextView deviceTvTopUploadUserName;

  @NonNull
  public final DelEditView etSearch;

  @NonNull
  public final ImageView ivGuideSite;

  /**
   * Typed only as View, so callers need a cast before they can use any widget-specific method on
   * it.
   */
  @NonNull
  public final View llEmpty;

  @NonNull
  public final RecyclerView rlvSwipe;

  @NonNull
  public final SmartRefreshLayout srlSwipe;

  @NonNull
  public final TopToolBarLayout toolbar;

  @NonNull
  public final TextView tvDeviceList;

  /**
   * Each parameter is stored in its same-named field, so the caller must pass the views in exactly
   * this order. Swapping two views of the same type would compile but wire up the wrong widgets.
   */
  protected ActEcgScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deviceIvControl, ImageView deviceIvNotice, LinearLayout deviceLlExpandView,
      LinearLayout deviceLlMiddleSiteName, TextView deviceTvBottomUploadUserName,
      TextView deviceTvExitSiteLogin, TextView deviceTvHospitalName,
      TextView deviceTvMiddleSiteName, TextView deviceTvTopUploadUserName, DelEditView etSearch,
      ImageView ivGuideSite, View llEmpty, RecyclerView rlvSwipe, SmartRefreshLayout srlSwipe,
      TopToolBarLayout toolbar, TextView tvDeviceList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceIvControl = deviceIvControl;
    this.deviceIvNotice = deviceIvNotice;
    this.deviceLlExpandView = deviceLlExpandView;
    this.deviceLlMiddleSiteName = deviceLlMiddleSiteName;
    this.deviceTvBottomUploadUserName = deviceTvBottomUploadUserName;
    this.deviceTvExitSiteLogin = deviceTvExitSiteLogin;
    this.deviceTvHospitalName = deviceTvHospitalName;
    this.deviceTvMiddleSiteName = deviceTvMiddleSiteName;
    this.deviceTvTopUploadUserName = deviceTvTopUploadUserName;
    this.etSearch = etSearch;
    this.ivGuideSite = ivGuideSite;
    this.llEmpty = llEmpty;
    this.rlvSwipe = rlvSwipe;
    this.srlSwipe = srlSwipe;
    this.toolbar = toolbar;
    this.tvDeviceList = tvDeviceList;
  }

  @NonNull
  public static ActEcgScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil and keeps the caller's root and attach
    // choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActEcgScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here is the one every inflate path in this class uses.
    return ViewDataBinding.<ActEcgScanBinding>inflateInternal(inflater, R.layout.act_ecg_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ActEcgScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the overload below passes a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActEcgScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActEcgScanBinding>inflateInternal(inflater, R.layout.act_ecg_scan, null, false, component);
  }

  public static ActEcgScanBinding bind(@NonNull View view) {
    // Uses the default component to bind an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActEcgScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from the act_ecg_scan layout id passed here.
    return (ActEcgScanBinding)bind(component, view, R.layout.act_ecg_scan);
  }
}
