package com.belvazo.msdk.api;

import android.app.Activity;

/**
 * The base of the SDK's own activities.
 */
public class SDKActivity extends Activity {
}
