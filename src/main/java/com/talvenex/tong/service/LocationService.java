/*
 * Runs in the background and receives location fixes from the Baidu location client. On each fix
 * it does three things in order. First, when no profile is held yet and a stored user and token
 * exist, it fetches and caches the logged-in user's extended profile. Second, it preloads a
 * pending image once. Third, it compares the located city with the city saved in preferences. When
 * the two differ and the prompt is not muted for today, it posts a LocationEvent on EventBus.
 * onStartCommand builds the location client, and onDestroy stops it and unregisters from EventBus.
 */
package com.talvenex.tong.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.IBinder;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.talvenex.tong.MainApplication;
import com.talvenex.tong.bean.LoginBean;
import com.talvenex.tong.model.DaoSession;
import com.talvenex.tong.model.LocalUser;
import com.talvenex.tong.model.LocalUserDao;
import com.talvenex.tong.utils.BaseCallback;
import com.talvenex.tong.utils.CommonUtils;
import com.talvenex.tong.utils.Config;
import com.talvenex.tong.utils.OkHttpClientManager;
import com.talvenex.tong.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocationService extends Service {
    private static final String TAG = "LocationService";

    /**
     * Null until onStartCommand first runs, and replaced with a new client on every start command.
     */
    LocationClient mLocationClient;
    /**
     * The same listener instance is reused for every client, so initLocationOption can unregister
     * it from the old client before registering it on the new one.
     */
    private MyLocationListener myListener = new MyLocationListener();


    @Override
    public IBinder onBind(Intent arg0) {

        // Returning null means the service cannot be bound; it runs only through start requests.
        return null;
    }

    @Override
    public void onCreate() {
        // EventBus register throws for an object that has no @Subscribe methods, so this call
        // depends on onMessageEvent below.
        EventBus.getDefault().register(this);
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Every start request, including a repeat one, rebuilds the client from scratch.
        initLocationOption(LocationService.this);
        return super.onStartCommand(intent, flags, startId);
    }


    /***
     * 初始化定位配置
     */
    private void initLocationOption(Context context) {
        // 定位初始化
        if (mLocationClient != null) {
            // The old client is detached and stopped first, so repeated starts do not leave two
            // clients delivering fixes to the same listener.
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
        mLocationClient = new LocationClient(context);
        // 注册监听函数
        mLocationClient.registerLocationListener(myListener);
        //声明LocationClient类实例并配置定位参数
        LocationClientOption locationOption = new LocationClientOption();
        // 1000 * 60 * 60 = 3,600,000 ms, so periodic fixes are requested once an hour.
        locationOption.setScanSpan(1000 * 60 * 60);
        //设置是否需要地址
        locationOption.setIsNeedAddress(true);
        mLocationClient.start();
        mLocationClient.setLocOption(locationOption);
    }


    public class MyLocationListener extends BDAbstractLocationListener {


        @Override
        public void onReceiveLocation(BDLocation location) {

            // The profile fetch runs only while no login bean is held. Once onSuccess stores one,
            // later fixes skip the fetch, and a failed request leaves it null so the next fix
            // tries again.
            if (Config.loginBean1 == null) {
                // 获取登录用户信息
                MainApplication application = (MainApplication) getApplication();
                final DaoSession daoSession = application.getDaoSession();
                final List<LocalUser> localUsers = daoSession.getLocalUserDao().queryBuilder().list();

                // Needs at least one stored user plus a non-empty token in both Config and
                // preferences; only the first stored user's uuid is used.
                if (localUsers.size() > 0 && !Config.TOKEN.equals("") && !Prefs.getString("token", "").equals("")) {
                    LocalUser localUser = localUsers.get(0);


                    String URL_USERCENTER = "https://api.service.example/ams/user/userExtendInfo/" + localUser.getUuid();

                    OkHttpClientManager okHttpClientManager = OkHttpClientManager.getinstance(Config.activity);

                    // The failure and error callbacks are empty, so a failed request changes no
                    // state.
                    okHttpClientManager.get(URL_USERCENTER, new BaseCallback() {
                        @Override
                        public void onRequestBefore() {

                        }

                        @Override
                        public void onFailure(Request request, Exception e) {

                        }

                        @Override
                        public void onSuccess(String m) {

                            try {
                                LoginBean bean = new Gson().fromJson(m, LoginBean.class);
                                // Only code 0 together with the expected message updates state;
                                // any other reply is ignored.
                                if (bean.code == 0) {
                                    if (bean.msg.equals("成功")) {

                                        Config.loginBean1 = bean;
                                        Config.uuid = bean.data.userId;

                                        LocalUserDao localUserDao = daoSession.getLocalUserDao();
                                        // The user table is read again inside the callback instead
                                        // of reusing the outer list. Only its first row gets the
                                        // returned email, icon, name and signature.
                                        List<LocalUser> localUsers = localUserDao.queryBuilder().list();
                                        if (localUsers.size() > 0) {
                                            LocalUser localUser = localUsers.get(0);
                                            localUser.setEmail(bean.data.userEmail);
                                            localUser.setIcon_img(bean.data.iconImg);
                                            localUser.setName(bean.data.userName);
                                            localUser.setSignature(bean.data.signature);
                                            localUserDao.update(localUser);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // Malformed JSON or a missing data object lands here and leaves
                                // Config.loginBean1 unchanged.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(String m, int errorCode, Exception e) {

                        }

                        @Override
                        public void onError(Response response, int responseCode, Exception e, String m) {

                        }
                    });


                }
            }


            // A preference keyed by the image URL itself records whether it was fetched. The
            // default "0" means not yet, so an empty URL, or one already marked "1", is skipped.
            if (!Config.downimgurl.equals("") && Prefs.getString(Config.downimgurl, "0").equals("0")) {

                Glide.with(Config.activity)
                        .load(Config.downimgurl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false keeps Glide's normal handling; the flag stays
                                // "0", so the next fix retries the preload.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                //得到 ImageView 的引用并显示图片
                                CommonUtils.setImage(Config.activity, Config.imageView, Config.downimgurl);

                                //对于下载过的进行处理 1:下载 0:没有下载
                                Handler handler = new Handler();

                                // The flag is written one second after the image is ready; until
                                // then it still reads "0".
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Prefs.putString(Config.downimgurl, "1");
                                    }
                                }, 1000);


                                return false;
                            }
                        }).preload();
            }


            location.getAddrStr();
            location.getCountry();
            location.getProvince();

            String city1 = location.getCity();
            // Stored before the empty check, so Config.cityname becomes empty or null when the fix
            // carries no city.
            Config.cityname = city1;

            String district = location.getDistrict();
            location.getStreet();
            // Without a city, the comparison and event are skipped; the profile fetch and preload
            // above have already run.
            if (StringUtils.isEmpty(city1)) {
                return;
            }
            String city_name = Prefs.getString("city_name", "");

            // 直辖市按区县与手动选择的城市对比
            String showCity = city1;

            //北京
            if (city1.contains("北京")) {
                // For each of the four names checked here, a saved name contained in the located
                // city wins; otherwise the district is shown. Example: located "Acity" with saved
                // "A" gives showCity "A" and no event; with saved "Q" and district "D", showCity
                // becomes "D" and an event follows.
                if (city1.contains(city_name)) {
                    showCity = city_name;
                } else {
                    showCity = district;
                }
            }
            //天津
            if (city1.contains("天津")) {
                if (city1.contains(city_name)) {
                    showCity = city_name;
                } else {
                    showCity = district;
                }
            }
            //重庆
            if (city1.contains("重庆")) {
                if (city1.contains(city_name)) {
                    showCity = city_name;
                } else {
                    showCity = district;
                }
            }
            //上海
            if (city1.contains("上海")) {
                if (city1.contains(city_name)) {
                    showCity = city_name;
                } else {
                    showCity = district;
                }
            }


            // Posts only when a city was saved, a city is shown, and the shown city neither contains
            // it nor equals it. An empty saved name never posts.
            if (!StringUtils.isEmpty(city_name) && !StringUtils.isEmpty(showCity) && !showCity.contains(city_name) && !StringUtils.isEquals(showCity, city_name)) {
                // 提示更换城市
                String noshowlocation = Prefs.getString("noshowlocation", "");
                String noshowdate = Prefs.getString("noshowdate", "");
                // The prompt is muted only when noshowlocation is "true" and noshowdate counts as
                // today by CommonUtils.isToday; on any other day the event is posted again.
                if (!(noshowlocation.equals("true") && CommonUtils.isToday(noshowdate))) {
                    MainApplication.LocationEvent locationEvent = new MainApplication.LocationEvent();
                    locationEvent.setCity(showCity);
                    locationEvent.setCode(1);
                    EventBus.getDefault().post(locationEvent);


                }
            }

        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        try {
            // If onStartCommand never ran, mLocationClient is null and the resulting exception is
            // swallowed by the empty catch.
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        } catch (Exception e) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainApplication.MessageEvent event) {

    }
}
