/*
 * Declares the view handle for the data manager entrance layout: public fields for a LinearLayout,
 * a TabLayout and a ViewPager, plus static factories that inflate the layout or bind to a view
 * already inflated from it. Every factory ends in ViewDataBinding.inflateInternal or bind with the
 * same layout resource. The forms without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so the concrete binding that comes back fills these
 * fields.
 */
package com.dalriza.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalriza.record.R;

public abstract class RecordActivityDataManagerEntranceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llBack;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tlTopTab;

  @NonNull
  public final androidx.viewpager.widget.ViewPager vpMonitor;

  /**
   * Subclasses pass in the views already found and cast. _localFieldCount is the number of
   * observable fields they track.
   */
  protected RecordActivityDataManagerEntranceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout llBack,
      com.google.android.material.tabs.TabLayout tlTopTab,
      androidx.viewpager.widget.ViewPager vpMonitor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBack = llBack;
    this.tlTopTab = tlTopTab;
    this.vpMonitor = vpMonitor;
  }

  @NonNull
  public static RecordActivityDataManagerEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordActivityDataManagerEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecordActivityDataManagerEntranceBinding>inflateInternal(inflater, R.layout.record_activity_data_manager_entrance, root, attachToRoot, component);
  }

  @NonNull
  public static RecordActivityDataManagerEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordActivityDataManagerEntranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached view that has no parent layout
    // params.
    return ViewDataBinding.<RecordActivityDataManagerEntranceBinding>inflateInternal(inflater, R.layout.record_activity_data_manager_entrance, null, false, component);
  }

  public static RecordActivityDataManagerEntranceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordActivityDataManagerEntranceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, because the cast assumes the binding returned is
    // of this type.
    return (RecordActivityDataManagerEntranceBinding)bind(component, view, R.layout.record_activity_data_manager_entrance);
  }
}
