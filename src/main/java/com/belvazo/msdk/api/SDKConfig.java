package com.belvazo.msdk.api;

/**
 * The config that the game gives the adapter.
 */
public class SDKConfig {

	private final String appId;

	public SDKConfig(String appId) {
		this.appId = appId;
	}

	public String getAppId() {
		return appId;
	}
}
