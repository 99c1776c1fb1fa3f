/*
 * Shows a paged, pull-to-refresh staggered grid of items from a news API, in one of three modes
 * picked by the "type" intent extra: video (0), event (1), or any other value, which also offers
 * search. onCreate picks the layout and registers with EventBus, then init binds views, wires the
 * scroll and refresh listeners and posts the first MyTask. MyTask fetches page pageNum off the
 * main thread through getData and handleArgs, then builds a new adapter over the filtered result.
 * Scrolling to the bottom, or a SweepEvent of type 1, calls onLoad, which fetches the next page
 * and appends unseen items in place to the shared newsItemBean list the adapter shows. onLoad
 * relies on an earlier successful MyTask for newsItemBean, adapter and totalPages.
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
import com.talvenex.tong.ui.news.NewsListViewAdapter;
import com.talvenex.tong.ui.news.SearchNewsActivity;
import com.talvenex.tong.utils.CommonUtils;
import com.talvenex.tong.utils.Config;
import com.talvenex.tong.utils.LanguageUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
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

public class NewsVideoAndEventListActivity extends BaseActivity {
    @BindView(R.id.news_list_back)
    ConstraintLayout backImg;
    @BindView(R.id.news_list_title)
    TextView newsTitle;
    @BindView(R.id.news_grid_view)
    StaggeredGridView newsList;
    @BindView(R.id.news_list_empty)
    LinearLayout news_list_empty;
    @BindView(R.id.news_list_empty1)
    LinearLayout news_list_empty1;
     MainApplication myApp ;
    @BindView(R.id.condnlist)
    ConstraintLayout condnlist;
    @BindView(R.id.news_list_webview)
    WebView webview;
    @BindView(R.id.imvnodata)
    ImageView imvnodata;
    @BindView(R.id.imvnetworkfail)
    ImageView imvnetworkfail;
    /**
     * List currently shown; each successful MyTask replaces it, onLoad appends to its dataList in
     * place, and both copy it into Config.newsItemBean.
     */
    NewsItemBean newsItemBean;
    /**
     * Created only when MyTask receives a non-empty list; the scroll listener checks it for null,
     * so load-more cannot start before a first page is shown.
     */
    DiscoveryNewsItemAdapter adapter;
    NewsListViewAdapter nadapter;
    NewsApiManager apiManager;
    int pageNum=1;//初始化第几页
    /**
     * Starts at 1, so onLoad called before any response finds pageNum (1) >= totalPages (1) and
     * stops; responses then overwrite it.
     */
    int totalPages=1;//数据总的页数
    int pageSize=15;//初始化每页显示条数
    View Footer;//加载更多
    ProgressBar progressBar;//进度条
    /**
     * Also selects the endpoint (getVideoList for 0, getList otherwise) and, for 0 only, the
     * image-URL filter in checkdate and onLoad.
     */
    private int selectindex = 0;
    String typeName;
    /**
     * Set true by a type-1 SweepEvent and cleared in onResume, so loads triggered by that event
     * skip the no-more-data toast.
     */
    private boolean isshowfalg;//是否显示没有数据吐丝
    /**
     * True only for requests made by onLoad, so handleArgs adds the stored newsclickid; MyTask
     * clears it so full reloads never carry it.
     */
    private boolean isshownewidfalg = false;
    @BindView(R.id.btn_news_list_back) ImageView btn_news_list_back;
    @BindView(R.id.news_list_search) ConstraintLayout news_list_search;
    @BindView(R.id.progressBarLoadingNews)
    ProgressBar progressBarLoadingNews;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both layouts must contain every view ID bound below, because ButterKnife binds whichever
        // layout was inflated here.
        if (Config.ISImmerse) {
            //将状态栏设置成透明，给statusbar 和toolbar设置背景
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            if (CommonUtils.isXiaomi()) {
                CommonUtils.setXiaomiStatusBar(getWindow(), true);
            } else if (CommonUtils.isMeizu()) {
                CommonUtils.setMeizuStatusBar(getWindow(), true);
            }
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .init();
            X2C.setContentView(this, R.layout.activity_discovery_news_listimmersive);
        } else {
            BarUtils.setStatusBarVisibility(this, false);
            X2C.setContentView(this, R.layout.activity_discovery_news_listnoimmersive);
        }
        // Paired with the unregister in onDestroy, so onMessageEvent receives SweepEvents only
        // while this activity is alive.
        EventBus.getDefault().register(this);
        // Read before init because init uses it for the title and the search entry.
        selectindex = getIntent().getIntExtra("type", 0);
        // Must follow setContentView, since ButterKnife.bind looks the views up in the inflated
        // layout.
        init();
        handleEvents();

    }
    @Override
    protected void onStart() {
        super.onStart();
    }

    public void init() {

        ButterKnife.bind(this);
        // Moves the loading spinner and both empty-state panels to the top of their parents'
        // drawing order so the grid cannot hide them.
        progressBarLoadingNews.bringToFront();
        news_list_empty.bringToFront();
        news_list_empty1.bringToFront();
        // Any value other than 0 or 1 falls through to the live title and is the only case that
        // shows the search entry.
        if(selectindex==0)newsTitle.setText(getResources().getString(R.string.video));
        else if(selectindex==1)newsTitle.setText(getResources().getString(R.string.event));
        else {
            newsTitle.setText(getResources().getString(R.string.live));
            news_list_search.setVisibility(View.VISIBLE);
            news_list_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(NewsVideoAndEventListActivity.this, SearchNewsActivity.class);
                    startActivity(intent);
                }
            });
        }
        myApp  = (MainApplication)getApplication();
        btn_news_list_back = (ImageView) findViewById(R.id.btn_news_list_back);
        // Dark-mode drawables are swapped in only when the app is not in gray mode.
        if(!Config.isappgray&& CommonUtils.getDarkModeStatus(NewsVideoAndEventListActivity.this)) {
            btn_news_list_back.setBackgroundResource(R.drawable.backg);

            imvnetworkfail.setBackgroundResource(R.drawable.networkfailg);
            imvnodata.setBackgroundResource(R.drawable.nodatag);

        }
        // Widens the back button's touch area by 200 on each side.
        CommonUtils.viewIncreasedClickedArea(btn_news_list_back, 200, 200, 200, 200);
        apiManager=new NewsApiManager();
        // The footer is added once here; onLoad removes it when no pages remain and nothing in
        // this class adds it back.
        Footer=getLayoutInflater().inflate(R.layout.load_more, null);
        progressBar = (ProgressBar)Footer.findViewById(R.id.progress);
        newsList.addFooterView(Footer);
        RefreshLayout refreshLayout = (RefreshLayout)findViewById(R.id.news_discovery_list_refresh_layout);
        if(!Config.isappgray&&CommonUtils.getDarkModeStatus(NewsVideoAndEventListActivity.this)) {  condnlist.setBackgroundColor(Color.parseColor("#000000"));
            refreshLayout.getLayout().setBackgroundColor(Color.parseColor("#000000"));
            backImg.setBackgroundColor(Color.parseColor("#000000"));
            newsList.setBackgroundColor(Color.parseColor("#000000"));
        }
        // Drives two things: starting load-more when scrolling stops at the end, and allowing
        // pull-to-refresh only at the top.
        newsList.setOnScrollListener(new AbsListView.OnScrollListener() {

            // 当不滚动时
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                //判断是否滚动到底部
                if(adapter!=null&& scrollState==SCROLL_STATE_IDLE && newsList.getLastVisiblePosition() >=adapter.getCount()-1){
                    // Reached when scrolling stops with the last visible position at or past the
                    // last adapter item, e.g. with 15 items any position of 14 or more; the 500 ms
                    // delay lets the footer spinner show before onLoad runs on the main thread.
                    Footer.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable(){
                        public void run() {
                            onLoad();
                        }
                    }, 500);
                }
            }
            /*listview的下拉刷新开始*/
            @Override
            public void onScroll(final AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                if(view.getCheckedItemPosition()!=0){
                    refreshLayout.setEnableRefresh(true);
                }
                if (firstVisibleItem == 0) {

                    View firstVisibleItemView = newsList.getChildAt(0);

                    // Refresh stays enabled only while the first row's top is within 55 pixels of
                    // the grid's top, e.g. 40 enables and 60 disables; with no child view (empty
                    // grid) it is disabled.
                    if (firstVisibleItemView != null && firstVisibleItemView.getTop() <= 55) {
                        //listView在顶部，可以下拉刷新

                        refreshLayout.setEnableRefresh(true);

                    } else {
                        //listView不在顶部，禁止下拉刷新
                        refreshLayout.setEnableRefresh(false);
                    }

                } else {

                    //只要不在ListView顶部，禁止下拉刷新
                    refreshLayout.setEnableRefresh(false);

                }

                int lastVisiblePosition = view.getLastVisiblePosition();//确定最后可见item位置

                int itemCount = view.getCount();//获取item总数
            }

        });
        // Pull-up load-more is off because paging comes from the scroll listener and onLoad
        // instead.
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));//下拉刷新
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes handleArgs request the first page; the new response
                // then sets totalPages and replaces the adapter.
                pageNum = 1;
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {

                                new MyTask().execute();
                                // Called right after execute, so the refresh header closes before
                                // the data arrives; onPostExecute later swaps the content.
                                refreshLayout.finishRefresh(true);
                            }

                        }, 100);

                    }

                }, 100);

            }

        });
        // First load; the handler only delays the start, and MyTask does the network call off the
        // main thread.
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
        // Re-enables the no-more-data toast for ordinary scroll loads after any sweep-triggered
        // load.
        isshowfalg=false;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Raw AsyncTask: doInBackground returns the bean only for codes 0 or -1, and onPostExecute
     * turns the outcome into one of several view states.
     */
    private class MyTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            // Cleared before getData so handleArgs leaves out newsId on full reloads.
            isshownewidfalg=false;
            NewsItemBean newsItemBean = getData();
            if(newsItemBean==null)return null;
            // Any other code is handled the same as a failed request.
            if((newsItemBean.code==0)||(newsItemBean.code==-1))return newsItemBean;
            else return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // Both spinners are hidden whatever the outcome.
            progressBar.setVisibility(View.GONE);
            progressBarLoadingNews.setVisibility(View.GONE);
            // Null covers exceptions in getData and codes other than 0 and -1; it shows the
            // news_list_empty1 panel with a timeout toast and leaves the old adapter in place.
            if(result==null){
                webview.setVisibility(View.GONE);
                news_list_empty1.setVisibility(View.VISIBLE);
                news_list_empty.setVisibility(View.GONE);
                Footer.setVisibility(View.GONE);
                ToastUtils.showShort(getResources().getString(R.string.app_network_timeout));
                return;
            }else {
                // Replaces the field, so the list onLoad appended to earlier is no longer the one
                // shown.
                newsItemBean = (NewsItemBean) result;
            }

            if (newsItemBean != null && newsItemBean.data!=null&&newsItemBean.data.dataList!=null&&newsItemBean.data.dataList.size()!=0) {
                // Code -1 shows the news_list_empty panel and clears the grid even when items came
                // back.
                if(newsItemBean.code==-1) {
                    news_list_empty1.setVisibility(View.GONE);
                    news_list_empty.setVisibility(View.VISIBLE);
                    newsList.setAdapter(null);
                    webview.setVisibility(View.GONE);
                    Footer.setVisibility(View.GONE);
                    return;
                }
                // Bounds later onLoad calls.
                totalPages=newsItemBean.data.totalPages;
                webview.setVisibility(View.GONE);
                news_list_empty1.setVisibility(View.GONE);
                news_list_empty.setVisibility(View.GONE);
                Footer.setVisibility(View.GONE);
                //过滤重复资讯和图片字眼
                newsItemBean.data.dataList=checkdate(newsItemBean.data.dataList);
                Config.newsItemBean=newsItemBean;
                    // The adapter's last argument is 1 for video mode and 2 for the other modes.
                    if(selectindex==0)
                    {   adapter = new DiscoveryNewsItemAdapter(newsItemBean ,NewsVideoAndEventListActivity.this,(MainApplication)getApplication(),1);
                        newsList.setAdapter(adapter);
                    }
                    else
                    {   adapter = new DiscoveryNewsItemAdapter(newsItemBean,NewsVideoAndEventListActivity.this,(MainApplication) getApplication(),2);
                        newsList.setAdapter(adapter);
                    }
            } else {
                // The bean is non-null here because null results returned above; an empty list
                // with code -1 shows news_list_empty, any other code shows news_list_empty1.
                if(newsItemBean.code==-1) {
                    news_list_empty1.setVisibility(View.GONE);
                    news_list_empty.setVisibility(View.VISIBLE);
                    newsList.setAdapter(null);
                    webview.setVisibility(View.GONE);
                    Footer.setVisibility(View.GONE);
                }else {
                    webview.setVisibility(View.GONE);
                    newsList.setAdapter(null);
                    news_list_empty1.setVisibility(View.VISIBLE);
                    news_list_empty.setVisibility(View.GONE);
                    Footer.setVisibility(View.GONE);
                }
            }
        }

    }
      /*加载更多 */
    public void onLoad() {

        // Stops when the last page is already shown, e.g. totalPages 3 and pageNum 3: toast unless
        // sweep-triggered, hide and remove the footer; otherwise pageNum is advanced before
        // handleArgs reads it.
        if (pageNum>=totalPages) {//无数据吐丝
            if(!isshowfalg)ToastUtils.showShort(getStr(R.string.no_more_data));
            progressBar.setVisibility(View.GONE);
            Footer.setVisibility(View.GONE);
            newsList.removeFooterView(Footer);
            return;
        } else {
            pageNum++;
        }
        isshownewidfalg=true;
        // Built on the main thread before the background work, so the query captures the page
        // number just incremented.
        String args = handleArgs(selectindex);
        // Only the network call runs on the background executor; parsing and list changes are
        // posted back to the main thread, where the adapter is used.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
        String result;
        if(selectindex==0)result = apiManager.getVideoList(args);
        else result = apiManager.getList(args);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
        NewsItemBean returnBean=null;
        try {
            Gson gson = new Gson();
            // A null response makes fromJson return null, so the next line throws; the catch below
            // then steps pageNum back.
            returnBean = gson.fromJson(result, NewsItemBean.class);
            if ((returnBean.data != null)&&(returnBean.data.dataList!=null && returnBean.data.dataList.size()!=0)) {//如果还有数据可以获取，则显示在grid中
                // Keeps the paging bound current with each response.
                totalPages = returnBean.data.totalPages;
                //过滤重复资讯和图片字眼
                for(int i=0;i<returnBean.data.dataList.size();i++) {
                    // The two-argument getcount compares against the whole shown list by id or
                    // title; only unseen items are appended, and in video mode an item is also
                    // skipped when its videoUrl contains an image-extension substring, e.g.
                    // "clip.jpg".
                    if (getcount(returnBean.data.dataList.get(i).id, returnBean.data.dataList.get(i).title)==0) {
                        if(selectindex==0){
                            if(returnBean.data.dataList.get(i).videoUrl.contains("jpg")||returnBean.data.dataList.get(i).videoUrl.contains("png")||returnBean.data.dataList.get(i).videoUrl.contains("jpeg")||returnBean.data.dataList.get(i).videoUrl.contains("gif")
                                    ||returnBean.data.dataList.get(i).videoUrl.contains("bmp")||returnBean.data.dataList.get(i).videoUrl.contains("svg")||returnBean.data.dataList.get(i).videoUrl.contains("webp")){
                            } else {
                                newsItemBean.data.dataList.add(returnBean.data.dataList.get(i));
                            }
                        }else newsItemBean.data.dataList.add(returnBean.data.dataList.get(i));
                    }
                }
                Config.newsItemBean=newsItemBean;
                // The adapter wraps newsItemBean, whose dataList was changed in place, so a notify
                // is enough.
                adapter.notifyDataSetChanged();
            } else {
                // Empty or data-less responses are counted across calls in Config, and only every
                // third shows the toast: 1, 2, 3 shows it and resets to 0.
                Config.networktimeoutnumber++;
                if(Config.networktimeoutnumber==3) {
                    Config.networktimeoutnumber=0;
                    ToastUtils.showShort(getResources().getString(R.string.app_network_timeout));
                }
            }
            // Hides the footer after 500 ms whatever the response held.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    Footer.setVisibility(View.GONE);
                }
            }, 500);

            // An explicitly empty list means no further pages: remove the footer and, unless
            // sweep-triggered, show the toast.
            if ((returnBean.data != null)&&(returnBean.data.dataList!=null && returnBean.data.dataList.size()==0)) {//如果list中没有元素
                progressBar.setVisibility(View.GONE);
                Footer.setVisibility(View.GONE);
                newsList.removeFooterView(Footer);
                if(!isshowfalg)ToastUtils.showShort(getStr(R.string.no_more_data));
                return;
            }
        } catch (Exception e) {
            // Any failure, including a null body or missing adapter, steps pageNum back so the
            // next attempt asks for the same page again.
            pageNum--;
            e.printStackTrace();
        }
            }
        });
            }
        });
    }

    /**
     * The header container and the back button inside it both close the activity.
     */
    public void handleEvents() {//关闭按钮点击事件

        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    /**
     * Runs on MyTask's background thread; any exception, such as a null response at the toString
     * call, returns null, which MyTask treats as failure.
     */
    public NewsItemBean getData() {
        try {
            String result;
            if(selectindex==0)result = apiManager.getVideoList(handleArgs(selectindex));
            else result = apiManager.getList(handleArgs(selectindex));
            Gson gson = new Gson();
            LogUtils.d(this, "||4444}}》||" + result.toString());
            NewsItemBean returnBean = gson.fromJson(result, NewsItemBean.class);
            LogUtils.d(this, "||555}}》||" + returnBean.toString());
            return returnBean;
        } catch (Exception e) {
            return null;
        }
    }

    public String handleArgs(int selectindex) {

        // Builds the query string; e.g. event mode, province 5, city 12, page 2 gives
        // "?provinceId=5&cityId=12&pageNum=2&pageSize=15&typeId=18", followed by newsId and
        // language when they apply.
        boolean isSelectCity = Prefs.getBoolean("isReady", false);//true是选过城市，否则没有
        String args ="";
        if(selectindex!=0 ) {
            if (isSelectCity) {
                long city_id = Prefs.getLong("city_id", 0);
                long province_id = Prefs.getLong("province_id", 0);
                // With isReady true and no city saved, provinceId is fixed at 1; without isReady
                // the stored province (possibly 0) is sent instead.
                if (city_id == 0) {
                    args += "" + "?provinceId=" + 1;
                } else {
                    // When only a city is saved, its ID is sent as provinceId.
                    if (province_id == 0) {
                        args += "?provinceId=" + city_id;
                    } else {
                        args += "?provinceId=" + province_id + "&cityId=" + city_id;
                    }
                }

            }
            else{
                long city_id=Prefs.getLong("city_id",0);
                long province_id=Prefs.getLong("province_id",0);
                if(city_id==0){
                    args+= "?provinceId="+province_id;
                }else{
                    if(province_id==0){
                        args+="?provinceId="+city_id;
                    }else{
                        args+="?provinceId="+province_id+"&cityId="+city_id;
                    }
                }
            }
            args+="&pageNum="+pageNum;//获取第pageNum页数据
            args += "&pageSize=" + pageSize;//每页展示数据条数
        }else{
            // Video mode sends no location, so paging starts the query with "?".
            args+="?pageNum="+pageNum;//获取第pageNum页数据
            args += "&pageSize=" + pageSize;//每页展示数据条数
        }
        if(selectindex!=0)args+="&typeId="+18;
        // The newsId parameter goes only on onLoad requests and only when a click ID has been
        // stored.
        if(!Prefs.getString("newsclickid","").equals("")&&this.isshownewidfalg)  {
            args += "&newsId=" + Prefs.getString("newsclickid", "");
        }
        MainApplication application = (MainApplication) getApplication();
        // The first row of the I18nLanguage table decides the language: "zh" sends zh, anything
        // else en; with no rows, the stored "language" preference is used, and nothing is sent
        // unless it is en or zh.
        List<I18nLanguage> languageList = application.getDaoSession().getI18nLanguageDao().queryBuilder().list();
        if(languageList.size()>0) {
            if (languageList.get(0).getLanguage_name().equals("zh"))
                args += "&language=zh";
            else
                args += "&language=en";
        }else{
            LanguageUtils.getSystemLanguage();
            if(Prefs.getString("language","not set").equals("en")){
                args += "&language=en";
            }else if(Prefs.getString("language","not set").equals("zh")) {
                args += "&language=zh";
            }
        }
        LogUtils.d(this, "|777|" + args.toString());
        return args;

    }

    /**
     * Keeps the first item for each id or title in the original order, e.g. A(id 1, "x") then B(id
     * 2, "x") keeps only A; in video mode an item is also dropped when its videoUrl contains an
     * image-extension substring.
     */
    private List<NewsItemBean.NewsItemDetail> checkdate(List<NewsItemBean.NewsItemDetail> mlist){
        List<NewsItemBean.NewsItemDetail> newslist=new ArrayList<NewsItemBean.NewsItemDetail>();//过滤重复数据
        for(int i=0;i<mlist.size();i++){
            if((getcount(mlist.get(i).id,mlist.get(i).title,newslist))==0)   {
                if (selectindex == 0) {
                    if (mlist.get(i).videoUrl.contains("jpg") || mlist.get(i).videoUrl.contains("png") || mlist.get(i).videoUrl.contains("jpeg") || mlist.get(i).videoUrl.contains("gif") || mlist.get(i).videoUrl.contains("bmp") || mlist.get(i).videoUrl.contains("svg") || mlist.get(i).videoUrl.contains("webp")) {
                    } else {
                        newslist.add(mlist.get(i));
                    }
                } else newslist.add(mlist.get(i));
            }
        }
        return newslist;
    }
    //过滤重复数据
    private int getcount(String id,String title,List<NewsItemBean.NewsItemDetail> mlist){
        // Counts id and title matches separately, so one entry matching both adds 2; callers only
        // test for zero, and for lists over 50 only the first 50 entries are compared; a null or
        // empty list gives 0.
        int k=0;
        if(mlist!=null&&mlist.size()!=0)if(mlist.size()>50)for(int i=0;i<50;i++){
            if(mlist.get(i).id.equals(id)) k++;
            if(mlist.get(i).title.equals(title)) k++;
        }else for(int i=0;i<mlist.size();i++){
            if(mlist.get(i).id.equals(id)) k++;
            if(mlist.get(i).title.equals(title)) k++;
        }
        return k;
    }
    //过滤重复数据
    private int getcount(String id,String title ){
        // Compares against the full shown list in both branches, counting each entry that matches
        // id or title once; assumes newsItemBean.data is non-null, as the caller has checked.
        int k=0;
        if(newsItemBean.data.dataList!=null&&newsItemBean.data.dataList.size()!=0)if(newsItemBean.data.dataList.size()>50)for(int i=0;i<newsItemBean.data.dataList.size();i++){
            if(newsItemBean.data.dataList.get(i).id.equals(id)||newsItemBean.data.dataList.get(i).title.equals(title)) k++;
        }else for(int i=0;i<newsItemBean.data.dataList.size();i++){
            if(newsItemBean.data.dataList.get(i).id.equals(id)||newsItemBean.data.dataList.get(i).title.equals(title)) k++;
        }
        return k;
    }
    // Called when a SweepEvent is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication.SweepEvent event){
        // Type 1 loads the next page with toasts suppressed, then answers with a type-2 SweepEvent
        // posted from the main thread; other types are ignored.
        if(event.getType()==1){
            isshowfalg=true;
            onLoad();
            MainApplication.SweepEvent ev=new MainApplication.SweepEvent();
            ev.setType(2);
            // Queued behind onLoad's request, so the reply is posted on the main thread after the
            // page is shown.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(ev);
                        }
                    });
                }
            });
        }
    }

    /**
     * Opens a TCP socket to a fixed host and port, reads one UTF-8 line (blocking until a line or
     * end of stream arrives), then closes; errors are only printed, and on Android the call has to
     * run off the main thread.
     */
    private void connectsockect(){
        try
        {
            Socket socket = new Socket("192.168.1.32", 1989);//arg1为服务器ip，arg2为服务器端口
            //这里的BufferedReader类中的readLine()方法一直会阻塞等待新消息
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "utf-8"));
            String readLine = reader.readLine();
            reader.close();
            socket.close();
        }
        catch (UnknownHostException e)
        {
            e.printStackTrace();

        }
        catch (IOException e)
        {
            e.printStackTrace();

        }
    }
}
