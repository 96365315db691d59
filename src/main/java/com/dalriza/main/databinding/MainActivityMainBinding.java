/*
 * Gives typed access to the main screen layout, exposing its bottom navigation bar and
 * non-scrolling view pager as final fields. The inflate overloads create the view tree from
 * R.layout.main_activity_main, and the bind overloads wrap a view that is already inflated.
 * Overloads without a component fetch DataBindingUtil's default component and forward to the
 * deprecated ones, which call into ViewDataBinding. A concrete subclass supplies the two views
 * through the protected constructor.
 */
package com.dalriza.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalriza.main.R;

public abstract class MainActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final com.dalriza.base.view.BottomNavigationBar mainActivityBn;

  @NonNull
  public final com.dalriza.base.NoScrollViewPager vpMain;

  protected MainActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dalriza.base.view.BottomNavigationBar mainActivityBn,
      com.dalriza.base.NoScrollViewPager vpMain) {
    // _localFieldCount sets how many observed fields the superclass tracks; the main layout's
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.mainActivityBn = mainActivityBn;
    this.vpMain = vpMain;
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainActivityMainBinding>inflateInternal(inflater, R.layout.main_activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and no attach here, so the new view tree has no parent layout params
    // until it is added somewhere.
    return ViewDataBinding.<MainActivityMainBinding>inflateInternal(inflater, R.layout.main_activity_main, null, false, component);
  }

  public static MainActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which binding to build for the view, and the cast assumes
    // that view came from main_activity_main.
    return (MainActivityMainBinding)bind(component, view, R.layout.main_activity_main);
  }
}
