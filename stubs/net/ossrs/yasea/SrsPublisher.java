// Stand-in for net.ossrs.yasea.SrsPublisher (yasea RTMP publisher; camera, native encoder and RTMP
// client, not on Maven Central). This build has no camera, encoder or RTMP client: the settings are
// kept, startPublish reports "connecting" and then an IOException through the RtmpHandler, and
// stopPublish reports "stopped". Nothing is sent.
package net.ossrs.yasea;

import com.github.faucamp.simplertmp.RtmpHandler;
import com.seu.magicfilter.utils.MagicFilterType;

import java.io.IOException;

public class SrsPublisher {

    private final SrsCameraView cameraView;
    private RtmpHandler rtmpHandler;
    private int cameraId;
    private boolean publishing;

    public SrsPublisher(SrsCameraView cameraView) {
        this.cameraView = cameraView;
    }

    public void setEncodeHandler(SrsEncodeHandler handler) {
    }

    public void setRecordHandler(SrsRecordHandler handler) {
    }

    public void setRtmpHandler(RtmpHandler handler) {
        this.rtmpHandler = handler;
    }

    public void setPreviewResolution(int width, int height) {
    }

    public void setOutputResolution(int width, int height) {
    }

    public void setVideoHDMode() {
    }

    public void setScreenOrientation(int orientation) {
    }

    public void switchCameraFilter(MagicFilterType type) {
    }

    public void startCamera() {
    }

    public int getCamraId() {
        return cameraId;
    }

    public void switchCameraFace(int id) {
        cameraId = id;
    }

    public void startPublish(String rtmpUrl) {
        publishing = true;
        if (rtmpHandler != null) {
            rtmpHandler.notifyRtmpConnecting("Connecting");
            rtmpHandler.notifyRtmpIOException(new IOException("no RTMP publisher in this build: " + rtmpUrl));
        }
    }

    public void stopPublish() {
        if (publishing && rtmpHandler != null) {
            rtmpHandler.notifyRtmpStopped();
        }
        publishing = false;
    }

    public void startEncode() {
    }

    public void stopEncode() {
    }

    public void pauseRecord() {
    }

    public void resumeRecord() {
    }

    public void stopRecord() {
    }
}
