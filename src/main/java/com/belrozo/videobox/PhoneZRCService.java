/*
 * Binder IPC contract with a single call, sendRequest, that sends one String and receives one
 * String. Clients wrap a binder with Stub.asInterface. A same-process binder yields the local
 * object, and any other binder yields a Proxy that marshals the call as transaction 1. Services
 * extend Stub and implement sendRequest, and onTransact unpacks the request and writes the reply.
 * DefaultPhoneZRCService is a no-op returning null.
 */
package com.belrozo.videobox;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface PhoneZRCService extends IInterface {
    /**
     * Proxy writes this token and Stub enforces it, so both sides must use the identical string.
     */
    String DESCRIPTOR = "com.belrozo.videobox.IPhoneZRCService";

    abstract class Stub extends Binder implements PhoneZRCService {
        static final int TRANSACTION_send = 1;

        private static class Proxy implements PhoneZRCService {
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.belrozo.videobox.IPhoneZRCService";
            }

            /**
             * Flag 0 makes transact synchronous. readException rethrows a remote failure before
             * the result is read. Both parcels are recycled in finally, even when the call throws.
             */
            public String sendRequest(String str) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.belrozo.videobox.IPhoneZRCService");
                    obtain.writeString(str);
                    this.mRemote.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }

        /**
         * attachInterface makes queryLocalInterface return this object for callers in the same
         * process.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null input yields null. An in-process binder of the right type is returned as is,
         * skipping marshalling.
         */
        public static PhoneZRCService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            return (queryLocalInterface == null || !(queryLocalInterface instanceof PhoneZRCService)) ? new Proxy(iBinder) : (PhoneZRCService) queryLocalInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // Call transactions (FIRST_CALL_TRANSACTION..LAST_CALL_TRANSACTION) must carry the interface token
            if (i >= 1 && i <= 16777215) {
                parcel.enforceInterface(DESCRIPTOR);
            }
            // INTERFACE_TRANSACTION: reply with the interface descriptor
            if (i == 1598968902) {
                parcel2.writeString(DESCRIPTOR);
                return true;
            } else if (i != 1) {
                return super.onTransact(i, parcel, parcel2, i2);
            } else {
                // Reads in the same order Proxy writes. writeNoException must come before the
                // result so the client's readException passes.
                String sendRequest = sendRequest(parcel.readString());
                parcel2.writeNoException();
                parcel2.writeString(sendRequest);
                return true;
            }
        }
    }

    /**
     * Placeholder whose asBinder and sendRequest both return null.
     */
    class DefaultPhoneZRCService implements PhoneZRCService {
        public IBinder asBinder() {
            return null;
        }

        public String sendRequest(String str) throws RemoteException {
            return null;
        }
    }

    String sendRequest(String str) throws RemoteException;
}
