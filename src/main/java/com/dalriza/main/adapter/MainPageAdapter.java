/*
 * Forwards the fragment manager and behavior flag to FragmentPageAdapter, adding no behaviour of
 * its own.
 */
package com.dalriza.main.adapter;

import androidx.fragment.app.FragmentManager;

import com.dalriza.base.adapter.FragmentPageAdapter;

/**
 * Pages of the home screen's tabs.
 */
public class MainPageAdapter extends FragmentPageAdapter {

    public MainPageAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }
}
