/*
 * Runs a news keyword search screen: on entry the search field is focused with the keyboard up,
 * above three shortcut tiles and a wrapping list of past search terms reloaded from the local
 * database on every resume. Typed text and the keyboard's search action both go into one
 * PublishSubject debounced by 1500 ms. The surviving string either opens one of the fixed list
 * screens or calls search, which fetches page 1 off the main thread, drops repeated titles,
 * records the term in history and binds a new adapter. Reaching the bottom of the list calls
 * onLoad, which appends later pages to the same shared newsItemBean, so search must reset pageNum
 * and restore the footer before each new keyword.
 */
package com.talvenex.tong.ui.news;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvenex.tong.BaseActivity;
import com.talvenex.tong.MainApplication;
import com.talvenex.tong.R;
import com.talvenex.tong.api.news.NewsApiManager;
import com.talvenex.tong.bean.NewsItemBean;
import com.talvenex.tong.model.DaoSession;
import com.talvenex.tong.model.HistoryData;
import com.talvenex.tong.model.HistoryDataDao;
import com.talvenex.tong.model.I18nLanguage;
import com.talvenex.tong.ui.discovery.NewsLiveListActivity;
import com.talvenex.tong.ui.discovery.NewsVideoAndEventListActivity;
import com.talvenex.tong.utils.CommonUtils;
import com.talvenex.tong.utils.Config;
import com.talvenex.tong.utils.LanguageUtils;
import com.talvenex.tong.widgets.HistoryDataView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;
import com.umeng.analytics.MobclickAgent;
import com.torbedor.we.x2c.X2C;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnScrollListener itself so the result list can ask for the next page when scrolling
 * stops at the bottom.
 */
public class SearchNewsActivity extends BaseActivity implements AbsListView.OnScrollListener {

    private ImageView btnsearch;
    EditText etsearchkeyword;
    Button btnclose;
    LinearLayout btnChooseCity;
    LinearLayout searchBox;
    FrameLayout searchBox1;
    DaoSession daoSession;
    private ImageView image_back;
    ImageView image_delhistorydata;
    ImageView image_specialmore;
    LinearLayout linearclick;
    HistoryDataView hd1;
    HistoryDataView hd2;
    HistoryDataView hd3;
    LinearLayout linearaddhistoryview;
    RelativeLayout relativehistoryview;
    View viewdivider;
    View viewdivider1;
    /**
     * Display width in pixels, read once in onCreate and used by gethistorydata to decide when a
     * row of history chips is full.
     */
    private int screenwidth;
    LinearLayout linearaddspecialview;
    ListView newsListView;
    /**
     * Holds the page-1 result of the latest successful search; onLoad appends later pages into its
     * dataList, which the adapter shows.
     */
    NewsItemBean newsItemBean;
    /**
     * Rebuilt on every successful search; onLoad only calls notifyDataSetChanged on it.
     */
    NewsListViewAdapter adapter;
    NewsApiManager manager = new NewsApiManager();
    /**
     * Paging state shared by search and onLoad: search resets pageNum to 1 and stores totalPages,
     * onLoad advances pageNum until it reaches totalPages.
     */
    int pageSize = 15;
    /**
     * Reset to false whenever a page load finishes, fails or finds no more pages.
     */
    boolean flag_loading = false;
    int pageNum = 1;
    int totalPages = 1;

    /**
     * Receives every text change and every keyboard search action; it is created in handleEvents
     * right after the listeners that feed it are attached.
     */
    PublishSubject<String> mSubject;
    Disposable mDisposable;
    ImageView txvempty;
    TextView txvemptytext;

    /**
     * Running width in pixels of the history row being filled; reset to 0 at the start of each
     * gethistorydata call.
     */
    private  int usewidth;
    /**
     * Rows created for the history chips, in order; each new chip goes into the last one.
     */
    List<LinearLayout> linearlist ;
    MainApplication myApp;
    View loadmoreView;//加载视图


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout file and status bar handling both depend on Config.ISImmerse, so the two
        // layouts must define the same view ids.
        super.onCreate(savedInstanceState);
        if(Config.ISImmerse) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            // Device-specific helpers set dark status bar icons on two vendor builds; other
            // devices only get the transparent bar.
            if (CommonUtils.isXiaomi()) {
                CommonUtils.setXiaomiStatusBar(getWindow(), true);
            } else if (CommonUtils.isMeizu()) {
                CommonUtils.setMeizuStatusBar(getWindow(), true);
            }
            X2C.setContentView(this, R.layout.activity_search_news_listimmersive);
        }else{
            BarUtils.setStatusBarVisibility(this, false);
            X2C.setContentView(this, R.layout.activity_search_news_listnoimmersive);
        }

        // Registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        searchBox = (LinearLayout) findViewById(R.id.searchNews);
        image_back = (ImageView) findViewById(R.id.image_back);
        btnsearch = (ImageView) findViewById(R.id.btnsearch);
        newsListView = (ListView) findViewById(R.id.searchNewsListViewFragment);
       //添加上拉更多视图
        loadmoreView = inflater.inflate(R.layout.load_more, null);
        //刚进入页面时候不显示加载更多视图
        loadmoreView.setVisibility(View.GONE);
        // The footer is not selectable and is attached before any adapter is set; onLoad may
        // remove it when pages run out, and search adds it back.
        newsListView.addFooterView(loadmoreView, null, false);

        newsListView.setOnScrollListener(this);
        searchBox1 = (FrameLayout) findViewById(R.id.searchNews1);
        viewdivider = (View)findViewById(R.id.viewdivider);
        viewdivider1 = (View)findViewById(R.id.viewdivider1);
        linearclick=(LinearLayout)findViewById(R.id.linearclick);
          hd1 = (HistoryDataView)findViewById(R.id.hd1);
        // The three tiles are shortcuts matching three of the fixed keywords handled in the
        // debounced subscriber.
        hd1.setTitleText(getResources().getString(R.string.video), 20);
          hd2 = (HistoryDataView)findViewById(R.id.hd2);
        hd2.setTitleText(getResources().getString(R.string.event),20);
          hd3 = (HistoryDataView)findViewById(R.id.hd3);
        hd3.setTitleText(getResources().getString(R.string.live),20);
        hd1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(etsearchkeyword);
                Intent intent = new Intent(SearchNewsActivity.this,NewsVideoAndEventListActivity.class);
                SearchNewsActivity.this.startActivity(intent);
            }
        });
        // Same screen as the first tile, but with type 1 in the intent.
        hd2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(etsearchkeyword);
                Intent intent = new Intent(SearchNewsActivity.this,NewsVideoAndEventListActivity.class);
                intent.putExtra("type",1);
                SearchNewsActivity.this.startActivity(intent);
            }
        });
        hd3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(etsearchkeyword);
                Intent intent = new Intent(SearchNewsActivity.this,NewsLiveListActivity.class);
                SearchNewsActivity.this.startActivity(intent);
            }
        });
        etsearchkeyword = (EditText) findViewById(R.id.etsearchkeyword);
        btnclose = (Button)findViewById(R.id.btnclose);
        btnChooseCity = (LinearLayout)findViewById(R.id.btnChooseCity);
        txvempty = (ImageView) findViewById(R.id.txvempty);
        txvemptytext = (TextView)findViewById(R.id.txvemptytext) ;
        image_delhistorydata = (ImageView)findViewById(R.id.image_delhistorydata);
        image_specialmore = (ImageView)findViewById(R.id.image_specialmore);
        relativehistoryview = (RelativeLayout)findViewById(R.id.relativehistoryview) ;
       // Pixel width of the default display, used later for wrapping history rows.
       screenwidth = getWindowManager().getDefaultDisplay().getWidth();
        // Widens the tap area of the two small icons by 200 on every side, as passed to
        // CommonUtils.
        CommonUtils.viewIncreasedClickedArea(image_delhistorydata,200,200,200,200);
        CommonUtils.viewIncreasedClickedArea(image_specialmore,200,200,200,200);
        linearaddhistoryview =(LinearLayout) findViewById(R.id.linearaddhistoryview);
        linearaddspecialview = (LinearLayout) findViewById(R.id.linearaddspecialview);

        // Must run after every view above has been looked up, because it dereferences them
        // immediately; daoSession is only assigned afterwards, which is fine since it is first
        // used inside click handlers and onResume.
        handleEvents();
        myApp = ((MainApplication) getApplication());
        daoSession = myApp.getDaoSession();
        // Gray mode gives the tiles gray text and background and skips the dark-mode check;
        // otherwise the tiles are red, and dark mode swaps several icons and backgrounds.
        if(Config.isappgray==true){
            hd1.settextColor("#808080");
            hd2.settextColor("#808080");
            hd3.settextColor("#808080");
            hd1.setbg(R.drawable.searchclickbgg);
            hd2.setbg(R.drawable.searchclickbgg);
            hd3.setbg(R.drawable.searchclickbgg);
        }
        else{
            hd1.settextColor("#D3272F");
            hd2.settextColor("#D3272F");
            hd3.settextColor("#D3272F");
            hd1.setbg(R.drawable.searchclickbg);
            hd2.setbg(R.drawable.searchclickbg);
            hd3.setbg(R.drawable.searchclickbg);
            boolean isDarkMode = CommonUtils.getDarkModeStatus(SearchNewsActivity.this);
            if(isDarkMode==true){
                image_back.setBackgroundResource(R.drawable.backg);
                btnsearch.setBackgroundResource(R.drawable.searchg);
                searchBox.setBackgroundResource(R.drawable.searchbgg);
                searchBox1.setBackgroundResource(R.drawable.searchbgg);
                txvempty.setBackgroundResource(R.drawable.nodatag);
            }
        }

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(SearchNewsActivity.this);
        // Rebuilt on every resume so terms saved by search, or cleared, show up when the user
        // returns from a result or list screen.
        gethistorydata();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(SearchNewsActivity.this);
    }

    void handleEvents() {

        // Names longer than three characters are cut to their first three characters plus "...".
        String city = Prefs.getString("city_name", "北京");
        if (city.length() > 3) {
            city = city.substring(0, 3) + "...";
        }

        // The screen opens with the editable search box already shown instead of the tappable
        // placeholder.
        searchBox.setVisibility(View.GONE);
        searchBox1.setVisibility(View.VISIBLE);
        etsearchkeyword.requestFocus();
        KeyboardUtils.showSoftInput(etsearchkeyword);
        etsearchkeyword.setSingleLine(true);
        etsearchkeyword.setMaxLines(1);
        etsearchkeyword.setInputType(InputType.TYPE_CLASS_TEXT);
        // Tapping the placeholder swaps in the editable box and puts focus and the keyboard on it,
        // the same setup as on entry.
        searchBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchBox.setVisibility(View.GONE);
                searchBox1.setVisibility(View.VISIBLE);
                etsearchkeyword.requestFocus();
                KeyboardUtils.showSoftInput(etsearchkeyword);
                etsearchkeyword.setSingleLine(true);
                etsearchkeyword.setMaxLines(1);
                etsearchkeyword.setInputType(InputType.TYPE_CLASS_TEXT);

            }
        });

        btnclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Clearing the text goes through the TextWatcher, which shows the history panel
               // again and emits an empty string that the subscriber ignores.
               etsearchkeyword.setText("");
                newsListView.setAdapter(null);
                KeyboardUtils.hideSoftInput(etsearchkeyword);

            }
        });

        etsearchkeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action emits; every action returns true and is consumed. The
                // TextWatcher has already emitted the same text, so the debounce folds both into a
                // single search when they arrive within 1500 ms.
                switch(actionId){
                    case EditorInfo.IME_ACTION_SEARCH:
                        mSubject.onNext(v.getText().toString());
                        KeyboardUtils.hideSoftInput(etsearchkeyword);
                        break;
                }
                return true;
            }
        });

        etsearchkeyword.setOnFocusChangeListener(new View.OnFocusChangeListener(){
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    KeyboardUtils.showSoftInput(etsearchkeyword);
                }else {
                    KeyboardUtils.hideSoftInput(etsearchkeyword);
                }
            }
        });

        etsearchkeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

               // An empty field shows the history panel, dividers and shortcut tiles; any text
               // hides them. Every change, including a change to empty, is sent to the subject.
               if(s.toString().equals("")){
                   relativehistoryview.setVisibility(View.VISIBLE);
                   linearaddhistoryview.setVisibility(View.VISIBLE);
                   viewdivider.setVisibility(View.VISIBLE);
                   viewdivider1.setVisibility(View.VISIBLE);
                   linearclick.setVisibility(View.VISIBLE);
               }else{
                   relativehistoryview.setVisibility(View.GONE);
                   linearaddhistoryview.setVisibility(View.GONE);
                   viewdivider.setVisibility(View.GONE);
                   viewdivider1.setVisibility(View.GONE);
                   linearclick.setVisibility(View.GONE);
               }
                mSubject.onNext(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mSubject = PublishSubject.create();
        // debounce lets a value through only after 1500 ms with no newer value, so typing "a",
        // "ab", "abc" quickly yields just "abc". It delivers on a background scheduler, so
        // observeOn moves the handling to the main thread where views are touched and activities
        // are started.
        mDisposable = mSubject.debounce(1500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // Empty strings are dropped, so clearing the field never triggers a
                        // search.
                        if(!StringUtils.isEmpty(s)) {
                            // Four exact keywords open fixed screens instead of searching; the
                            // other three match the tiles set up in onCreate, and any other text
                            // goes to search.
                            if(s.equals("视频")){
                                KeyboardUtils.hideSoftInput(etsearchkeyword);
                                Intent intent = new Intent(SearchNewsActivity.this,NewsVideoAndEventListActivity.class);
                                SearchNewsActivity.this.startActivity(intent);
                            }else if(s.equals("专题")){
                                KeyboardUtils.hideSoftInput(etsearchkeyword);
                                Intent intent = new Intent(SearchNewsActivity.this,SpecialActivity.class);
                                // The province name from getPeovince is appended to the url extra;
                                // if the asset JSON cannot be parsed, the url extra is left out
                                // and the other extras are still sent.
                                try {
                                    intent.putExtra("url","https://parse.example/parse?targetzgt=https://news.example/zgtZt/subject.html?"+getPeovince());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                intent.putExtra("typename",getResources().getString(R.string.speciallist));
                                intent.putExtra("type",1);
                                SearchNewsActivity.this.startActivity(intent);
                            }else if(s.equals("活动")){
                                KeyboardUtils.hideSoftInput(etsearchkeyword);
                                Intent intent = new Intent(SearchNewsActivity.this,NewsVideoAndEventListActivity.class);
                                intent.putExtra("type",1);
                                SearchNewsActivity.this.startActivity(intent);
                            }else if(s.equals("直播")){
                                KeyboardUtils.hideSoftInput(etsearchkeyword);
                                Intent intent = new Intent(SearchNewsActivity.this,NewsLiveListActivity.class);
                                SearchNewsActivity.this.startActivity(intent);
                            }else {
                                search(s);
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable.getMessage());
                    }
                });

        // Hides the keyboard and finishes the activity, returning to the previous screen.
        btnChooseCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                KeyboardUtils.hideSoftInput(etsearchkeyword);
                finish();
            }
        });

        // Deletes all history rows and rebuilds the panel; with no rows left, gethistorydata hides
        // the history views.
        image_delhistorydata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //delete history data
                daoSession.getHistoryDataDao().deleteAll();
                //refresh history data
                gethistorydata();
            }
        });
        image_specialmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication.MessageEvent messageEvent) {
    }

    /**
     * Builds the query string, then fetches results with manager.getList on a new thread. The
     * parsing and view updates run inside runOnUiThread. Example with a "zh" language row and
     * page 1: "&language=zh&pageNum=1&pageSize=15&keyword=abc".
     */
    void search(String keyword) {

        // A new keyword always starts again at page 1, whatever page onLoad had reached.
        pageNum = 1;
        // onLoad removes the footer when pages run out, so it is added back here before results
        // are loaded.
        if (newsListView.getFooterViewsCount() == 0) {
            newsListView.addFooterView(loadmoreView, null, false);
        }
        final long parentCountyAreaId = Prefs.getLong("city_id", 0);
        long countyAreaId = Prefs.getLong("province_id", 0);

        DaoSession daoSession = ((MainApplication) getApplication()).getDaoSession();
        // The first stored I18nLanguage row decides the language: "zh" gives "&language=zh" and
        // any other value gives "&language=en".
        List<I18nLanguage> list = daoSession.getI18nLanguageDao().queryBuilder().list();
        String urlparam = "";
        if (list.size() > 0) {
            if (list.get(0).getLanguage_name().equals("zh")) {
                urlparam = urlparam +  "&language=zh";
            } else {
                urlparam = urlparam  + "&language=en";
            }
        } else {
            String t = LanguageUtils.getSystemLanguage();
            if (Prefs.getString("language", "not set").equals("en")) {
                urlparam = urlparam  + "?language=en";
            } else if (Prefs.getString("language", "not set").equals("zh")) {
                urlparam = urlparam + "?language=zh";
            }
        }
        String parameter ;
        parameter= urlparam + "&pageNum=" + pageNum + "&pageSize=" + pageSize;
        // A stored news id, when not empty, is sent along with the query.
        if(!Prefs.getString("newsclickid","").equals("")){
            parameter = parameter + "&newsId=" + Prefs.getString("newsclickid","");
        }
        // The keyword is appended as given, after all other parameters.
        parameter = parameter + "&" + "keyword=" + keyword;
        final String args = parameter;
        try {
            // getList blocks, so it runs on a new thread and only the parsing and view updates run
            // on the UI thread.
            new Thread(){
                @Override
                public void run() {
                    super.run();
                    final String result = manager.getList(args);
                    SearchNewsActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Gson gson = new Gson();
                                // Gson returns null for a null result, and an unparsable body
                                // throws; both end in the catch below, which shows the empty
                                // state.
                                NewsItemBean bean = gson.fromJson(result, NewsItemBean.class);
                                // Repeated titles are removed before the emptiness check, so a
                                // page made entirely of duplicates still counts as having data.
                                bean = checkNoSameData(bean);
                                if(bean.data!=null&&bean.data.dataList!=null&&bean.data.dataList.size()!=0) {
                                    newsItemBean = bean;
                                    txvempty.setVisibility(View.GONE);
                                    txvemptytext.setVisibility(View.GONE);
                                    newsListView.setVisibility(View.VISIBLE);//显示list
                                    // Kept for onLoad, which stops once pageNum reaches this
                                    // value.
                                    totalPages = bean.data.totalPages;//总页数
                                    String hql = "Select * from HISTORY_DATA where historyname="+ etsearchkeyword.getText().toString();
                                    // History is keyed by the field's current text; history chip
                                    // clicks set the field to the chip's name before calling
                                    // search, so both match.
                                    List<HistoryData> list = daoSession.getHistoryDataDao().queryBuilder().where(HistoryDataDao.Properties.Historyname.eq(etsearchkeyword.getText().toString())).build().list();
                                    // A new term gets id equal to the current row count plus one,
                                    // e.g. 4 when three rows exist, and the current time as its
                                    // timestamp.
                                    if (list.size() == 0) {
                                        HistoryDataDao dao = daoSession.getHistoryDataDao();
                                        List<HistoryData> list1 = daoSession.getHistoryDataDao().queryBuilder().list();
                                        // This pattern must match the one invertOrderList uses to
                                        // parse the stored timestamps.
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                                        Date d = new Date(System.currentTimeMillis());
                                        HistoryData historyData = new HistoryData(list1.size() + 1, etsearchkeyword.getText().toString(), sdf.format(d));
                                        dao.insert(historyData);
                                    } else if (list.size() == 1) {
                                        HistoryData historyData = list.get(0);
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                                        Date d = new Date(System.currentTimeMillis());
                                        historyData.setDatetime(sdf.format(d));
                                        daoSession.getHistoryDataDao().update(historyData);

                                    }
                                    KeyboardUtils.hideSoftInput(etsearchkeyword);

                                    // A new adapter replaces any earlier results; it is built on
                                    // newsItemBean, which onLoad later extends in place.
                                    adapter = new NewsListViewAdapter(newsItemBean, SearchNewsActivity.this, (MainApplication) SearchNewsActivity.this.getApplication());
                                    newsListView.setAdapter(adapter);
                                }else{
                                    //nodata  otherwise if  get error
                                    txvempty.setVisibility(View.VISIBLE);
                                    txvemptytext.setVisibility(View.VISIBLE);
                                    newsListView.setVisibility(View.GONE);
                                    newsListView.setAdapter(null);
                                    KeyboardUtils.hideSoftInput(etsearchkeyword);
                                    // An empty result increases a counter in Config that is shared
                                    // with onLoad; on the third increase it resets to 0 and shows
                                    // the timeout toast. Counts of 1 and 2 show nothing.
                                    Config.networktimeoutnumber = Config.networktimeoutnumber + 1;
                                    if(Config.networktimeoutnumber==3) {
                                        Config.networktimeoutnumber = 0;
                                        ToastUtils.showShort(getResources().getString(R.string.app_network_timeout));
                                    }
                                }
                            } catch (Exception e) {
                               //nodata  otherwise if  get error
                                txvempty.setVisibility(View.VISIBLE);
                                txvemptytext.setVisibility(View.VISIBLE);
                                newsListView.setVisibility(View.GONE);
                                newsListView.setAdapter(null);
                                KeyboardUtils.hideSoftInput(etsearchkeyword);

                            }
                        }
                    });
                };
            }.start();
        }  catch(Exception e) {
        }

    }


    @Override
    protected void onDestroy() {
        // Disposing stops a debounced value still in flight from starting a search or an activity
        // after the screen is gone.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
        KeyboardUtils.hideSoftInput(etsearchkeyword);
        super.onDestroy();
    }
    private void gethistorydata(){
        // The panel is rebuilt from scratch: old rows are removed and the width counter starts at
        // 0.
        linearlist = new ArrayList<>();
        usewidth = 0;
        linearaddhistoryview.removeAllViews();
        MainApplication myApp = (MainApplication) getApplication();
        DaoSession daoSession = myApp.getDaoSession();
        myApp.getDaoMaster();
        // check drops entries with an empty name before anything is shown or counted.
        List<HistoryData> list = check(daoSession.getHistoryDataDao().queryBuilder().list());
        //if no data not view
        if(list.size()==0){
            relativehistoryview.setVisibility(View.GONE);
            linearaddhistoryview.setVisibility(View.GONE);
            viewdivider.setVisibility(View.GONE);
            viewdivider1.setVisibility(View.VISIBLE);
        }else{
            // Even with history, the panel stays hidden while the field has text, so it matches
            // the state the TextWatcher would set.
            if (!etsearchkeyword.getText().toString().equals("")) {
                relativehistoryview.setVisibility(View.GONE);
                linearaddhistoryview.setVisibility(View.GONE);
                viewdivider.setVisibility(View.GONE);
                viewdivider1.setVisibility(View.GONE);
                linearclick.setVisibility(View.GONE);
            }else{
                relativehistoryview.setVisibility(View.VISIBLE);
                linearaddhistoryview.setVisibility(View.VISIBLE);
                viewdivider.setVisibility(View.VISIBLE);
                viewdivider1.setVisibility(View.GONE);
                linearclick.setVisibility(View.VISIBLE);

            }
            // Sorted newest first, so the first ten are the most recent terms.
            List<HistoryData> newlist = invertOrderList(list);
            // With ten or more entries only the ten newest become chips; with fewer, all are
            // shown. The two branches also differ in first-row height (30 dp against 40 dp), row
            // margins, and the wrap margin of 50 or 100 pixels.
            if (newlist.size()>=10){
                for (int i = 0; i < 10; i++) {
                    if(i==0){
                        //add LinearLayout
                        LinearLayout linearLayout  = new LinearLayout(this);
                        // The first row is created before the first chip is measured, so a chip
                        // always has a row to go into.
                        LinearLayout.LayoutParams  linearparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,CommonUtils.dip2px(this,30));
                        linearparams.setMargins(0,10,0,10);
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        linearLayout.setLayoutParams(linearparams);
                        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
                        linearaddhistoryview.addView(linearLayout);
                        linearlist.add(linearLayout);
                    }
                    Paint paint = new Paint();
                    // Text is measured at 13 dp and 40 pixels of padding are added, so a label
                    // measuring 120 px gets a 160 px wide chip.
                    paint.setTextSize(CommonUtils.dip2px(this, 13));
                    final HistoryDataView hd = new HistoryDataView(this);
                    int textwith = (int)paint.measureText(newlist.get(i).getHistoryname());
                    if (newlist.get(i).getHistoryname().length() <6) {
                        newlist.get(i).getHistoryname().length();
                    }
                    textwith = textwith+40;
                    hd.setTitleText(newlist.get(i).getHistoryname());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(textwith, CommonUtils.dip2px(this,25));
                    params.setMargins(CommonUtils.dip2px(this,15),0,0,0);
                    hd.setLayoutParams(params);
                    final int finalI = i;
                    // The click fills the field, which passes through the TextWatcher and hides
                    // the panel, then searches for the chip's term directly.
                    hd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            searchBox.setVisibility(View.GONE);
                            searchBox1.setVisibility(View.VISIBLE);
                            etsearchkeyword.setText(newlist.get(finalI).getHistoryname());
                            etsearchkeyword.setFocusable(true);
                            etsearchkeyword.setSingleLine(true);
                            etsearchkeyword.setMaxLines(1);
                            etsearchkeyword.setInputType(InputType.TYPE_CLASS_TEXT);
                            relativehistoryview.setVisibility(View.GONE);
                            linearaddhistoryview.setVisibility(View.GONE);
                            search(newlist.get(finalI).getHistoryname());
                        }
                    });
                    //SCREEN WIDTH  compute how many views  can view in one line.
                    usewidth = usewidth + textwith  ;
                    if(usewidth>screenwidth||(screenwidth-usewidth)<50){
                        //the next row, init usewidth
                        usewidth  = textwith;
                        //add linearlayout to add hd view
                        LinearLayout linearLayout  = new LinearLayout(this);
                        LinearLayout.LayoutParams  linearparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,CommonUtils.dip2px(this,30));
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        linearparams.setMargins(0,CommonUtils.dip2px(this,10),0,0);
                        linearLayout.setLayoutParams(linearparams);
                        linearaddhistoryview.addView(linearLayout);
                        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
                        linearlist.add(linearLayout);
                    }
                    //linearadd hd view
                    linearlist.get(linearlist.size()-1).addView(hd);
                }
            }else{
                // Same layout as above but for fewer than ten entries, with a taller first row and
                // a wrap margin of 100 pixels.
                for (int i = 0; i < newlist.size(); i++) {
                    if(i==0){
                        //add LinearLayout
                        LinearLayout linearLayout  = new LinearLayout(this);
                        LinearLayout.LayoutParams  linearparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,CommonUtils.dip2px(this,40));
                        linearparams.setMargins(0,0,0,0);
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        linearLayout.setLayoutParams(linearparams);
                        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
                        linearaddhistoryview.addView(linearLayout);
                        linearlist.add(linearLayout);
                    }
                    Paint paint = new Paint();
                    paint.setTextSize(CommonUtils.dip2px(this, 13));
                    final HistoryDataView hd = new HistoryDataView(this);
                    int textwith = (int)paint.measureText(newlist.get(i).getHistoryname());
                    if (newlist.get(i).getHistoryname().length() <6) {
                        newlist.get(i).getHistoryname().length();
                    }
                    textwith = textwith+40;
                    hd.setTitleText(newlist.get(i).getHistoryname());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(textwith, CommonUtils.dip2px(this,25));
                    params.setMargins(CommonUtils.dip2px(this,15),0,0,0);
                    hd.setLayoutParams(params);
                    final int finalI = i;
                    hd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            searchBox.setVisibility(View.GONE);
                            searchBox1.setVisibility(View.VISIBLE);
                            etsearchkeyword.setText(newlist.get(finalI).getHistoryname());
                            etsearchkeyword.setSingleLine(true);
                            etsearchkeyword.setMaxLines(1);
                            etsearchkeyword.setInputType(InputType.TYPE_CLASS_TEXT);
                            etsearchkeyword.setFocusable(true);
                            relativehistoryview.setVisibility(View.GONE);
                            linearaddhistoryview.setVisibility(View.GONE);
                            search(newlist.get(finalI).getHistoryname());
                        }
                    });
                    //SCREEN WIDTH  compute how many views  can view in one line.
                    usewidth = usewidth + textwith  ;
                    // Same wrap rule as the other branch, but a row also ends once fewer than 100
                    // pixels would remain.
                    if(usewidth>screenwidth||(screenwidth-usewidth)<100){
                        //the next row, init usewidth
                        usewidth  = textwith;
                        //add linearlayout to add hd view
                        LinearLayout linearLayout  = new LinearLayout(this);
                        LinearLayout.LayoutParams  linearparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,CommonUtils.dip2px(this,30));
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        linearparams.setMargins(0,CommonUtils.dip2px(this,0),0,0);
                        linearLayout.setLayoutParams(linearparams);
                        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
                        linearaddhistoryview.addView(linearLayout);
                        linearlist.add(linearLayout);
                    }
                    //linearadd  hd view
                    linearlist.get(linearlist.size()-1).addView(hd);
                }
            }

        }
    }
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The last visible position counts the footer, while the adapter count does not; with 15
        // items at positions 0 to 14, seeing position 14 or the footer at 15 is enough. Every idle
        // stop at the bottom schedules another onLoad.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                &&newsListView.getLastVisiblePosition() >= adapter.getCount() - 1) {

            loadmoreView.setVisibility(View.VISIBLE);

            // The Handler is bound to the main looper, so onLoad runs on the UI thread 500 ms
            // after the footer appears.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onLoad();
                }
            },500);
            //加载更多数据
        }
    }

    public void onLoad() {
        // Once the last page is reached, the footer is removed and a toast says there is no more
        // data; search adds the footer back for the next keyword.
        if(pageNum>=totalPages){
            ToastUtils.showShort(getResources().getString(R.string.no_more_data));
            flag_loading = false;
            loadmoreView.setVisibility(View.GONE);
            newsListView.removeFooterView(loadmoreView);
        }else{
            // The page number advances before the request; the catch below moves it back so the
            // next scroll retries the same page.
            pageNum = pageNum + 1;
            final long parentCountyAreaId1 = Prefs.getLong("city_id", 0);
            long countyAreaId1 = Prefs.getLong("province_id", 0);

            MainApplication myApp = ((MainApplication) getApplication());
            DaoSession daoSession = myApp.getDaoSession();
            List<I18nLanguage> list = daoSession.getI18nLanguageDao().queryBuilder().list();
            String urlparam = "";
            // Same language rule as in search, including the "?" form when no language row is
            // stored.
            if (list.size() > 0) {
                if (list.get(0).getLanguage_name().equals("zh")) {
                    urlparam = urlparam +  "&language=zh";
                } else {
                    urlparam = urlparam  + "&language=en";
                }
            } else {
                String t = LanguageUtils.getSystemLanguage();
                if (Prefs.getString("language", "not set").equals("en")) {
                    urlparam = urlparam  + "?language=en";
                } else if (Prefs.getString("language", "not set").equals("zh")) {
                    urlparam = urlparam + "?language=zh";
                }
            }
            String parameter;
            parameter= urlparam + "&pageNum=" + pageNum + "&pageSize=" + pageSize ;
            if(!Prefs.getString("newsclickid","").equals("")){
                parameter = parameter + "&newsId=" + Prefs.getString("newsclickid","");
            }
            // The keyword comes from the field's current text, not from the last searched term, so
            // editing the field without searching changes what later pages query.
            parameter =parameter  + "&" + "keyword=" + etsearchkeyword.getText().toString();
            String args = parameter;
            // The blocking request runs on an AsyncTask background thread; parsing and list
            // updates go back to the UI thread.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
            String result = manager.getList(args);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
            Gson gson = new Gson();
            try {
                NewsItemBean bean = gson.fromJson(result, NewsItemBean.class);
                bean = checkNoSameData(bean);
                if(bean.data!=null&&bean.data.dataList!=null&&bean.data.dataList.size()!=0) {
                    // New items are appended to the list the adapter already holds, so
                    // notifyDataSetChanged is enough and scroll position is kept. Duplicates are
                    // only removed within this page, not against earlier pages.
                    newsItemBean.data.dataList.addAll(bean.data.dataList);
                    adapter.notifyDataSetChanged();
                }else{

                    // An empty page bumps the same shared timeout counter as search, showing the
                    // toast on every third increase.
                    Config.networktimeoutnumber = Config.networktimeoutnumber + 1;
                    if(Config.networktimeoutnumber==3) {
                        Config.networktimeoutnumber = 0;
                        ToastUtils.showShort(getResources().getString(R.string.app_network_timeout));
                    }
                }
                flag_loading = false;
                loadmoreView.setVisibility(View.GONE);
                // A page that is empty after removing duplicates ends paging: the footer is
                // removed and the no-more-data toast is shown.
                if(bean.data != null && bean.data.dataList != null && bean.data.dataList.size() == 0) {
                    newsListView.removeFooterView(loadmoreView);
                    loadmoreView.setVisibility(View.GONE);
                    newsListView.removeFooterView(loadmoreView);
                    ToastUtils.showShort(getResources().getString(R.string.no_more_data));
                }
            } catch (Exception e) {
                e.printStackTrace();
                pageNum = pageNum - 1;
                flag_loading = false;
                loadmoreView.setVisibility(View.GONE);
                ToastUtils.showShort(getResources().getString(R.string.app_network_timeout));
            }
                }
            });
                }
            });
        }

    }





    /**
     * Sorts the list in place, newest timestamp first, by comparing each position with every later
     * one and swapping when the later entry is newer, then returns the same list; entries stamped
     * 10:00, 12:00 and 11:00 end up as 12:00, 11:00, 10:00. Stored timestamps must use the same
     * pattern as search writes.
     */
    private List<HistoryData> invertOrderList(List<HistoryData> oldList){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
       // Only used as a holder while two entries are swapped.
       HistoryData historyData =  new HistoryData();
        for (int indexi = 0; indexi < oldList.size() - 1; indexi++) {
            for (int indexj = indexi + 1; indexj < oldList.size(); indexj++) {
                //swap index and val
                ParsePosition pos1 = new ParsePosition(0);
                ParsePosition pos2 = new ParsePosition(0);
                Date date1 = sdf.parse(oldList.get(indexi).getDatetime(), pos1);
                Date date2 = sdf.parse(oldList.get(indexj).getDatetime(), pos2);

                if (date1.before(date2)) {
                    historyData = oldList.get(indexi);
                    oldList.set(indexi,oldList.get(indexj));
                    oldList.set(indexj,historyData);
                }
            }
        }
        return oldList;
    }
    /**
     * Keeps the first item for each title and drops later ones with the same title, in the
     * original order: titles A, B, A, C become A, B, C. A null bean, data or dataList is returned
     * unchanged.
     */
    private NewsItemBean checkNoSameData(NewsItemBean bean){
        List<NewsItemBean.NewsItemDetail> list = new ArrayList<>();
        if(bean!=null&&bean.data!=null&&bean.data.dataList!=null) {
            for (int i=0;i<bean.data.dataList.size();i++){
                if(getcount(list,bean.data.dataList.get(i).title) ==0){
                    list.add(bean.data.dataList.get(i));
                }
            }
            bean.data.dataList = list;
        }
        return bean;

    }
    /**
     * Counts items in listold whose title equals name; checkNoSameData only tests whether the
     * count is zero.
     */
    private int  getcount(List<NewsItemBean.NewsItemDetail> listold,String name){
        int count = 0;
        for(int i=0;i<listold.size();i++){

            if(listold.get(i).title.equals(name)){
                count = count + 1;
            }
        }
        return count;
    }
    /**
     * Returns a new list without entries whose name is the empty string; the input list is not
     * changed.
     */
    private List<HistoryData> check(List<HistoryData> listold){
        List<HistoryData> list = new ArrayList<>();
        for(int i=0;i<listold.size();i++){
            if(!listold.get(i).getHistoryname().equals("")){
                list.add(listold.get(i));
            }
        }
        return  list;
    }
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
    }

    /**
     * Looks up the stored province id, written as a decimal string (0 when unset gives "0"), in
     * the asset array and returns the regionName of the first element whose regionId matches, or
     * "" when none does. Each element read before the match must have all five keys, since
     * getString and getInt throw JSONException for a missing key.
     */
    private String getPeovince() throws JSONException {
        String name =  "";
        String json = loadJSONFromAsset();
        JSONArray div_array;
        String proid = String.valueOf(Prefs.getLong("province_id", 0));

        div_array = new JSONArray(json);
        for(int i=0 ;i<div_array.length();i++){
            JSONObject provinceObj = (JSONObject)div_array.get(i);
            String regionld_temp = provinceObj.getString("regionId");
            int level_temp = provinceObj.getInt("level");
            String provinceName_temp =  provinceObj.getString("regionName");
            String provinceShortName_temp =  provinceObj.getString("regionShortName");
            String superiorCode_tmp = provinceObj.getString("regionSuperiorCode");
            if(proid.equals(regionld_temp)){
                name = provinceName_temp;
                break;
            }
        }

        return name;
    }
    /**
     * Reads the whole city.json asset into a UTF-8 string, sizing the buffer from available(); on
     * an IOException it prints the trace and returns null.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("city.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }
}
