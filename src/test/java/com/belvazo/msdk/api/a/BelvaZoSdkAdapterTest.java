package com.belvazo.msdk.api.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.belvazo.msdk.GameServer;
import com.belvazo.msdk.api.MRequestManager;
import com.belvazo.msdk.api.MultiSDKUtils;
import com.belvazo.msdk.api.SDKConfig;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BelvaZoSdkAdapterTest {

	Application app = RuntimeEnvironment.getApplication();
	GameServer.Result result = new GameServer.Result();
	/**
	 * Building the adapter runs the platform init, whose success is the first answer a test can
	 * await.
	 */
	BelvaZoSdkAdapter adapter = new BelvaZoSdkAdapter(app, new SDKConfig("1001"), result);

	void login() throws Exception {
		adapter.login(app, result);
		assertEquals("ok", result.await());
	}

	String pay(String url) throws Exception {
		// payUrl is static, so each pay sets it before the order is posted.
		MRequestManager.payUrl = url;
		adapter.pay(app, "p1", "cp1", "gem", "no1", "60 gems", "r1", "hero", "9", 3, 6.0f, 1, result);
		return result.await();
	}

	@Test
	public void initRoleInfoAndLifecycleReachSdk() throws Exception {
		assertEquals("ok", result.await());
		adapter.submitRoleInfo(new HashMap<String, String>());
		adapter.onResume();
		adapter.onStop();
		assertTrue(ShadowLog.getLogsForTag("BelvaZo").toString().matches("(?s).*init sample_app_key.*submitRoleInfo.*onResume.*onStop.*"));
	}

	@Test
	public void accountChangesStoreTheNewToken() throws Exception {
		// A login with no listener must not throw.
		adapter.login(app, null);
		login();
		String token = MultiSDKUtils.getToken(app);
		adapter.changeAccount(app, result);
		assertNotEquals(token, MultiSDKUtils.getToken(app));
		adapter.setSwitchAccountListener(result);
		token = MultiSDKUtils.getToken(app);
		// Calls the SDK's login with the listener the adapter registered, as a switch begun inside
		// the platform SDK would.
		adapter.sdk.login(app, adapter.sdk.switchAccountListener);
		assertNotEquals(token, MultiSDKUtils.getToken(app));
	}

	@Test
	public void logoutClearsTokenSoPayIsRefused() throws Exception {
		login();
		adapter.logout(app, result);
		assertEquals("", MultiSDKUtils.getToken(app));
		// An empty token is refused with 201 rather than a 203 request error, so the null URL is
		// never posted to.
		assertEquals("201 用户信息已过期，请重新登录", pay(null));
	}

	@Test
	public void payPostsOrderAndSdkPaysIt() throws Exception {
		login();
		GameServer server = new GameServer(200, "{state:1,order_id:o9}");
		assertEquals("-1 unpaid: o9", pay(server.url));
		// Fields arrive in the order payRequest puts them, with the space in "60 gems" as + and
		// the current token last.
		assertTrue(server.body.matches("productId=p1&.*productDesc=60\\+gems&.*&count=1&token=" + MultiSDKUtils.getToken(app)));
		assertEquals("203 closed", pay(new GameServer(200, "{state:0,msg:closed}").url));
		assertEquals("203 HTTP 500", pay(new GameServer(500, "").url));
	}
}
