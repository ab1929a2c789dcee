/*
 * Bridges SQSdkInterface onto the BelvaZo singleton. The constructor runs init, which creates the
 * request helper, decodes the app key and initialises the SDK with a RelayListener. Account calls
 * wrap the caller's listener in a listener class that also holds this adapter. pay does not go
 * through the SDK: it checks the stored token, then orders through the helper, and the result
 * comes back through an OrderCallBack.
 */
package com.belvazo.msdk.api.a;

import android.content.Context;
import android.content.Intent;

import com.belvazo.msdk.BelvaZoCore;
import com.belvazo.msdk.a.AppKey;
import com.belvazo.msdk.api.MRequestManager;
import com.belvazo.msdk.api.MultiSDKUtils;
import com.belvazo.msdk.api.SQResultListener;
import com.belvazo.msdk.api.SDKConfig;
import com.belvazo.msdk.api.SQSdkInterface;
import com.sy37sdk.core.BelvaZo;

import java.util.HashMap;

/**
 * Forwards SQSdkInterface calls to BelvaZo. Only onResume and onStop are passed on; the other
 * lifecycle hooks do nothing.
 */
public class BelvaZoSdkAdapter implements SQSdkInterface {
	
	Context context;
	BelvaZo sdk;
	
	public BelvaZoSdkAdapter(Context ctx, SDKConfig cfg, SQResultListener slistener) {
		init(ctx, cfg, true, slistener);
	}
	

	/**
	 * The constructor is the only caller and always passes show as true, which is written to the
	 * static BelvaZo.isLoad and so affects the shared singleton.
	 */
	private void init(Context ctx, SDKConfig cfg, boolean show, SQResultListener slistener) {

		// Field initialisers run before the constructor body, so helper is still null here and is
		// always created.
		if(helper == null){
			helper = new MRequestManager(ctx);
		}
		
		this.context = ctx;
		sdk =  BelvaZo.getInstance();
		// The stored app key is decoded by AppKey.decode before it is handed to sdk.init.
		String key = AppKey.decode(MultiSDKUtils.getAppKey(ctx));
		BelvaZoCore.sendLog("初始化信息：id:"+cfg.getAppId());
		BelvaZo.isLoad = show;
		sdk.init(ctx, key,
				new RelayListener(this, slistener));
	}

	@Override
	public void changeAccount(Context ctx, SQResultListener slistener) {
		sdk.changeAccount(ctx, new ChangeAccountListener(this, slistener, ctx));
		
		

	}

	@Override
	public void setSwitchAccountListener(final SQResultListener slistener) {
		sdk.setSwitchAccountListener(new SwitchAccountListener(this,slistener));

	}

	@Override
	public void login(final Context ctx, final SQResultListener slistener) {
		// A null listener makes login do nothing at all.
		if (slistener != null) {
			
			sdk.login(ctx, new LoginListener(this, ctx, slistener));
		}
		
		
	}

	private MRequestManager helper = null;

	@Override
	public void pay(final Context ctx,final  String productId, final String cpOrderId,
			String productName, final String cpOrderNo, final String productDesc,
			final String roleId, final String roleName, final String roleLevel,
			final int serverId, final float price, final int count
			, final SQResultListener slistener) {
		// Only an empty token is rejected up front with code 201; a null token does not equal ""
		// and goes on to the order request.
		if ("".equals(MultiSDKUtils.getToken(ctx))) {
			slistener.onFailture(201, "用户信息已过期，请重新登录");
		} else {
			// cpOrderId and productName are not passed to helper.payRequest. They travel only inside
			// OrderCallBack.
			helper.payRequest(productId, cpOrderNo, productDesc,roleId,roleName,roleLevel,serverId, price,
					count, new OrderCallBack(this, ctx, productId,
							cpOrderId, productName, cpOrderNo,
							roleId, roleName, roleLevel, serverId, price,
							count, slistener),
					false);
		}

	}

	@Override
	public void submitRoleInfo(HashMap<String, String> roleData) {
		sdk.submitRoleInfo(roleData);
	}
	
	@Override
	public void logout(Context ctx, SQResultListener listener) {
		sdk.logout(ctx, new LogoutListener(this, listener));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}

	@Override
	public void onNewIntent(Intent intent) {
		
	}

	@Override
	public void onPause() {
		
	}


	@Override
	public void onResume() {
		sdk.onResume();
		
	}
	
	@Override
	public void onStop(){
		sdk.onStop();
	}


	@Override
	public void onDestroy() {
		
	}

}
