/*
 * Passes the platform SDK's success and failure to the game's listener with the same bundle, code
 * and message. Subclasses update the stored token first, then call these; adapter is kept for
 * their use.
 */
package com.belvazo.msdk.api.a;

import android.os.Bundle;

import com.belvazo.msdk.api.SQResultListener;
import com.sy37sdk.core.ResultListener;

/**
 * Hands the platform SDK's result on to the game's listener.
 */
class RelayListener implements ResultListener {

	BelvaZoSdkAdapter adapter;
	SQResultListener listener;

	RelayListener(BelvaZoSdkAdapter adapter, SQResultListener listener) {
		this.adapter = adapter;
		this.listener = listener;
	}

	@Override
	public void onSuccess(Bundle bundle) {
		listener.onSuccess(bundle);
	}

	@Override
	public void onFailture(int code, String msg) {
		listener.onFailture(code, msg);
	}
}
