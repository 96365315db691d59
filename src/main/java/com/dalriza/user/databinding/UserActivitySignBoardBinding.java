/*
 * Declares the typed view holder for the sign board layout. It exposes six views: a
 * DrawingBoardView, three TextViews, an ImageView and a plain View. The protected constructor
 * receives them in a fixed order from the concrete subclass. The static inflate and bind factories
 * all target R.layout.user_activity_sign_board. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones.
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

public abstract class UserActivitySignBoardBinding extends ViewDataBinding {
  @NonNull
  public final com.dalriza.base.view.DrawingBoardView dbvSign;

  @NonNull
  public final android.widget.TextView userIvBack;

  @NonNull
  public final android.widget.TextView userIvClear;

  @NonNull
  public final android.widget.ImageView userIvOldSign;

  @NonNull
  public final android.widget.TextView userIvSave;

  /**
   * Typed as a plain View, so only base View methods are reachable without a cast.
   */
  @NonNull
  public final android.view.View userIvSignArea;

  /**
   * The parameter order follows slots 1 to 6 in the subclass: dbvSign, userIvBack, userIvClear,
   * userIvOldSign, userIvSave, then userIvSignArea. Swapping two of the same type would compile
   * but bind the wrong view.
   */
  protected UserActivitySignBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dalriza.base.view.DrawingBoardView dbvSign,
      android.widget.TextView userIvBack,
      android.widget.TextView userIvClear,
      android.widget.ImageView userIvOldSign,
      android.widget.TextView userIvSave,
      android.view.View userIvSignArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dbvSign = dbvSign;
    this.userIvBack = userIvBack;
    this.userIvClear = userIvClear;
    this.userIvOldSign = userIvOldSign;
    this.userIvSave = userIvSave;
    this.userIvSignArea = userIvSignArea;
  }

  @NonNull
  public static UserActivitySignBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component. root and attachToRoot pass unchanged to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivitySignBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<UserActivitySignBoardBinding>inflateInternal(inflater, R.layout.user_activity_sign_board, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivitySignBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivitySignBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the returned root still has to be added to a container.
    return ViewDataBinding.<UserActivitySignBoardBinding>inflateInternal(inflater, R.layout.user_activity_sign_board, null, false, component);
  }

  public static UserActivitySignBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivitySignBoardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from user_activity_sign_board. The result is cast to this
    // type.
    return (UserActivitySignBoardBinding)bind(component, view, R.layout.user_activity_sign_board);
  }
}
