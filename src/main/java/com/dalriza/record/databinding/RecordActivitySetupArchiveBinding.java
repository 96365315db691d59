/*
 * Holds the two views of the archive-setup screen, a NoScrollViewPager container and a top
 * toolbar, and offers static ways to get a binding for R.layout.record_activity_setup_archive. The
 * inflate overloads create the view tree through inflateInternal. The bind overloads wrap a view
 * that was already inflated from that layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated versions that take one.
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

public abstract class RecordActivitySetupArchiveBinding extends ViewDataBinding {
  @NonNull
  public final com.dalriza.base.NoScrollViewPager recordVpContainer;

  @NonNull
  public final com.dalriza.base.view.TopToolBarLayout toolbar;

  /**
   * Subclasses pass the views found in the layout, and this class only stores them in final
   * fields.
   */
  protected RecordActivitySetupArchiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dalriza.base.NoScrollViewPager recordVpContainer,
      com.dalriza.base.view.TopToolBarLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordVpContainer = recordVpContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static RecordActivitySetupArchiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordActivitySetupArchiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecordActivitySetupArchiveBinding>inflateInternal(inflater, R.layout.record_activity_setup_archive, root, attachToRoot, component);
  }

  @NonNull
  public static RecordActivitySetupArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned binding's root view is not attached anywhere
    // until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordActivitySetupArchiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RecordActivitySetupArchiveBinding>inflateInternal(inflater, R.layout.record_activity_setup_archive, null, false, component);
  }

  public static RecordActivitySetupArchiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordActivitySetupArchiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding the library creates for this layout id, cast to this type.
    return (RecordActivitySetupArchiveBinding)bind(component, view, R.layout.record_activity_setup_archive);
  }
}
