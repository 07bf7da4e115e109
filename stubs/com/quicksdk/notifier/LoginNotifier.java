// Stand-in for QuickSDK's LoginNotifier (aggregation SDK, not served by a registry): the game's
// callback for a channel's sign-in result.
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface LoginNotifier {

    void onSuccess(UserInfo userInfo);

    void onCancel();

    void onFailed(String message, String trace);
}
