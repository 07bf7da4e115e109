// Stand-in for the union SDK's IUser (not served by a registry): the user module a channel
// plug-in gives the union.
package com.zenrotor.huounion.sdk.user;

public interface IUser {

    boolean isSupportMethod(String methodName);

    void login();

    void switchLogin();

    void logout();

    void showAccountCenter();

    void showFloatButton();

    void submitRoleEvent(HuoUnionUserInfo userInfo);

    void hideFloatButton();
}
