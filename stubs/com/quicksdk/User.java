// Stand-in for QuickSDK's User (aggregation SDK, not served by a registry): hands login, logout
// and role reports to the channel's UserAdapter.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;

public class User {

    private static final User instance = new User();

    public static User getInstance() {
        return instance;
    }

    public void login(Activity activity) {
        Sdk.getInstance().userAdapter().login(activity);
    }

    public void logout(Activity activity) {
        Sdk.getInstance().userAdapter().logout(activity);
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
        Sdk.getInstance().userAdapter().setGameRoleInfo(activity, roleInfo, isCreateRole);
    }
}
