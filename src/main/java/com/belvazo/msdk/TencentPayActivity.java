/*
 * Runs a game-coin purchase through the Tencent Unipay plug-in and then confirms the order with
 * the game server. onCreate copies the order fields from the intent and schedules pay() a second
 * later. onStart binds the Unipay service with unipayStubCallBack, and onStop unbinds it. The
 * service reports back through that stub, whose work is posted to the main looper; success leads
 * to paySecond, which posts the order to midasPayUrl. Every outcome goes to the static
 * TencentSDK.payListener.
 */
package com.belvazo.msdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import com.belvazo.msdk.api.MRequestCallBack;
import com.belvazo.msdk.api.MRequestManager;
import com.belvazo.msdk.api.MultiSDKUtils;
import com.belvazo.msdk.api.SDKActivity;
import com.belvazo.msdk.api.SQResultListener;
import com.belvazo.msdk.api.sdk.TencentSDK;
import com.belvazo.msdk.http.RequestParams;
import com.tencent.stat.StatService;
import com.tencent.unipay.plugsdk.IUnipayServiceCallBack;
import com.tencent.unipay.plugsdk.UnipayPlugAPI;

import java.io.ByteArrayOutputStream;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

public class TencentPayActivity extends SDKActivity {

	private int money;
	private String app_id;
	private String midasPayUrl;
	private String change_id;
	private String costGameCoins;
	private String verifyToken;
	private String zoneid;
	private String productName;
	
	private UnipayPlugAPI  unipayAPI = null;
	 /**
	  * IPC calls into an AIDL Stub arrive on a binder thread, so each method posts its listener
	  * calls to the main looper and calls finish() without waiting for the posted runnable.
	  */
	 IUnipayServiceCallBack.Stub unipayStubCallBack = new IUnipayServiceCallBack.Stub() {    
		
		
		@Override
		public void UnipayNeedLogin() throws RemoteException {
			
			Handler mHandler = new Handler(TencentPayActivity.this.getMainLooper());
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					TencentSDK.payListener.onFailture(-1, "支付失败:用户需要登录");
					BelvaZoCore.sendLog("米大师支付失败:用户需要登录");
				}
			});
			finish();
			
		}
		
		@Override
		public void UnipayCallBack(final int resultCode,int payChannel, int payState, int providerState,
				int saveNum, final String resultMsg, String extendInfo)
				throws RemoteException {
			BelvaZoCore.sendLog("UnipayCallBack \n\nresultCode = " + resultCode + "\npayChannel = "+ payChannel+"\npayState = " +  payState+
			"\nproviderState = " +  providerState+"\nsaveNum="+ saveNum+"\nresultMsg="+resultMsg+"\nextendInfo="+extendInfo  );
			Handler mHandler = new Handler(TencentPayActivity.this.getMainLooper());
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					// Only resultCode 0 counts as paid; any other code fails with code -1, and a
					// null resultMsg becomes an empty string.
					if(resultCode == 0){
						Properties prop = new Properties();  
						prop.setProperty("productName", productName);
						prop.setProperty("money", money+"");
						prop.setProperty("mType", TencentSDK.tencentType);
						StatService.trackCustomKVEvent(TencentPayActivity.this, "payByMidasSuccess", prop);
						BelvaZoCore.sendLog("米大师支付成功，访问游戏服务器");
						// The order fields passed here are the ones copied from the intent in
						// onCreate.
						paySecond(midasPayUrl, change_id, money, costGameCoins, verifyToken, TencentSDK.payListener);
					}else{
						TencentSDK.payListener.onFailture(-1, "支付失败:" +(resultMsg==null?"":resultMsg));
						BelvaZoCore.sendLog("米大师支付失败："+ resultMsg);
					}
					
				}
			});
			finish();
		}

		
	};
	
	Handler checkHandler = new Handler(){
		public void dispatchMessage(android.os.Message msg) {
			super.dispatchMessage(msg);
		};
	};
	
	/**
	 * Any message on this handler starts pay(); onCreate sends the only one.
	 */
	Handler payHandle = new Handler(){
		public void dispatchMessage(android.os.Message msg) {
			super.dispatchMessage(msg);
			TencentPayActivity.this.pay();
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle b = getIntent().getExtras();
		// Bundle.getInt returns 0 when "money" is absent.
		money = b.getInt("money");
		app_id = getIntent().getStringExtra("appid");
		midasPayUrl = getIntent().getStringExtra("midasPayUrl");
		change_id = getIntent().getStringExtra("change_id");
		costGameCoins = getIntent().getStringExtra("costGameCoins");
		verifyToken = getIntent().getStringExtra("verifyToken");
		zoneid = getIntent().getStringExtra("zoneid");
		productName = getIntent().getStringExtra("productName");
		// The one-second delay means pay() runs after onStart has already requested the service
		// binding on the same main thread.
		payHandle.sendEmptyMessageDelayed(0, 1000);
	}

	@Override
	protected void onResume() {
		StatService.onResume(this);
		super.onResume();
		BelvaZoCore.sendLog("TencentPayActivity:onResume");
		checkHandler.sendEmptyMessageDelayed(0, 1000);
	}

	
	@Override
	protected void onPause() {
		StatService.onPause(this);
		super.onPause();
		BelvaZoCore.sendLog("TencentPayActivity:onPause");
	}


	@Override
	protected void onStop() {
		super.onStop();
		BelvaZoCore.sendLog("TencentPayActivity:onStop");
		try{
			// unipayAPI is still null here if its constructor threw in onStart; the resulting
			// exception is caught and printed.
			unipayAPI.unbindUnipayService();
		}catch(Exception e ){
			e.printStackTrace();
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
	}


	@Override
	protected void onStart() {
		super.onStart();
		try{
			// One API object is kept across start/stop cycles, but the callback is set again and
			// the service rebound on every onStart.
			if(unipayAPI == null){
				unipayAPI = new UnipayPlugAPI(TencentPayActivity.this);
			}
			unipayAPI.setCallBack(unipayStubCallBack);
			unipayAPI.bindUnipayService();
		}catch(Exception e){
			e.printStackTrace();
		}
	}


	/**
	 * Any exception here, such as a missing drawable or a missing JSON key, reports code -1 with a
	 * generic message and closes the activity.
	 */
	private void pay(){
		
		try{
			unipayAPI.setOfferId(TencentSDK.offerId);
			if(TencentSDK.isPayTest){
				BelvaZoCore.sendLog("进行沙箱支付模式");
				unipayAPI.setEnv("test");
			}else{
				BelvaZoCore.sendLog("进行正常支付模式");
				unipayAPI.setEnv("release");
			}
			unipayAPI.setLogEnable(true);
			// The drawable is looked up by name at runtime; PNG is lossless, so the quality value
			// of 100 has no effect.
			Bitmap bmp = BitmapFactory.decodeResource(getResources(), MultiSDKUtils.getIdByName("sy37_good", "drawable", getPackageName(), this));
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
			byte[] goodsResData = baos.toByteArray();
			// The yyb JSON must hold openid, pf and pfkey, plus access_token or pay_token
			// depending on the branch; getString throws JSONException for a missing key, which the
			// catch below handles.
			JSONObject yyb = new JSONObject(MultiSDKUtils.getYYB(this));
			// String concatenation turns a null costGameCoins into the text "null".
			String saveValue = costGameCoins + "";
			// tencentType "1" sends access_token with "hy_gameid"/"wc_actoken"; any other value,
			// null included, sends pay_token with "openid"/"kp_actoken".
			if("1".equals(TencentSDK.tencentType)){//微信
				BelvaZoCore.sendLog("调用微信支付");
				unipayAPI.SaveGameCoinsWithNum(yyb.getString("openid"), yyb.getString("access_token"), "hy_gameid", "wc_actoken", zoneid, yyb.getString("pf"),
						yyb.getString("pfkey"), "common", saveValue, false, goodsResData);
			}else{
				BelvaZoCore.sendLog("调用QQ支付");
				unipayAPI.SaveGameCoinsWithNum(yyb.getString("openid"), yyb.getString("pay_token"), "openid", "kp_actoken", zoneid, yyb.getString("pf"),
						yyb.getString("pfkey"), "common", saveValue, false, goodsResData);
			}
		}catch(Exception e){
			e.printStackTrace();
			BelvaZoCore.sendLog("支付失败："+ e.getMessage());
			TencentSDK.payListener.onFailture(-1,"支付失败，请稍后重试");
			finish();
		}
	}
	
	//游戏服务器访问
	public void paySecond(String midasPayUrl, String change_id,int money,
			String costGameCoins,String verifyToken,final SQResultListener payListener){
		// The method parameters shadow the fields of the same name, but app_id always comes from
		// the field set in onCreate.
		RequestParams params = new RequestParams();
		params.put("app_id", app_id);
		params.put("token", MultiSDKUtils.getToken(this));
		params.put("flag", TencentSDK.tencentType + "");
		params.put("change_id", change_id);
		params.put("money", money + "");
		params.put("costGameCoins", costGameCoins + "");
		params.put("verifyToken", verifyToken);
		params.put("yyb_param", MultiSDKUtils.getYYB(this));
		
		BelvaZoCore.sendLog("二次提交URL:"+midasPayUrl);
		
		MRequestManager requestManager = new MRequestManager(this);
		requestManager.paySecondRequest(midasPayUrl, params, new MRequestCallBack() {
			
			@Override
			public void onRequestSuccess(String content) {
				try {
					JSONObject jsonObj = new JSONObject(content);
					// state 1 means success and gets an empty Bundle; any other state fails with
					// code 203 and the server's msg.
					if(jsonObj.getInt("state") == 1){
						BelvaZoCore.sendLog("二次充值成功");
						payListener.onSuccess(new Bundle());
						
					}else{
						BelvaZoCore.sendLog("二次充值失败");
						StatService.trackCustomKVEvent(TencentPayActivity.this, "exchangeFail", null);
						payListener.onFailture(203, "充值失败："+jsonObj.getString("msg"));
					}
					
				} catch (JSONException e) {
					// If the content is not JSON, or lacks state or msg, the exception is only
					// printed and payListener receives no call.
					e.printStackTrace();
				}
			}
			
			@Override
			public void onRequestError(String errorMsg) {
				// Transport errors use the same code 203 as a rejected order.
				payListener.onFailture(203, errorMsg);
			}
		},false);
	}		

}
