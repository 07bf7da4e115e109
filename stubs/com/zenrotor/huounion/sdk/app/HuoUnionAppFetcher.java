// Stand-in for the union SDK's HuoUnionAppFetcher (not served by a registry): takes the plug-in's
// init and exit results to the adapters' callback.
package com.zenrotor.huounion.sdk.app;

import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.util.LogUtils;

public class HuoUnionAppFetcher {

    /** 1 is a successful init; any other code leaves the SDK uninitialised. */
    public static void onResult(int code, String msg) {
        LogUtils.d("union init result " + code + " " + msg);
        HuoUnionSDK.getInstance().setInitialized(code == 1);
        HuoUnionSDK.getInstance().getCallback().onInitResult(code, msg);
    }

    public static boolean isSDKInitialized() {
        return HuoUnionSDK.getInstance().isInitialized();
    }

    public static void onExistResult(int code) {
        LogUtils.d("union exit result " + code);
        HuoUnionSDK.getInstance().getCallback().onExitGameResult(code);
    }
}
