/*
 * Exposes the single toolbar view of the user_activity_detail_education_prescription layout and
 * the static factories that produce its binding. inflate builds a fresh view tree from that layout
 * id, with or without a parent, and bind wraps a tree that already exists. The overloads without a
 * component fill in DataBindingUtil's default component before delegating. The concrete binding
 * supplies the toolbar through the protected constructor.
 */
package com.dalriza.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalriza.user.R;

public abstract class UserActivityDetailEducationPrescriptionBinding extends ViewDataBinding {
  @NonNull
  public final com.dalriza.base.view.TopToolBarLayout toolbar;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the concrete binding passes 0 because the
   * layout observes nothing.
   */
  protected UserActivityDetailEducationPrescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dalriza.base.view.TopToolBarLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static UserActivityDetailEducationPrescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityDetailEducationPrescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityDetailEducationPrescriptionBinding>inflateInternal(inflater, R.layout.user_activity_detail_education_prescription, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityDetailEducationPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityDetailEducationPrescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UserActivityDetailEducationPrescriptionBinding>inflateInternal(inflater, R.layout.user_activity_detail_education_prescription, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from this layout; its layout id is passed on to find
   * the matching binding.
   */
  public static UserActivityDetailEducationPrescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityDetailEducationPrescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserActivityDetailEducationPrescriptionBinding)bind(component, view, R.layout.user_activity_detail_education_prescription);
  }
}
