// Stand-in for StartApp's Ad, which is not served here.
package com.startapp.android.publish;

public class Ad {
}
