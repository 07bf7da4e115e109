/*
 * Hosts an Egret native game player inside an activity and connects it to the QuickSDK account,
 * payment and exit services. Startup runs from onCreate through a storage-permission check to
 * initSdk, whose init-success callback builds the player in initGame. Meanwhile a background
 * thread cycles a loading bar until the game's onLogin call stops it. The game's JavaScript calls
 * named native interfaces such as onLogin and onPay, and SDK results come back through notifier
 * objects that post numbered messages to a main-looper Handler, which shows a toast and calls the
 * matching JavaScript interface. Login state lives in the shared LoginHelper singleton, and
 * lifecycle callbacks are forwarded to Sdk, with pause and resume also going to the player.
 */
package com.alnelio;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLEncoder;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.egret.runtime.launcherInterface.INativePlayer;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {
	
	/**
	 * Set once in onCreate from checkDeviceHasNavigationBar and read by onWindowFocusChanged to
	 * decide whether to hide the system bar.
	 */
	private static boolean hasNavigationBar=false;
	
    private final String TAG = "MainActivity";
    private EgretNativeAndroid nativeAndroid;
    private ProgressBar progressBar;
    private TextView textView;
    /**
     * Written by the progress thread, onLogin and onDestroy, and read on the main thread by
     * message 1000, so it is volatile. Writing 100 is the stop signal for the progress thread.
     */
    private volatile int barValue;
    private View loading_view;
    /**
     * Kept as a field so initGame can add loading_view again after setContentView has replaced the
     * window content.
     */
    private WindowManager.LayoutParams loading_Params;
    private AlertDialog dialog;
    /**
     * All three permissions are requested together, but onCreate and onRequestPermissionsResult
     * decide only on the first one, write storage.
     */
    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
    
    /**
     * Bound to the main looper so SDK callbacks and background threads can post here while every
     * toast, view update and JavaScript call runs on the UI thread. Codes: 1000 copies barValue
     * into the bar, 2000 login success, 3000 login failure or cancel, 4000 account left or
     * changed, 5000 builds the player.
     */
    private Handler handler = new Handler(
    		Looper.getMainLooper())
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
            case 5000:
            	initGame();
                break;
            case 2000: {
            	Toast.makeText(MainActivity.this, "登录成功", Toast.LENGTH_SHORT)
				.show();
            	// The payload for loginOk carries the UID and token URL-encoded as UTF-8. If a put
            	// or the encoding fails, the trace is printed and the partly filled object is
            	// still sent.
            	JSONObject jsonObject = new JSONObject();
            	try {
					UserInfo userInfo=LoginHelper.instance().getOnlineUser();
					jsonObject.put("os", "android");
	            	jsonObject.put("userid", URLEncoder.encode(userInfo.getUID(), "utf-8"));
	            	jsonObject.put("via", Extend.getInstance().getChannelType());
	            	jsonObject.put("pid", "quick2022");
	            	jsonObject.put("appid", "YOUR_PRODUCT_CODE");
	            	jsonObject.put("token", URLEncoder.encode(userInfo.getToken(), "utf-8"));
				} catch (JSONException  e) {
					e.printStackTrace();
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				} 
            	nativeAndroid.callExternalInterface("loginOk", jsonObject.toString());
                break;
            }
            case 3000: {
            	Toast.makeText(MainActivity.this, "登录失败", Toast.LENGTH_SHORT)
				.show();
            	nativeAndroid.callExternalInterface("loginFailed", "loginFailed");
                break;
            }
            case 4000: {
            	Toast.makeText(MainActivity.this, "账号退出", Toast.LENGTH_SHORT)
				.show();
            	nativeAndroid.callExternalInterface("loginChange", "loginChange");
            	break;
            }
            case 1000:
                progressBar.setProgress(barValue);
                break;
            default:
                break;
            }
            
        };
    };
    
    /**
     * Cancel and failure both become message 3000, so the game sees one failure path.
     */
    LoginNotifier loginNotifier = new LoginNotifier() {

        @Override
        public void onCancel() {
            Log.e(TAG, "取消登陆");
            handler.sendEmptyMessage(3000);
        }

        @Override
        public void onFailed(String arg0, String arg1) {
            Log.e(TAG, "登陆失败:" + arg0);
            handler.sendEmptyMessage(3000);
        }

        @Override
        public void onSuccess(UserInfo info) {
            if (info == null) {
                return;
            }
            Log.e(TAG, "登陆成功\n\rUserID:  " + info.getUID() + "\n\rUserName:  "
                    + info.getUserName());
            LoginHelper loginHelper = LoginHelper.instance();
            if (loginHelper != null) {
                if (loginHelper.isLogin()
                        && !loginHelper.getOnlineUser().getUID()
                                .equals(info.getUID())) {
                	handler.sendEmptyMessage(4000);
                }
                loginHelper.setOnlineUser(info);
            }
            loginHelper.setLogin(true);
            handler.sendEmptyMessage(2000);
        }

    };
    
    /**
     * On logout, 4000 is posted only if a user was logged in. The state is then cleared and, for
     * any channel type other than 531, the SDK login is reopened after 200 ms.
     */
    LogoutNotifier logoutNotifier = new LogoutNotifier() {

        @Override
        public void onSuccess() {
            Log.e(TAG, "注销成功");
            LoginHelper loginHelper = LoginHelper.instance();
            if (loginHelper != null) {
                if (loginHelper.isLogin()) {
                	handler.sendEmptyMessage(4000);
                }
                loginHelper.setOnlineUser(null);
                loginHelper.setLogin(false);
                if(Extend.getInstance().getChannelType() != 531){
	                loginHelper.getHandler(MainActivity.this).postDelayed(new Runnable() {
	                    @Override
	                    public void run() {
	                        Log.e("flgr", "logout in postAtTime");
	                        User.getInstance().login(MainActivity.this);
	                    }
	                }, 200);
                }
            }
        }

        @Override
        public void onFailed(String arg0, String arg1) {
            Log.e(TAG, "注销失败:" + arg0);
        }
    };

    /**
     * The UserInfo passed to onSuccess is not stored here. State is cleared and login is always
     * reopened after 200 ms, and the new user is recorded when that login reaches
     * loginNotifier.onSuccess.
     */
    SwitchAccountNotifier switchAccountNotifier = new SwitchAccountNotifier() {

        @Override
        public void onCancel() {
            Log.e(TAG, "取消切换账号");
        }

        @Override
        public void onFailed(String arg0, String arg1) {
            Log.e(TAG, "切换账号失败:" + arg0);
        }

        @Override
        public void onSuccess(UserInfo info) {
            LoginHelper loginHelper = LoginHelper.instance();
            if (loginHelper != null) {
                if (loginHelper.isLogin()) {
                    handler.sendEmptyMessage(4000);
                }
                loginHelper.setOnlineUser(null);
                loginHelper.setLogin(false);
                loginHelper.getHandler(MainActivity.this).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("flgr", "logout in postAtTime");
                        User.getInstance().login(MainActivity.this);
                    }
                }, 200);
            }
        }
    };

    /**
     * The activity is finished before the player is told to exit.
     */
    ExitNotifier exitNotifier = new ExitNotifier() {
        @Override
        public void onFailed(String arg0, String arg1) {
            Log.e(TAG, "退出失败：" + arg0);
        }

        @Override
        public void onSuccess() {
            finish();
            nativeAndroid.exitGame();
        }
    };
    
    /**
     * Starts from the framework resource config_showNavigationBar, then lets the qemu.hw.mainkeys
     * system property, read by reflection, override it: "1" means no bar, "0" means a bar, and any
     * other value keeps the resource result. Any reflection failure is swallowed and leaves the
     * resource result in place.
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {

		boolean hasNavigationBar = false;
		Resources resources = context.getResources();
		// getIdentifier returns 0 when the resource does not exist, hence the id > 0 guard.
		int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
		if (id > 0) {
			hasNavigationBar = resources.getBoolean(id);
		}
		try {
			Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
			Method m = systemPropertiesClass.getMethod("get", String.class);
			String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
			if ("1".equals(navBarOverride)) {
				hasNavigationBar = false;
			} else if ("0".equals(navBarOverride)) {
				hasNavigationBar = true;
			}
		} catch (Exception e) {

		}
		return hasNavigationBar;

	}

    /**
     *  构造登录校验请求的查询参数（uid 和 token），未登录时返回 null
     * @throws java.io.UnsupportedEncodingException 
     */
    private String createLoginURL() throws UnsupportedEncodingException
    {
        // The result starts with "?" so LoginCheck can append it directly to its base address.
        // Callers treat a null return as "no online user".
        String url = "?";
        LoginHelper helper = LoginHelper.instance();
        if (helper != null && helper.getOnlineUser() != null)
        {
            UserInfo user = helper.getOnlineUser();
            String uid = URLEncoder.encode(user.getUID(), "utf-8");
            String token = URLEncoder.encode(user.getToken(), "utf-8");
            url += "uid=" + uid  + "&`token`=" + token;
        }
        else {
            // LoginCheck calls this on its own thread, which has no looper, so the toast is shown
            // from the UI thread.
            runOnUiThread(() -> Toast.makeText(this, "未登录", Toast.LENGTH_SHORT).show());
            return null;
        }
        return url;
    }
    
    //游戏初始化
    private void initGame()
    {
    	// A new player is created on each call. This method is reached from the SDK init-success
    	// callback and from message 5000.
    	nativeAndroid = new EgretNativeAndroid(this);
        // On failure this returns before setContentView, so the loading view stays the only
        // content.
        if (!nativeAndroid.checkGlEsVersion()) {
            Toast.makeText(this, "This device does not support OpenGL ES 2.0.", Toast.LENGTH_LONG).show();
            return;
        }
        //设置Activity级别参数
        nativeAndroid.config.showFPS = false;
        nativeAndroid.config.fpsLogTime = 30;
        nativeAndroid.config.disableNativeRender = true;
        nativeAndroid.config.clearCache = false;
        nativeAndroid.config.loadingTimeout = 0;

        //设置js注册给native的接口
        setExternalInterfaces();
        if (!nativeAndroid.initialize("https://game.example:9002/datacenter/dcapi/client/common_client.htm?pid=quick2022")) {
            Toast.makeText(this, "Initialize native failed.", Toast.LENGTH_LONG).show();
            return;
        }
        // setContentView replaces all content, including the loading view added in
        // initLoadingView, so that view is added again on top of the player's root layout.
        setContentView(nativeAndroid.getRootFrameLayout());
        addContentView(loading_view, loading_Params);
    }
    
  //显示加载动画
    private void initLoadingView()
    {
        // Wrap-content size, centred horizontally and pinned to the bottom of the window.
        loading_Params = new WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        loading_Params.gravity = Gravity.CENTER | Gravity.BOTTOM;
        loading_view = LayoutInflater.from(this).inflate(R.layout.loading_view, null);
        addContentView(loading_view, loading_Params);

        // The cast requires the bar view in loading_view to be a SeekBar, or a ClassCastException
        // is thrown here.
        progressBar = (SeekBar) loading_view.findViewById(R.id.bar);
        textView = (TextView) loading_view.findViewById(R.id.textLoading);
        textView.setText(R.string.txt_download);
        progressBar.setProgress(0);
        // This overwrites the text set just above, so only txt_loading is ever shown.
        textView.setText(R.string.txt_loading);
        barValue = 0;
        // Views may only be touched on the UI thread, so after each step this thread posts message
        // 1000 and the handler copies barValue into the bar.
        new Thread(){
            @Override
            public void run()
            {
                super.run();
                // This loop does not end on its own, because doWork wraps barValue from 99 back to
                // 0. It stops only when onLogin or onDestroy sets barValue to 100. Each
                // step takes about 50 ms, so one full sweep of the bar from 0 to 99 takes about 5
                // s.
                while (barValue < 100)
                {
                    doWork();
                    handler.sendEmptyMessage(1000);
                }
            }
        }.start();
    }
    
    /**
     * Example: at 98 a step gives 99; the next step gives 100, which is reset to 0, and the sweep
     * starts again.
     */
    private void doWork()
    {
        // The bar cycles through 0..99. Reaching 100 here is reset to 0 so that only an outside
        // write of 100 ends the progress thread; under the lock, that write is never overwritten.
        synchronized (this) {
            if (barValue < 100) {
                barValue++;
                if(barValue >= 100){
                    barValue=0;
                }
            }
        }
        try
        {
            // The sleep is outside the lock, so onLogin or onDestroy wait at most for one
            // increment before their write of 100 lands.
            Thread.sleep(50);
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Each name maps a JavaScript call to a native action. sendToNative echoes the message back
     * through sendToJS, prefixed with "Native get message: ".
     */
    private void setExternalInterfaces() {
        //set the external interface for js to callback
        nativeAndroid.setExternalInterface("sendToNative", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
                String str = "Native get message: " + message;
                Log.d(TAG, str);
                nativeAndroid.callExternalInterface("sendToJS", str);
            }
        });
        nativeAndroid.setExternalInterface("onLogin", new INativePlayer.INativeInterface()
        {

            @Override
            public void callback(String arg0)
            {
                onLogin();
            }
        });
        nativeAndroid.setExternalInterface("onLogout", new INativePlayer.INativeInterface()
        {

            @Override
            public void callback(String arg0)
            {
                Log.e("flgr", "onLogoutonLogoutonLogoutonLogoutonLogout");
                onLogout();
            }
        });	
        // The payload is parsed with JSONUtil. A JSONException, for example a missing key in
        // onRecharge, is printed and no payment starts.
        nativeAndroid.setExternalInterface("onPay", new INativePlayer.INativeInterface()
        {
            @Override
            public void callback(String arg0)
            {
                try
                {
                    JSONObject json = JSONUtil.GetJSON(arg0);
                    onRecharge(json);
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        });
        // onGameStart and onLevelUp pass type 0, and onCreaterole passes 1, which sendRoleInfo
        // turns into the role-created flag.
        nativeAndroid.setExternalInterface("onGameStart", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
            	try {
					JSONObject json = JSONUtil.GetJSON(message);
					sendRoleInfo(json, 0);
				} catch (JSONException e) {
					e.printStackTrace();
				}
            }
        });
        nativeAndroid.setExternalInterface("onCreaterole", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
            	try {
					JSONObject json = JSONUtil.GetJSON(message);
					sendRoleInfo(json, 1);
				} catch (JSONException e) {
					e.printStackTrace();
				}
            }
        });
        nativeAndroid.setExternalInterface("onLevelUp", new INativePlayer.INativeInterface() {
            @Override
            public void callback(String message) {
            	try {
					JSONObject json = JSONUtil.GetJSON(message);
					sendRoleInfo(json, 0);
				} catch (JSONException e) {
					e.printStackTrace();
				}
            }
        });
    }
    
    /**
     * Only type 1 produces true for the third setGameRoleInfo argument; every other value produces
     * false.
     */
    private void sendRoleInfo(JSONObject obj, int type) throws JSONException
    {
        User.getInstance().setGameRoleInfo(this, initRoleInfo(obj), type == 1);
    }

    /**
     * Every key is read with getString, which throws JSONException if any of the 17 keys is
     * absent, so the game must send all of them. Numeric values are accepted because org.json
     * converts them to strings.
     */
    private GameRoleInfo initRoleInfo(JSONObject info) throws JSONException
    {
        GameRoleInfo data = new GameRoleInfo();
        data.setServerID(info.getString("serverId"));
        data.setServerName(info.getString("serverName"));
        data.setGameRoleName(info.getString("userRoleName"));
        data.setGameRoleID(info.getString("userRoleId"));
        data.setGameUserLevel(info.getString("userRoleLevel"));
        data.setVipLevel(info.getString("vipLevel"));
        data.setGameBalance(info.getString("userRoleBalance"));
        data.setPartyName(info.getString("partyName"));
        data.setRoleCreateTime(info.getString("roleCreateTime"));
        data.setPartyId(info.getString("partyId"));
        data.setGameRoleGender(info.getString("gameRoleGender"));
        data.setGameRolePower(info.getString("gameRolePower"));
        data.setPartyRoleId(info.getString("partyRoleId"));
        data.setPartyRoleName(info.getString("partyRoleName"));
        data.setProfessionId(info.getString("professionId"));
        data.setProfession(info.getString("profession"));
        data.setFriendlist(info.getString("friendlist"));
        return data;
    }

    /**
     * Order and role data are rebuilt from one payload. The role keys here, userServer and
     * userLevel, differ from those initRoleInfo reads.
     */
    private void onRecharge(JSONObject info) throws JSONException
    {
        final String extrasParams = info.getString("extrasParams");

        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setCpOrderID(info.getString("cpOrderNo"));
        orderInfo.setGoodsName(info.getString("subject"));
        orderInfo.setCount(1);
        // The amount arrives as text. For example, "6.00" becomes 6.0f. Float.parseFloat throws
        // NumberFormatException for non-numeric text, and the onPay callback catches only
        // JSONException.
        orderInfo.setAmount(Float.parseFloat(info.getString("amount")));
        orderInfo.setGoodsID(info.getString("goodsId"));
        orderInfo.setExtrasParams(extrasParams);

        GameRoleInfo roleInfo = new GameRoleInfo();
        roleInfo.setServerID(info.getString("serverId"));
        roleInfo.setServerName(info.getString("userServer"));
        roleInfo.setGameRoleName(info.getString("userRoleName"));
        roleInfo.setGameRoleID(info.getString("userRoleId"));
        roleInfo.setGameUserLevel(info.getString("userLevel"));

        // A new notifier is installed for each payment and replaces the previous one. Cancel and
        // failure show a toast through the application context, and success only logs.
        QuickSDK.getInstance().setPayNotifier(new PayNotifier()
        {

            @Override
            public void onCancel(String cpOrderID) {
                Log.e(TAG, "支付取消，cpOrderID:" + cpOrderID);
                Toast.makeText(MainActivity.this.getApplication(),"支付取消",Toast.LENGTH_LONG).show();

            }

            @Override
            public void onFailed(String cpOrderID, String arg1, String extrasParams) {
                Log.e(TAG, "支付失败:" + "pay failed,cpOrderID:" + cpOrderID + ",message:" + arg1);
                Toast.makeText(MainActivity.this.getApplication(),"支付失败",Toast.LENGTH_LONG).show();

            }

            @Override
            public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
                Log.e(TAG, "支付成功，sdkOrderID:" + sdkOrderID + ",cpOrderID:" + cpOrderID);
            }

        });
        Payment.getInstance().pay(MainActivity.this, orderInfo, roleInfo);
    }
    
    /**
     * Stops the loading loop, hides the loading view and starts the SDK login.
     */
    private void onLogin()
    {
    	synchronized (this) {
    		barValue =100;
    	}
        if (loading_view != null) {
			loading_view.setVisibility(View.GONE);
		}
        // The notifiers are registered before User.login so the login result, and any later
        // logout, switch or exit, has a receiver. Each call to onLogin registers them again.
        QuickSDK.getInstance().setLoginNotifier(loginNotifier)
                .setLogoutNotifier(logoutNotifier)
                .setSwitchAccountNotifier(switchAccountNotifier)
                .setExitNotifier(exitNotifier);
        User.getInstance().login(this);
    }
    
    private void onLogout()
    {
        User.getInstance().logout(this);
    }
    /**
     *  将sdk返回的uid和token以HTTP GET的方式发送给游戏服务器，验证账号是否登录成功
     */
    public void LoginCheck(final UserInfo user){
        Log.e("flgr", "LoginCheck user:" + user);
        new Thread(){
            @Override
            public void run() {
                super.run();
                LoginHelper helper = LoginHelper.instance();
                if (helper == null) {
                    Toast.makeText(MainActivity.this, "Error, helper为null",
                            Toast.LENGTH_SHORT).show();
                } else {
                    if (helper.isDebug()) {
                        helper.setLogin(true);
                        handler.sendEmptyMessage(2000);
                    } else {
                        String baseUrl = "https://game.example:9001/openGame/getquick2022UserLoginStatus.htm";
                        String url = null;
                        try {
                            String query = createLoginURL();
                            if (query != null) {
                                url = baseUrl + query;
                            }
                            Log.e("flgr", "LoginCheck url:" + baseUrl);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        if (url != null){
                            String resp = LoginHelper.executeHttpGet(url);
                            Log.e("flgr", "LoginCheck result:" + resp);
                            if (resp != null
                                    && (resp.equals("1") || resp
                                    .equalsIgnoreCase("SUCCESS"))) {
                                helper.setLogin(true);
                                handler.sendEmptyMessage(2000);
                            } else {
                                helper.setLogin(false);
                                handler.sendEmptyMessage(3000);
                            }
                        }
                    }
                }
            }
        }.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Sdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before any content is added, so it runs before
        // initLoadingView calls addContentView.
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        QuickSDK.getInstance().setIsLandScape(false);
        // The application context is enough here because only resources and a system property are
        // read.
        hasNavigationBar=checkDeviceHasNavigationBar(getApplicationContext());
        Log.i("hgsqj",String.valueOf(hasNavigationBar));
        initLoadingView();
        Sdk.getInstance().onCreate(this);
		// Runtime permissions exist from API 23. Below that, SDK init starts at once, and above it
		// only a missing write-storage grant triggers the explanation dialog.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (ContextCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
				showDialogTipUserRequestPermission();
			} else {
				// -----------------初始化SDK代码
				initSdk();
			}
		} else {
			// -----------------初始化SDK代码
			initSdk();
		}
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Setting 100 under the same lock as doWork ends the progress thread, so it stops posting
        // to the handler after the activity is gone.
        synchronized (this) {
            barValue = 100;
        }
        Sdk.getInstance().onDestroy(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Sdk.getInstance().onNewIntent(intent);

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != nativeAndroid) {
            nativeAndroid.pause();
        }
        Sdk.getInstance().onPause(this);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        Sdk.getInstance().onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != nativeAndroid) {
            nativeAndroid.resume();
        }
        Sdk.getInstance().onResume(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Sdk.getInstance().onStart(this);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        Sdk.getInstance().onStop(this);
    }

    /**
     * If the channel provides its own exit dialog, the SDK handles it; otherwise a local
     * confirmation calls Sdk exit. The activity is finished in exitNotifier, which onLogin
     * registers.
     */
    @Override
    public void onBackPressed() {
        Log.e(TAG, "点击退出");
        if (QuickSDK.getInstance().isShowExitDialog()) {
            Log.e(TAG, "调用渠道退出");
            Sdk.getInstance().exit(this);
            return;
        } else {
            Log.e(TAG, "没有渠道退出");
            new AlertDialog.Builder(this)
                    .setTitle("退出")
                    .setMessage("是否退出游戏?")
                    .setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Sdk.getInstance().exit(MainActivity.this);
                                }
                            }).setNegativeButton("取消", null).show();
        }
    }

 // 动态权限申请函数
	private void startRequestPermission() {
		// Request code 321 is what onRequestPermissionsResult matches to handle the answer.
		ActivityCompat.requestPermissions(this, permissions, 321);
	}

	// 系统授权设置界面
	private void goToAppSetting() {
		Intent intent = new Intent();
		intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		Uri uri = Uri.fromParts("package", getPackageName(), null);
		intent.setData(uri);
		// The result for request code 123 reaches onActivityResult, which passes it only to Sdk.
		startActivityForResult(intent, 123);
	}

	private void initSdk() {
		// The notifier is set before init so the init result has a receiver. Success builds the
		// game player, and failure only shows a toast.
		QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
			
            @Override
            public void onFailed(String arg0, String arg1) {
                Toast.makeText(MainActivity.this, "初始化失败", Toast.LENGTH_LONG)
                        .show();
            }
 
            @Override
            public void onSuccess() {
                Toast.makeText(MainActivity.this, "初始化成功", Toast.LENGTH_LONG)
                        .show();
                initGame();
            }
        });
		Sdk.getInstance().init(this, "YOUR_PRODUCT_CODE", "YOUR_PRODUCT_KEY");
	}

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request delivers empty arrays, which decide nothing.
        if (requestCode == 321 && grantResults.length > 0) {
            // 系统的权限申请回调
            int filePermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? grantResults[0] : PackageManager.PERMISSION_GRANTED;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && filePermission != PackageManager.PERMISSION_GRANTED) {
                // False after a denial means the user chose not to be asked again, so only the
                // settings screen can grant the permission. True means a plain denial, which
                // closes the activity.
                boolean rationale = shouldShowRequestPermissionRationale(permissions[0]);
                if (!rationale) {
                    // 不再弹出系统申请框时，引导用户去设置界面开启
                    dialog = new AlertDialog.Builder(this)
                            .setTitle("存储权限不可用")
                            .setMessage("请在-应用设置-权限-中，允许支付宝使用存储权限来保存用户数据")
                            .setPositiveButton("立即开启",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            // 系统授权设置界面
                                            goToAppSetting();
                                        }
                                    })
                            .setNegativeButton("取消",
                                    new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											finish();
										}
									}).setCancelable(false).show();

                } else {
                    finish();
                }

            } else {
                // Reached when write storage was granted. The other two permissions do not affect
                // this choice.
                initSdk();
            }
        }
    }

	// 提示用户开启存储权限
	private void showDialogTipUserRequestPermission() {

		// Not cancellable, so the user must either request the permission or close the activity.
		new AlertDialog.Builder(this)
				.setTitle("存储权限不可用")
				.setMessage(
						"由于龙状元需要获取存储空间，为你存储个人信息；\n否则，您将无法正常使用龙状元")
				.setPositiveButton("立即开启",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								startRequestPermission();
							}
						})
				.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								finish();
							}
						}).setCancelable(false).show();
	}
	
	// 隐藏Android系统NavigationBar方法
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The bar is hidden again on every focus gain, since dialogs and app switches can bring it
		// back.
		if (hasFocus && hasNavigationBar) {
			hideNavigationBar();
		}
	}

	// 隐藏Android系统NavigationBar方法
	private void hideNavigationBar() {

		View decorView = getWindow().getDecorView();
		// IMMERSIVE_STICKY needs API 19, so older devices keep the bar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
			decorView.setSystemUiVisibility(uiOptions);
			decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
				@Override
				public void onSystemUiVisibilityChange(int visibility) {
					// The system clears the fullscreen flag when it shows the bars again, so the
					// flags are reapplied whenever that bit reads 0.
					if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
						decorView.setSystemUiVisibility(uiOptions);
					}
				}
			});
		}
	}
    
}
