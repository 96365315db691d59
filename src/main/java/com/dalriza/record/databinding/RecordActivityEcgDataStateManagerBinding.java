/*
 * Declares the view handle for the ECG data state manager layout: ten public fields plus static
 * factories that inflate the layout or bind to a view already inflated from it. The fields cover a
 * toolbar, a container LinearLayout, six TextViews, a RecyclerView and a SmartRefreshLayout. All
 * factories route to inflateInternal or bind with the same layout resource, and those without a
 * component argument use DataBindingUtil.getDefaultComponent(). The matching executeBindings
 * writes nothing, so any text or adapter must be set by the code that holds the binding.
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

public abstract class RecordActivityEcgDataStateManagerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout recordLlInspectContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recordRlvSwiper;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout recordSrlSwiper;

  /**
   * The six TextViews keep whatever the layout gives them until the holder of the binding changes
   * them.
   */
  @NonNull
  public final android.widget.TextView recordTvDeviceInspectionState;

  @NonNull
  public final android.widget.TextView recordTvInspectDay;

  @NonNull
  public final android.widget.TextView recordTvInspectMonth;

  @NonNull
  public final android.widget.TextView recordTvInspectPeopleTotal;

  @NonNull
  public final android.widget.TextView recordTvInspectTotal;

  @NonNull
  public final android.widget.TextView recordTvInspectYear;

  @NonNull
  public final com.dalriza.base.view.TopToolBarLayout toolbar;

  /**
   * Parameters come in alphabetical field order, not layout order; the subclass maps each one to
   * its slot.
   */
  protected RecordActivityEcgDataStateManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout recordLlInspectContainer,
      androidx.recyclerview.widget.RecyclerView recordRlvSwiper,
      com.scwang.smart.refresh.layout.SmartRefreshLayout recordSrlSwiper,
      android.widget.TextView recordTvDeviceInspectionState,
      android.widget.TextView recordTvInspectDay,
      android.widget.TextView recordTvInspectMonth,
      android.widget.TextView recordTvInspectPeopleTotal,
      android.widget.TextView recordTvInspectTotal,
      android.widget.TextView recordTvInspectYear,
      com.dalriza.base.view.TopToolBarLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordLlInspectContainer = recordLlInspectContainer;
    this.recordRlvSwiper = recordRlvSwiper;
    this.recordSrlSwiper = recordSrlSwiper;
    this.recordTvDeviceInspectionState = recordTvDeviceInspectionState;
    this.recordTvInspectDay = recordTvInspectDay;
    this.recordTvInspectMonth = recordTvInspectMonth;
    this.recordTvInspectPeopleTotal = recordTvInspectPeopleTotal;
    this.recordTvInspectTotal = recordTvInspectTotal;
    this.recordTvInspectYear = recordTvInspectYear;
    this.toolbar = toolbar;
  }

  @NonNull
  public static RecordActivityEcgDataStateManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordActivityEcgDataStateManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecordActivityEcgDataStateManagerBinding>inflateInternal(inflater, R.layout.record_activity_ecg_data_state_manager, root, attachToRoot, component);
  }

  @NonNull
  public static RecordActivityEcgDataStateManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordActivityEcgDataStateManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root view has no parent layout params until it is added
    // somewhere.
    return ViewDataBinding.<RecordActivityEcgDataStateManagerBinding>inflateInternal(inflater, R.layout.record_activity_ecg_data_state_manager, null, false, component);
  }

  public static RecordActivityEcgDataStateManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordActivityEcgDataStateManagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecordActivityEcgDataStateManagerBinding)bind(component, view, R.layout.record_activity_ecg_data_state_manager);
  }
}
