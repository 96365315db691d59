/*
 * Declares the view handle for the personal file layout, plus static factories that inflate the
 * layout or bind an already inflated view. It has six public final fields: two TextViews, an
 * ImageView, a RecyclerView, a SmartRefreshLayout and a TopBarCollectionLayout toolbar. Unlike the
 * other screens here, the toolbar is a TopBarCollectionLayout, so code written against
 * TopToolBarLayout fields does not apply. Every factory passes the same layout resource to
 * ViewDataBinding, and the forms without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class RecordActivityPersonalFileBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView recordBtnToDeviceInspect;

  @NonNull
  public final android.widget.ImageView recordPersonalIvRobot;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recordPersonalRlvSwiper;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout recordPersonalSrlSwiper;

  @NonNull
  public final android.widget.TextView recordTvManually;

  @NonNull
  public final com.dalriza.base.view.TopBarCollectionLayout toolbar;

  /**
   * The six views arrive in alphabetical field order, so a subclass must match that order rather
   * than the layout's.
   */
  protected RecordActivityPersonalFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView recordBtnToDeviceInspect,
      android.widget.ImageView recordPersonalIvRobot,
      androidx.recyclerview.widget.RecyclerView recordPersonalRlvSwiper,
      com.scwang.smart.refresh.layout.SmartRefreshLayout recordPersonalSrlSwiper,
      android.widget.TextView recordTvManually,
      com.dalriza.base.view.TopBarCollectionLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordBtnToDeviceInspect = recordBtnToDeviceInspect;
    this.recordPersonalIvRobot = recordPersonalIvRobot;
    this.recordPersonalRlvSwiper = recordPersonalRlvSwiper;
    this.recordPersonalSrlSwiper = recordPersonalSrlSwiper;
    this.recordTvManually = recordTvManually;
    this.toolbar = toolbar;
  }

  @NonNull
  public static RecordActivityPersonalFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordActivityPersonalFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecordActivityPersonalFileBinding>inflateInternal(inflater, R.layout.record_activity_personal_file, root, attachToRoot, component);
  }

  @NonNull
  public static RecordActivityPersonalFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordActivityPersonalFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<RecordActivityPersonalFileBinding>inflateInternal(inflater, R.layout.record_activity_personal_file, null, false, component);
  }

  public static RecordActivityPersonalFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordActivityPersonalFileBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecordActivityPersonalFileBinding)bind(component, view, R.layout.record_activity_personal_file);
  }
}
