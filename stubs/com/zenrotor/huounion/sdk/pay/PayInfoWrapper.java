// Stand-in for the union SDK's PayInfoWrapper (not served by a registry): what the union hands a
// plug-in to pay, the product and the union's order.
package com.zenrotor.huounion.sdk.pay;

public class PayInfoWrapper {

    public final PayInfo payInfo;
    public final UnionOrder orderInfo;

    public PayInfoWrapper(PayInfo payInfo, UnionOrder orderInfo) {
        this.payInfo = payInfo;
        this.orderInfo = orderInfo;
    }

    /** The union's order: its id, and the pay config (JSON with ext and game_price). */
    public static class UnionOrder {

        private final String orderId;
        private final String ext;

        public UnionOrder(String orderId, String ext) {
            this.orderId = orderId;
            this.ext = ext;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getExt() {
            return ext;
        }
    }
}
