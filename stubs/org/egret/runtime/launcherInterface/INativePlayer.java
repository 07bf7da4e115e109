// Stand-in for the Egret runtime's INativePlayer (engine, not rebuilt): the native side of the
// game script's named calls.
package org.egret.runtime.launcherInterface;

public interface INativePlayer {

    /** Native code the game script calls by name, with one message. */
    interface INativeInterface {
        void callback(String message);
    }
}
