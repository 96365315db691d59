/*
 * Backs a ViewPager with a list of fragments that only grows, plus optional tab titles; setData
 * appends pages and refreshes, and the getters treat a missing or empty list as zero pages.
 */
package com.dalriza.base.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentPageAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    // 顶部标题
    private List<String> mTabTitles;

    public FragmentPageAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }


    public FragmentPageAdapter(FragmentManager fm, int behavior, List<String> tabTitles) {
        super(fm, behavior);
        this.mTabTitles = tabTitles;
    }

    /**
     * Appends rather than replaces, so two calls with two fragments each give four pages; the list
     * is created on the first call.
     */
    public void setData(List<Fragment> data) {

        if (fragments == null) {

            fragments = new ArrayList<>();
        }
        fragments.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {

        // Null is returned only while getCount reports zero pages.
        return fragments != null && fragments.size() > 0 ? fragments.get(position) : null;
    }

    @Override
    public int getCount() {

        return fragments != null && fragments.size() > 0 ? fragments.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles share the fragments' positions, so the title list needs an entry for every page.
        if (mTabTitles != null && mTabTitles.size() > 0) {
            return mTabTitles.get(position);
        }
        return super.getPageTitle(position);
    }
}
