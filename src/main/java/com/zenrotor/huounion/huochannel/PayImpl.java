/*
 * Payment entry point for the union SDK: it claims support for every method name, rejects a
 * payment when there is no activity context, and otherwise hands the order to ChannelSDK.pay with
 * the order's ext string as the JSON config.
 */
package com.zenrotor.huounion.huochannel;

import android.app.Activity;

import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.domain.pojo.UserToken;
import com.zenrotor.huounion.sdk.pay.HuoUnionPayFetcher;
import com.zenrotor.huounion.sdk.pay.IPay;
import com.zenrotor.huounion.sdk.pay.PayInfoWrapper;

public class PayImpl implements IPay {

    public PayImpl(Activity activity) {

    }

    @Override
    public boolean isSupportMethod(String paramString) {
        // Every method name is accepted, whatever string is passed.
        return true;
    }

    @Override
    public void pay(final PayInfoWrapper payInfoWrapper, UserToken usertoken) {
        if (HuoUnionSDK.getInstance().getContext() == null) {
            HuoUnionPayFetcher.onChannelPayResult(
                    -1,
                    "支付失败，关闭游戏重启试试"
            );
            return;
        }

        // The ext field of the order doubles as the JSON pay config that ChannelSDK.pay parses for
        // ext and game_price.
        ChannelSDK.getInstance().pay(payInfoWrapper, payInfoWrapper.orderInfo.getExt(), usertoken); //支付
    }
}
