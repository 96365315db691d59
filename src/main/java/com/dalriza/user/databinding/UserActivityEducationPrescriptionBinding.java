/*
 * Holds typed references to the four id-bearing views of user_activity_education_prescription (a
 * toolbar, an add button, a RecyclerView and a SmartRefreshLayout) and provides the static ways to
 * get a binding. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout's
 * id, and every bind overload ends in ViewDataBinding.bind with the same id. Overloads that take
 * no component use DataBindingUtil's default component. The concrete binding fills the final
 * fields once, through the protected constructor.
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

public abstract class UserActivityEducationPrescriptionBinding extends ViewDataBinding {
  @NonNull
  public final com.dalriza.base.view.TopToolBarLayout toolbar;

  @NonNull
  public final com.dalriza.base.view.CustomMultipleButton userBtnAdd;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView userRlvSwipe;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout userSrlSwipe;

  /**
   * Views arrive already found in the tree, in the order of slots 1 to 4 of the concrete binding.
   * _localFieldCount is forwarded unchanged.
   */
  protected UserActivityEducationPrescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dalriza.base.view.TopToolBarLayout toolbar,
      com.dalriza.base.view.CustomMultipleButton userBtnAdd,
      androidx.recyclerview.widget.RecyclerView userRlvSwipe,
      com.scwang.smart.refresh.layout.SmartRefreshLayout userSrlSwipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.userBtnAdd = userBtnAdd;
    this.userRlvSwipe = userRlvSwipe;
    this.userSrlSwipe = userSrlSwipe;
  }

  @NonNull
  public static UserActivityEducationPrescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityEducationPrescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityEducationPrescriptionBinding>inflateInternal(inflater, R.layout.user_activity_education_prescription, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityEducationPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityEducationPrescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UserActivityEducationPrescriptionBinding>inflateInternal(inflater, R.layout.user_activity_education_prescription, null, false, component);
  }

  /**
   * Wraps a tree already inflated from user_activity_education_prescription, using the default
   * component.
   */
  public static UserActivityEducationPrescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityEducationPrescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserActivityEducationPrescriptionBinding)bind(component, view, R.layout.user_activity_education_prescription);
  }
}
