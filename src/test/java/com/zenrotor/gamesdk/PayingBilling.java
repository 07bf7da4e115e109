package com.zenrotor.gamesdk;

import com.zenrotor.gamesdk.listener.OnPaymentListener;
import com.zenrotor.gamesdk.model.CustomPayParam;
import com.zenrotor.gamesdk.model.PaymentCallbackInfo;

/**
 * Test-side billing that pays: a test that needs a paid order puts it in place, and puts the real
 * one back after it.
 */
public class PayingBilling extends ZenroTorManager {

    private static final ZenroTorManager UNPAID = ZenroTorManager.instance;

    public static void pays(boolean pays) {
        instance = pays ? new PayingBilling() : UNPAID;
    }

    @Override
    public void showPay(CustomPayParam param, OnPaymentListener listener) {
        listener.paymentSuccess(new PaymentCallbackInfo("支付成功", param.getProduct_price()));
    }
}
