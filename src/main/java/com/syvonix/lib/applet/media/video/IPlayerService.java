/*
 * Gives callers in other processes a handle on the player service: getPlayer names a player by app
 * id, page id and player id and returns it as an IPlayer binder. Stub.onTransact reads the three
 * arguments in the order Proxy.getPlayer writes them and answers with the player's binder, which
 * the Proxy wraps again through IPlayer.Stub.asInterface.
 */
package com.syvonix.lib.applet.media.video;

/**
 * The player service's binder (what aidl would generate from IPlayerService.aidl, written by hand:
 * the .aidl file is not in the tree).
 */
public interface IPlayerService extends android.os.IInterface {

    IPlayer getPlayer(String appId, int pageId, String playerId) throws android.os.RemoteException;

    abstract class Stub extends android.os.Binder implements IPlayerService {
        private static final String DESCRIPTOR = "com.syvonix.lib.applet.media.video.IPlayerService";
        static final int TRANSACTION_getPlayer = android.os.IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IPlayerService asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IPlayerService) {
                return (IPlayerService) iin;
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
                case TRANSACTION_getPlayer:
                    data.enforceInterface(DESCRIPTOR);
                    // The three reads must keep the Proxy's write order, string, int, string;
                    // swapping them would hand the ids to the wrong parameters or misread the
                    // Parcel.
                    IPlayer player = getPlayer(data.readString(), data.readInt(), data.readString());
                    reply.writeNoException();
                    // A null player is sent as a null binder, and IPlayer.Stub.asInterface on the
                    // calling side turns it back into null.
                    reply.writeStrongBinder(player != null ? player.asBinder() : null);
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IPlayerService {
            private final android.os.IBinder remote;

            Proxy(android.os.IBinder remote) {
                this.remote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return remote;
            }

            @Override
            public IPlayer getPlayer(String appId, int pageId, String playerId) throws android.os.RemoteException {
                // Unlike IPlayer's Proxy, both parcels are recycled in finally on every path,
                // since the result is read inside the try.
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(appId);
                    data.writeInt(pageId);
                    data.writeString(playerId);
                    remote.transact(TRANSACTION_getPlayer, data, reply, 0);
                    reply.readException();
                    // The binder is read before the finally block recycles reply, so the returned
                    // IPlayer does not depend on the Parcel.
                    return IPlayer.Stub.asInterface(reply.readStrongBinder());
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
