// Stand-in for com.alibaba.idst.nui.CommonUtils (Alibaba NUI speech SDK, not on Maven Central): the
// folder the engine's model files would be in.
package com.alibaba.idst.nui;

import android.content.Context;

import java.io.File;

public final class CommonUtils {

    private CommonUtils() {}

    public static String getModelPath(Context context) {
        return new File(context.getFilesDir(), "nui").getAbsolutePath();
    }
}
