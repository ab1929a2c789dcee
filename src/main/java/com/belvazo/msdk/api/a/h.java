package com.belvazo.msdk.api.a;

import android.content.Context;

import com.belvazo.msdk.api.SQResultListener;

/**
 * Change account: as login.
 */
class h extends c {

	h(BelvaZoSdkAdapter adapter, SQResultListener listener, Context ctx) {
		super(adapter, ctx, listener);
	}
}
