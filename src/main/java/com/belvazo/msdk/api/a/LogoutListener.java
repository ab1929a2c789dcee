package com.belvazo.msdk.api.a;

import android.os.Bundle;

import com.belvazo.msdk.api.MultiSDKUtils;
import com.belvazo.msdk.api.SQResultListener;

/**
 * Logout: clears the token, then hands the result on.
 */
class LogoutListener extends RelayListener {

	LogoutListener(BelvaZoSdkAdapter adapter, SQResultListener listener) {
		super(adapter, listener);
	}

	@Override
	public void onSuccess(Bundle bundle) {
		MultiSDKUtils.setToken(adapter.context, "");
		super.onSuccess(bundle);
	}
}
