// Stand-in for QuickSDK's ISdkAdapter (aggregation SDK, not served by a registry): what QuickSDK asks of a
// channel's init and exit adapter.
package com.quicksdk.apiadapter;

import android.app.Activity;

public interface ISdkAdapter {

    void checkUpdate(Activity activity);

    void exit(Activity activity);

    String getChannelSdkVersion();

    String getSdkSubVersion();

    void init(Activity activity);

    boolean isShowExitDialog();
}
