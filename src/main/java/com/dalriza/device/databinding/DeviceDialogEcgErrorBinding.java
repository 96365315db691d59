/*
 * Declares the views of the device_dialog_ecg_error layout that carry ids, among them a protocol
 * checkbox and its container, title, content, confirm and cancel texts, and a divider view.
 * Besides the static inflate and bind helpers, it holds one bindable variable, a
 * CommonSetupWidget.ClickEventListener. Subclasses must implement its setter, while the getter
 * here reads the protected field directly. The helpers forward to inflateInternal or bind with
 * this layout's resource id and the default DataBindingComponent when none is given.
 */
package com.dalriza.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalriza.base.dialog.CommonSetupWidget;
import com.dalriza.device.R;

public abstract class DeviceDialogEcgErrorBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox baseCbProtocol;
    @NonNull
    public final TextView baseDialogTvCommonCancel;
    @NonNull
    public final TextView baseDialogTvCommonConfirm;
    @NonNull
    public final TextView baseDialogTvCommonContent;
    @NonNull
    public final TextView baseDialogTvCommonTitle;
    @NonNull
    public final View baseDialogVLine;
    @NonNull
    public final LinearLayout baseLlProtocol;
    /**
     * The protected field lets a subclass's setClickEvent store the listener; it stays null until
     * something assigns it.
     */
    @Bindable
    protected CommonSetupWidget.ClickEventListener mClickEvent;
    protected DeviceDialogEcgErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox baseCbProtocol
        , TextView baseDialogTvCommonCancel
        , TextView baseDialogTvCommonConfirm
        , TextView baseDialogTvCommonContent
        , TextView baseDialogTvCommonTitle
        , View baseDialogVLine
        , LinearLayout baseLlProtocol
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseCbProtocol = baseCbProtocol;
        this.baseDialogTvCommonCancel = baseDialogTvCommonCancel;
        this.baseDialogTvCommonConfirm = baseDialogTvCommonConfirm;
        this.baseDialogTvCommonContent = baseDialogTvCommonContent;
        this.baseDialogTvCommonTitle = baseDialogTvCommonTitle;
        this.baseDialogVLine = baseDialogVLine;
        this.baseLlProtocol = baseLlProtocol;
    }
    /**
     * Each subclass decides how a new listener is stored and how the rebind is scheduled.
     */
    public abstract void setClickEvent(@Nullable CommonSetupWidget.ClickEventListener clickEvent);
    @Nullable
    public CommonSetupWidget.ClickEventListener getClickEvent() {
        return mClickEvent;
    }
    @NonNull
    public static DeviceDialogEcgErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DeviceDialogEcgErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent: the root comes back unattached and without LayoutParams from its layout
        // attributes.
        return (DeviceDialogEcgErrorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_dialog_ecg_error, null, false, component);
    }
    @NonNull
    public static DeviceDialogEcgErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DeviceDialogEcgErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DeviceDialogEcgErrorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.device_dialog_ecg_error, root, attachToRoot, component);
    }
    @NonNull
    public static DeviceDialogEcgErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DeviceDialogEcgErrorBinding bind(@NonNull View view, @Nullable Object component) {
        return (DeviceDialogEcgErrorBinding)bind(component, view, R.layout.device_dialog_ecg_error);
    }
}
