package com.tencent.unipay.plugsdk;

import android.os.RemoteException;

/**
 * Stand-in for the Midas service's callback interface.
 */
public interface IUnipayServiceCallBack {

	void UnipayNeedLogin() throws RemoteException;

	void UnipayCallBack(int resultCode, int payChannel, int payState, int providerState, int saveNum,
			String resultMsg, String extendInfo) throws RemoteException;

	/**
	 * This Stub is an empty abstract class that extends no Binder, unlike a generated AIDL stub.
	 */
	abstract class Stub implements IUnipayServiceCallBack {
	}
}
