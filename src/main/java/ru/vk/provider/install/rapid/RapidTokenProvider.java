/*
 * Defines a Binder service that takes a package name and answers through a RapidTokenCallback.
 * Stub dispatches the incoming get transaction and rebuilds the callback from the binder stored in
 * the parcel. ProviderProxy writes the package name and the callback's binder, then transacts. The
 * callback travels as a binder, so the provider can call back into the requesting process through
 * it.
 */
package ru.vk.provider.install.rapid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RapidTokenProvider extends IInterface {

    /**
     * Token checked by Stub on each call; it is also the key for local lookup.
     */
    String DESCRIPTOR = "ru.vk.provider.install.rapid.RapidTokenProvider";

    void get(String packageName, RapidTokenCallback callback) throws RemoteException;

    /**
     * Ignores get and returns null from asBinder.
     */
    class Default implements RapidTokenProvider {


        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void get(String packageName, RapidTokenCallback callback) throws RemoteException {
        }
    }

    abstract class Stub extends Binder implements RapidTokenProvider {

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Resolves like RapidTokenCallback.Stub.asInterface: null for null, the local object when
         * it is attached in this process, otherwise a ProviderProxy.
         */
        public static RapidTokenProvider asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof RapidTokenProvider) {
                return (RapidTokenProvider) iin;
            }
            return new ProviderProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_get: {
                    // Mirrors the proxy's write order: the package name, then the callback binder.
                    // asInterface turns that binder into a local callback or a CallbackProxy, or
                    // into null when the binder is null.
                    this.get(data.readString(), RapidTokenCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Only one method, so its code is FIRST_CALL_TRANSACTION itself.
         */
        static final int TRANSACTION_get = (IBinder.FIRST_CALL_TRANSACTION + 0);

        private static class ProviderProxy implements RapidTokenProvider {
            private IBinder remote;

            ProviderProxy(IBinder obj) {
                remote = obj;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void get(String packageName, RapidTokenCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    // Sends the callback's binder rather than its data, so the provider can invoke
                    // it later; a null callback is written as a null binder.
                    data.writeStrongInterface(callback);
                    // Waits only until the provider's get returns; the token itself arrives only
                    // through the callback.
                    remote.transact(TRANSACTION_get, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both pooled parcels are recycled even if transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
