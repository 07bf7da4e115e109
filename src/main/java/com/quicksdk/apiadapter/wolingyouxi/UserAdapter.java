/*
 * Keeps the logged-in user and the role reports in step with the channel SDK. login and logout
 * only start channel flows; SdkAdapter's callbacks then call loginSuccessed, loginFailed or
 * logoutSuccessed here. loginSuccessed and switchAccountSuccessed build a UserInfo from the
 * channel uid and token and pass it through Connect's login. On success they copy the real-name
 * and adult values into the held user and into ExtendAdapter before telling the game.
 * setGameRoleInfo turns each role report into a channel role event, and uses the newLogin flag to
 * tag the first offline report after a login.
 */
package com.quicksdk.apiadapter.wolingyouxi;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.zenrotor.huounion.sdk.HuoUnionHelper;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.net.Connect;
import com.quicksdk.notifier.LoginNotifier;

public class UserAdapter implements IUserAdapter {

	static class AdapterHolder {
		static UserAdapter instance = new UserAdapter();

		private AdapterHolder() {
		}
	}

	public static UserAdapter getInstance() {
		return AdapterHolder.instance;
	}

	/**
	 * The held user. It is replaced on each login or account switch and set to null by
	 * logoutSuccessed.
	 */
	UserInfo userInfo = null;

	String logTag = ActivityAdapter.LOG_TAG;

	/**
	 * Set by each login or switch and consumed by the first setGameRoleInfo call that has online
	 * set to false.
	 */
	boolean newLogin;

	@Override
	public UserInfo getUserInfo(Activity activity) {
		// Null until a login succeeds, and null again after logout.
		return userInfo;
	}

	@Override
	public void login(final Activity activity) {
		Log.d(logTag, "login");
		try {
			// Starts the channel login; results come back through the callback registered in
			// SdkAdapter.init.
			HuoUnionHelper.getInstance().login();
		} catch (Exception e) {
			ExCollector.reportError(e, ExNode.LOGIN);
			loginFailed(e);
		}
	}

	public void loginCanceled() {
		Log.d(logTag, "login canceled");
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			QuickSDK.getInstance().getLoginNotifier().onCancel();
		}
	}

	public void loginFailed(String failedMsg) {
		Log.e(logTag, "login failed content：" + failedMsg);
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			// Null is replaced by an empty string so that the notifier never receives null.
			if (failedMsg == null) {
				failedMsg = "";
			}
			QuickSDK.getInstance().getLoginNotifier()
					.onFailed(failedMsg, "");
		}
	}

	public void loginFailed(Throwable e) {
		Log.e(logTag, "login failed");
		SdkAdapter.printThrowableInfo(e);
		if (QuickSDK.getInstance().getLoginNotifier() != null) {
			// getMessage may be null and is forwarded unchanged.
			QuickSDK.getInstance().getLoginNotifier()
					.onFailed(e.getMessage(), "");
		}
	}

	public void loginSuccessed(final Activity activity, String uid,
			String userName, String token) {
		// Raised before the Connect login starts, so the next offline role report is sent as event
		// 1 even if that login later fails.
		newLogin = true;
		Log.d(logTag, "login successed");
		userInfo = new UserInfo();

		userInfo.setUID(uid);
		userInfo.setUserName(userName);
		// 设置token
		userInfo.setToken(token);
		// The channel credentials go through Connect's login, and its notifier decides which
		// result the game sees.
		Connect.getInstance().login(activity, userInfo, new LoginNotifier() {

			@Override
			public void onCancel() {
				if (QuickSDK.getInstance().getLoginNotifier() != null) {
					QuickSDK.getInstance().getLoginNotifier().onCancel();
				}
			}

			@Override
			public void onFailed(String arg0, String arg1) {
				if (QuickSDK.getInstance().getLoginNotifier() != null) {
					// Only arg1 is used: it follows a fixed prefix in the message and is repeated
					// as the second argument, while arg0 is dropped.
					QuickSDK
							.getInstance()
							.getLoginNotifier()
							.onFailed("登录失败:" + arg1, arg1 + "");
				}
			}

			@Override
			public void onSuccess(UserInfo arg0) {
				Log.d(logTag, "arg0.getUID()=======" + arg0.getUID());
				Log.d(logTag, "arg0.getUserName()=======" + arg0.getUserName());
				Log.d(logTag, "arg0.getToken()=======" + arg0.getToken());
				Log.d(logTag,
						"arg0.getChannelToken()=======" + arg0.getChannelToken());
				Log.d(logTag, "arg0.getRealName()=======" + arg0.getRealName());
				Log.d(logTag, "arg0.getAge()=======" + arg0.getAge());
				Log.d(logTag, "arg0.getExtra()=======" + arg0.getExtra());
				//是否是实名用户1是
				boolean idcard = (!TextUtils.isEmpty(arg0.getRealName())
						&& arg0.getRealName().equals("1"));
				//1表示18岁以上
				int age = (TextUtils.isEmpty(arg0.getAge()) || !arg0.getAge().equals("1"))?0:18;

				// The values come from the rules above: realName "1" makes the user count as
				// real-name, and age "1" maps to 18. Any other age, such as "2", empty or null,
				// maps to 0, so the stored age is "18" or "0". These values are written to the
				// held userInfo; arg0 is not changed here and goes to the game as is.
				userInfo.setAge(age >= 18 ? "18" : "0");
				userInfo.setRealName(arg0.getRealName());

				ExtendAdapter.getInstance().setAdultChannel(idcard);
				ExtendAdapter.getInstance().setAgeChannel(age);

				if (QuickSDK.getInstance().getLoginNotifier() != null) {
					QuickSDK.getInstance().getLoginNotifier()
							.onSuccess(arg0);
				}

			}
		});

	}

	@Override
	public void logout(final Activity activity) {
		Log.d(logTag, "logout");
		try {
			// Starts the channel logout; onLogoutFinished in SdkAdapter then calls
			// logoutSuccessed.
			HuoUnionHelper.getInstance().logout();
		} catch (Exception e) {
			ExCollector.reportError(e, ExNode.LOGOUT);
			logoutFailed(e);
		}
	}

	public void logoutFailed(String failedMsg) {
		Log.e(logTag, "logout failed content：" + failedMsg);
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			if (failedMsg == null) {
				failedMsg = "";
			}
			QuickSDK.getInstance().getLogoutNotifier()
					.onFailed(failedMsg, "");
		}
	}

	public void logoutFailed(Throwable e) {
		Log.e(logTag, "logout failed");
		SdkAdapter.printThrowableInfo(e);
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier()
					.onFailed(e.getMessage(), "");
		}
	}

	public void logoutSuccessed() {
		Log.d(logTag, "logout successed");
		// Cleared before notifying, so getUserInfo already returns null when the game handles the
		// logout success.
		userInfo = null;
		if (QuickSDK.getInstance().getLogoutNotifier() != null) {
			QuickSDK.getInstance().getLogoutNotifier().onSuccess();
		}
	}

	@Override
	public void setGameRoleInfo(final Activity activity,
			GameRoleInfo gameRoleInfo, boolean online) {
		Log.d(logTag, "setGameRoleInfo");

		// The role is passed to CheckGameRoleInfo before the channel event is built.
		CheckGameRoleInfo.setGameRoleInfo(gameRoleInfo);
        HuoUnionUserInfo huoUserInfo = new HuoUnionUserInfo();
        String event = "3";
        // online true always gives "2" and leaves newLogin set. Otherwise, the first call after a
        // login gives "1" and clears newLogin, and later calls give "3". Example: after a login,
        // setGameRoleInfo with false sends 1, and a second call with false sends 3.
        if (online) {
            //1进入游戏 2创建角色 3升级
            event = "2";
        } else if (newLogin) {
            newLogin = false;
            event = "1";
        } else {
            event = "3";
        }

        huoUserInfo.setEvent(event); //1进入游戏 2创建角色 3升级
        // Fallback creation time in seconds, used when the role's creation time is missing or not
        // a whole number; for example, "abc" keeps the current time.
        long createTime = System.currentTimeMillis() / 1000;
        try {
            // The parsed value is used as is, with no unit conversion, unlike the millisecond
            // clock divided above.
            createTime = Long.parseLong(gameRoleInfo.getRoleCreateTime());
        } catch (Exception e) {
        }
        huoUserInfo.setCreate_time(createTime);
        // The level-up time is always the current time in seconds, whichever event is sent.
        huoUserInfo.setLevelup_time(System.currentTimeMillis() / 1000);
        huoUserInfo.setRoleId(gameRoleInfo.getGameRoleID());
        try {
            // A level that is null or not numeric falls back to 0: "12" gives 12, and "" gives 0.
            huoUserInfo.setRoleLevel(Integer.parseInt(gameRoleInfo
                    .getGameRoleLevel()));
        } catch (Exception e) {
            huoUserInfo.setRoleLevel(0);
        }
        huoUserInfo.setRoleName(gameRoleInfo.getGameRoleName());
        try {
            // The VIP level is parsed the same way, with 0 for values that cannot be parsed.
            huoUserInfo.setRoleVip(Integer.parseInt(gameRoleInfo.getVipLevel()));
        } catch (Exception e) {
            huoUserInfo.setRoleVip(0);
        }
        huoUserInfo.setServerId(gameRoleInfo.getServerID());
        huoUserInfo.setServerName(gameRoleInfo.getServerName());
        // The result arrives only through submitRoleEventResult in SdkAdapter, which only logs it.
        HuoUnionHelper.getInstance().submitRoleEvent(huoUserInfo);
    }

	public void switchAccountCanceled() {
		Log.d(logTag, "switchAccount canceled");
		if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
			QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
		}
	}

	public void switchAccountFailed(String failedMsg) {
		Log.e(logTag, "switchAccount failed content：" + failedMsg);
		if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
			if (failedMsg == null) {
				failedMsg = "";
			}
			QuickSDK.getInstance().getSwitchAccountNotifier()
					.onFailed(failedMsg, "");
		}
	}

	/**
	 * Follows the same steps as loginSuccessed, but every outcome goes to the switch-account
	 * notifier instead of the login notifier.
	 */
	public void switchAccountSuccessed(final Activity activity, String userId,
			String userName, String token) {
		newLogin = true;
		Log.d(logTag, "switchAccount successed");
		userInfo = new UserInfo();

		userInfo.setUID(userId);
		userInfo.setUserName(userName);
		userInfo.setToken(token);

		Connect.getInstance().login(activity, userInfo, new LoginNotifier() {

			@Override
			public void onCancel() {
				if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
					QuickSDK.getInstance().getSwitchAccountNotifier()
							.onCancel();
				}
			}

			@Override
			public void onFailed(String arg0, String arg1) {
				if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
					// Only arg1 is used, after a fixed prefix and again as the second argument;
					// arg0 is dropped.
					QuickSDK.getInstance().getSwitchAccountNotifier()
							.onFailed("登录失败:" + arg1, arg1 + "");
				}
			}

			@Override
			public void onSuccess(UserInfo arg0) {
				Log.d(logTag, "arg0.getUID()=======" + arg0.getUID());
				Log.d(logTag, "arg0.getUserName()=======" + arg0.getUserName());
				Log.d(logTag, "arg0.getToken()=======" + arg0.getToken());
				Log.d(logTag,
						"arg0.getChannelToken()=======" + arg0.getChannelToken());
				Log.d(logTag, "arg0.getRealName()=======" + arg0.getRealName());
				Log.d(logTag, "arg0.getAge()=======" + arg0.getAge());
				Log.d(logTag, "arg0.getExtra()=======" + arg0.getExtra());
				// Only the exact string "1" counts as real-name; null, empty or any other value
				// gives false.
				boolean idcard = (!TextUtils.isEmpty(arg0.getRealName())
						&& arg0.getRealName().equals("1"));
				// The same age rule as login: only "1" gives 18, and everything else gives 0.
				int age = (TextUtils.isEmpty(arg0.getAge()) || !arg0.getAge().equals("1"))?0:18;
				
				userInfo.setAge(age >= 18 ? "18" : "0");
				userInfo.setRealName(arg0.getRealName());

				ExtendAdapter.getInstance().setAdultChannel(idcard);
				ExtendAdapter.getInstance().setAgeChannel(age);

				if (QuickSDK.getInstance().getSwitchAccountNotifier() != null) {
					QuickSDK.getInstance().getSwitchAccountNotifier()
							.onSuccess(arg0);
				}

			}
		});
	}
}
