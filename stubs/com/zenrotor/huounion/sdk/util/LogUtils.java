// Stand-in for the union SDK's LogUtils (not served by a registry): logs through android.util.Log.
package com.zenrotor.huounion.sdk.util;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "HuoUnionSDK";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
