/*
 * Gives each pager page a new LiveFragment whose arguments hold a list item under "URL" and its
 * index under "position". Adds and removals are gathered in one FragmentTransaction, which
 * finishUpdate commits at once. setPrimaryItem moves the menu visibility and user-visible hint to
 * the page in front. The list is held by reference and setUrlList must be called before the pager
 * asks for a count.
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

import com.talvenex.tong.bean.LiveDataItemBean;
import com.talvenex.tong.utils.Config;

import java.util.List;

public class VerticalLiveViewPagerAdapter extends PagerAdapter {
    private FragmentManager fragmentManager;
    private FragmentTransaction mCurTransaction = null;
    /**
     * Index of the most recently instantiated item, after wrapping; setc reads it and getc returns
     * it.
     */
    private int nposition;
    private Fragment mCurrentPrimaryItem = null;
    private List<LiveDataItemBean.LiveDataItemBeanDetail> urlList;

    public VerticalLiveViewPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
    public void setUrlList(List<LiveDataItemBean.LiveDataItemBeanDetail> urlList) {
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
        LiveFragment liveFragment = new LiveFragment();
        if (urlList != null && urlList.size() > 0) {
            Bundle bundle = new Bundle();
            // A position past the end wraps with the remainder: with 3 items, position 4 gets item
            // 1. With an empty or null list, the fragment is added with no arguments.
            if( pos >= urlList.size()){
                bundle.putSerializable("URL", urlList.get(pos%urlList.size()));
                nposition = pos%urlList.size();
                bundle.putInt("position",pos%urlList.size());
            }else {
                bundle.putSerializable("URL", urlList.get(pos));
                nposition = pos;
                bundle.putInt("position",pos);
            }

            liveFragment.setArguments(bundle);
        }
        // The tag joins the container id and the position with no separator between them.
        mCurTransaction.add(container.getId(), liveFragment, makeFragmentName(container.getId(), pos));
        liveFragment.setUserVisibleHint(false);

        return liveFragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        if (mCurTransaction == null) {
            mCurTransaction = fragmentManager.beginTransaction();
        }
        // Both steps go into the pending transaction and take effect at finishUpdate.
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
        // The hints change only when a different fragment becomes primary, so a repeated call for
        // the same page does nothing.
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
            // Committing synchronously attaches the fragments' views before the pager matches them
            // in isViewFromObject; the transaction is then cleared so the next update starts a new
            // one.
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    public int getc(){
        return nposition;
    }

    /**
     * Switches visibility between entries of the shared Config.vlist, which
     * VerticalViewPagerAdapter fills, using nposition and i directly as list indexes; nposition is
     * not updated.
     */
    public void setc(int i){
        Config.vlist.get(nposition).setMenuVisibility(false);
        Config.vlist.get(nposition).setUserVisibleHint(false);

        Config.vlist.get(i).setMenuVisibility(true);
        Config.vlist.get(i).setUserVisibleHint(true);
        mCurrentPrimaryItem =  Config.vlist.get(i);
    }
}
