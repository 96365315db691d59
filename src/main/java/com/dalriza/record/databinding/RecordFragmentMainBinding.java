/*
 * Exposes the six views of the record main fragment layout as public final fields: its app bar,
 * top search field, scroll-up button, search container, refresh layout and list. It also provides
 * the static factories that create or attach a binding for R.layout.record_fragment_main. Every
 * inflate overload ends in inflateInternal with that layout id, and every bind overload ends in
 * the library's bind. The default component is filled in where the caller gives none. A subclass
 * constructor must supply the views, because this type never looks them up itself.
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

public abstract class RecordFragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final com.dalriza.base.view.DelEditView recordEtTopSearch;

  @NonNull
  public final android.widget.ImageView recordIvScrollUp;

  @NonNull
  public final android.widget.LinearLayout recordLlTopSearch;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rlvSwipe;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout srlSwipe;

  /**
   * Parameters are in alphabetical order of field name, which differs from the slot order the
   * subclass assigns. The subclass must pass its slots in this order.
   */
  protected RecordFragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBarLayout,
      com.dalriza.base.view.DelEditView recordEtTopSearch,
      android.widget.ImageView recordIvScrollUp,
      android.widget.LinearLayout recordLlTopSearch,
      androidx.recyclerview.widget.RecyclerView rlvSwipe,
      com.scwang.smart.refresh.layout.SmartRefreshLayout srlSwipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.recordEtTopSearch = recordEtTopSearch;
    this.recordIvScrollUp = recordIvScrollUp;
    this.recordLlTopSearch = recordLlTopSearch;
    this.rlvSwipe = rlvSwipe;
    this.srlSwipe = srlSwipe;
  }

  @NonNull
  public static RecordFragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params. With attachToRoot false, the view is returned without being
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordFragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecordFragmentMainBinding>inflateInternal(inflater, R.layout.record_fragment_main, root, attachToRoot, component);
  }

  @NonNull
  public static RecordFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordFragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RecordFragmentMainBinding>inflateInternal(inflater, R.layout.record_fragment_main, null, false, component);
  }

  public static RecordFragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordFragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from record_fragment_main for the library to return a binding that fits
    // this cast.
    return (RecordFragmentMainBinding)bind(component, view, R.layout.record_fragment_main);
  }
}
