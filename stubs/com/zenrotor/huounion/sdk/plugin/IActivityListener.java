// Stand-in for the union SDK's IActivityListener (not served by a registry): the game activity's
// events as the union hands them to a channel plug-in.
package com.zenrotor.huounion.sdk.plugin;

import android.content.Intent;

public interface IActivityListener {

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onRestart();

    /** True when the plug-in takes the back press. */
    boolean onBackPressed();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onNewIntent(Intent intent);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
