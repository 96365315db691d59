/*
 * Builds the record-inspection binding from an inflated view tree. The static table sends five id
 * views to slots 1 to 5, and mapBindings fills a six-entry array with the root at slot 0. The
 * private constructor casts each slot to the type the parent expects. There are no variables, so
 * the dirty flag is set by invalidateAll and cleared by executeBindings with no view updates in
 * between.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalriza.base.view.CustomMultipleButton;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.device.R;

public class DeviceActivityRecordInspectionBindingImpl extends DeviceActivityRecordInspectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The largest slot is 5, so the array has 6 entries; slot numbers must stay unique and
        // below that size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.recode_tb_inpection, 2);
        sViewsWithIds.put(R.id.device_vp_container, 3);
        sViewsWithIds.put(R.id.device_tv_lookPact, 4);
        sViewsWithIds.put(R.id.device_inspection_btn_addRecode, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public DeviceActivityRecordInspectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DeviceActivityRecordInspectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: device_inspection_btn_addRecode is at slot 5, so bindings[5] is cast to
        // CustomMultipleButton and passed first, matching the parent's parameter order.
        super(bindingComponent, root, 0
            , (CustomMultipleButton) bindings[5]
            , (TextView) bindings[4]
            , (ViewPager) bindings[3]
            , (TabLayout) bindings[2]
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
        // Always reports true, even though no variable exists to receive the value.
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
