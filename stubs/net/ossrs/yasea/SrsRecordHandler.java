// Stand-in for net.ossrs.yasea.SrsRecordHandler (yasea RTMP publisher, not on Maven Central): the
// local recorder's events; with no recorder in this build none is raised.
package net.ossrs.yasea;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

public class SrsRecordHandler extends Handler {

    public SrsRecordHandler(SrsRecordListener listener) {
        super(Looper.getMainLooper());
    }

    public interface SrsRecordListener {
        void onRecordPause();

        void onRecordResume();

        void onRecordStarted(String msg);

        void onRecordFinished(String msg);

        void onRecordIOException(IOException e);

        void onRecordIllegalArgumentException(IllegalArgumentException e);
    }
}
