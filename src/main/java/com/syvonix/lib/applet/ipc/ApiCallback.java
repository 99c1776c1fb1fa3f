package com.syvonix.lib.applet.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder callback with a string result, in the form the AIDL compiler gives an interface
 * (interface + Stub); written by hand, as the build has no AIDL step. Local binders only.
 */
public interface ApiCallback extends IInterface {

    void onSuccess(String result) throws RemoteException;

    void onFail(int code, String msg) throws RemoteException;

    abstract class Stub extends Binder implements ApiCallback {
        private static final String DESCRIPTOR = "com.syvonix.lib.applet.ipc.ApiCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ApiCallback asInterface(IBinder obj) {
            return obj == null ? null : (ApiCallback) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
