/*
 * Adapts the SDK's IHis callbacks to screen widgets. show draws progress on a countdown circle and
 * shows the remaining time, and the other callbacks pass straight to the IView given in init.
 */
package com.dalriza.device.activity;

import android.view.View;
import android.widget.TextView;

import com.dalriza.device.R;
import com.evmelor.ecg.sdk.bean.EcgBean;
import com.evmelor.ecg.sdk.ble.h24.IHis;
import com.evmelor.ecg.sdk.ecg.IView;
import com.evmelor.ecg.sdk.widget.CountDownCircleView;

public class HisView implements IHis {

    CountDownCircleView aiv2;
    TextView time;
    View show;

    View view;

    IView iView;

    public View getV() {
        return view;
    }

    /**
     * Must run before any callback, because show and every forwarding method except timeOut use
     * these fields without null checks.
     */
    public void init(View v, IView iView) {
        aiv2 = v.findViewById(R.id.aiv2);
        time = v.findViewById(R.id.time);
        show = v.findViewById(R.id.show);
        view = v;
        this.iView = iView;
    }

    //展示倒计时进度和预计剩余时间
    @Override
    public void show(String s, String left_time, int load, int max) {
        view.setVisibility(View.VISIBLE);
        aiv2.setValue(s);
        aiv2.setMax(max);
        aiv2.loading(load);
        time.setText("预计剩余时间 " + left_time);
    }

    @Override
    public void finish(EcgBean bean) {
        iView.finish(bean);
    }

    @Override
    public void HisTimeOut() {
        iView.HisTimeOut();
    }

    @Override
    public void timeOut(int num) {
        // This is the only callback that allows a missing IView; it drops the event if init has
        // not run.
        if (iView != null) {
            iView.timeOut(num);
        }
    }

    @Override
    public void takeEcgLength(int noEcgLength, int ecgLength) {
        iView.takeEcgLength(noEcgLength,ecgLength);
    }
}
