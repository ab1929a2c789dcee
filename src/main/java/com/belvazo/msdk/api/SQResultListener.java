package com.belvazo.msdk.api;

import android.os.Bundle;

/**
 * The result of one SDK call, handed to the game.
 */
public interface SQResultListener {

	void onSuccess(Bundle bundle);

	void onFailture(int code, String msg);
}
