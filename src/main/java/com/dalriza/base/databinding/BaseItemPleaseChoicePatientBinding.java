/*
 * Typed view handle for the base_item_please_choice_patient layout, which holds an avatar image
 * and a name text. Every inflate and bind overload ends in a ViewDataBinding helper with that
 * layout id. The overloads without a component pass DataBindingUtil.getDefaultComponent(). A
 * subclass passes the two views found in the layout to the protected constructor.
 */
package com.dalriza.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalriza.base.R;

public abstract class BaseItemPleaseChoicePatientBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView baseIvPatientAvator;

  @NonNull
  public final android.widget.TextView baseTvPatientName;

  /**
   * _localFieldCount is the number of observed fields the binding tracks; the views go into final
   * fields, so they stay fixed for the binding's life.
   */
  protected BaseItemPleaseChoicePatientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView baseIvPatientAvator,
      android.widget.TextView baseTvPatientName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseIvPatientAvator = baseIvPatientAvator;
    this.baseTvPatientName = baseTvPatientName;
  }

  @NonNull
  public static BaseItemPleaseChoicePatientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseItemPleaseChoicePatientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; with false, root only supplies
    // layout params, as in LayoutInflater.
    return ViewDataBinding.<BaseItemPleaseChoicePatientBinding>inflateInternal(inflater, R.layout.base_item_please_choice_patient, root, attachToRoot, component);
  }

  @NonNull
  public static BaseItemPleaseChoicePatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseItemPleaseChoicePatientBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parent is null and attach is false, so the caller must add the returned root to a hierarchy
    // itself.
    return ViewDataBinding.<BaseItemPleaseChoicePatientBinding>inflateInternal(inflater, R.layout.base_item_please_choice_patient, null, false, component);
  }

  public static BaseItemPleaseChoicePatientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseItemPleaseChoicePatientBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view of this layout that is already inflated instead of inflating a new one.
    return (BaseItemPleaseChoicePatientBinding)bind(component, view, R.layout.base_item_please_choice_patient);
  }
}
