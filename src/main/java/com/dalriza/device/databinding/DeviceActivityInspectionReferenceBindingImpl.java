/*
 * Turns the inflated inspection-reference layout into its binding. A static table puts four id
 * views into array slots 1 to 4 with the root at slot 0, mapBindings fills the array, and the
 * private constructor casts each slot to the type its parent field expects. Since the layout has
 * no variables, invalidateAll only sets a flag that executeBindings clears.
 */
package com.dalriza.device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.device.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DeviceActivityInspectionReferenceBindingImpl extends DeviceActivityInspectionReferenceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Five entries in total, one root plus four ids, which is why mapBindings is asked for an
        // array of size 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.device_main_srf_swipe, 2);
        sViewsWithIds.put(R.id.device_main_rlv_swipe, 3);
        sViewsWithIds.put(R.id.device_tv_lookPact, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public DeviceActivityInspectionReferenceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DeviceActivityInspectionReferenceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: device_main_srf_swipe sits at slot 2, so bindings[2] becomes the
        // SmartRefreshLayout argument. A changed view type in the layout would show up as a
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[2]
            , (TextView) bindings[4]
            , (TopToolBarLayout) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, since no variable is declared.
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
}
