package com.belvazo.msdk.api.sdk;

import com.belvazo.msdk.api.SQResultListener;

/**
 * The Midas settings that the game sets before it starts TencentPayActivity.
 */
public class TencentSDK {

	public static SQResultListener payListener;
	public static String tencentType;
	public static String offerId;
	public static boolean isPayTest;
}
