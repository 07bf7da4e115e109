// Stand-in for the union SDK's HuoUnionHelper (not served by a registry): the plug-in host. It
// creates the channel plug-in by name and hands it the game's calls; the plug-in's results come
// back through the fetchers to the callback given at init.
package com.zenrotor.huounion.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Process;

import com.zenrotor.huounion.sdk.app.HuoUnionAppFetcher;
import com.zenrotor.huounion.sdk.pay.IPay;
import com.zenrotor.huounion.sdk.pay.Order;
import com.zenrotor.huounion.sdk.pay.PayInfo;
import com.zenrotor.huounion.sdk.pay.PayInfoWrapper;
import com.zenrotor.huounion.sdk.plugin.IActivityListener;
import com.zenrotor.huounion.sdk.plugin.IHuoUnionSDKCallback;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;
import com.zenrotor.huounion.sdk.user.IUser;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;
import java.util.function.Consumer;

public class HuoUnionHelper {

    /** The package of the channel plug-in that this union build loads. */
    static final String PLUGIN_PACKAGE = "com.zenrotor.huounion.huochannel.";

    private static final HuoUnionHelper instance = new HuoUnionHelper();

    private IUser user;
    private IPay pay;

    public static HuoUnionHelper getInstance() {
        return instance;
    }

    static Object createPlugin(String name, Class<?>[] types, Object... args) {
        try {
            return Class.forName(PLUGIN_PACKAGE + name).getConstructor(types).newInstance(args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("channel plug-in not loaded: " + name, e);
        }
    }

    /**
     * Creating the plug-in's user module starts the channel's init, whose result reaches the
     * callback's onInitResult.
     */
    public void init(Activity activity, IHuoUnionSDKCallback callback, boolean isLandScape) {
        HuoUnionSDK.getInstance().start(activity, callback);
        Class<?>[] types = {Activity.class};
        user = (IUser) createPlugin("UserImpl", types, activity);
        pay = (IPay) createPlugin("PayImpl", types, activity);
    }

    public void login() {
        user.login();
    }

    public void logout() {
        user.logout();
    }

    public void showFloatButton() {
        user.showFloatButton();
    }

    public void hideFloatButton() {
        user.hideFloatButton();
    }

    public void submitRoleEvent(HuoUnionUserInfo info) {
        HuoUnionSDK.getInstance().setGameRole(info);
        user.submitRoleEvent(info);
    }

    /**
     * Makes the union's order: a fresh union order id, and the pay config that the plug-in reads
     * (the order's ext and its price).
     */
    public void pay(Order order) throws JSONException {
        JSONObject config = new JSONObject();
        config.put("ext", order.getExt());
        config.put("game_price", order.getProductPrice());
        PayInfo payInfo = new PayInfo(order.getProductId(), order.getProductName(),
                order.getProductDesc());
        PayInfoWrapper wrapper = new PayInfoWrapper(payInfo, new PayInfoWrapper.UnionOrder(
                UUID.randomUUID().toString().replace("-", ""), config.toString()));
        pay.pay(wrapper, HuoUnionSDK.getInstance().getUserToken());
    }

    /** Asks the plug-in, which answers through HuoUnionAppFetcher.onExistResult. */
    public void exitGame() {
        toPlugin(IActivityListener::onBackPressed);
    }

    public void showDefaultExitUI() {
        new AlertDialog.Builder(HuoUnionSDK.getInstance().getContext())
                .setTitle("退出游戏")
                .setMessage("确定要退出游戏吗?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        HuoUnionAppFetcher.onExistResult(1);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /** Ends the game: the activity, then the app's process. */
    public void killGame(Activity activity) {
        activity.finish();
        Process.killProcess(Process.myPid());
    }

    /** Hands an activity event to the plug-in's activity listener, once the plug-in has one. */
    private static void toPlugin(Consumer<IActivityListener> event) {
        IActivityListener listener = HuoUnionSDK.getInstance().getActivityListener();
        if (listener != null) {
            event.accept(listener);
        }
    }

    public void onStart() {
        toPlugin(IActivityListener::onStart);
    }

    public void onRestart() {
        toPlugin(IActivityListener::onRestart);
    }

    public void onResume() {
        toPlugin(IActivityListener::onResume);
    }

    public void onPause() {
        toPlugin(IActivityListener::onPause);
    }

    public void onStop() {
        toPlugin(IActivityListener::onStop);
    }

    public void onDestroy() {
        toPlugin(IActivityListener::onDestroy);
    }

    public void onNewIntent(Intent intent) {
        toPlugin(listener -> listener.onNewIntent(intent));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        toPlugin(listener -> listener.onActivityResult(requestCode, resultCode, data));
    }
}
