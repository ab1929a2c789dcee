/*
 * Stores the token from a successful login before handing the result on; failures pass through
 * unchanged.
 */
package com.belvazo.msdk.api.a;

import android.content.Context;
import android.os.Bundle;

import com.belvazo.msdk.api.MultiSDKUtils;
import com.belvazo.msdk.api.SQResultListener;

/**
 * Login: stores the new token, then hands the result on.
 */
class LoginListener extends RelayListener {

	Context ctx;

	LoginListener(BelvaZoSdkAdapter adapter, Context ctx, SQResultListener listener) {
		super(adapter, listener);
		this.ctx = ctx;
	}

	@Override
	public void onSuccess(Bundle bundle) {
		// Saved first, so the game's onSuccess already sees the new token through getToken.
		MultiSDKUtils.setToken(ctx, bundle.getString("token"));
		super.onSuccess(bundle);
	}
}
