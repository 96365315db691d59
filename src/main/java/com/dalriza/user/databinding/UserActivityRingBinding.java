/*
 * Declares the typed view holder for the ring layout. It exposes a toolbar, a RecyclerView and a
 * SmartRefreshLayout. A concrete subclass fills these fields once through the protected
 * constructor. The static factories either inflate R.layout.user_activity_ring or bind an existing
 * view of it. The overloads without a component argument reuse the deprecated ones with
 * DataBindingUtil's default component.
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

public abstract class UserActivityRingBinding extends ViewDataBinding {
  @NonNull
  public final com.dalriza.base.view.TopToolBarLayout toolbar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView userRlvSwipe;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout userSrlSwipe;

  /**
   * The arguments arrive in slot order from the subclass: toolbar, then userRlvSwipe, then
   * userSrlSwipe. Reordering them here breaks the casts there.
   */
  protected UserActivityRingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dalriza.base.view.TopToolBarLayout toolbar,
      androidx.recyclerview.widget.RecyclerView userRlvSwipe,
      com.scwang.smart.refresh.layout.SmartRefreshLayout userSrlSwipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.userRlvSwipe = userRlvSwipe;
    this.userSrlSwipe = userSrlSwipe;
  }

  @NonNull
  public static UserActivityRingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. The caller's root and attach choice pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityRingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through inflateInternal, which builds the matching binding for the inflated
    // root.
    return ViewDataBinding.<UserActivityRingBinding>inflateInternal(inflater, R.layout.user_activity_ring, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityRingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityRingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching. The caller adds the returned root to a
    // container.
    return ViewDataBinding.<UserActivityRingBinding>inflateInternal(inflater, R.layout.user_activity_ring, null, false, component);
  }

  public static UserActivityRingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityRingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from user_activity_ring and casts the result to this type.
    return (UserActivityRingBinding)bind(component, view, R.layout.user_activity_ring);
  }
}
