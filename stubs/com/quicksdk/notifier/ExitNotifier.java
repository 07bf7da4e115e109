// Stand-in for QuickSDK's ExitNotifier (aggregation SDK, not served by a registry): the game's
// callback for a channel's exit result.
package com.quicksdk.notifier;

public interface ExitNotifier {

    void onSuccess();

    void onFailed(String message, String trace);
}
