// Stand-in for QuickSDK's InitNotifier (aggregation SDK, not served by a registry): the game's
// callback for a channel's init result.
package com.quicksdk.notifier;

public interface InitNotifier {

    void onSuccess();

    void onFailed(String message, String trace);
}
