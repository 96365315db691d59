/*
 * Concrete binding for the personal-note screen that wires the layout's unnamed ImageView to the
 * clickListener variable's createTxtNote method. setClickListener, reached directly or through
 * setVariable, stores the listener, sets dirty bit 0x1 and requests a rebind. executeBindings
 * later copies and clears the flags under the lock. When bit 0x1 or 0x2 is set, it installs a
 * reused OnClickListenerImpl wrapping the listener on the ImageView, or null when there is no
 * listener. The constructor sets bit 0x2 through invalidateAll, so the first pass always runs.
 */
package com.galnelor.note.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galnelor.note.BR;
import com.galnelor.note.R;

public class NoteActivityPersonalNoteBindingImpl extends NoteActivityPersonalNoteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the id'd views are listed; index 0 (root) and index 1 (the ImageView whose click
        // handler is bound) are filled by mapBindings without an id entry.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.note_personalNote_srlSwiper, 3);
        sViewsWithIds.put(R.id.note_personalNote_rlvSwiper, 4);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private OnClickListenerImpl mClickListenerCreateTxtNoteAndroidViewViewOnClickListener;

    public NoteActivityPersonalNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: root, ImageView, and the three id'd views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NoteActivityPersonalNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (com.dalriza.base.view.TopToolBarLayout) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the unnamed full-invalidation bit; executeBindings treats it
                // the same as a listener change through its 0x3 mask.
                mDirtyFlags = 0x2L;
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
        // Only BR.clickListener is accepted; any other id returns false to show the variable does
        // not belong to this layout.
        if (BR.clickListener == variableId) {
            // A value of any other type fails this cast with ClassCastException.
            setClickListener((com.galnelor.note.activity.NoteActivityPersonalNote.ClickEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.galnelor.note.activity.NoteActivityPersonalNote.ClickEventListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // OR keeps bit 0x2 in place if the first pass has not run yet.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and then zeroed inside one lock, so a setter that runs during this
        // pass marks the binding dirty again and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galnelor.note.activity.NoteActivityPersonalNote.ClickEventListener clickListener = mClickListener;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;

        // Mask 0x3 covers a listener change (0x1) and full invalidation (0x2); for example, right
        // after construction the flags are 0x2, so this block runs even though no listener is set.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no listener the local stays null, so the ImageView's click handler is
                // removed rather than left pointing at an old listener.
                if (clickListener != null) {
                    // read ClickListener::createTxtNote
                    androidViewViewOnClickListener = (((mClickListenerCreateTxtNoteAndroidViewViewOnClickListener == null) ? (mClickListenerCreateTxtNoteAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickListenerCreateTxtNoteAndroidViewViewOnClickListener).setValue(clickListener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on the same condition as above, so the view always gets the value just
            // computed, including null.
            this.mboundView1.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.galnelor.note.activity.NoteActivityPersonalNote.ClickEventListener value;
        /**
         * Returning null for a null value makes the caller install no handler at all instead of
         * one whose onClick would dereference null.
         */
        public OnClickListenerImpl setValue(com.galnelor.note.activity.NoteActivityPersonalNote.ClickEventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because setValue returns this instance only for a non-null
            // listener, and only that return is ever installed on the view.
            this.value.createTxtNote(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
