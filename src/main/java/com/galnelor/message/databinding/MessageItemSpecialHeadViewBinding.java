package com.galnelor.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galnelor.message.R;
import com.dalriza.base.view.PileAvertView;

/**
 * Binding for the layout R.layout.message_item_special_head_view. It exposes the layout's three
 * id-bearing views as final fields and holds no variables of its own.
 */
public abstract class MessageItemSpecialHeadViewBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final PileAvertView messageItemPileView;

  @NonNull
  public final TextView messageItemTvUnReadMsgCount;

  /**
   * The subclass passes the mapped views in this parameter order. _localFieldCount is the number
   * of observed fields, and the subclass passes 0.
   */
  protected MessageItemSpecialHeadViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideLine, PileAvertView messageItemPileView,
      TextView messageItemTvUnReadMsgCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideLine = guideLine;
    this.messageItemPileView = messageItemPileView;
    this.messageItemTvUnReadMsgCount = messageItemTvUnReadMsgCount;
  }

  @NonNull
  public static MessageItemSpecialHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linkage errors on Java versions
   * prior to Java 8 for API version 23+. If these errors go unreported and uncaught
   * by the compiler, then the javac compiler for pre-Java 8 will choose to link
   * to this method rather than the method which properly takes a DataBindingComponent.
   * The linkage error would then be thrown as an
   * {@link java.lang.AbstractMethodError} at runtime.
   */
  @Deprecated
  @NonNull
  public static MessageItemSpecialHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent with attachToRoot false means the root's layout params are resolved without
    // a parent.
    return ViewDataBinding.<MessageItemSpecialHeadViewBinding>inflateInternal(inflater, R.layout.message_item_special_head_view, null, false, component);
  }

  @NonNull
  public static MessageItemSpecialHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For list items, pass the parent with attachToRoot false. The layout params then come from
    // the parent, and the adapter still does the attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linkage errors on Java versions
   * prior to Java 8 for API version 23+. If these errors go unreported and uncaught
   * by the compiler, then the javac compiler for pre-Java 8 will choose to link
   * to this method rather than the method which properly takes a DataBindingComponent.
   * The linkage error would then be thrown as an
   * {@link java.lang.AbstractMethodError} at runtime.
   */
  @Deprecated
  @NonNull
  public static MessageItemSpecialHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageItemSpecialHeadViewBinding>inflateInternal(inflater, R.layout.message_item_special_head_view, root, attachToRoot, component);
  }

  /**
   * The view must be the root of a view inflated from message_item_special_head_view.
   */
  public static MessageItemSpecialHeadViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing linkage errors on Java versions
   * prior to Java 8 for API version 23+. If these errors go unreported and uncaught
   * by the compiler, then the javac compiler for pre-Java 8 will choose to link
   * to this method rather than the method which properly takes a DataBindingComponent.
   * The linkage error would then be thrown as an
   * {@link java.lang.AbstractMethodError} at runtime.
   */
  @Deprecated
  public static MessageItemSpecialHeadViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding for the layout id.
    return (MessageItemSpecialHeadViewBinding)bind(component, view, R.layout.message_item_special_head_view);
  }
}
