/*
 * Forwards the host application's lifecycle to the channel layer; only onCreate does anything,
 * initialising the shared ChannelSDK instance, while the attach and configuration callbacks are
 * left empty.
 */
package com.zenrotor.huounion.huochannel;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.zenrotor.huounion.sdk.plugin.IApplicationListener;

/**
 * 类描述：application的生命周期
 */
public class ChannelProxyApplication implements IApplicationListener {

    @Override
    public void onProxyAttachBaseContext(Application application, Context base) {
    }

    @Override
    public void onProxyCreate(Application application) {
        // ChannelSDK.appInit currently has an empty body, so this call has no effect yet.
        ChannelSDK.getInstance().appInit(application);
    }

    @Override
    public void onProxyConfigurationChanged(Configuration newConfig) {

    }
}
