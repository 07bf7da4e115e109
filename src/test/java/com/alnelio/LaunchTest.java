/*
 * Checks the start of MainActivity on a new install and its window handling. Without the storage
 * permission, a dialog asks for it before anything else happens. A grant starts the SDK and the
 * engine. A denial either offers the app's system settings or ends the activity, depending on
 * whether the system would still ask again. The last test checks that focus hides the navigation
 * bar only when the emulated device reports having one.
 */
package com.alnelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void firstLaunchAsksForStorageAndStartsTheGameOnGrant() {
        List<String> script = new ArrayList<>();
        // Records each message sent to the script as "name payload", so the echo check at the end
        // can compare the whole list.
        EgretNativeAndroid.scriptSide = (name, message) -> script.add(name + " " + message);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.bar));
        assertEquals(activity.getString(R.string.txt_loading),
                ((TextView) activity.findViewById(R.id.textLoading)).getText().toString());
        // Right after setup, the permission dialog is showing and no toast has appeared, which
        // means the SDK has not been initialised yet.
        assertEquals("存储权限不可用", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertNull(ShadowToast.getTextOfLatestToast());

        StartApp.press("立即开启");
        // The storage request uses code 321.
        assertEquals(321, shadowOf(activity).getLastRequestedPermission().requestCode);
        StartApp.answerPermissions(activity, true);
        Launched.idle();
        assertEquals("初始化成功", ShadowToast.getTextOfLatestToast());
        // The engine's root view is the content, with the loading view laid on it again.
        ViewGroup content = activity.findViewById(android.R.id.content);
        // After the grant, the content view holds the engine's root view plus the loading view
        // added back on top of it, so it has exactly 2 children.
        assertEquals(2, content.getChildCount());
        assertNotNull(content.getChildAt(1).findViewById(R.id.bar));

        EgretNativeAndroid.callFromScript("sendToNative", "hi");
        // The engine's echo: "hi" sent from the script comes back as one sendToJS message.
        assertEquals("[sendToJS Native get message: hi]", script.toString());
    }

    @Test
    public void deniedStorageOffersSettingsOrEnds() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartApp.press("立即开启");
        StartApp.answerPermissions(activity, false);
        // After a denial, the dialog comes back with a message that points to the app settings.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .contains("应用设置"));
        StartApp.press("立即开启");
        ShadowActivity.IntentForResult settings =
                shadowOf(activity).getNextStartedActivityForResult();
        // The settings screen is started for a result with code 123 and the app-details action,
        // and the activity stays open.
        assertEquals(123, settings.requestCode);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertTrue(!activity.isFinishing());

        // Denied while the system would still ask again: the activity ends.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This makes the denial look like one the system would still ask about again, and in that
        // case the activity must end.
        shadowOf(again.getPackageManager()).setShouldShowRequestPermissionRationale(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        StartApp.press("立即开启");
        StartApp.answerPermissions(again, false);
        assertTrue(again.isFinishing());

        MainActivity cancelled = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Cancelling the first dialog ends the activity at once.
        StartApp.press("取消");
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void focusHidesTheNavigationBarOnlyWhenTheDeviceHasOne() {
        MainActivity plain = new Launched().activity;
        plain.onWindowFocusChanged(true);
        // By default, Robolectric reports no navigation bar, so the hide flag must stay clear.
        assertEquals(0, plain.getWindow().getDecorView().getSystemUiVisibility()
                & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // The emulator property "qemu.hw.mainkeys" set to "0" means the device has a navigation
        // bar, so focus must set the hide flag.
        ShadowSystemProperties.override("qemu.hw.mainkeys", "0");
        MainActivity withBar = new Launched().activity;
        withBar.onWindowFocusChanged(true);
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, withBar.getWindow().getDecorView()
                .getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
}
