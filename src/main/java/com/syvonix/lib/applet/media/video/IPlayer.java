/*
 * Lets one process drive a video player that lives in another over Binder. Callers get an IPlayer
 * from Stub.asInterface: in the player's own process that is the Stub object itself, elsewhere a
 * Proxy that packs each call into a Parcel, sends it with a transaction code and reads the answer.
 * On the serving side Stub.onTransact unpacks the Parcel, calls the matching method of the
 * subclass and writes the result back. Proxy and Stub must agree on each code and on the order in
 * which arguments and results are written.
 */
package com.syvonix.lib.applet.media.video;

/**
 * One video player kept by the player service (what aidl would generate from IPlayer.aidl, written
 * by hand: the .aidl file is not in the tree).
 */
public interface IPlayer extends android.os.IInterface {

    void setImageLoader(PosterImageLoader imageLoader) throws android.os.RemoteException;

    void reset() throws android.os.RemoteException;

    void release() throws android.os.RemoteException;

    int getPageId() throws android.os.RemoteException;

    String getPlayerId() throws android.os.RemoteException;

    abstract class Stub extends android.os.Binder implements IPlayer {
        private static final String DESCRIPTOR = "com.syvonix.lib.applet.media.video.IPlayer";
        /**
         * Codes count up from FIRST_CALL_TRANSACTION and both ends dispatch on these numbers, so
         * reordering or inserting one changes which method a remote call lands in unless both
         * processes use the same list.
         */
        static final int TRANSACTION_setImageLoader = android.os.IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_reset = android.os.IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_release = android.os.IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getPageId = android.os.IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_getPlayerId = android.os.IBinder.FIRST_CALL_TRANSACTION + 4;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IPlayer asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            // queryLocalInterface finds the Stub only when obj was made in this process, so local
            // callers skip marshalling; a binder from another process gets a Proxy.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IPlayer) {
                return (IPlayer) iin;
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
                case TRANSACTION_setImageLoader:
                    // enforceInterface checks that the caller wrote this interface's token first,
                    // so a Parcel meant for another interface is refused with an exception rather
                    // than misread.
                    data.enforceInterface(DESCRIPTOR);
                    // The loader arrives as a flag int, 1 for present and 0 for null, followed by
                    // its fields only when present, matching what Proxy.call writes.
                    setImageLoader(data.readInt() != 0 ? PosterImageLoader.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_reset:
                    data.enforceInterface(DESCRIPTOR);
                    reset();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_release:
                    data.enforceInterface(DESCRIPTOR);
                    release();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getPageId:
                    data.enforceInterface(DESCRIPTOR);
                    int pageId = getPageId();
                    reply.writeNoException();
                    reply.writeInt(pageId);
                    return true;
                case TRANSACTION_getPlayerId:
                    data.enforceInterface(DESCRIPTOR);
                    String playerId = getPlayerId();
                    reply.writeNoException();
                    reply.writeString(playerId);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IPlayer {
            private final android.os.IBinder remote;

            Proxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return remote;
            }

            /**
             * Every Proxy method goes through here; withLoader decides whether the loader slot
             * (flag plus fields) is written at all, which only setImageLoader needs. The returned
             * reply belongs to the caller, who must read it and recycle it; if the transaction or
             * readException throws, the reply is recycled here instead, and data is recycled on
             * every path.
             */
            private android.os.Parcel call(int code, PosterImageLoader imageLoader, boolean withLoader) throws android.os.RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (withLoader) {
                        if (imageLoader != null) {
                            data.writeInt(1);
                            imageLoader.writeToParcel(data, 0);
                        } else {
                            data.writeInt(0);
                        }
                    }
                    remote.transact(code, data, reply, 0);
                    // readException rethrows on this side an exception the remote method reported,
                    // before the caller reads any result.
                    reply.readException();
                    return reply;
                } catch (android.os.RemoteException | RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void setImageLoader(PosterImageLoader imageLoader) throws android.os.RemoteException {
                call(TRANSACTION_setImageLoader, imageLoader, true).recycle();
            }

            @Override
            public void reset() throws android.os.RemoteException {
                call(TRANSACTION_reset, null, false).recycle();
            }

            @Override
            public void release() throws android.os.RemoteException {
                call(TRANSACTION_release, null, false).recycle();
            }

            @Override
            public int getPageId() throws android.os.RemoteException {
                android.os.Parcel reply = call(TRANSACTION_getPageId, null, false);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public String getPlayerId() throws android.os.RemoteException {
                android.os.Parcel reply = call(TRANSACTION_getPlayerId, null, false);
                try {
                    return reply.readString();
                } finally {
                    reply.recycle();
                }
            }
        }
    }
}
