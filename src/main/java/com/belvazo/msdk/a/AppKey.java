package com.belvazo.msdk.a;

/**
 * The app key that the SDK takes: the stored one, as no encoding for it is given.
 */
public class AppKey {

	public static String decode(String key) {
		return key;
	}
}
