package com.belvazo.msdk.api.a;

import com.belvazo.msdk.api.SQResultListener;

/**
 * A switch of account made inside the platform SDK: as login.
 */
class SwitchAccountListener extends LoginListener {

	SwitchAccountListener(BelvaZoSdkAdapter adapter, SQResultListener listener) {
		super(adapter, adapter.context, listener);
	}
}
