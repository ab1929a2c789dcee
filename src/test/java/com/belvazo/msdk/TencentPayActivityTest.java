/*
 * Robolectric tests that start TencentPayActivity with pay extras and check what the game's pay
 * listener and the BelvaZoCore log receive. setUp puts a recording GameServer.Result in
 * TencentSDK.payListener and stores token t1 and a YYB value. A plain purchase is expected to end
 * in a -1 failure, so the paid path is reached by calling the activity's Midas callback directly.
 */
package com.belvazo.msdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.belvazo.msdk.api.MultiSDKUtils;
import com.belvazo.msdk.api.sdk.TencentSDK;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TencentPayActivityTest {

	Application app = RuntimeEnvironment.getApplication();
	GameServer.Result result = new GameServer.Result();

	@Before
	public void setUp() {
		TencentSDK.payListener = result;
		MultiSDKUtils.setToken(app, "t1");
		MultiSDKUtils.setYYB(app, "{openid:o,access_token:a,pay_token:p,pf:f,pfkey:k}");
	}

	TencentPayActivity start(String url) {
		return Robolectric.buildActivity(TencentPayActivity.class, new Intent().putExtra("money", 6)
				.putExtra("midasPayUrl", url).putExtra("change_id", "c1").putExtra("productName", "gem")
				.putExtra("appid", "a1").putExtra("costGameCoins", "60").putExtra("verifyToken", "v")).setup().get();
	}

	/**
	 * A null midasPayUrl; idling the main looper for up to a second lets work the activity posted
	 * run.
	 */
	void pay() {
		start(null);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
	}

	@Test
	public void purchaseIsAnsweredUnpaidByMidas() throws Exception {
		pay();
		assertTrue(result.await().startsWith("-1 支付失败:"));
		// With tencentType "1", both log lines in the regex must appear, in that order.
		TencentSDK.tencentType = "1";
		pay();
		assertTrue(ShadowLog.getLogsForTag("BelvaZoCore").toString().matches("(?s).*调用QQ支付.*调用微信支付.*"));
	}

	@Test
	public void failuresBeforePaymentGiveMinusOne() throws Exception {
		start(null).unipayStubCallBack.UnipayNeedLogin();
		assertEquals("-1 支付失败:用户需要登录", result.await());
		// A YYB value holding only openid must still give -1, with a different message.
		MultiSDKUtils.setYYB(app, "{openid:o}");
		pay();
		assertEquals("-1 支付失败，请稍后重试", result.await());
	}

	void paid(String url) throws Exception {
		// Calls the Midas callback with resultCode 0 and saveNum 6, so the activity goes on to
		// post the purchase to the server at url.
		start(url).unipayStubCallBack.UnipayCallBack(0, 0, 0, 0, 6, "", "");
	}

	@Test
	public void paidPurchaseIsSubmittedToGameServer() throws Exception {
		GameServer server = new GameServer(200, "{state:1}");
		paid(server.url);
		assertEquals("ok", result.await());
		// The body must carry token=t1, change_id and money side by side, and the YYB value
		// form-encoded, with { sent as %7B.
		assertTrue(server.body.matches(".*token=t1.*change_id=c1&money=6.*yyb_param=%7Bopenid.*"));
		paid(new GameServer(200, "{state:0,msg:sold}").url);
		assertEquals("203 充值失败：sold", result.await());
		paid(new GameServer(500, "").url);
		assertEquals("203 HTTP 500", result.await());
	}
}
