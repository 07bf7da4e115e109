// Stand-in for the channel game SDK's logout listener (not served, not rebuilt).
package com.zenrotor.gamesdk.listener;

public interface OnLogoutListener {

    void logoutSuccess(int type, String code, String msg);

    void logoutError(int type, String code, String msg);
}
