// Stand-in for QuickSDK's LogoutNotifier (aggregation SDK, not served by a registry): the game's
// callback for a channel's logout result.
package com.quicksdk.notifier;

public interface LogoutNotifier {

    void onSuccess();

    void onFailed(String message, String trace);
}
