/*
 * Gives typed access to the views of layout record_activity_build_archive: a DelEditView, a
 * SmartRefreshLayout and a RecyclerView. Each inflate and bind overload fixes that layout id and
 * lets ViewDataBinding produce the concrete subclass. That subclass looks the three views up once
 * and hands them to the protected constructor; unlike the other bindings here there is no toolbar
 * field.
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

public abstract class RecordActivityBuildArchiveBinding extends ViewDataBinding {
  /**
   * Non-null final reference, filled during construction and never reassigned.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recordRlvSearchPatient;

  @NonNull
  public final com.dalriza.base.view.DelEditView recordSearchDevSoul;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout recordSrlSwiper;

  /**
   * Called only from the concrete subclass, which supplies 0 observable fields and the views cast
   * from its bindings array.
   */
  protected RecordActivityBuildArchiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recordRlvSearchPatient,
      com.dalriza.base.view.DelEditView recordSearchDevSoul,
      com.scwang.smart.refresh.layout.SmartRefreshLayout recordSrlSwiper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordRlvSearchPatient = recordRlvSearchPatient;
    this.recordSearchDevSoul = recordSearchDevSoul;
    this.recordSrlSwiper = recordSrlSwiper;
  }

  /**
   * Delegates with the default component; attachToRoot false leaves the root detached but sized by
   * root's layout params.
   */
  @NonNull
  public static RecordActivityBuildArchiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordActivityBuildArchiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecordActivityBuildArchiveBinding>inflateInternal(inflater, R.layout.record_activity_build_archive, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static RecordActivityBuildArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordActivityBuildArchiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RecordActivityBuildArchiveBinding>inflateInternal(inflater, R.layout.record_activity_build_archive, null, false, component);
  }

  /**
   * Wraps an already inflated root of this layout instead of inflating again.
   */
  public static RecordActivityBuildArchiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordActivityBuildArchiveBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecordActivityBuildArchiveBinding)bind(component, view, R.layout.record_activity_build_archive);
  }
}
