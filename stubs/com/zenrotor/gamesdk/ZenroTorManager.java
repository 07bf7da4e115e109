// Stand-in for the channel's game SDK (its sign-in, billing and role-report service; not served,
// not rebuilt). Sign-in is a plain dialog with an account field; billing answers unpaid, always
// (only the tests' own code makes an order pay); role reports and logouts answer at once.
package com.zenrotor.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

import com.zenrotor.gamesdk.listener.OnInitSdkListener;
import com.zenrotor.gamesdk.listener.OnLoginListener;
import com.zenrotor.gamesdk.listener.OnLogoutListener;
import com.zenrotor.gamesdk.listener.OnPaymentListener;
import com.zenrotor.gamesdk.listener.SubmitRoleInfoCallBack;
import com.zenrotor.gamesdk.model.CustomPayParam;
import com.zenrotor.gamesdk.model.LoginErrorMsg;
import com.zenrotor.gamesdk.model.LogincallBack;
import com.zenrotor.gamesdk.model.PaymentErrorMsg;
import com.zenrotor.gamesdk.model.RoleInfo;

import java.util.UUID;

public class ZenroTorManager {

    static ZenroTorManager instance = new ZenroTorManager();

    private Activity activity;
    private OnLoginListener loginListener;
    private OnLogoutListener logoutListener;
    private int floatX;
    private int floatY;

    public static ZenroTorManager getInstance() {
        return instance;
    }

    /** Init succeeds once the main thread comes round to it, as a service's answer would. */
    public void initSdk(Activity activity, final OnInitSdkListener listener) {
        this.activity = activity;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.initSuccess("0", "init success", false);
            }
        });
    }

    public void addLoginListener(OnLoginListener listener) {
        loginListener = listener;
    }

    public void addLogoutListener(OnLogoutListener listener) {
        logoutListener = listener;
    }

    public void setFloatInitXY(int x, int y) {
        floatX = x;
        floatY = y;
    }

    public void recycle() {
        loginListener = null;
        logoutListener = null;
    }

    /** The sign-in dialog: 登录 signs the typed account in with a fresh token, 取消 is an error. */
    public void showLogin(boolean auto) {
        final EditText account = new EditText(activity);
        account.setHint("账号");
        new AlertDialog.Builder(activity)
                .setTitle("账号登录")
                .setView(account)
                .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String name = account.getText().toString().trim();
                        if (loginListener == null) {
                            return;
                        }
                        if (name.isEmpty()) {
                            loginListener.loginError(new LoginErrorMsg(-1, "账号为空"));
                        } else {
                            loginListener.loginSuccess(new LogincallBack(name,
                                    UUID.randomUUID().toString().replace("-", "")));
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (loginListener != null) {
                            loginListener.loginError(new LoginErrorMsg(-2, "取消登录"));
                        }
                    }
                })
                .setCancelable(false)
                .show();
    }

    public void logout() {
        sessionEnded(1, "退出成功");
    }

    /**
     * The service ending the session by itself: type 1 a normal logout, 2 the account switched,
     * 3 the sign-in expired.
     */
    public void sessionEnded(int type, String msg) {
        if (logoutListener != null) {
            logoutListener.logoutSuccess(type, String.valueOf(type), msg);
        }
    }

    /** Billing stand-in: nothing is paid here. */
    public void showPay(CustomPayParam param, OnPaymentListener listener) {
        listener.paymentError(new PaymentErrorMsg(-1, "未支付"));
    }

    public void setRole(RoleInfo roleInfo, SubmitRoleInfoCallBack callBack) {
        callBack.submitSuccess();
    }
}
