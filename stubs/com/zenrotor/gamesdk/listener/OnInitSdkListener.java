// Stand-in for the channel game SDK's init listener (not served, not rebuilt).
package com.zenrotor.gamesdk.listener;

public interface OnInitSdkListener {

    void initSuccess(String code, String msg, boolean likeGame);

    void initError(String code, String msg);
}
