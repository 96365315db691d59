/*
 * Exposes the views of record_fragment_archive_setup_two as typed final fields set once by the
 * constructor: the step list, the next-step row and button, and the previous-step text. New trees
 * come from the inflate overloads and existing ones from the bind overloads. The overloads without
 * a component pass the library's default one, and all of them load the same layout resource.
 */
package com.dalriza.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.view.CustomMultipleButton;
import com.dalriza.record.R;

/**
 * Same shape as the setup-three binding, except that the list field refers to this layout's own
 * RecyclerView.
 */
public abstract class RecordFragmentArchiveSetupTwoBinding extends ViewDataBinding {
  @NonNull
  public final CustomMultipleButton recordBtnStepNext;

  @NonNull
  public final RecyclerView recordBuildArchiveRlvStepTwo;

  @NonNull
  public final LinearLayout recordLlStepNext;

  @NonNull
  public final TextView recordTvPervious;

  protected RecordFragmentArchiveSetupTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomMultipleButton recordBtnStepNext,
      RecyclerView recordBuildArchiveRlvStepTwo, LinearLayout recordLlStepNext,
      TextView recordTvPervious) {
    // Base class state is set first; the four references follow in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.recordBtnStepNext = recordBtnStepNext;
    this.recordBuildArchiveRlvStepTwo = recordBuildArchiveRlvStepTwo;
    this.recordLlStepNext = recordLlStepNext;
    this.recordTvPervious = recordTvPervious;
  }

  @NonNull
  public static RecordFragmentArchiveSetupTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordFragmentArchiveSetupTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates record_fragment_archive_setup_two and types the result as this binding.
    return ViewDataBinding.<RecordFragmentArchiveSetupTwoBinding>inflateInternal(inflater, R.layout.record_fragment_archive_setup_two, root, attachToRoot, component);
  }

  @NonNull
  public static RecordFragmentArchiveSetupTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout parameters until the caller adds it
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordFragmentArchiveSetupTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecordFragmentArchiveSetupTwoBinding>inflateInternal(inflater, R.layout.record_fragment_archive_setup_two, null, false, component);
  }

  public static RecordFragmentArchiveSetupTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordFragmentArchiveSetupTwoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for a view that was inflated from this layout.
    return (RecordFragmentArchiveSetupTwoBinding)bind(component, view, R.layout.record_fragment_archive_setup_two);
  }
}
