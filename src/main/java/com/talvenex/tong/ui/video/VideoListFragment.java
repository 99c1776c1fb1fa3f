/*
 * Shows a paged, staggered grid of news or video items for one category, whose position comes from
 * the fragment arguments. onCreateView inflates the root view or reuses the cached one, then init
 * schedules a MyTask. MyTask resets paging, fetches the first page on a background thread through
 * getData, and onPostExecute picks the error, empty or list state and installs a new adapter over
 * the deduplicated items. When a scroll ends at the last item, onLoad runs 500 ms later: it
 * fetches the next page off the main thread, then on the UI thread appends unseen items to the
 * dataList of newsItemBean, which was passed to the adapter, and notifies the adapter. handleArgs
 * reads pageNum and isshownewidfalg when it builds the query, so both must be set before it is
 * called, and isAttatched stops delayed callbacks from running after detach.
 */
package com.talvenex.tong.ui.video;

import android.content.Context;
import android.graphics.Color;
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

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
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ViewUtils;
import com.etsy.android.grid.StaggeredGridView;
import com.google.gson.Gson;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.pixplicity.easyprefs.library.Prefs;
import com.torbedor.we.x2c.X2C;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class VideoListFragment extends Fragment {


    /**
     * The fields marked for binding are also looked up by id in onCreateView, so they are set even
     * without the generated binder.
     */
    @BindView(R.id.news_grid_view)
    StaggeredGridView newsList;
    String typeName;
    @BindView(R.id.news_list_back)
    ConstraintLayout backImg;

    @BindView(R.id.imvnetworkfail)
    ImageView imvnetworkfail;
    @BindView(R.id.imvnodata)
    ImageView imvnodata;

    /**
     * Holds the result set from the first page, set in MyTask.onPostExecute. onLoad appends later
     * pages to its dataList, and the two-argument getcount scans it, so both expect it to be set
     * with non-null data.
     */
    NewsItemBean newsItemBean;

    MainApplication myApp;
    NewsApiManager apiManager;
    DiscoveryNewsItemAdapter adapter;
    NewsListViewAdapter nadapter;
    @BindView(R.id.news_list_webview)
    WebView webview;
    @BindView(R.id.news_list_empty)
    LinearLayout news_list_empty;
    @BindView(R.id.news_list_empty1)
    LinearLayout news_list_empty1;
    @BindView(R.id.progressBarLoadingNews)
    ProgressBar progressBarLoadingNews;
    View Footer;
    ProgressBar progressBar;
    @BindView(R.id.condnlist)
    ConstraintLayout condnlist;
    /**
     * Holds the 1-based page that was last requested. onLoad stops once it reaches totalPages,
     * which each non-empty response overwrites; with totalPages 3, loads request pages 2 and 3,
     * and the next end-of-list scroll shows the no-more-data toast instead.
     */
    int pageNum = 1;
    int totalPages = 1;
    int pageSize = 15;
    /**
     * Holds the category position read from the arguments. 0 selects getVideoList and adapter mode
     * 1; any other value selects getList, adds typeId=18 to the query and uses mode 2.
     */
    private int selectindex = 0;
    /**
     * While true, the no-more-data toasts are suppressed; onMore sets it and onResume clears it.
     */
    private boolean isshowfalg;
    /**
     * Checked by the delayed runnable and by MyTask.onPostExecute so that neither touches views
     * once the fragment is detached.
     */
    boolean isAttatched = false;
    /**
     * Caches the root view so it is reused across onCreateView calls; being weak, it can be
     * collected, which forces a fresh inflate.
     */
    protected WeakReference<View> mRootView;
    /**
     * Controls whether handleArgs appends the saved newsclickid. onLoad sets it and MyTask clears
     * it, so only follow-up pages carry it.
     */
    private boolean isshownewidfalg = false;

    /**
     * Builds the fragment with the category position stored through arguments.
     */
    public static VideoListFragment newInstance(int position) {
        VideoListFragment fragment = new VideoListFragment();
        Bundle bundle = arguments(position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first creation inflates the layout and adds the load-more footer once. A later call
        // reuses the cached view and detaches it from its old parent first, because a View can
        // have only one parent.
        if (mRootView == null || mRootView.get() == null) {
            View view = X2C.inflate(getActivity(), R.layout.activity_video_news_listimmersive, container, false);
            progressBarLoadingNews = (ProgressBar) view.findViewById(R.id.progressBarLoadingNews);
            news_list_empty = (LinearLayout) view.findViewById(R.id.news_list_empty);
            news_list_empty1 = (LinearLayout) view.findViewById(R.id.news_list_empty1);
            newsList = (StaggeredGridView) view.findViewById(R.id.news_grid_view);
            condnlist = (ConstraintLayout) view.findViewById(R.id.condnlist);
            imvnetworkfail = (ImageView) view.findViewById(R.id.imvnetworkfail);
            imvnodata = (ImageView) view.findViewById(R.id.imvnodata);
            webview = (WebView) view.findViewById(R.id.news_list_webview);
            backImg = (ConstraintLayout) view.findViewById(R.id.news_list_back);

            Footer = inflater.inflate(R.layout.load_more, null);
            progressBar = Footer.findViewById(R.id.progress);
            newsList.addFooterView(Footer);
            mRootView = new WeakReference<View>(view);
        } else {
            ViewGroup parent = (ViewGroup) mRootView.get().getParent();
            if (parent != null) {
                parent.removeView(mRootView.get());
            }
        }
        // init runs on every call, even when the view is reused, so the scroll listener is
        // replaced and a fresh first-page MyTask is scheduled each time.
        init();
        handleEvents();
        return mRootView.get();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        isAttatched = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Turns the no-more-data toast back on whenever the fragment resumes.
        isshowfalg = false;
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        isAttatched = false;
    }

    /**
     * Starts a full reload with a new adapter. MyTask resets pageNum, so it requests the first page.
     */
    public void refreshview() {
        MyTask myTask = new MyTask();
        myTask.execute();
    }

    /**
     * Stores the position under categoryId, which init reads into selectindex.
     */
    public static Bundle arguments(int position) {
        return new Bundler()
                .putInt("categoryId", position)
                .get();
    }

    /**
     * Requires arguments set through newInstance or arguments; without them getArguments() is null
     * and the first line throws.
     */
    public void init() {

        selectindex = getArguments().getInt("categoryId");
        progressBarLoadingNews.bringToFront();
        news_list_empty.bringToFront();
        news_list_empty1.bringToFront();
        myApp = (MainApplication) getActivity().getApplication();
        // The dark images and black backgrounds are applied only when dark mode is on and
        // Config.isappgray is false.
        if (!Config.isappgray && CommonUtils.getDarkModeStatus(getActivity())) {
            imvnetworkfail.setBackgroundResource(R.drawable.networkfailg);
            imvnodata.setBackgroundResource(R.drawable.nodatag);
        }
        apiManager = new NewsApiManager();
        if (!Config.isappgray && CommonUtils.getDarkModeStatus(getActivity())) {
            condnlist.setBackgroundColor(Color.parseColor("#000000"));

            this.backImg.setBackgroundColor(Color.parseColor("#000000"));
            this.newsList.setBackgroundColor(Color.parseColor("#000000"));
        }
        newsList.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                if (adapter != null) {
                    // A load starts only when scrolling stops (state 0 is idle) and the last
                    // visible position is at or past the adapter's last index; for example, with
                    // 15 items, a last visible position of 14 or more triggers it.
                    if (scrollState == 0) {

                        if (newsList.getLastVisiblePosition() >= adapter.getCount() - 1) {

                            Footer.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.VISIBLE);
                            // The footer spinner is shown first, and onLoad runs 500 ms later on
                            // this Handler's thread if the fragment is still attached.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    if (!isAttatched) {
                                        return;
                                    }
                                    onLoad();
                                }
                            }, 500);

                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                view.getCheckedItemPosition();
                if (firstVisibleItem == 0) {
                    View firstVisibleItemView = newsList.getChildAt(0);
                    if (firstVisibleItemView != null) {
                        firstVisibleItemView.getTop();
                    }
                }
                view.getLastVisiblePosition();
                view.getCount();

            }

        });
        // The spinner shows at once, and the first-page task starts 100 ms later through a Handler
        // on this thread.
        progressBarLoadingNews.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MyTask myTask = new MyTask();
                myTask.execute();
            }
        }, 100);
    }

    /**
     * Runs the next-page load. If pageNum has already reached totalPages, it removes the footer
     * and toasts; otherwise the network call runs on AsyncTask's executor, while parsing and list
     * changes go back to the UI thread.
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
            // pageNum is advanced before handleArgs reads it. It stays advanced if the response
            // is empty; the catch steps it back when parsing throws.
            pageNum++;
            // Setting this flag before handleArgs makes this page's query include newsclickid when
            // one is saved.
            isshownewidfalg = true;
            String args = handleArgs(selectindex);
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
            String response;
            // The same endpoint choice as getData, so later pages come from the same source as the
            // first.
            if (selectindex == 0) {
                response = apiManager.getVideoList(args);
            } else {
                response = apiManager.getList(args);
            }
            ViewUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
            try {
                Gson gson = new Gson();
                NewsItemBean newsItemBean = gson.fromJson(response, NewsItemBean.class);

                // For a non-empty page, totalPages is updated, and each item is appended only if
                // getcount finds no existing entry among the first 50 with the same id or title.
                if (newsItemBean.data != null && newsItemBean.data.dataList != null && newsItemBean.data.dataList.size() != 0) {
                    totalPages = newsItemBean.data.totalPages;
                    for (int i = 0; i < newsItemBean.data.dataList.size(); i++) {
                        if (getcount(newsItemBean.data.dataList.get(i).id, newsItemBean.data.dataList.get(i).title) == 0) {
                            VideoListFragment.this.newsItemBean.data.dataList.add(newsItemBean.data.dataList.get(i));
                        }
                    }
                    Config.newsItemBean = VideoListFragment.this.newsItemBean;
                    adapter.notifyDataSetChanged();
                } else {
                    // Empty or missing data counts toward Config.networktimeoutnumber; on every
                    // third such result the counter returns to 0 and the timeout toast shows.
                    Config.networktimeoutnumber += 1;
                    if (Config.networktimeoutnumber == 3) {
                        Config.networktimeoutnumber = 0;
                        ToastUtils.showShort(getResources().getString(R.string.app_network_timeout));
                    }
                }

                // The footer is hidden 500 ms later whatever the outcome, matching the delay
                // before the load started.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        Footer.setVisibility(View.GONE);
                    }
                }, 500);
                // An explicitly empty list (data and dataList present, size 0) also removes the
                // footer view from the grid and toasts unless suppressed.
                if (newsItemBean.data != null && newsItemBean.data.dataList != null && newsItemBean.data.dataList.size() == 0) {
                    progressBar.setVisibility(View.GONE);
                    Footer.setVisibility(View.GONE);
                    newsList.removeFooterView(Footer);
                    if (!isshowfalg) {
                        ToastUtils.showShort(getStr(R.string.no_more_data));
                    }
                }

            } catch (Exception e) {
                // A null response also lands here: Gson returns a null bean for null input, and
                // the later data access then throws.
                pageNum--;
                e.printStackTrace();
            }
                }
            });
                }
            });
        }
    }

    /**
     * Needs an attached activity, since the resources come from getActivity().
     */
    public String getStr(int resId) {
        return getActivity().getResources().getString(resId);
    }

    /**
     * Runs the request synchronously on the calling thread, which is MyTask's background thread.
     * Any exception, parse errors included, becomes null, which MyTask treats as a failed load.
     */
    public NewsItemBean getData() {
        try {
            String response;
            String args = handleArgs(selectindex);
            if (selectindex == 0) {
                response = apiManager.getVideoList(args);
            } else {
                response = apiManager.getList(args);
            }
            Gson gson = new Gson();
            NewsItemBean newsItemBean = gson.fromJson(response, NewsItemBean.class);
            return newsItemBean;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds the query string from the saved region prefs, the paging fields, the category and the
     * language. For example, with isReady false, province 5, city 0, pageNum 2, selectindex 1, no
     * newsclickid and a zh language row, it gives
     * ?provinceId=5&pageNum=2&pageSize=15&typeId=18&language=zh.
     */
    public String handleArgs(int selectindex) {
        String args = "";
        // When isReady is set and no city is saved, province 1 is sent; without isReady, the
        // stored province goes out as is, even 0. In both branches, a saved city with province 0
        // sends the city value under provinceId.
        if (Prefs.getBoolean("isReady", false)) {
            long citycode = Prefs.getLong("city_id", 0);
            long provicecode = Prefs.getLong("province_id", 0);
            if (citycode == 0) {
                args = args + "?provinceId=1";
            } else if (provicecode == 0) {
                args = "?provinceId=" + citycode;
            } else {
                args = "?provinceId=" + provicecode + "&cityId=" + citycode;
            }
        } else {
            long citycode = Prefs.getLong("city_id", 0);
            long provicecode = Prefs.getLong("province_id", 0);
            if (citycode == 0) {
                args = "?provinceId=" + provicecode;
            } else if (provicecode == 0) {
                args = "?provinceId=" + citycode;
            } else {
                args = "?provinceId=" + provicecode + "&cityId=" + citycode;
            }
        }
        args = args + "&pageNum=" + pageNum;
        args = args + "&pageSize=" + pageSize;
        if (selectindex != 0) {
            args += "&typeId=18";
        }
        // The saved click id is appended only on onLoad requests, because MyTask clears
        // isshownewidfalg.
        if (!Prefs.getString("newsclickid", "").equals("") && isshownewidfalg) {
            args = args + "&newsId=" + Prefs.getString("newsclickid", "");
        }
        // Takes the language from the first stored I18nLanguage row: zh stays zh and any other
        // name becomes en. With no rows, the language pref is used, and nothing is appended unless
        // it is exactly en or zh.
        List<I18nLanguage> list = ((MainApplication) getActivity().getApplication()).getDaoSession().getI18nLanguageDao().queryBuilder().list();
        if (list.size() > 0) {
            if (list.get(0).getLanguage_name().equals("zh")) {
                args = args + "&language=" + "zh";
            } else {
                args = args + "&language=" + "en";
            }
        } else {
            LanguageUtils.getSystemLanguage();
            if (Prefs.getString("language", "not set").equals("en")) {
                args = args + "&language=" + "en";
            } else if (Prefs.getString("language", "not set").equals("zh")) {
                args = args + "&language=" + "zh";
            }
        }
        return args;
    }


    /**
     * Removes duplicates within one response by keeping an item only when no kept item among the
     * first 50 shares its id or title; kept items stay in their original order.
     */
    private List<NewsItemBean.NewsItemDetail> checkdate(List<NewsItemBean.NewsItemDetail> dataList) {
        List<NewsItemBean.NewsItemDetail> list = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (getcount(dataList.get(i).id, dataList.get(i).title, list) == 0) {
                list.add(dataList.get(i));
            }
        }
        return list;
    }

    /**
     * Counts id and title matches separately among the first 50 entries, or all entries when there
     * are 50 or fewer, so an entry matching both adds 2; callers only test for 0. A null or empty
     * list gives 0.
     */
    private int getcount(String id, String title, List<NewsItemBean.NewsItemDetail> list) {
        int count = 0;
        if (list != null && list.size() != 0) {
            if (list.size() > 50) {

                for (int i = 0; i < 50; i++) {
                    if (list.get(i).id.equals(id)) {
                        count++;
                    }
                    if (list.get(i).title.equals(title)) {
                        count++;
                    }
                }

            } else {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).id.equals(id)) {
                        count++;
                    }
                    if (list.get(i).title.equals(title)) {
                        count++;
                    }
                }

            }

        }
        return count;
    }

    /**
     * Makes the same check against the fragment's newsItemBean list, except that an id match skips
     * the title test, so each entry adds at most 1. Entries past index 49 are not compared.
     */
    private int getcount(String id, String title) {
        int count = 0;
        if (newsItemBean.data.dataList != null && newsItemBean.data.dataList.size() != 0) {
            if (newsItemBean.data.dataList.size() > 50) {

                for (int i = 0; i < 50; i++) {
                    if (newsItemBean.data.dataList.get(i).id.equals(id)) {
                        count++;
                    } else if (newsItemBean.data.dataList.get(i).title.equals(title)) {
                        count++;
                    }
                }

            } else {
                for (int i = 0; i < newsItemBean.data.dataList.size(); i++) {
                    if (newsItemBean.data.dataList.get(i).id.equals(id)) {
                        count++;
                    } else if (newsItemBean.data.dataList.get(i).title.equals(title)) {
                        count++;
                    }
                }

            }

        }
        return count;
    }

    /**
     * Loads the next page with the no-more-data toasts suppressed; isshowfalg stays true until
     * onResume.
     */
    public void onMore() {
        isshowfalg = true;
        onLoad();
    }

    /**
     * Loads the first page; the result is null for a failed request or for any code other than 0
     * or -1.
     */
    private class MyTask extends AsyncTask<Object, Void, Object> {

        @Override
        protected Object doInBackground(Object[] objects) {
            // Guarantees the first-page request asks page 1 and carries no newsId.
            pageNum = 1;
            isshownewidfalg = false;
            NewsItemBean newsItemBean = getData();
            if (newsItemBean == null) {
                return null;
            } else {
                // Only codes 0 and -1 pass. Any other code is shown the same way as a null result,
                // with the timeout toast and news_list_empty1.
                if (newsItemBean.code == 0 || newsItemBean.code == -1) {
                    return newsItemBean;
                } else {
                    return null;
                }
            }

        }

        @Override
        protected void onPostExecute(Object object) {
            super.onPostExecute(object);
            if (!isAttatched) {
                return;
            }
            progressBar.setVisibility(View.GONE);
            progressBarLoadingNews.setVisibility(View.GONE);
            if (object == null) {
                webview.setVisibility(View.GONE);
                news_list_empty1.setVisibility(View.VISIBLE);
                news_list_empty.setVisibility(View.GONE);
                Footer.setVisibility(View.GONE);
                ToastUtils.showShort(getResources().getString(R.string.app_network_timeout));
            } else {
                // Replacing the shared bean means later onLoad calls append to this response's
                // list.
                newsItemBean = (NewsItemBean) object;
                if (newsItemBean != null && newsItemBean.data != null && newsItemBean.data.dataList != null && newsItemBean.data.dataList.size() != 0) {

                    // Code -1 shows news_list_empty and clears the adapter even when items came
                    // back.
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
                    // Duplicates are removed before the list reaches Config and the adapter, so
                    // getcount in onLoad compares against the cleaned list.
                    newsItemBean.data.dataList = checkdate(newsItemBean.data.dataList);
                    Config.newsItemBean = newsItemBean;
                    if (selectindex == 0) {
                        adapter = new DiscoveryNewsItemAdapter(newsItemBean, getActivity(), (MainApplication) getActivity().getApplication(), 1);
                        newsList.setAdapter(adapter);
                    } else {
                        adapter = new DiscoveryNewsItemAdapter(newsItemBean, getActivity(), (MainApplication) getActivity().getApplication(), 2);
                        newsList.setAdapter(adapter);
                    }

                } else {
                    // An empty result shows news_list_empty for code -1 and otherwise
                    // news_list_empty1, the same view used for a failed request.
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

    public void handleEvents() {

    }

    private void connectsockect() {
        try {

            Socket socket = new Socket("192.168.1.32", 1989);

            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "utf-8"));

            reader.readLine();
            reader.close();
            socket.close();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
