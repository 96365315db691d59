/*
 * Concrete binding for the archive-building activity layout. It maps the layout's views to fixed
 * slots in an array, hands them to the parent constructor, and tags the root so the binding can
 * later be found from the view. There are no variables or expressions, so the dirty-flag methods
 * only track whether a pending rebind has run, and executeBindings clears the flag without
 * touching any view.
 */
package com.dalriza.record.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalriza.record.R;

public class RecordActivitySimpleBuildArchiveBindingImpl extends RecordActivitySimpleBuildArchiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.record_srf_swipe, 2);
        sViewsWithIds.put(R.id.record_rlv_swipe, 3);
        sViewsWithIds.put(R.id.record_et_archiveName, 4);
        sViewsWithIds.put(R.id.record_ll_choicePhoto, 5);
        sViewsWithIds.put(R.id.record_iv_avatar, 6);
        sViewsWithIds.put(R.id.record_tv_photoUrl, 7);
        sViewsWithIds.put(R.id.record_et_archiveIdCard, 8);
        sViewsWithIds.put(R.id.record_ll_choiceAddress, 9);
        sViewsWithIds.put(R.id.record_tv_archiveArea, 10);
        sViewsWithIds.put(R.id.device_tv_starFlag, 11);
        sViewsWithIds.put(R.id.device_tv_inspetTime, 12);
        sViewsWithIds.put(R.id.record_et_archiveAddress, 13);
        sViewsWithIds.put(R.id.record_tv_addressCount, 14);
        sViewsWithIds.put(R.id.record_et_archiveHeight, 15);
        sViewsWithIds.put(R.id.record_et_archiveHeightHint, 16);
        sViewsWithIds.put(R.id.record_et_archiveWeight, 17);
        sViewsWithIds.put(R.id.record_et_archiveWeightHint, 18);
        sViewsWithIds.put(R.id.record_tv_archiveBmi, 19);
        sViewsWithIds.put(R.id.record_et_archivePhone, 20);
        sViewsWithIds.put(R.id.record_et_archiveSpecialPlane, 21);
        sViewsWithIds.put(R.id.record_bnt_add, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RecordActivitySimpleBuildArchiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills a 23-element array from sViewsWithIds,
        // so the count must be the highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private RecordActivitySimpleBuildArchiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not slot order. For
        // example, slot 12 (device_tv_inspetTime) goes first as deviceTvInspetTime, and slot 1
        // goes last as toolbar. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (com.dalriza.base.view.CustomMultipleButton) bindings[22]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (com.dalriza.base.view.TopToolBarLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout placed on the root before setRootTag stores this binding
        // there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags already holds all bits set from its initializer, which ran right after super
        // returned; invalidateAll narrows it to 0x1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings has run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id and value is accepted and discarded; no field here stores a variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing in the view tree depends on data, so a rebind only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
