// Stand-in for StartApp's NativeAdDetails, which is not served here: an impression is only logged.
package com.startapp.android.publish.nativead;

import android.content.Context;
import android.util.Log;

public class NativeAdDetails {
	public void sendImpression(Context context) {
		Log.i("StartApp", "native ad impression");
	}
}
