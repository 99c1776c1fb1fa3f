package network;

import androidx.annotation.NonNull;

import com.talvenex.tong.services.DownloadCallback;
import com.talvenex.tong.services.ResultCallback;

import java.util.Map;

/**
 * HTTP requests the app's update and download code needs (see OkHttpRequester).
 */
public interface HttpRequester {
    void get(@NonNull String url, @NonNull Map<String, Object> params, @NonNull ResultCallback callback);

    void post(@NonNull String url, @NonNull Map<String, Object> params, @NonNull ResultCallback callback);

    void download(@NonNull String url, @NonNull String dirPath, @NonNull String fileName, @NonNull DownloadCallback callback);

    /** Cancels the downloads of this url. */
    void cancel(@NonNull String url);
}
