/*
 * Abstract data-binding class for work_activity_main_plans_header that exposes the header's five
 * views, a progress bar and four text views, as final fields. Its static inflate and bind methods
 * all pass this layout id to ViewDataBinding, so the data-binding mapper picks the concrete class.
 * Overloads without a component use DataBindingUtil's default. The layout binds no variables, so
 * callers only read the view fields.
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

public abstract class WorkActivityMainPlansHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar workMainPbProgress;

  @NonNull
  public final android.widget.TextView workMainTvTaskProcess;

  @NonNull
  public final android.widget.TextView workMainTvWeek;

  @NonNull
  public final android.widget.TextView workMainTvYear;

  @NonNull
  public final android.widget.TextView workMainTvYearMonth;

  /**
   * The fields are set once here from views the subclass has already looked up; _localFieldCount
   * is the number of observables this binding watches.
   */
  protected WorkActivityMainPlansHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ProgressBar workMainPbProgress,
      android.widget.TextView workMainTvTaskProcess,
      android.widget.TextView workMainTvWeek,
      android.widget.TextView workMainTvYear,
      android.widget.TextView workMainTvYearMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.workMainPbProgress = workMainPbProgress;
    this.workMainTvTaskProcess = workMainTvTaskProcess;
    this.workMainTvWeek = workMainTvWeek;
    this.workMainTvYear = workMainTvYear;
    this.workMainTvYearMonth = workMainTvYearMonth;
  }

  /**
   * root and attachToRoot act as in LayoutInflater.inflate; with attachToRoot false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static WorkActivityMainPlansHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkActivityMainPlansHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WorkActivityMainPlansHeaderBinding>inflateInternal(inflater, R.layout.work_activity_main_plans_header, root, attachToRoot, component);
  }

  @NonNull
  public static WorkActivityMainPlansHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkActivityMainPlansHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root view gets no layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<WorkActivityMainPlansHeaderBinding>inflateInternal(inflater, R.layout.work_activity_main_plans_header, null, false, component);
  }

  /**
   * Expects a view inflated from this layout, whose root tag identifies it to data binding.
   */
  public static WorkActivityMainPlansHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkActivityMainPlansHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (WorkActivityMainPlansHeaderBinding)bind(component, view, R.layout.work_activity_main_plans_header);
  }
}
