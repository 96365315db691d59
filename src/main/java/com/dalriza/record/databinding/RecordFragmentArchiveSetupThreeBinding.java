/*
 * Exposes the four views of record_fragment_archive_setup_three as typed final fields: the step
 * list, the next-step row and button, and the previous-step text. Callers get a binding from the
 * inflate factories for a new tree or from the bind factories for an existing one. Each overload
 * without a component uses the library's default one.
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
 * Abstract because library code picks the concrete class for this layout from the layout id.
 */
public abstract class RecordFragmentArchiveSetupThreeBinding extends ViewDataBinding {
  @NonNull
  public final CustomMultipleButton recordBtnStepNext;

  @NonNull
  public final RecyclerView recordBuildArchiveRlvStepThree;

  @NonNull
  public final LinearLayout recordLlStepNext;

  @NonNull
  public final TextView recordTvPervious;

  protected RecordFragmentArchiveSetupThreeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomMultipleButton recordBtnStepNext,
      RecyclerView recordBuildArchiveRlvStepThree, LinearLayout recordLlStepNext,
      TextView recordTvPervious) {
    // Stores the root and the observed-field count in the base class first, then the four view
    // references.
    super(_bindingComponent, _root, _localFieldCount);
    this.recordBtnStepNext = recordBtnStepNext;
    this.recordBuildArchiveRlvStepThree = recordBuildArchiveRlvStepThree;
    this.recordLlStepNext = recordLlStepNext;
    this.recordTvPervious = recordTvPervious;
  }

  @NonNull
  public static RecordFragmentArchiveSetupThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and attachToRoot only has an effect when root is not null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordFragmentArchiveSetupThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecordFragmentArchiveSetupThreeBinding>inflateInternal(inflater, R.layout.record_fragment_archive_setup_three, root, attachToRoot, component);
  }

  @NonNull
  public static RecordFragmentArchiveSetupThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordFragmentArchiveSetupThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument inflate with a null parent and no attaching.
    return ViewDataBinding.<RecordFragmentArchiveSetupThreeBinding>inflateInternal(inflater, R.layout.record_fragment_archive_setup_three, null, false, component);
  }

  public static RecordFragmentArchiveSetupThreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordFragmentArchiveSetupThreeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view of this layout; the cast holds only when the view came from
    // record_fragment_archive_setup_three.
    return (RecordFragmentArchiveSetupThreeBinding)bind(component, view, R.layout.record_fragment_archive_setup_three);
  }
}
