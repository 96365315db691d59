/*
 * Declares the binding for the base_view_topbar_collection layout, with seven final fields for the
 * layout's toolbar views and static inflate and bind methods that create an instance. Every
 * inflate overload ends in ViewDataBinding.inflateInternal and every bind overload ends in the
 * framework bind, each with R.layout.base_view_topbar_collection. The framework then builds the
 * concrete subclass, which finds the views and passes them to this constructor.
 */
package com.dalriza.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalriza.base.R;

public abstract class BaseViewTopbarCollectionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView baseIvRightFun;
    @NonNull
    public final ImageView baseIvTopToolbarBack;
    @NonNull
    public final LinearLayout baseLlTopToolbarBack;
    @NonNull
    public final TextView baseTbTitle;
    @NonNull
    public final View baseVToolbar;
    @NonNull
    public final View titlebar;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Stores the views that the subclass has already found in the inflated tree. _localFieldCount
     * goes to ViewDataBinding as the number of observable fields to watch, and the subclass passes
     * 0.
     */
    protected BaseViewTopbarCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView baseIvRightFun, ImageView baseIvTopToolbarBack, LinearLayout baseLlTopToolbarBack,
        TextView baseTbTitle, View baseVToolbar, View titlebar, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseIvRightFun = baseIvRightFun;
        this.baseIvTopToolbarBack = baseIvTopToolbarBack;
        this.baseLlTopToolbarBack = baseLlTopToolbarBack;
        this.baseTbTitle = baseTbTitle;
        this.baseVToolbar = baseVToolbar;
        this.titlebar = titlebar;
        this.toolbar = toolbar;
    }

    @NonNull
    public static BaseViewTopbarCollectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseViewTopbarCollectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root. With it false, root only
        // supplies layout parameters for the inflated root.
        return ViewDataBinding.<BaseViewTopbarCollectionBinding>inflateInternal(inflater, R.layout.base_view_topbar_collection, root, attachToRoot, component);
    }

    @NonNull
    public static BaseViewTopbarCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseViewTopbarCollectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attaching, so the root's layout parameters are not
        // resolved until the caller adds it to a container.
        return ViewDataBinding.<BaseViewTopbarCollectionBinding>inflateInternal(inflater, R.layout.base_view_topbar_collection, null, false, component);
    }

    public static BaseViewTopbarCollectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseViewTopbarCollectionBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Expects a view inflated from base_view_topbar_collection. The layout id tells the
        // framework which binding class to build, and the cast assumes it is this one.
        return (BaseViewTopbarCollectionBinding)bind(component, view, R.layout.base_view_topbar_collection);
    }
}
