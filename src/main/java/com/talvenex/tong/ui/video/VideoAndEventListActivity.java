/*
 * Shows a paged staggered-grid list of items from NewsApiManager, using the video endpoint when
 * the "type" intent extra is 0 and the general list endpoint otherwise. onCreate picks the layout,
 * registers on EventBus and calls init, which binds views, installs a scroll listener and
 * schedules MyTask for the first page. Later pages come from onLoad, triggered by scrolling to the
 * end or by a SweepEvent of type 1. Both paths build the query with handleArgs, which reads
 * pageNum and isshownewidfalg, so those must be set first. The loaded NewsItemBean is kept in
 * newsItemBean, mirrored into Config.newsItemBean, and new rows are de-duplicated against it by id
 * and title.
 */
package com.talvenex.tong.ui.video;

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

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvenex.tong.BaseActivity;
import com.talvenex.tong.MainApplication;
import com.talvenex.tong.R;
import com.talvenex.tong.api.news.NewsApiManager;
import com.talvenex.tong.bean.NewsItemBean;
import com.talvenex.tong.model.I18nLanguage;
import com.talvenex.tong.ui.discovery.DiscoveryNewsItemAdapter;
import com.talvenex.tong.ui.news.NewsListViewAdapter;
import com.talvenex.tong.utils.CommonUtils;
import com.talvenex.tong.utils.Config;
import com.talvenex.tong.utils.LanguageUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.etsy.android.grid.StaggeredGridView;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.pixplicity.easyprefs.library.Prefs;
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

public class VideoAndEventListActivity extends BaseActivity {
    DiscoveryNewsItemAdapter adapter;
    NewsListViewAdapter nadapter;
    @BindView(R.id.news_grid_view)
    StaggeredGridView newsList;
    @BindView(R.id.news_list_back)
    ConstraintLayout backImg;
    NewsApiManager apiManager;
    @BindView(R.id.news_list_webview)
    WebView webview;
    @BindView(R.id.news_list_empty)
    LinearLayout news_list_empty;

    @BindView(R.id.news_list_empty1)
    LinearLayout news_list_empty1;
    NewsItemBean newsItemBean;
    /**
     * Set true by a type-1 SweepEvent and cleared in onResume; while true, the "no more data"
     * toast is not shown.
     */
    private boolean isshowfalg;
    View Footer;
    ProgressBar progressBar;
    /**
     * pageNum starts at 1 and totalPages stays 1 until a response sets it; onLoad stops once
     * pageNum >= totalPages.
     */
    int pageNum = 1;
    int totalPages = 1;
    int pageSize = 15;
    @BindView(R.id.progressBarLoadingNews)
    ProgressBar progressBarLoadingNews;
    @BindView(R.id.condnlist)
    ConstraintLayout condnlist;
    @BindView(R.id.imvnetworkfail)
    ImageView imvnetworkfail;
    @BindView(R.id.imvnodata)
    ImageView imvnodata;
    String typeName;

    MainApplication myApp;
    /**
     * Copied from the "type" intent extra: 0 selects getVideoList and adapter mode 1, any other
     * value selects getList, adds typeId to the query and uses adapter mode 2.
     */
    private   int selectindex=0;
    /**
     * False for the first page (reset in MyTask.doInBackground) and true for pages requested by
     * onLoad; handleArgs appends newsId only while it is true.
     */
    private boolean isshownewidfalg = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both branches inflate the same layout; this one draws behind a transparent status bar
        // with dark icons, the other hides the status bar.
        if (Config.ISImmerse) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(0);
            if (CommonUtils.isXiaomi()) {
                CommonUtils.setXiaomiStatusBar(getWindow(), true);
            } else if (CommonUtils.isMeizu()) {
                CommonUtils.setMeizuStatusBar(getWindow(), true);
            }
            ImmersionBar.with(this).statusBarDarkFont(true).init();
            X2C.setContentView(this, R.layout.activity_video_news_listimmersive);
        } else {
            BarUtils.setStatusBarVisibility(this,false);
            X2C.setContentView(this, R.layout.activity_video_news_listimmersive);
        }

        // Paired with unregister in onDestroy; onMessageEvent receives SweepEvent on the main
        // thread only while registered.
        EventBus.getDefault().register(this);
        // Read before init so the first request made by MyTask already uses the right endpoint.
        selectindex = getIntent().getIntExtra("type",0);
        init();
        handleEvents();
    }

    @Override
    protected void onStart() {
        super.onStart();
        }
    public void init(){
        // Must run before any @BindView field is used; every following line depends on it.
        ButterKnife.bind(this);
        // The spinner and both empty-state panels are raised so they draw above the grid.
        progressBarLoadingNews.bringToFront();
        news_list_empty.bringToFront();
        news_list_empty1.bringToFront();
        myApp = (MainApplication) getApplication();
        if (!Config.isappgray && CommonUtils.getDarkModeStatus(VideoAndEventListActivity.this)) {
            imvnetworkfail.setBackgroundResource(R.drawable.networkfailg);
            imvnodata.setBackgroundResource(R.drawable.nodatag);
        }
        apiManager = new NewsApiManager();
        // The footer is added once here; onLoad removes it when the last page is reached and
        // nothing adds it back.
        Footer = getLayoutInflater().inflate(R.layout.load_more, null);
        progressBar = (ProgressBar) Footer.findViewById(R.id.progress);
        newsList.addFooterView(Footer);
        if (!Config.isappgray && CommonUtils.getDarkModeStatus(VideoAndEventListActivity.this)) {
            condnlist.setBackgroundColor(Color.parseColor("#000000"));
            backImg.setBackgroundColor(Color.parseColor("#000000"));
            newsList.setBackgroundColor(Color.parseColor("#000000"));
        }
        newsList.setOnScrollListener(new AbsListView.OnScrollListener() {
            //当ListView不在滚动的时候,判断是否要加载
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // adapter is null until the first page loads, so scrolling before then loads
                // nothing. Example: with 15 items the check passes when scrolling stops with
                // position 14 or later visible.
                if (null != adapter && i == SCROLL_STATE_IDLE
                        && newsList.getLastVisiblePosition() >= (adapter.getCount() - 1)) {
                    Footer.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);

                    //模拟一个等待
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            onLoad();
                        }
                    }, 500);

                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                int checkedPosition = absListView.getCheckedItemPosition();
                if (firstVisibleItem == 0) {
                    View firstVisibleItemView = newsList.getChildAt(0);
                    if (firstVisibleItemView != null) {
                        // 获取该View的顶部位置
                        int top = firstVisibleItemView.getTop();
                    }
                }
                //最后一条可见记录的索引
                int lastVisiblePosition = absListView.getLastVisiblePosition();
                //获取一共展示了多少条
                int count = absListView.getCount();
            }
        });
        progressBarLoadingNews.setVisibility(View.VISIBLE);
        // MyTask does the first fetch off the main thread after a 100 ms delay; the spinner shown
        // above is hidden in onPostExecute.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                new MyTask().execute();
            }
        }, 100);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the "no more data" toast whenever the screen returns to the foreground.
        isshowfalg = false;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Example: with totalPages 3 and pageNum 1, two calls request pages 2 and 3; the third call
     * takes the end branch, shows the toast and removes the footer.
     */
    public void onLoad() {
        if (pageNum >= totalPages) {
            if (!isshowfalg) {
                ToastUtils.showShort(getStr(R.string.no_more_data));
            }
            progressBar.setVisibility(View.GONE);
            Footer.setVisibility(View.GONE);
            newsList.removeFooterView(Footer);
        } else {
            pageNum++;
            // Makes handleArgs append the stored newsId for this and later page requests.
            isshownewidfalg=true;
            // Built on the main thread before the background run, so it carries the already
            // incremented pageNum.
            String args = handleArgs(selectindex);
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
            String newsResponse  ;
            if (selectindex==0){
                newsResponse = apiManager.getVideoList(args);
            }else{
                newsResponse = apiManager.getList(args);
            }
            // Parsing and list changes are moved back to the main thread because they touch
            // newsItemBean, the adapter and views.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

            try {
                Gson gson = new Gson();
                // A null response makes fromJson return null, so the bean.data access throws and
                // the catch below rolls pageNum back.
                NewsItemBean bean = gson.fromJson(newsResponse, NewsItemBean.class);
                if (bean.data != null && bean.data.dataList != null && bean.data.dataList.size() != 0) {
                    totalPages = bean.data.totalPages;
                    for (int i = 0; i < bean.data.dataList.size(); i++) {
                        // The two-argument getcount is 0 only when neither id nor title matches
                        // one of the first 50 rows already loaded; only such rows are appended.
                        if (getcount(bean.data.dataList.get(i).id, bean.data.dataList.get(i).title)==0) {
                            newsItemBean.data.dataList.add(bean.data.dataList.get(i));
                        }
                    }
                    Config.newsItemBean = newsItemBean;
                    adapter.notifyDataSetChanged();
                }else {
                    // Each empty or missing page raises a shared counter; on every third one a
                    // timeout toast is shown and the counter resets to 0.
                    Config.networktimeoutnumber=Config.networktimeoutnumber+1;
                    if (Config.networktimeoutnumber==3){
                        Config.networktimeoutnumber=0;
                        ToastUtils.showShort(getResources().getString(R.string.app_network_timeout));
                    }
                }

                // The footer is hidden 500 ms after every parsed response, whatever the outcome.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Footer.setVisibility(View.GONE);
                    }
                }, 500);

                // An empty list counts as the end: the footer is removed, in addition to the
                // failure count raised above for the same response.
                if (bean.data != null && bean.data.dataList != null && bean.data.dataList.size() == 0) {
                    progressBar.setVisibility(View.GONE);
                    Footer.setVisibility(View.GONE);
                    newsList.removeFooterView(Footer);
                    if (!isshowfalg) {
                        ToastUtils.showShort(getStr(R.string.no_more_data));
                    }
                }
            } catch (Exception e) {
                // Undoes the increment so the next load request asks for the same page again.
                pageNum--;
                e.printStackTrace();
            }
                }
            });
                }
            });
        }
    }
    public  void handleEvents() {
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Blocking call made from MyTask.doInBackground; any failure, including a parse error, yields
     * null.
     */
    public NewsItemBean getData() {
        try {
        String newsResponse;
            if (selectindex==0){
                newsResponse = apiManager.getVideoList(handleArgs(selectindex));
            }else{
                newsResponse = apiManager.getList(handleArgs(selectindex));
            }
        Gson gson = new Gson();
            return gson.fromJson(newsResponse, NewsItemBean.class);
        }catch (Exception e){
            return null;
        }
        }
    /**
     * Example: isReady true, no stored city, typenaming 0, language row "zh" gives
     * "?provinceId=1&pageNum=1&pageSize=15&language=zh". A stored city with no province sends the
     * city id as provinceId; with both, provinceId and cityId are sent.
     */
    public String handleArgs(int typenaming) {
        Long cartid  ;
        Long provinceId ;
        String handleAgsStr ="";
        if (Prefs.getBoolean("isReady", false)) {
            cartid = Prefs.getLong("city_id", 0);
            provinceId = Prefs.getLong("province_id", 0);
            if (cartid == 0) {
                handleAgsStr += "?provinceId=" + 1;
            } else {
                if (provinceId == 0) {
                    handleAgsStr += "?provinceId=" + cartid;
                } else {
                    handleAgsStr += "?provinceId=" + provinceId + "&cityId=" + cartid;
                }
            }
        } else {
            // Unlike the isReady branch, a missing city sends the stored province id here, which
            // may be 0.
            cartid = Prefs.getLong("city_id", 0);
            provinceId = Prefs.getLong("province_id", 0);
            if (cartid == 0) {
                handleAgsStr += "?provinceId=" + provinceId;
            } else {
                if (provinceId == 0) {
                    handleAgsStr += "?provinceId=" + cartid;
                } else {
                    handleAgsStr += "?provinceId=" + provinceId + "&cityId=" + cartid;
                }
            }
        }
        // Uses the field value, so callers set pageNum before calling.
        handleAgsStr += "&pageNum=" + pageNum;
        handleAgsStr += "&pageSize=" + pageSize;
        if (typenaming != 0) {
            handleAgsStr += "&typeId=18";
        }
        // Both a non-empty stored id and the onLoad flag are required; the first page never sends
        // newsId.
        if (!Prefs.getString("newsclickid","").equals("")&&isshownewidfalg){
            handleAgsStr += "&newsId="+Prefs.getString("newsclickid","");
        }
        // The first stored language row decides; anything other than "zh" maps to "en". Runs on
        // the main thread from onLoad and on a background thread from getData.
        List language_name = ((MainApplication)getApplication()).getDaoSession().getI18nLanguageDao().queryBuilder().list();
        if (language_name.size() > 0) {
            if (((I18nLanguage) language_name.get(0)).getLanguage_name().equals("zh")) {
                handleAgsStr += "&language=zh";
            } else {
                handleAgsStr += "&language=en";
            }
        } else {
            LanguageUtils.getSystemLanguage();
            // With no language rows, the preference is used and nothing is appended unless it is
            // exactly "en" or "zh".
            if (Prefs.getString("language", "not set").equals("en")) {
                handleAgsStr += "&language=en";
            } else if (Prefs.getString("language", "not set").equals("zh")) {
                handleAgsStr += "&language=zh";
            }
        }
        return handleAgsStr;

    }
    /**
     * First-page loader: doInBackground returns null on failure or when code is neither 0 nor -1,
     * and onPostExecute shows the list or one of the empty states.
     */
    private class MyTask extends AsyncTask {
        @Override

        protected Object doInBackground(Object[] objects) {

            isshownewidfalg = false;
            NewsItemBean newsItemBean;
            newsItemBean = getData();
            if (newsItemBean==null){
                return null;
            }else if (newsItemBean.code != 0 && newsItemBean.code != -1) {
                return null;
            } else {
                return newsItemBean;
            }
        }

        @Override
        protected void onPostExecute(Object newsItemBean) {
            super.onPostExecute(newsItemBean);
            progressBar.setVisibility(View.GONE);
            progressBarLoadingNews.setVisibility(View.GONE);
            // Null covers both a failed request and an unexpected code; both show news_list_empty1
            // with a timeout toast.
            if (newsItemBean == null) {
                webview.setVisibility(View.GONE);
                news_list_empty1.setVisibility(View.VISIBLE);
                news_list_empty.setVisibility(View.GONE);
                Footer.setVisibility(View.GONE);
                ToastUtils.showShort( getResources()
                        .getString(R.string.app_network_timeout));
            }else {
                VideoAndEventListActivity.this.newsItemBean = (NewsItemBean) newsItemBean;
                if (VideoAndEventListActivity.this.newsItemBean != null && VideoAndEventListActivity.this.newsItemBean.data != null && VideoAndEventListActivity.this.newsItemBean.data.dataList != null && VideoAndEventListActivity.this.newsItemBean.data.dataList.size() != 0) {

                    // Code -1 shows news_list_empty and clears the adapter even when rows were
                    // returned.
                    if (VideoAndEventListActivity.this.newsItemBean.code == -1) {
                        news_list_empty1.setVisibility(View.GONE);
                        news_list_empty.setVisibility(View.VISIBLE);
                        newsList.setAdapter(null);
                        webview.setVisibility(View.GONE);
                        Footer.setVisibility(View.GONE);
                    } else {
                        // totalPages is set only here and after a successful onLoad page.
                        totalPages = VideoAndEventListActivity.this.newsItemBean.data.totalPages;
                        webview.setVisibility(View.GONE);
                        news_list_empty1.setVisibility(View.GONE);
                        news_list_empty.setVisibility(View.GONE);
                        Footer.setVisibility(View.GONE);
                        // Duplicates are removed before the adapter is built, and the result is
                        // stored back so later getcount checks compare against the de-duplicated
                        // list.
                        VideoAndEventListActivity.this.newsItemBean.data.dataList =checkdate( VideoAndEventListActivity.this.newsItemBean.data.dataList);
                        Config.newsItemBean = VideoAndEventListActivity.this.newsItemBean;
                        if (selectindex==0){
                            adapter = new DiscoveryNewsItemAdapter(VideoAndEventListActivity.this.newsItemBean, VideoAndEventListActivity.this,(MainApplication)getApplication(), 1);
                            newsList.setAdapter(adapter);
                        }else {
                            adapter = new DiscoveryNewsItemAdapter(VideoAndEventListActivity.this.newsItemBean, VideoAndEventListActivity.this,(MainApplication)getApplication(), 2);
                            newsList.setAdapter(adapter);
                        }
                    }
                } else {
                    if ( VideoAndEventListActivity.this.newsItemBean.code == -1) {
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
    /**
     * Keeps the first occurrence of each row. Example: A(id1,"x"), B(id2,"x"), C(id1,"y") yields
     * only A, since B repeats a title and C repeats an id.
     */
    private   List<NewsItemBean.NewsItemDetail> checkdate(List<NewsItemBean.NewsItemDetail> newsItemDetailList){
    List<NewsItemBean.NewsItemDetail> newsItemDetailList1 = new ArrayList<>();
        for (int i = 0; i < newsItemDetailList.size(); i++) {
            if (getcount(newsItemDetailList.get(i).id, newsItemDetailList.get(i).title,newsItemDetailList1)==0) {
                newsItemDetailList1.add(newsItemDetailList.get(i));
            }
        }
        return newsItemDetailList1;
    }
    /**
     * Id and title matches are summed separately, so a row matching both counts 2; callers only
     * test for 0. Only the first 50 kept rows are scanned, and a null or empty list gives 0.
     */
    private   int getcount(String id,String title,List<NewsItemBean.NewsItemDetail> newsItemDetailList1){
       int  countid=0;
        int  counttitle=0;
        if (newsItemDetailList1!=null&&newsItemDetailList1.size()!=0) {
            // 只比较前50条
            if (newsItemDetailList1.size()>50){
                for (int j = 0; j < 50; j++) {
                    if (newsItemDetailList1.get(j).id.equals(id)) {
                        countid = countid + 1;
                    }
                    if (newsItemDetailList1.get(j).title.equals(title)) {
                        counttitle = counttitle + 1;
                    }
                }
            }else {
                for (int j = 0; j < newsItemDetailList1.size(); j++) {
                    if (newsItemDetailList1.get(j).id.equals(id)) {
                        countid = countid + 1;
                    }
                    if (newsItemDetailList1.get(j).title.equals(title)) {
                        counttitle = counttitle + 1;
                    }
                }
            }
        }
        return (countid+counttitle);
    }
    /**
     * Checks against newsItemBean.data.dataList, so newsItemBean must already be loaded; a row
     * matching by id or title counts once.
     */
    private   int getcount(String id,String title){
        int  count=0;
        if (newsItemBean.data.dataList!=null&&newsItemBean.data.dataList.size()!=0) {
            // 只比较前50条
            if (newsItemBean.data.dataList.size()>50){
                for (int j = 0; j < 50; j++) {
                    if (newsItemBean.data.dataList.get(j).id.equals(id)
                            || newsItemBean.data.dataList.get(j).title.equals(title)) {
                        count = count + 1;
                    }
                }
            }else {
                for (int j = 0; j < newsItemBean.data.dataList.size(); j++) {
                    if (newsItemBean.data.dataList.get(j).id.equals(id)
                            || newsItemBean.data.dataList.get(j).title.equals(title)) {
                        count = count + 1;
                    }
                }
            }
        }
        return count;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication.SweepEvent adapterPosition) {
        if (adapterPosition.getType() ==1) {
            isshowfalg = true;
            onLoad();
            MainApplication.SweepEvent event = new MainApplication.SweepEvent();
            event.setType(2);
            // Queued behind onLoad's request, so the answer is posted on the main thread after the
            // page is shown.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(event);
                        }
                    });
                }
            });
        }
    }

    /**
     * Opens a TCP connection, reads one UTF-8 line and discards it, then closes; errors are only
     * printed. Android throws NetworkOnMainThreadException for this on the main thread, so it must
     * be called from a background thread.
     */
    private void connectsockect() {
            Socket socket = null;
            try {
                socket = new Socket("192.168.1.32", 1989);
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "utf-8"));

                in.readLine();

                in.close();                 //关闭输入流
                socket.close();        //关闭socket
            } catch (UnknownHostException e) {
                e.printStackTrace();

            } catch (IOException e) {
                e.printStackTrace();

            }

    }
}
