/*
 * Shows one news category as a paged list and, for category 1, a banner header of special topics;
 * it fetches data off the main thread and applies it on the UI thread. onCreateView builds the
 * views once and caches them, then starts MyTask for page one (and SpecailTask for the header);
 * handleArgs builds the query string that both MyTask and onLoad send. Scrolling to the bottom
 * runs onLoad, which fetches the next page and appends entries not yet shown to the list in
 * newsItemBean, the bean the adapter was built from. The banner path runs SpecailTask, then
 * checkdate, which keeps only topics whose images load and starts the banner with them.
 * isAttatched guards the task and paging results, and the size of blist acts as a generation
 * counter so a refresh drops stale banner work.
 */
package com.talvenex.tong.ui.news;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talvenex.tong.MainApplication;
import com.talvenex.tong.R;
import com.talvenex.tong.api.news.NewsApiManager;
import com.talvenex.tong.api.special.SpecialApiManager;
import com.talvenex.tong.bean.NewsItemBean;
import com.talvenex.tong.bean.SpecialItemBean;
import com.talvenex.tong.model.I18nLanguage;
import com.talvenex.tong.utils.CommonUtils;
import com.talvenex.tong.utils.Config;
import com.talvenex.tong.utils.LanguageUtils;
import com.talvenex.tong.widgets.SolveClickTouchConflictPageLayout;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.pixplicity.easyprefs.library.Prefs;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.torbedor.we.x2c.X2C;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is also the scroll listener of its own list; only the idle state is acted on.
 */
public class NewsListFragment extends Fragment implements AbsListView.OnScrollListener {

    ProgressBar progressBarLoadingNews;
    LinearLayout emptyTextView;
    LinearLayout emptyTextView1;
    TextView emptyView;
    ListView newsListView;
    NewsListViewAdapter adapter;
    View loadmoreView;
    NewsApiManager apiManager;
    /**
     * Page length sent as pageSize in every news query.
     */
    int pageSize = 15;
    boolean flag_loading = false;
    /**
     * Page last requested: 1 after getData or refreshview, advanced by onLoad and stepped back
     * when a paging result cannot be used.
     */
    int pageNum = 1;
    /**
     * Last page number reported by the first page's response; onLoad stops fetching once pageNum
     * reaches it. It starts at 1, so no paging request is sent before a first page has succeeded.
     */
    int totalPages = 1;
    /**
     * True between onAttach and onDetach.
     */
    boolean isAttatched = false;
    boolean isRunning;
    /**
     * Only bound when the header is added (category 1), so it stays null for other categories;
     * startlunbo and stoplunbo check for that.
     */
    private Banner banner;
    /**
     * Bean whose list is on screen: the adapter is built from it, onLoad appends to its dataList,
     * getcount(id, title) scans it and getrefreshData returns it.
     */
    NewsItemBean newsItemBean;
    private SpecialItemBean specialItemBean;
    MainApplication myApp;
    /**
     * One entry per banner load generation: onCreateView adds the first and each refreshview
     * appends another. Banner callbacks compare their itemposition with size() - 1 to tell whether
     * they belong to the latest load.
     */
    List<Boolean> blist;
    ImageView imvnetworkfail;
    ImageView imvnodata;
    private int number=0;
    private TextView tv_special;
    private RelativeLayout relativelunboview;
    ImageView iv_lunbo;
    private SolveClickTouchConflictPageLayout touchleftandright;
    private SpecialApiManager specialApiManager;
    LinearLayout ll_point_container;
    /**
     * Weak hold on the inflated tree, so later onCreateView calls can reuse it instead of
     * inflating again.
     */
    protected WeakReference<View> mRootView;
    View Header;
    /**
     * Number of banner images that have finished loading, by success or failure, in the current
     * checkdate run.
     */
    private int nn=0;
    /**
     * Set only for paging requests: onLoad sets it and MyTask clears it, and handleArgs appends
     * newsId only while it is set.
     */
    private boolean isshownewidfalg=false;

    public NewsListFragment() {
        super();
    }

    /**
     * Creates the fragment with categoryId in its arguments. handleArgs, MyTask and onCreateView
     * read that value, and 1 turns on the special-topic header and the pinned top items.
     */
    public static NewsListFragment newInstance(int categoryId) {
        NewsListFragment instance = new NewsListFragment();
        instance.setArguments(arguments(categoryId));
        return instance;
    }

    /**
     * Inflates and wires the views only when no cached root exists. Otherwise it returns the
     * cached tree after detaching it from its earlier parent, since a view can have only one
     * parent. Data loads start only on that first inflation, so returning to the fragment does not
     * refetch.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null || mRootView.get() == null) {
            View contentView = X2C.inflate(getActivity(), R.layout.news_list_frgment,
                    container, false);
            apiManager = new NewsApiManager();
            progressBarLoadingNews = (ProgressBar) contentView
                    .findViewById(R.id.progressBarLoadingNews);
            emptyTextView = (LinearLayout) contentView.findViewById(R.id.news_list_empty);
            emptyTextView1 = (LinearLayout) contentView.findViewById(R.id.news_list_empty1);
            newsListView = (ListView) contentView.findViewById(R.id.newsListViewFragment);
            imvnetworkfail=contentView.findViewById(R.id.imvnetworkfail);
            imvnodata=contentView.findViewById(R.id.imvnodata);
            LayoutInflater mInflater = inflater;
            // Inflated without a parent and hidden until a scroll reaches the bottom.
            loadmoreView = mInflater.inflate(R.layout.load_more, null);
            loadmoreView.setVisibility(View.GONE);

            // The dark-mode images for the error and empty views are swapped in only when gray
            // mode is off.
            if (!Config.isappgray){
                //如果是深色模式显示深色模式
                if(CommonUtils.getDarkModeStatus(getActivity())){
                    imvnetworkfail.setBackgroundResource(R.drawable.networkfailg);
                    imvnodata.setBackgroundResource(R.drawable.nodatag);
                }
            }

            // Added as a non-selectable footer so it cannot be clicked like a news item.
            newsListView.addFooterView(loadmoreView, null, false);
            newsListView.setOnScrollListener(this);
            Header=inflater.inflate(R.layout.news_special_header,null);
            //分类id为1时显示专题轮播头部
            if(this.getArguments().getInt("categoryId")==1){
                // The header is added before any adapter is set and stays selectable.
                newsListView.addHeaderView(Header,null,true);

                newsListView.setHeaderDividersEnabled(false);

                relativelunboview=Header.findViewById(R.id.relativelunboview);
                iv_lunbo=Header.findViewById(R.id.iv_lunbo);
                banner=Header.findViewById(R.id.banner);
                specialApiManager=new SpecialApiManager();
                // Generation 0 of the banner load; SpecailTask passes index size() - 1 to
                // checkdate.
                blist=new ArrayList<>();
                blist.add(false);
                SpecailTask specailTask = new SpecailTask();
                specailTask.execute();


                // Returning false leaves the touch unconsumed, so the header's own touch handling
                // still runs.
                Header.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return false;
                    }
                });

            }

            // myApp is assigned before getData starts MyTask, which reads it.
            myApp = (MainApplication) getActivity().getApplication();
            getData();
            // Cached only after all setup and the first loads have started.
            mRootView = new WeakReference<>(contentView);
        } else {
            // A reused root may still be attached to the container of an earlier view hierarchy.
            ViewGroup parent = (ViewGroup) mRootView.get().getParent();
            if (parent != null) {
                parent.removeView(mRootView.get());
            }
        }

        return mRootView.get();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onPostExecute in both tasks and onLoad's result check this flag and skip all view work
        // after onDetach.
        isAttatched = true;


    }

    /**
     * Banner auto-play runs only while the fragment is resumed; onPause stops it.
     */
    @Override
    public void onResume() {
        super.onResume();
        isRunning=true;
        startlunbo();
    }

    @Override
    public void onPause() {
        super.onPause();
        stoplunbo();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        isAttatched = false;
        isRunning=false;
    }

    /**
     * Bundle holding the single categoryId key that the rest of the fragment reads.
     */
    public static Bundle arguments(int categoryId) {
        return new Bundler()
                .putInt("categoryId", categoryId)
                .get();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

    }

    /**
     * State 0 is SCROLL_STATE_IDLE. When scrolling stops with the last visible position at or past
     * the adapter's last index, the footer is shown and onLoad is posted 500 ms later on the main
     * thread, because this Handler is created on the UI thread. The adapter null check keeps
     * paging off until a first page is shown.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (adapter != null && scrollState == 0
                && newsListView.getLastVisiblePosition() >= adapter.getCount() - 1) {
            // 如果列表滑动到最下端并且已经停止滑动
            loadmoreView.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onLoad();
                }
            }, 500L);
        }
    }

    /**
     * Fetches the next page when one remains; otherwise it shows the no-more-data toast and
     * removes the footer. The request runs on AsyncTask's pool and the result is handled on the UI
     * thread, where it is skipped once the fragment is detached. Example: with totalPages 3,
     * bottom scrolls fetch pages 2 and 3, and the next one shows the toast.
     */
    public void onLoad() {
        if (this.pageNum >= totalPages) {
            ToastUtils.showShort(getResources().getString(R.string.no_more_data));
            flag_loading = false;
            loadmoreView.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.GONE);
            emptyTextView1.setVisibility(View.GONE);
            newsListView.removeFooterView(loadmoreView);
        } else {
            // pageNum is advanced before the query is built. It is stepped back if parsing or a
            // field access throws.
            this.pageNum = this.pageNum + 1;
            // Marks the request as paging so handleArgs may add newsId.
            isshownewidfalg=true;
            // Built on the calling thread, after pageNum has been advanced.
            String params = handleArgs();
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
            String result = apiManager.getList(params);
            ViewUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
            if (!isAttatched) {
                return;
            }
            emptyTextView.setVisibility(View.GONE);
            try {
                //获取新闻数据列表
                    Gson gson = new Gson();
                    NewsItemBean itemBean = null;

                    // Gson returns null for a null or empty result. The field access below then
                    // throws into the catch, which undoes the page advance.
                    itemBean = gson.fromJson(result, NewsItemBean.class);

                    // A missing or empty page raises the shared Config.networktimeoutnumber. Only
                    // every third such page, counted across calls and never reset by a success,
                    // shows the timeout toast: counts 1 and 2 stay silent, and 3 toasts and resets
                    // to 0.
                    if (itemBean.data == null||itemBean.data.dataList == null||itemBean.data.dataList.size() == 0) {
                        Config.networktimeoutnumber++;
                        if (Config.networktimeoutnumber == 3) {
                            Config.networktimeoutnumber=0;
                            ToastUtils.showShort(getResources().getString(R.string.app_network_timeout));
                        }
                    }else {
                        // An entry is appended only when getcount finds no shown entry with its id
                        // or its title. The adapter was built from newsItemBean, so notifying it
                        // refreshes the rows.
                        for (int i=0;i<itemBean.data.dataList.size();i++) {
                            if(getcount(itemBean.data.dataList.get(i).id,itemBean.data.dataList.get(i).title)==0) {
                            newsItemBean.data.dataList.add(itemBean.data.dataList.get(i));
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }

                flag_loading = false;
                loadmoreView.setVisibility(View.GONE);
                // A present but empty list ends paging: the footer is removed and the no-more
                // toast shown. A null list skips this and leaves the footer in place.
                if (itemBean.data != null&&itemBean.data.dataList != null&&itemBean.data.dataList.size() == 0) {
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
     * Shows the progress bar and starts the first-page fetch in MyTask. The null checks guard
     * views that may not be bound yet.
     */
    public void getData() {
        if (progressBarLoadingNews != null) {
            progressBarLoadingNews.setVisibility(View.VISIBLE);
        }
        if (emptyTextView != null)
            emptyTextView.setVisibility(View.GONE);
        MyTask myTask = new MyTask();
        myTask.execute();
    }

    /**
     * Builds the query string for the news list from stored location, paging, category and
     * language. With isReady set and no stored city, a fixed province and city pair is sent; with
     * a city but no province, the city id is sent as provinceId; with both, both are sent. Without
     * isReady and no city, the stored province (0 if unset) is sent alone. Example: isReady false,
     * province 5, city 0, pageNum 2, category 1 and language zh give
     * ?provinceId=5&pageNum=2&pageSize=15&typeId=1&language=zh.
     */
    public String handleArgs() {
        String apiParams = "";

        if (Prefs.getBoolean("isReady",false)){
            long city_id = Prefs.getLong("city_id", 0);
            long provice_id=Prefs.getLong("province_id", 0);
            if(city_id==0){
                apiParams=apiParams+"?provinceId=1&cityId=430";
            }else {
                if(provice_id==0) {
                    apiParams=apiParams+"?provinceId="+city_id;
                }else {
                    apiParams=apiParams+"?provinceId="+provice_id+"&cityId="+city_id;
                }
            }
        }else{
            long city_id = Prefs.getLong("city_id", 0);
            long provice_id=Prefs.getLong("province_id", 0);
            if(city_id==0){
                apiParams=apiParams+"?provinceId="+provice_id;
            }else {
                if(provice_id==0) {
                    apiParams=apiParams+"?provinceId="+city_id;
                }else {
                    apiParams=apiParams+"?provinceId="+provice_id+"&cityId="+city_id;
                }
            }
        }
        // Paging and category are always appended after the location part, which starts the query
        // with ?.
        apiParams = apiParams + "&pageNum=" + pageNum;
        apiParams = apiParams + "&pageSize=" + pageSize;
        apiParams = apiParams + "&typeId=" + this.getArguments().getInt("categoryId");
        // newsId is sent only when the newsclickid preference is non-empty and the request is a
        // paging one.
        if(!Prefs.getString("newsclickid","").equals("")) {
            if(isshownewidfalg==true) {
              apiParams = apiParams + "&newsId=" + Prefs.getString("newsclickid", "");
            }
        }
        // The first stored I18nLanguage row decides the language: zh sends zh, anything else sends
        // en. This runs on whatever thread calls handleArgs and needs myApp set; any exception, a
        // null myApp included, falls back to zh.
        try {
            List<I18nLanguage> languagelist = myApp.getDaoSession()
                    .getI18nLanguageDao().queryBuilder().list();

            if (languagelist.size() > 0) {
                if (languagelist.get(0).getLanguage_name().equals("zh")) {
                    apiParams = apiParams + "&language=zh";
                } else {
                    apiParams = apiParams + "&language=en";
                }
            } else {
                // Its return value is unused. The parameter then comes from the language
                // preference and is left out when that is neither en nor zh.
                LanguageUtils.getSystemLanguage();
                //获取系统语言

                if (Prefs.getString("language", "not set").equals("en")) {
                    apiParams = apiParams + "&language=en";
                } else if (Prefs.getString("language", "not set").equals("zh")) {
                    apiParams = apiParams + "&language=zh";
                }
            }
        } catch (Exception e) {
            apiParams = apiParams + "&language=zh";
        }

        return apiParams;
    }
    /**
     * Reads assets/city.json whole into a UTF-8 string, sizing the buffer from available().
     * Returns null if opening or reading fails.
     */
    public String loadJSONFromAsset() {
        //读取assets中json文件内容
        String json = null;
        try {
            InputStream is = getActivity().getAssets().open("city.json");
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
    /**
     * Returns the regionName of the first city.json entry whose regionId equals the stored
     * province_id as text, or an empty string when none matches. All five keys are read from each
     * entry up to the match, so a missing key throws JSONException to the caller, the banner click
     * handler.
     */
    private String getPeovince() throws JSONException {
        String peoName="";
        String str = loadJSONFromAsset();                       //读取assets中的json文件
        String province = String.valueOf(Prefs.getLong("province_id", 0));
        JSONArray jsonArray = new JSONArray(str);
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsdata = (JSONObject) jsonArray.get(i);
            String regionId = jsdata.getString("regionId");           //行政代码
            int level = jsdata.getInt("level");
            String regionName = jsdata.getString("regionName");       //名称
            String regionShortName = jsdata.getString("regionShortName");  //名称缩写
            String regionSuperiorCode = jsdata.getString("regionSuperiorCode");   //上一级行政区域代码

            if (province.equals(regionId)){
                peoName=regionName;
                break;
            }
        }

            return peoName;

    }
    /**
     * Keeps only the special topics whose thumbnails load, in their original order, and then
     * starts the banner with them. Each image goes through Glide; each success or failure raises
     * nn, and once nn equals the item count the collected list replaces the bean's data. Example:
     * three items where the second fails give data [0, 2] and a two-image banner. The thread only
     * posts back to the UI thread, so all of this work runs there.
     */
    private void checkdate(SpecialItemBean specialItemBean,int itemposition){
         List<SpecialItemBean.SpecialItemDetail> data= new ArrayList<>();
         // Reset for each run. Callbacks from an older run are turned away by the itemposition
         // check, not by this reset.
         nn=0;
        // No topics means no banner work at all.
        if(specialItemBean.data ==null||specialItemBean.data.size()<=0) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                ViewUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(specialItemBean!=null) {
                            for (int ii = 0; ii < specialItemBean.data.size(); ii++) {

                                try {
                                    if (getActivity() != null) {
                                    // Index captured for the callback so the item keeps its source
                                    // position.
                                    int finalI = ii;
                                    Glide.with(getActivity()).asBitmap().load(specialItemBean.data.get(ii).thumbImg).into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                                            if(specialItemBean!=null) {
                                                // The bitmap is shown in iv_lunbo so that the next
                                                // layout pass can read the drawing cache to confirm
                                                // it rendered.
                                                iv_lunbo.setImageBitmap(resource);
                                                iv_lunbo.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                                    @Override
                                                    public void onGlobalLayout() {
                                                        iv_lunbo.setDrawingCacheEnabled(true);
                                                        //判断位图是否存在与iv_lunbo来判断是否加载成功，
                                                        Bitmap bitmap = iv_lunbo.getDrawingCache();
                                                        // A refreshview since this run began has grown
                                                        // blist, so this callback is stale: the listener
                                                        // removes itself without counting.
                                                        if (itemposition != blist.size() - 1) {
                                                            iv_lunbo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                                            return;
                                                        }
                                                        // Counted whether or not a bitmap came back; only a
                                                        // non-null bitmap adds the item.
                                                        nn++;
                                                        if (bitmap != null) {
                                                            //记录原始位置并存入列表
                                                            if (specialItemBean.data.size() > finalI) {
                                                                specialItemBean.data.get(finalI).position = finalI;
                                                                data.add(specialItemBean.data.get(finalI));
                                                            }

                                                            /**

                                                             * 对list集合进行排序
                                                             * 如果a>b返回1,a<b返回-1,a=b返回0
                                                             */

                                                            Collections.sort(data, new Comparator<SpecialItemBean.SpecialItemDetail>(){
                                                                public int compare(SpecialItemBean.SpecialItemDetail arg0, SpecialItemBean.SpecialItemDetail arg1) {
                                                                    final int loca=arg0.position-arg1.position;
                                                                    if(loca>0){
                                                                        return 1;
                                                                    }
                                                                    if(loca<0) {
                                                                        return -1;
                                                                    }
                                                                    return 0;
                                                                }
                                                            });
                                                        }

                                                            // All items have finished, so the banner can be
                                                            // built from what loaded.
                                                            if (specialItemBean.data.size() == nn) {

                                                                // Only loaded items remain, so banner positions line
                                                                // up with this list.
                                                                specialItemBean.data = data;
                                                                final SpecialItemBean specialItemBean1 = specialItemBean;
                                                                relativelunboview.setVisibility(View.VISIBLE);

                                                                if (specialItemBean1.data != null && specialItemBean1.data.size() > 0) {
                                                                    iv_lunbo.setVisibility(View.GONE);
                                                                    banner.setVisibility(View.VISIBLE);
                                                                    List<String> imagelist = new ArrayList<>();

                                                                    for (int i = 0; i < specialItemBean1.data.size(); i++) {
                                                                        imagelist.add(specialItemBean1.data.get(i).thumbImg);
                                                                    }

                                                                    banner.setAdapter(new GlideImageLoader(imagelist));
                                                                    //设置自动轮播
                                                                    banner.isAutoLoop(true);
                                                                    // Pages advance every 5000 ms while auto-loop is on.
                                                                    banner.setLoopTime(5000);
                                                                    banner.setIndicator(new CircleIndicator(getActivity()));
                                                                    banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
                                                                    // position indexes the filtered list, in the same
                                                                    // order as imagelist. The url extra joins the
                                                                    // province name and the topic title; if the province
                                                                    // lookup throws JSONException the activity still
                                                                    // starts without it. An analytics event records the
                                                                    // topic title.
                                                                    banner.setOnBannerListener(new OnBannerListener() {
                                                                        @Override
                                                                        public void OnBannerClick(Object data, int position) {
                                                                            Intent i=null;
                                                                            i = new Intent(getActivity(), SpecialActivity.class);
                                                                            try {
                                                                                i.putExtra("url","https://gateway.example/parse?targetzgt="+ "https://portal.example/topice.html?"+getPeovince()+"&"+specialItemBean.data.get(position).title);

                                                                            } catch (JSONException e) {
                                                                                e.printStackTrace();
                                                                            }
                                                                            Map<String, String> map = new HashMap<>();
                                                                            map.put("special_name",specialItemBean.data.get(position).title);
                                                                            MobclickAgent.onEvent(getActivity(), "10051",map);
                                                                            i.putExtra("typename", specialItemBean.data.get(position).title);
                                                                            i.putExtra("type", 2);
                                                                            startActivity(i);
                                                                        }
                                                                    });

                                                                    banner.start();

                                                                } else {
                                                                    // No image loaded, so the whole header is taken out
                                                                    // of the list.
                                                                    newsListView.removeHeaderView(Header);
                                                                }

                                                            }

                                                        iv_lunbo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                                    }
                                                });
                                            }
                                        }

                                        // A failure counts toward nn only for the current
                                        // generation and adds nothing to data. If it is the last
                                        // to finish, it starts the banner exactly as the success
                                        // path does, or removes the header when nothing loaded.
                                        @Override
                                        public void onLoadFailed(Drawable errorDrawable) {

                                            if (specialItemBean != null && itemposition == blist.size() - 1) {
                                                nn++;
                                                if (specialItemBean.data.size() == nn) {

                                                    specialItemBean.data = data;
                                                    final SpecialItemBean specialItemBean1 = specialItemBean;
                                                    relativelunboview.setVisibility(View.VISIBLE);

                                                    if (specialItemBean1.data != null && specialItemBean1.data.size() > 0) {
                                                        iv_lunbo.setVisibility(View.GONE);
                                                        banner.setVisibility(View.VISIBLE);
                                                        List<String> imagelist = new ArrayList<>();

                                                        for (int i = 0; i < specialItemBean1.data.size(); i++) {
                                                            imagelist.add(specialItemBean1.data.get(i).thumbImg);
                                                        }

                                                        banner.setAdapter(new GlideImageLoader(imagelist));
                                                        //设置自动轮播
                                                        banner.isAutoLoop(true);
                                                        banner.setLoopTime(5000);
                                                        banner.setIndicator(new CircleIndicator(getActivity()));
                                                        banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
                                                        banner.setOnBannerListener(new OnBannerListener() {
                                                            @Override
                                                            public void OnBannerClick(Object data, int position) {


                                                                Intent i = null;
                                                                i = new Intent(getActivity(), SpecialActivity.class);
                                                                try {
                                                                    i.putExtra("url","https://gateway.example/parse?targetzgt="+ "https://portal.example/topice.html?"+getPeovince()+"&"+specialItemBean.data.get(position).title);

                                                                } catch (JSONException e) {
                                                                    e.printStackTrace();
                                                                }
                                                                Map<String, String> map = new HashMap<>();
                                                                map.put("special_name",specialItemBean.data.get(position).title);
                                                                MobclickAgent.onEvent(getActivity(), "10051",map);
                                                                i.putExtra("typename", specialItemBean.data.get(position).title);
                                                                i.putExtra("type", 2);
                                                                startActivity(i);
                                                            }
                                                        });

                                                        banner.start();

                                                    } else {
                                                        newsListView.removeHeaderView(Header);
                                                    }

                                                }
                                                super.onLoadFailed(errorDrawable);
                                            }
                                        }
                                    });
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    }
                });
            }
        }).start();
    }
    /**
     * Fetches the special-topic list off the main thread and hands it to checkdate. The query
     * carries only provinceId: the stored province id, or the city id when only a city is stored.
     * Any exception yields null, which onPostExecute treats like an empty list.
     */
    private class SpecailTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            String dataresult = "";
            SpecialItemBean teamItemBean = null;
            try {
                String apiParams = "";
                long city_id = Prefs.getLong("city_id", 0);
                long provice_id=Prefs.getLong("province_id", 0);

                if(city_id==0){
                    apiParams=apiParams+"?provinceId="+provice_id;
                }else {
                    if(provice_id==0) {
                        apiParams=apiParams+"?provinceId="+city_id;
                    }else {
                        apiParams=apiParams+"?provinceId="+provice_id;
                    }
                }
                if (specialApiManager == null) {
                    specialApiManager = new SpecialApiManager();
                }
                dataresult = specialApiManager.getList(apiParams);

                Gson gson = new Gson();
                teamItemBean = gson.fromJson(dataresult, SpecialItemBean.class);
            } catch (Exception e) {
            return null;

            }
            return teamItemBean;
        }

        @Override
        protected void onPostExecute(Object data) {
            super.onPostExecute(data);
            // Results that arrive after onDetach are dropped.
            if (!isAttatched) {
                return;
            }

            SpecialItemBean teamItemBean = (SpecialItemBean) data;
            // The field is replaced even when the fetch failed and data is null.
            specialItemBean=teamItemBean;
            if (teamItemBean != null&& teamItemBean.data != null&& teamItemBean.data.size() != 0 ) {
                Header.setVisibility(View.VISIBLE);
                relativelunboview.setVisibility(View.VISIBLE);

                // Runs the current generation, then marks that entry as started.
                checkdate(teamItemBean,blist.size()-1);
                blist.set(blist.size() - 1, true);
            }else{
                Header.setVisibility(View.VISIBLE);
                relativelunboview.setVisibility(View.VISIBLE);
                isRunning=false;

                iv_lunbo.setBackgroundResource(R.drawable.tongplaceholder);
                banner.stop();
                List<String> iList = new ArrayList<String>();
                banner.setAdapter(new GlideImageLoader(iList));
            }

        }

    }
    /**
     * Banner adapter over image URL strings; each bound page loads its image through
     * CommonUtils.setImage.
     */
    public class GlideImageLoader extends BannerImageAdapter<String> {
        public GlideImageLoader(List<String> images) {
            super(images);
        }

        @Override
        public void onBindView(BannerImageHolder holder, String path, int position, int size) {
            displayImage(holder.itemView.getContext(), path, holder.imageView);
        }

        public void displayImage(Context context, Object path, ImageView imageView) {
            CommonUtils.setImage(context,imageView,(String) path);

            // Gray mode sets saturation to 0, which renders the image in grayscale. Otherwise dark
            // mode dims it to 70% opacity.
            if (Config.isappgray){
                ColorMatrix cm = new ColorMatrix();
                cm.setSaturation(0);
                ColorFilter grayColorFilter = new ColorMatrixColorFilter(cm);
                imageView.setColorFilter(grayColorFilter);
            }
            else{
                if(CommonUtils.getDarkModeStatus(getActivity())){
                    imageView.setAlpha(0.7f);
                }
            }
        }
    }
    /**
     * Fetches and prepares the first page. Code 0: duplicates within the page are dropped, and for
     * category 1 with a Config.toplist, up to three top items are copied to the front, marked
     * istop, and page items matching any of them by id or title are dropped. Code -1 is returned
     * untouched for the empty view. Any other code stores the bean and yields null, as do a null
     * result and any exception.
     */
    private class MyTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] params) {
            // Cleared first so the first page never carries newsId.
            isshownewidfalg=false;
            String params1 = handleArgs();
            String result = "";
            NewsItemBean newsItemBean = null;
            if (apiManager == null) {
                apiManager = new NewsApiManager();
            }
            result = apiManager.getList(params1);
            try {


                Gson gson = new Gson();
                newsItemBean = gson.fromJson(result, NewsItemBean.class);

                // A null result yields null, which onPostExecute shows as a timeout.
                if(result==null){
                    return null;
                }else{

                   if(newsItemBean.code==0|| newsItemBean.code==-1){
                       if(newsItemBean.code==0) {
                           newsItemBean.data.dataList=checkdate(newsItemBean.data.dataList);
                           List<NewsItemBean.NewsItemDetail> newslist1 = new ArrayList<>();
                           if (getArguments().getInt("categoryId") == 1) {
                               if(Config.toplist!=null) {
                                   // With more than three top items only the first three are
                                   // copied; otherwise all are, so at most three are pinned.
                                   if (Config.toplist.size() > 3) {

                                       for (int i = 0; i < 3; i++) {
                                           // Fresh objects are built so that setting istop leaves
                                           // the Config.toplist entries unchanged.
                                           NewsItemBean.NewsItemDetail detail = new NewsItemBean.NewsItemDetail();
                                           detail.istop = true;
                                           detail.source = Config.toplist.get(i).source;
                                           detail.videoUrl = Config.toplist.get(i).videoUrl;
                                           detail.id = Config.toplist.get(i).id;
                                           detail.title = Config.toplist.get(i).title;
                                           detail.author = Config.toplist.get(i).author;
                                           detail.content = Config.toplist.get(i).content;
                                           detail.intro = Config.toplist.get(i).intro;
                                           detail.keywords = Config.toplist.get(i).keywords;
                                           detail.publishTime = Config.toplist.get(i).publishTime;
                                           detail.thumbImg = Config.toplist.get(i).thumbImg;

                                           newslist1.add(detail);
                                       }
                                   } else {
                                       for (int i = 0; i < Config.toplist.size(); i++) {
                                           NewsItemBean.NewsItemDetail detail = new NewsItemBean.NewsItemDetail();
                                           detail.istop = true;
                                           detail.source = Config.toplist.get(i).source;
                                           detail.videoUrl = Config.toplist.get(i).videoUrl;
                                           detail.id = Config.toplist.get(i).id;
                                           detail.title = Config.toplist.get(i).title;
                                           detail.author = Config.toplist.get(i).author;
                                           detail.content = Config.toplist.get(i).content;
                                           detail.intro = Config.toplist.get(i).intro;
                                           detail.keywords = Config.toplist.get(i).keywords;
                                           detail.publishTime = Config.toplist.get(i).publishTime;
                                           detail.thumbImg = Config.toplist.get(i).thumbImg;

                                           newslist1.add(detail);
                                       }
                                   }
                                   // Page items follow the pinned ones, keeping server order.
                                   for (int i = 0; i < newsItemBean.data.dataList.size(); i++) {
                                       //检查是否与置顶重复
                                       if (getcount(newsItemBean.data.dataList.get(i).id, newsItemBean.data.dataList.get(i).title, newslist1) == 0) {
                                           newslist1.add(newsItemBean.data.dataList.get(i));
                                       }

                                   }
                                   newsItemBean.data.dataList = newslist1;
                               }
                           }
                           return newsItemBean;

                       }else{
                           return newsItemBean;
                       }


                   }else{
                       // Unexpected code: the bean is kept for getrefreshData, but the screen
                       // treats the load as failed.
                       NewsListFragment.this.newsItemBean = newsItemBean;
                       return null;
                   }
                }

            } catch (Exception e) {
            return null;

            }
        }

        /**
         * Hides the progress bar and picks what to show. A null result shows emptyTextView1 and a
         * timeout toast. Code -1 shows emptyTextView whether or not it has items. A non-empty page
         * with any other code sets totalPages, stores the bean and builds a fresh adapter from it;
         * an empty one shows emptyTextView1. Every empty outcome removes the list's adapter.
         */
        @Override
        protected void onPostExecute(Object data) {
            super.onPostExecute(data);
            if (!isAttatched) {
                return;
            }
            progressBarLoadingNews.setVisibility(View.GONE);

            if (data == null) {
                emptyTextView1.setVisibility(View.VISIBLE);
                emptyTextView.setVisibility(View.GONE);
                newsListView.setAdapter(null);
                ToastUtils.showShort(getResources().getString(R.string.app_network_timeout));

            } else {
                NewsItemBean newsItemBean = (NewsItemBean) data;
                if (newsItemBean != null&& newsItemBean.data != null&& newsItemBean.data.dataList != null&& newsItemBean.data.dataList.size() != 0) {
                    if (newsItemBean.code == -1) {
                        emptyTextView1.setVisibility(View.GONE);
                        emptyTextView.setVisibility(View.VISIBLE);
                        newsListView.setAdapter(null);
                    } else {
                        // onLoad compares pageNum against this value.
                        totalPages = newsItemBean.data.totalPages;
                        emptyTextView.setVisibility(View.GONE);
                        emptyTextView1.setVisibility(View.GONE);

                        NewsListFragment.this.newsItemBean = newsItemBean;
                            adapter = new NewsListViewAdapter(newsItemBean, getContext(),
                                    (MainApplication) getActivity().getApplication());
                            newsListView.setAdapter(adapter);
                    }
                } else {
                    if (newsItemBean.code == -1) {
                        emptyTextView1.setVisibility(View.GONE);
                        emptyTextView.setVisibility(View.VISIBLE);
                        newsListView.setAdapter(null);
                    } else {
                        emptyTextView1.setVisibility(View.VISIBLE);
                        emptyTextView.setVisibility(View.GONE);
                        newsListView.setAdapter(null);
                    }
                }
            }

        }
    }
    /**
     * stoplunbo and startlunbo act only in category 1, where the banner exists.
     */
    public void stoplunbo(){
        if(banner!=null) {
            banner.stop();
        }

    }
    public void startlunbo(){
        if(banner!=null) {
            banner.start();
        }
    }
    /**
     * Reloads from page one. In category 1 it first starts a new banner generation: the last blist
     * entry is reset and a new one appended, so callbacks from the old checkdate run no longer
     * match size() - 1 and drop out. SpecailTask then refetches the topics. In category 1,
     * onCreateView must have run first, since banner is used directly.
     */
    public void refreshview(){
        if(this.getArguments().getInt("categoryId")==1){

            if(blist!=null&&blist.size()>0){
                blist.set(blist.size()-1,false);
                blist.add(false);
                for (int i =0;i<blist.size();i++){
                }
            }
            specialItemBean=null;
            banner.stop();
            SpecailTask specailTask = new SpecailTask();
            specailTask.execute();


        }
        // Paging starts over; totalPages is updated again when the new first page arrives.
        pageNum = 1;
        number=0;
        getData();


    }
    /**
     * Returns the bean from the last first page that was shown or had an unexpected code, with any
     * paged items appended; null before either.
     */
    public NewsItemBean getrefreshData() {

        return newsItemBean;
    }
    /**
     * Removes duplicates within one page, keeping the first entry with each id and the first with
     * each title. Example: A(id 1, x), B(id 2, x) and C(id 1, y) keep only A, since B repeats A's
     * title and C repeats A's id.
     */
    private List<NewsItemBean.NewsItemDetail> checkdate(List<NewsItemBean.NewsItemDetail> data){
        List<NewsItemBean.NewsItemDetail> newsdata =new ArrayList<>();
        for (int i=0;i<data.size();i++){
            if(getcount(data.get(i).id,data.get(i).title,newsdata)==0){
                newsdata.add(data.get(i));
            }
        }
        return newsdata;
    }
    /**
     * Counts matches in data, one per entry with the same id and one per entry with the same
     * title, so 0 means the item is new. When data holds more than 50 entries, only the first 50
     * are compared. The entries' ids and titles must be non-null; the arguments may be null.
     */
    private int getcount(String id,String title,List<NewsItemBean.NewsItemDetail> data){
        int test=0;
        if(data==null||data.size()==0)return 0;
        if(data.size()>50){
            for (int j=0; j<50; j++) {
                if(data.get(j).id.equals(id)){
                    test++;
                }
                if(data.get(j).title.equals(title)){
                    test++;
                }
            }
        }else{
            for (int j=0; j<data.size(); j++) {
                if(data.get(j).id.equals(id)){
                    test++;
                }
                if(data.get(j).title.equals(title)){
                    test++;
                }
            }
        }

        return test;
    }
    /**
     * Same count against the on-screen newsItemBean list, but every entry is scanned in both
     * branches. newsItemBean and its data must be non-null; onLoad calls this inside its try, so a
     * failure there rolls the page back.
     */
    private int getcount(String id,String title){
        int test=0;
        if(newsItemBean.data.dataList==null||newsItemBean.data.dataList.size()==0)return 0;
        if(newsItemBean.data.dataList.size()>50){
            for (int j=0; j<newsItemBean.data.dataList.size(); j++) {
                if(newsItemBean.data.dataList.get(j).id.equals(id)){
                    test++;
                }
                if(newsItemBean.data.dataList.get(j).title.equals(title)){
                    test++;
                }
            }
        }else{
            for (int j=0; j<newsItemBean.data.dataList.size(); j++) {
                if(newsItemBean.data.dataList.get(j).id.equals(id)){
                    test++;
                }
                if(newsItemBean.data.dataList.get(j).title.equals(title)){
                    test++;
                }
            }
        }

        return test;
    }
}
