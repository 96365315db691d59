/*
 * Declares the typed view holder for the head view layout. It exposes eight views: a plain View
 * called toolbar, three ImageViews, a RecyclerView and three TextViews. A concrete subclass fills
 * them once through the protected constructor in slot order. The static factories either inflate
 * R.layout.user_layout_head_view or bind an existing view of it. The overloads without a component
 * argument use DataBindingUtil's default component and forward to the deprecated overloads.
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

public abstract class UserLayoutHeadViewBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, not a toolbar class, so toolbar-specific methods need a cast.
   */
  @NonNull
  public final android.view.View toolbar;

  @NonNull
  public final android.widget.ImageView userIvAvatar;

  @NonNull
  public final android.widget.ImageView userIvDoctorHonor;

  @NonNull
  public final android.widget.ImageView userIvMsg;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView userRlvMeFunction;

  @NonNull
  public final android.widget.TextView userTvHospitalLocation;

  @NonNull
  public final android.widget.TextView userTvMasterName;

  @NonNull
  public final android.widget.TextView userTvMasterPhone;

  /**
   * Parameters follow slots 1 to 8 in the subclass. Several share a type, three ImageViews and
   * three TextViews, so a reorder compiles but wires the wrong view to each field.
   */
  protected UserLayoutHeadViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View toolbar,
      android.widget.ImageView userIvAvatar,
      android.widget.ImageView userIvDoctorHonor,
      android.widget.ImageView userIvMsg,
      androidx.recyclerview.widget.RecyclerView userRlvMeFunction,
      android.widget.TextView userTvHospitalLocation,
      android.widget.TextView userTvMasterName,
      android.widget.TextView userTvMasterPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.userIvAvatar = userIvAvatar;
    this.userIvDoctorHonor = userIvDoctorHonor;
    this.userIvMsg = userIvMsg;
    this.userRlvMeFunction = userRlvMeFunction;
    this.userTvHospitalLocation = userTvHospitalLocation;
    this.userTvMasterName = userTvMasterName;
    this.userTvMasterPhone = userTvMasterPhone;
  }

  @NonNull
  public static UserLayoutHeadViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. root and attachToRoot pass unchanged to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserLayoutHeadViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters. When it is true, the
    // inflated view is also added to root.
    return ViewDataBinding.<UserLayoutHeadViewBinding>inflateInternal(inflater, R.layout.user_layout_head_view, root, attachToRoot, component);
  }

  @NonNull
  public static UserLayoutHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserLayoutHeadViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach. The caller must place the returned root itself.
    return ViewDataBinding.<UserLayoutHeadViewBinding>inflateInternal(inflater, R.layout.user_layout_head_view, null, false, component);
  }

  public static UserLayoutHeadViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserLayoutHeadViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from user_layout_head_view. The result of bind is cast to this type.
    return (UserLayoutHeadViewBinding)bind(component, view, R.layout.user_layout_head_view);
  }
}
