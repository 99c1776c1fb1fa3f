// Stand-in for com.alibaba.idst.nui.Constants (Alibaba NUI speech SDK, native, not on Maven Central):
// the engine mode and log level the app passes.
package com.alibaba.idst.nui;

public final class Constants {

    private Constants() {}

    public enum ModeType {
        MODE_TTS
    }

    public enum LogLevel {
        LOG_LEVEL_VERBOSE
    }
}
