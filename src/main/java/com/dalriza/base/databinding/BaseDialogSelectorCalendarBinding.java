/*
 * Exposes the single CalendarView of the base_dialog_selector_calendar layout. The layout has no
 * bound variables. The inflate overloads build the view tree through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view inflated earlier. Every
 * overload without a component argument forwards DataBindingUtil's default component.
 */
package com.dalriza.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalriza.base.R;

public abstract class BaseDialogSelectorCalendarBinding extends ViewDataBinding {
  /**
   * Final reference to the calendar view, fixed at construction and shared with whoever holds the
   * binding.
   */
  public final CalendarView baseCalendarView;

  protected BaseDialogSelectorCalendarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CalendarView baseCalendarView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseCalendarView = baseCalendarView;
  }

  @NonNull
  public static BaseDialogSelectorCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogSelectorCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters for the inflated view.
    return ViewDataBinding.<BaseDialogSelectorCalendarBinding>inflateInternal(inflater, R.layout.base_dialog_selector_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static BaseDialogSelectorCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseDialogSelectorCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false yield a root that is not attached to any parent.
    return ViewDataBinding.<BaseDialogSelectorCalendarBinding>inflateInternal(inflater, R.layout.base_dialog_selector_calendar, null, false, component);
  }

  public static BaseDialogSelectorCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseDialogSelectorCalendarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from base_dialog_selector_calendar.
    return (BaseDialogSelectorCalendarBinding)bind(component, view, R.layout.base_dialog_selector_calendar);
  }
}
