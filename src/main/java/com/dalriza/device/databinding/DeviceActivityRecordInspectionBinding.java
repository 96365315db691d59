/*
 * Declares the views of the device_activity_record_inspection layout that carry ids: an add
 * button, a text view, a ViewPager, a TabLayout and the toolbar. It also declares the static
 * helpers that inflate that layout or bind an existing view of it. The inflate and bind overloads
 * without a component forward to their deprecated counterparts with the default
 * DataBindingComponent, which call inflateInternal or bind with this layout's resource id. A
 * subclass supplies the five views through the protected constructor.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalriza.base.view.CustomMultipleButton;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.device.R;

public abstract class DeviceActivityRecordInspectionBinding extends ViewDataBinding {
    /**
     * The fields are non-null and final; a subclass passes them once, in the order of the
     * constructor's parameters.
     */
    @NonNull
    public final CustomMultipleButton deviceInspectionBtnAddRecode;
    @NonNull
    public final TextView deviceTvLookPact;
    @NonNull
    public final ViewPager deviceVpContainer;
    @NonNull
    public final TabLayout recodeTbInpection;
    @NonNull
    public final TopToolBarLayout toolbar;
    /**
     * _localFieldCount is passed on to ViewDataBinding, which receives the count of observed
     * fields.
     */
    protected DeviceActivityRecordInspectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomMultipleButton deviceInspectionBtnAddRecode
        , TextView deviceTvLookPact
        , ViewPager deviceVpContainer
        , TabLayout recodeTbInpection
        , TopToolBarLayout toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceInspectionBtnAddRecode = deviceInspectionBtnAddRecode;
        this.deviceTvLookPact = deviceTvLookPact;
        this.deviceVpContainer = deviceVpContainer;
        this.recodeTbInpection = recodeTbInpection;
        this.toolbar = toolbar;
    }
    @NonNull
    public static DeviceActivityRecordInspectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DeviceActivityRecordInspectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root returned here has no parent and no LayoutParams from its layout attributes; the
        // caller decides where it goes.
        return (DeviceActivityRecordInspectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_activity_record_inspection, null, false, component);
    }
    @NonNull
    public static DeviceActivityRecordInspectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Giving the parent lets its LayoutParams type be built from the root's attributes;
        // attachToRoot chooses whether the root is added to it right away.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DeviceActivityRecordInspectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DeviceActivityRecordInspectionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_activity_record_inspection, root, attachToRoot, component);
    }
    @NonNull
    public static DeviceActivityRecordInspectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DeviceActivityRecordInspectionBinding bind(@NonNull View view, @Nullable Object component) {
        return (DeviceActivityRecordInspectionBinding)bind(component, view, R.layout.device_activity_record_inspection);
    }
}
