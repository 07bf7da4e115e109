// Stand-in for QuickSDK's Payment (aggregation SDK, not served by a registry): gives each order a
// fresh QuickSDK order id and hands it, with the logged-in user's UID, to the channel's PayAdapter.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class Payment {

    private static final Payment instance = new Payment();

    public static Payment getInstance() {
        return instance;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        String sdkOrderId = UUID.randomUUID().toString().replace("-", "");
        UserInfo user = Sdk.getInstance().userAdapter().getUserInfo(activity);
        Sdk.getInstance().payAdapter().pay(activity, sdkOrderId, user == null ? null : user.getUID(),
                orderInfo, roleInfo);
    }
}
