/*
 * Wraps an inflated layout in a binding object that holds its root and nine views that carry ids.
 * The static table gives each view id a fixed slot, mapBindings fills an array in that order from
 * the view tree, and the private constructor casts the slots into the typed fields of the parent
 * class. The dirty flag ties invalidateAll, hasPendingBindings and executeBindings together, but
 * the layout has no variables or observed fields, so a rebind pass only clears the flag.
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

import com.dalriza.base.view.DelEditView;
import com.dalriza.base.view.RoundLinearLayout;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.device.R;

public class DeviceActivityExceptionManagerBindingImpl extends DeviceActivityExceptionManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, so the ids take slots 1 to 9 and the array passed to
        // mapBindings needs 10 entries; adding an id view means adding a slot and raising that
        // size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.device_tv_clearEcgCache, 2);
        sViewsWithIds.put(R.id.device_ll_unbind, 3);
        sViewsWithIds.put(R.id.device_tv_unBindReason, 4);
        sViewsWithIds.put(R.id.device_tv_unBindReasonNote, 5);
        sViewsWithIds.put(R.id.device_tv_bindSn, 6);
        sViewsWithIds.put(R.id.device_tv_autoFilter, 7);
        sViewsWithIds.put(R.id.del_inputDeviceSn, 8);
        sViewsWithIds.put(R.id.device_tv_unbind, 9);
    }
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the single bit
     * this binding uses.
     */
    private long mDirtyFlags = -1L;

    public DeviceActivityExceptionManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DeviceActivityExceptionManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: del_inputDeviceSn was put at slot 8, so bindings[8] is cast to
        // DelEditView and passed first, because arguments follow the parent constructor's order,
        // not slot order.
        super(bindingComponent, root, 0
            , (DelEditView) bindings[8]
            , (RoundLinearLayout) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TopToolBarLayout) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag attaches this binding to the root view.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only zeroes the flag, so hasPendingBindings returns false until invalidateAll sets the
        // bit again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
