package com.belvazo.msdk.api;

/**
 * The config that the game gives the adapter.
 */
public class d {

	private final String appId;

	public d(String appId) {
		this.appId = appId;
	}

	public String b() {
		return appId;
	}
}
