/*
 * Gives typed access to the eight id-bearing views of user_activity_education_prescription_create.
 * These are a toolbar, a save text view, a doctor avatar image, a doctor-info LinearLayout, a
 * RecyclerView, a SmartRefreshLayout, and text views for the create time and the doctor name. The
 * static inflate overloads build the tree from this layout id through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing tree. Overloads without
 * a component use DataBindingUtil's default component. The fields are final and are set once by
 * the protected constructor, which the concrete binding calls with views taken from the mapped
 * tree.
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

public abstract class UserActivityEducationPrescriptionCreateBinding extends ViewDataBinding {
  @NonNull
  public final com.dalriza.base.view.TopToolBarLayout toolbar;

  @NonNull
  public final android.widget.TextView userBtnSave;

  @NonNull
  public final android.widget.ImageView userIvDoctorAvatar;

  @NonNull
  public final android.widget.LinearLayout userLlDoctorInfo;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView userRlvSwipe;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout userSrlSwipe;

  @NonNull
  public final android.widget.TextView userTvCreateTime;

  @NonNull
  public final android.widget.TextView userTvDoctorName;

  /**
   * The eight view parameters follow slots 1 to 8 of the concrete binding's mapped array. Three of
   * them are TextViews, so reordering userBtnSave, userTvCreateTime or userTvDoctorName would
   * still compile but would point those fields at the wrong views.
   */
  protected UserActivityEducationPrescriptionCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dalriza.base.view.TopToolBarLayout toolbar,
      android.widget.TextView userBtnSave,
      android.widget.ImageView userIvDoctorAvatar,
      android.widget.LinearLayout userLlDoctorInfo,
      androidx.recyclerview.widget.RecyclerView userRlvSwipe,
      com.scwang.smart.refresh.layout.SmartRefreshLayout userSrlSwipe,
      android.widget.TextView userTvCreateTime,
      android.widget.TextView userTvDoctorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.userBtnSave = userBtnSave;
    this.userIvDoctorAvatar = userIvDoctorAvatar;
    this.userLlDoctorInfo = userLlDoctorInfo;
    this.userRlvSwipe = userRlvSwipe;
    this.userSrlSwipe = userSrlSwipe;
    this.userTvCreateTime = userTvCreateTime;
    this.userTvDoctorName = userTvDoctorName;
  }

  @NonNull
  public static UserActivityEducationPrescriptionCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityEducationPrescriptionCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityEducationPrescriptionCreateBinding>inflateInternal(inflater, R.layout.user_activity_education_prescription_create, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityEducationPrescriptionCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityEducationPrescriptionCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UserActivityEducationPrescriptionCreateBinding>inflateInternal(inflater, R.layout.user_activity_education_prescription_create, null, false, component);
  }

  /**
   * view must come from user_activity_education_prescription_create, whose layout id is passed on
   * to the lookup.
   */
  public static UserActivityEducationPrescriptionCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityEducationPrescriptionCreateBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserActivityEducationPrescriptionCreateBinding)bind(component, view, R.layout.user_activity_education_prescription_create);
  }
}
