/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.vk.commonid;
/** The common id host's binder interface: another app's host answers with its common id as a bundle. */
public interface ICommonIdProvider extends android.os.IInterface
{
  /** Default implementation for ICommonIdProvider. */
  public static class Default implements com.vk.commonid.ICommonIdProvider
  {
    /**
     * The default reports no id as a null bundle.
     */
    @Override public android.os.Bundle getCommonId() throws android.os.RemoteException
    {
      return null;
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.vk.commonid.ICommonIdProvider
  {
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // After this, queryLocalInterface on this binder returns the object itself.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.vk.commonid.ICommonIdProvider interface,
     * generating a proxy if needed.
     */
    public static com.vk.commonid.ICommonIdProvider asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // In the same process the object is returned directly and nothing is sent through a parcel.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.vk.commonid.ICommonIdProvider))) {
        return ((com.vk.commonid.ICommonIdProvider)iin);
      }
      // Otherwise calls go through a proxy over the binder.
      return new com.vk.commonid.ICommonIdProvider.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      // For call codes the caller's interface token must match DESCRIPTOR, or enforceInterface
      // throws.
      if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
        data.enforceInterface(descriptor);
      }
      switch (code)
      {
        // Answers an interface query with the descriptor.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
      }
      switch (code)
      {
        case TRANSACTION_getCommonId:
        {
          android.os.Bundle _result = this.getCommonId();
          // The reply is a no-exception header, then 1 followed by the bundle, or 0 for null;
          // Proxy reads it in the same order.
          reply.writeNoException();
          if ((_result!=null)) {
            reply.writeInt(1);
            _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          break;
        }
        default:
        {
          // Unknown codes go to Binder's own handling.
          return super.onTransact(code, data, reply, flags);
        }
      }
      return true;
    }
    private static class Proxy implements com.vk.commonid.ICommonIdProvider
    {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public android.os.Bundle getCommonId() throws android.os.RemoteException
      {
        // Parcels come from a pool and are recycled in finally, even when the call throws.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        android.os.Bundle _result;
        try {
          // The token goes first, which is what enforceInterface checks on the other side.
          _data.writeInterfaceToken(DESCRIPTOR);
          // Flags of 0 make a blocking call that waits for the reply.
          boolean _status = mRemote.transact(Stub.TRANSACTION_getCommonId, _data, _reply, 0);
          // Throws again here any exception the remote side wrote into the reply.
          _reply.readException();
          // 0 means the host returned null.
          if ((0!=_reply.readInt())) {
            _result = android.os.Bundle.CREATOR.createFromParcel(_reply);
          }
          else {
            _result = null;
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
    }
    /**
     * The first call code belongs to the interface's only method.
     */
    static final int TRANSACTION_getCommonId = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
  }
  /**
   * Used as the interface token by both the proxy and the stub.
   */
  public static final java.lang.String DESCRIPTOR = "com.vk.commonid.ICommonIdProvider";
  public android.os.Bundle getCommonId() throws android.os.RemoteException;
}
