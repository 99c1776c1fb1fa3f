/*
 * Declares what the main process can ask of one applet screen. It can trace and list performance,
 * bring the screen's task forward, close or check its process, read its URL or running applet, and
 * pass on subscribe and main-process calls. Eight of the methods take a FinAppProcess, which the
 * receiving screen can compare with its own applet. Stub's asInterface resolves only binders in
 * the same process, through queryLocalInterface.
 */
package com.syvonix.lib.applet.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * What the main process asks of an applet screen, in the form the AIDL compiler gives an
 * interface (interface + Stub); written by hand, as the build has no AIDL step. Local binders only.
 */
public interface FinAppCallback extends IInterface {

    void tracePerformanceEvent(String event, String params) throws RemoteException;

    void getPerformanceList2(ApiCallback callback) throws RemoteException;

    boolean ifLoadingMoveTaskToFront(String fromAppId) throws RemoteException;

    void killDuplicateApplet(FinAppProcess finAppProcess) throws RemoteException;

    void closeAppletProcess(FinAppProcess finAppProcess) throws RemoteException;

    void checkProcessAndReply(FinAppProcess finAppProcess, boolean snapShotWholePage, BitmapCallback callback) throws RemoteException;

    void getCurrentWebViewURL(FinAppProcess finAppProcess, ApiCallback callback) throws RemoteException;

    String getAppletInfoFromRunning() throws RemoteException;

    String getAppId() throws RemoteException;

    void moveTaskToFront() throws RemoteException;

    int getProcessId() throws RemoteException;

    void syncApps() throws RemoteException;

    void serviceSubscribe(FinAppProcess finAppProcess, String event, String params, int viewId, ApiCallback callback) throws RemoteException;

    void webSubscribeCallbackHandler(FinAppProcess finAppProcess, String event, String params, int viewId, ApiCallback callback) throws RemoteException;

    void callMainProcess(FinAppProcess finAppProcess, String service, String params, ApiCallback callback) throws RemoteException;

    void onNavigateBackApp(FinAppProcess finAppProcess, String appId, String result) throws RemoteException;

    /**
     * attachInterface registers this object under DESCRIPTOR. That registration is what
     * queryLocalInterface matches when asInterface is called with this binder.
     */
    abstract class Stub extends Binder implements FinAppCallback {
        private static final String DESCRIPTOR = "com.syvonix.lib.applet.ipc.FinAppCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. It also returns null for a binder from another process,
         * because queryLocalInterface yields nothing for a proxy.
         */
        public static FinAppCallback asInterface(IBinder obj) {
            return obj == null ? null : (FinAppCallback) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            // The stub is its own binder, so the same object goes out through asBinder and comes
            // back through asInterface.
            return this;
        }
    }
}
