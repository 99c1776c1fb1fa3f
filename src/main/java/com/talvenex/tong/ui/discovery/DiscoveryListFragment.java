/*
 * Shows one category of news items in a staggered grid that keeps loading pages as the user
 * scrolls. onCreateView inflates the layout once and keeps it in a weak reference. It also
 * attaches a footer with a progress bar and a scroll listener, then starts MyTask. MyTask fetches
 * page 1 in the background and either installs the adapter or shows a no-data page in the WebView.
 * When scrolling stops at the last item, onLoad advances pageNum, fetches the next page on a
 * worker thread and appends its items to the bean the adapter shows. handleArgs builds each
 * request's query string from the saved region, page, category and language.
 */
package com.talvenex.tong.ui.discovery;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talvenex.tong.MainApplication;
import com.talvenex.tong.R;
import com.talvenex.tong.api.news.NewsApiManager;
import com.talvenex.tong.bean.NewsItemBean;
import com.talvenex.tong.model.DaoSession;
import com.talvenex.tong.model.I18nLanguage;
import com.talvenex.tong.utils.CommonUtils;
import com.talvenex.tong.utils.LanguageUtils;
import com.etsy.android.grid.StaggeredGridView;
import com.google.gson.Gson;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.pixplicity.easyprefs.library.Prefs;

import java.lang.ref.WeakReference;
import java.util.List;

public class DiscoveryListFragment extends Fragment implements AbsListView.OnScrollListener {
    /**
     * Holds page 1 and every appended page; the adapter is built on this bean, so onLoad adds new
     * items to its list and calls notifyDataSetChanged.
     */
    NewsItemBean newsItemBean;
    /**
     * Lets a recreated view hierarchy reuse the root view inflated earlier. If the view was
     * collected, onCreateView inflates and fetches again.
     */
    protected WeakReference<View> mRootView;
    @BindView(R.id.discovery_index_grid_view)
    StaggeredGridView newsGridView;
    ListView newsListView;
    TextView emptyTextView;
    TextView emptyView;


    @BindView(R.id.discovery_news_list_webview)
    WebView webview;
    DiscoveryNewsItemAdapter adapter;
    NewsApiManager apiManager;
    int pageSize = 15;
    boolean flag_loading = false;
    View loadmoreView;
    View Footer;
    //加载更多的视图的进度条
    ProgressBar progressBar;

    /**
     * pageNum is the last page requested. totalPages stays 1 until a non-empty first page reports
     * its count.
     */
    int pageNum = 1;
    int totalPages = 1;


    // 检测是否在 Activity 上
    boolean isAttatched = false;


    ProgressBar progressBarLoadingNews;

    /**
     * categoryId goes into the arguments bundle and is read back into number in onCreateView,
     * where it becomes the typeId of every request.
     */
    public static DiscoveryListFragment newInstance(int categoryId) {
        DiscoveryListFragment fragment = new DiscoveryListFragment();
        fragment.setArguments(arguments(categoryId));
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only a first creation, or one after the weak reference was cleared, inflates, binds,
        // sets up paging and starts the first fetch.
        if (mRootView == null || mRootView.get() == null) {
            View view = inflater.inflate(R.layout.discovery_list_frgment, container, false);
            apiManager = new NewsApiManager();

            ButterKnife.bind(this, view);


            //新闻列表foot
            Footer = inflater.inflate(R.layout.list_footer_load_more, container, false);

            //添加加载进度条
            progressBar = (ProgressBar) Footer.findViewById(R.id.list_footer_load_more_progressbar);

            // The footer holds the progress bar shown while the next page loads; onLoad removes it
            // once no pages remain.
            newsGridView.addFooterView(Footer);

            //新闻的滚动监听
            newsGridView.setOnScrollListener(new AbsListView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // adapter is null until a non-empty first page arrives, so no paging happens
                    // before that. Example: with 15 items, stopping with position 14 or later
                    // visible schedules onLoad 100 ms later.
                    if (scrollState == SCROLL_STATE_IDLE && adapter != null) {
                        int lastVisiblePosition = newsGridView.getLastVisiblePosition();
                        int count = adapter.getCount();
                        if (lastVisiblePosition >= count - 1) {
                            //显示ListView的Footer中的进度条
                            progressBar.setVisibility(View.VISIBLE);
                            //100毫秒后执行onLoad方法
                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    onLoad();
                                }
                            }, 100);
                        }
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // 检测在ListView的第一项和最后的一项
                    view.getCheckedItemPosition();
                    if (firstVisibleItem == 0) {
                        View firstView = newsGridView.getChildAt(0);
                        if (null != firstView) {
                            firstView.getTop();
                        }
                    }
                    view.getLastVisiblePosition();
                    view.getCount();
                }

            });


            apiManager = new NewsApiManager();

            // Replaces the default 12 before MyTask builds its first request.
            number = getArguments().getInt("categoryId");

            new MyTask().execute();

            mRootView = new WeakReference<View>(view);
        } else {
            // A view can have only one parent, so the cached root is removed from its old parent
            // before it is returned again.
            ViewGroup parent = (ViewGroup) mRootView.get().getParent();
            if (parent != null) {
                parent.removeView(mRootView.get());
            }
        }

        return mRootView.get();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        isAttatched = true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        isAttatched = false;
    }

    private class MyTask extends AsyncTask {
        @Override
        protected Object doInBackground(Object[] params) {
            // Runs off the main thread. getData yields null on any exception, so a network failure
            // and an unparsable reply both take the null path.
            NewsItemBean data = getData();

            // 如果请求数据 null nodata

            if (data == null) {
                return null;
            }

            // A reply with a nonzero code is handled like a failure.
            if (data.code == 0) {
                // 网络请求成功 有数据的情况
                return data;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);

            // Once the fragment has detached, no views or resources are touched.
            if (!isAttatched) {
                return;
            }


            if (result != null) { //               网络请求成功 有数据的情况

                newsItemBean = (NewsItemBean) result;

                // 记录总页数
                if (newsItemBean.data != null && newsItemBean.data.dataList != null
                        && newsItemBean.data.dataList.size() != 0) {

                    // totalPages is taken only from a non-empty first page. The adapter field
                    // stays null in both other branches, so the scroll listener never triggers
                    // onLoad there.
                    totalPages = newsItemBean.data.totalPages;

                    webview.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);

                    // 设置adapter
                    adapter = new DiscoveryNewsItemAdapter(newsItemBean, getContext(), (MainApplication) getActivity().getApplication(), 0);
                    newsGridView.setAdapter(adapter);

                } else { // 网络请求成功 但是没数据的情况
                    String nodatahtml = getString(R.string.no_data_html);

                    // The empty-reply and failure branches both load the asset page named by
                    // no_data_html and clear the grid's adapter.
                    webview.loadUrl("file:///android_asset/" + nodatahtml);
                    webview.setVisibility(View.VISIBLE);

                    // 没有数据 的时候
                    newsGridView.setAdapter(null);

                    progressBar.setVisibility(View.GONE);
                }
            } else {
                // network fail
                String nodatahtml = getString(R.string.no_data_html);

                webview.loadUrl("file:///android_asset/" + nodatahtml);
                webview.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);

                newsGridView.setAdapter(null);
            }

        }
    }



    /**
     * Create arguments [bundle] fr the fragment.
     *
     * @param categoryId Category id
     * @return Arguments [bundle]
     */
    public static Bundle arguments(int categoryId) {

        return new Bundler()
                .putInt("categoryId", categoryId)
                .get();
    }


    /**
     * Category id sent as typeId; the default 12 applies only until onCreateView reads the
     * argument.
     */
    private int number = 12;

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 当不滚动时
        if (scrollState == SCROLL_STATE_IDLE) {
            // 判断滚动到底部
            if (newsListView.getLastVisiblePosition() >= adapter.getCount() - 1) {
                CommonUtils.showDialog(getActivity(), getActivity().getResources().getString(R.string.loading));
                //100毫秒后执行onLoad方法
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        onLoad();
                    }
                }, 100);

            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }


    /**
     * Stops at totalPages and removes the footer. Otherwise pageNum is advanced before the
     * request and stepped back if the page fails, so it is requested again on the next scroll.
     * The request runs off the main thread. Example: with totalPages 3, pages 2 and 3 load,
     * and the next call removes the footer.
     */
    public void onLoad() {
        //判断是否还有下一页
        if (pageNum >= totalPages) {
            // 没有更多数据
            progressBar.setVisibility(View.GONE);
            flag_loading = false;

            newsGridView.removeFooterView(Footer);
            return;
        } else {
            // Advanced before the request, so handleArgs below builds the URL for the next page.
            pageNum++;
        }

        // 获取数据
        final String handleArgs = handleArgs(number);

        // The request runs on a plain thread. The result goes back through newsGridView.post, so
        // the list and adapter change only on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String fetched = null;
                try {
                    // Any exception leaves fetched null.
                    fetched = apiManager.getList(handleArgs);
                } catch (Exception e) {
                }
                final String list = fetched;
                newsGridView.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Gson returns null for null input, so a failed fetch throws on the
                            // data access below and the catch steps pageNum back.
                            NewsItemBean newsItemBean1 = new Gson().fromJson(list, NewsItemBean.class);
                            if (newsItemBean1.data != null) {
                                if (newsItemBean1.data.dataList != null) {
                                    if (newsItemBean1.data.dataList.size() != 0) {
                                        // 页面赋值
                                        newsItemBean.data.dataList.addAll(newsItemBean1.data.dataList);
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }

                            flag_loading = false;
                            if (newsItemBean1.data != null) {
                                if (newsItemBean1.data.dataList != null) {
                                    if (newsItemBean1.data.dataList.size() == 0) {
                                        // An empty page also removes the footer, which ends paging
                                        // even before totalPages is reached.
                                        newsGridView.removeFooterView(Footer);
                                    }
                                }
                            }

                        } catch (Exception e) {
                            pageNum--;
                            flag_loading = false;
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }).start();


    }

    /**
     * Builds the query string passed to getList, in this order: region, pageNum, pageSize, typeId
     * and language. Example: isReady true, no saved city, pageNum 2, oid 12 and a stored language
     * zh give ?provinceId=1&cityId=430&pageNum=2&pageSize=15&typeId=12&language=zh.
     */
    public String handleArgs(int oid) {
        String url = "";


        if (Prefs.getBoolean("isReady", false)) {

            //先从市开始显示
            long city_id = Prefs.getLong("city_id", 0);
            long province_id = Prefs.getLong("province_id", 0);
            if (city_id == 0) {
                url += "" + "?provinceId=" + 1 + "&cityId=" + 430 + "";
            } else {
                if (province_id == 0) {
                    url += "?provinceId=" + city_id;
                } else {
                    url += "?provinceId=" + province_id + "&cityId=" + city_id;
                }
            }

        } else {

            //先从市开始显示
            long city_id = Prefs.getLong("city_id", 0);
            long province_id = Prefs.getLong("province_id", 0);
            // When isReady is false and no city is saved, provinceId is sent alone, as 0 if no
            // province is saved either.
            if (city_id == 0) {
                url += "?provinceId=" + province_id;
            } else {
                if (province_id == 0) {
                    url += "?provinceId=" + city_id;
                } else {
                    url += "?provinceId=" + province_id + "&cityId=" + city_id;
                }
            }
        }

        url += "&pageNum=" + pageNum;

        url += "&pageSize=" + pageSize;

        // 根据类型请求
        url += "&typeId=" + oid;

        //国际化的语言 中英文
        MainApplication application = (MainApplication) getActivity().getApplication();
        DaoSession daoSession = application.getDaoSession();

        List<I18nLanguage> i18nLanguages = daoSession.getI18nLanguageDao().queryBuilder().list();
        // A language row in the database wins. Only its first row is read, and any value other
        // than zh sends en.
        if (i18nLanguages.size() > 0) {
            String language = i18nLanguages.get(0).getLanguage_name();
            if (language.equals("zh")) {

                // 需要传中文  中文值只
                url += "&language=" + "zh";
            } else {


                url += "&language=" + "en";
            }
        } else {
            LanguageUtils.getSystemLanguage();
            // Without a database row, the preference decides; if it is neither en nor zh, no
            // language parameter is added.
            if (Prefs.getString("language", "not set").equals("en")) {
                url += "&language=" + "en";
            } else if (Prefs.getString("language", "not set").equals("zh")) {
                url += "&language=" + "zh";
            }
        }
        return url;
    }

    public NewsItemBean getData() {

        NewsItemBean newsItemBean = null;
        try {
            // Called from MyTask's background step. The URL is built and the fetch runs
            // synchronously, and any exception, including one from handleArgs, gives null.
            String handleArgs = handleArgs(number);

            String list = apiManager.getList(handleArgs);


            newsItemBean = new Gson().fromJson(list, NewsItemBean.class);

        } catch (Exception e) {
        }
        return newsItemBean;
    }


}
