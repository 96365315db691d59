/*
 * Wraps a countdown circle view whose maximum is fixed at 60 by getMax. init(View) must run before
 * seq, which passes each step to the view's refresh.
 */
package com.dalriza.device.ecg;

import android.view.View;

import com.dalriza.device.R;
import com.evmelor.ecg.sdk.widget.CountDownCircleView;

public class FastEcg {

    CountDownCircleView aiv1;


    View root;
    public void seq(int n) {
        aiv1.refresh(n);
    }

    public void init(View root) {
        this.root = root;
        aiv1 = root.findViewById(R.id.aiv1);
        aiv1.setMax(getMax());
    }

    public View getView() {
        return root;
    }

    public int getMax() {
        return 60;
    }

    public void init() {

    }
}
