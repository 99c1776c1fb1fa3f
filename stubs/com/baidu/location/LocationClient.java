// Stand-in for com.baidu.location.LocationClient (Baidu location SDK, not on Maven Central). There is
// no positioning here: a started client reports the position set through
// LocationClient.setStandInPosition (by a test or the start command), on the main thread, at start
// and whenever a new position is set; with none set it reports nothing.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {

    private static final List<LocationClient> started = new CopyOnWriteArrayList<>();
    private static volatile BDLocation standInPosition;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option;

    public LocationClient(Context context) {
    }

    /** Not part of the Baidu SDK: sets (or with null clears) the position every started client reports. */
    public static void setStandInPosition(BDLocation position) {
        standInPosition = position;
        for (LocationClient client : started) {
            client.report();
        }
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started.contains(this)) {
            started.add(this);
        }
        report();
    }

    public void stop() {
        started.remove(this);
    }

    private void report() {
        final BDLocation position = standInPosition;
        if (position == null) {
            return;
        }
        main.post(() -> {
            if (!started.contains(this)) {
                return;
            }
            for (BDAbstractLocationListener listener : listeners) {
                listener.onReceiveLocation(position);
            }
        });
    }
}
