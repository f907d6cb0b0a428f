/*
 * Backs a tabbed ViewPager with a caller-supplied list of MvpLazyFragment pages and a parallel
 * list of titles, where entry i of titles labels fragment i. FragmentPagerAdapter keeps fragment
 * instances held by the FragmentManager, so getItem is asked only for pages the manager does not
 * already have.
 */
package com.example.farmingmasterymaster.ui.home.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.farmingmasterymaster.mvp_base.MvpLazyFragment;

import java.util.List;

public class ViewPagerFragmentAdapter extends FragmentPagerAdapter {
    private List<MvpLazyFragment> fragments;
    private List<String> titles;

    public ViewPagerFragmentAdapter(FragmentManager fm, List<MvpLazyFragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages; titles is not checked, so it must hold at least as many
        // entries as fragments.
        return fragments==null?0:fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }
}
