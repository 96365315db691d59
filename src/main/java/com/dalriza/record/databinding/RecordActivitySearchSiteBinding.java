/*
 * Declares the typed view fields of the site-search layout and the static factories that produce
 * them. Every inflate overload ends in inflateInternal with R.layout.record_activity_search_site.
 * The bind overloads hand a view that is already inflated to the library's bind with the same
 * layout id. Subclasses supply the five views through the protected constructor, and the overloads
 * without a component fill in DataBindingUtil's default component.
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

public abstract class RecordActivitySearchSiteBinding extends ViewDataBinding {
  @NonNull
  public final com.dalriza.base.view.DelEditView etSearch;

  @NonNull
  public final android.widget.ImageView homeIvBack;

  @NonNull
  public final android.widget.TextView homeTvCancel;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rlvSwipe;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout srlSwipe;

  /**
   * Only stores the views it is given. _localFieldCount is the number of observable fields the
   * subclass tracks.
   */
  protected RecordActivitySearchSiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dalriza.base.view.DelEditView etSearch,
      android.widget.ImageView homeIvBack,
      android.widget.TextView homeTvCancel,
      androidx.recyclerview.widget.RecyclerView rlvSwipe,
      com.scwang.smart.refresh.layout.SmartRefreshLayout srlSwipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.homeIvBack = homeIvBack;
    this.homeTvCancel = homeTvCancel;
    this.rlvSwipe = rlvSwipe;
    this.srlSwipe = srlSwipe;
  }

  @NonNull
  public static RecordActivitySearchSiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new view is added to root. Either way, root supplies the
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Variant that takes an explicit component; the public overloads without one reach this method
   * by passing the default component.
   */
  @NonNull
  @Deprecated
  public static RecordActivitySearchSiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecordActivitySearchSiteBinding>inflateInternal(inflater, R.layout.record_activity_search_site, root, attachToRoot, component);
  }

  @NonNull
  public static RecordActivitySearchSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordActivitySearchSiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<RecordActivitySearchSiteBinding>inflateInternal(inflater, R.layout.record_activity_search_site, null, false, component);
  }

  public static RecordActivitySearchSiteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordActivitySearchSiteBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class from the layout id and the view, and the cast assumes
    // that class extends this one.
    return (RecordActivitySearchSiteBinding)bind(component, view, R.layout.record_activity_search_site);
  }
}
