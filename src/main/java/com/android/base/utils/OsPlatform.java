/*
 * Reads vendor system values through reflection, so the calls compile and run on any Android
 * build; each lookup falls back to a default instead of throwing.
 */
package com.android.base.utils;

import android.text.TextUtils;

/**
 * 操作系统类型判断
 */
public class OsPlatform {

    /**
     * 获取平台版本号
     */
    public static String getPlatformVersion() {
        return getSystemProperty("hw_sc.build.platform.version", "");
    }

    private static String getSystemProperty(String key, String defaultValue) {
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            // get is static, so the receiver clz is ignored; a missing key comes back empty and
            // the next check turns it into defaultValue.
            String value = (String) clz.getDeclaredMethod("get", String.class)
                    .invoke(clz, key);

            if (TextUtils.isEmpty(value)) {
                value = defaultValue;
            }
            return value;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    private static final String OS_BRAND_KEY = "getOsBrand";
    private static final String HARMONY = "Harmony";

    /**
     * 返回是否是鸿蒙
     */
    public static boolean isHarmonyOs() {
        try {
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod(OS_BRAND_KEY).invoke(buildExClass);
            // A null brand throws here and the catch turns it into false.
            return HARMONY.equalsIgnoreCase(osBrand.toString());
        } catch (Throwable ignore) {
            return false;
        }
    }
}
