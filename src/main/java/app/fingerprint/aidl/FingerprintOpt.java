/*
 * Defines the client side of a fingerprint service reached over Binder, where each operation
 * returns an int. asInterface hands back the service object directly when it lives in this process
 * and otherwise wraps the binder in a Proxy. Every Proxy call follows one sequence: write the
 * interface token, write any arguments, transact synchronously, then read a possible exception and
 * the int result. If the remote end reports the code as unhandled and a default implementation has
 * been set, the call is forwarded to that implementation instead. The start methods pass a Bundle
 * of arguments plus a callback binder through which the service can later call back.
 */
package app.fingerprint.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface FingerprintOpt extends IInterface {
	public int cancelOperation(IBinder binder) throws RemoteException;

	public int getAuthState() throws RemoteException;

	public int getCapability() throws RemoteException;

	public int getFingerCount() throws RemoteException;

	public int getFingerprintState() throws RemoteException;

	public int getSensorType() throws RemoteException;

	public int registerConnectStatus(Bundle args, ConnectStatusCallback callback) throws RemoteException;

	public int startCapture(Bundle args, IdentifyCallback callback) throws RemoteException;

	public int startClientEnroll(Bundle args, IdentifyOnClientCallback callback) throws RemoteException;

	public int startDetect(Bundle args, DetectCallback callback) throws RemoteException;

	public int startEnroll(Bundle args, EnrollCallback callback) throws RemoteException;

	public int startEnrollOnClient(Bundle args, EnrollOnClientCallback callback) throws RemoteException;

	public static abstract class Stub extends Binder implements FingerprintOpt {
		private static final String DESCRIPTOR = "com.sunmi.fingerprintservice.FingerprintOpt";
		/**
		 * Each Proxy method passes its own constant to transact, so a wrong number invokes a
		 * different remote operation.
		 */
		static final int TRANSACTION_cancelOperation = 17;
		static final int TRANSACTION_getAuthState = 12;
		static final int TRANSACTION_getCapability = 11;
		static final int TRANSACTION_getFingerCount = 2;
		static final int TRANSACTION_getFingerprintState = 8;
		static final int TRANSACTION_getSensorType = 5;
		static final int TRANSACTION_registerConnectStatus = 1;
		static final int TRANSACTION_startCapture = 9;
		static final int TRANSACTION_startClientEnroll = 10;
		static final int TRANSACTION_startDetect = 4;
		static final int TRANSACTION_startEnroll = 6;
		static final int TRANSACTION_startEnrollOnClient = 7;

		/**
		 * A null binder gives null. A local object under DESCRIPTOR that implements FingerprintOpt
		 * is returned as is, avoiding parcelling; anything else becomes a Proxy that marshals
		 * every call.
		 */
		public static FingerprintOpt asInterface(IBinder obj) {

			if (obj == null)
				return null;
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (iin == null || !(iin instanceof FingerprintOpt))
				return new FingerprintOpt.Stub.Proxy(obj);
			return (FingerprintOpt) iin;
		}

		/**
		 * Returns the fallback every Proxy method uses when transact returns false; it stays null
		 * until sDefaultImpl is assigned, and while null no forwarding happens.
		 */
		public static FingerprintOpt getDefaultImpl() {
			return Stub.Proxy.sDefaultImpl;
		}

		private static class Proxy implements FingerprintOpt {
			/**
			 * Static and shared by all proxies, so setting it affects every FingerprintOpt proxy
			 * in the process.
			 */
			public static FingerprintOpt sDefaultImpl;
			/**
			 * The remote service binder; asBinder returns it so callers can pass on or compare the
			 * underlying binder.
			 */
			private IBinder mRemote;

			Proxy(IBinder remote) {
				this.mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			@Override
			public int getAuthState() throws RemoteException {
				// Both parcels come from the framework pool and must be recycled once; the finally
				// block does that for every exit.
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				int _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// Flags 0 makes the call block until the service replies; transact returns
					// false when the remote side did not handle the code.
					boolean _status = mRemote.transact(Stub.TRANSACTION_getAuthState, _data, _reply, 0);
					// Forwarding happens before readException, so the reply parcel is never read
					// on that path and is only recycled in finally.
					if (!_status && FingerprintOpt.Stub.getDefaultImpl() != null) {
						return FingerprintOpt.Stub.getDefaultImpl().getAuthState();
					}
					// Rethrows any exception the service wrote into the reply, so a failure on the
					// far side surfaces here before the int is read.
					_reply.readException();
					_result = _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public int getCapability() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				int _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					boolean _status = mRemote.transact(Stub.TRANSACTION_getCapability, _data, _reply, 0);
					if (!_status && FingerprintOpt.Stub.getDefaultImpl() != null) {
						return FingerprintOpt.Stub.getDefaultImpl().getCapability();
					}
					_reply.readException();
					_result = _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public int getFingerCount() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				int _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					boolean _status = mRemote.transact(Stub.TRANSACTION_getFingerCount, _data, _reply, 0);
					if (!_status && FingerprintOpt.Stub.getDefaultImpl() != null) {
						return FingerprintOpt.Stub.getDefaultImpl().getFingerCount();
					}
					_reply.readException();
					_result = _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public int getFingerprintState() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				int _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					boolean _status = mRemote.transact(Stub.TRANSACTION_getFingerprintState, _data, _reply, 0);
					if (!_status && FingerprintOpt.Stub.getDefaultImpl() != null) {
						return FingerprintOpt.Stub.getDefaultImpl().getFingerprintState();
					}
					_reply.readException();
					_result = _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public int getSensorType() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				int _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					boolean _status = mRemote.transact(Stub.TRANSACTION_getSensorType, _data, _reply, 0);

					if (!_status && FingerprintOpt.Stub.getDefaultImpl() != null) {
						return FingerprintOpt.Stub.getDefaultImpl().getSensorType();
					}
					_reply.readException();
					_result = _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public int cancelOperation(IBinder binder) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				int _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// The binder goes without a presence flag; writeStrongBinder encodes a null
					// reference itself, so the far side reads it back with readStrongBinder.
					_data.writeStrongBinder(binder);
					boolean _status = mRemote.transact(Stub.TRANSACTION_cancelOperation, _data, _reply, 0);

					if (!_status && FingerprintOpt.Stub.getDefaultImpl() != null) {
						return FingerprintOpt.Stub.getDefaultImpl().cancelOperation(binder);
					}
					_reply.readException();
					_result = _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}

				return _result;
			}

			@Override
			public int registerConnectStatus(Bundle args, ConnectStatusCallback callback) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				int _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// The Bundle is written as a presence flag: 1 followed by its contents, or
					// just 0 for null. The reader must check this flag before reading a Bundle.
					if (args != null) {
						_data.writeInt(1);
						args.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					// Only the callback's binder crosses the process boundary, and a null callback
					// is sent as a null binder.
					_data.writeStrongBinder(callback != null ? callback.asBinder() : null);
					boolean _status = mRemote.transact(Stub.TRANSACTION_registerConnectStatus, _data, _reply, 0);
					if (!_status && FingerprintOpt.Stub.getDefaultImpl() != null) {
						// Forwarding passes the original args and callback objects rather than the
						// parcel, so the default implementation sees exactly what the caller gave.
						return FingerprintOpt.Stub.getDefaultImpl().registerConnectStatus(args, callback);
					}
					_reply.readException();
					_result = _reply.readInt();
				} finally {
					// Recycling in finally returns both pooled parcels even when readException
					// throws or the call is forwarded.
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public int startCapture(Bundle args, IdentifyCallback callback) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				int _result;

				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					if (args != null) {
						_data.writeInt(1);
						args.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					_data.writeStrongBinder(callback != null ? callback.asBinder() : null);
					boolean _status = mRemote.transact(Stub.TRANSACTION_startCapture, _data, _reply, 0);
					if (!_status && FingerprintOpt.Stub.getDefaultImpl() != null) {
						return FingerprintOpt.Stub.getDefaultImpl().startCapture(args, callback);
					}

					_reply.readException();
					_result = _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			/**
			 * Takes an IdentifyOnClientCallback, while startEnrollOnClient takes an
			 * EnrollOnClientCallback. In this proxy the two differ only in callback type and
			 * transaction code.
			 */
			@Override
			public int startClientEnroll(Bundle args, IdentifyOnClientCallback callback) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				int _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					if (args != null) {
						_data.writeInt(1);
						args.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					_data.writeStrongBinder(callback != null ? callback.asBinder() : null);
					boolean _status = mRemote.transact(Stub.TRANSACTION_startClientEnroll, _data, _reply, 0);

					if (!_status && FingerprintOpt.Stub.getDefaultImpl() != null) {
						return FingerprintOpt.Stub.getDefaultImpl().startClientEnroll(args, callback);
					}
					_reply.readException();
					_result = _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public int startDetect(Bundle args, DetectCallback callback) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				int _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					if (args != null) {
						_data.writeInt(1);
						args.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					// If the callback is a DetectCallback.Stub, its onTransact decodes the
					// service's later calls on this binder as detection events.
					_data.writeStrongBinder(callback != null ? callback.asBinder() : null);
					boolean _status = mRemote.transact(Stub.TRANSACTION_startDetect, _data, _reply, 0);
					if (!_status && FingerprintOpt.Stub.getDefaultImpl() != null) {
						return FingerprintOpt.Stub.getDefaultImpl().startDetect(args, callback);
					}
					_reply.readException();
					_result = _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public int startEnroll(Bundle args, EnrollCallback callback) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				int _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					if (args != null) {
						_data.writeInt(1);
						args.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					_data.writeStrongBinder(callback != null ? callback.asBinder() : null);
					boolean _status = mRemote.transact(Stub.TRANSACTION_startEnroll, _data, _reply, 0);
					if (!_status && FingerprintOpt.Stub.getDefaultImpl() != null) {
						return FingerprintOpt.Stub.getDefaultImpl().startEnroll(args, callback);
					}
					_reply.readException();
					_result = _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public int startEnrollOnClient(Bundle args, EnrollOnClientCallback callback) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				int _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					if (args != null) {
						_data.writeInt(1);
						args.writeToParcel(_data, 0);
					} else {
						_data.writeInt(0);
					}
					_data.writeStrongBinder(callback != null ? callback.asBinder() : null);
					// Uses code 7, whereas startClientEnroll uses 10; swapping the two constants
					// would route each call to the other remote operation.
					boolean _status = mRemote.transact(Stub.TRANSACTION_startEnrollOnClient, _data, _reply, 0);
					if (!_status && FingerprintOpt.Stub.getDefaultImpl() != null) {
						return FingerprintOpt.Stub.getDefaultImpl().startEnrollOnClient(args, callback);
					}
					_reply.readException();
					_result = _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}
		}
	}
}
