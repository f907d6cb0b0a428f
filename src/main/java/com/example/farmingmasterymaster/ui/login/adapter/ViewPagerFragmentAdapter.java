/*
 * Feeds a ViewPager a fixed list of lazy-loading MVP fragments plus a parallel list of tab titles,
 * both handed over once in the constructor; the page count comes from the fragment list and each
 * title is read at the same position as its fragment.
 */
package com.example.farmingmasterymaster.ui.login.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;

import java.util.List;

public class ViewPagerFragmentAdapter extends FragmentPagerAdapter {

    private List<MvpLazyFragment> fragments;
    private List<String> titles;

    public ViewPagerFragmentAdapter(FragmentManager  fm, List<MvpLazyFragment> fragments,
                                    List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
        this.notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list reports zero pages, so the pager never asks getItem for an entry.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles share indexes with fragments, so this list needs an entry for every page.
        return titles.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);

    }
}
