/*
 * Builds the news home screen: a header showing the stored city, four shortcut entries, a search
 * entry, eight category tabs backed by NewsListFragment pages, and pull-to-refresh. The chosen
 * city lives in Prefs as city_name, city_id and province_id. saveCity turns a name into those ids
 * using the bundled city.json asset, and MyTask reads them to fetch the top list into
 * Config.toplist. A city change can come from an EventBus event, the location prompt or
 * MyLocationListener. Each path ends by updating the header text, re-running MyTask and reloading
 * pages through list, which setpager must fill before any tab, page or refresh handler runs.
 */
package com.talvenex.tong.ui.news;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.talvenex.tong.MainApplication;
import com.talvenex.tong.R;
import com.talvenex.tong.api.news.NewsApiManager;
import com.talvenex.tong.bean.TopData;
import com.talvenex.tong.model.I18nLanguage;
import com.talvenex.tong.service.LocationService;
import com.talvenex.tong.ui.discovery.DiscoveryFragmentPagerAdapter;
import com.talvenex.tong.ui.discovery.NewsLiveListActivity;
import com.talvenex.tong.ui.discovery.NewsVideoAndEventListActivity;
import com.talvenex.tong.ui.foreign.ForeignToolsShowWeb;
import com.talvenex.tong.ui.main.MainTabsActivity;
import com.talvenex.tong.utils.CommonUtils;
import com.talvenex.tong.utils.Config;
import com.talvenex.tong.utils.LanguageUtils;
import com.talvenex.tong.utils.StringUtils;
import com.talvenex.tong.widgets.DarkDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.pixplicity.easyprefs.library.Prefs;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.torbedor.we.x2c.X2C;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资讯首页
 */
public class NewsIndexFragment extends Fragment {

    /**
     * Holds the inflated root weakly. onCreateView inflates again only when this is null or its
     * view has been collected; otherwise it reuses the same view and the widget fields that
     * handleLayout set for it.
     */
    protected WeakReference<View> mRootView;
    /**
     * Created on first view creation and used by MyTask on a background thread to request the top
     * list.
     */
    NewsApiManager apiManager;
    DiscoveryFragmentPagerAdapter adapter;
    /**
     * Set in onAttach and used by the city button to reach the application's DAO session for the
     * stored language.
     */
    Activity mActivity;


    LinearLayout btnChooseCity, searchNews;
    TextInputEditText searchBox;
    SmartTabLayout viewPagerTab;
    ViewPager viewPager;
    String tag = "newsIndexFragment";
    WebView wv = null;
    boolean isAttatched = false;
    public LocationClient mLocationClient = null;
    /**
     * Baidu location callback instance; it compares a located city with the stored city_name and
     * may open the same switch prompt that the LocationEvent handler uses.
     */
    private MyLocationListener myListener = new MyLocationListener();
    TextView tv_city;
    private LinearLayout tv_special, tv_live, tv_activitiese, tv_video;
    private ImageView imgDownArrow, btnsearch;

    private LinearLayout linearnewstopbg;
    private ConstraintLayout cdm;

    /**
     * Registers with EventBus on every call and returns the cached root whenever it is still
     * alive. On first creation it picks the immersive or non-immersive layout from
     * Config.ISImmerse, wires widgets and click handlers, starts a MyTask fetch, and then applies
     * dark-mode backgrounds followed by grey backgrounds.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        if (mRootView == null || mRootView.get() == null) {

            // EventBus throws when the same subscriber registers twice, so unregistering first
            // keeps repeated onCreateView calls from failing.
            EventBus.getDefault().unregister(this);
            EventBus.getDefault().register(this);

            apiManager = new NewsApiManager();
            View inflate;
            if (Config.ISImmerse) {
                inflate = X2C.inflate(getActivity(), R.layout.fragment_news_indeximmersive, container, false);

            } else {
                inflate = X2C.inflate(getActivity(), R.layout.fragment_news_indexnoimmersive, container, false);

            }
            // handleLayout must run before handleEvents because it looks up btnChooseCity, which
            // handleEvents gives a listener; it also builds list and the pager.
            handleLayout(inflate);
            handleEvents();

            MyTask myTask = new MyTask();
            // Fetches the top list in the background; the parsed result is only kept in
            // Config.toplist.
            myTask.execute();

            // The local inflate still holds the view strongly here, so mRootView.get() at the
            // return cannot yet be null on this path.
            mRootView = new WeakReference<>(inflate);

            // In dark mode the arrow, search icon, search box and both header areas switch to
            // their gray drawables.
            if (CommonUtils.getDarkModeStatus(getActivity())) {
                imgDownArrow.setBackgroundResource(R.drawable.arrow_down_gray);
                btnsearch.setBackgroundResource(R.drawable.searchg);
                searchNews.setBackgroundResource(R.drawable.searchbgg);
                linearnewstopbg.setBackgroundResource(R.drawable.news_top_bgg);
                cdm.setBackgroundResource(R.drawable.news_top_bgg);


            }
            // This runs after the dark-mode block, so in grey mode cdm and linearnewstopbg always
            // end up with the news_top_bgh drawable, whatever the dark-mode state.
            if (Config.isappgray) {
                cdm.setBackgroundResource(R.drawable.news_top_bgh);
                linearnewstopbg.setBackgroundResource(R.drawable.news_top_bgh);

            }

        } else {
            // Reuse path: onDestroyView unregistered the fragment, so it registers again before
            // handing back the cached view.
            EventBus.getDefault().unregister(this);
            EventBus.getDefault().register(this);
            // 复用已创建的视图前先从旧父容器中移除
            ViewGroup parent = (ViewGroup) mRootView.get().getParent();
            if (parent != null) {
                // A view can have only one parent, and the framework throws if it adds a view that
                // is still attached elsewhere. The cached root is therefore detached first.
                parent.removeView(mRootView.get());
            }
        }

        return mRootView.get();
    }

    /**
     * Keeps the host activity for the city button and sets isAttatched, which onDetach clears
     * again.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
        isAttatched = true;
    }

    /**
     * Pairs with the register in onCreateView, so no events are delivered while there is no view,
     * even though the cached root survives for reuse.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        isAttatched = false;
    }

    /**
     * Four background drawable ids, all the same drawable.
     */
    private int[] resId = new int[]{
            R.drawable.news_top_bg,
            R.drawable.news_top_bg,
            R.drawable.news_top_bg,
            R.drawable.news_top_bg
    };
    /**
     * Index of the highlighted tab. Tab clicks and page swipes update it. The event handlers and
     * saveCity read it to re-highlight the tab, and setpager reads it for a non-zero index.
     */
    private int selectindex = 0;
    /**
     * Looked up in handleLayout and shared through the static Config.imageView field.
     */
    private ImageView imvnoshow;

    /**
     * Main-thread handler for the application's MessageEvent. It refreshes the header city text,
     * refetches the top list and asks each page to reload. It then styles the tab at selectindex
     * as selected without resetting the other tabs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication.MessageEvent event) {
        if (btnChooseCity != null) {
            // Names longer than three characters are cut to their first three plus "...", and
            // shorter names show unchanged. For example, a five-character name shows three
            // characters and an ellipsis. If nothing is saved, the default 北京 is shown.
            String cityn = Prefs.getString("city_name", "北京").length() > 3 ? Prefs.getString("city_name", "北京").substring(0, 3) + "..." : Prefs.getString("city_name", "北京");
            tv_city.setText(cityn);
        }
        MyTask myTask = new MyTask();
        myTask.execute();
        // The loop bound is the pager's child view count, and list entries from index 0 up to that
        // count are asked to reload.
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            NewsListFragment nlf = (NewsListFragment) list.get(i);
            nlf.refreshview();
        }

        // In each tab view, text_4 is the label and text_5 the indicator. Selected means a bold
        // label in #cb344d, or #5C5C5C in grey mode, with the indicator visible.
        TextView textView = viewPagerTab.getTabAt(selectindex).findViewById(R.id.text_4);
        if (Config.isappgray) {
            textView.setTextColor(Color.parseColor("#5C5C5C"));
        } else {
            textView.setTextColor(Color.parseColor("#cb344d"));
        }
        textView.getPaint().setFakeBoldText(true);
        TextView textView2 = viewPagerTab.getTabAt(selectindex).findViewById(R.id.text_5);
        if (Config.isappgray) {
            textView2.setBackgroundResource(R.drawable.txtselecth);
        }
        textView2.setVisibility(View.VISIBLE);
        // Raises the indicator above its siblings so it draws over the label.
        textView2.bringToFront();

    }

    /**
     * The one location-change prompt. It is non-null while shown, and both location handlers
     * require it to be null before they open a new one. Each of its buttons resets it to null.
     */
    private DarkDialog dialog = null;

    /**
     * Acts only on code 1 while no prompt is open, and only while Config.islocationchangeflag is
     * false. The flag is set on the first prompt, so later events do not prompt again while it
     * stays true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication.LocationEvent event) {
        if (dialog == null && event.getCode() == 1) {
            if (!Config.islocationchangeflag) {
                Config.islocationchangeflag = true;
                dialog = new DarkDialog(getContext());
                dialog.setCancelable(false)
                        .setTitle(getResources().getString(R.string.location_change))
                        .setMessage(getResources().getString(R.string.is_show) + event.getCity() + getResources().getString(R.string.is_show1))
                        .setLeftButton(getResources().getString(R.string.cancel_operation), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Cancel closes the prompt and opens a second dialog that asks
                                // whether to stop location prompts; that dialog is not stored in
                                // the dialog field.
                                dialog.dialog.dismiss();
                                dialog = null;

                                DarkDialog dialogconfirm = new DarkDialog(getContext());
                                dialogconfirm.setCancelable(false)
                                        .setTitle(getResources().getString(R.string.info))
                                        .setMessage(getResources().getString(R.string.today_no_alert_location_change))
                                        .setLeftButton(getResources().getString(R.string.cancel_operation), new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                dialogconfirm.dialog.dismiss();
                                            }
                                        })
                                        .setRightButton(getResources().getString(R.string.confirm), new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // Confirming stores "true" under noshowlocation and
                                                // the current time under noshowdate, using a pattern
                                                // with 年, 月 and 日 after the year, month and day,
                                                // then stops LocationService.
                                                ToastUtils.showShort(getResources().getString(R.string.today_no_alert_location_change));
                                                SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                                                Date date = new Date(System.currentTimeMillis());
                                                Prefs.putString("noshowlocation", "true");
                                                Prefs.putString("noshowdate", sDateFormat.format(date));
                                                Intent serviceIntent = new Intent(getActivity(), LocationService.class);
                                                getActivity().stopService(serviceIntent);

                                            }
                                        })
                                        .show();

                            }
                        })
                        .setRightButton(getResources().getString(R.string.switch_operation), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dialog.dismiss();
                                dialog = null;
                                try {
                                    // Every 市 is removed before resolving, so 广州市 is saved as 广州.
                                    // Any exception from saveCity is caught and ignored, and Prefs
                                    // values written before it remain.
                                    String cityn = event.getCity().replace("市", "");
                                    saveCity(cityn);
                                } catch (Exception e) {

                                }
                            }
                        })
                        .show();

            }
        }
    }

    /**
     * Reads the whole city.json asset into a buffer sized from available() and decodes it as
     * UTF-8. Returns null when the asset cannot be opened or read. saveCity and getPeovince both
     * parse this text as a JSON array of region rows.
     */
    public String loadJSONFromAsset() {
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
     * Stores the name, then derives province_id and city_id. Names containing one of six fixed
     * city names get hard-coded ids. Any other name is matched exactly against city.json, and
     * parent rows are followed through regionSuperiorCode to build candidates. Afterwards the
     * header, the top list and the pages are refreshed. Throws JSONException when the asset is
     * missing or malformed.
     */
    public void saveCity(String cityn) throws JSONException {


        Prefs.putString("city_name", cityn);
        String jsonString = loadJSONFromAsset();
        JSONArray jsonArray = new JSONArray(jsonString);
        boolean isr = Prefs.getBoolean("isReady", false);
        boolean isBeijing = false;
        boolean isTianjin = false;
        boolean isChongqing = false;
        boolean isShanghai = false;
        boolean isGuangzhou = false;
        boolean isShenZhen = false;
        // These checks use contains and are not exclusive, so a name matching several keywords
        // keeps the ids from the last match. For example, 广州 stores city_id 234 with province_id
        // 19, and 北京 stores city_id 0 with province_id 1.
        if (cityn.contains("北京")) {
            Prefs.putLong("city_id", 0);
            Prefs.putLong("province_id", 1);
            isBeijing = true;
        }
        if (cityn.contains("天津")) {
            Prefs.putLong("city_id", 0);
            Prefs.putLong("province_id", 2);
            isTianjin = true;
        }
        if (cityn.contains("重庆")) {
            Prefs.putLong("city_id", 0);
            Prefs.putLong("province_id", 22);
            isChongqing = true;
        }
        if (cityn.contains("上海")) {
            Prefs.putLong("city_id", 0);
            Prefs.putLong("province_id", 9);
            isShanghai = true;
        }
        if (cityn.contains("广州")) {

            Prefs.putLong("city_id", 234);
            Prefs.putLong("province_id", 19);
            isGuangzhou = true;
        }
        if (cityn.contains("深圳")) {

            Prefs.putLong("city_id", 236);
            Prefs.putLong("province_id", 19);
            isShenZhen = true;
        }
        // Only names that matched none of the six keywords reach the asset lookup; city_id and
        // province_id are left as they were until a candidate or the not-found case overwrites
        // them.
        if (!isBeijing && !isTianjin && !isChongqing && !isShanghai && !isGuangzhou && !isShenZhen) {
            List<String> cityl = new ArrayList<>();
            boolean isfinded = false;
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);                  //item数据封装成json对象
                String regionId = jsonObject.getString("regionId");                     //通过json对象获得所需的数据
                int level = jsonObject.getInt("level");
                String regionName = jsonObject.getString("regionName");
                String regionShortName = jsonObject.getString("regionShortName");
                String regionSuperiorCode = jsonObject.getString("regionSuperiorCode");

                // Level 0 rows are never matched by name.
                if (level == 0) {
                    continue;
                }
                // Exact equality on regionName or regionShortName. Every row that matches is
                // processed, so one name can add several candidates.
                if (cityn.equals(regionName) || (cityn.equals(regionShortName))) {

                    int num = 0;
                    for (int j = 0; j < jsonArray.length(); j++) {

                        JSONObject jsonObject1 = (JSONObject) jsonArray.get(j);                  //item数据封装成json对象
                        String regionId1 = jsonObject1.getString("regionCode");                     //通过json对象获得所需的数据
                        String regionIdn = jsonObject1.getString("regionId");                     //通过json对象获得所需的数据
                        String regionSuperiorCode1 = jsonObject1.getString("regionSuperiorCode");
                        String regionName1 = jsonObject1.getString("regionName");


                        // A row is the matched region's parent when its regionCode equals the
                        // matched row's regionSuperiorCode; each such parent adds at most one
                        // candidate per matched row at non-3 levels.
                        if (regionId1.equals(regionSuperiorCode)) {
                            // For a level 3 match, the parent's own parent supplies the
                            // candidate's id and name. For example, a row with regionId 7 whose
                            // grandparent has regionId 3 and name N adds "3RNR7". At other levels
                            // the parent's regionId and regionName are used instead.
                            if (level == 3) {
                                for (int k = 0; k < jsonArray.length(); k++) {

                                    JSONObject jsonObject2 = (JSONObject) jsonArray.get(k);                  //item数据封装成json对象
                                    String regionId2 = jsonObject2.getString("regionCode");                     //通过json对象获得所需的数据
                                    String regionIdn2 = jsonObject2.getString("regionId");                     //通过json对象获得所需的数据
                                    String regionName2 = jsonObject2.getString("regionName");
                                    if (regionId2.equals(regionSuperiorCode1)) {
                                        cityl.add(regionIdn2 + "R" + regionName2 + "R" + regionId);
                                    }
                                }
                            } else {
                                cityl.add(regionIdn + "R" + regionName1 + "R" + regionId);
                            }
                            num++;
                        }
                    }
                    // With no parent row found for a match, province_id is reset to 0.
                    if (num == 0 && !isGuangzhou) {
                        Prefs.putLong("province_id", 0);
                    }
                    // Set whenever any row matched by name, even when no candidate string was
                    // added.
                    isfinded = true;
                }
            }

            // If there are several candidates, only those whose ancestor is named 北京, 上海, 天津 or 重庆
            // are kept, and the first one is used. For example, "12R北京R345" becomes "12R345",
            // which gives province_id 12 and city_id 345. If none is kept, the first candidate is
            // used.
            if (cityl.size() > 1) {
                List<String> cityl2 = new ArrayList<>();
                for (int k = 0; k < cityl.size(); k++) {
                    String[] ok = cityl.get(k).split("R");
                    if (ok[1].equals("北京") || ok[1].equals("上海") || ok[1].equals("天津") || ok[1].equals("重庆")) {
                        cityl2.add(ok[0] + "R" + ok[2]);
                    }
                }
                if (cityl2.isEmpty()) {
                    String[] ok = cityl.get(0).split("R");
                    cityl2.add(ok[0] + "R" + ok[2]);
                }
                String[] ok2 = cityl2.get(0).split("R");
                Prefs.putLong("province_id", Integer.parseInt(ok2[0]));
                Prefs.putLong("city_id", Integer.parseInt(ok2[1]));
            } else if (!cityl.isEmpty()) {

                // A single candidate stores its first part as province_id and its third part as
                // city_id, so "3RNR7" gives province 3 and city 7. parseInt throws on a
                // non-numeric id, and that exception propagates to the caller.
                String[] ok = cityl.get(0).split("R");
                Prefs.putLong("province_id", Integer.parseInt(ok[0]));

                Prefs.putLong("city_id", Integer.parseInt(ok[2]));
            }
            // When no row matched, city_id becomes 66666 and province_id keeps whatever value it
            // had before.
            if (!isfinded) {
                Prefs.putLong("city_id", 66666);

            }
        }

        // tv_city is assigned in handleLayout together with btnChooseCity, so this check also
        // tells whether tv_city exists.
        if (btnChooseCity != null) {
            String cityn1 = Prefs.getString("city_name", "北京").length() > 3 ? Prefs.getString("city_name", "北京").substring(0, 3) + "..." : Prefs.getString("city_name", "北京");
            tv_city.setText(cityn1);
        }

        MyTask myTask = new MyTask();
        myTask.execute();
        // Page reloads and tab styling run only once handleLayout has set viewPager.
        if(viewPager != null) {
            for (int i = 0; i < viewPager.getChildCount(); i++) {
                NewsListFragment nlf = (NewsListFragment) list.get(i);
                nlf.refreshview();
            }
            TextView textView = viewPagerTab.getTabAt(selectindex).findViewById(R.id.text_4);
            if (Config.isappgray) {
                textView.setTextColor(Color.parseColor("#5C5C5C"));
            } else {
                textView.setTextColor(Color.parseColor("#cb344d"));
            }
            textView.getPaint().setFakeBoldText(true);
            TextView textView2 = viewPagerTab.getTabAt(selectindex).findViewById(R.id.text_5);
            if (Config.isappgray) {
                textView2.setBackgroundResource(R.drawable.txtselecth);
            }
            textView2.setVisibility(View.VISIBLE);
            textView2.bringToFront();
        }
    }

    /**
     * Looks up the header widgets and sets click handlers on the four shortcuts and the search
     * box. It then builds the pager with setpager(0), attaches the tab and page listeners, styles
     * tab 0 as selected and sets up pull-to-refresh. None of the lookups is null-checked, so the
     * inflated layout must contain every id used here.
     */
    public void handleLayout(View inflate) {
        btnChooseCity = inflate.findViewById(R.id.btnChooseCity);
        imgDownArrow = inflate.findViewById(R.id.imgDownArrow);
        btnsearch = inflate.findViewById(R.id.btnsearch);
        linearnewstopbg = inflate.findViewById(R.id.linearnewstopbg);
        cdm = inflate.findViewById(R.id.cdm);

        // 城市
        tv_city = inflate.findViewById(R.id.tv_city);
        // Same three-character truncation as in the event handler; the text is set on tv_city
        // further down.
        String cityn = Prefs.getString("city_name", "北京").length() > 3 ? Prefs.getString("city_name", "北京").substring(0, 3) + "..." : Prefs.getString("city_name", "北京");

        tv_special = (LinearLayout) inflate.findViewById(R.id.tv_special);
        tv_live = (LinearLayout) inflate.findViewById(R.id.tv_live);
        tv_activitiese = (LinearLayout) inflate.findViewById(R.id.tv_activitiese);
        tv_video = (LinearLayout) inflate.findViewById(R.id.tv_video);
        tv_special.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs an analytics event through Config.activity before opening SpecialActivity.
                // The province name from getPeovince becomes the url's query string, and if
                // getPeovince throws, the url extra is not set at all.
                MobclickAgent.onEvent(Config.activity, "10050");
                Intent intent = new Intent(getActivity(), SpecialActivity.class);
                try {
                    intent.putExtra("url", "https://portal.example/zgtZt/subject.html?" + getPeovince());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                intent.putExtra("typename", getResources().getString(R.string.speciallist));
                intent.putExtra("type", 1);

                startActivity(intent);
            }

        });
        tv_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), NewsLiveListActivity.class);
                startActivity(intent);
            }
        });
        tv_activitiese.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NewsVideoAndEventListActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        tv_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), NewsVideoAndEventListActivity.class);
                startActivity(intent);
            }
        });
        tv_city.setText(cityn);
        imvnoshow = inflate.findViewById(R.id.imvnoshow);
        // Shared through the static Config.imageView field.
        Config.imageView = imvnoshow;
        //新闻搜索
        searchNews = inflate.findViewById(R.id.searchNews);
        searchNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainTabsActivity mam = ((MainTabsActivity) getActivity());
                // Navigation goes through the host MainTabsActivity, so the cast fails if the
                // fragment is hosted by any other activity.
                mam.jumpNextActivity(SearchNewsActivity.class);
            }
        });

        //pager,tab
        viewPager = inflate.findViewById(R.id.viewpager);
        viewPagerTab = inflate.findViewById(R.id.newsViewpagerTab);
        // Fills list before the listeners below are attached, because they index into it by
        // position.
        setpager(0);

        // Restyles only when viewPagerTab reports exactly eight children. It first resets all
        // eight tabs to #333333, or #D8D8D8 in dark mode outside grey mode, and then styles the
        // clicked tab as selected.
        viewPagerTab.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
                if (viewPagerTab.getChildCount() == 8) {
                    for (int i = 0; i < 8; i++) {

                        TextView textView = viewPagerTab.getTabAt(i).findViewById(R.id.text_4);
                        if (Config.isappgray) {
                            textView.setTextColor(Color.parseColor("#333333"));
                        } else {
                            if (CommonUtils.getDarkModeStatus(getActivity())) {
                                textView.setTextColor(Color.parseColor("#D8D8D8"));

                            } else {
                                textView.setTextColor(Color.parseColor("#333333"));

                            }
                        }
                        textView.getPaint().setFakeBoldText(false);
                        TextView textView2 = viewPagerTab.getTabAt(i).findViewById(R.id.text_5);
                        textView2.setVisibility(View.INVISIBLE);
                    }
                    selectindex = position;
                    NewsListFragment nlf = (NewsListFragment) list.get(position);
                    // Another page reloads only while getrefreshData is null, so each page loads
                    // on its first visit. stoplunbo is then called on the first page, and
                    // returning to position 0 calls startlunbo on it instead.
                    if (selectindex != 0) {
                        if (nlf.getrefreshData() == null) {
                            nlf.refreshview();
                        }

                        if (list != null && list.size() > 0) {
                            ((NewsListFragment) list.get(0)).stoplunbo();
                        }
                    } else {
                        if (list != null && list.size() > 0) {
                            ((NewsListFragment) list.get(0)).startlunbo();
                        }
                    }
                    TextView textView = viewPagerTab.getTabAt(selectindex).findViewById(R.id.text_4);
                    if (Config.isappgray) {
                        textView.setTextColor(Color.parseColor("#5C5C5C"));
                    } else {

                        textView.setTextColor(Color.parseColor("#cb344d"));
                    }
                    textView.getPaint().setFakeBoldText(true);
                    TextView textView2 = viewPagerTab.getTabAt(selectindex).findViewById(R.id.text_5);
                    if (Config.isappgray) {
                        textView2.setBackgroundResource(R.drawable.txtselecth);
                    }
                    textView2.setVisibility(View.VISIBLE);
                    textView2.bringToFront();
                    // Each of the eight positions logs its own analytics event id; other positions
                    // log nothing.
                    if (position == 0) {
                        MobclickAgent.onEvent(Config.activity, "10011");
                    } else if (position == 1) {
                        MobclickAgent.onEvent(Config.activity, "10012");
                    } else if (position == 2) {
                        MobclickAgent.onEvent(Config.activity, "10013");
                    } else if (position == 3) {
                        MobclickAgent.onEvent(Config.activity, "10014");
                    } else if (position == 4) {
                        MobclickAgent.onEvent(Config.activity, "10015");
                    } else if (position == 5) {
                        MobclickAgent.onEvent(Config.activity, "10016");
                    } else if (position == 6) {
                        MobclickAgent.onEvent(Config.activity, "10017");
                    } else if (position == 7) {
                        MobclickAgent.onEvent(Config.activity, "10018");
                    }
                }
            }
        });

        // Swipes repeat the tab-click logic: restyle, first-visit reload and startlunbo or
        // stoplunbo. There is no child-count check here, so the loop expects eight tabs.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {


                for (int i = 0; i < 8; i++) {

                    TextView textView = viewPagerTab.getTabAt(i).findViewById(R.id.text_4);
                    if (Config.isappgray) {
                        textView.setTextColor(Color.parseColor("#333333"));
                    } else {

                        if (CommonUtils.getDarkModeStatus(getActivity())) {
                            textView.setTextColor(Color.parseColor("#D8D8D8"));

                        } else {
                            textView.setTextColor(Color.parseColor("#333333"));

                        }
                    }
                    textView.getPaint().setFakeBoldText(false);
                    TextView textView2 = viewPagerTab.getTabAt(i).findViewById(R.id.text_5);
                    textView2.setVisibility(View.INVISIBLE);
                }
                selectindex = position;
                NewsListFragment nlf = (NewsListFragment) list.get(position);
                if (selectindex != 0) {
                    if (nlf.getrefreshData() == null) {
                        nlf.refreshview();
                    }
                    if (list != null && list.size() > 0) {
                        ((NewsListFragment) list.get(0)).stoplunbo();
                    }
                } else {
                    if (list != null && list.size() > 0) {
                        ((NewsListFragment) list.get(0)).startlunbo();
                    }
                }
                TextView textView = viewPagerTab.getTabAt(position).findViewById(R.id.text_4);
                if (Config.isappgray) {
                    textView.setTextColor(Color.parseColor("#5C5C5C"));
                } else {

                    textView.setTextColor(Color.parseColor("#cb344d"));
                }
                textView.getPaint().setFakeBoldText(true);
                TextView textView2 = viewPagerTab.getTabAt(position).findViewById(R.id.text_5);
                if (Config.isappgray) {
                    textView2.setBackgroundResource(R.drawable.txtselecth);
                }
                textView2.setVisibility(View.VISIBLE);
                textView2.bringToFront();
                if (position == 0) {
                    MobclickAgent.onEvent(Config.activity, "10011");
                } else if (position == 1) {
                    MobclickAgent.onEvent(Config.activity, "10012");
                } else if (position == 2) {
                    MobclickAgent.onEvent(Config.activity, "10013");
                } else if (position == 3) {
                    MobclickAgent.onEvent(Config.activity, "10014");
                } else if (position == 4) {
                    MobclickAgent.onEvent(Config.activity, "10015");
                } else if (position == 5) {
                    MobclickAgent.onEvent(Config.activity, "10016");
                } else if (position == 6) {
                    MobclickAgent.onEvent(Config.activity, "10017");
                } else if (position == 7) {
                    MobclickAgent.onEvent(Config.activity, "10018");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Initial state: tab 0 is styled as selected, matching setCurrentItem(0) in setpager.
        TextView textView = viewPagerTab.getTabAt(0).findViewById(R.id.text_4);
        if (Config.isappgray) {
            textView.setTextColor(Color.parseColor("#5C5C5C"));
        } else {

            textView.setTextColor(Color.parseColor("#cb344d"));
        }
        textView.getPaint().setFakeBoldText(true);
        TextView textView2 = viewPagerTab.getTabAt(0).findViewById(R.id.text_5);
        if (Config.isappgray) {
            textView2.setBackgroundResource(R.drawable.txtselecth);
        }
        textView2.setVisibility(View.VISIBLE);
        textView2.bringToFront();
        //刷新
        RefreshLayout refreshLayout = inflate.findViewById(R.id.news_refresh_layout);
        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
        // Adds 120 pixels of top padding to the refresh header.
        classicsHeader.setPadding(0, 120, 0, 0);
        refreshLayout.setRefreshHeader(classicsHeader);
        // Refetches the top list, reloads only the current page and ends the refresh animation at
        // once, without waiting for either load to finish.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                MyTask myTask = new MyTask();
                myTask.execute();

                NewsListFragment nlf = (NewsListFragment) list.get(viewPager.getCurrentItem());
                nlf.refreshview();
                refreshLayout.finishRefresh();
            }

        });
    }


    /**
     * The city button picks a url from the first stored I18nLanguage row, or from the language
     * pref when no row exists. It then opens ForeignToolsShowWeb through MainTabsActivity. If the
     * pref is neither "en" nor "zh", the map is passed without a url entry.
     */
    public void handleEvents() {
        //选择城市
        btnChooseCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> mButtonMap = new HashMap<>();
                List<I18nLanguage> list = ((MainApplication) mActivity.getApplication()).getDaoSession().getI18nLanguageDao().queryBuilder().list();
                if (list.size() > 0) {
                    if (list.get(0).getLanguage_name().equals("zh")) {
                        mButtonMap.put("url", "https://portal.example/newCity/index.html");
                    } else {
                        mButtonMap.put("url", "https://portal.example/newCity/index.html#en");
                    }
                } else {
                    if (Prefs.getString("language", "not set").equals("en")) {
                        mButtonMap.put("url", "https://portal.example/newCity/index.html#en");
                    } else if (Prefs.getString("language", "not set").equals("zh")) {
                        mButtonMap.put("url", "https://portal.example/newCity/index.html");
                    }
                }
                MobclickAgent.onEvent(Config.activity, "10070");
                MainTabsActivity mam = ((MainTabsActivity) getActivity());
                mam.jumpNextActivity(ForeignToolsShowWeb.class, mButtonMap);
            }

        });
    }

    /**
     * The eight NewsListFragment pages in tab order. setpager replaces it, and the listeners,
     * event handlers and startl/stopl index it by tab position.
     */
    List<Fragment> list;

    /**
     * Builds eight pages with categoryIds 1, 3, 13, 4, 9, 6, 5, 8 in tab order and binds them
     * through DiscoveryFragmentPagerAdapter on the child fragment manager. It then labels each
     * tab. Index 0 opens the first page; any other index notifies the adapter and returns to
     * selectindex.
     */
    private void setpager(int index) {


        viewPager.setAdapter(null);
        viewPagerTab.setViewPager(viewPager);

        list = new ArrayList<>();
        NewsListFragment nlf1 = new NewsListFragment();
        Bundler          b1   = new Bundler().putInt("categoryId", 1);
        Bundle           mb1  = b1.get();
        nlf1.setArguments(mb1);

        NewsListFragment   nlf2 = new NewsListFragment();
        final Bundler      b2   = new Bundler().putInt("categoryId", 3);
        final Bundle       mb2  = b2.get();
        nlf2.setArguments(mb2);

        NewsListFragment nlf3 = new NewsListFragment();
        Bundler          b3   = new Bundler().putInt("categoryId", 13);
        Bundle           mb3  = b3.get();
        nlf3.setArguments(mb3);

        NewsListFragment nlf4 = new NewsListFragment();
        Bundler          b4   = new Bundler().putInt("categoryId", 4);
        Bundle           mb4  = b4.get();
        nlf4.setArguments(mb4);

        NewsListFragment nlf5 = new NewsListFragment();
        Bundler          b5   = new Bundler().putInt("categoryId", 9);
        Bundle           mb5  = b5.get();
        nlf5.setArguments(mb5);

        NewsListFragment nlf6 = new NewsListFragment();
        Bundler          b6   = new Bundler().putInt("categoryId", 6);
        Bundle           mb6  = b6.get();
        nlf6.setArguments(mb6);

        NewsListFragment nlf7 = new NewsListFragment();
        Bundler          b7   = new Bundler().putInt("categoryId", 5);
        Bundle           mb7  = b7.get();
        nlf7.setArguments(mb7);

        NewsListFragment nlf8 = new NewsListFragment();
        Bundler          b8   = new Bundler().putInt("categoryId", 8);
        Bundle           mb8  = b8.get();
        nlf8.setArguments(mb8);

        list.add(nlf1);
        list.add(nlf2);
        list.add(nlf3);
        list.add(nlf4);
        list.add(nlf5);
        list.add(nlf6);
        list.add(nlf7);
        list.add(nlf8);
        adapter = new DiscoveryFragmentPagerAdapter(getChildFragmentManager(), list);
        viewPager.setAdapter(adapter);
        // A limit of 8 keeps every other page alive on either side of the current one, so
        // switching tabs does not recreate the eight pages.
        viewPager.setOffscreenPageLimit(8);
        // Binding after setAdapter makes the strip create one tab view per page, and the label
        // lookups below need those views.
        viewPagerTab.setViewPager(viewPager);

        TextView textView1 = viewPagerTab.getTabAt(0).findViewById(R.id.text_4);
        textView1.setText(getResources().getString(R.string.category_recommendation));
        TextView textView2 = viewPagerTab.getTabAt(1).findViewById(R.id.text_4);
        textView2.setText(getResources().getString(R.string.category_life1));
        TextView textView3 = viewPagerTab.getTabAt(2).findViewById(R.id.text_4);
        textView3.setText(getResources().getString(R.string.discovery_category_healthydiet));
        TextView textView4 = viewPagerTab.getTabAt(3).findViewById(R.id.text_4);
        textView4.setText(getResources().getString(R.string.category_entertainment));
        TextView textView5 = viewPagerTab.getTabAt(4).findViewById(R.id.text_4);
        textView5.setText(getResources().getString(R.string.discovery_category_culture));
        TextView textView6 = viewPagerTab.getTabAt(5).findViewById(R.id.text_4);
        textView6.setText(getResources().getString(R.string.category_tech));
        TextView textView7 = viewPagerTab.getTabAt(6).findViewById(R.id.text_4);
        textView7.setText(getResources().getString(R.string.category_charity));
        TextView textView8 = viewPagerTab.getTabAt(7).findViewById(R.id.text_4);
        textView8.setText(getResources().getString(R.string.discovery_category_travel));

        if (index == 0) {
            viewPager.setCurrentItem(0);
        } else {
            adapter.notifyDataSetChanged();
            viewPager.setCurrentItem(selectindex);
        }
    }

    /**
     * Returns the regionName of the first city.json row whose regionId equals the stored
     * province_id as text. The default is 0 when province_id is unset, and the result is an empty
     * string when no row matches. For example, province_id 12 returns the name of the row whose
     * regionId is "12".
     */
    private String getPeovince() throws JSONException {

        String jsonString = loadJSONFromAsset();
        String province = "";
        String cityand = String.valueOf(Prefs.getLong("province_id", 0));
        JSONArray jsonArray = new JSONArray(jsonString);
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = (JSONObject) jsonArray.get(i);  //item数据封装成json对象
            String regionId = jsonObject.getString("regionId");  //通过json对象获得所需的数据
            int level = jsonObject.getInt("level");
            String regionName = jsonObject.getString("regionName");
            String regionShortName = jsonObject.getString("regionShortName");
            String regionSuperiorCode = jsonObject.getString("regionSuperiorCode");

            if (cityand.equals(regionId))
            {

                return regionName;

            } else {
                continue;
            }

        }
        return province;
    }


    /**
     * Calls startlunbo on the first page; does nothing before setpager has built list.
     */
    public void startl() {
        if (list != null && list.size() > 0) {
            ((NewsListFragment) list.get(0)).startlunbo();

        }

    }

    /**
     * Calls stoplunbo on the first page; does nothing before setpager has built list.
     */
    public void stopl() {

        if (list != null && list.size() > 0) {
            ((NewsListFragment) list.get(0)).stoplunbo();
        }

    }

    /**
     * Raw AsyncTask that builds the top-list query and parses the response on a background thread.
     * onPostExecute does nothing with the result, so Config.toplist is the only thing it updates.
     */
    private class MyTask extends AsyncTask {


        @Override
        protected Object doInBackground(Object[] objects) {
            String lan = "";

            try {
                // The first stored I18nLanguage row picks the language, and with no row the
                // language pref picks it; a pref other than "en" or "zh" adds no language
                // parameter. Any exception here, such as getActivity() returning null after
                // detach, falls back to ?language=zh.
                List<I18nLanguage> list = ((MainApplication) getActivity().getApplication()).getDaoSession().getI18nLanguageDao().queryBuilder().list();
                if (list.size() > 0) {
                    if (list.get(0).getLanguage_name().equals("zh")) {
                        lan += "?language=zh";
                    } else {
                        lan += "?language=en";
                    }
                } else {
                    String sysl = LanguageUtils.getSystemLanguage();
                    if (Prefs.getString("language", "not set").equals("en")) {
                        lan += "?language=en";
                    } else if (Prefs.getString("language", "not set").equals("zh")) {
                        lan += "?language=zh";
                    }
                }
            } catch (Exception e) {
                lan += "?language=zh";
            }
            long cityandl = Prefs.getLong("city_id", 0);
            long province = Prefs.getLong("province_id", 0);
            String lan1 = "";
            // cityId is appended only when both ids are non-zero. With zh, province_id 19 and
            // city_id 234 give "19?language=zh&cityId=234", while province_id 1 and city_id 0 give
            // "1?language=zh".
            if (cityandl != 0 && province != 0) {
                lan1 = "&cityId=" + cityandl;
            }
            String topsList = apiManager.getTopsList(Prefs.getLong("province_id", 0) + lan + lan1);

            TopData topData = null;
            try {

                // Codes 0 and -1 are both accepted and stored in Config.toplist. Any other code, a
                // null response or a parse exception returns null.
                topData = new Gson().fromJson(topsList, TopData.class);
                if (topsList == null) {
                    return null;
                }
                if (topData.code == 0 || topData.code == -1) {
                    Config.toplist = topData.data;
                    return topData;
                } else {
                    return null;
                }
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);

        }
    }

    /**
     * Ignores fixes without a city. For cities containing 北京, 天津, 重庆 or 上海 it uses either the
     * stored name or the district. It opens the switch prompt when the result differs from the
     * stored city_name and no prompt is open.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {

            String addr       = location.getAddrStr();    //获取详细地址信息
            String country    = location.getCountry();    //获取国家
            String province   = location.getProvince();    //获取省份
            String city       = location.getCity();    //获取城市
            String district   = location.getDistrict();    //获取区县
            String street     = location.getStreet();    //获取街道信息
            String cityn = city;
            if (StringUtils.isEmpty(city)) {
                return;
            }
            // For those four names, the stored name is kept when the reported city contains it,
            // and otherwise the district is used. For example, stored 北京 and reported 北京市 keep 北京.
            String citys = Prefs.getString("city_name", "");
            if (city.contains("北京")) {
                if (city.contains(citys)) {
                    cityn = citys;
                } else {
                    cityn = district;
                }
            }
            if (city.contains("天津")) {
                if (city.contains(citys)) {
                    cityn = citys;
                } else {
                    cityn = district;
                }
            }
            if (city.contains("重庆")) {
                if (city.contains(citys)) {
                    cityn = citys;
                } else {
                    cityn = district;
                }
            }
            if (city.contains("上海")) {
                if (city.contains(citys)) {
                    cityn = citys;
                } else {
                    cityn = district;
                }
            }


            // Prompts only when a city is already stored, the candidate neither contains nor
            // equals it, and no prompt is open. For example, stored 广州 and reported 深圳市 prompt
            // with 深圳市.
            if (!StringUtils.isEmpty(citys) && !cityn.contains(citys) && !StringUtils.isEquals(cityn, citys) && dialog == null) {

                // Copied into an effectively final local so the click listener below can capture
                // it.
                String finalCityn = cityn;

                dialog = new DarkDialog(getContext());
                dialog.setCancelable(false)
                        .setTitle(getResources().getString(R.string.location_change))
                        .setMessage(getResources().getString(R.string.is_show) + cityn + getResources().getString(R.string.is_show1))
                        .setLeftButton(getResources().getString(R.string.cancel_operation), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dialog.dismiss();
                                dialog = null;
                            }
                        })
                        .setRightButton(getResources().getString(R.string.switch_operation), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dialog.dismiss();
                                dialog = null;
                                try {
                                    // Removes every 市, so 深圳市 becomes 深圳, which matches the
                                    // hard-coded ids in saveCity. Exceptions are caught and
                                    // ignored.
                                    String cityn1 = finalCityn.replace("市", "");

                                    saveCity(cityn1);

                                } catch (Exception e) {

                                }
                            }
                        })
                        .show();





            }


        }
    }

}
