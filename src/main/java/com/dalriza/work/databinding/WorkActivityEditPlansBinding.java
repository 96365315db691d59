/*
 * Exposes four views of the work_activity_edit_plans layout (a text field, a list, a toolbar and a
 * button) as public final fields, plus static factories to inflate that layout or bind to an
 * existing inflated view. Overloads without a component fetch DataBindingUtil's default component
 * and forward to the overload that accepts one. That overload gives the layout id to
 * ViewDataBinding so the matching subclass is created and fills the fields through the protected
 * constructor. No bindable variable is declared, so the class serves only as typed access to
 * views.
 */
package com.dalriza.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.view.CustomMultipleButton;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.work.R;

public abstract class WorkActivityEditPlansBinding extends ViewDataBinding {
  @NonNull
  public final EditText workEtCreate;

  @NonNull
  public final RecyclerView workRlvAddScheme;

  @NonNull
  public final TopToolBarLayout workTopToolbar;

  @NonNull
  public final CustomMultipleButton workTvCreateNote;

  /**
   * Called only by a subclass with views it has already found; each field is fixed after this
   * point.
   */
  protected WorkActivityEditPlansBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText workEtCreate, RecyclerView workRlvAddScheme, TopToolBarLayout workTopToolbar,
      CustomMultipleButton workTvCreateNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.workEtCreate = workEtCreate;
    this.workRlvAddScheme = workRlvAddScheme;
    this.workTopToolbar = workTopToolbar;
    this.workTvCreateNote = workTvCreateNote;
  }

  /**
   * attachToRoot decides whether the new tree joins root or only takes root's layout parameters.
   */
  public static WorkActivityEditPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkActivityEditPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WorkActivityEditPlansBinding>inflateInternal(inflater, R.layout.work_activity_edit_plans, root, attachToRoot, component);
  }

  @NonNull
  public static WorkActivityEditPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WorkActivityEditPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WorkActivityEditPlansBinding>inflateInternal(inflater, R.layout.work_activity_edit_plans, null, false, component);
  }

  /**
   * Meant for a view that is the root of an already inflated work_activity_edit_plans layout.
   */
  public static WorkActivityEditPlansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkActivityEditPlansBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here is what selects the edit-plans subclass; the cast then narrows the
    // result.
    return (WorkActivityEditPlansBinding)bind(component, view, R.layout.work_activity_edit_plans);
  }
}
