/*
 * Supplies the concrete act_ecg_scan binding. It maps the inflated tree once into a seventeen-slot
 * array, passes slots 1 to 16 to the base constructor and keeps slot 0, the root LinearLayout,
 * itself. With no variables or observed fields, a dirty flag is the only state. The constructor
 * sets it through invalidateAll and requests a rebind, and executeBindings resets it to zero.
 */
package com.dalriza.device.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalriza.device.R;

public class ActEcgScanBindingImpl extends ActEcgScanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys the sixteen view ids to slots 1 to 16. Slot 0 is left for the root container, which
        // is not listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_empty, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.device_iv_notice, 3);
        sViewsWithIds.put(R.id.device_tv_hospitalName, 4);
        sViewsWithIds.put(R.id.device_tv_topUploadUserName, 5);
        sViewsWithIds.put(R.id.device_iv_control, 6);
        sViewsWithIds.put(R.id.device_ll_expandView, 7);
        sViewsWithIds.put(R.id.device_ll_middleSiteName, 8);
        sViewsWithIds.put(R.id.device_tv_middleSiteName, 9);
        sViewsWithIds.put(R.id.iv_guideSite, 10);
        sViewsWithIds.put(R.id.device_tv_bottomUploadUserName, 11);
        sViewsWithIds.put(R.id.device_tv_exitSiteLogin, 12);
        sViewsWithIds.put(R.id.et_search, 13);
        sViewsWithIds.put(R.id.tv_deviceList, 14);
        sViewsWithIds.put(R.id.srl_swipe, 15);
        sViewsWithIds.put(R.id.rlv_swipe, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActEcgScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 17 gives slots 0 to 16, one more than the highest index, 16, in the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActEcgScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot by id, not by position. For example, slot 6 (device_iv_control)
        // is the first argument, and slot 1 (ll_empty) becomes the twelfth, llEmpty. A wrong slot
        // here would fail with a ClassCastException or bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (com.dalriza.base.view.DelEditView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[15]
            , (com.dalriza.base.view.TopToolBarLayout) bindings[2]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once the root container is captured its tag is cleared, and setRootTag records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. Writes happen under the lock, so a concurrent
                // hasPendingBindings sees either the old value or 1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, because the layout has no variables.
        boolean variableSet = true;
            return variableSet;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
