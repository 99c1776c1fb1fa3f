/*
 * Carries a one-way "prepared" signal across processes: the Proxy sends TRANSACTION_onPrepared
 * with FLAG_ONEWAY and returns at once, and Stub.onTransact calls the subclass's onPrepared.
 */
package com.syvonix.lib.applet.media.video;

/**
 * Told by the player service when a player is prepared (what aidl would generate from
 * OnPrepared.aidl, written by hand: the .aidl file is not in the tree).
 */
public interface OnPrepared extends android.os.IInterface {

    void onPrepared() throws android.os.RemoteException;

    abstract class Stub extends android.os.Binder implements OnPrepared {
        private static final String DESCRIPTOR = "com.syvonix.lib.applet.media.video.OnPrepared";
        static final int TRANSACTION_onPrepared = android.os.IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the Stub itself when obj lives in this process, so onPrepared then runs directly
         * on the caller's thread; otherwise the Proxy sends it one-way.
         */
        public static OnPrepared asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof OnPrepared) {
                return (OnPrepared) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onPrepared:
                    data.enforceInterface(DESCRIPTOR);
                    // No writeNoException here: a one-way call has no reply for the caller to
                    // read, so an exception thrown by onPrepared does not reach the sending side.
                    onPrepared();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements OnPrepared {
            private final android.os.IBinder remote;

            Proxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return remote;
            }

            @Override
            public void onPrepared() throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // FLAG_ONEWAY makes transact return without waiting for the receiver to run
                    // onPrepared, so the caller learns nothing of its outcome, and reply can be
                    // null because none is sent back.
                    remote.transact(TRANSACTION_onPrepared, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
