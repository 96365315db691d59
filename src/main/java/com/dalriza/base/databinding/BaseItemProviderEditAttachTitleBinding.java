/*
 * Binding base for the base_item_provider_edit_attach_title layout, which exposes no view fields
 * but holds one bindable variable, an EditAttachTitleProvider. The static inflate and bind
 * overloads resolve the layout id through the ViewDataBinding helpers, using the default component
 * unless one is passed. Callers set the provider through the abstract setViewModel; getViewModel
 * returns the stored value, which is null until something is set.
 */
package com.dalriza.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalriza.base.R;

public abstract class BaseItemProviderEditAttachTitleBinding extends ViewDataBinding {
  @Bindable
  protected com.dalriza.base.bean.EditAttachTitleProvider mViewModel;

  protected BaseItemProviderEditAttachTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind; setVariable with
   * BR.viewModel also routes here.
   */
  public abstract void setViewModel(@Nullable com.dalriza.base.bean.EditAttachTitleProvider viewModel);

  @Nullable
  public com.dalriza.base.bean.EditAttachTitleProvider getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BaseItemProviderEditAttachTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseItemProviderEditAttachTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout params.
    return ViewDataBinding.<BaseItemProviderEditAttachTitleBinding>inflateInternal(inflater, R.layout.base_item_provider_edit_attach_title, root, attachToRoot, component);
  }

  @NonNull
  public static BaseItemProviderEditAttachTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseItemProviderEditAttachTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root itself.
    return ViewDataBinding.<BaseItemProviderEditAttachTitleBinding>inflateInternal(inflater, R.layout.base_item_provider_edit_attach_title, null, false, component);
  }

  public static BaseItemProviderEditAttachTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseItemProviderEditAttachTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view of this layout that is already inflated, using the given component.
    return (BaseItemProviderEditAttachTitleBinding)bind(component, view, R.layout.base_item_provider_edit_attach_title);
  }
}
