// Stand-in for the maker's SDK binder interface com.vk.silentauth.ISilentAuthInfoProvider (AIDL-generated in the SDK): the silent sign-in
// service another app binds to, asking for the accounts it may sign in with and handing back an extended token hash.
package com.vk.silentauth;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface ISilentAuthInfoProvider extends IInterface {

    List<SilentAuthInfo> getSilentAuthInfos(int appId, String packageName, String digestHash, String uuid,
                                            String sdkApiVersion, String clientDeviceId,
                                            String clientExternalDeviceId) throws RemoteException;

    void updateTokenByExtendedHash(Bundle extendedSilentAuthInfo) throws RemoteException;

    abstract class Stub extends Binder implements ISilentAuthInfoProvider {

        private static final String DESCRIPTOR = "com.vk.silentauth.ISilentAuthInfoProvider";

        static final int TRANSACTION_getSilentAuthInfos = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_updateTokenByExtendedHash = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null for a null binder, the local object when the service lives in this process, else a Proxy
         * that marshals each call across the binder.
         */
        public static ISilentAuthInfoProvider asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface instanceof ISilentAuthInfoProvider) {
                return (ISilentAuthInfoProvider) iInterface;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getSilentAuthInfos: {
                    data.enforceInterface(DESCRIPTOR);
                    // Read in the order the proxy writes them.
                    int appId = data.readInt();
                    String packageName = data.readString();
                    String digestHash = data.readString();
                    String uuid = data.readString();
                    String sdkApiVersion = data.readString();
                    String clientDeviceId = data.readString();
                    String clientExternalDeviceId = data.readString();
                    List<SilentAuthInfo> result = getSilentAuthInfos(appId, packageName, digestHash, uuid,
                            sdkApiVersion, clientDeviceId, clientExternalDeviceId);
                    reply.writeNoException();
                    reply.writeTypedList(result);
                    return true;
                }
                case TRANSACTION_updateTokenByExtendedHash: {
                    data.enforceInterface(DESCRIPTOR);
                    // A zero marker stands for a null bundle.
                    Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    updateTokenByExtendedHash(bundle);
                    reply.writeNoException();
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ISilentAuthInfoProvider {

            private final IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public List<SilentAuthInfo> getSilentAuthInfos(int appId, String packageName, String digestHash, String uuid,
                                                           String sdkApiVersion, String clientDeviceId,
                                                           String clientExternalDeviceId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(appId);
                    data.writeString(packageName);
                    data.writeString(digestHash);
                    data.writeString(uuid);
                    data.writeString(sdkApiVersion);
                    data.writeString(clientDeviceId);
                    data.writeString(clientExternalDeviceId);
                    mRemote.transact(TRANSACTION_getSilentAuthInfos, data, reply, 0);
                    reply.readException();
                    return reply.createTypedArrayList(SilentAuthInfo.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void updateTokenByExtendedHash(Bundle extendedSilentAuthInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (extendedSilentAuthInfo != null) {
                        data.writeInt(1);
                        extendedSilentAuthInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(TRANSACTION_updateTokenByExtendedHash, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
