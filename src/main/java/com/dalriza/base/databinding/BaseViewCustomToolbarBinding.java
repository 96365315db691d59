/*
 * Binding base for base_view_custom_toolbar, exposing six views: a back area with its icon, a
 * title, a right-side title and icon, and a plain View. There are no bindable variables, so it
 * only gives typed access to views. The inflate and bind overloads go to the ViewDataBinding
 * helpers with this layout id, using the default component unless one is passed. The fields are
 * final, set once in the protected constructor by a subclass.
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

public abstract class BaseViewCustomToolbarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView baseIvRightFun;

  @NonNull
  public final android.widget.ImageView baseIvTopToolbarBack;

  @NonNull
  public final android.widget.LinearLayout baseLlTopToolbarBack;

  @NonNull
  public final android.widget.TextView baseTbRightTitle;

  @NonNull
  public final android.widget.TextView baseTbTitle;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final android.view.View baseVToolbar;

  /**
   * Parameters come in the order the fields are declared; a subclass that swaps two views of the
   * same type, such as the two ImageViews, still compiles but wires them to the wrong fields.
   */
  protected BaseViewCustomToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView baseIvRightFun,
      android.widget.ImageView baseIvTopToolbarBack,
      android.widget.LinearLayout baseLlTopToolbarBack,
      android.widget.TextView baseTbRightTitle,
      android.widget.TextView baseTbTitle,
      android.view.View baseVToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseIvRightFun = baseIvRightFun;
    this.baseIvTopToolbarBack = baseIvTopToolbarBack;
    this.baseLlTopToolbarBack = baseLlTopToolbarBack;
    this.baseTbRightTitle = baseTbRightTitle;
    this.baseTbTitle = baseTbTitle;
    this.baseVToolbar = baseVToolbar;
  }

  @NonNull
  public static BaseViewCustomToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseViewCustomToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the toolbar is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<BaseViewCustomToolbarBinding>inflateInternal(inflater, R.layout.base_view_custom_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static BaseViewCustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseViewCustomToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root itself.
    return ViewDataBinding.<BaseViewCustomToolbarBinding>inflateInternal(inflater, R.layout.base_view_custom_toolbar, null, false, component);
  }

  public static BaseViewCustomToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseViewCustomToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a toolbar view that is already inflated, for example one included in another layout.
    return (BaseViewCustomToolbarBinding)bind(component, view, R.layout.base_view_custom_toolbar);
  }
}
