/*
 * Shows a news feed in a staggered grid, with a header of category shortcuts and three tab labels,
 * and appends further pages as the user scrolls to the bottom. onCreateView builds the views once
 * and keeps them through a weak reference, then posts MyTask to load page one. Tab clicks,
 * pull-to-refresh and an EventBus message each reset pageNum to 1 and rerun MyTask, which replaces
 * the adapter. onLoad fetches the next page off the main thread and merges its items into
 * newsItemBean, so it relies on MyTask having set that bean first. handleArgs builds the query
 * string that both paths send.
 */
package com.talvenex.tong.ui.discovery;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvenex.tong.MainApplication;
import com.talvenex.tong.R;
import com.talvenex.tong.api.news.NewsApiManager;
import com.talvenex.tong.bean.NewsItemBean;
import com.talvenex.tong.model.I18nLanguage;
import com.talvenex.tong.ui.main.MainTabsActivity;
import com.talvenex.tong.utils.CommonUtils;
import com.talvenex.tong.utils.Config;
import com.talvenex.tong.utils.LanguageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.etsy.android.grid.StaggeredGridView;
import com.facebook.stetho.common.LogUtil;
import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.torbedor.we.x2c.X2C;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiscoveryIndexFragment extends Fragment{
    // init views
    @BindView(R.id.discovery_index_grid_view)
    StaggeredGridView newsGridView;
    FlexboxLayout toolsHistory;
    FlexboxLayout toolsTravel;
    FlexboxLayout toolsCulure;
    FlexboxLayout toolsMedicine;
    FlexboxLayout toolsFoods;
    ImageView imvgl,imvms,imvfy,imvzy,imvcsyx;
    TextView tv_cityx,tv_cityxline,tv_goodeat,tv_goodeatline,tv_goodplay,tv_goodplayline;
    DiscoveryNewsItemAdapter adapter;
    // end init views

    NewsApiManager apiManager;
    View Footer;
    // debug
    String tag = "Discovery";
    NewsItemBean newsItemBean;

    /**
     * Page numbers start at 1. totalPages also starts at 1, so an onLoad before the first response
     * arrives hits pageNum >= totalPages and only shows the no-more-data toast.
     */
    int pageNum = 1;
    int totalPages = 1;
    /**
     * Sent as pageSize on every request by handleArgs.
     */
    int pageSize = 15;

    private View mImageView;
    private View mListBackgroundView;

    private Toolbar mToolbarView;
    private int mParallaxImageHeight;
    ProgressBar progressBar;
    RefreshLayout refreshLayout;
    @BindView(R.id.discovery_news_list_webview)
    WebView webview;
    @BindView(R.id.progressBarLoadingNews)
    ProgressBar progressBarLoadingNews;
    @BindView(R.id.news_list_empty)
    LinearLayout news_list_empty;
    @BindView(R.id.news_list_empty1)
    LinearLayout news_list_empty1;
    @BindView(R.id.imvnodata)
    ImageView imvnodata;
    @BindView(R.id.imvnetworkfail)
    ImageView imvnetworkfail;
    /**
     * A weak reference, so a later onCreateView can reuse the inflated tree while it is still
     * alive, or build a new one once it has been collected.
     */
    protected WeakReference<View> mRootView;
    private ObservableListView mListView;
    /**
     * Set in onAttach and cleared in onDetach; onPostExecute checks it so a late response does not
     * touch views after the fragment has left its activity.
     */
    boolean isAttatched = false;
    Activity mActivity;
    /**
     * Sent as typeId by handleArgs. Each tab click overwrites it before reloading, and it starts
     * at 14.
     */
    private int number = 14;
    /**
     * Set by onLoad just before handleArgs, and cleared at the start of MyTask's background work.
     * The result is that only paging requests can carry the stored newsclickid as newsId.
     */
    private boolean isshownewidfalg=false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The tree is built when none exists or the old one was collected. Otherwise the else
        // branch reuses the kept tree.
        if (mRootView == null || mRootView.get() == null) {
            // EventBus throws if a subscriber registers twice. Unregistering first lets a repeated
            // onCreateView register again without that error.
            EventBus.getDefault().unregister(this);
            EventBus.getDefault().register(this);

            View rootView ;
            // Both layouts must contain every id bound through ButterKnife and looked up below,
            // because the later code assumes those views exist.
            if(Config.ISImmerse){
                rootView = X2C.inflate(getActivity(), R.layout.fragment_discovery_indeximmersive, container, false);
            }else{
                rootView = X2C.inflate(getActivity(), R.layout.fragment_discovery_indexnoimmersive, container, false);
            }
            mRootView = new WeakReference<>(rootView);

            // Binding has to happen after inflation and before any @BindView field is used, such
            // as progressBarLoadingNews on the next line.
            ButterKnife.bind(this, rootView);

            progressBarLoadingNews.bringToFront();
            View headerview = inflater.inflate(R.layout.fragment_discovery_header, container, false);
            newsGridView.addHeaderView(headerview);

            ImageView discovery_top_bg = headerview.findViewById(R.id.discovery_image);
            // Gray mode swaps in gray images. The dark-mode images for the top picture and the two
            // empty-state icons apply only when gray mode is off.
            if (Config.isappgray) {
                discovery_top_bg.setBackgroundResource(R.drawable.discovery_top_bgh);
            } else {
                if (CommonUtils.getDarkModeStatus(getActivity())) {
                    imvnetworkfail.setBackgroundResource(R.drawable.networkfailg);
                    imvnodata.setBackgroundResource(R.drawable.nodatag);
                }
                if (CommonUtils.getDarkModeStatus(getActivity())) {
                    discovery_top_bg.setBackgroundResource(R.drawable.discovery_top_bgg);
                }
            }
            toolsHistory = headerview.findViewById(R.id.discovery_tools_history);
            toolsTravel = headerview.findViewById(R.id.discovery_tools_travel);
            toolsCulure = headerview.findViewById(R.id.discovery_tools_culture);
            toolsMedicine = headerview.findViewById(R.id.discovery_tools_medicine);
            toolsFoods = headerview.findViewById(R.id.discovery_tools_foods);

            imvgl = (ImageView) headerview.findViewById(R.id.imvgl);
            imvms = (ImageView) headerview.findViewById(R.id.imvms);
            imvfy = (ImageView) headerview.findViewById(R.id.imvfy);
            imvzy = (ImageView) headerview.findViewById(R.id.imvzy);
            imvcsyx = (ImageView) headerview.findViewById(R.id.imvcsyx);
            // The five category icons are swapped only in gray mode; otherwise they keep their
            // layout images.
            if (Config.isappgray) {
                imvgl.setBackgroundResource(R.drawable.discovery_category_historyh);
                imvms.setBackgroundResource(R.drawable.discovery_category_foodh);
                imvfy.setBackgroundResource(R.drawable.discovery_category_cultureh);
                imvzy.setBackgroundResource(R.drawable.discovery_category_medicineh);
                imvcsyx.setBackgroundResource(R.drawable.discovery_category_travelh);
            }

            tv_cityx=headerview.findViewById(R.id.tv_cityx);
            tv_cityxline=headerview.findViewById(R.id.tv_cityxline);
            tv_goodeat=headerview.findViewById(R.id.tv_goodeat);
            tv_goodeatline=headerview.findViewById(R.id.tv_goodeatline);
            tv_goodplay=headerview.findViewById(R.id.tv_goodplay);
            tv_goodplayline=headerview.findViewById(R.id.tv_goodplayline);

            // At start the first tab is drawn as selected, with its color and underline.
            tv_cityx.setTextColor(getResources().getColor(R.color.underline_bg));
            tv_cityxline.setVisibility(View.VISIBLE);

            // Each tab resets all three labels, then highlights itself and sets its type id. It
            // resets pageNum to 1 because MyTask loads page one and replaces the adapter rather
            // than appending.
            tv_cityx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setcolor();
                    setNoShow();
                    tv_cityx.setTextColor(getResources().getColor(R.color.underline_bg));
                    tv_cityxline.setVisibility(View.VISIBLE);
                    number=12;
                    pageNum=1;
                    new MyTask().execute();
                }
            });
            tv_goodeat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setcolor();
                    setNoShow();
                    tv_goodeat.setTextColor(getResources().getColor(R.color.underline_bg));
                    tv_goodeatline.setVisibility(View.VISIBLE);
                    number=13;
                    pageNum=1;
                    new MyTask().execute();
                }
            });
            tv_goodplay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setcolor();
                    setNoShow();
                    tv_goodplay.setTextColor(getResources().getColor(R.color.underline_bg));
                    tv_goodplayline.setVisibility(View.VISIBLE);
                    number=14;
                    pageNum=1;
                    new MyTask().execute();
                }
            });

            // 加载更多时的Footer
            Footer=inflater.inflate(R.layout.load_more,container,false);
            // The footer's spinner is shown while onLoad fetches a page. onLoad and its response
            // handler remove the footer once no pages remain.
            progressBar=(ProgressBar) Footer.findViewById(R.id.progress);
            newsGridView.addFooterView(Footer);

            refreshLayout = rootView.findViewById(R.id.discovery_list_refresh_layout);
            //listview的滑动回调事件
            newsGridView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView absListView, int i) {
                    // The adapter is set before this listener can fire, but the check keeps the
                    // scroll code away from a null adapter.
                    if (adapter != null){
                        // 当滑动停止且已经滑到底部时
                        if (i == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && newsGridView.getLastVisiblePosition() >= adapter.getCount()-1) {
                            //添加一个加载条目
                            Footer.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.VISIBLE);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    onLoad();
                                }
                            },500);
                        }
                    }
                }

                @Override
                public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    //滚动时一直回调，直到停止滚动时才停止回调。单击时回调一次。
                    if (absListView.getCheckedItemPosition() != 0) {
                        refreshLayout.setEnableRefresh(true);
                    }
                    // Pull-to-refresh stays on only while the first row is at position 0 with its
                    // top at 0, meaning the grid sits at its very top. Anywhere else it is turned
                    // off, so downward drags scroll the grid instead of starting a refresh.
                    if(firstVisibleItem == 0){
                        View firstVisibleItemView = newsGridView.getChildAt(0);
                        if(firstVisibleItemView != null && firstVisibleItemView.getTop() == 0){
                            refreshLayout.setEnableRefresh(true);
                        }else {
                            refreshLayout.setEnableRefresh(false);
                        }
                    }else {
                        refreshLayout.setEnableRefresh(false);
                    }
                    int lastVisiblePosition = absListView.getLastVisiblePosition();
                    int c = absListView.getCount();
                }
            });
            //handle page clicking events
            handleEvents();
            ClassicsHeader header = new ClassicsHeader(getContext());
            header.setPadding(0,120,0,0);
            refreshLayout.setRefreshHeader(header);
            // A refresh restarts from page one. MyTask's onPostExecute calls finishRefresh, which
            // ends the pull indicator whatever the result.
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout layout) {
                    pageNum = 1;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            new MyTask().execute();
                        }
                    },100);
                }
            });
            refreshLayout.setEnableRefresh(true);
            // Load-more is off because paging is driven by the scroll listener and the footer
            // view.
            refreshLayout.setEnableLoadMore(false);

            FlexboxLayoutManager layoutManager;
            layoutManager = new FlexboxLayoutManager(getContext());
            layoutManager.setFlexDirection(FlexDirection.ROW);
            layoutManager.setFlexWrap(FlexWrap.WRAP);
            layoutManager.setAlignItems(AlignItems.STRETCH);


            apiManager = new NewsApiManager();
            // The loading spinner stays visible until MyTask's onPostExecute hides it.
            progressBarLoadingNews.setVisibility(View.VISIBLE);

            // placeholder items shown until the first page is loaded
            NewsItemBean fakenewsAdapterBean = new NewsItemBean();
            NewsItemBean.NewsItemData fakenewsItemData = new NewsItemBean.NewsItemData();
            List<NewsItemBean.NewsItemDetail> fakenewsItemDetails = new ArrayList<>();
            // Ten empty detail objects give the grid rows to draw before the first response;
            // MyTask later swaps in a new adapter built from real data.
            for(int i = 0 ; i < 10 ; i++){
                fakenewsItemDetails.add(new NewsItemBean.NewsItemDetail());
            }
            fakenewsItemData.dataList = fakenewsItemDetails;
            fakenewsAdapterBean.data = fakenewsItemData;
            adapter = new DiscoveryNewsItemAdapter(fakenewsAdapterBean, getContext(),(MainApplication) getActivity().getApplication(), 0);
            newsGridView.setAdapter(adapter);
            Footer.setVisibility(View.GONE);
            // The first load is posted 100 ms later and not run inline; MyTask then fetches off
            // the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    new MyTask().execute();
                }
            },100);
        } else {
            EventBus.getDefault().unregister(this);
            EventBus.getDefault().register(this);
            // A view can have only one parent, and adding a view that still has one throws. The
            // kept root is therefore detached from its old container before it is returned again.
            ViewGroup parent = (ViewGroup) mRootView.get().getParent();
            if (parent != null) {
                parent.removeView(mRootView.get());
            }
        }


        return mRootView.get();
    }
    //handle page clicking events
    public void handleEvents() {
        // Each header shortcut opens NewsListActivity through jump, with its own fixed type index
        // string.
        toolsHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump("14");
            }
        });
        toolsTravel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump("12");
            }
        });
        toolsCulure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump("7");
            }
        });
        toolsMedicine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump("10");
            }
        });
        toolsFoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump("11");
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The stored activity is used by onLoad to post back to the main thread, and by handleArgs
        // to reach the application's database session.
        mActivity = activity;
        isAttatched = true;
    }

    public void onLoad() {
        // Paging stops once the current page reaches the server's page count. With totalPages 3,
        // two calls load pages 2 and 3, and the third call lands here.
        if(pageNum >= totalPages){
            ToastUtils.showShort(getString(R.string.no_more_data));
            progressBar.setVisibility(View.GONE);
            Footer.setVisibility(View.GONE);
            newsGridView.removeFooterView(Footer);
            news_list_empty1.setVisibility(View.GONE);
            news_list_empty.setVisibility(View.GONE);
            return ;
        }
        // The page number goes up before handleArgs so the request asks for the next page. The
        // catch block below moves it back if handling fails.
        pageNum++;
        isshownewidfalg=true;
        String args = handleArgs(number);
        // The network call runs on AsyncTask's shared executor. Parsing and all view updates are
        // posted back to the main thread through mActivity.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
        String jsonString = apiManager.getList(args);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
        try {
            Gson gson = new Gson();
            NewsItemBean data = gson.fromJson(jsonString, NewsItemBean.class);
            // An empty or missing list counts toward Config.networktimeoutnumber, and every third
            // such result shows the timeout toast and resets the counter. If the response is null,
            // Gson returns null, and reading data.data throws into the catch.
            if(data.data == null || data.data.dataList == null || data.data.dataList.size() == 0){
                Config.networktimeoutnumber++;
                if(Config.networktimeoutnumber==3){
                    Config.networktimeoutnumber=0;
                    ToastUtils.showShort(getResources().getString(R.string.app_network_timeout));
                }
            }else{
                // The page count is refreshed from every page, so a server-side change in total
                // pages takes effect on the next scroll.
                totalPages = data.data.totalPages;
                for(int i=0;i<data.data.dataList.size();i++){
                    // An item is appended only when no item already in newsItemBean shares its id
                    // or title. newsItemBean is the bean the current adapter was built from, and
                    // notifyDataSetChanged redraws from it.
                    int flag=getcount(data.data.dataList.get(i).id,data.data.dataList.get(i).title);
                    if(flag==0){
                        newsItemBean.data.dataList.add(data.data.dataList.get(i));
                    }
                }
                adapter.notifyDataSetChanged();
            }

            // Whatever the result, the footer is hidden half a second later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Footer.setVisibility(View.GONE);
                }
            }, 500);

            // A non-null but empty list marks the end of the data, so the footer is removed. This
            // case has also counted toward the timeout counter above.
            if(data.data != null && data.data.dataList != null && data.data.dataList.size() == 0){
                progressBar.setVisibility(View.GONE);
                ToastUtils.showShort(getString(R.string.no_more_data));
                Footer.setVisibility(View.GONE);
                newsGridView.removeFooterView(Footer);
                return ;
            }

        }catch (Exception e){
            // The page was never merged, so the counter moves back and the next scroll retries the
            // same page.
            pageNum--;
            LogUtils.e(e);
        }
            }
        });
            }
        });
    }

    /**
     * Together with setNoShow, this clears every tab's selected look before a click marks one tab
     * again.
     */
    private void setcolor() {
        tv_cityx.setTextColor(getResources().getColor(R.color.black));
        tv_goodeat.setTextColor(getResources().getColor(R.color.black));
        tv_goodplay.setTextColor(getResources().getColor(R.color.black));
    }

    private void setNoShow() {
        tv_cityxline.setVisibility(View.INVISIBLE);
        tv_goodeatline.setVisibility(View.INVISIBLE);
        tv_goodplayline.setVisibility(View.INVISIBLE);
    }

    /**
     * Removes duplicates within a single response and keeps the first occurrence. An item is
     * dropped when any item already kept shares its id or its title. For example, [A(id 1,"x"),
     * B(id 2,"x"), C(id 1,"y")] keeps only A.
     */
    private List<NewsItemBean.NewsItemDetail> checkdate(List<NewsItemBean.NewsItemDetail> data) {
        List<NewsItemBean.NewsItemDetail> list=new ArrayList<>();
        for(int i=0;i<data.size();i++){
            int flag=getcount(data.get(i).id,data.get(i).title,list);
            if(flag==0){
                list.add(data.get(i));
            }
        }
        return list;
    }
    /**
     * Counts matches in the given list, adding one for an id match and one for a title match. An
     * item matching both therefore adds 2. Callers only test for zero.
     */
    private int getcount(String newsid,String title,List<NewsItemBean.NewsItemDetail> data){
        int count=0;
        if(data!=null&&data.size()!=0){
            if(data.size()>50){
                for(int i=0;i<data.size();i++){
                    if(data.get(i).id.equals(newsid)){
                        count = count + 1;
                    }
                    if(data.get(i).title.equals(title)){
                        count = count + 1;
                    }
                }
            }else{
                for(int i=0;i<data.size();i++){
                    if(data.get(i).id.equals(newsid)){
                        count = count + 1;
                    }
                    if(data.get(i).title.equals(title)){
                        count = count + 1;
                    }
                }
            }
        }
        return count;
    }
    /**
     * Same test against the loaded bean's list, but an item matching by id, title or both adds 1.
     * This overload needs newsItemBean to be set, which happens only in onPostExecute.
     */
    private int getcount(String newsid,String title){
        int count=0;
        if(newsItemBean.data.dataList!=null&&newsItemBean.data.dataList.size()!=0){
            if(newsItemBean.data.dataList.size()>50){
                for(int i=0;i<newsItemBean.data.dataList.size();i++){
                    if(newsItemBean.data.dataList.get(i).id.equals(newsid)||newsItemBean.data.dataList.get(i).title.equals(title)){
                        count = count + 1;
                    }
                }
            }else{
                for(int i=0;i<newsItemBean.data.dataList.size();i++){
                    if(newsItemBean.data.dataList.get(i).id.equals(newsid)||newsItemBean.data.dataList.get(i).title.equals(title)){
                        count = count + 1;
                    }
                }
            }
        }
        return count;
    }

    /**
     * Loads page one. A result is passed on only for code 0 or -1; any other code, a failed fetch
     * or a failed parse becomes null.
     */
    private class MyTask extends android.os.AsyncTask {
        @Override
        protected Object doInBackground(Object[] objects) {
            // Clearing the flag here keeps newsId out of first-page requests.
            isshownewidfalg=false;
            NewsItemBean data = getData();
            if(data == null){
                return null;
            }
            if(data.code == 0 ||  data.code == -1 ){
                return data;
            }else{
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object obj) {
            super.onPostExecute(obj);
            // The response may arrive after onDetach; in that case it is dropped without touching
            // views.
            if(!isAttatched){
                return ;
            }

            progressBarLoadingNews.setVisibility(View.GONE);

            //stop pull down progressBarLoadingNews event
            refreshLayout.finishRefresh();

            // A null result removes the grid's adapter, shows news_list_empty1 and the timeout
            // toast.
            if (obj == null){
                webview.setVisibility(View.GONE);
                newsGridView.setAdapter(null);
                progressBar.setVisibility(View.GONE);
                news_list_empty1.setVisibility(View.VISIBLE);
                Footer.setVisibility(View.GONE);
                news_list_empty.setVisibility(View.GONE);

                ToastUtils.showShort(getResources().getString(R.string.app_network_timeout));
                return;
            }

            newsItemBean = (NewsItemBean) obj;

            // With no items, code -1 shows news_list_empty and any other code shows
            // news_list_empty1. With items, code -1 still shows news_list_empty and returns
            // without rendering the list.
            if (newsItemBean.data == null || newsItemBean.data.dataList == null || newsItemBean.data.dataList.size() == 0) {
                if (newsItemBean.code == -1) {
                    news_list_empty1.setVisibility(View.GONE);
                    news_list_empty.setVisibility(View.VISIBLE);
                    newsGridView.setAdapter(null);
                    webview.setVisibility(View.GONE);
                    Footer.setVisibility(View.GONE);
                    return;
                }else{
                    newsGridView.setAdapter(null);
                    webview.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    news_list_empty1.setVisibility(View.VISIBLE);
                    news_list_empty.setVisibility(View.GONE);
                    Footer.setVisibility(View.GONE);
                    return;
                }
            }else{
                if (newsItemBean.code == -1) {
                    news_list_empty1.setVisibility(View.GONE);
                    news_list_empty.setVisibility(View.VISIBLE);
                    webview.setVisibility(View.GONE);
                    Footer.setVisibility(View.GONE);
                    return;
                }else{
                    // Only the code-0 path with items reaches here; it stores the page count that
                    // onLoad compares against.
                    totalPages = newsItemBean.data.totalPages;

                    webview.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    news_list_empty1.setVisibility(View.GONE);
                    news_list_empty.setVisibility(View.GONE);
                    Footer.setVisibility(View.GONE);
                }
            }

            //handle news here
            newsItemBean.data.dataList = checkdate(newsItemBean.data.dataList);
            adapter = new DiscoveryNewsItemAdapter(newsItemBean, getContext(),(MainApplication) getActivity().getApplication(), 0);
            newsGridView.setAdapter(adapter);
        }
    }

    /**
     * The host activity must be a MainTabsActivity, since the cast below fails for any other host.
     * The type index travels as the typeIndex parameter.
     */
    public void jump(String typeIndex) {
        LogUtil.e("index is " + typeIndex);
        Map<String, String> params = new HashMap<>();
        params.put("typeIndex", typeIndex);
        ((MainTabsActivity) getActivity()).jumpNextActivity(NewsListActivity.class, params);
    }

    /**
     * Runs on MyTask's background thread. Any exception during the fetch or parse returns null,
     * and so does a response that Gson parses to null.
     */
    public NewsItemBean getData() {
        try {
            String args = handleArgs(number);
            String jsonString = apiManager.getList(args);

            Gson gson = new Gson();
            NewsItemBean data = gson.fromJson(jsonString, NewsItemBean.class);

            return data;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * The location part depends on the isReady flag. When it is set and no city is stored, a fixed
     * province and city are sent. When a city is stored without a province, the city id is sent as
     * provinceId. When both are stored, both are sent.
     */
    public String handleArgs(int typeIndex) {
        String arg ="";
        if (Prefs.getBoolean("isReady",false)){
            long city_id=Prefs.getLong("city_id",0L);
            long province_id=Prefs.getLong("province_id",0L);
            if(city_id==0){
                arg = "?provinceId=" + 1 + "&cityId=" + 430;
            }else if(province_id==0){
                arg = "?provinceId=" + city_id;
            }else{
                arg = "?provinceId=" + province_id + "&cityId=" + city_id;
            }
        }else{
            long city_id=Prefs.getLong("city_id",0L);
            long province_id=Prefs.getLong("province_id",0L);
            // When isReady is not set and no city is stored, only the stored province id is sent;
            // with nothing stored at all, that value is 0.
            if(city_id==0){
                arg = "?provinceId=" + province_id;
            }else if(province_id==0){
                arg = "?provinceId=" + city_id;
            }else{
                arg = "?provinceId=" + province_id + "&cityId=" + city_id;
            }
        }
        // For example, province 5, city 77, pageNum 2 and type 13 give
        // "?provinceId=5&cityId=77&pageNum=2&pageSize=15&typeId=13".
        arg += "&pageNum=" + pageNum;
        arg += "&pageSize=" + pageSize;
        arg += "&typeId=" + typeIndex;
        // newsId is added only when a click id is stored and isshownewidfalg is set, which happens
        // only on requests made from onLoad.
        if(!Prefs.getString("newsclickid","").equals("")&&isshownewidfalg){
            String newsid=Prefs.getString("newsclickid","");
            arg+="&newsId="+newsid;
        }

        List<I18nLanguage> languages = ((MainApplication)mActivity.getApplication()).getDaoSession().getI18nLanguageDao().queryBuilder().list();

        // Get language from db
        if(languages.size() > 0){
            if(languages.get(0).getLanguage_name().equals("zh")){
                arg += "&language=zh";
            }else{
                arg += "&language=en";
            }
        }else { // Get language from system
            // With no stored row, the "language" preference decides instead. If it is neither en
            // nor zh, no language parameter is sent.
            LanguageUtils.getSystemLanguage();
            if(Prefs.getString("language","not set").equals("en")){
                arg += "&language=en";
            }else if(Prefs.getString("language","not set").equals("zh")){
                arg += "&language=zh";
            }
        }
        return arg;
    }

    /**
     * Delivered on the main thread. It reloads page one with the loading spinner showing, and it
     * uses views created in onCreateView, where registration happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication.MessageEvent messageEvent) {
        LogUtils.e("hello world");
        pageNum = 1;

        progressBarLoadingNews.setVisibility(View.VISIBLE);
        new MyTask().execute();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Makes any MyTask result that arrives later return early.
        isAttatched = false;
    }

    /**
     * Only calls the superclass. EventBus registration is not undone here, which is why
     * onCreateView unregisters before it registers again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
