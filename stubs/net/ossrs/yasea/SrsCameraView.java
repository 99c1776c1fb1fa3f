// Stand-in for net.ossrs.yasea.SrsCameraView (yasea RTMP publisher, not on Maven Central): the camera
// preview surface; no camera is opened in this build, so it stays blank.
package net.ossrs.yasea;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SrsCameraView extends SurfaceView {

    public SrsCameraView(Context context) {
        super(context);
    }

    public SrsCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
