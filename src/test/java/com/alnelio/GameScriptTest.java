/*
 * Runs MainActivity through Launched and plays the game script's calls to it: login, logout, role
 * reports, payment, bad payloads, back and destroy. Each test checks what comes back as script
 * messages, toasts, dialogs, the role HuoUnionSDK holds and the logs of the app and the channel.
 * ROLE and ORDER are the JSON payloads the script would send. PayingBilling decides whether a
 * payment goes through, and the @After method turns paying off again, so no test depends on the
 * one before it.
 */
package com.alnelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Process;

import com.zenrotor.gamesdk.PayingBilling;
import com.zenrotor.gamesdk.ZenroTorManager;
import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The game script's calls into MainActivity, through the SDK layers and back. */
@RunWith(RobolectricTestRunner.class)
public class GameScriptTest {

    /**
     * A complete role payload with every field a string; the tests expect the level "12" and the
     * vip level "1" to come through as the numbers 12 and 1.
     */
    static final String ROLE = "{\"serverId\":\"1\",\"serverName\":\"S1\",\"userRoleName\":\"Hero\","
            + "\"userRoleId\":\"r1\",\"userRoleLevel\":\"12\",\"vipLevel\":\"1\","
            + "\"userRoleBalance\":\"0\",\"partyName\":\"\",\"roleCreateTime\":\"1700000000\","
            + "\"partyId\":\"\",\"gameRoleGender\":\"m\",\"gameRolePower\":\"9\",\"partyRoleId\":\"\","
            + "\"partyRoleName\":\"\",\"professionId\":\"1\",\"profession\":\"k\",\"friendlist\":\"\"}";
    /**
     * A complete order; its cpOrderNo "cp-1" is what the payment log line must end with.
     */
    static final String ORDER = "{\"extrasParams\":\"x\",\"cpOrderNo\":\"cp-1\",\"subject\":\"gems\","
            + "\"amount\":\"6.00\",\"goodsId\":\"g60\",\"serverId\":\"1\",\"userServer\":\"S1\","
            + "\"userRoleName\":\"Hero\",\"userRoleId\":\"r1\",\"userLevel\":\"12\"}";

    @After
    public void unpaid() {
        // Without this reset, a test that turns paying on would make every later test's payments
        // succeed.
        PayingBilling.pays(false);
    }

    @Test
    public void loginAnswersTheScript() {
        Launched game = new Launched();
        game.signIn("p1");
        // The login answer is one message, the name loginOk followed by a JSON object that begins
        // with the os and the account id.
        assertTrue(game.last(), game.last().startsWith("loginOk {\"os\":\"android\",\"userid\":\"p1\""));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());

        game.script.clear();
        // A second sign-in while p1 is still logged in.
        game.signIn("p2");
        // The message right after the clear must be loginChange, whose payload is its own name,
        // and the loginOk for p2 comes after it.
        assertEquals("loginChange loginChange", game.script.get(0));
        assertTrue(game.last().contains("\"userid\":\"p2\""));

        game.call("onLogin", "");
        // Cancelling the login dialog must reach the script as loginFailed once the main looper
        // runs.
        StartApp.press("取消");
        Launched.idle();
        assertEquals("loginFailed loginFailed", game.last());
    }

    @Test
    public void logoutTellsTheScriptAndOpensTheLoginAgain() {
        Launched game = new Launched();
        game.signIn("p1");
        game.call("onLogout", "");
        assertEquals("loginChange loginChange", game.last());
        assertEquals("账号退出", ShadowToast.getTextOfLatestToast());
        // The login dialog does not come back straight after the logout; it only appears after 200
        // ms of looper time.
        assertTrue(!ShadowAlertDialog.getLatestAlertDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("账号登录", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void roleReportReachesTheChannel() {
        Launched game = new Launched();
        game.call("onCreaterole", ROLE);
        HuoUnionUserInfo role = HuoUnionSDK.getInstance().getGameRole();
        // Event "2" marks a role creation, and the channel log must show the same event=2.
        assertEquals("2", role.getEvent());
        assertEquals(12, role.getRoleLevel());
        assertEquals("Hero", role.getRoleName());
        // The channel is sent the same event, create role.
        assertTrue(ShadowLog.getLogsForTag("HuoUnionSDK").stream()
                .anyMatch(log -> log.msg.endsWith("RoleInfo{role_id=r1, role_name=Hero, role_level=12,"
                        + " role_vip=1, server_id=1, server_name=S1, event=2}")));
    }

    @Test
    public void payIsUnpaidUnlessTheBillingPays() {
        Launched game = new Launched();
        game.signIn("p1");
        game.call("onGameStart", ROLE);
        game.call("onPay", ORDER);
        // With the billing not paying, the first order ends in the failure toast.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        PayingBilling.pays(true);
        game.call("onPay", ORDER);
        // Once paying is on, MainActivity logs the success with the cp order id at the end.
        assertTrue(ShadowLog.getLogsForTag("MainActivity").stream()
                .anyMatch(log -> log.msg.startsWith("支付成功") && log.msg.endsWith("cpOrderID:cp-1")));
    }

    @Test
    public void badPayloadsSendNothingOn() {
        Launched game = new Launched();
        // Three bad payloads: text that is not JSON, an order with only cpOrderNo, and an empty
        // role object.
        game.call("onPay", "not json");
        game.call("onPay", "{\"cpOrderNo\":\"cp-1\"}");
        game.call("onGameStart", "{}");
        assertTrue(ShadowLog.getLogsForTag("wolingyouxi").stream()
                .noneMatch(log -> log.msg.equals("pay") || log.msg.equals("setGameRoleInfo")));
        assertNull(HuoUnionSDK.getInstance().getGameRole());
        // The latest toast is still the one from init, so none of the bad calls showed a toast of
        // its own.
        assertEquals("初始化成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backExitsThroughTheUnionDialog() {
        Launched game = new Launched();
        game.activity.onBackPressed();
        assertEquals("退出游戏", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        StartApp.press("取消");
        assertTrue(!game.activity.isFinishing());
        game.activity.onBackPressed();
        // Confirming the exit dialog must both finish the activity and kill the process.
        StartApp.press("确定");
        assertTrue(game.activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void destroyReleasesTheChannelSdk() {
        Launched game = new Launched();
        game.signIn("p1");
        // Destroys the activity and then has the channel report a logout.
        game.controller.pause().stop().destroy();
        ZenroTorManager.getInstance().logout();
        Launched.idle();
        // No loginChange reaches the script after the destroy, so the last message is still the
        // earlier loginOk.
        assertTrue(game.last().startsWith("loginOk"));
    }
}
