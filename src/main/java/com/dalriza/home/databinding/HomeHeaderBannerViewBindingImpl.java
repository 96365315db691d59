/*
 * Binds home_header_banner_view and pushes the view model's banner elements into the
 * BannerViewPager. setViewModel stores the model, sets dirty bit 0x1 and requests a rebind;
 * invalidateAll sets 0x3, adding bit 0x2 for a full refresh. executeBindings takes and clears the
 * flags under the lock, then calls HomeBannerAdapter.initBannerView when any bit is set and a
 * model is present.
 */
package com.dalriza.home.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.dalriza.home.BR;
import com.dalriza.home.R;

public class HomeHeaderBannerViewBindingImpl extends HomeHeaderBannerViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.home_bv_top, 1);
    sViewsWithIds.put(R.id.home_view_flipper, 2);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  public HomeHeaderBannerViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private HomeHeaderBannerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.zhpan.bannerview.BannerViewPager) bindings[1]
        , (android.widget.ViewFlipper) bindings[2]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Example: construction sets 0x3 while mViewModel is still null, so that first pass clears
      // the flags without touching the banner.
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
    // Any other id is refused with false; a value of another type here throws ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((com.dalriza.home.bean.HomeBannerCardBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable com.dalriza.home.bean.HomeBannerCardBean viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells property listeners the model changed, before the rebind is scheduled.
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
      // Reset under the same lock setViewModel uses, so a bit set after this snapshot survives for
      // the next pass.
      mDirtyFlags = 0;
    }
    com.dalriza.home.bean.HomeBannerCardBean viewModel = mViewModel;
    // app:bannerData="@{viewModel.elements}": HomeBannerAdapter.initBannerView, once there is data.
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      // A null model leaves the banner as it was; elements is whatever list the model holds, empty
      // by default.
      com.dalriza.home.adapter.HomeBannerAdapter.initBannerView(this.homeBvTop, viewModel.getElements());
    }
  }
}
