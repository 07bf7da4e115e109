// Stand-in for the channel game SDK's payment result (not served, not rebuilt).
package com.zenrotor.gamesdk.model;

public class PaymentCallbackInfo {

    public String msg;
    public double money;

    public PaymentCallbackInfo(String msg, double money) {
        this.msg = msg;
        this.money = money;
    }
}
