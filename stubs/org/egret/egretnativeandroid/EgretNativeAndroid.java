// Stand-in for the Egret runtime (engine, renderer and script host; not rebuilt). It keeps the
// config and the native interfaces and gives a plain root view. The game script's side is whoever
// sets scriptSide: it calls native interfaces through callFromScript and hears what native code
// sends it through callExternalInterface.
package org.egret.egretnativeandroid;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import org.egret.runtime.launcherInterface.INativePlayer;

import java.util.HashMap;
import java.util.Map;

public class EgretNativeAndroid {

    /** The game script: what it does with a message that native code sends it. */
    public interface ScriptSide {
        void onMessage(String name, String message);
    }

    public static ScriptSide scriptSide;

    private static EgretNativeAndroid running;

    public static class Config {
        public boolean showFPS;
        public int fpsLogTime;
        public boolean disableNativeRender;
        public boolean clearCache;
        public long loadingTimeout;
    }

    public final Config config = new Config();

    private final FrameLayout rootFrameLayout;
    private final Map<String, INativePlayer.INativeInterface> interfaces = new HashMap<>();
    private String gameUrl;

    public EgretNativeAndroid(Activity activity) {
        rootFrameLayout = new FrameLayout(activity);
    }

    public boolean checkGlEsVersion() {
        return true;
    }

    public boolean initialize(String url) {
        gameUrl = url;
        running = this;
        Log.d("EgretNative", "game started from " + url);
        return true;
    }

    public FrameLayout getRootFrameLayout() {
        return rootFrameLayout;
    }

    public void setExternalInterface(String name, INativePlayer.INativeInterface nativeInterface) {
        interfaces.put(name, nativeInterface);
    }

    public void callExternalInterface(String name, String message) {
        if (scriptSide != null) {
            scriptSide.onMessage(name, message);
        }
    }

    /**
     * The game script calling the native interface of that name in the running game; false when
     * no game runs or no such interface is set.
     */
    public static boolean callFromScript(String name, String message) {
        INativePlayer.INativeInterface target = running == null ? null : running.interfaces.get(name);
        if (target == null) {
            return false;
        }
        target.callback(message);
        return true;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void exitGame() {
        if (running == this) {
            running = null;
        }
    }
}
