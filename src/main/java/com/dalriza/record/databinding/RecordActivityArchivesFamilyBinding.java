/*
 * Gives typed access to the views of layout record_activity_archives_family. The inflate overloads
 * all funnel into ViewDataBinding.inflateInternal and the bind overloads into
 * ViewDataBinding.bind, each with that fixed layout id. What comes back is the concrete subclass,
 * whose constructor has already found the add button, list and toolbar and passed them up to the
 * protected constructor here.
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

public abstract class RecordActivityArchivesFamilyBinding extends ViewDataBinding {
  /**
   * Non-null and final, so it never needs a lookup or null check after inflation.
   */
  @NonNull
  public final com.dalriza.base.view.CustomMultipleButton recordBtnAdd;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recordRlvSwipe;

  @NonNull
  public final com.dalriza.base.view.TopToolBarLayout toolbar;

  protected RecordActivityArchivesFamilyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dalriza.base.view.CustomMultipleButton recordBtnAdd,
      androidx.recyclerview.widget.RecyclerView recordRlvSwipe,
      com.dalriza.base.view.TopToolBarLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordBtnAdd = recordBtnAdd;
    this.recordRlvSwipe = recordRlvSwipe;
    this.toolbar = toolbar;
  }

  /**
   * Inflates under root with the default component; pass attachToRoot true to have the root added
   * at once.
   */
  @NonNull
  public static RecordActivityArchivesFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordActivityArchivesFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecordActivityArchivesFamilyBinding>inflateInternal(inflater, R.layout.record_activity_archives_family, root, attachToRoot, component);
  }

  /**
   * The parentless form: root layout params from the XML are not applied until the caller adds the
   * view to a parent.
   */
  @NonNull
  public static RecordActivityArchivesFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordActivityArchivesFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RecordActivityArchivesFamilyBinding>inflateInternal(inflater, R.layout.record_activity_archives_family, null, false, component);
  }

  /**
   * Reuses a view already inflated from this layout; no new views are created.
   */
  public static RecordActivityArchivesFamilyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordActivityArchivesFamilyBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecordActivityArchivesFamilyBinding)bind(component, view, R.layout.record_activity_archives_family);
  }
}
