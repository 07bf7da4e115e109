// Stand-in for QuickSDK's Connect, the sign-in check against QuickSDK's service (a sign-in
// service, not rebuilt): passes a user with a UID and a token on, and fails one without.
package com.quicksdk.net;

import android.app.Activity;
import android.text.TextUtils;

import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;

public class Connect {

    private static final Connect instance = new Connect();

    public static Connect getInstance() {
        return instance;
    }

    public void login(Activity activity, UserInfo userInfo, LoginNotifier notifier) {
        if (TextUtils.isEmpty(userInfo.getUID()) || TextUtils.isEmpty(userInfo.getToken())) {
            notifier.onFailed("", "uid or token empty");
        } else {
            notifier.onSuccess(userInfo);
        }
    }
}
