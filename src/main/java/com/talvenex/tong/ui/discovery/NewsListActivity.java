/*
 * Shows a paged, pull-to-refresh grid of news items for one category and loads further pages as
 * the user scrolls to the bottom. onCreate picks a layout, then init binds views, sets the title
 * from the "typeIndex" extra and starts MyTask for page 1. MyTask builds the adapter from the
 * first response. onLoad fetches later pages and appends them to that response's dataList. Both
 * paths build their query in handleArgs and share pageNum, totalPages, isshownewidfalg and
 * newsItemBean. Items are dropped when their id or title matches one already held.
 */
package com.talvenex.tong.ui.discovery;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvenex.tong.BaseActivity;
import com.talvenex.tong.MainApplication;
import com.talvenex.tong.R;
import com.talvenex.tong.api.news.NewsApiManager;
import com.talvenex.tong.bean.NewsItemBean;
import com.talvenex.tong.model.I18nLanguage;
import com.talvenex.tong.utils.CommonUtils;
import com.talvenex.tong.utils.Config;
import com.talvenex.tong.utils.LanguageUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.etsy.android.grid.StaggeredGridView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.pixplicity.easyprefs.library.Prefs;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.torbedor.we.x2c.X2C;

import java.util.ArrayList;
import java.util.List;

public class NewsListActivity extends BaseActivity {
    /**
     * Created only in MyTask.onPostExecute once page 1 succeeds; until then it is null, and the
     * scroll listener checks for that before loading more.
     */
    DiscoveryNewsItemAdapter adapter;        //adapter
    @BindView(R.id.news_grid_view)
    StaggeredGridView newsList;    //list view
    @BindView(R.id.news_list_back)
    ConstraintLayout backImg;        //back area
    @BindView(R.id.news_list_title)
    TextView newsTitle;            //title text view
    @BindView(R.id.news_list_webview)
    WebView webview;               //webview
    @BindView(R.id.btn_news_list_back)
    ImageView btn_news_list_back;   //back image button
    NewsApiManager apiManager;           //news layer
    /**
     * load_more row that init adds under the grid; it is removed once the last page is reached and
     * is not added back on refresh.
     */
    View Footer;                 //footer
    ProgressBar progressBar;                    //progress bar
    /**
     * Holds the first-page response the adapter was built from; onLoad appends later pages to its
     * data.dataList, and getcount(id, title) reads it for duplicates.
     */
    NewsItemBean newsItemBean;                   //json  data list
    @BindView(R.id.news_list_empty)
    LinearLayout news_list_empty;
    @BindView(R.id.news_list_empty1)
    LinearLayout news_list_empty1;
    @BindView(R.id.progressBarLoadingNews)
    ProgressBar progressBarLoadingNews;
    @BindView(R.id.condnlist)
    ConstraintLayout condnlist;
    @BindView(R.id.imvnetworkfail)
    ImageView imvnetworkfail;
    @BindView(R.id.imvnodata)
    ImageView imvnodata;
    String typeName;
    /**
     * One-based page requested next; onLoad increments it before the request, steps it back if
     * parsing throws, and refresh resets it to 1.
     */
    int pageNum = 1;     //    page num
    /**
     * Starts at 1, so onLoad fetches nothing until a response has reported the real page count.
     */
    int totalPages = 1;
    int pageSize = 15; //size for every page

    /**
     * True only for load-more requests (set in onLoad, cleared in MyTask); handleArgs adds the
     * stored newsId only while it is true.
     */
    private boolean isshownewidfalg = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Immersive mode draws under a transparent status bar with dark icons, using
        // vendor-specific calls on Xiaomi and Meizu; otherwise the status bar is hidden and a
        // different layout is used.
        if (Config.ISImmerse) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            if (CommonUtils.isXiaomi()) {
                CommonUtils.setXiaomiStatusBar(getWindow(), true);
            } else if (CommonUtils.isMeizu()) {
                CommonUtils.setMeizuStatusBar(getWindow(), true);
            }
            ImmersionBar.with(this).statusBarDarkFont(true).init();
            X2C.setContentView(this, R.layout.activity_discovery_news_listimmersive);
        } else {
            BarUtils.setStatusBarVisibility(this, false);
            X2C.setContentView(this, R.layout.activity_discovery_news_listnoimmersive);
        }

        // init needs the content view set above so that binding finds its views, and handleEvents
        // must run after init because it uses the bound back views.
        init();
        handleEvents();


    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public void init() {


        // The order of this array matches the indices chosen below.
        String[] strin = {getString(R.string.discovery_category_strategy), getString(R.string.discovery_category_food),
                getString(R.string.discovery_category_nonexhaustive), getString(R.string.discovery_category_chinese_medicine), getString(R.string.city_impression)


        };
        String a = getIntent().getStringExtra("typeIndex");
        // Maps the "typeIndex" extra to a title index: 14→0, 11→1, 7→2, 10→3, 12→4, and any other
        // number or a missing extra→0. For example "10" shows the fourth title. A non-numeric
        // extra throws NumberFormatException.
        int name = 0;
        if (a != null) {
            if (Integer.parseInt(a) == 14) {
                name = 0;
            } else if (Integer.parseInt(a) == 11) {
                name = 1;
            } else if (Integer.parseInt(a) == 7) {
                name = 2;
            } else if (Integer.parseInt(a) == 10) {
                name = 3;
            } else if (Integer.parseInt(a) == 12) {
                name = 4;
            } else {
                name = 0;
            }
        }


        ButterKnife.bind(this);
        // Raises the loading and empty-state views above the grid so they stay visible when they
        // are shown.
        progressBarLoadingNews.bringToFront();
        news_list_empty.bringToFront();
        news_list_empty1.bringToFront();
        newsTitle.setText(strin[name]);
        btn_news_list_back = findViewById(R.id.btn_news_list_back);
        // In dark mode (unless Config.isappgray is set), the back button and empty-state images
        // switch to their alternate drawables.
        if (!Config.isappgray && CommonUtils.getDarkModeStatus(this)) {
            btn_news_list_back.setBackgroundResource(R.drawable.backg);
            imvnetworkfail.setBackgroundResource(R.drawable.networkfailg);
            imvnodata.setBackgroundResource(R.drawable.nodatag);
        }
        CommonUtils.viewIncreasedClickedArea(btn_news_list_back, 200, 200, 200, 200);

        //  apimanager init
        apiManager = new NewsApiManager();

        // Inflated without a parent, and its progress bar is kept so the load-more spinner can be
        // shown and hidden.
        Footer = getLayoutInflater().inflate(R.layout.load_more, null);
        progressBar = (ProgressBar) Footer.findViewById(R.id.progress);
        newsList.addFooterView(Footer);
        final RefreshLayout refreshLayout = (RefreshLayout)findViewById(R.id.news_discovery_list_refresh_layout);

        if (!Config.isappgray && CommonUtils.getDarkModeStatus(this)) {
            condnlist.setBackgroundColor(Color.parseColor("#000000"));
            refreshLayout.getLayout().setBackgroundColor(Color.parseColor("#000000"));
            backImg.setBackgroundColor(Color.parseColor("#000000"));
            this.newsList.setBackgroundColor(Color.parseColor("#000000"));
        }
        // Scroll listener that does two things: it starts load-more when scrolling stops at the
        // end, and it allows pull-to-refresh only at the top.
        newsList.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                //当缓冲状态为空闲状态说明现在没有向上或者向地滚动 //并且最后可见的Item的索引等于数据集大小减一时加载更多
                if ((adapter != null) && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && newsList.getLastVisiblePosition() >= adapter.getCount() - 1) {

                    // The footer and spinner appear at once, and onLoad follows after 500 ms.
                    Footer.setVisibility(View.VISIBLE);//显示正在加载更多
                    progressBar.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onLoad();
                        }
                    }, 500);
                }


            }

            @Override
            public void onScroll(AbsListView view,
                                 int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {

                if (view.getCheckedItemPosition() != 0) {
                    refreshLayout.setEnableRefresh(true);
                }

                // pull-to-refresh only while the list is scrolled to its top
                if (firstVisibleItem == 0) {
                    View firstVisibleItemView = newsList.getChildAt(0);
                    // Refresh is allowed only when the first row is in view and its top is at most
                    // 55 px from the grid's top. A top of 40 allows it and a top of 80 does not.
                    if (firstVisibleItemView != null && firstVisibleItemView.getTop() <= 55) {
                        refreshLayout.setEnableRefresh(true);
                    } else {
                        refreshLayout.setEnableRefresh(false);
                    }
                } else {
                    refreshLayout.setEnableRefresh(false);
                }

                view.getLastVisiblePosition();
                view.getCount();
            }
        });

        //实现系统刷新机制，下拉刷新
        refreshLayout.setRefreshHeader(new ClassicsHeader(NewsListActivity.this));
        // Built-in load-more stays off because paging is driven by the scroll listener above.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1. MyTask then builds a new adapter, so the items
                // appended so far are replaced.
                pageNum = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                // finishRefresh is called right after execute, so the header
                                // closes before the new data arrives.
                                new MyTask().execute();
                                refreshLayout.finishRefresh(true);
                            }
                        }, 100);
                    }
                }, 100);

            }
        });

        // Initial page-1 load, posted 100 ms after setup.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new MyTask().execute();
            }
        }, 100);


    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public void onLoad() {
        // Stops at the last page. With totalPages 3, pages 2 and 3 load, and the next attempt
        // shows the no-more-data toast and removes the footer for good.
        if (pageNum >= totalPages) {
            ToastUtils.showShort(getStr(R.string.no_more_data));
            progressBar.setVisibility(View.GONE);
            Footer.setVisibility(View.GONE);
            newsList.removeFooterView(Footer);
            return;
        } else {
            pageNum++;
        }
        isshownewidfalg = true;
        int typeID = 0;

        // Without the extra this request uses type 7, while getData uses 0 for the first page.
        String aa = getIntent().getStringExtra("typeIndex");
        if (aa != null) {
            typeID = Integer.parseInt(getIntent().getStringExtra("typeIndex"));
        } else {
            typeID = 7;
        }


        String args = handleArgs(typeID);
        // The network call runs on a background thread, and parsing and list updates go back to
        // the UI thread.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
        String rt = apiManager.getList(args);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
        try {
            // A null or unparsable response throws; the catch below steps pageNum back.
            NewsItemBean newsItem = new Gson().fromJson(rt, NewsItemBean.class);                //json string to entity
            // On an empty or missing list, a counter shared through Config goes up, and every
            // third such response shows a timeout toast and resets it. pageNum is not stepped back
            // in this case.
            if (newsItem.data==null||newsItem.data.dataList == null || newsItem.data.dataList.size() == 0) {
                Config.networktimeoutnumber++;
                if(Config.networktimeoutnumber==3){
                    Config.networktimeoutnumber=0;
                    ToastUtils.showShort(getResources().getString(R.string.app_network_timeout));

                }
            } else {
                // Keeps the latest page count from the server, so later onLoad calls compare
                // against the newest value.
                totalPages = newsItem.data.totalPages;
                for (int i = 0; i < newsItem.data.dataList.size(); i++) {
                    // Appends an item only if no held entry has the same id or the same title.
                    if (getcount(newsItem.data.dataList.get(i).id, newsItem.data.dataList.get(i).title) == 0)
                        newsItemBean.data.dataList.add(newsItem.data.dataList.get(i));
                }


                adapter.notifyDataSetChanged();
            }

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Footer.setVisibility(View.GONE);
                }
            }, 500);

            // An explicit empty list, unlike a missing one, counts as the end of the data. The
            // footer is removed and the no-more-data toast is shown.
            if (newsItem.data!=null&&newsItem.data.dataList != null && newsItem.data.dataList.size() == 0) {
                progressBar.setVisibility(View.GONE);
                Footer.setVisibility(View.GONE);
                newsList.removeFooterView(Footer);
                ToastUtils.showShort(getStr(R.string.no_more_data));
            }


        } catch (Exception ee) {
            // Undoes the increment made before the request, so the next scroll retries the same
            // page.
            pageNum--;
            ee.printStackTrace();
        }
            }
        });
            }
        });

    }

    public void handleEvents() {
        backImg.setOnClickListener(new View.OnClickListener() {                  //click the back button
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btn_news_list_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /*
    * network load
    * */
    public NewsItemBean getData() {
        // Blocking fetch of the current pageNum, run from MyTask.doInBackground. Any exception,
        // including a bad typeIndex, gives null, and a missing extra gives type 0.
        try {
            int typeID = 0;
            String aa = getIntent().getStringExtra("typeIndex");
            if (aa != null) {
                typeID = Integer.parseInt(getIntent().getStringExtra("typeIndex"));
            }
            String rt = apiManager.getList(handleArgs(typeID));
            NewsItemBean newsItem = new Gson().fromJson(rt, NewsItemBean.class);                //json string to entity

            return newsItem;

        } catch (Exception ee) {
            return null;
        }
    }

    /**
     * Builds the query string from the stored location, pageNum, pageSize, typeID, an optional
     * newsId and the language. For example, province 3, city 5, page 2, type 7 and language "zh"
     * give "?provinceId=3&cityId=5&pageNum=2&pageSize=15&typeId=7&language=zh".
     */
    public String handleArgs(int typeID) {
        // construct query string
        String rt = "";

        String cid = "";

        // When "isReady" is set and no city is stored, province 1 is used. Otherwise a stored city
        // with no province is sent as provinceId. In the other branch, a missing city sends the
        // stored province, even 0.
        if (Prefs.getBoolean("isReady", false)) {
            long city_id = Prefs.getLong("city_id", 0);
            long province_id = Prefs.getLong("province_id", 0);
            if (city_id == 0) {    //       default  data
                rt += "";
                cid = rt + "?provinceId=1";
            } else {
                if (province_id == 0) {
                    cid = "?provinceId=" + city_id;
                } else {
                    cid = "?provinceId=" + province_id + "&cityId=" + city_id;
                }

            }
        } else {
            long city_id = Prefs.getLong("city_id", 0);
            long province_id = Prefs.getLong("province_id", 0);
            if (city_id == 0) {
                cid = "?provinceId=" + province_id;
            } else if (province_id == 0) {
                cid = "?provinceId=" + city_id;
            } else {
                cid = "?provinceId=" + province_id + "&cityId=" + city_id;
            }
        }

        cid += "&pageNum=" + pageNum;
        cid += "&pageSize=" + pageSize;
        cid += "&typeId=" + typeID;
        // newsId is added only for load-more requests and only when a non-empty "newsclickid" is
        // stored.
        if (!Prefs.getString("newsclickid", "").equals("") && isshownewidfalg) {
            cid += "&newsId=" + Prefs.getString("newsclickid", "");
        }
        // The first stored language row decides: "zh" sends zh and any other name sends en. With
        // no rows, the "language" preference is used, and values other than en or zh send no
        // language at all.
        List<I18nLanguage> languageses = ((MainApplication) getApplication()).getDaoSession().getI18nLanguageDao().queryBuilder().list();

        if (languageses.size() > 0) {
            if (languageses.get(0).getLanguage_name().equals("zh")) {
                cid += "&language=" + "zh";
            } else {
                cid += "&language=" + "en";
            }
        } else {
            LanguageUtils.getSystemLanguage();
            if (Prefs.getString("language", "not set").equals("en")) {
                cid += "&language=" + "en";
            } else if (Prefs.getString("language", "not set").equals("zh")) {
                cid += "&language=" + "zh";
            }

        }

        return cid;
    }

    /*
    * sub task for loading the first page of data
    *
    * */
    private class MyTask extends AsyncTask<Object, Object, Object> {      //define the sub class network loading data

        @Override
        protected Object doInBackground(Object... objects) {

            // Page-1 requests must not carry newsId, so the flag is cleared before getData builds
            // the query.
            isshownewidfalg = false;
            NewsItemBean newsItemBean = getData();
            if (newsItemBean == null) return null;
            // Only codes 0 and -1 reach onPostExecute as a response. Any other code, like a failed
            // fetch, arrives as null.
            if (newsItemBean.code == 0 || newsItemBean.code == -1) {
                return newsItemBean;
            } else {

                return null;
            }

        }

        @Override
        protected void onPostExecute(Object o) {

            super.onPostExecute(o);

            // Both spinners are hidden whatever the outcome.
            progressBar.setVisibility(View.GONE);

            progressBarLoadingNews.setVisibility(View.GONE);
            // A null result means the fetch, parse or code check failed. It shows the
            // network-failure view and a timeout toast.
            if (o == null) {
                webview.setVisibility(View.GONE);
                news_list_empty1.setVisibility(View.VISIBLE);
                news_list_empty.setVisibility(View.GONE);
                Footer.setVisibility(View.GONE);
                ToastUtils.showShort(getResources().getString(R.string.app_network_timeout));
            } else {

                newsItemBean = (NewsItemBean) o;

                if (newsItemBean == null || newsItemBean.data == null || newsItemBean.data.dataList == null || newsItemBean.data.dataList.size() == 0) {

                    // Code -1 shows the other empty view and detaches any adapter, whether or not
                    // data came back.
                    if (newsItemBean.code == -1) {
                        news_list_empty1.setVisibility(View.GONE);
                        news_list_empty.setVisibility(View.VISIBLE);
                        newsList.setAdapter(null);
                        webview.setVisibility(View.GONE);
                        Footer.setVisibility(View.GONE);
                    } else {
                        webview.setVisibility(View.GONE);
                        newsList.setAdapter(null);
                        news_list_empty1.setVisibility(View.VISIBLE);
                        news_list_empty.setVisibility(View.GONE);
                        Footer.setVisibility(View.GONE);
                    }
                } else {
                    if (newsItemBean.code == -1) {
                        news_list_empty1.setVisibility(View.GONE);
                        news_list_empty.setVisibility(View.VISIBLE);
                        newsList.setAdapter(null);
                        webview.setVisibility(View.GONE);
                        Footer.setVisibility(View.GONE);
                    } else{
                        // Success: totalPages is recorded, duplicates are removed, and a fresh
                        // adapter is built from this response, which replaces newsItemBean.
                        totalPages = newsItemBean.data.totalPages;
                        webview.setVisibility(View.GONE);
                        news_list_empty1.setVisibility(View.GONE);
                        news_list_empty.setVisibility(View.GONE);
                        Footer.setVisibility(View.GONE);
                        newsItemBean.data.dataList = checkdate(newsItemBean.data.dataList);
                        adapter = new DiscoveryNewsItemAdapter(newsItemBean, NewsListActivity.this, (MainApplication) getApplication(), 0);//new a news adapter for this category
                        newsList.setAdapter(adapter);              //set adapter
                    }
                }

            }
        }




    }

    /**
     * Keeps the first item for each id or title, in order. Each item is kept only if getcount
     * finds no match in the items kept so far.
     */
    private List<NewsItemBean.NewsItemDetail> checkdate(List<NewsItemBean.NewsItemDetail> dataList) {
        List<NewsItemBean.NewsItemDetail> dateList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            int data = 0;
            data = getcount(dataList.get(i).id, dataList.get(i).title, dateList);
            if (data == 0)
                dateList.add(dataList.get(i));
        }
        return dateList;
    }


    /**
     * Adds one for each entry with the same id and one for each with the same title, so an exact
     * duplicate scores 2. Zero means no match.
     */
    private int getcount(String id, String title, List<NewsItemBean.NewsItemDetail> dates) {
        int count = 0;
        if (dates == null || dates.size() == 0) return 0;
        // With more than 50 entries, only the first 50 are compared, so a later match is not seen.
        if (dates.size() > 50) {
            int nn = 50;
            for (int i = 0; i < nn; i++) {
                if (dates.get(i).id.equals(id)) count++;
                if (dates.get(i).title.equals(title)) count++;
            }

        } else {
            for (int i = 0; i < dates.size(); i++) {
                if (dates.get(i).id.equals(id)) count++;
                if (dates.get(i).title.equals(title)) count++;
            }

        }
        return count;
    }

    /**
     * Counts entries in newsItemBean's list that share the id or the title, each entry at most
     * once. Both branches below scan the whole list.
     */
    private int getcount(String id, String title) {
        int num = 0;
        if (newsItemBean.data.dataList == null || newsItemBean.data.dataList.size() == 0 || newsItemBean.data.dataList.size() == 0)
            return 0;
        if (newsItemBean.data.dataList.size() > 50) {
            for (int i = 0; i < newsItemBean.data.dataList.size(); i++) {
                if (newsItemBean.data.dataList.get(i).id.equals(id) || newsItemBean.data.dataList.get(i).title.equals(title)) num++;
            }
        } else {
            for (int i = 0; i < newsItemBean.data.dataList.size(); i++) {
                if (newsItemBean.data.dataList.get(i).id.equals(id) || newsItemBean.data.dataList.get(i).title.equals(title)) num++;
            }
        }

        return num;
    }

}
