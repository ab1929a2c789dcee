package com.belvazo.msdk.api;

/**
 * The answer of one server request, on the main looper.
 */
public interface MRequestCallBack {

	void onRequestSuccess(String content);

	void onRequestError(String errorMsg);
}
