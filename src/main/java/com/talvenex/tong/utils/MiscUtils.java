/*
 * Independent static helpers with no shared state. They build a device summary from
 * android.os.Build fields, replace a bitmap's alpha, check a mobile number pattern and test a time
 * window on timestamp strings. They also filter a news list in place, mask the middle of a string
 * and format a duration as hours, minutes and seconds.
 */
package com.talvenex.tong.utils;

import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;

import com.talvenex.tong.bean.NewsBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MiscUtils {

    /**
     * 获取设备信息
     */
    public static String getDeviceInfo() {

        StringBuffer sb = new StringBuffer();
        sb.append("主板： " + android.os.Build.BOARD + "\n");// 主板
        sb.append("系统启动程序版本号： " + android.os.Build.BOOTLOADER + "\n");// 系统启动程序版本号
        sb.append("系统定制商：" + android.os.Build.BRAND + "\n");// 系统定制商
        sb.append("cpu指令集： " + android.os.Build.CPU_ABI + "\n");// cpu指令集
        sb.append("cpu指令集2 " + android.os.Build.CPU_ABI2 + "\n");// cpu指令集2
        sb.append("设置参数： " + android.os.Build.DEVICE + "\n");// 设置参数
        sb.append("显示屏参数：" + android.os.Build.DISPLAY + "\n");// 显示屏参数
        sb.append("无线电固件版本：" + Build.getRadioVersion() + "\n");// 无线电固件版本
        sb.append("硬件识别码：" + android.os.Build.FINGERPRINT + "\n");// 硬件识别码
        sb.append("硬件名称：" + android.os.Build.HARDWARE + "\n");// 硬件名称
        sb.append("HOST: " + android.os.Build.HOST + "\n");
        sb.append("修订版本列表：" + android.os.Build.ID + "\n");// 修订版本列表
        sb.append("硬件制造商：" + android.os.Build.MANUFACTURER + "\n");// 硬件制造商
        sb.append("版本：" + android.os.Build.MODEL + "\n");// 版本
        sb.append("硬件序列号：" + Build.SERIAL + "\n");
        sb.append("手机制造商：" + android.os.Build.PRODUCT + "\n");// 手机制造商
        sb.append("描述Build的标签：" + android.os.Build.TAGS + "\n");// 描述Build的标签
        sb.append("TIME: " + android.os.Build.TIME + "\n");
        sb.append("builder类型：" + android.os.Build.TYPE + "\n");// builder类型
        sb.append("SDK_INT: " + android.os.Build.VERSION.SDK_INT + "\n");
        sb.append("RELEASE: " + android.os.Build.VERSION.RELEASE + "\n");
        sb.append("USER: " + android.os.Build.USER + "\n");

        return sb.toString();
    }

    /**
     * alpha is a percentage: 50 becomes 50*255/100 = 127 by integer division. Each pixel's
     * existing alpha is replaced, not scaled, while its RGB bits are kept; the result is a new
     * ARGB_8888 bitmap, and src is only read.
     */
    public static Bitmap applyBitmapAlpha(Bitmap src, int alpha) {
        final int count = src.getWidth() * src.getHeight();
        final int[] pixels = new int[count];

        src.getPixels(pixels, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());

        final int newAlpha = alpha * 255 / 100;

        for (int i = 0; i < count; i++) {
            pixels[i] = (pixels[i] & 0x00FFFFFF) | (newAlpha << 24);
        }

        Bitmap result = Bitmap.createBitmap(pixels, src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);

        return result;
    }

    /**
     * 检查手机号码是否有效
     */
    public static boolean isMobileNumber(String phone) {
        // The whole string must match: one of the listed three-digit prefixes, such as 166, then
        // eight more digits, eleven digits in all; phone must be non-null for matcher.
        Pattern p = Pattern.compile("^((13[0-9])|(14[579])|(15([0-3]|[5-9]))|(166)|(17[0135678])|(18[0-9])|(19[89]))\\d{8}$");

        Matcher m = p.matcher(phone);

        return m.matches();
    }


    /**
     * 给定时间加8小时后，判断与当前时间相差是否小于两小时
     */
    public static boolean isWithinTwoHours(String sDate) {
        // The text is parsed without a zone, so it is read in the device's default time zone; text
        // that fails to parse gives false.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date date = null;
        try {
            date = format.parse(sDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null) {
            return false;
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Formatting to yyyy-MM-dd HH:mm and parsing back drops the seconds, so the comparison
        // works on whole minutes.
        String formatDate = simpleDateFormat.format(date);
        // 格式化为相同格式
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            // 使用了格式化之后，将大的时间格式的string，转成毫秒数了。
            long getTime = formatter.parse(formatDate).getTime();
            long time = 8 * 3600 * 1000;
            getTime += time;

            // True when now minus the shifted time is under two hours, which also holds when the
            // shifted time is still ahead. For example, 10:00 becomes 18:00, and a current time of
            // 19:30 gives 1.5 hours, so the result is true.
            if (Calendar.getInstance().getTimeInMillis() - getTime < 2 * 3600 * 1000) {
                return true;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 去除掉某些没有图片的新闻
     */
    public static List<NewsBean> removeNewsWithoutPic(List<NewsBean> newsBeans) {
        // Removes in place through the iterator, so the list must support removal; the same list
        // object is returned.
        if (newsBeans == null || newsBeans.isEmpty()){
            return newsBeans;
        }

        Iterator<NewsBean> iterator = newsBeans.iterator();

        while (iterator.hasNext()) {
            NewsBean newsBean = iterator.next();
            if (TextUtils.isEmpty(newsBean.getA_picBig())) {
                iterator.remove();
            }
        }
        
        return newsBeans;
    }

    /**
     * 脱敏字符串，隐藏中间部分，只保留首尾若干字符
     */
    public static String maskMiddle(String s) {
        // Lengths under 5 stay as is; 5 to 7 keep two chars at each end, and 8 and 9 keep three.
        // From 10 on, three stay in front and four at the end, so abcdefghijk becomes abc****hijk.
        if (TextUtils.isEmpty(s) || s.length() < 5) {
            return s;
        }
        
        if (s.length() < 8) {
            return s.substring(0, 2) + "***" + s.substring(s.length() - 2);
        }

        if (s.length() < 10) {
            return s.substring(0, 3) + "***" + s.substring(s.length() - 3);
        }

        return s.substring(0, 3) + "****" + s.substring(s.length() - 4);
    }


    public static String formatDuration(long millis) {
        // Rounds to the nearest second, so 1500 ms gives 2; 3,725,000 ms gives 3725 s and
        // 01:02:05, and hours are not wrapped at 24.
        int miao = (int) (millis/1000.0 + 0.5);

        int second = miao % 60;
        int minute = (miao / 60) % 60;
        int hour = (miao / 3600);

        return String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second).toString();
    }

}
