/*
 * Initializes the channel SDK and routes each channel callback to the matching QuickSDK adapter.
 * init registers one callback object with the channel. Init results go to this class's notifier
 * helpers, login and logout results go to UserAdapter, pay results go to PayAdapter, and exit
 * results come back here. exit and the login, logout and pay calls in the other adapters only
 * start channel flows, so their results arrive through the callbacks that init registered.
 * Exceptions raised directly by these calls are reported to ExCollector and turned into failure
 * notifications.
 */
package com.quicksdk.apiadapter.wolingyouxi;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.Log;

import com.zenrotor.huounion.sdk.HuoUnionHelper;
import com.zenrotor.huounion.sdk.domain.pojo.UserToken;
import com.zenrotor.huounion.sdk.plugin.IHuoUnionSDKCallback;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SdkAdapter implements ISdkAdapter {

	static String logTag = ActivityAdapter.LOG_TAG;

	/**
	 * Holder idiom: class initialization creates the single instance once, on the first
	 * getInstance call.
	 */
	static class AdapterHolder {
		static SdkAdapter instance = new SdkAdapter();

		private AdapterHolder() {
		}
	}

	public static SdkAdapter getInstance() {
		return AdapterHolder.instance;
	}

	/**
	 * Writes the full stack trace into a string so it reaches logcat as one error entry, placed
	 * between begin and end markers.
	 */
	public static void printThrowableInfo(Throwable e) {
		Log.e(logTag, "====printThrowableInfo begin====");
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		e.printStackTrace(pw);
		Log.e(logTag, sw.toString());
		Log.e(logTag, "====printThrowableInfo end====");
	}

	/**
	 * Nothing in this class changes this flag, so isShowExitDialog always returns true.
	 */
	private boolean showExitDialog = true;

	/**
	 * Has no body, so an update check does nothing.
	 */
	@Override
	public void checkUpdate(final Activity activity) {
	}

	@Override
	public void exit(final Activity activity) {
		Log.d(logTag, "exit");
		try {

			// This only starts the exit flow; the result arrives through onExitGameResult,
			// registered in init.
			HuoUnionHelper.getInstance().exitGame();

		} catch (Exception e) {
			ExCollector.reportError(e, ExNode.EXIT);
			exitFailed(e);
			return;
		}
	}

	public void exitFailed(String content) {
		Log.e(logTag, "exit failed :" + content);
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			if (content == null) {
				content = "";
			}
			QuickSDK.getInstance().getExitNotifier()
					.onFailed(content, "");
		}
	}

	public void exitFailed(Throwable e) {
		Log.e(logTag, "exit failed");
		printThrowableInfo(e);
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			// getMessage may be null and is forwarded unchanged.
			QuickSDK.getInstance().getExitNotifier()
					.onFailed(e.getMessage(), "");
		}
	}

	public void exitSuccessed() {
		Log.d(logTag, "exit successed");
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier().onSuccess();
		}
	}

	@Override
	public String getChannelSdkVersion() {
		return "8.0.2";
	}

	@Override
	public String getSdkSubVersion() {
		return "2";
	}

	@Override
	public void init(final Activity activity) {
		Log.d(logTag, "init");
		try {

			// The flag comes from the activity's current configuration. Any orientation other than
			// landscape, including undefined, is passed to the channel as false.
			boolean isLandScape = (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE );
            // &横版游戏参数==true 竖版游戏参数==false
            Log.d(logTag, "isLandScape===========" + isLandScape);
            HuoUnionHelper.getInstance().init(activity,new IHuoUnionSDKCallback() {

                        @Override
                        public void onInitResult(int arg0, String arg1) {
                            Log.d(logTag, "onInitResult arg0==" + arg0 + "&&&arg1==" + arg1);
                            // Code 1 means success. Any other code fails init with arg1, and the
                            // string concatenation turns a null arg1 into the text "null".
                            if (arg0 == 1) {
                                initSuccessed();
                            } else {
                                initFailed(arg1 + "");
                            }
                        }

                        @Override
                        public void onLoginSuccess(UserToken arg0) {
                            // The channel member id serves as both the uid and the user name; no
                            // separate name is read from the token.
                            String userId = arg0.cp_mem_id;
                            String userName = userId;
                            String token = arg0.cp_user_token;
                            Log.d(logTag, "uid============" + userId);
                            Log.d(logTag, "userName============" + userName);
                            Log.d(logTag, "token============" + token);
                            // Login is forwarded before the float button is shown, so UserAdapter
                            // starts its Connect login first.
                            UserAdapter.getInstance().loginSuccessed(activity, userId,
                                            userName, token);
                            //打开浮标
                            HuoUnionHelper.getInstance().showFloatButton();
                        }

                        @Override
                        public void onLoginFail(int arg0, String arg1) {
                            Log.d(logTag, "onPayFail arg0==" + arg0 + "&&&arg1==" + arg1);
                            // The failure code is dropped; only the message reaches the login
                            // notifier.
                            UserAdapter.getInstance().loginFailed(arg1+"");
                        }

                        @Override
                        public void onLogoutFinished(int arg0) {
                            Log.d(logTag, "onLogoutFinished arg0==" + arg0);
                            //隐藏浮标
                            HuoUnionHelper.getInstance().hideFloatButton();
                            // Logout is treated as successful whatever code arrives, and
                            // UserAdapter then clears its stored user.
                            UserAdapter.getInstance().logoutSuccessed();
                        }

                        @Override
                        public void onExitGameResult(int i) {
                            Log.d(logTag, "onExitGameResult arg0==" + i);
                            // Code 1 confirms the exit: the game is notified before killGame ends
                            // it. Code -1 falls back to the channel's default exit screen. Any
                            // other code is ignored.
                            if (i == 1) {
                                exitSuccessed();
                                //接入方调用下面这个就可以退出了
                                HuoUnionHelper.getInstance().killGame(activity);
                            } else if (i == -1) {
                            //显示默认的退出界面
                                HuoUnionHelper.getInstance().showDefaultExitUI();
                            }
                        }

                        @Override
                        public void submitRoleEventResult(int arg0, String arg1) {
                            // Role submission results are only logged, so setGameRoleInfo never
                            // reports an outcome to the game.
                            Log.d(logTag, "submitRoleEventResult arg0==" + arg0 + "&&&arg1=="
                                    + arg1);
                        }


                        @Override
                        public void onPaySuccess() {
                            Log.d(logTag, "onPaySuccess");
                            // PayAdapter reads the order it stored in pay, so this success is
                            // reported against the most recent order.
                            PayAdapter.getInstance().paySuccessed();
                        }

                        @Override
                        public void onPayFail(int arg0, String arg1) {
                            Log.d(logTag, "onPayFail arg0==" + arg0 + "&&&arg1==" + arg1);

                            // The failure code is dropped, and a null message becomes the text
                            // "null".
                            PayAdapter.getInstance().payFailed(arg1 + "");
                        }
                    },isLandScape);
		} catch (Exception e) {
			// Exceptions from init setup are reported under ExNode.INIT before the init notifier
			// hears of the failure.
			ExCollector.reportError(e, ExNode.INIT);
			initFailed(e);
			return;
		}
	}

	public void initFailed(String content) {
		Log.e(logTag, "init failed:" + content);
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			// Null content is replaced so that the notifier always receives a string.
			if (content == null) {
				content = "";
			}
			QuickSDK.getInstance().getInitNotifier()
					.onFailed(content, "");
		}
	}

	public void initFailed(Throwable e) {
		Log.e(logTag, "init failed");
		printThrowableInfo(e);
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			QuickSDK.getInstance().getInitNotifier()
					.onFailed(e.getMessage(), "");
		}
	}

	public void initSuccessed() {
		Log.d(logTag, "init successed");
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			QuickSDK.getInstance().getInitNotifier().onSuccess();
		}
	}

	@Override
	public boolean isShowExitDialog() {
		return showExitDialog;
	}
}
