package com.dalriza.shopping.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalriza.shopping.R;

/**
 * Typed binding for shopping_fragment_shopping. The concrete class is picked by the module mapper
 * from the layout tag.
 */
public abstract class ShoppingFragmentShoppingBinding extends ViewDataBinding {
  protected ShoppingFragmentShoppingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ShoppingFragmentShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.shopping_fragment_shopping, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ShoppingFragmentShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return ViewDataBinding.<ShoppingFragmentShoppingBinding>inflateInternal(inflater, R.layout.shopping_fragment_shopping, root, attachToRoot, component);
  }

  @NonNull
  public static ShoppingFragmentShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes have no container to resolve against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.shopping_fragment_shopping, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ShoppingFragmentShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShoppingFragmentShoppingBinding>inflateInternal(inflater, R.layout.shopping_fragment_shopping, null, false, component);
  }

  @NonNull
  public static ShoppingFragmentShoppingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ShoppingFragmentShoppingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout and carry its tag. Otherwise the mapper throws or
    // returns something this cast rejects.
    return (ShoppingFragmentShoppingBinding)bind(component, view, R.layout.shopping_fragment_shopping);
  }
}
