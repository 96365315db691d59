/*
 * Exposes the views of the work_activity_add_plans layout as public final fields, and offers
 * static factories that either inflate that layout or attach a binding to a view already inflated
 * from it. Each inflate or bind overload without a component argument fetches DataBindingUtil's
 * default component and forwards it to the overload that takes one. That overload hands the layout
 * id to ViewDataBinding, and the concrete subclass then supplies the views through the protected
 * constructor. This class declares no bindable variables, so callers only read the view fields.
 */
package com.dalriza.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.view.CustomMultipleButton;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.work.R;

public abstract class WorkActivityAddPlansBinding extends ViewDataBinding {
  @NonNull
  public final EditText workEtCreate;

  @NonNull
  public final RecyclerView workRlvAddScheme;

  @NonNull
  public final TopToolBarLayout workTopToolbar;

  @NonNull
  public final CustomMultipleButton workTvCreateNote;

  @NonNull
  public final TextView workTvRecordCount;

  /**
   * Subclasses pass in the views they found in the inflated tree; the fields are assigned once
   * here and never reassigned.
   */
  protected WorkActivityAddPlansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText workEtCreate, RecyclerView workRlvAddScheme, TopToolBarLayout workTopToolbar,
      CustomMultipleButton workTvCreateNote, TextView workTvRecordCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.workEtCreate = workEtCreate;
    this.workRlvAddScheme = workRlvAddScheme;
    this.workTopToolbar = workTopToolbar;
    this.workTvCreateNote = workTvCreateNote;
    this.workTvRecordCount = workTvRecordCount;
  }

  /**
   * Per LayoutInflater rules, attachToRoot true adds the new tree to root, while false with a
   * non-null root only borrows root's layout parameters.
   */
  public static WorkActivityAddPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkActivityAddPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what ties this binding to work_activity_add_plans; the returned object is
    // the subclass built for that id.
    return ViewDataBinding.<WorkActivityAddPlansBinding>inflateInternal(inflater, R.layout.work_activity_add_plans, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add the returned root view to a
   * hierarchy itself.
   */
  @NonNull
  public static WorkActivityAddPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkActivityAddPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WorkActivityAddPlansBinding>inflateInternal(inflater, R.layout.work_activity_add_plans, null, false, component);
  }

  /**
   * Expects the root view of an already inflated work_activity_add_plans layout rather than one of
   * its children.
   */
  public static WorkActivityAddPlansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkActivityAddPlansBinding bind(@NonNull View view, @Nullable Object component) {
    return (WorkActivityAddPlansBinding)bind(component, view, R.layout.work_activity_add_plans);
  }
}
