/*
 * Hosts a three-tab video screen: a SmartTabLayout over a ViewPager of VideoListFragment pages
 * (categoryId 0, 1, 2), inside a pull-to-refresh layout. onCreateView inflates the layout once and
 * caches it through a weak reference. handleLayout then finds the views, builds the pages through
 * setpager, and installs the tab-click, page-change and refresh listeners. The tab look (text
 * colour, fake bold, the text_5 indicator) is reapplied from several places, all keyed by the
 * shared selectindex field. EventBus drives the rest: a MessageEvent refreshes the pages and
 * restyles the selected tab, and a type-1 SweepEvent loads more on the first page and then posts a
 * type-2 SweepEvent.
 */
package com.talvenex.tong.ui.video;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.talvenex.tong.MainApplication;
import com.talvenex.tong.R;
import com.talvenex.tong.api.news.NewsApiManager;
import com.talvenex.tong.ui.discovery.DiscoveryFragmentPagerAdapter;
import com.talvenex.tong.utils.CommonUtils;
import com.talvenex.tong.utils.Config;
import com.talvenex.tong.widgets.DarkDialog;
import com.blankj.utilcode.util.ViewUtils;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.pixplicity.easyprefs.library.Prefs;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.torbedor.we.x2c.X2C;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with EventBus only while its view exists: onCreateView registers and onDestroyView
 * unregisters, so the two MAIN-thread subscribers run only between those calls.
 */
public class VideoIndexFragment extends Fragment {
    Activity mActivity;
    private List<Fragment> list;
    private ConstraintLayout cdm;
    private DarkDialog dialog = null;
    /**
     * Held weakly so the inflated tree can be reused across onCreateView calls while it is still
     * alive; once it is collected, onCreateView inflates and wires everything again.
     */
    protected WeakReference<View> mRootView;
    private LocalActivityManager manager;
    SmartTabLayout viewPagerTab;
    ViewPager viewPager;
    String tag = "newsIndexFragment";
    NewsApiManager apiManager;
    WebView wv = null;
    /**
     * Set in onAttach and cleared in onDetach.
     */
    boolean isAttatched = false;
    private int[] resId = {R.drawable.news_top_bg, R.drawable.news_top_bg, R.drawable.news_top_bg, R.drawable.news_top_bg};
    /**
     * Index of the highlighted tab. It is written by the tab-click and page-change listeners, and
     * read when restyling after a MessageEvent and when setpager gets a nonzero argument.
     */
    private int selectindex = 0;
    DiscoveryFragmentPagerAdapter adapter;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This branch runs on first creation or after the cached view was collected, and it builds
        // the whole screen; the else branch reuses the cached tree.
        if (this.mRootView == null || this.mRootView.get() == null) {
            // Unregistering first keeps a repeat call from registering the same subscriber twice,
            // which EventBus rejects with an exception.
            EventBus.getDefault().unregister(this);
            EventBus.getDefault().register(this);
            // The LocalActivityManager is created and given the saved state here; no other code in
            // this class uses it.
            this.manager = new LocalActivityManager(getActivity(), true);
            this.manager.dispatchCreate(savedInstanceState);
            this.apiManager = new NewsApiManager();
            View convertView = Config.ISImmerse ? 
            		X2C.inflate(getActivity(), R.layout.fragment_video_indeximmersive, container, false) :
            			X2C.inflate(getActivity(), R.layout.fragment_video_indeximmersive, container, false);
            handleLayout(convertView);
            handleEvents();
            // Cached only after handleLayout has wired the views, so a reused tree already has its
            // listeners and pages.
            this.mRootView = new WeakReference<>(convertView);

            // Gray mode is checked after dark mode, so when both hold, the gray background
            // replaces the dark one.
            if (CommonUtils.getDarkModeStatus(getActivity())) {
                this.cdm.setBackgroundResource(R.drawable.news_top_bgg);
            }
            if (Config.isappgray){
                this.cdm.setBackgroundResource(R.drawable.news_top_bgh);
            }
        } else {
            EventBus.getDefault().unregister(this);
            EventBus.getDefault().register(this);
            // A reused view may still sit in the container of an earlier onCreateView. Returning
            // it without detaching would make the caller add a view that already has a parent,
            // which throws IllegalStateException.
            ViewGroup parent = (ViewGroup) this.mRootView.get().getParent();
            if (parent != null) {
                parent.removeView(this.mRootView.get());
            }
        }
        return this.mRootView.get();
    }

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
        this.isAttatched = true;
    }

    public void onDestroyView() {
        // Pairs with the register calls in onCreateView, so no events reach this fragment while it
        // has no view.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public void onDetach() {
        super.onDetach();
        this.isAttatched = false;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication.MessageEvent event) {
        // The loop bound is the number of child views currently in the pager, and each index is
        // used as a position in list.
        for (int con = 0; con < this.viewPager.getChildCount(); con++) {
            ((VideoListFragment) this.list.get(con)).refreshview();
        }
        // Reapplies the selected look to tab selectindex, with the same steps the page-change
        // listener uses: gray or accent text colour, fake bold, and the text_5 indicator shown and
        // brought to front.
        TextView tv = (TextView) this.viewPagerTab.getTabAt(selectindex).findViewById(R.id.text_4);
        if (Config.isappgray) {
            tv.setTextColor(Color.parseColor("#5C5C5C"));
        }else{
            tv.setTextColor(Color.parseColor("#cb344d"));
        }
        tv.getPaint().setFakeBoldText(true);
        TextView textView = (TextView) this.viewPagerTab.getTabAt(selectindex).findViewById(R.id.text_5);
        if (Config.isappgray){
            textView.setBackgroundResource(R.drawable.txtselecth);
        }
        textView.setVisibility(View.VISIBLE);
        textView.bringToFront();
    }

    /**
     * Reads the whole city.json asset into one buffer sized by available() and decodes it as
     * UTF-8. Returns null if opening or reading throws IOException.
     */
    public String loadJSONFromAsset() {
        try {
            InputStream is = getActivity().getAssets().open("city.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            return new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * setpager must run before any getTabAt call, because tabs exist only once the tab layout is
     * bound to a pager that has an adapter.
     */
    public void handleLayout(final View convertView) {
        this.cdm = convertView.findViewById(R.id.cdm);
        if (Prefs.getString("city_name", "北京").length() > 3) {
            String str = Prefs.getString("city_name", "北京").substring(0, 3) + "...";
        } else {
            Prefs.getString("city_name", "北京");
        }
        this.viewPager = convertView.findViewById(R.id.viewpager);
        this.viewPagerTab = convertView.findViewById(R.id.newsViewpagerTab);
        setpager(0);
        this.viewPagerTab.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            public void onTabClicked(int position) {
                // Restyling here runs only when the tab layout reports exactly three children;
                // with any other count, this listener changes nothing.
                if (VideoIndexFragment.this.viewPagerTab.getChildCount() == 3) {
                    // First resets every tab to its normal look: dark gray text, or light gray in
                    // dark mode, with the gray-mode check taking priority. Bold is turned off and
                    // the text_5 indicator is hidden.
                    for (int con = 0; con < 3; con++) {
                        TextView tv = (TextView) VideoIndexFragment.this.viewPagerTab.getTabAt(con).findViewById(R.id.text_4);
                        if (Config.isappgray) {
                            tv.setTextColor(Color.parseColor("#333333"));
                        } else if (CommonUtils.getDarkModeStatus(VideoIndexFragment.this.getActivity())) {
                            tv.setTextColor(Color.parseColor("#D8D8D8"));
                        } else {
                            tv.setTextColor(Color.parseColor("#333333"));
                        }
                        tv.getPaint().setFakeBoldText(false);
                        ((TextView) VideoIndexFragment.this.viewPagerTab.getTabAt(con).findViewById(R.id.text_5)).setVisibility(View.INVISIBLE);
                    }
                    // Example: clicking the third tab stores 2, so a later MessageEvent restyles
                    // tab 2.
                    selectindex = position;
                    TextView tv = (TextView) VideoIndexFragment.this.viewPagerTab.getTabAt(selectindex).findViewById(R.id.text_4);
                    if (Config.isappgray) {
                        tv.setTextColor(Color.parseColor("#5C5C5C"));
                    }else{
                        tv.setTextColor(Color.parseColor("#cb344d"));
                    }
                    tv.getPaint().setFakeBoldText(true);
                    TextView textView = (TextView) VideoIndexFragment.this.viewPagerTab.getTabAt(selectindex).findViewById(R.id.text_5);
                    if (Config.isappgray){
                        textView.setBackgroundResource(R.drawable.txtselecth);
                    }
                    textView.setVisibility(View.VISIBLE);
                    textView.bringToFront();
                }
            }
        });
        this.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int arg0) {
            }

            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            // Uses the same reset-then-highlight steps as the click listener, keyed by the page
            // index the pager reports, so swiping keeps selectindex in step with the visible page.
            public void onPageSelected(int arg0) {
                for (int con = 0; con < 3; con++) {
                    TextView tv = (TextView) VideoIndexFragment.this.viewPagerTab.getTabAt(con).findViewById(R.id.text_4);
                    if (Config.isappgray) {
                        tv.setTextColor(Color.parseColor("#333333"));
                    } else if (CommonUtils.getDarkModeStatus(VideoIndexFragment.this.getActivity())) {
                        tv.setTextColor(Color.parseColor("#D8D8D8"));
                    } else {
                        tv.setTextColor(Color.parseColor("#333333"));
                    }
                    tv.getPaint().setFakeBoldText(false);
                    ((TextView) VideoIndexFragment.this.viewPagerTab.getTabAt(con).findViewById(R.id.text_5)).setVisibility(View.INVISIBLE);
                }
                selectindex = arg0;
                TextView tv = (TextView) VideoIndexFragment.this.viewPagerTab.getTabAt(arg0).findViewById(R.id.text_4);
                if (Config.isappgray) {
                    tv.setTextColor(Color.parseColor("#5C5C5C"));
                }else{
                    tv.setTextColor(Color.parseColor("#cb344d"));
                }
                tv.getPaint().setFakeBoldText(true);
                TextView textView = (TextView) VideoIndexFragment.this.viewPagerTab.getTabAt(arg0).findViewById(R.id.text_5);
                if (Config.isappgray){
                    textView.setBackgroundResource(R.drawable.txtselecth);
                }
                textView.setVisibility(View.VISIBLE);
                textView.bringToFront();
            }
        });
        // Highlights tab 0 at start, matching setpager(0), which shows the first page.
        TextView tv = (TextView) this.viewPagerTab.getTabAt(0).findViewById(R.id.text_4);
        if (Config.isappgray) {
            tv.setTextColor(Color.parseColor("#5C5C5C"));
        }else{
            tv.setTextColor(Color.parseColor("#cb344d"));
        }
        tv.getPaint().setFakeBoldText(true);
        TextView textView = (TextView) this.viewPagerTab.getTabAt(0).findViewById(R.id.text_5);
        if (Config.isappgray){
            textView.setBackgroundResource(R.drawable.txtselecth);
        }
        textView.setVisibility(View.VISIBLE);
        textView.bringToFront();
        RefreshLayout refreshLayout = (RefreshLayout) convertView.findViewById(R.id.news_refresh_layout);
        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
        // Top padding of 120 pixels pushes the header's content down inside the refresh layout.
        classicsHeader.setPadding(0, 120, 0, 0);
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            public void onRefresh(RefreshLayout refreshLayout) {
                ((VideoListFragment) VideoIndexFragment.this.list.get(VideoIndexFragment.this.viewPager.getCurrentItem())).refreshview();
                refreshLayout.finishRefresh();
            }
        });
    }

    public void handleEvents() {
    }

    private void setpager(int a) {
        // Clearing the adapter and rebinding the tab layout removes the old tabs before the new
        // pages are built.
        this.viewPager.setAdapter(null);
        this.viewPagerTab.setViewPager(this.viewPager);
        this.list = new ArrayList();
        VideoListFragment fragment1 = new VideoListFragment();
        // Each page gets categoryId 0, 1 or 2 in tab order, so list index, tab position and
        // categoryId match.
        fragment1.setArguments(new Bundler().putInt("categoryId",0).get());
        VideoListFragment fragment2 = new VideoListFragment();
        fragment2.setArguments(new Bundler().putInt("categoryId",1).get());
        VideoListFragment fragment3 = new VideoListFragment();
        fragment3.setArguments(new Bundler().putInt("categoryId",2).get());
        this.list.add(fragment1);
        this.list.add(fragment2);
        this.list.add(fragment3);

        this.adapter = new DiscoveryFragmentPagerAdapter(getChildFragmentManager(), this.list);
        this.viewPager.setAdapter(this.adapter);
        // A limit of 3 covers all three pages, so once created they stay in memory when the user
        // switches tabs.
        this.viewPager.setOffscreenPageLimit(3);
        // Binding again after the adapter is set makes the tab layout build one tab per page; the
        // label calls below need those tabs.
        this.viewPagerTab.setViewPager(this.viewPager);
        ((TextView) this.viewPagerTab.getTabAt(0).findViewById(R.id.text_4)).setText("视频");
        ((TextView) this.viewPagerTab.getTabAt(1).findViewById(R.id.text_4)).setText("活动");
        ((TextView) this.viewPagerTab.getTabAt(2).findViewById(R.id.text_4)).setText("直播");
        // Argument 0 shows the first page; any other value refreshes the adapter and returns to
        // the last selected tab. This class only calls setpager(0).
        if (a == 0) {
            this.viewPager.setCurrentItem(0);
        } else {
            this.adapter.notifyDataSetChanged();
            this.viewPager.setCurrentItem(selectindex);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication.SweepEvent event) {
        // Only type 1 is handled. The type-2 event this method posts comes back here and is
        // ignored, as are all other types.
        if (event.getType() == 1) {
            ((VideoListFragment)  this.list.get(0)).onMore();
            MainApplication.SweepEvent jumpEvent = new MainApplication.SweepEvent();
            jumpEvent.setType(2);
            // Queued behind onMore's request, so the answer is posted on the main thread after the
            // page is shown.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    ViewUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(jumpEvent);
                        }
                    });
                }
            });
        }
    }
}
