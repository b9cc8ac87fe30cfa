/*
 * Defines a Binder callback that receives either a push token with an int, or an int error code,
 * across processes. Stub is the receiving side: it unmarshals incoming transactions and dispatches
 * them to onSuccess or onError. asInterface gives callers either the local object or a
 * CallbackProxy, which writes the arguments into a Parcel and transacts on the remote binder. Both
 * sides must agree on DESCRIPTOR, on the transaction codes and on field order: string then int for
 * success, one int for error.
 */
package ru.vk.provider.install.rapid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface RapidTokenCallback extends IInterface {

    /**
     * Interface token written first in every proxy call and checked by Stub; it is also the key
     * queryLocalInterface looks up.
     */
    String DESCRIPTOR = "ru.vk.provider.install.rapid.RapidTokenCallback";

    void onError(int ruStoreErrorCode) throws RemoteException;

    void onSuccess(String pushToken, int ruStoreErrorCode) throws RemoteException;

    /**
     * Ignores every callback and returns null from asBinder.
     */
    class Default implements RapidTokenCallback {


        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onError(int ruStoreErrorCode) throws RemoteException {
        }

        @Override
        public void onSuccess(String pushToken, int version) throws RemoteException {
        }
    }

    abstract class Stub extends Binder implements RapidTokenCallback {

        /**
         * Attaching under DESCRIPTOR lets queryLocalInterface in the same process return this
         * object directly instead of a proxy.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder in this process attached as this interface is cast
         * and used directly. Anything else is wrapped in a CallbackProxy that forwards calls over
         * IPC.
         */
        public static RapidTokenCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof RapidTokenCallback) {
                return (RapidTokenCallback) iin;
            }
            return new CallbackProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

            // Only user transaction codes carry the interface token, so system codes such as
            // INTERFACE_TRANSACTION skip the check; a parcel with another token makes
            // enforceInterface throw.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                // Answers the framework's descriptor query with this interface's name.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onSuccess: {
                    // Reads in the order the proxy writes: the token string first, then the int.
                    this.onSuccess(data.readString(), data.readInt());
                    // Writes an empty exception header, so the proxy's readException sees success.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onError: {
                    this.onError(data.readInt());
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION; proxy and stub must use the same numbers
         * or calls reach the wrong method.
         */
        static final int TRANSACTION_onSuccess = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onError = (IBinder.FIRST_CALL_TRANSACTION + 1);

        /**
         * Client-side wrapper that turns each method call into a transaction on the remote binder.
         */
        private static class CallbackProxy implements RapidTokenCallback {
            private IBinder remote;

            CallbackProxy(IBinder obj) {
                remote = obj;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onError(int ruStoreErrorCode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token goes first so the stub's enforceInterface accepts the parcel.
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(ruStoreErrorCode);
                    // Flag 0 is a two-way call that waits for the reply; readException then
                    // rethrows any exception the stub wrote.
                    remote.transact(TRANSACTION_onError, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both pooled parcels are recycled even when the transaction throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onSuccess(String pushToken, int version) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(pushToken);
                    data.writeInt(version);
                    remote.transact(TRANSACTION_onSuccess, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
