/*
 * One shared instance that answers at once on the caller's thread: init, login, changeAccount and
 * logout succeed, and login gives a random UUID token. pay always fails with -1 and charges
 * nothing.
 */
package com.sy37sdk.core;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.UUID;

/**
 * Stand-in for the account platform's sign-in and billing SDK: sign-in succeeds with a fresh token,
 * pay never charges.
 */
public class BelvaZo {

	public static boolean isLoad;
	private static BelvaZo instance;
	public ResultListener switchAccountListener;

	public static synchronized BelvaZo getInstance() {
		if (instance == null) {
			instance = new BelvaZo();
		}
		return instance;
	}

	public void init(Context ctx, String appKey, ResultListener listener) {
		Log.d("BelvaZo", "init " + appKey);
		listener.onSuccess(new Bundle());
	}

	public void login(Context ctx, ResultListener listener) {
		Bundle bundle = new Bundle();
		bundle.putString("token", UUID.randomUUID().toString());
		listener.onSuccess(bundle);
	}

	public void changeAccount(Context ctx, ResultListener listener) {
		login(ctx, listener);
	}

	public void setSwitchAccountListener(ResultListener listener) {
		switchAccountListener = listener;
	}

	public void logout(Context ctx, ResultListener listener) {
		listener.onSuccess(new Bundle());
	}

	public void submitRoleInfo(HashMap<String, String> roleData) {
		Log.d("BelvaZo", "submitRoleInfo " + roleData);
	}

	public void onResume() {
		Log.d("BelvaZo", "onResume");
	}

	public void onStop() {
		Log.d("BelvaZo", "onStop");
	}

	public void pay(Context ctx, String orderId, String productId, String cpOrderId, String productName,
			String cpOrderNo, String roleId, String roleName, String roleLevel, int serverId, float price,
			int count, ResultListener listener) {
		listener.onFailture(-1, "unpaid: " + orderId);
	}
}
