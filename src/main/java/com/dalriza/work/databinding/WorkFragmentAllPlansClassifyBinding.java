/*
 * Abstract data-binding class for work_fragment_all_plans_classify that exposes the page's
 * SmartRefreshLayout and RecyclerView as final fields. Its static inflate and bind methods all
 * pass this layout id to ViewDataBinding, so the data-binding mapper creates the concrete class.
 * Overloads without a component use DataBindingUtil's default component.
 */
package com.dalriza.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalriza.work.R;

public abstract class WorkFragmentAllPlansClassifyBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView workRlvAllPlanChild;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout workSrfAllPlanChild;

  /**
   * Receives views already found by the subclass; they do not change after construction.
   */
  protected WorkFragmentAllPlansClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView workRlvAllPlanChild,
      com.scwang.smart.refresh.layout.SmartRefreshLayout workSrfAllPlanChild) {
    super(_bindingComponent, _root, _localFieldCount);
    this.workRlvAllPlanChild = workRlvAllPlanChild;
    this.workSrfAllPlanChild = workSrfAllPlanChild;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static WorkFragmentAllPlansClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkFragmentAllPlansClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WorkFragmentAllPlansClassifyBinding>inflateInternal(inflater, R.layout.work_fragment_all_plans_classify, root, attachToRoot, component);
  }

  @NonNull
  public static WorkFragmentAllPlansClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with no parent to supply layout parameters.
   */
  @NonNull
  @Deprecated
  public static WorkFragmentAllPlansClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<WorkFragmentAllPlansClassifyBinding>inflateInternal(inflater, R.layout.work_fragment_all_plans_classify, null, false, component);
  }

  public static WorkFragmentAllPlansClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view inflated from this layout; data binding rejects a view whose tag
   * belongs to another layout.
   */
  @Deprecated
  public static WorkFragmentAllPlansClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    return (WorkFragmentAllPlansClassifyBinding)bind(component, view, R.layout.work_fragment_all_plans_classify);
  }
}
