// Stand-in for the union SDK's IApplicationListener (not served by a registry): the application's
// lifecycle as the union hands it to a channel plug-in.
package com.zenrotor.huounion.sdk.plugin;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

public interface IApplicationListener {

    void onProxyAttachBaseContext(Application application, Context base);

    void onProxyCreate(Application application);

    void onProxyConfigurationChanged(Configuration newConfig);
}
