package com.belvazo.msdk;

import android.util.Log;

/**
 * The SDK's shared log.
 */
public class BelvaZoCore {

	public static void sendLog(String msg) {
		Log.d("BelvaZoCore", msg);
	}
}
