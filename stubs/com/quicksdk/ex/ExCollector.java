// Stand-in for QuickSDK's ExCollector (aggregation SDK, not served by a registry): logs an
// adapter's error with where it happened.
package com.quicksdk.ex;

import android.util.Log;

public class ExCollector {

    public static void reportError(Throwable e, ExNode node) {
        Log.e("QuickSDK", "error at " + node, e);
    }
}
