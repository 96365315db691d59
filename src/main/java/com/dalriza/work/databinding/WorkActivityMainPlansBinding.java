/*
 * Exposes the toolbar, refreshable plan list and empty-state container of the
 * work_activity_main_plans layout, along with a bindable click listener of type
 * WorkMainActivity.WorkMainClickEventListener. The listener is stored in mClickListener; the
 * subclass's setClickListener writes it and requests a rebind so clicks reach it, and
 * getClickListener reads it back. Static factories either inflate the layout or bind to a view
 * already inflated from it, and overloads without a component fetch DataBindingUtil's default
 * component and forward to the overload that takes one.
 */
package com.dalriza.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.work.R;
import com.dalriza.work.activity.WorkMainActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class WorkActivityMainPlansBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView workActivityMainRlvPlans;

  @NonNull
  public final SmartRefreshLayout workActivityMainSrlPlans;

  @NonNull
  public final LinearLayout workMainLlEmpty;

  /**
   * Null until setClickListener runs; the subclass reads it both when binding and at click time.
   */
  @Bindable
  protected WorkMainActivity.WorkMainClickEventListener mClickListener;

  /**
   * Fields are set once from views the subclass has located; the listener is not among the
   * arguments and starts null.
   */
  protected WorkActivityMainPlansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, RecyclerView workActivityMainRlvPlans,
      SmartRefreshLayout workActivityMainSrlPlans, LinearLayout workMainLlEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.workActivityMainRlvPlans = workActivityMainRlvPlans;
    this.workActivityMainSrlPlans = workActivityMainSrlPlans;
    this.workMainLlEmpty = workMainLlEmpty;
  }

  /**
   * Implementations must store the listener in mClickListener and schedule a rebind; passing null
   * detaches the click handlers that depend on it.
   */
  public abstract void setClickListener(
      @Nullable WorkMainActivity.WorkMainClickEventListener clickListener);

  @Nullable
  public WorkMainActivity.WorkMainClickEventListener getClickListener() {
    return mClickListener;
  }

  /**
   * attachToRoot true adds the tree to root; false uses root only for layout parameters.
   */
  public static WorkActivityMainPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkActivityMainPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WorkActivityMainPlansBinding>inflateInternal(inflater, R.layout.work_activity_main_plans, root, attachToRoot, component);
  }

  @NonNull
  public static WorkActivityMainPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkActivityMainPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WorkActivityMainPlansBinding>inflateInternal(inflater, R.layout.work_activity_main_plans, null, false, component);
  }

  /**
   * Expects the root view of an inflated work_activity_main_plans layout.
   */
  public static WorkActivityMainPlansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkActivityMainPlansBinding bind(@NonNull View view, @Nullable Object component) {
    return (WorkActivityMainPlansBinding)bind(component, view, R.layout.work_activity_main_plans);
  }
}
