/*
 * Robolectric tests that drive the union helper and the channel plug-in against the
 * ZenroTorManager stub, which plays the channel's game SDK. Before each test an activity is built
 * and the helper is initialised with a callback that turns every union result into one string in
 * events. Each test then checks both the order and the count of results by comparing the list's
 * text. The stub posts its init success to the main looper, so nothing counts as initialised until
 * idle() runs that queue. PayingBilling swaps the stub's shared instance for one whose billing
 * pays, and the @After step puts the unpaid one back.
 */
package com.zenrotor.huounion.huochannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alnelio.StartApp;
import com.zenrotor.gamesdk.PayingBilling;
import com.zenrotor.gamesdk.ZenroTorManager;
import com.zenrotor.huounion.sdk.HuoUnionHelper;
import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.app.HuoUnionAppFetcher;
import com.zenrotor.huounion.sdk.domain.pojo.UserToken;
import com.zenrotor.huounion.sdk.pay.PayInfo;
import com.zenrotor.huounion.sdk.pay.PayInfoWrapper;
import com.zenrotor.huounion.sdk.plugin.IHuoUnionSDKCallback;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The channel plug-in between the union SDK and the channel's game SDK. */
@RunWith(RobolectricTestRunner.class)
public class ChannelSDKTest {

    /**
     * Filled only by the callback below and asserted through its toString, for example [init 1,
     * login p1].
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Runs before each test, so every test starts with an empty events list and a helper that has
     * just been initialised.
     */
    @Before
    public void start() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HuoUnionHelper.getInstance().init(activity, new IHuoUnionSDKCallback() {
            public void onInitResult(int code, String msg) {
                events.add("init " + code);
            }

            public void onLoginSuccess(UserToken token) {
                events.add("login " + token.cp_mem_id);
            }

            public void onLoginFail(int code, String msg) {
                events.add("loginFail " + msg);
            }

            public void onLogoutFinished(int code) {
                events.add("logout " + code);
            }

            public void onExitGameResult(int code) {
                events.add("exit " + code);
            }

            public void submitRoleEventResult(int code, String msg) {
                events.add("role " + code);
            }

            public void onPaySuccess() {
                events.add("paid");
            }

            public void onPayFail(int code, String msg) {
                events.add("payFail " + msg);
            }
        }, false);
    }

    @After
    public void unpaid() {
        // pays(true) replaces the static ZenroTorManager.instance, so without this reset the
        // paying billing would stay in place after the test that set it.
        PayingBilling.pays(false);
    }

    private static void idle() {
        // Runs every task queued on the main looper, among them the stub's posted init success.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void initIsReportedOnlyOnceTheChannelIsUpAndAnEarlyLoginRetriesIt() {
        assertFalse(HuoUnionAppFetcher.isSDKInitialized());
        // Called before idling, so the channel is not up yet: the login fails at once and, as the
        // test name says, asks for init again.
        HuoUnionHelper.getInstance().login();
        assertEquals("[loginFail 登录失败]", events.toString());
        idle();
        assertTrue(HuoUnionAppFetcher.isSDKInitialized());
        // Two init results were queued, one from the init in start() and one from the retry, and
        // both report 1.
        assertEquals("[loginFail 登录失败, init 1, init 1]", events.toString());
    }

    @Test
    public void theChannelLoginIsCopiedIntoTheUnionToken() {
        // Idles first, so init has finished before the login starts.
        idle();
        HuoUnionHelper.getInstance().login();
        StartApp.type("p1");
        StartApp.press("登录");
        UserToken token = HuoUnionSDK.getInstance().getUserToken();
        assertEquals("p1", token.cp_mem_id);
        // The stub's token is a UUID without its dashes: 36 characters less 4 gives 32.
        assertEquals(32, token.cp_user_token.length());
        assertEquals("[init 1, login p1]", events.toString());
    }

    private static void pay(String config) {
        // The same config string goes into the union order and to pay() itself.
        PayInfoWrapper wrapper = new PayInfoWrapper(new PayInfo("g60", "gems", ""),
                new PayInfoWrapper.UnionOrder("union-7", config));
        ChannelSDK.getInstance().pay(wrapper, config, null);
    }

    @Test
    public void payNeedsItsConfigAndARole() {
        idle();
        events.clear();
        pay("");
        // A parsable config still fails here, because no role has been reported yet and the
        // billing stub still answers unpaid.
        pay("{\"ext\":\"cp-1\",\"game_price\":6}");
        assertEquals("[payFail 获取支付参数失败, payFail 支付失败]", events.toString());

        HuoUnionHelper.getInstance().submitRoleEvent(new HuoUnionUserInfo());
        PayingBilling.pays(true);
        pay("{\"ext\":\"cp-1\",\"game_price\":6}");
        // After the role report (role 1) and the switch to PayingBilling, whose showPay reports
        // success, the order goes through.
        assertEquals("[payFail 获取支付参数失败, payFail 支付失败, role 1, paid]", events.toString());
        // union-7 is the union order id built in pay(), so this log line ties the success to that
        // order.
        assertTrue(ShadowLog.getLogsForTag("HuoUnionSDK").stream()
                .anyMatch(log -> log.msg.equals("union pay success, order union-7")));
    }

    @Test
    public void channelLogoutTypesMapToUnionCodesAndAnExpiryOpensTheLogin() {
        idle();
        events.clear();
        ZenroTorManager.getInstance().sessionEnded(1, "");
        ZenroTorManager.getInstance().sessionEnded(2, "");
        // Types 1 and 2 (a normal logout and an account switch) open no dialog.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        ZenroTorManager.getInstance().sessionEnded(3, "");
        // Traced mapping: type 1 gives 0, type 2 gives 1, and type 3 (sign-in expired) gives -1.
        assertEquals("[logout 0, logout 1, logout -1]", events.toString());
        // The expiry opened the stub's sign-in dialog, which is titled 账号登录.
        assertEquals("账号登录", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }
}
