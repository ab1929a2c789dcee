/*
 * payRequest packs the order fields and the token stored at login into RequestParams, then hands
 * them to paySecondRequest, which POSTs them as a URL-encoded form to the static payUrl. payUrl is
 * shared by every instance and must be set before paying; a null or malformed value fails on the
 * worker thread and comes back through onRequestError. Only a 2xx reply with a body reaches
 * onRequestSuccess.
 */
package com.belvazo.msdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belvazo.msdk.http.RequestParams;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Posts the SDK's requests off the main thread and answers on the main looper.
 */
public class MRequestManager {

	public static String payUrl;

	Context context;

	public MRequestManager(Context ctx) {
		this.context = ctx;
	}

	public void payRequest(String productId, String cpOrderNo, String productDesc, String roleId,
			String roleName, String roleLevel, int serverId, float price, int count,
			MRequestCallBack callBack, boolean flag) {
		RequestParams params = new RequestParams();
		params.put("productId", productId);
		params.put("cpOrderNo", cpOrderNo);
		params.put("productDesc", productDesc);
		params.put("roleId", roleId);
		params.put("roleName", roleName);
		params.put("roleLevel", roleLevel);
		// Numbers go in Java's string form: serverId 3 gives "3", price 6.0f gives "6.0", count 1
		// gives "1".
		params.put("serverId", serverId + "");
		params.put("price", price + "");
		params.put("count", count + "");
		params.put("token", MultiSDKUtils.getToken(context));
		paySecondRequest(payUrl, params, callBack, flag);
	}

	public void paySecondRequest(final String url, final RequestParams params,
			final MRequestCallBack callBack, boolean flag) {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				String content = null, error;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					OutputStream out = conn.getOutputStream();
					out.write(params.encode().getBytes("UTF-8"));
					out.close();
					int status = conn.getResponseCode();
					// The "\\A" delimiter reads the whole stream as one token; an empty 2xx body
					// makes next() throw, so it ends in onRequestError.
					if (status / 100 == 2) {
						content = new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next();
					}
					// Set on every path through the try but read only when content stayed null,
					// e.g. a 500 reply gives "HTTP 500".
					error = "HTTP " + status;
				} catch (Exception e) {
					error = e.toString();
				}
				final String result = content;
				final String errorMsg = error;
				main.post(new Runnable() {
					@Override
					public void run() {
						if (result != null) {
							callBack.onRequestSuccess(result);
						} else {
							callBack.onRequestError(errorMsg);
						}
					}
				});
			}
		}).start();
	}
}
