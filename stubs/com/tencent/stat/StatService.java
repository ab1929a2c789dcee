package com.tencent.stat;

import android.content.Context;

import java.util.Properties;

/**
 * Stand-in for Tencent's analytics service: it reports nothing.
 */
public class StatService {

	public static void onResume(Context ctx) {
	}

	public static void onPause(Context ctx) {
	}

	public static void trackCustomKVEvent(Context ctx, String event, Properties prop) {
	}
}
