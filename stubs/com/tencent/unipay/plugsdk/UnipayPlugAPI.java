/*
 * Binding and every setter do nothing here. Each purchase calls the set callback back at once with
 * result code -1.
 */
package com.tencent.unipay.plugsdk;

import android.content.Context;
import android.os.RemoteException;

/**
 * Stand-in for Midas billing. It never charges: every purchase is answered unpaid.
 */
public class UnipayPlugAPI {

	private IUnipayServiceCallBack callBack;

	public UnipayPlugAPI(Context ctx) {
	}

	public void setCallBack(IUnipayServiceCallBack callBack) {
		this.callBack = callBack;
	}

	public void bindUnipayService() {
	}

	public void unbindUnipayService() {
	}

	public void setOfferId(String offerId) {
	}

	public void setEnv(String env) {
	}

	public void setLogEnable(boolean enable) {
	}

	public void SaveGameCoinsWithNum(String userId, String userKey, String sessionId, String sessionType,
			String zoneId, String pf, String pfKey, String acctType, String saveValue, boolean isCanChange,
			byte[] resData) throws RemoteException {
		callBack.UnipayCallBack(-1, 0, -1, 0, 0, "unpaid", "");
	}
}
