/*
 * Declares a Binder interface with one remote call that takes a client id and returns an OAuthInfo
 * or null. Stub.asInterface gives callers either the object living in this process or a Proxy
 * around a remote binder. The Proxy writes the interface token and client id into a parcel, sends
 * transaction 1, then reads back an optional exception, a presence flag and the OAuthInfo. A
 * static default implementation, when set, answers calls that transact reports it could not
 * deliver.
 */
package ru.pelraro.mailapp.service.oauth;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOAuthInfoService extends IInterface {
    OAuthInfo getOAuthInfoForLogin(String client) throws RemoteException;

    abstract class Stub extends Binder implements IOAuthInfoService {
        public static IOAuthInfoService getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * A null binder yields null; a binder from this process that already implements the
         * interface is returned as is, and any other is wrapped in a new Proxy.
         */
        public static IOAuthInfoService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface("ru.pelraro.mailapp.service.oauth.IOAuthInfoService");
            if (iInterface == null || !(iInterface instanceof IOAuthInfoService)) {
                return new Proxy(binder);
            }
            return (IOAuthInfoService) iInterface;
        }

        private static class Proxy implements IOAuthInfoService {
            public static IOAuthInfoService sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public OAuthInfo getOAuthInfoForLogin(String clientId) throws RemoteException {
                OAuthInfo oAuthInfo = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("ru.pelraro.mailapp.service.oauth.IOAuthInfoService");
                    data.writeString(clientId);
                    if (!this.mRemote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getOAuthInfoForLogin(clientId);
                    }
                    // Rethrows here an exception the service wrote into the reply, before any data
                    // is read.
                    reply.readException();
                    // A zero flag means the service sent no OAuthInfo, so null is returned.
                    if (reply.readInt() != 0) {
                        oAuthInfo = OAuthInfo.CREATOR.createFromParcel(reply);
                    }
                    return oAuthInfo;
                } finally {
                    // Both parcels return to the pool in finally, also when the call throws or
                    // returns early through the default implementation.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
