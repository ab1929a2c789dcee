/*
 * Treats a change of account as a login: the new token is stored, then the result is handed on.
 */
package com.belvazo.msdk.api.a;

import android.content.Context;

import com.belvazo.msdk.api.SQResultListener;

/**
 * Change account: as login.
 */
class ChangeAccountListener extends LoginListener {

	ChangeAccountListener(BelvaZoSdkAdapter adapter, SQResultListener listener, Context ctx) {
		super(adapter, ctx, listener);
	}
}
