/*
 * Supplies fragments to a view pager. setData appends fragments to a list and tells the pager the
 * data changed, and getCount and getItem read that same list. Page titles come from an array when
 * it is set, otherwise from the base class default.
 */
package com.dalriza.home.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 首页fragment适配器
 **/
public class HomeFragmentPageAdapter extends FragmentPagerAdapter {

    /**
     * Created on the first setData call; until then it is null, which getCount reports as zero
     * pages.
     */
    private List<Fragment> fragments;
    private String[] pageTitles;

    public HomeFragmentPageAdapter(@NonNull FragmentManager fm, int behavior, Context context) {
        super(fm, behavior);
    }

    /**
     * Appends rather than replaces, so passing the same list twice holds each fragment twice;
     * notifyDataSetChanged makes the pager read getCount again.
     */
    public void setData(List<Fragment> fragmentList) {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.addAll(fragmentList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The position is expected to lie in 0..size-1; a position outside that range throws from
        // List.get.
        if (fragments != null && fragments.size() > 0) {
            return fragments.get(position);
        } else {
            return null;
        }
    }

    @Override
    public int getCount() {
        if (fragments != null && fragments.size() > 0) {
            return fragments.size();
        }
        return 0;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // With no title array, the title falls back to the FragmentPagerAdapter default.
        if (pageTitles == null) {
            return super.getPageTitle(position);
        }
        return pageTitles[position];
    }
}
