/*
 * Declares the typed view holder for the relatives layout. It exposes the toolbar, a RecyclerView
 * and a SmartRefreshLayout as public fields. The protected constructor receives those three views
 * from the concrete subclass. Every inflate and bind overload targets
 * R.layout.user_activity_relatives. The versions without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind.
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

public abstract class UserActivityRelativesBinding extends ViewDataBinding {
  @NonNull
  public final com.dalriza.base.view.TopToolBarLayout toolbar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView userRelativeRlvSwipe;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout userRelativeSrlSwipe;

  /**
   * The parameter order must match the subclass's casts of bindings[1] to bindings[3]: toolbar,
   * then list, then refresh layout.
   */
  protected UserActivityRelativesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dalriza.base.view.TopToolBarLayout toolbar,
      androidx.recyclerview.widget.RecyclerView userRelativeRlvSwipe,
      com.scwang.smart.refresh.layout.SmartRefreshLayout userRelativeSrlSwipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.userRelativeRlvSwipe = userRelativeRlvSwipe;
    this.userRelativeSrlSwipe = userRelativeSrlSwipe;
  }

  @NonNull
  public static UserActivityRelativesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters. When attachToRoot is true, root also becomes the parent of
    // the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityRelativesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserActivityRelativesBinding>inflateInternal(inflater, R.layout.user_activity_relatives, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityRelativesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityRelativesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and no attach, so the returned root is not placed in any view group yet.
    return ViewDataBinding.<UserActivityRelativesBinding>inflateInternal(inflater, R.layout.user_activity_relatives, null, false, component);
  }

  public static UserActivityRelativesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityRelativesBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from user_activity_relatives. The layout id selects the
    // binding, and the result is cast to this type.
    return (UserActivityRelativesBinding)bind(component, view, R.layout.user_activity_relatives);
  }
}
