package com.alnelio;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: MainActivity launched with the storage permission held, so the SDK and the game
 * start at once, and with every message it sends the game script recorded as "name payload".
 */
final class Launched {

    final List<String> script = new ArrayList<>();
    final ActivityController<MainActivity> controller;
    final MainActivity activity;

    Launched() {
        LoginHelper.instance().setLogin(false);
        LoginHelper.instance().setOnlineUser(null);
        EgretNativeAndroid.scriptSide = (name, message) -> script.add(name + " " + message);
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    /** The game script calling a native interface. */
    void call(String name, String payload) {
        EgretNativeAndroid.callFromScript(name, payload);
        idle();
    }

    void signIn(String account) {
        call("onLogin", "");
        StartApp.type(account);
        StartApp.press("登录");
        idle();
    }

    String last() {
        return script.get(script.size() - 1);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
