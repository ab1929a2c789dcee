/*
 * Looks up Android resources by name and keeps the login token and the YYB value in the private
 * preferences file "belvazo_msdk", so they outlive the process.
 */
package com.belvazo.msdk.api;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Resource look-ups by name, and the login values the SDK keeps between calls.
 */
public class MultiSDKUtils {

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("belvazo_msdk", Context.MODE_PRIVATE);
	}

	public static int getIdByName(String name, String type, String packageName, Context context) {
		return context.getResources().getIdentifier(name, type, packageName);
	}

	public static String getToken(Context context) {
		// Gives "" when nothing was stored; logout also stores "", so "" means logged out.
		return prefs(context).getString("token", "");
	}

	public static void setToken(Context context, String token) {
		prefs(context).edit().putString("token", token).apply();
	}

	public static String getYYB(Context context) {
		return prefs(context).getString("yyb", "");
	}

	public static void setYYB(Context context, String yyb) {
		prefs(context).edit().putString("yyb", yyb).apply();
	}

	public static String getAppKey(Context context) {
		// getIdByName gives 0 for an unknown name and getString(0) then throws
		// Resources.NotFoundException, so the sy37_appkey string resource must exist.
		return context.getString(getIdByName("sy37_appkey", "string", context.getPackageName(), context));
	}
}
