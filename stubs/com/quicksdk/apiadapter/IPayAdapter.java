// Stand-in for QuickSDK's IPayAdapter (aggregation SDK, not served by a registry): what QuickSDK asks of a
// channel's pay adapter.
package com.quicksdk.apiadapter;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public interface IPayAdapter {

    String getPayParams();

    void pay(Activity activity, String sdkOrderId, String sdkUserId, OrderInfo orderInfo,
            GameRoleInfo gameRoleInfo);
}
