package com.tencent.stat;

import android.content.Context;
import android.util.Log;

import java.util.Properties;

/**
 * Stand-in for Tencent's analytics service: it only logs what it is given.
 */
public class StatService {

	public static void onResume(Context ctx) {
		Log.d("StatService", "onResume " + ctx);
	}

	public static void onPause(Context ctx) {
		Log.d("StatService", "onPause " + ctx);
	}

	public static void trackCustomKVEvent(Context ctx, String event, Properties prop) {
		Log.d("StatService", event + " " + prop);
	}
}
