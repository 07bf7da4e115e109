/*
 * User-facing entry point for the union SDK that delegates each action to the ChannelSDK
 * singleton. Building an instance starts channel initialisation. Before login, switch and logout
 * it sets the shared switch flag, so later login failure reports say whether a first login or an
 * account switch failed.
 */
package com.zenrotor.huounion.huochannel;

import android.app.Activity;

import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.app.HuoUnionAppFetcher;
import com.zenrotor.huounion.sdk.user.HuoUnionUserFetcher;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;
import com.zenrotor.huounion.sdk.user.IUser;

public class UserImpl implements IUser {

    public UserImpl(Activity activity) {
        // Creating the user module triggers init, which also registers the login and logout
        // listeners that later calls rely on.
        ChannelSDK.getInstance().sdkInitWrapper();
    }

    /**
     * 检测方法是否被支持
     *
     * @param paramString 方法名
     * @return true:支持, false:不支持
     */
    @Override
    public boolean isSupportMethod(String paramString) {
        return true;
    }

    /**
     * 第一次进行登录
     */
    @Override
    public void login() {
        //判断SDK是否已经初始化成功
        if (!HuoUnionAppFetcher.isSDKInitialized()) {
            // Login is refused with switch flag false; when a context exists, init is started
            // again so that a later login call can succeed.
            HuoUnionUserFetcher.accountResult(
                    -1,
                    "登录失败",
                    false);

            if (HuoUnionSDK.getInstance().getContext() == null) {
                HuoUnionAppFetcher.onResult(
                        -1,
                        "游戏资源加载失败"
                );
                return;
            }
            ChannelSDK.getInstance().sdkInitWrapper();
            return;
        }

        // Resets the flag so that failures during a normal login are not reported as a failed
        // account switch.
        ChannelSDK.getInstance().setSwitchAccount(false);
        ChannelSDK.getInstance().sdkLogin();
    }

    /**
     * 切换帐号登录
     */
    @Override
    public void switchLogin() {
        // Set before switchAccount so that its network failure report and any later login failure
        // carry true.
        ChannelSDK.getInstance().setSwitchAccount(true);
        ChannelSDK.getInstance().switchAccount();
    }

    /**
     * 进行注销操作
     */
    @Override
    public void logout() {
        // Clears the flag so that a later login failure is reported as a normal login.
        ChannelSDK.getInstance().setSwitchAccount(false);
        ChannelSDK.getInstance().logout();
    }

    /**
     * 显示账号中心
     */
    @Override
    public void showAccountCenter() {
        ChannelSDK.getInstance().showAccountCenter();
    }

    /**
     * 显示悬浮按钮
     */
    @Override
    public void showFloatButton() {
        ChannelSDK.getInstance().showFloatButton();
    }

    /**
     * 角色上报
     */
    @Override
    public void submitRoleEvent(HuoUnionUserInfo userInfo) {
        ChannelSDK.getInstance().submitRoleEvent(userInfo);
    }

    /**
     * 关闭悬浮按钮
     */
    @Override
    public void hideFloatButton() {
        ChannelSDK.getInstance().hideFloatButton();
    }
}
