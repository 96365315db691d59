/*
 * Binds the guide screen's layout, whose root FrameLayout holds a banner pager, two text views and
 * an image view. The static table maps each view id to a slot in the array that mapBindings fills.
 * The private constructor passes slots 1 to 4 to the superclass fields and keeps slot 0 as the
 * root. The dirty flag then drives a single empty binding pass, because the layout declares no
 * variables and no observed fields.
 */
package com.dalriza.main.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.dalriza.main.BR;
import com.dalriza.main.R;

public class MainActivityGuideBindingImpl extends MainActivityGuideBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers are array indices: mian_guide_vpDescribe lands in bindings[1] and
    // main_guide_iv_start in bindings[4], and the constructor casts these to BannerViewPager and
    // ImageView.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.mian_guide_vpDescribe, 1);
    sViewsWithIds.put(R.id.main_guide_tv_describe, 2);
    sViewsWithIds.put(R.id.main_guide_tv_content, 3);
    sViewsWithIds.put(R.id.main_guide_iv_start, 4);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  /**
   * Starts at -1, with every bit set, so the binding counts as pending from the start; the
   * constructor's invalidateAll narrows it to 0x1 and executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1;

  public MainActivityGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the array size: slot 0 for the root plus the four ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private MainActivityGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (com.zhpan.bannerview.BannerViewPager) bindings[1]);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clearing the root's own tag keeps it from being mapped again; setRootTag then records this
    // binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    // The layout has no variables, so every id is refused with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to push into the views; clearing the flags is what makes
      // hasPendingBindings return false afterwards.
      mDirtyFlags = 0;
    }
  }
}
