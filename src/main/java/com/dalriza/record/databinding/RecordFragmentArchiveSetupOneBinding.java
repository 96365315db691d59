/*
 * Gives typed access to the base-info list and the next-step button of the
 * record_fragment_archive_setup_one layout. Instances come from the inflate or bind factories,
 * which end in library code that builds the concrete subclass for this layout id. The two view
 * fields are set once by the constructor.
 */
package com.dalriza.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.view.CustomMultipleButton;
import com.dalriza.record.R;

public abstract class RecordFragmentArchiveSetupOneBinding extends ViewDataBinding {
  @NonNull
  public final CustomMultipleButton recordBtnStepNext;

  @NonNull
  public final RecyclerView recordBuildArchiveRlvBaseInfo;

  protected RecordFragmentArchiveSetupOneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomMultipleButton recordBtnStepNext,
      RecyclerView recordBuildArchiveRlvBaseInfo) {
    // The base class stores the root and the observed-field count before the two view references
    // are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.recordBtnStepNext = recordBtnStepNext;
    this.recordBuildArchiveRlvBaseInfo = recordBuildArchiveRlvBaseInfo;
  }

  @NonNull
  public static RecordFragmentArchiveSetupOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the new tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordFragmentArchiveSetupOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecordFragmentArchiveSetupOneBinding>inflateInternal(inflater, R.layout.record_fragment_archive_setup_one, root, attachToRoot, component);
  }

  @NonNull
  public static RecordFragmentArchiveSetupOneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add the returned root view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordFragmentArchiveSetupOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecordFragmentArchiveSetupOneBinding>inflateInternal(inflater, R.layout.record_fragment_archive_setup_one, null, false, component);
  }

  public static RecordFragmentArchiveSetupOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordFragmentArchiveSetupOneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for a view inflated from this same layout.
    return (RecordFragmentArchiveSetupOneBinding)bind(component, view, R.layout.record_fragment_archive_setup_one);
  }
}
