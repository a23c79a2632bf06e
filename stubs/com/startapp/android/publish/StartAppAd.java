// Stand-in for StartApp's StartAppAd, which is not served here: it follows the activity's lifecycle
// and back key and does nothing.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {
	public StartAppAd(Context context) {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onBackPressed() {
	}
}
