// Stand-in for QuickSDK's Extend (aggregation SDK, not served by a registry): the channel's type
// number from the app's QuickSDK settings.
package com.quicksdk;

import com.quicksdk.utility.AppConfig;

public class Extend {

    private static final Extend instance = new Extend();

    public static Extend getInstance() {
        return instance;
    }

    public int getChannelType() {
        return AppConfig.getInstance().getChannelType();
    }
}
