// Stand-in for the union SDK's HuoUnionPayFetcher (not served by a registry): takes the plug-in's
// pay results to the adapters' callback.
package com.zenrotor.huounion.sdk.pay;

import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.util.LogUtils;

public class HuoUnionPayFetcher {

    public static void onChannelPayResult(int code, String msg) {
        LogUtils.d("union pay result " + code + " " + msg);
        HuoUnionSDK.getInstance().getCallback().onPayFail(code, msg);
    }

    public static void onChannelPaySuccess(String orderId) {
        LogUtils.d("union pay success, order " + orderId);
        HuoUnionSDK.getInstance().getCallback().onPaySuccess();
    }
}
