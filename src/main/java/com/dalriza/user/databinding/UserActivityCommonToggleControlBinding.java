/*
 * Abstract binding for user_activity_common_toggle_control exposing thirteen views as public final
 * fields: a TopToolBarLayout, six SwitchButtons and six TextViews. The protected constructor only
 * stores what the concrete subclass passes in. Every inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, taking
 * DataBindingUtil's default component when none is given. Callers read the switches and labels
 * directly from these fields; the binding itself pushes no data into them.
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

public abstract class UserActivityCommonToggleControlBinding extends ViewDataBinding {
  @NonNull
  public final com.dalriza.base.view.TopToolBarLayout followupTopToolbar;

  @NonNull
  public final com.dalriza.base.view.SwitchButton userSbDeveloperLogToggle;

  @NonNull
  public final com.dalriza.base.view.SwitchButton userSbFirmwareUpdate;

  @NonNull
  public final com.dalriza.base.view.SwitchButton userSbFloatBallToggle;

  @NonNull
  public final com.dalriza.base.view.SwitchButton userSbPhysicalExamToggle;

  @NonNull
  public final com.dalriza.base.view.SwitchButton userSbRightToggle;

  @NonNull
  public final com.dalriza.base.view.SwitchButton userSbVibrateToggle;

  @NonNull
  public final android.widget.TextView userTvDeveloperLog;

  @NonNull
  public final android.widget.TextView userTvFirmwareUpdate;

  @NonNull
  public final android.widget.TextView userTvFloatBall;

  @NonNull
  public final android.widget.TextView userTvPhysicalExam;

  @NonNull
  public final android.widget.TextView userTvRing;

  @NonNull
  public final android.widget.TextView userTvVibrate;

  /**
   * Parameter order fixes which array slot fills which field, so the subclass must pass the
   * thirteen views in exactly this sequence.
   */
  protected UserActivityCommonToggleControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dalriza.base.view.TopToolBarLayout followupTopToolbar,
      com.dalriza.base.view.SwitchButton userSbDeveloperLogToggle,
      com.dalriza.base.view.SwitchButton userSbFirmwareUpdate,
      com.dalriza.base.view.SwitchButton userSbFloatBallToggle,
      com.dalriza.base.view.SwitchButton userSbPhysicalExamToggle,
      com.dalriza.base.view.SwitchButton userSbRightToggle,
      com.dalriza.base.view.SwitchButton userSbVibrateToggle,
      android.widget.TextView userTvDeveloperLog,
      android.widget.TextView userTvFirmwareUpdate,
      android.widget.TextView userTvFloatBall,
      android.widget.TextView userTvPhysicalExam,
      android.widget.TextView userTvRing,
      android.widget.TextView userTvVibrate) {
    // _localFieldCount reaches ViewDataBinding unchanged before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.followupTopToolbar = followupTopToolbar;
    this.userSbDeveloperLogToggle = userSbDeveloperLogToggle;
    this.userSbFirmwareUpdate = userSbFirmwareUpdate;
    this.userSbFloatBallToggle = userSbFloatBallToggle;
    this.userSbPhysicalExamToggle = userSbPhysicalExamToggle;
    this.userSbRightToggle = userSbRightToggle;
    this.userSbVibrateToggle = userSbVibrateToggle;
    this.userTvDeveloperLog = userTvDeveloperLog;
    this.userTvFirmwareUpdate = userTvFirmwareUpdate;
    this.userTvFloatBall = userTvFloatBall;
    this.userTvPhysicalExam = userTvPhysicalExam;
    this.userTvRing = userTvRing;
    this.userTvVibrate = userTvVibrate;
  }

  @NonNull
  public static UserActivityCommonToggleControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component first, then the four-argument overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityCommonToggleControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root only lends layout parameters; when true, the
    // inflated view is added to it.
    return ViewDataBinding.<UserActivityCommonToggleControlBinding>inflateInternal(inflater, R.layout.user_activity_common_toggle_control, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityCommonToggleControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityCommonToggleControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false, so the returned root is detached and gets no container
    // layout parameters.
    return ViewDataBinding.<UserActivityCommonToggleControlBinding>inflateInternal(inflater, R.layout.user_activity_common_toggle_control, null, false, component);
  }

  public static UserActivityCommonToggleControlBinding bind(@NonNull View view) {
    // For a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityCommonToggleControlBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on view and narrows it to this type.
    return (UserActivityCommonToggleControlBinding)bind(component, view, R.layout.user_activity_common_toggle_control);
  }
}
