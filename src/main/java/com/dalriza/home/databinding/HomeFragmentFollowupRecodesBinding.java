/*
 * Gives typed access to the home_fragment_followup_recodes layout, whose one public view is the
 * Button btnLogin. Each inflate overload ends in ViewDataBinding.inflateInternal and each bind
 * overload in ViewDataBinding.bind, all with R.layout.home_fragment_followup_recodes, so the
 * layout id is named only in the three Deprecated overloads.
 */
package com.dalriza.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalriza.home.R;

public abstract class HomeFragmentFollowupRecodesBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnLogin;

  /**
   * The Button comes from index 1 of the subclass's mapped view array and is fixed for the
   * binding's life.
   */
  protected HomeFragmentFollowupRecodesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
  }

  @NonNull
  public static HomeFragmentFollowupRecodesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component; attachToRoot true adds the new
    // view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentFollowupRecodesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentFollowupRecodesBinding>inflateInternal(inflater, R.layout.home_fragment_followup_recodes, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentFollowupRecodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentFollowupRecodesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller places the returned root itself.
    return ViewDataBinding.<HomeFragmentFollowupRecodesBinding>inflateInternal(inflater, R.layout.home_fragment_followup_recodes, null, false, component);
  }

  public static HomeFragmentFollowupRecodesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentFollowupRecodesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for view belongs to home_fragment_followup_recodes.
    return (HomeFragmentFollowupRecodesBinding)bind(component, view, R.layout.home_fragment_followup_recodes);
  }
}
