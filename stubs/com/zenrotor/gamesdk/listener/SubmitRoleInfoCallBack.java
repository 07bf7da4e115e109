// Stand-in for the channel game SDK's role-report callback (not served, not rebuilt).
package com.zenrotor.gamesdk.listener;

public interface SubmitRoleInfoCallBack {

    void submitSuccess();

    void submitFail(String msg);
}
