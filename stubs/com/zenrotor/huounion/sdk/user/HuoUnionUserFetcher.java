// Stand-in for the union SDK's HuoUnionUserFetcher (not served by a registry): takes the
// plug-in's login, logout and role results to the adapters' callback, and keeps the logged-in
// token for pay.
package com.zenrotor.huounion.sdk.user;

import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.domain.pojo.Mem;
import com.zenrotor.huounion.sdk.domain.pojo.UserToken;
import com.zenrotor.huounion.sdk.util.LogUtils;

public class HuoUnionUserFetcher {

    public static void accountSuccess(Mem mem) {
        UserToken token = new UserToken();
        token.cp_mem_id = mem.getMem_id();
        token.cp_user_token = mem.getUser_token();
        LogUtils.d("union login success " + token.cp_mem_id);
        HuoUnionSDK.getInstance().setUserToken(token);
        HuoUnionSDK.getInstance().getCallback().onLoginSuccess(token);
    }

    public static void accountResult(int code, String msg, boolean isSwitch) {
        LogUtils.d("union login result " + code + " " + msg + (isSwitch ? " (switch)" : ""));
        HuoUnionSDK.getInstance().getCallback().onLoginFail(code, msg);
    }

    public static void onLogoutFinished(int code) {
        LogUtils.d("union logout finished " + code);
        HuoUnionSDK.getInstance().setUserToken(null);
        HuoUnionSDK.getInstance().getCallback().onLogoutFinished(code);
    }

    public static void onSubmitRoleEventResult(int code, String msg) {
        LogUtils.d("union role report result " + code + " " + msg);
        HuoUnionSDK.getInstance().getCallback().submitRoleEventResult(code, msg);
    }
}
