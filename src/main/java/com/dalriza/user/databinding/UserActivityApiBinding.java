/*
 * Exposes final, non-null references to the fourteen views of the user_activity_api layout: a
 * guideline, the toolbar, two images, a list inside a SmartRefreshLayout, six text views and two
 * plain views. The static inflate overloads build the tree from that layout through
 * ViewDataBinding.inflateInternal, and bind wraps an existing tree through ViewDataBinding.bind.
 * The overloads that lack a component fall back to DataBindingUtil's default one. The fields are
 * assigned once in the protected constructor, so a subclass must locate all fourteen views before
 * calling it.
 */
package com.dalriza.user.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class UserActivityApiBinding extends ViewDataBinding {
  /**
   * Guideline is a ConstraintLayout helper that positions other views and is not drawn itself.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TopToolBarLayout toolbar;

  @NonNull
  public final ImageView userKpiIvMonth;

  @NonNull
  public final ImageView userKpiIvYearbg;

  @NonNull
  public final RecyclerView userKpiRlvSwipe;

  @NonNull
  public final SmartRefreshLayout userKpiSrlSwipe;

  @NonNull
  public final TextView userKpiTvDailyFinishCount;

  @NonNull
  public final TextView userKpiTvDailyFinishFlag;

  @NonNull
  public final TextView userKpiTvFinishCount;

  @NonNull
  public final TextView userKpiTvFinishFlag;

  @NonNull
  public final TextView userKpiTvTotal;

  @NonNull
  public final TextView userKpiTvYearUnit;

  @NonNull
  public final View userKpiVTopLine;

  @NonNull
  public final View userKpiVVerticalLine;

  /**
   * All fourteen views arrive as positional parameters. Where types repeat, as with the six
   * TextView arguments, only their order keeps them apart, so a caller that swaps two of them
   * still compiles.
   */
  protected UserActivityApiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideLine, TopToolBarLayout toolbar, ImageView userKpiIvMonth,
      ImageView userKpiIvYearbg, RecyclerView userKpiRlvSwipe, SmartRefreshLayout userKpiSrlSwipe,
      TextView userKpiTvDailyFinishCount, TextView userKpiTvDailyFinishFlag,
      TextView userKpiTvFinishCount, TextView userKpiTvFinishFlag, TextView userKpiTvTotal,
      TextView userKpiTvYearUnit, View userKpiVTopLine, View userKpiVVerticalLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideLine = guideLine;
    this.toolbar = toolbar;
    this.userKpiIvMonth = userKpiIvMonth;
    this.userKpiIvYearbg = userKpiIvYearbg;
    this.userKpiRlvSwipe = userKpiRlvSwipe;
    this.userKpiSrlSwipe = userKpiSrlSwipe;
    this.userKpiTvDailyFinishCount = userKpiTvDailyFinishCount;
    this.userKpiTvDailyFinishFlag = userKpiTvDailyFinishFlag;
    this.userKpiTvFinishCount = userKpiTvFinishCount;
    this.userKpiTvFinishFlag = userKpiTvFinishFlag;
    this.userKpiTvTotal = userKpiTvTotal;
    this.userKpiTvYearUnit = userKpiTvYearUnit;
    this.userKpiVTopLine = userKpiVTopLine;
    this.userKpiVVerticalLine = userKpiVVerticalLine;
  }

  @NonNull
  public static UserActivityApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.user_activity_api into root when attachToRoot is true; otherwise root only
    // supplies layout params.
    return ViewDataBinding.<UserActivityApiBinding>inflateInternal(inflater, R.layout.user_activity_api, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityApiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the returned tree detached.
    return ViewDataBinding.<UserActivityApiBinding>inflateInternal(inflater, R.layout.user_activity_api, null, false, component);
  }

  public static UserActivityApiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityApiBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding returned for user_activity_api to this type.
    return (UserActivityApiBinding)bind(component, view, R.layout.user_activity_api);
  }
}
