package com.belvazo.msdk.a;

/**
 * Turns the stored app key into the one the SDK takes. The code gives no encoding for it, so it is
 * used as it is.
 */
public class h {

	public static String b(String key) {
		return key;
	}
}
