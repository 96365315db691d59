/*
 * Declares typed, non-null handles to four views of the device_activity_inspection_reference
 * layout, together with the static ways to get them. The inflate overloads create the view tree
 * through inflateInternal with this layout's resource id, and the bind overloads wrap a view tree
 * that already exists. The shorter overloads pass the default DataBindingComponent to the
 * deprecated overloads that take an explicit component. A subclass supplies the views through the
 * protected constructor.
 */
package com.dalriza.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.device.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class DeviceActivityInspectionReferenceBinding extends ViewDataBinding {
    /**
     * The four view fields are final, so each is set once in the constructor and is never
     * reassigned.
     */
    @NonNull
    public final RecyclerView deviceMainRlvSwipe;
    @NonNull
    public final SmartRefreshLayout deviceMainSrfSwipe;
    @NonNull
    public final TextView deviceTvLookPact;
    @NonNull
    public final TopToolBarLayout toolbar;
    protected DeviceActivityInspectionReferenceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView deviceMainRlvSwipe
        , SmartRefreshLayout deviceMainSrfSwipe
        , TextView deviceTvLookPact
        , TopToolBarLayout toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceMainRlvSwipe = deviceMainRlvSwipe;
        this.deviceMainSrfSwipe = deviceMainSrfSwipe;
        this.deviceTvLookPact = deviceTvLookPact;
        this.toolbar = toolbar;
    }
    @NonNull
    public static DeviceActivityInspectionReferenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DeviceActivityInspectionReferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, LayoutInflater does not turn the root's
        // layout attributes into LayoutParams, and the caller must add the returned root to a
        // container itself.
        return (DeviceActivityInspectionReferenceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_activity_inspection_reference, null, false, component);
    }
    @NonNull
    public static DeviceActivityInspectionReferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DeviceActivityInspectionReferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DeviceActivityInspectionReferenceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_activity_inspection_reference, root, attachToRoot, component);
    }
    @NonNull
    public static DeviceActivityInspectionReferenceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DeviceActivityInspectionReferenceBinding bind(@NonNull View view, @Nullable Object component) {
        return (DeviceActivityInspectionReferenceBinding)bind(component, view, R.layout.device_activity_inspection_reference);
    }
}
