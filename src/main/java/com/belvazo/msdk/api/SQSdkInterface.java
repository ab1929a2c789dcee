/*
 * Methods an adapter implements so the game can drive a platform SDK: account calls and pay answer
 * through an SQResultListener, and the lifecycle methods are forwarded from the game's activity.
 */
package com.belvazo.msdk.api;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

/**
 * What a platform adapter offers the game: accounts, pay, role info and the activity lifecycle.
 */
public interface SQSdkInterface {

	void changeAccount(Context ctx, SQResultListener slistener);

	/**
	 * Registers a listener for switches of account begun by the platform SDK itself, rather than
	 * answering one call.
	 */
	void setSwitchAccountListener(SQResultListener slistener);

	void login(Context ctx, SQResultListener slistener);

	void pay(Context ctx, String productId, String cpOrderId, String productName, String cpOrderNo,
			String productDesc, String roleId, String roleName, String roleLevel, int serverId,
			float price, int count, SQResultListener slistener);

	void submitRoleInfo(HashMap<String, String> roleData);

	void logout(Context ctx, SQResultListener listener);

	void onActivityResult(int requestCode, int resultCode, Intent data);

	void onNewIntent(Intent intent);

	void onPause();

	void onResume();

	void onStop();

	void onDestroy();
}
