/*
 * Plays the video list held in Config.newsItemBean as a vertical pager, starting at the "position"
 * extra. Pager index i maps to dataList index i. The page shown is mirrored into
 * Config.realposition, and selectposition moves through onResult. This activity posts SweepEvent
 * type 1 after a 500 ms delay and when onResult steps past the last item, and on SweepEvent type 2
 * it rebuilds the adapter from the refreshed list. When not on wifi, a traffic reminder is shown
 * unless one was confirmed today. EventBus registration in onCreate is paired with unregistration
 * in onDestroy.
 */
package com.talvenex.tong.ui.video;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.talvenex.tong.BaseActivity;
import com.talvenex.tong.MainApplication;
import com.talvenex.tong.R;
import com.talvenex.tong.ui.live.VerticalViewPagerAdapter;
import com.talvenex.tong.utils.CommonUtils;
import com.talvenex.tong.utils.Config;
import com.talvenex.tong.utils.OnRequestResultListener;
import com.talvenex.tong.widgets.VerticalViewPager2;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.maple.msdialog.AlertDialog;
import com.pixplicity.easyprefs.library.Prefs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *
 * @description 播放视频页面
 */


public class VideoActivity extends BaseActivity implements OnRequestResultListener
{
    private VerticalViewPagerAdapter pagerAdapter;
    private List<String> urlList;
    private boolean iswifi=false;
    VerticalViewPager2          vvpBackPlay;
    private  RelativeLayout  relativeback;
    private ImageView   btn_news_list_back;
    /**
     * Index moved by onResult and restored after a type 2 reload; it starts at the "position"
     * extra.
     */
    private int selectposition=0;
    /**
     * Index of the page actually selected by swiping; it starts at the same extra and feeds
     * Config.realposition.
     */
    private int nselectposition=0;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        if(Config.ISImmerse) {
            setContentView(R.layout.activity_video);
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
        }
        else{
            BarUtils.setStatusBarVisibility(this,false);
            setContentView(R.layout.activity_live);

        }

        //注册Eventbus创建监听器：用于监听使用Eventbus产生的事件
        EventBus.getDefault().register(this);
        // Views are looked up by id after the layout is set; the back area and its icon are
        // brought to the front so the pager does not cover them.
        relativeback = (RelativeLayout)findViewById(R.id.relativeback);
        vvpBackPlay  = (VerticalViewPager2) this.findViewById(R.id.vvp_back_play);
        relativeback.bringToFront();
        btn_news_list_back = (ImageView)findViewById(R.id.btn_news_list_back);
        btn_news_list_back.bringToFront();
        relativeback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Both indexes default to 0 when the extra is absent. Config.localposition keeps the
        // starting index, while realposition is later overwritten by page changes.
        selectposition = getIntent().getIntExtra("position",0);
        nselectposition =getIntent().getIntExtra("position",0);
        Config.localposition  =selectposition;
        Config.realposition = nselectposition;
        pagerAdapter = new VerticalViewPagerAdapter(getSupportFragmentManager());
        // Keeps up to 5 pages on each side of the current one alive instead of recreating them.
        vvpBackPlay.setOffscreenPageLimit(5);
        LogUtils.d(this, "|11=>|");
        urlList = new ArrayList<>();
        // Builds one URL per data item in order; this needs Config.newsItemBean and its data list
        // to be filled before the activity starts.
        for ( int i  =0 ;i<Config.newsItemBean.data.dataList.size();i++)
        {
            urlList.add(Config.newsItemBean.data.dataList.get(i).videoUrl);
        }
        // After half a second a SweepEvent of type 1 is posted. This class's own subscriber acts
        // only on type 2, so type 1 is meant for other subscribers.
        new Handler().postDelayed(new Runnable() {

            public void run() {
                LogUtils.d(VideoActivity.this, "|22=>|" + Config.newsItemBean.data.totalPages);

                Integer.valueOf(Config.newsItemBean.data.totalPages-1);

                MainApplication.SweepEvent e = new MainApplication.SweepEvent();
                e.setType(1);
                EventBus.getDefault().post(e);
                }
        }, 500);


        pagerAdapter.setUrlList(urlList);
        vvpBackPlay.setAdapter(pagerAdapter);
        // Only page selection is tracked; each swipe updates nselectposition and the shared
        // Config.realposition.
        vvpBackPlay.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {

                nselectposition = i;
                Config.realposition=nselectposition;
                    }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Must follow setAdapter; setting the current item on a pager without an adapter has no
        // effect.
        vvpBackPlay.setCurrentItem(selectposition);

        if (Build.VERSION.SDK_INT > 8) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
//判断是否wifi连接中，没有就提示不显示
        int netType =CommonUtils.getNetWorkType(this);
        // Only a network type of 1 sets iswifi; any other type counts as not wifi and may trigger
        // the reminder.
        if(netType==1)
        {
            iswifi=true;
        }
        else
        {
            iswifi=false;
        }


        // Runs after iswifi is set, because the dialog depends on it.
        showInputDialog();

    }
    /**
     * Both branches of the "type" extra apply the same rule and differ only in their log lines.
     * The reminder appears off wifi unless "novshowlocation" is "true" and CommonUtils.isToday
     * accepts the stored "novshowdate".
     */
    private void showInputDialog() {
        LogUtils.d(this, "|33=>|"+getIntent().getIntExtra("type",0));
        if(getIntent().getIntExtra("type",0)==1)
        {
            if (!iswifi) {

                String novshowlocation = Prefs.getString("novshowlocation", "");
                String novshowdate = Prefs.getString("novshowdate", "");
                LogUtils.d(this, "|44=>|" +novshowlocation);
                LogUtils.d(this, "|4444=>|" +novshowdate);


                boolean istoday = false;
                if (novshowlocation.equals("true")) {
                    if (CommonUtils.isToday(novshowdate))
                        istoday = true;
                }
                if(!istoday)
                {
                    LogUtils.d(this, "|55=>|" );
                    // The dialog is not cancelable, so only the confirm button closes it.
                    AlertDialog dialogconfirm = new AlertDialog(this);
                    dialogconfirm.setCancelable(false)
                            .setTitle(getResources().getString(R.string.traffic_reminder))
                            .setMessage(getResources().getString(R.string.traffic_reminder_text))
                            .setLeftButton(getResources().getString(R.string.confirm),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            // The current time is stored in this pattern, and
                                            // isToday later reads it back. Saving the flag and the
                                            // date suppresses the reminder for the rest of that
                                            // day.
                                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                                            Date curDate = new Date(System.currentTimeMillis());
                                            String datestr = formatter.format(curDate);

                                            Prefs.putString("novshowlocation",
                                                    "true");
                                            Prefs.putString("novshowdate",
                                                    datestr);
                                            dialogconfirm.dialog.dismiss();
                                        }
                                    }).show();
                }

            }

        }
        else
        {
            if (!iswifi) {

                String novshowlocation = Prefs.getString("novshowlocation", "");
                String novshowdate = Prefs.getString("novshowdate", "");
                LogUtils.d(this, "|66=>|" + novshowdate);

                boolean istoday = false;
                if (novshowlocation.equals("true")) {
                    if (CommonUtils.isToday(novshowdate))
                        istoday = true;
                }
                // The same once-a-day check applies to every other type value, including the
                // default 0.
                if(!istoday)
                {
                    LogUtils.d(this, "|77=>|" + novshowdate);
                    AlertDialog dialogconfirm = new AlertDialog(this);

                    dialogconfirm.setCancelable(false)
                            .setTitle(getResources().getString(R.string.traffic_reminder))
                            .setMessage(getResources().getString(R.string.traffic_reminder_text))
                            .setLeftButton(getResources().getString(R.string.confirm),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {


                                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                                            Date curDate = new Date(System.currentTimeMillis());
                                            String datestr = formatter.format(curDate);

                                            Prefs.putString("novshowlocation",
                                                    "true");
                                            Prefs.putString("novshowdate",
                                                    datestr);
                                            dialogconfirm.dialog.dismiss();

                                        }
                                    }).show();
                }

            }



        }

    }
        @Override
    protected void onPause() {
        super.onPause();

        }
    @Override
    protected void onResume() {
        Log.e("FVFVFVFV","11");
        Log.e("FVFVFVFV","11"+pagerAdapter.getc());
        super.onResume();

    }
    @Override
    protected void onDestroy(){
        super.onDestroy();
        //解除EventBus的Post-Subscribe监听
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Config.realposition = 0;
        Config.localposition = 0;
    }
    /**
     * 自定义视频播放viewpager实现监听方法
     * @param i
     */
    @Override
    public void onResult(int i) {
        if (i == 0) {
            if (selectposition == 0) {
            } else {
                selectposition--;
            }
        } else if (i == 1) {
            if (selectposition == Config.newsItemBean.data.dataList.size()-1) {
                MainApplication.SweepEvent e = new MainApplication.SweepEvent();
                e.setType(1);
                EventBus.getDefault().post(e);
            } else {
                selectposition++;

            }
        }
    }
    //在这个方法内进行数据处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication.SweepEvent event)
    {
        // A type 2 event rebuilds the adapter from the current data list with a larger offscreen
        // limit of 10. It then returns to selectposition, the onResult index, rather than the page
        // last swiped to.
        if (event.getType() == 2)
        {
            pagerAdapter = new VerticalViewPagerAdapter(getSupportFragmentManager());
            vvpBackPlay.setOffscreenPageLimit(10);
            urlList = new ArrayList<>();
            for ( int i  =0 ;i<Config.newsItemBean.data.dataList.size();i++)
            {
                urlList.add(Config.newsItemBean.data.dataList.get(i).videoUrl);
            }
            pagerAdapter.setUrlList(urlList);

            vvpBackPlay.setAdapter(pagerAdapter);

            vvpBackPlay.setCurrentItem(selectposition);
        }
    }
}
