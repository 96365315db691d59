/*
 * Declares the typed view holder for the user fragment layout. It exposes a RecyclerView and
 * carries one bindable layout variable, an event listener. The concrete subclass implements the
 * abstract setter so that storing the listener also marks the binding dirty and notifies
 * observers. getEventListener reads the stored field directly. Static inflate and bind factories
 * all target R.layout.user_fragment_user and follow the default-component forwarding pattern.
 */
package com.dalriza.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalriza.user.R;

public abstract class UserFragmentUserBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView userRlvTools;

  /**
   * Null until setEventListener is called. It is protected so that the subclass's setter can write
   * it.
   */
  @Bindable
  protected com.dalriza.user.fragment.user.UserFragment.EventListener mEventListener;

  protected UserFragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView userRlvTools) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userRlvTools = userRlvTools;
  }

  /**
   * Abstract so the concrete binding can update its dirty bits and raise the property-change
   * notification together with storing the value.
   */
  public abstract void setEventListener(@Nullable com.dalriza.user.fragment.user.UserFragment.EventListener eventListener);

  @Nullable
  public com.dalriza.user.fragment.user.UserFragment.EventListener getEventListener() {
    return mEventListener;
  }

  @NonNull
  public static UserFragmentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. root and attachToRoot reach the four-argument overload
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserFragmentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserFragmentUserBinding>inflateInternal(inflater, R.layout.user_fragment_user, root, attachToRoot, component);
  }

  @NonNull
  public static UserFragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserFragmentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the returned root is not yet in any view group.
    return ViewDataBinding.<UserFragmentUserBinding>inflateInternal(inflater, R.layout.user_fragment_user, null, false, component);
  }

  public static UserFragmentUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserFragmentUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view inflated from user_fragment_user and casts the result to this type.
    return (UserFragmentUserBinding)bind(component, view, R.layout.user_fragment_user);
  }
}
