/*
 * Drives the channel adapters directly on a plain Activity. Init must hand the activity to
 * HuoUnionSDK at once but report success to the InitNotifier only after the main looper runs. Role
 * reports through UserAdapter.setGameRoleInfo must reach the channel with the right event, level
 * and vip level, depending on the online flag and newLogin.
 */
package com.quicksdk.apiadapter.wolingyouxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.notifier.InitNotifier;
import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserAdapterTest {

    private Activity activity;
    private String initResult;

    @Before
    public void init() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Records the init outcome, either "success" or the failure message, so the test can see
        // when it arrives.
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                initResult = "success";
            }

            @Override
            public void onFailed(String message, String trace) {
                initResult = message;
            }
        });
        Sdk.getInstance().init(activity, "code", "key");
    }

    @Test
    public void initGoesThroughTheChannelAndComesBack() {
        assertSame(activity, HuoUnionSDK.getInstance().getContext());
        // Success is posted to the main looper, so nothing has been recorded before the looper is
        // idled.
        assertNull(initResult);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("success", initResult);
        assertTrue(QuickSDK.getInstance().isShowExitDialog());
    }

    private HuoUnionUserInfo report(boolean online, String level) {
        GameRoleInfo role = new GameRoleInfo();
        role.setGameRoleID("r1");
        role.setGameUserLevel(level);
        role.setVipLevel("3");
        role.setRoleCreateTime("1700000000");
        UserAdapter.getInstance().setGameRoleInfo(activity, role, online);
        return HuoUnionSDK.getInstance().getGameRole();
    }

    @Test
    public void roleReportsCarryTheEventAndTheLevelSetAsUserLevel() {
        // Lets init finish before any role is reported.
        shadowOf(Looper.getMainLooper()).idle();
        UserAdapter.getInstance().newLogin = true;
        // With newLogin set, the first report that is not a creation carries event "1", and its
        // level "12" and vip "3" arrive as numbers.
        HuoUnionUserInfo first = report(false, "12");
        assertEquals("1", first.getEvent());
        assertEquals(12, first.getRoleLevel());
        assertEquals(3, first.getRoleVip());

        // The next report is event "3", and a level that is not a plain number, "Lv12", arrives as
        // 0.
        HuoUnionUserInfo levelUp = report(false, "Lv12");
        assertEquals("3", levelUp.getEvent());
        assertEquals(0, levelUp.getRoleLevel());

        UserAdapter.getInstance().newLogin = true;
        HuoUnionUserInfo created = report(true, "1");
        // With the online flag true, the report is a creation, event "2".
        assertEquals("2", created.getEvent());
        // A role creation does not use up the first report after the login.
        assertEquals("1", report(false, "1").getEvent());
    }
}
