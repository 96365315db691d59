/*
 * Gives typed access to the views of layout record_activity_data_manager: a list, a refresh layout
 * and a toolbar. All inflate overloads end in ViewDataBinding.inflateInternal, and both bind
 * overloads end in ViewDataBinding.bind, with that layout id. The concrete subclass they return
 * has already looked up the views and stored them through the protected constructor.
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

public abstract class RecordActivityDataManagerBinding extends ViewDataBinding {
  /**
   * Non-null final field, assigned once in the constructor.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recordRlvSwiper;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout recordSrlSwiper;

  @NonNull
  public final com.dalriza.base.view.TopToolBarLayout toolbar;

  /**
   * Only subclasses can call this; the three views must already be found, since the fields are
   * final and set only here.
   */
  protected RecordActivityDataManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recordRlvSwiper,
      com.scwang.smart.refresh.layout.SmartRefreshLayout recordSrlSwiper,
      com.dalriza.base.view.TopToolBarLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordRlvSwiper = recordRlvSwiper;
    this.recordSrlSwiper = recordSrlSwiper;
    this.toolbar = toolbar;
  }

  @NonNull
  public static RecordActivityDataManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant with an explicit component; the other parented overload calls it with the default one.
   */
  @NonNull
  @Deprecated
  public static RecordActivityDataManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecordActivityDataManagerBinding>inflateInternal(inflater, R.layout.record_activity_data_manager, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching: the caller places getRoot() in the view tree.
   */
  @NonNull
  public static RecordActivityDataManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordActivityDataManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RecordActivityDataManagerBinding>inflateInternal(inflater, R.layout.record_activity_data_manager, null, false, component);
  }

  public static RecordActivityDataManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view, passing this layout's id to the lookup.
   */
  @Deprecated
  public static RecordActivityDataManagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecordActivityDataManagerBinding)bind(component, view, R.layout.record_activity_data_manager);
  }
}
