// Stand-in for QuickSDK's AppConfig (aggregation SDK, not served by a registry): reads the channel
// settings that ship with the app in assets/quicksdk.properties.
package com.quicksdk.utility;

import android.content.Context;

import com.quicksdk.Sdk;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class AppConfig {

    private static final AppConfig instance = new AppConfig();

    private final Properties settings = new Properties();

    public static AppConfig getInstance() {
        return instance;
    }

    public synchronized AppConfig load(Context context) {
        if (settings.isEmpty()) {
            try (InputStream in = context.getAssets().open("quicksdk.properties")) {
                settings.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException("QuickSDK settings missing", e);
            }
        }
        return this;
    }

    public int getChannelType() {
        return Integer.parseInt(getConfigValue("channelType"));
    }

    public String getProductCode() {
        return Sdk.getInstance().getProductCode();
    }

    public String getConfigValue(String key) {
        return settings.getProperty(key);
    }
}
