/*
 * Declares the view handle for the past history layout, plus static factories that inflate the
 * layout or bind an already inflated view. The public final fields hold a CustomMultipleButton, a
 * RecyclerView, a SmartRefreshLayout and a TopToolBarLayout. The factories differ only in parent,
 * attach flag and component. Those without a component fall back to
 * DataBindingUtil.getDefaultComponent().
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

public abstract class RecordActivityPastHistoryBinding extends ViewDataBinding {
  /**
   * The binding sets nothing on the button; any click handling is attached by whoever holds the
   * binding.
   */
  @NonNull
  public final com.dalriza.base.view.CustomMultipleButton recordBtnAdd;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recordRlvSwipe;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout recordSrlSwiper;

  @NonNull
  public final com.dalriza.base.view.TopToolBarLayout toolbar;

  /**
   * The four views arrive in alphabetical field order, and the subclass reads them from slots 4,
   * 3, 2 and 1.
   */
  protected RecordActivityPastHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dalriza.base.view.CustomMultipleButton recordBtnAdd,
      androidx.recyclerview.widget.RecyclerView recordRlvSwipe,
      com.scwang.smart.refresh.layout.SmartRefreshLayout recordSrlSwiper,
      com.dalriza.base.view.TopToolBarLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordBtnAdd = recordBtnAdd;
    this.recordRlvSwipe = recordRlvSwipe;
    this.recordSrlSwiper = recordSrlSwiper;
    this.toolbar = toolbar;
  }

  @NonNull
  public static RecordActivityPastHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordActivityPastHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecordActivityPastHistoryBinding>inflateInternal(inflater, R.layout.record_activity_past_history, root, attachToRoot, component);
  }

  @NonNull
  public static RecordActivityPastHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordActivityPastHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RecordActivityPastHistoryBinding>inflateInternal(inflater, R.layout.record_activity_past_history, null, false, component);
  }

  public static RecordActivityPastHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordActivityPastHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecordActivityPastHistoryBinding)bind(component, view, R.layout.record_activity_past_history);
  }
}
