/*
 * Shows a paged list of live items in a staggered grid. Page 1 is loaded by MyTask, which rebuilds
 * the adapter, and later pages are appended by onLoad. Both paths build the query with handleArgs,
 * parse it with Gson into LiveDataItemBean and drop rows whose liveId is already listed. When
 * selectindex is 0 they also collect status-9 rows into sweeplist and publish it as
 * Config.daralist. Page state is kept in pageNum and totalPages, and the shown rows in
 * newsItemBean. Pull-to-refresh, onStart and a SweepEvent of type 3 start a page-1 reload or the
 * next page.
 */
package com.talvenex.tong.ui.discovery;

import android.content.Intent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvenex.tong.BaseActivity;
import com.talvenex.tong.MainApplication;
import com.talvenex.tong.R;
import com.talvenex.tong.api.news.NewsApiManager;
import com.talvenex.tong.bean.LiveDataItemBean;
import com.talvenex.tong.model.I18nLanguage;
import com.talvenex.tong.ui.live.VideoListAdapter;
import com.talvenex.tong.ui.news.NewsListViewAdapter;
import com.talvenex.tong.ui.news.SearchNewsActivity;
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

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsLiveListActivity extends BaseActivity {

    @BindView(R.id.news_grid_view)
    StaggeredGridView newsList;
    @BindView(R.id.news_list_back)
    LinearLayout backImg;
    @BindView(R.id.news_list_title)
    TextView newsTitle;
    @BindView(R.id.news_list_webview)
    WebView webview;
    @BindView(R.id.btn_news_list_back)
    ImageView btn_news_list_back;
    @BindView(R.id.news_list_empty)
    LinearLayout news_list_empty;
    @BindView(R.id.news_list_empty1)
    LinearLayout news_list_empty1;
    @BindView(R.id.progressBarLoadingNews)
    ProgressBar progressBarLoadingNews;
    @BindView(R.id.cdm)
    ConstraintLayout cdm;
    @BindView(R.id.imvnetworkfail)
    ImageView imvnetworkfail;
    @BindView(R.id.imvnodata)
    ImageView imvnodata;
    @BindView(R.id.news_list_search)
    LinearLayout news_list_search;
    @BindView(R.id.linearnewstopbg)
    RelativeLayout linearnewstopbg;

    VideoListAdapter adapter;

    NewsListViewAdapter nadapter;

    NewsApiManager apiManager;
    MainApplication myApp;
    /**
     * 1-based page index sent in every query. doRefreshAction resets it to 1, onLoad advances it,
     * and it is stepped back when a page fails to parse.
     */
    int pageNum = 1;
    /**
     * Page count from the last non-empty response. onLoad stops once pageNum reaches it, and
     * because it starts at 1 no second page is requested before a response arrives.
     */
    int totalPages = 1;
    /**
     * Rows per page, sent as pageSize in every query.
     */
    int pageSize = 15;

    ProgressBar progressBar;

    /**
     * Load-more footer added below the grid rows; the scroll listener shows it and the load paths
     * hide it again.
     */
    View Footer;

    String typeName;

    /**
     * Latest page-1 result. Its dataList is the row list the adapter was built from, and onLoad
     * appends to it, so onLoad depends on a first load having set it.
     */
    LiveDataItemBean newsItemBean;
    /**
     * Status-9 rows collected while selectindex is 0. It starts null, and onResume replaces it
     * with an empty list before the delayed loads add to it.
     */
    List<LiveDataItemBean.LiveDataItemBeanDetail> sweeplist = null;
    /**
     * Taken from the intent extra "type" with default 0; only 0 turns on sweeplist collection.
     */
    private int selectindex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both branches inflate the same layout and differ only in how the status bar is set up.
        if (Config.ISImmerse == true) {
            //全屏显示
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            //实现增加用户自定义状态栏深色或浅色模式设置（沉浸式）
            if (CommonUtils.isXiaomi()) {
                CommonUtils.setXiaomiStatusBar(getWindow(), true); // 修改小米状态栏图标和文字的颜色
            } else if (CommonUtils.isMeizu()) {
                CommonUtils.setMeizuStatusBar(getWindow(), true); // 修改魅族状态栏图标和文字的颜色
            }
            //ImmersionBar沉浸式
            ImmersionBar.with(this).statusBarDarkFont(true).init();

            X2C.setContentView(this, R.layout.activity_live_listimmersive);
        } else {
            BarUtils.setStatusBarVisibility(this, false);
            X2C.setContentView(this, R.layout.activity_live_listimmersive);
        }
        // Registered so onMessageEvent receives SweepEvent posts; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        selectindex = getIntent().getIntExtra("type", 0);

        // init must come first because it runs the ButterKnife binding that fills backImg, which
        // handleEvents uses.
        init();
        handleEvents();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the activity becomes visible, so coming back to it reloads page 1. On the
        // first start this is a second page-1 load, after the one init schedules.
        doRefreshAction();
    }

    public void init() {
        ButterKnife.bind(this);
        progressBarLoadingNews.bringToFront();
        news_list_empty.bringToFront();
        news_list_empty1.bringToFront();
        newsTitle.setText(getResources().getString(R.string.live));

        news_list_search.setVisibility(View.VISIBLE);

        news_list_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewsLiveListActivity.this, SearchNewsActivity.class);
                startActivity(intent);
            }
        });

        myApp = (MainApplication) getApplication();
        btn_news_list_back = (ImageView) findViewById(R.id.btn_news_list_back);
        // Dark icons are applied only outside gray mode, and the gray backgrounds below are set
        // last, so they win over the dark ones.
        if (Config.isappgray != true) {
            if (CommonUtils.getDarkModeStatus(this)) {

                btn_news_list_back.setBackgroundResource(R.drawable.backg);

                imvnetworkfail.setBackgroundResource(R.drawable.networkfailg);
                imvnodata.setBackgroundResource(R.drawable.nodatag);
            }
        }
        // Enlarges the touch area of the small back icon.
        CommonUtils.viewIncreasedClickedArea(btn_news_list_back, 200,
                200, 200, 200);
        apiManager = new NewsApiManager();

        Footer = getLayoutInflater().inflate(R.layout.load_more, null);
        progressBar = (ProgressBar) Footer.findViewById(R.id.progress);
        // The footer takes the list position right after the last data row, which the bottom check
        // below relies on.
        newsList.addFooterView(Footer);

        final RefreshLayout refreshLayout = (RefreshLayout) findViewById(R.id.news_discovery_list_refresh_layout);

        if (CommonUtils.getDarkModeStatus(this)) {
            linearnewstopbg.setBackgroundResource(R.drawable.news_top_bgg);
            cdm.setBackgroundResource(R.drawable.news_top_bgg);
        }

        if (Config.isappgray == true) {
            cdm.setBackgroundResource(R.drawable.news_top_bgh);
            linearnewstopbg.setBackgroundResource(R.drawable.news_top_bgh);
        }
        newsList.setOnScrollListener(new AbsListView.OnScrollListener() {

            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //判断滚动到底部
                if (adapter != null) {
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                        // With 15 rows in the adapter, the check passes once position 14 or the
                        // footer at 15 is visible, and onLoad runs 500 ms later on the main
                        // thread.
                        if (newsList.getLastVisiblePosition() >= (adapter.getCount() - 1)) {
                            Footer.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.VISIBLE);
                            Handler mHandler = new Handler();
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    onLoad();
                                }
                            }, 500);
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                if (view.getCheckedItemPosition() != 0) {
                    refreshLayout.setEnableRefresh(true);
                }
                // pull-to-refresh is only allowed while the list is at its top
                if (firstVisibleItem == 0) {
                    View firstVisibleItemView = newsList.getChildAt(0);
                    // A first row whose top is at most 55 px counts as the top. For example, a top
                    // of 40 enables refresh, while a top of 80 disables it.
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


        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        //启用刷新；
        refreshLayout.setEnableRefresh(true);
        // Loading more is driven by the scroll listener and the footer, not by the refresh layout.
        refreshLayout.setEnableLoadMore(false);

        //监听刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                doRefreshAction();
            }

        });


        // The full-screen spinner stays up until MyTask.onPostExecute hides it.
        progressBarLoadingNews.setVisibility(View.VISIBLE);

        Handler mHandler = new Handler();
        // First page-1 load, 100 ms after setup on the main thread.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MyTask mTask = new MyTask();
                mTask.execute();
            }
        }, 100);

    }

    /**
     * Resets to page 1, then after two 100 ms delays on the main thread shows the spinner and
     * starts a fresh MyTask, which replaces the adapter.
     */
    private void doRefreshAction() {
        pageNum = 1;
        final RefreshLayout refreshLayout = (RefreshLayout) findViewById(R.id.news_discovery_list_refresh_layout);
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                progressBarLoadingNews.setVisibility(View.VISIBLE);

                Handler mHandler = new Handler();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MyTask mTask = new MyTask();
                        mTask.execute();
                        // Called right after execute, so the pull indicator closes before the data
                        // arrives; the spinner covers the wait.
                        refreshLayout.finishRefresh(true);
                    }
                }, 100);

            }
        }, 100);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A SweepEvent may have set the flag; clearing it lets the no-more-data toast show again.
        isshowfalg = false;
        // Emptied on every resume, so Config.daralist is rebuilt from the loads that follow.
        sweeplist = new ArrayList();

        EventBus.getDefault().post(new MainApplication.LiveEvent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private boolean isshownewidfalg;

    private boolean isshowfalg;

    public void onLoad() {
        // For example, with pageNum 3 and totalPages 3 nothing is fetched; the footer is hidden
        // and the toast appears unless isshowfalg is set.
        if (pageNum >= totalPages) {
            if (!isshowfalg) {
                ToastUtils.showShort(getStr(R.string.no_more_data));
            }
            progressBar.setVisibility(View.GONE);
            Footer.setVisibility(View.GONE);
            return;
        }
        pageNum = pageNum + 1;
        isshownewidfalg = true;
        // pageNum stays advanced if the page comes back empty; the catch steps it back when the
        // response cannot be parsed.
        String args = handleArgs(selectindex);
        // The request runs on AsyncTask's serial executor. Parsing and list changes go back to the
        // main thread, because the adapter and views are changed there.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
        String content = apiManager.getLiveList(args);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
        progressBar.setVisibility(View.GONE);
        try {
            Gson gson = new Gson();
            LiveDataItemBean nowNewsItemBean = gson.fromJson(content, LiveDataItemBean.class);
            // Only a non-empty page updates totalPages. Each row is appended unless its liveId
            // already appears in the shown list.
            if (nowNewsItemBean.data != null && nowNewsItemBean.data.dataList != null && nowNewsItemBean.data.dataList.size() != 0) {
                totalPages = nowNewsItemBean.data.totalPages;
                for (int i = 0; i < nowNewsItemBean.data.dataList.size(); i++) {
                    if (getcount(nowNewsItemBean.data.dataList.get(i).liveId, nowNewsItemBean.data.dataList.get(i).title) == 0) {
                        if (selectindex == 0) {
                            newsItemBean.data.dataList.add(nowNewsItemBean.data.dataList.get(i));
                            if (nowNewsItemBean.data.dataList.get(i).status == 9) {
                                sweeplist.add(nowNewsItemBean.data.dataList.get(i));
                            }
                        } else {
                            newsItemBean.data.dataList.add(nowNewsItemBean.data.dataList.get(i));
                        }
                    }
                }
                Config.daralist = sweeplist;
                adapter.notifyDataSetChanged();
            } else {

                // Each missing or empty page adds to a shared counter. The first two stay silent,
                // and the third shows the timeout toast and resets the counter to 0.
                Config.networktimeoutnumber++;
                if (Config.networktimeoutnumber == 3) {
                    Config.networktimeoutnumber = 0;
                    ToastUtils.showShort(getResources().getString(R.string.app_network_timeout));
                }

            }
            // The footer hides 500 ms after every parsed response, whether or not rows were added.
            Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Footer.setVisibility(View.GONE);
                }
            }, 500);
            // An explicitly empty dataList hides the footer at once and shows the no-more-data
            // toast unless isshowfalg is set.
            if (nowNewsItemBean.data != null && nowNewsItemBean.data.dataList != null && nowNewsItemBean.data.dataList.size() == 0) {
                Footer.setVisibility(View.GONE);
                if (!isshowfalg) {
                    ToastUtils.showShort(getStr(R.string.no_more_data));
                }
            }

        } catch (Exception excep) {
            // Gson returns null for a null response, so the field access above fails and a missing
            // response also lands here.
            pageNum--;
            excep.printStackTrace();
        }
            }
        });
            }
        });
    }

    /**
     * Both the back area and the back icon close the activity.
     */
    public void handleEvents() {
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsLiveListActivity.this.finish();
            }
        });
        btn_news_list_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsLiveListActivity.this.finish();
            }
        });

    }


    /**
     * Called from MyTask's worker thread. It returns the parsed page for the current pageNum, or
     * null if the request or the parse throws.
     */
    public LiveDataItemBean getData() {

        try {
            String content = apiManager.getLiveList(handleArgs(selectindex));

            Gson gson = new Gson();
            LiveDataItemBean newsItemBean = gson.fromJson(content, LiveDataItemBean.class);

            return newsItemBean;
        } catch (Exception excep) {
        }
        return null;
    }

    /**
     * Builds the query suffix from pageNum and pageSize; for example, pageNum 2 gives
     * "?pageNum=2&pageSize=15".
     */
    public String handleArgs(int indexp) {

        boolean isOnline = Prefs.getBoolean("isReady", false);
        String urlArgs = "";

        //拼接页数
        urlArgs = "?pageNum=" + pageNum;

        //拼接条数
        urlArgs = urlArgs + "&pageSize=" + pageSize;


        MainApplication application = (MainApplication) getApplication();

        // Reads the stored language records through the application's DAO session; this runs on
        // whichever thread calls handleArgs.
        List<I18nLanguage> i18nLanguages = application.getDaoSession().getI18nLanguageDao().queryBuilder().list();

        if (i18nLanguages.size() > 0) {

            if (i18nLanguages.get(0).getLanguage_name().equals("zh") != true) {

            }
        } else {
            String systemlanguage = LanguageUtils.getSystemLanguage();
            if (Prefs.getString("language", "not set").equals("en") != true) {
                if (Prefs.getString("language", "not set").equals("zh") != true) {
                }
            }
        }

        return urlArgs;
    }


    /**
     * Filters the rows of a first page, keeping only the first row for each liveId; for example,
     * ids A, B, A give A, B. When selectindex is 0, kept rows with status 9 are also added to
     * sweeplist, so sweeplist must not be null.
     */
    private List<LiveDataItemBean.LiveDataItemBeanDetail> checkdate(List<LiveDataItemBean.LiveDataItemBeanDetail> dataList) {
        List<LiveDataItemBean.LiveDataItemBeanDetail> dataList1 = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (getcount(dataList.get(i).liveId, dataList.get(i).title, dataList1) == 0) {
                if (selectindex == 0) {
                    dataList1.add(dataList.get(i));
                    if (dataList.get(i).status == 9) {
                        sweeplist.add(dataList.get(i));
                    }
                } else {
                    dataList1.add(dataList.get(i));
                }
            }
        }

        return dataList1;
    }

    /**
     * Counts the entries of dataList1 whose liveId equals sweepCode and returns 0 for a null or
     * empty list. Past 50 entries, only the first 50 are compared.
     */
    private int getcount(String sweepCode, String news_title, List<LiveDataItemBean.LiveDataItemBeanDetail> dataList1) {

        int count = 0;
        if (dataList1 == null || dataList1.size() == 0) {
        } else {
            if (dataList1.size() > 50) {
                for (int i = 0; i < 50; i++) {
                    if (dataList1.get(i).liveId.equals(sweepCode)) {
                        count++;
                    }
                }
            } else {
                for (int i = 0; i < dataList1.size(); i++) {
                    if (dataList1.get(i).liveId.equals(sweepCode)) {
                        count++;
                    }
                }
            }

        }

        return count;
    }

    /**
     * Same count, but against the shown newsItemBean list. Both branches scan every entry, and
     * newsItemBean with its data must already be set.
     */
    private int getcount(String sweepCode, String news_title) {
        int count = 0;
        if (newsItemBean.data.dataList == null || newsItemBean.data.dataList.size() == 0) {
        } else {
            if (newsItemBean.data.dataList.size() > 50) {
                for (int i = 0; i < newsItemBean.data.dataList.size(); i++) {
                    if (newsItemBean.data.dataList.get(i).liveId.equals(sweepCode)) {
                        count++;
                    }
                }
            } else {
                for (int i = 0; i < newsItemBean.data.dataList.size(); i++) {
                    if (newsItemBean.data.dataList.get(i).liveId.equals(sweepCode)) {
                        count++;
                    }
                }
            }
        }

        return count;
    }

    /**
     * Handles SweepEvent type 3 on the main thread and ignores other types. It sets isshowfalg so
     * the end-of-data toast stays silent until the next onResume, loads the next page, then
     * answers with type 4.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication.SweepEvent event) {
        if (event.getType() == 3) {
            isshowfalg = true;
            onLoad();

            MainApplication.SweepEvent event1 = new MainApplication.SweepEvent();
            event1.setType(4);
            // Queued behind onLoad's request, so the answer is posted on the main thread after the
            // page is shown.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(event1);
                        }
                    });
                }
            });

        }
    }

    /**
     * Opens a TCP connection, reads one UTF-8 line, then closes the reader and the socket; I/O
     * errors are only printed.
     */
    private void connectsockect() {
        Socket socket = null;

        try {
            socket = new Socket("192.168.1.32", 1989);
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "utf-8"));
            String result = reader.readLine();

            reader.close();
            socket.close();

        } catch (UnknownHostException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads the page for the current pageNum, which is 1 at start and after doRefreshAction, off
     * the main thread. It then rebuilds the grid from the result.
     */
    private class MyTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            isshownewidfalg = false;
            LiveDataItemBean newsItemBean = getData();

            if (newsItemBean == null) {

                return null;
            }
            // Only codes 0 and -1 are passed on; any other code is handled like a failed request.
            if (newsItemBean.code != 0 && newsItemBean.code != -1) {
                return null;
            }
            return newsItemBean;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            progressBar.setVisibility(View.GONE);
            progressBarLoadingNews.setVisibility(View.GONE);
            // A null result means the request, the parse or the code check failed, so the
            // network-failure view news_list_empty1 is shown.
            if (result == null) {

                webview.setVisibility(View.GONE);
                news_list_empty1.setVisibility(View.VISIBLE);
                news_list_empty.setVisibility(View.GONE);
                Footer.setVisibility(View.GONE);
                ToastUtils.showShort(getResources().getString(R.string.app_network_timeout));

            } else {
                newsItemBean = (LiveDataItemBean) result;

                if (newsItemBean != null && newsItemBean.data != null && newsItemBean.data.dataList != null && newsItemBean.data.dataList.size() != 0) {

                    // Code -1 shows the no-data view news_list_empty and clears the grid, even
                    // when rows came back.
                    if (newsItemBean.code == -1) {
                        news_list_empty1.setVisibility(View.GONE);
                        news_list_empty.setVisibility(View.VISIBLE);
                        newsList.setAdapter(null);
                        webview.setVisibility(View.GONE);
                        Footer.setVisibility(View.GONE);
                        return;
                    }

                    totalPages = newsItemBean.data.totalPages;

                    webview.setVisibility(View.GONE);
                    news_list_empty1.setVisibility(View.GONE);
                    news_list_empty.setVisibility(View.GONE);
                    Footer.setVisibility(View.GONE);
                    // Drops repeated liveIds within the page and fills sweeplist before it is
                    // published.
                    newsItemBean.data.dataList = checkdate(newsItemBean.data.dataList);
                    Config.daralist = sweeplist;
                    // A new adapter replaces the old one, so a refresh drops rows that earlier
                    // onLoad calls had appended.
                    adapter = new VideoListAdapter(newsItemBean.data.dataList, NewsLiveListActivity.this, (MainApplication) getApplication(), newsItemBean.data.totalPages);

                    newsList.setAdapter(adapter);

                } else {
                    // For an empty page, code -1 shows the no-data view, and any other code shows
                    // the network-failure view.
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

                }
            }
        }
    }


}
