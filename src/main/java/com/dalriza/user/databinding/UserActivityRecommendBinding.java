/*
 * Declares the typed view holder for the recommend layout and exposes its toolbar as a public
 * field. Static inflate and bind factories all resolve to R.layout.user_activity_recommend. The
 * overloads without a component argument forward DataBindingUtil's default component to the
 * deprecated overloads, which call ViewDataBinding.inflateInternal or bind. A concrete subclass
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

public abstract class UserActivityRecommendBinding extends ViewDataBinding {
  @NonNull
  public final com.dalriza.base.view.TopToolBarLayout followupTopToolbar;

  protected UserActivityRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dalriza.base.view.TopToolBarLayout followupTopToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followupTopToolbar = followupTopToolbar;
  }

  @NonNull
  public static UserActivityRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component. root and attachToRoot go through unchanged to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller's root is used for layout parameters. When attachToRoot is true, the inflated
    // view is also added to that root.
    return ViewDataBinding.<UserActivityRecommendBinding>inflateInternal(inflater, R.layout.user_activity_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserActivityRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach. The caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<UserActivityRecommendBinding>inflateInternal(inflater, R.layout.user_activity_recommend, null, false, component);
  }

  public static UserActivityRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserActivityRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding to produce for an already inflated view. The result
    // is then cast to this type.
    return (UserActivityRecommendBinding)bind(component, view, R.layout.user_activity_recommend);
  }
}
