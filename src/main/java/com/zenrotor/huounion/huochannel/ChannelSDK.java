/*
 * Adapts the union SDK's user, payment and role calls to ZenroTorManager and converts its
 * asynchronous results into HuoUnionAppFetcher, HuoUnionUserFetcher and HuoUnionPayFetcher
 * reports. sdkInitWrapper must run first: it registers this object for activity callbacks, and
 * sdkInit registers the login and logout listeners, so login results are only forwarded after it.
 * Each public action first checks the union SDK's activity context; when it is null it reports a
 * failure and never reaches the manager. The isSwitchAccount flag is shared state that UserImpl
 * sets before each login, switch or logout, and it is passed along with every login failure
 * report.
 */
package com.zenrotor.huounion.huochannel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.zenrotor.gamesdk.ZenroTorManager;
import com.zenrotor.gamesdk.listener.OnInitSdkListener;
import com.zenrotor.gamesdk.listener.OnLoginListener;
import com.zenrotor.gamesdk.listener.OnLogoutListener;
import com.zenrotor.gamesdk.listener.OnPaymentListener;
import com.zenrotor.gamesdk.listener.SubmitRoleInfoCallBack;
import com.zenrotor.gamesdk.model.CustomPayParam;
import com.zenrotor.gamesdk.model.LoginErrorMsg;
import com.zenrotor.gamesdk.model.LogincallBack;
import com.zenrotor.gamesdk.model.PaymentCallbackInfo;
import com.zenrotor.gamesdk.model.PaymentErrorMsg;
import com.zenrotor.gamesdk.model.RoleInfo;
import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.app.HuoUnionAppFetcher;
import com.zenrotor.huounion.sdk.domain.pojo.Mem;
import com.zenrotor.huounion.sdk.domain.pojo.UserToken;
import com.zenrotor.huounion.sdk.gson.Gson;
import com.zenrotor.huounion.sdk.pay.HuoUnionPayFetcher;
import com.zenrotor.huounion.sdk.pay.PayInfo;
import com.zenrotor.huounion.sdk.pay.PayInfoWrapper;
import com.zenrotor.huounion.sdk.plugin.IActivityListener;
import com.zenrotor.huounion.sdk.user.HuoUnionUserFetcher;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;
import com.zenrotor.huounion.sdk.util.LogUtils;
import com.zenrotor.huounion.sdk.util.PhoneUtil;

import org.json.JSONObject;

/**
 * Bridges the union SDK and ZenroTorManager. Union calls are forwarded to ZenroTorManager, and its
 * callbacks are reported back through the HuoUnion*Fetcher classes. There is one shared instance,
 * obtained from getInstance().
 */
public class ChannelSDK implements IActivityListener {

    //是否是切号操作 true 是切号登录  false 是正常登录
    private boolean isSwitchAccount = false;

    /**
     * Holder idiom: the JVM loads this nested class on first access, so the instance is created
     * lazily and only once.
     */
    public static class SingletonHolder {
        private static ChannelSDK instance = new ChannelSDK();
    }

    public static ChannelSDK getInstance() {
        //在调用SingletonHolder.instance时，SingletonHolder才会被加载，此时初始化instance实例
        return SingletonHolder.instance;
    }

    public void appInit(Application application) {
    }

    public void sdkInitWrapper() {
        //设置回调
        HuoUnionSDK.getInstance().setActivityListener(this);

        //初始化sdk
        sdkInit();
    }

    /**
     * The init, login and logout listeners registered here stay attached to the manager, so their
     * callbacks later feed every login and logout result back into the union SDK.
     */
    private void sdkInit() {
        final Activity activity = HuoUnionSDK.getInstance().getContext();

        // Without an activity the manager cannot be initialised, so init fails at once with code
        // -1.
        if (activity == null) {
            HuoUnionAppFetcher.onResult(
                    -1,
                    "初始化失败"
            );
            return;
        }

        try {

            ZenroTorManager.getInstance().initSdk(activity, new OnInitSdkListener() {
                @Override
                public void initSuccess(String code, String msg, boolean likeGame) {
                    LogUtils.d("sdk_xiaomi sdkInit initSuccess code:" + code + ",msg:" + msg);
                    HuoUnionAppFetcher.onResult(
                            1,
                            "初始化成功"
                    );
                }

                @Override
                public void initError(String code, String msg) {
                    LogUtils.e("sdk_xiaomi sdkInit initError code:" + code + ",msg:" + msg);
                    HuoUnionAppFetcher.onResult(
                            -1,
                            "初始化失败"
                    );
                }
            });

            // Listeners are added right after initSdk is called, without waiting for initSuccess,
            // so login events that arrive later are still forwarded.
            ZenroTorManager.getInstance().addLoginListener(new OnLoginListener() {
                @Override
                public void loginSuccess(final LogincallBack logincallBack) {
                    // Round-trips through JSON so the manager's LogincallBack fields are copied by
                    // name into HuoLoginCallBack; fields with no matching JSON name stay null.
                    Gson gson = new Gson();
                    String json = gson.toJson(logincallBack);
                    HuoLoginCallBack callBack = gson.fromJson(json, HuoLoginCallBack.class);
                    Mem mem = new Mem(callBack.mem_id, callBack.user_token);
                    // authInfo is null when the login data carried no real-name block, and then
                    // Mem keeps only its id and token.
                    if (callBack.authInfo != null) {
                        // Maps the boolean to the union SDK's code: an authenticated user gives 2,
                        // anyone else gives 1.
                        mem.setIs_auth(callBack.authInfo.isAuthentication ? 2 : 1);
                        mem.setReal_name(callBack.authInfo.realName);
                        mem.setId_card(callBack.authInfo.idNumber);
                    }
                    HuoUnionUserFetcher.accountSuccess(mem);
                }

                @Override
                public void loginError(LoginErrorMsg error) {
                    // Reads the flag through the singleton when the callback fires, so it reflects
                    // the last setSwitchAccount call rather than the value at registration.
                    LogUtils.e("sdk_xiaomi LOGIN_ERROR 登录失败 errorMsg" + error.msg + ",code" + error.code);
                    HuoUnionUserFetcher.accountResult(
                            -1,
                            "登录失败",
                            ChannelSDK.getInstance().isSwitchAccount);
                }
            });

            ZenroTorManager.getInstance().addLogoutListener(new OnLogoutListener() {
                @Override
                public void logoutSuccess(int type, String code, String msg) {
                    // type 1:正常退出 2：切换账号退出 3：禁止登陆（登陆过期）
                    LogUtils.e("sdk_xiaomi  登出成功，类型type=" + type + " code=" + code + " msg=" + msg);
                    // Each type is checked separately; a type outside 1 to 3 is only logged and
                    // reports no logout result at all.
                    if (type == 1) {
                        LogUtils.d("sdk_xiaomi logout logoutSuccess 正常退出成功 code:" + code + ",msg:" + msg);
                        HuoUnionUserFetcher.onLogoutFinished(
                                0
                        );
                    }

                    if (type == 2) {
                        LogUtils.d("sdk_xiaomi logout logoutSuccess  切换账号退出成功 code:" + code + ",msg:" + msg);
                        HuoUnionUserFetcher.onLogoutFinished(
                                1
                        );
                    }

                    if (type == 3) {
                        // 登录过期的情况下退出后重新打开登录
                        LogUtils.d("sdk_xiaomi logout logoutSuccess  登陆过期退出成功 code:" + code + ",msg:" + msg);
                        // An expired login is reported as a failed logout (-1) before the login
                        // screen is shown again.
                        HuoUnionUserFetcher.onLogoutFinished(
                                -1
                        );

                        ZenroTorManager.getInstance().showLogin(true);
                    }
                }

                @Override
                public void logoutError(int type, String code, String msg) {
                    LogUtils.e("sdk_xiaomi  登出失败，类型type=" + type + " code=" + code + " msg=" + msg);
                    HuoUnionUserFetcher.onLogoutFinished(
                            -1
                    );
                }
            });

            int x = 200, y = 700;
            ZenroTorManager.getInstance().setFloatInitXY(x, y);

        } catch (Exception e) {
            LogUtils.e("sdk_xiaomi sdkInit Exception:" + e.getMessage());
            e.printStackTrace();
            HuoUnionAppFetcher.onResult(
                    -1,
                    "初始化失败"
            );
        }
    }

    public void sdkLogin() {
        LogUtils.d("sdk_xiaomi on sdkLogin");
        // A missing context is reported as an init failure, not a login failure.
        if (HuoUnionSDK.getInstance().getContext() == null) {
            HuoUnionAppFetcher.onResult(
                    -1,
                    "初始化失败"
            );
            return;
        }

        // Network failure is reported with the current switch flag so the union SDK can tell a
        // failed switch from a first login.
        if (!PhoneUtil.isNetworkAvailable()) {
            HuoUnionUserFetcher.accountResult(
                    -1,
                    "网络不给力",
                    isSwitchAccount);
            return;
        }

        try {
            ZenroTorManager.getInstance().showLogin(true);
        } catch (Exception e) {
            LogUtils.d("sdk_xiaomi sdkLogin Exception errorMsg:" + e.getMessage());
            e.printStackTrace();
            HuoUnionUserFetcher.accountResult(
                    -1,
                    "登录失败",
                    isSwitchAccount);
        }
    }

    /**
     * configInfo is the order's ext string, which PayImpl passes in; it must be a JSON object with
     * ext and game_price keys.
     */
    public void pay(PayInfoWrapper payInfoWrapper, String configInfo, UserToken usertoken) {
        LogUtils.d("sdk_xiaomi pay");
        if (HuoUnionSDK.getInstance().getContext() == null) {
            HuoUnionAppFetcher.onResult(
                    -1,
                    "初始化失败"
            );
            return;
        }

        try {
            // An empty config stops the payment before the manager is called, so no pay screen is
            // shown.
            if (TextUtils.isEmpty(configInfo)) {
                HuoUnionPayFetcher.onChannelPayResult(
                        -1,
                        "获取支付参数失败"
                );
                return;
            }

            //JSON初始化支付参数
            JSONObject jsonObject = new JSONObject(configInfo);
            final CustomPayParam customPayParam = new CustomPayParam();

            //订单号
            final String cpOrder = payInfoWrapper.orderInfo.getOrderId();
            // optString yields an empty string when ext is missing, so the pay param never gets a
            // null ext from this key.
            String extMsg = jsonObject.optString("ext");
            // optDouble returns NaN when game_price is missing or not numeric; a value of 6
            // becomes 6.0f.
            final float productPrice = (float) jsonObject.optDouble("game_price");
            final PayInfo payInfo = payInfoWrapper.payInfo;

            customPayParam.setProduct_price(productPrice);
            customPayParam.setCp_order_id(cpOrder);
            customPayParam.setProduct_id(payInfo.getProductId());
            customPayParam.setProduct_name(payInfo.getProductName());
            customPayParam.setCurrency("CNY");
            customPayParam.setExt(extMsg);
            String productDesc = payInfo.getProductDesc();
            // An empty description falls back to the product name, e.g. name "Gems" with no
            // description sends "Gems" for both.
            customPayParam.setProduct_desc(TextUtils.isEmpty(productDesc) ? payInfo.getProductName() : productDesc);

            //传角色参数
            RoleInfo roleInfo = new RoleInfo();
            // If no game role has been set, the dereferences below throw and the catch reports a
            // pay failure.
            final HuoUnionUserInfo userInfo = HuoUnionSDK.getInstance().getGameRole();
            roleInfo.setRole_id(userInfo.getRoleId()); //用户角色id
            roleInfo.setRole_level(userInfo.getRoleLevel());//用户角色等级
            roleInfo.setRole_name(userInfo.getRoleName());//用户角色名字
            roleInfo.setRole_vip(userInfo.getRoleVip());//用户角色VIP
            roleInfo.setServer_id(userInfo.getServerId());//区服id
            roleInfo.setServer_name(userInfo.getServerName());//区服名称
            // Uses the same fixed event value that submitRoleEvent falls back to when it cannot
            // parse the event text.
            roleInfo.setEvent(5);
            customPayParam.setRole(roleInfo);

            LogUtils.d("sdk_xiaomi pay param\n" + customPayParam.toString());

            ZenroTorManager.getInstance().showPay(customPayParam, new OnPaymentListener() {
                @Override
                public void paymentSuccess(PaymentCallbackInfo paymentCallbackInfo) {
                    LogUtils.d("sdk_xiaomi pay paymentSuccess Msg：" + paymentCallbackInfo.msg
                            + ",money：" + paymentCallbackInfo.money);
                    // Reports the captured cp order id, the same id that was sent to the manager
                    // as cp_order_id.
                    HuoUnionPayFetcher.onChannelPaySuccess(cpOrder);
                }

                @Override
                public void paymentError(PaymentErrorMsg error) {
                    LogUtils.e("sdk_xiaomi pay paymentError errorMsg:" + error.msg + ",code: " + error.code);
                    HuoUnionPayFetcher.onChannelPayResult(
                            -1,
                            "支付失败"
                    );
                }
            });
        } catch (Exception e) {
            LogUtils.d("sdk_xiaomi pay Exception errorMsg:" + e.getMessage());
            e.printStackTrace();
            HuoUnionPayFetcher.onChannelPayResult(
                    -1,
                    "支付失败"
            );
        }
    }

    public void showAccountCenter() {

    }

    public void showFloatButton() {

    }

    public void hideFloatButton() {

    }

    public void submitRoleEvent(HuoUnionUserInfo userInfo) {
        LogUtils.d("sdk_xiaomi submitRoleEvent");
        if (HuoUnionSDK.getInstance().getContext() == null) {
            HuoUnionAppFetcher.onResult(
                    -1,
                    "初始化失败"
            );
            return;
        }
        LogUtils.e(userInfo);

        // The event text is parsed to an int; "3" gives 3, while null or "abc" throws, is logged,
        // and leaves the default 5.
        final String eventText = userInfo.getEvent();
        int event = 5;
        try {
            event = Integer.parseInt(eventText);
        } catch (Exception ex) {
            LogUtils.e("角色上传类型接续错误:" + ex);
        }

        RoleInfo roleInfo = new RoleInfo();
        roleInfo.setRole_id(userInfo.getRoleId()); //用户角色id
        roleInfo.setRole_level(userInfo.getRoleLevel());//用户角色等级
        roleInfo.setRole_name(userInfo.getRoleName());//用户角色名字
        roleInfo.setRole_vip(userInfo.getRoleVip());//用户角色VIP
        roleInfo.setServer_id(userInfo.getServerId());//区服id
        roleInfo.setServer_name(userInfo.getServerName());//区服名称
        roleInfo.setEvent(event);

        LogUtils.d("sdk_xiaomi submitRoleEvent param\n" + roleInfo.toString());

        // Exceptions thrown by setRole are only logged here, so the union SDK receives no submit
        // result in that case.
        try {
            ZenroTorManager.getInstance().setRole(roleInfo, new SubmitRoleInfoCallBack() {
                @Override
                public void submitSuccess() {
                    LogUtils.d("dk_xiaomi submitRoleEvent  submitSuccess");
                    HuoUnionUserFetcher.onSubmitRoleEventResult(
                            1,
                            "提交成功"
                    );
                }

                @Override
                public void submitFail(String msg) {
                    LogUtils.e("dk_xiaomi submitRoleEvent  submitFail msg:" + msg);
                    HuoUnionUserFetcher.onSubmitRoleEventResult(
                            -1,
                            msg
                    );
                }
            });
        } catch (Exception e) {
            LogUtils.d("sdk_xiaomi submitRoleEvent Exception errorMsg:" + e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * Performs the same context and network checks as sdkLogin before logging out and reopening
     * login.
     */
    public void switchAccount() {
        LogUtils.d("sdk_xiaomi on switchAccount");
        if (HuoUnionSDK.getInstance().getContext() == null) {
            HuoUnionAppFetcher.onResult(
                    -1,
                    "初始化失败"
            );
            return;
        }

        if (!PhoneUtil.isNetworkAvailable()) {
            HuoUnionUserFetcher.accountResult(
                    -1,
                    "网络不给力",
                    isSwitchAccount);
            return;
        }

        //这两行代码：切号操作
        logout();
        // showLogin runs as soon as logout() returns and does not wait for the logout listener, so
        // the switch-account logout result (type 2) can arrive after the login screen is already
        // open.
        ZenroTorManager.getInstance().showLogin(false);
    }

    public void setSwitchAccount(boolean switchAccount) {
        this.isSwitchAccount = switchAccount;
    }

    /**
     * Reports -1 to the union SDK and leaves the exit decision to it; the manager is not called.
     */
    public void exitGame() {
        if (HuoUnionSDK.getInstance().getContext() == null) {
            return;
        }

        HuoUnionAppFetcher.onExistResult(
                -1
        );
    }

    public void logout() {
        // Without a context the logout is reported as failed at once; otherwise the result arrives
        // later through the logout listener registered in sdkInit.
        if (HuoUnionSDK.getInstance().getContext() == null) {
            HuoUnionUserFetcher.onLogoutFinished(
                    -1
            );
            return;
        }
        ZenroTorManager.getInstance().logout();
    }

    //-----------------以下为生命周期方法-------------------------
    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        // Releases the manager's resources when the game activity is destroyed.
        ZenroTorManager.getInstance().recycle();
    }

    @Override
    public void onRestart() {

    }

    @Override
    public boolean onBackPressed() {
        // Returns false without acting when there is no context; otherwise it reports an exit
        // through exitGame and returns true.
        if (HuoUnionSDK.getInstance().getContext() == null) {
            return false;
        }

        exitGame();
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        LogUtils.i("onRequestPermissionsResult requestCode=" + requestCode);
    }

}
