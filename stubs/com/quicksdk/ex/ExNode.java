// Stand-in for QuickSDK's ExNode (aggregation SDK, not served by a registry): where an error
// happened.
package com.quicksdk.ex;

public enum ExNode {
    INIT, LOGIN, LOGOUT, PAY, EXIT
}
