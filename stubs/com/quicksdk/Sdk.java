// Stand-in for QuickSDK's Sdk (aggregation SDK, not served by a registry): loads the adapters of
// the channel named in the app's QuickSDK settings by name and hands them init, exit and the
// activity's lifecycle.
package com.quicksdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.utility.AppConfig;

public class Sdk {

    private static final Sdk instance = new Sdk();

    private String productCode;
    private ISdkAdapter sdkAdapter;
    private IUserAdapter userAdapter;
    private IPayAdapter payAdapter;
    private IActivityAdapter activityAdapter;

    public static Sdk getInstance() {
        return instance;
    }

    public void init(Activity activity, String productCode, String productKey) {
        this.productCode = productCode;
        load(activity);
        sdkAdapter.init(activity);
    }

    public String getProductCode() {
        return productCode;
    }

    /**
     * Loads the channel's adapters once, each through its getInstance(). The activity's first
     * lifecycle call comes before init, so any call that has a context may load them.
     */
    synchronized void load(Context context) {
        if (sdkAdapter != null) {
            return;
        }
        String prefix = "com.quicksdk.apiadapter."
                + AppConfig.getInstance().load(context).getConfigValue("channel") + ".";
        sdkAdapter = (ISdkAdapter) adapter(prefix + "SdkAdapter");
        userAdapter = (IUserAdapter) adapter(prefix + "UserAdapter");
        payAdapter = (IPayAdapter) adapter(prefix + "PayAdapter");
        activityAdapter = (IActivityAdapter) adapter(prefix + "ActivityAdapter");
    }

    private static Object adapter(String className) {
        try {
            return Class.forName(className).getMethod("getInstance").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("channel adapter not found: " + className, e);
        }
    }

    ISdkAdapter sdkAdapter() {
        return sdkAdapter;
    }

    IUserAdapter userAdapter() {
        return userAdapter;
    }

    IPayAdapter payAdapter() {
        return payAdapter;
    }

    public void exit(Activity activity) {
        sdkAdapter.exit(activity);
    }

    public void onCreate(Activity activity) {
        load(activity);
        activityAdapter.onCreate(activity);
    }

    public void onStart(Activity activity) {
        activityAdapter.onStart(activity);
    }

    public void onRestart(Activity activity) {
        activityAdapter.onRestart(activity);
    }

    public void onResume(Activity activity) {
        activityAdapter.onResume(activity);
    }

    public void onPause(Activity activity) {
        activityAdapter.onPause(activity);
    }

    public void onStop(Activity activity) {
        activityAdapter.onStop(activity);
    }

    public void onDestroy(Activity activity) {
        activityAdapter.onDestroy(activity);
    }

    public void onNewIntent(Intent intent) {
        activityAdapter.onNewIntent(intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        activityAdapter.onActivityResult(activity, requestCode, resultCode, data);
    }
}
