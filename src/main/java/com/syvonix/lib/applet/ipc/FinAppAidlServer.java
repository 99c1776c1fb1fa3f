package com.syvonix.lib.applet.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.Map;

/**
 * The host process's service as an applet screen sees it, in the form the AIDL compiler gives an
 * interface (interface + Stub); written by hand, as the build has no AIDL step. Local binders only.
 */
public interface FinAppAidlServer extends IInterface {

    void registerListener(FinAppCallback callback) throws RemoteException;

    void unregisterListener(FinAppCallback callback) throws RemoteException;

    Map getActivityTransitionAnim() throws RemoteException;

    void onAppInitComplete(String appId) throws RemoteException;

    void recordAppletCloseEvent(String appletId, String appletVersion, int appletSequence, boolean isGrayVersion,
                                String frameworkVersion, String organId, String apiUrl, long timestamp,
                                long openTime, long closeTime, String path) throws RemoteException;

    void recordAppletStartEvent(String appletId, String appletVersion, int appletSequence, boolean isGrayVersion,
                                String frameworkVersion, String organId, String apiUrl, long launchDuration,
                                String desc, long timestamp, String startType, String path) throws RemoteException;

    void recordPageShowEvent(String appletId, String appletVersion, int appletSequence, boolean isGrayVersion,
                             String frameworkVersion, String organId, String apiUrl, String pageId,
                             String pagePath, long timestamp) throws RemoteException;

    void recordPageHideEvent(String appletId, String appletVersion, int appletSequence, boolean isGrayVersion,
                             String frameworkVersion, String organId, String apiUrl, String pageId,
                             String pagePath, long timestamp) throws RemoteException;

    void recordAppletStartFailEvent(String appletId, String appletVersion, int appletSequence, boolean isGrayVersion,
                                    String frameworkVersion, String organId, String apiUrl, String desc,
                                    long timestamp) throws RemoteException;

    void recordSandboxCrashEvent(String appletId, String appletVersion, int appletSequence, boolean isGrayVersion,
                                 String frameworkVersion, String organId, String apiUrl, String desc,
                                 long timestamp) throws RemoteException;

    void recordAccessExceptionEvent(String appletId, String appletVersion, int appletSequence, boolean isGrayVersion,
                                    String frameworkVersion, String organId, String apiUrl, String url, String desc,
                                    long timestamp) throws RemoteException;

    void recordApmMonitorEvent(String appletId, String appletVersion, int appletSequence, boolean isGrayVersion,
                               String frameworkVersion, String organId, String apiUrl, String eventType,
                               String eventName, long timestamp, String payload) throws RemoteException;

    /** The user's phone number for the applet's getPhoneNumber button, from the host. */
    void setPhoneNumberCallback(ApiCallback callback) throws RemoteException;

    /** The user's avatar for the applet's chooseAvatar button, from the host. */
    void chooseAvatar(ApiCallback callback) throws RemoteException;

    /** Opens the host app for the applet's launchApp button; whether it was opened. */
    boolean launchApp(String appParameter) throws RemoteException;

    /** The host's feedback page, for the applet [info] (appId, appTitle, pagePath). */
    void feedback(android.os.Bundle info) throws RemoteException;

    /** Starts a help-desk chat for the applet's contact button; whether it was started. */
    boolean sendContact(String params) throws RemoteException;

    abstract class Stub extends Binder implements FinAppAidlServer {
        private static final String DESCRIPTOR = "com.syvonix.lib.applet.ipc.FinAppAidlServer";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static FinAppAidlServer asInterface(IBinder obj) {
            return obj == null ? null : (FinAppAidlServer) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
