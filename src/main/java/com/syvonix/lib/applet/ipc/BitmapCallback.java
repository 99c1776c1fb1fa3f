package com.syvonix.lib.applet.ipc;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder callback with a picture, in the form the AIDL compiler gives an interface
 * (interface + Stub); written by hand, as the build has no AIDL step. Local binders only.
 */
public interface BitmapCallback extends IInterface {

    void onSuccess(Bitmap bitmap) throws RemoteException;

    abstract class Stub extends Binder implements BitmapCallback {
        private static final String DESCRIPTOR = "com.syvonix.lib.applet.ipc.BitmapCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static BitmapCallback asInterface(IBinder obj) {
            return obj == null ? null : (BitmapCallback) obj.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
