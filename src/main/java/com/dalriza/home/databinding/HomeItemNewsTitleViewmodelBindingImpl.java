/*
 * Concrete binding for the news-title item: it keeps one dirty-flag word, marks it when the bean
 * changes or everything is invalidated, and on the next rebind copies the bean's news title into
 * the text view. setViewModel and invalidateAll only set bits and request a rebind.
 * executeBindings clears the bits under the lock before doing the view work, so several changes
 * before a frame collapse into one update.
 */
package com.dalriza.home.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.dalriza.home.BR;
import com.dalriza.home.R;

public class HomeItemNewsTitleViewmodelBindingImpl extends HomeItemNewsTitleViewmodelBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Empty because the only view used, the TextView, is found by its binding tag rather than by
    // id.
    sViewsWithIds = new android.util.SparseIntArray();
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;

  /**
   * Bit 0x1 means the bean changed and bit 0x2 means a full invalidation; -1 sets every bit until
   * the constructor's invalidateAll narrows it to 0x3.
   */
  private long mDirtyFlags = -1;

  public HomeItemNewsTitleViewmodelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private HomeItemNewsTitleViewmodelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clearing the tag removes the marker the layout used to locate this view during mapping.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x3L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((com.dalriza.home.bean.HomeNewsTitleBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable com.dalriza.home.bean.HomeNewsTitleBean viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dalriza.home.bean.HomeNewsTitleBean viewModel = mViewModel;
    java.lang.String viewModelNewsTitle = null;
    // Either bit triggers the update. For example, after setViewModel the flags are 0x1, and 0x1 &
    // 0x3 is nonzero, so the text is set, to null if the bean is null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        viewModelNewsTitle = viewModel.getNewsTitle();
      }
      // android:text="@{viewModel.newsTitle}"
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelNewsTitle);
    }
  }
}
