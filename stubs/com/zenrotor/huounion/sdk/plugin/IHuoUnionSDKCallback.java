// Stand-in for the union SDK's IHuoUnionSDKCallback (not served by a registry): the game side's
// callback for every union result.
package com.zenrotor.huounion.sdk.plugin;

import com.zenrotor.huounion.sdk.domain.pojo.UserToken;

public interface IHuoUnionSDKCallback {

    void onInitResult(int code, String msg);

    void onLoginSuccess(UserToken userToken);

    void onLoginFail(int code, String msg);

    void onLogoutFinished(int code);

    void onExitGameResult(int code);

    void submitRoleEventResult(int code, String msg);

    void onPaySuccess();

    void onPayFail(int code, String msg);
}
