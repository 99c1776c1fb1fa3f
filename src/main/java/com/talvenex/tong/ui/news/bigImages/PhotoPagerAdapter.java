/*
 * Supplies a pager with one photo fragment per URL in the list passed in, building each page on
 * demand.
 */
package com.talvenex.tong.ui.news.bigImages;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class PhotoPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<String> urlList;

    public PhotoPagerAdapter(FragmentManager fragmentManager, ArrayList<String> urlList) {
        super(fragmentManager);
        this.urlList = urlList;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager asks only for positions below getCount(), so position indexes this same list.
        return PhotoFragment.newInstance(urlList.get(position));
    }

    @Override
    public int getCount() {
        return urlList.size();
    }
}
