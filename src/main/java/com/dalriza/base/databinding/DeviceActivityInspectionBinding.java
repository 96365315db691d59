/*
 * Declares the binding for device_activity_inspection and exposes its custom toolbar, refresh
 * layout, list and add button as final fields. The static inflate overloads all lead into
 * ViewDataBinding.inflateInternal, and the bind overloads lead into the framework bind, each with
 * R.layout.device_activity_inspection. The framework therefore builds the concrete subclass, which
 * finds the four views and passes them to this constructor.
 */
package com.dalriza.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.R;
import com.dalriza.base.view.CustomMultipleButton;
import com.dalriza.base.view.TopToolBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class DeviceActivityInspectionBinding extends ViewDataBinding {
    @NonNull
    public final CustomMultipleButton deviceInspectionBtnAddRecode;
    @NonNull
    public final RecyclerView deviceInspectionRlvSwipe;
    @NonNull
    public final SmartRefreshLayout deviceInspectionSrfSwipe;
    @NonNull
    public final TopToolBarLayout toolbar;

    /**
     * Keeps the views found by the subclass. _localFieldCount is forwarded to ViewDataBinding, and
     * the subclass passes 0 for it.
     */
    protected DeviceActivityInspectionBinding(Object _bindingComponent, View _root,
        int _localFieldCount, CustomMultipleButton deviceInspectionBtnAddRecode,
        RecyclerView deviceInspectionRlvSwipe, SmartRefreshLayout deviceInspectionSrfSwipe,
        TopToolBarLayout toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceInspectionBtnAddRecode = deviceInspectionBtnAddRecode;
        this.deviceInspectionRlvSwipe = deviceInspectionRlvSwipe;
        this.deviceInspectionSrfSwipe = deviceInspectionSrfSwipe;
        this.toolbar = toolbar;
    }

    @NonNull
    public static DeviceActivityInspectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and defers to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeviceActivityInspectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is given, it supplies layout parameters for the inflated root, and
        // attachToRoot true also adds the tree to it.
        return ViewDataBinding.<DeviceActivityInspectionBinding>inflateInternal(inflater, R.layout.device_activity_inspection, root, attachToRoot, component);
    }

    @NonNull
    public static DeviceActivityInspectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DeviceActivityInspectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates detached, with a null parent and attachToRoot false, which leaves the caller to
        // add the root to a container.
        return ViewDataBinding.<DeviceActivityInspectionBinding>inflateInternal(inflater, R.layout.device_activity_inspection, null, false, component);
    }

    public static DeviceActivityInspectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DeviceActivityInspectionBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must come from device_activity_inspection. The layout id decides which binding
        // class the framework returns, and the cast assumes it is this one.
        return (DeviceActivityInspectionBinding)bind(component, view, R.layout.device_activity_inspection);
    }
}
