/*
 * Keeps form fields in the order they were first put.
 */
package com.belvazo.msdk.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The form fields of one request, in the order they were put.
 */
public class RequestParams {

	/**
	 * Putting a key again replaces its value but keeps its first position.
	 */
	private final Map<String, String> params = new LinkedHashMap<String, String>();

	public void put(String key, String value) {
		params.put(key, value);
	}

	public String encode() throws UnsupportedEncodingException {
		StringBuilder form = new StringBuilder();
		for (String key : params.keySet()) {
			// Only values are encoded, as UTF-8 form data: "60 gems" becomes 60+gems, while keys
			// go as given.
			form.append('&').append(key).append('=').append(URLEncoder.encode(params.get(key), "UTF-8"));
		}
		return form.substring(1);
	}
}
