// Stand-in for the union SDK's HuoUnionSDK (not served by a registry): the union's state, the
// game's activity, the adapters' callback, whether the channel is initialised, the logged-in
// token, the plug-in's activity listener and the last reported role.
package com.zenrotor.huounion.sdk;

import android.app.Activity;

import com.zenrotor.huounion.sdk.domain.pojo.UserToken;
import com.zenrotor.huounion.sdk.plugin.IActivityListener;
import com.zenrotor.huounion.sdk.plugin.IHuoUnionSDKCallback;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;

/**
 * One shared instance holds the union's state. Its package-private start sets the activity and
 * callback and clears the token, role and init flag, but it leaves the activity listener as it
 * was. The fetchers and HuoUnionHelper read and set the other fields.
 */
public class HuoUnionSDK {

    private static final HuoUnionSDK instance = new HuoUnionSDK();

    private Activity context;
    private IHuoUnionSDKCallback callback;
    private IActivityListener activityListener;
    private UserToken userToken;
    private HuoUnionUserInfo gameRole;
    private boolean initialized;

    public static HuoUnionSDK getInstance() {
        return instance;
    }

    void start(Activity activity, IHuoUnionSDKCallback callback) {
        this.context = activity;
        this.callback = callback;
        this.userToken = null;
        this.gameRole = null;
        this.initialized = false;
    }

    public Activity getContext() {
        return context;
    }

    public IHuoUnionSDKCallback getCallback() {
        return callback;
    }

    public IActivityListener getActivityListener() {
        return activityListener;
    }

    public void setActivityListener(IActivityListener activityListener) {
        this.activityListener = activityListener;
    }

    public UserToken getUserToken() {
        return userToken;
    }

    public void setUserToken(UserToken userToken) {
        this.userToken = userToken;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public HuoUnionUserInfo getGameRole() {
        return gameRole;
    }

    void setGameRole(HuoUnionUserInfo gameRole) {
        this.gameRole = gameRole;
    }
}
