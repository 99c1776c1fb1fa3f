/*
 * Gives each pager page a new VideoFragment whose arguments hold a URL string under "URL" and its
 * index under "position". Adds and removals go into one FragmentTransaction that finishUpdate
 * commits. Each fragment it creates is also appended to vlist, and that list is published as
 * Config.vlist. setc searches the list to make another page primary, and setPrimaryItem does the
 * same when the pager changes page.
 */
package com.talvenex.tong.ui.live;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.talvenex.tong.utils.Config;

import java.util.ArrayList;
import java.util.List;

public class VerticalViewPagerAdapter extends PagerAdapter {
    private FragmentManager fragmentManager;
    private FragmentTransaction mCurTransaction = null;
    private int nposition;
    private Fragment mCurrentPrimaryItem = null;
    private List<String> urlList;
    private int dowposition = 0;
 /**
  * Grows with every instantiateItem and is not shrunk by destroyItem, so it also holds fragments
  * that were removed; findAddedFragment skips those with isAdded.
  */
 public List <VideoFragment> vlist = null;

    public VerticalViewPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        vlist=new ArrayList<>();
    }
    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }

    @Override
    public int getCount() {
        return urlList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int pos) {
        if (mCurTransaction == null) {
            mCurTransaction = fragmentManager.beginTransaction();
        }
        VideoFragment liveFragment = new VideoFragment();
        if (urlList != null && urlList.size() > 0) {
            Bundle bundle = new Bundle();
            // A position past the end wraps with the remainder: with 3 URLs, position 5 gets URL 2
            // and "position" 2.
            if( pos >= urlList.size()){
                bundle.putString("URL", urlList.get(pos%urlList.size()));
                nposition = pos%urlList.size();
                bundle.putInt("position",pos%urlList.size());
            }else {
                bundle.putString("URL", urlList.get(pos));
                nposition = pos;
                bundle.putInt("position",pos);
            }

            liveFragment.setArguments(bundle);
        }
        mCurTransaction.add(container.getId(), liveFragment, makeFragmentName(container.getId(), pos));
        liveFragment.setUserVisibleHint(false);
        // The same list object is assigned each time, so Config.vlist and this adapter share one
        // list.
        vlist.add(liveFragment);
        Config.vlist = vlist;
        return liveFragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        if (mCurTransaction == null) {
            mCurTransaction = fragmentManager.beginTransaction();
        }
        mCurTransaction.detach((Fragment) object);
        mCurTransaction.remove((Fragment) object);

    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((Fragment) object).getView() == view;
    }

    private static String makeFragmentName(int viewId, int index) {
        return "android:switcher:" + viewId + index;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment)object;
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    public int getc(){
        return nposition;
    }

    /**
     * Hides the current primary fragment and shows the added fragment created for page
     * position i.
     */
    public void setc(int i){
        // If no added fragment carries that position, the call returns and visibility stays as it
        // was.
        VideoFragment target = findAddedFragment(i);
        if (target == null) {
            return;
        }
        if (mCurrentPrimaryItem != null) {
            mCurrentPrimaryItem.setMenuVisibility(false);
            mCurrentPrimaryItem.setUserVisibleHint(false);
        }

        target.setMenuVisibility(true);
        target.setUserVisibleHint(true);
        mCurrentPrimaryItem =  target;
    }

    private VideoFragment findAddedFragment(int position) {
        // Searches from the newest entry backwards, so a newer fragment for the same "position" is
        // found first. Wrapping can give two fragments the same value: with 3 URLs, pages 1 and 4
        // both store 1.
        for (int k = vlist.size() - 1; k >= 0; k--) {
            VideoFragment f = vlist.get(k);
            Bundle args = f.getArguments();
            if (f.isAdded() && args != null && args.getInt("position", -1) == position) {
                return f;
            }
        }
        return null;
    }
}
