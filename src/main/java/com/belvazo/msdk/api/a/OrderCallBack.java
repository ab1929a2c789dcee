/*
 * Holds one pay call's arguments until the order server answers, then either has the platform SDK
 * pay the order the server made or reports code 203 to the game.
 */
package com.belvazo.msdk.api.a;

import android.content.Context;

import com.belvazo.msdk.api.MRequestCallBack;
import com.belvazo.msdk.api.SQResultListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The order server's answer: with state 1 the platform SDK pays the order it made.
 */
class OrderCallBack implements MRequestCallBack {

	BelvaZoSdkAdapter adapter;
	Context ctx;
	String productId, cpOrderId, productName, cpOrderNo, roleId, roleName, roleLevel;
	int serverId, count;
	float price;
	SQResultListener listener;

	OrderCallBack(BelvaZoSdkAdapter adapter, Context ctx, String productId, String cpOrderId,
			String productName, String cpOrderNo, String roleId, String roleName, String roleLevel,
			int serverId, float price, int count, SQResultListener listener) {
		this.adapter = adapter;
		this.ctx = ctx;
		this.productId = productId;
		this.cpOrderId = cpOrderId;
		this.productName = productName;
		this.cpOrderNo = cpOrderNo;
		this.roleId = roleId;
		this.roleName = roleName;
		this.roleLevel = roleLevel;
		this.serverId = serverId;
		this.price = price;
		this.count = count;
		this.listener = listener;
	}

	@Override
	public void onRequestSuccess(String content) {
		try {
			JSONObject json = new JSONObject(content);
			// org.json is lenient, so {state:1,order_id:o9} parses; state 1 pays order "o9", and
			// the platform's answer reaches the game unchanged through RelayListener, which leaves
			// the token alone.
			if (json.getInt("state") == 1) {
				adapter.sdk.pay(ctx, json.getString("order_id"), productId, cpOrderId, productName,
						cpOrderNo, roleId, roleName, roleLevel, serverId, price, count,
						new RelayListener(adapter, listener));
			} else {
				listener.onFailture(203, json.getString("msg"));
			}
		} catch (JSONException e) {
			// A body that is not JSON, or lacks state, msg or order_id, ends here and no listener
			// is called.
			e.printStackTrace();
		}
	}

	@Override
	public void onRequestError(String errorMsg) {
		// Transport failures share code 203 with a refused order, e.g. "203 HTTP 500".
		listener.onFailture(203, errorMsg);
	}
}
