/*
 * Exposes the two views of the device_activity_main layout that carry ids, a list and a toolbar,
 * as final fields. It also offers static inflate and bind helpers. Each helper resolves to
 * inflateInternal or bind with R.layout.device_activity_main, and it uses the default
 * DataBindingComponent unless a component is given.
 */
package com.dalriza.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.device.R;

public abstract class DeviceActivityMainBinding extends ViewDataBinding {
    /**
     * Both fields are non-null handles fixed at construction, filled by a subclass that maps the
     * layout.
     */
    @NonNull
    public final RecyclerView deviceMainRlvSwipe;
    @NonNull
    public final TopToolBarLayout toolbar;
    protected DeviceActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView deviceMainRlvSwipe
        , TopToolBarLayout toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceMainRlvSwipe = deviceMainRlvSwipe;
        this.toolbar = toolbar;
    }
    @NonNull
    public static DeviceActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DeviceActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns an unattached root whose layout attributes
        // are not applied as LayoutParams.
        return (DeviceActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_activity_main, null, false, component);
    }
    @NonNull
    public static DeviceActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DeviceActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DeviceActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_activity_main, root, attachToRoot, component);
    }
    @NonNull
    public static DeviceActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DeviceActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (DeviceActivityMainBinding)bind(component, view, R.layout.device_activity_main);
    }
}
