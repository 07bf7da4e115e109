package com.alnelio;

import android.content.Context;
import android.os.Handler;

import com.quicksdk.entity.UserInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Holds the login state shared by MainActivity's notifiers and LoginCheck: the online user and
 * whether the login counts as done.
 */
public class LoginHelper {

    private static final LoginHelper helper = new LoginHelper();

    private volatile UserInfo onlineUser;
    private volatile boolean login;
    // The app has no switch for debug mode, so LoginCheck always asks the server.
    private final boolean debug = false;

    public static LoginHelper instance() {
        return helper;
    }

    public UserInfo getOnlineUser() {
        return onlineUser;
    }

    public void setOnlineUser(UserInfo user) {
        onlineUser = user;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * A handler on the main looper, for work that must run on the UI thread.
     */
    public Handler getHandler(Context context) {
        return new Handler(context.getMainLooper());
    }

    /**
     * Sends a GET and returns the body as UTF-8 text, or null when the request fails or the server
     * answers with an error status.
     */
    public static String executeHttpGet(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                body.write(buffer, 0, n);
            }
            in.close();
            return body.toString("utf-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
