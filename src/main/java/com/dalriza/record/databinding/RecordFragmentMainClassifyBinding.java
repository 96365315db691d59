/*
 * Gives typed access to the classify fragment's refresh container and its list, and provides the
 * inflate and bind factories for R.layout.record_fragment_main_classify. Inflation goes through
 * inflateInternal, while bind wraps a view tree already inflated from that layout. In both cases
 * the library creates the concrete binding. Overloads without a component use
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

public abstract class RecordFragmentMainClassifyBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recordFragmentMainClassifyRlLibrary;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout recordFragmentMainClassifySrlSwripe;

  /**
   * Parameters arrive as list, then refresh layout; the subclass decides which array slot feeds
   * each one.
   */
  protected RecordFragmentMainClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recordFragmentMainClassifyRlLibrary,
      com.scwang.smart.refresh.layout.SmartRefreshLayout recordFragmentMainClassifySrlSwripe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordFragmentMainClassifyRlLibrary = recordFragmentMainClassifyRlLibrary;
    this.recordFragmentMainClassifySrlSwripe = recordFragmentMainClassifySrlSwripe;
  }

  @NonNull
  public static RecordFragmentMainClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordFragmentMainClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and returns the binding it creates for that layout, not a
    // bare view.
    return ViewDataBinding.<RecordFragmentMainClassifyBinding>inflateInternal(inflater, R.layout.record_fragment_main_classify, root, attachToRoot, component);
  }

  @NonNull
  public static RecordFragmentMainClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordFragmentMainClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller places the returned root view.
    return ViewDataBinding.<RecordFragmentMainClassifyBinding>inflateInternal(inflater, R.layout.record_fragment_main_classify, null, false, component);
  }

  public static RecordFragmentMainClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordFragmentMainClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the binding from this layout id, and the cast assumes the result extends
    // this class.
    return (RecordFragmentMainClassifyBinding)bind(component, view, R.layout.record_fragment_main_classify);
  }
}
