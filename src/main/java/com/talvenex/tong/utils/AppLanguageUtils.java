package com.talvenex.tong.utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * The legacy screens' language choice ("zh" or "en", as stored under the "language" preference)
 * applied to a base context before its resources load.
 */
public class AppLanguageUtils {

    /** The context with the chosen locale; any other language leaves the context as it is. */
    public static Context attachBaseContext(Context context, String language) {
        Locale locale;
        if ("zh".equals(language)) {
            locale = Locale.SIMPLIFIED_CHINESE;
        } else if ("en".equals(language)) {
            locale = Locale.ENGLISH;
        } else {
            return context;
        }
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
