// Stand-in for com.xuexiang.xupdate.UpdateManager (XUpdate library, not on Maven Central): fetches
// the version record at the update URL with OkHttp (XUpdate's default JSON: Code, UpdateStatus,
// VersionCode, VersionName, ModifyContent, DownloadUrl, ApkSize, ApkMd5) and, when it names a
// newer version code than the installed app's, hands it to the prompter on the main thread.
package com.xuexiang.xupdate;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xuexiang.xupdate.entity.PromptEntity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdatePrompter;
import com.xuexiang.xupdate.proxy.IUpdateProxy;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class UpdateManager implements IUpdateProxy {

    private static final String TAG = "XUpdate";
    /** XUpdate's UpdateStatus values: 0 no new version, 1 new version, 2 new version that must be installed. */
    private static final int NO_NEW_VERSION = 0;
    private static final int HAVE_NEW_VERSION = 1;

    private final Context context;
    private final String url;
    private final IUpdatePrompter prompter;

    private UpdateManager(Builder builder) {
        this.context = builder.context;
        this.url = builder.url;
        this.prompter = builder.prompter;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public String getUrl() {
        return url;
    }

    void update() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                UpdateEntity entity = parse(fetch());
                if (entity != null && prompter != null) {
                    main.post(() -> prompter.showPrompt(entity, this, new PromptEntity()));
                }
            } catch (IOException | JSONException e) {
                Log.w(TAG, "update check failed: " + url, e);
            }
        }, "xupdate-check").start();
    }

    private String fetch() throws IOException {
        Request request = new Request.Builder().url(url).get().build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            return body.string();
        }
    }

    /** Null when the record says there is nothing newer than the installed version. */
    private UpdateEntity parse(String json) throws JSONException {
        JSONObject record = new JSONObject(json);
        if (record.optInt("Code", 0) != 0) {
            Log.w(TAG, "update record error: " + record.optString("Msg"));
            return null;
        }
        int status = record.optInt("UpdateStatus", NO_NEW_VERSION);
        int versionCode = record.optInt("VersionCode");
        if (status == NO_NEW_VERSION || versionCode <= installedVersionCode()) {
            return null;
        }
        return new UpdateEntity(record.optString("VersionName"), record.optString("ModifyContent"),
                record.optLong("ApkSize"), status == HAVE_NEW_VERSION, record.optString("DownloadUrl"));
    }

    private long installedVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static class Builder {
        private final Context context;
        private String url;
        private IUpdatePrompter prompter;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder updatePrompter(IUpdatePrompter prompter) {
            this.prompter = prompter;
            return this;
        }

        public void update() {
            new UpdateManager(this).update();
        }
    }
}
