// Stand-in for com.kuaiyou.loader.AdViewSpreadManager (AdView ad SDK, not on Maven Central). There is
// no ad service here: once the listener is set, the request fails and onAdFailedReceived is called
// on the main thread; no ad is ever shown.
package com.kuaiyou.loader;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.kuaiyou.loader.loaderInterface.AdViewSpreadListener;

public class AdViewSpreadManager {

    private final RelativeLayout parentLayout;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AdViewSpreadListener listener;

    public AdViewSpreadManager(Activity activity, String appId, RelativeLayout parentLayout) {
        this.parentLayout = parentLayout;
    }

    public void setBackgroundColor(int color) {
        parentLayout.setBackgroundColor(color);
    }

    public void setSpreadNotifyType(int type) {
    }

    public void setOnAdViewListener(AdViewSpreadListener listener) {
        this.listener = listener;
        main.post(() -> {
            if (this.listener != null) {
                this.listener.onAdFailedReceived("no ad service available");
            }
        });
    }

    public RelativeLayout getParentLayout() {
        return parentLayout;
    }

    public void cancelAd() {
        listener = null;
    }

    public void destroy() {
        listener = null;
        main.removeCallbacksAndMessages(null);
    }
}
