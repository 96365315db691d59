/*
 * Concrete binding for the add-note layout, which declares no variables or expressions, so all it
 * does is wire views. The static table gives each view id a slot in the array that mapBindings
 * fills while walking the inflated tree. The private constructor then casts each slot to the type
 * the parent constructor expects. The dirty-flag methods keep the rebind cycle working, but
 * executeBindings has nothing to apply beyond clearing the flag.
 */
package com.galnelor.note.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnelor.note.R;

public class NoteActivityAddTxtBindingImpl extends NoteActivityAddTxtBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is an index into the bindings array that the private constructor reads;
        // index 0 is taken by the root, so ids start at 1.
        sViewsWithIds.put(R.id.toobar, 1);
        sViewsWithIds.put(R.id.note_add_tv_createTime, 2);
        sViewsWithIds.put(R.id.note_add_et_noteTitle, 3);
        sViewsWithIds.put(R.id.note_add_et_content, 4);
        sViewsWithIds.put(R.id.note_add_tv_hintLimit, 5);
        sViewsWithIds.put(R.id.note_add_v_line, 6);
        sViewsWithIds.put(R.id.note_add_ll_hintUpPicture, 7);
        sViewsWithIds.put(R.id.note_add_tv_pictureCount, 8);
        sViewsWithIds.put(R.id.note_add_rlv_pictrues, 9);
        sViewsWithIds.put(R.id.note_add_tv_createNote, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NoteActivityAddTxtBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: the root at index 0 plus the ten id slots mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private NoteActivityAddTxtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (com.dalriza.base.view.DelEditView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.dalriza.base.view.CustomMultipleButton) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[6]
            , (com.dalriza.base.view.TopToolBarLayout) bindings[1]
            );
        // The root's tag is cleared, and setRootTag then records this binding on root so later
        // bind calls on that view find this instance.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so hasPendingBindings reports true
        // until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Per the flag mapping below, only bit 0x1 exists, so any invalidation reduces to
                // that single bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so no value is stored and the method returns true for
        // any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Written under the same monitor as invalidateAll and hasPendingBindings, so a pending
            // check never sees a half-updated value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
