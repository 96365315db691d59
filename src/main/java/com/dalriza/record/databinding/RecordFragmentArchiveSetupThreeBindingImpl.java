/*
 * Concrete binding for the setup-three layout. mapBindings fills five slots, the root plus four
 * views, which go to the parent constructor in its parameter order, and the root is tagged with
 * this binding. There are no variables, so the dirty flag only records whether a rebind is still
 * pending.
 */
package com.dalriza.record.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalriza.record.R;

public class RecordFragmentArchiveSetupThreeBindingImpl extends RecordFragmentArchiveSetupThreeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids take slots 1 to 4; with slot 0 for the root, the array needs 5 entries.
        sViewsWithIds.put(R.id.record_build_archive_rlv_stepThree, 1);
        sViewsWithIds.put(R.id.record_ll_stepNext, 2);
        sViewsWithIds.put(R.id.record_tv_pervious, 3);
        sViewsWithIds.put(R.id.record_btn_stepNext, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public RecordFragmentArchiveSetupThreeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecordFragmentArchiveSetupThreeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 4 (record_btn_stepNext) fills recordBtnStepNext, the first parameter,
        // while slot 3 fills the last.
        super(bindingComponent, root, 0
            , (com.dalriza.base.view.CustomMultipleButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the dirty flag from all bits to 0x1 and requests a rebind.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
