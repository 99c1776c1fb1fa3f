package com.talvenex.tong.utils;

import java.util.Locale;

/**
 * The device's language as language code plus country code, e.g. "zhCN", "zhTW", "enUS" (just
 * "zh" or "en" when the locale has no country).
 */
public class LanguageUtils {

    public static String getSystemLanguage() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage() + locale.getCountry();
    }
}
