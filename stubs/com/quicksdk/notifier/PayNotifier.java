// Stand-in for QuickSDK's PayNotifier (aggregation SDK, not served by a registry): the game's
// callback for a payment's result.
package com.quicksdk.notifier;

public interface PayNotifier {

    void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams);

    void onCancel(String cpOrderID);

    void onFailed(String cpOrderID, String message, String trace);
}
