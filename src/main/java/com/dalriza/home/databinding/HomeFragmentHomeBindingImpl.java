/*
 * Binds home_fragment_home: mapBindings walks the view tree once and files each view with a listed
 * id at its index, with the root LinearLayout at 0. The constructor casts each slot and passes the
 * six views to the base in the base's parameter order. Nothing is bound by expression, so a pass
 * only clears the dirty flag.
 */
package com.dalriza.home.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.dalriza.home.BR;
import com.dalriza.home.R;

public class HomeFragmentHomeBindingImpl extends HomeFragmentHomeBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Ids map to indexes 1 to 6 in this order; changing one means changing the matching cast in
    // the private constructor.
    sViewsWithIds.put(R.id.home_ll_search, 1);
    sViewsWithIds.put(R.id.home_iv_net_search, 2);
    sViewsWithIds.put(R.id.home_tv_msg_count, 3);
    sViewsWithIds.put(R.id.home_srl_swipe, 4);
    sViewsWithIds.put(R.id.home_rlv_news, 5);
    sViewsWithIds.put(R.id.home_iv_scrollUp, 6);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1;

  public HomeFragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root and the six ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private HomeFragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Example: homeIvNetSearch is the first view parameter but comes from index 2,
    // home_iv_net_search; homeLlSearch comes third, from index 1.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
        , (android.widget.TextView) bindings[3]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
