/*
 * Names an applet process, by its pid and applet id, across binder calls. writeToParcel and the
 * Parcel constructor must keep the same field order: the int first, then the string. CREATOR is
 * the entry Android uses to rebuild it.
 */
package com.syvonix.lib.applet.ipc;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Names one applet process to the main process: its pid and the applet it runs.
 */
public class FinAppProcess implements Parcelable {

    private final int processId;
    private final String appId;

    public FinAppProcess(int processId, String appId) {
        this.processId = processId;
        this.appId = appId;
    }

    protected FinAppProcess(Parcel in) {
        processId = in.readInt();
        // Reads in the exact order writeToParcel wrote. appId may come back null, since
        // writeString accepts null.
        appId = in.readString();
    }

    public int getProcessId() {
        return processId;
    }

    public String getAppId() {
        return appId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(processId);
        dest.writeString(appId);
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    public static final Creator<FinAppProcess> CREATOR = new Creator<FinAppProcess>() {
        @Override
        public FinAppProcess createFromParcel(Parcel in) {
            return new FinAppProcess(in);
        }

        @Override
        public FinAppProcess[] newArray(int size) {
            return new FinAppProcess[size];
        }
    };
}
