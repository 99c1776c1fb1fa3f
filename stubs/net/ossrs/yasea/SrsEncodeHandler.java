// Stand-in for net.ossrs.yasea.SrsEncodeHandler (yasea RTMP publisher, not on Maven Central): the
// encoder's events; with no encoder in this build none is raised.
package net.ossrs.yasea;

import android.os.Handler;
import android.os.Looper;

public class SrsEncodeHandler extends Handler {

    public SrsEncodeHandler(SrsEncodeListener listener) {
        super(Looper.getMainLooper());
    }

    public interface SrsEncodeListener {
        void onNetworkWeak();

        void onNetworkResume();

        void onEncodeIllegalArgumentException(IllegalArgumentException e);
    }
}
