/*
 * Concrete binding for the news detail layout. It maps nine ids to slots in a bindings array,
 * hands those views to the parent constructor in that constructor's order, and keeps a dirty flag
 * for pending work. The layout has no variables or observed fields, so executeBindings has nothing
 * to write and only clears the flag.
 */
package com.dalriza.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalriza.home.R;

public class HomeActivityNewsDetailBindingImpl extends HomeActivityNewsDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 through 9 follow the order of the ids here, and slot 0 is the root
        // CoordinatorLayout; if an id moves to a different slot, the constructor casts below must
        // match.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.home_news_srl_swipe, 2);
        sViewsWithIds.put(R.id.home_news_detail_iv_cover, 3);
        sViewsWithIds.put(R.id.home_news_iv_avator, 4);
        sViewsWithIds.put(R.id.home_news_iv_origin, 5);
        sViewsWithIds.put(R.id.home_news_iv_channel, 6);
        sViewsWithIds.put(R.id.home_news_tv_title, 7);
        sViewsWithIds.put(R.id.home_news_tv_publishTime, 8);
        sViewsWithIds.put(R.id.home_news_tv_content, 9);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public HomeActivityNewsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 slots are the root plus the nine views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HomeActivityNewsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent lists views by field name, so slots arrive out of order. For example, the
        // cover is slot 3 but the first argument, and channel (slot 6) is passed before origin
        // (slot 5).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.dalriza.base.view.TopToolBarLayout) bindings[1]
            );
        // The cast requires the layout root to stay a CoordinatorLayout; any other root type
        // throws a ClassCastException.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings to run later rather than running it now.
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
        // Reports success for any id and ignores the value, since the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags to 0 makes hasPendingBindings return false until invalidateAll
            // sets 0x1 again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
