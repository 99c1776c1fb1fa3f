package com.talvenex.tong.utils;

import android.app.Activity;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.talvenex.tong.bean.LiveDataItemBean;
import com.talvenex.tong.bean.LoginBean;
import com.talvenex.tong.bean.NewsItemBean;
import com.talvenex.tong.bean.TopData;

import java.util.List;

/**
 * Process-wide state the legacy screens share: the signed-in user and token, the device token,
 * the lists the pagers and players hand over, and a few switches. Nothing here is persisted.
 */
public class Config {

    /** Immersive (drawn under the status bar) screens. */
    public static boolean ISImmerse = true;
    /** Location is available; when false the tabs offer to open the location settings. */
    public static boolean ISLocation = true;

    /** Gray (mourning) theme of the whole app. */
    public static boolean isappgray = false;

    /** "Authorization" header of the legacy requests; "" when signed out. */
    public static String TOKEN = "";
    /** Id of the signed-in user. */
    public static String uuid = "";
    public static LoginBean loginBean1;
    /** The second account of an account merge. */
    public static LoginBean userBean1;
    /** The push device token; "" until the push service reports one. */
    public static String devicetoken = "";

    /** Failed requests in a row; the third one shows the network hint. */
    public static int networktimeoutnumber = 0;

    /** The tabs activity while it exists. */
    public static Activity activity;
    /** True while a legacy BaseActivity is on screen. */
    public static boolean isbase = false;
    /** Back presses counted for "press again to exit". */
    public static int number = 0;
    public static boolean isummessage = false;
    public static boolean isjumpfeedback = false;
    /** Shake to open is on. */
    public static boolean yaoyiyaoflag = true;
    public static boolean islocationchangeflag = false;
    /** The located city. */
    public static String cityname;
    /** Launch image of the splash. */
    public static String downimgurl = "";
    public static ImageView imageView;

    /** The video list the video pager plays. */
    public static NewsItemBean newsItemBean;
    /** The live list the live pager plays. */
    public static List<LiveDataItemBean.LiveDataItemBeanDetail> daralist;
    /** The fragments of the vertical pager. */
    public static List<? extends Fragment> vlist;
    public static int realposition = 0;
    public static int localposition = 0;
    /** Blocked words of the current live room. */
    public static List<String> list;
    /** Top news of the news list. */
    public static List<TopData.Topdetail> toplist;

    /** The loaded plug-in: its class and instance, and whether it is loaded. */
    public static boolean loadpluin = false;
    public static Class<?> localClass;
    public static Object instance;
}
