/*
 * Holds final references to the two views of the follow_fragment_classify layout, a
 * SmartRefreshLayout and a RecyclerView. Its static factories either inflate that layout or attach
 * to a view already inflated from it. Each overload without a component argument fills in
 * DataBindingUtil's default component and delegates to its counterpart, which passes the layout id
 * to ViewDataBinding. The layout declares no variables, so callers use the binding only to reach
 * these views.
 */
package com.galnelor.follow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.galnelor.follow.R;

public abstract class FollowFragmentClassifyBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView followRlvAllPlanChild;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout followSrfAllPlanChild;

  /**
   * The subclass locates the views and passes them in; the fields are final, so they stay fixed
   * for the binding's life.
   */
  protected FollowFragmentClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView followRlvAllPlanChild,
      com.scwang.smart.refresh.layout.SmartRefreshLayout followSrfAllPlanChild) {
    super(_bindingComponent, _root, _localFieldCount);
    this.followRlvAllPlanChild = followRlvAllPlanChild;
    this.followSrfAllPlanChild = followSrfAllPlanChild;
  }

  @NonNull
  public static FollowFragmentClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowFragmentClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: with attachToRoot false, the parent only
    // supplies layout parameters and the new view is returned unattached.
    return ViewDataBinding.<FollowFragmentClassifyBinding>inflateInternal(inflater, R.layout.follow_fragment_classify, root, attachToRoot, component);
  }

  @NonNull
  public static FollowFragmentClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FollowFragmentClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the returned root has no parent layout parameters, and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<FollowFragmentClassifyBinding>inflateInternal(inflater, R.layout.follow_fragment_classify, null, false, component);
  }

  public static FollowFragmentClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FollowFragmentClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a follow_fragment_classify layout.
    return (FollowFragmentClassifyBinding)bind(component, view, R.layout.follow_fragment_classify);
  }
}
