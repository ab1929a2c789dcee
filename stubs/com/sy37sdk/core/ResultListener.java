package com.sy37sdk.core;

import android.os.Bundle;

/**
 * Stand-in for the platform SDK's result callback.
 */
public interface ResultListener {

	void onSuccess(Bundle bundle);

	void onFailture(int code, String msg);
}
