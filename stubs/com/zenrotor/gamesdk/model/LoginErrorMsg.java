// Stand-in for the channel game SDK's login error (not served, not rebuilt).
package com.zenrotor.gamesdk.model;

public class LoginErrorMsg {

    public int code;
    public String msg;

    public LoginErrorMsg(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
