/*
 * Connects the game's pay requests to the channel SDK and reports the results to QuickSDK's pay
 * notifier. pay stores the SDK order id and the order, builds a channel Order from them, and hands
 * it off. The channel's pay callbacks, registered in SdkAdapter.init, later call paySuccessed or
 * payFailed on this same singleton, and those methods read the stored fields. Because the instance
 * holds only one current order, a second pay call replaces the order that later callbacks report
 * against.
 */
package com.quicksdk.apiadapter.wolingyouxi;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.zenrotor.huounion.sdk.HuoUnionHelper;
import com.zenrotor.huounion.sdk.pay.Order;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;

public class PayAdapter implements IPayAdapter {

    /**
     * Holder idiom: class initialization creates the single instance once, on the first
     * getInstance call.
     */
    static class AdapterHolder {
        static PayAdapter instance = new PayAdapter();

        private AdapterHolder() {
        }
    }

    public static PayAdapter getInstance() {
        return AdapterHolder.instance;
    }

    private String logTag = ActivityAdapter.LOG_TAG;

    private String sdkOrderId;
    private OrderInfo orderInfo;
    /**
     * Set true once an order is handed to the channel. Within this class, only a hand-off that
     * throws clears it; setAtPay lets callers reset it.
     */
    private boolean atPay;

    public String getCallbackURL() {
        @SuppressWarnings("unused")
        String callbackURL = "http://callback.sdk.quicksdk.net/callback"
                + "/" + AppConfig.getInstance().getChannelType() + "/"
                + AppConfig.getInstance().getProductCode();

        // The returned URL is the callbackUrl entry from AppConfig.
        callbackURL = AppConfig.getInstance().getConfigValue("callbackUrl");

        return callbackURL;
    }

    public String getGoodsDes() {
        // The count is prefixed only when it is not 1: a count of 3 with name "Gem" gives "3Gem",
        // and a count of 1 gives "Gem".
        return (orderInfo.getCount() == 1 ? "" : orderInfo
                .getCount()) + orderInfo.getGoodsName();
    }

    public String getOrderId() {
        // Prefers the SDK order id; if that id is null or empty, it falls back to the game's CP
        // order id.
        return TextUtils.isEmpty(sdkOrderId) ? orderInfo
                .getCpOrderID() : sdkOrderId;
    }

    @Override
    public String getPayParams() {

        return null;
    }

    public boolean isAtPay() {
        return atPay;
    }

    @Override
    public void pay(final Activity activity, final String sdkOrderId,
                    final String sdkUserId, final OrderInfo orderInfo,
                    final GameRoleInfo gameRoleInfo) {
        Log.d(logTag, "pay");
        // A null order is rejected before any field is stored, so the previous order stays in
        // place for later callbacks.
        if (orderInfo == null) {
            Log.e(logTag, "pay orderInfo is null error, return");
            payFailed("没有订单信息");
            return;
        }
        // Stored before the hand-off because the asynchronous pay callbacks reach paySuccessed and
        // payFailed, which read these fields.
        this.sdkOrderId = sdkOrderId;
        this.orderInfo = orderInfo;
        try {
            CheckGameRoleInfo.setGameRoleInfo(gameRoleInfo);
            this.atPay = true;

            Order order = new Order();
            // The CP order id and the ext field both carry the same id from getOrderId.
            order.setCpOrderId(getOrderId());
            order.setCurrency("CNY");

            order.setExt(getOrderId());
            order.setIsStandard(2);
            order.setProductCnt(orderInfo.getCount());
            order.setProductDesc(orderInfo.getGoodsDesc());
            order.setProductId(orderInfo.getGoodsID());
            order.setProductName(orderInfo.getGoodsName());
            // The amount is narrowed to float for the channel order.
            order.setProductPrice((float) orderInfo.getAmount());

            Log.d(logTag, "getOrderId()==========" + getOrderId());
            Log.d(logTag, "orderInfo.getCount()===========" + orderInfo.getCount());
            Log.d(logTag, "arg0.getProductPrice()==========" + order.getProductPrice());
            // This only starts the payment; success or failure arrives later through the callback
            // registered in SdkAdapter.
            HuoUnionHelper.getInstance().pay(order);
        } catch (Exception e) {
            // A throw here means no payment started, so atPay is cleared and the failure is
            // reported at once.
            this.atPay = false;
            ExCollector.reportError(e, ExNode.PAY);
            payFailed(e);
            return;
        }
    }

    public void payCanceled() {
        Log.d(logTag, "pay canceled");
        if (QuickSDK.getInstance().getPayNotifier() != null) {
            QuickSDK.getInstance().getPayNotifier()
                    .onCancel(orderInfo.getCpOrderID());
        }
    }

    public void payFailed(String content) {
        Log.e(logTag, "pay failed: " + content);
        if (QuickSDK.getInstance().getPayNotifier() != null) {
            // Null text becomes empty, and a missing order gives an empty order id, so the
            // notifier receives no null from this path.
            if (content == null) {
                content = "";
            }
            QuickSDK.getInstance().getPayNotifier()
                    .onFailed(orderInfo == null ? "" : orderInfo.getCpOrderID(), content, "");
        }
    }

    public void payFailed(Throwable e) {
        Log.e(logTag, "pay failed");
        SdkAdapter.printThrowableInfo(e);

        if (QuickSDK.getInstance().getPayNotifier() != null) {
            // Reached from pay's catch only after orderInfo was stored. getMessage may be null and
            // is passed on as is.
            QuickSDK.getInstance().getPayNotifier()
                    .onFailed(orderInfo.getCpOrderID(), e.getMessage(), "");
        }
    }

    public void paySuccessed() {
        Log.d(logTag, "pay success");
        if (QuickSDK.getInstance().getPayNotifier() != null) {
            // The first argument is the stored SDK order id, which can be empty even when
            // getOrderId fell back to the CP id.
            QuickSDK
                    .getInstance()
                    .getPayNotifier()
                    .onSuccess(sdkOrderId, orderInfo.getCpOrderID(),
                            orderInfo.getExtrasParams());
        }
    }

    public void setAtPay(boolean atPay) {
        this.atPay = atPay;
    }
}
