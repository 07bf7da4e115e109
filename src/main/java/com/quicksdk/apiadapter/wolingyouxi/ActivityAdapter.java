package com.quicksdk.apiadapter.wolingyouxi;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.zenrotor.huounion.sdk.HuoUnionHelper;
import com.quicksdk.apiadapter.IActivityAdapter;

/**
 * Activity lifecycle adapter. It holds the log tag the adapters share and hands the activity's
 * events to HuoUnionHelper, which passes them on to the channel plug-in.
 */
public class ActivityAdapter implements IActivityAdapter {

	public static final String LOG_TAG = "wolingyouxi";

	static class AdapterHolder {
		static ActivityAdapter instance = new ActivityAdapter();

		private AdapterHolder() {
		}
	}

	public static ActivityAdapter getInstance() {
		return AdapterHolder.instance;
	}

	@Override
	public void onCreate(Activity activity) {
		// The plug-in has no create event; it is set up later by SdkAdapter.init.
		Log.d(LOG_TAG, "onCreate");
	}

	@Override
	public void onStart(Activity activity) {
		HuoUnionHelper.getInstance().onStart();
	}

	@Override
	public void onRestart(Activity activity) {
		HuoUnionHelper.getInstance().onRestart();
	}

	@Override
	public void onResume(Activity activity) {
		HuoUnionHelper.getInstance().onResume();
	}

	@Override
	public void onPause(Activity activity) {
		HuoUnionHelper.getInstance().onPause();
	}

	@Override
	public void onStop(Activity activity) {
		HuoUnionHelper.getInstance().onStop();
	}

	@Override
	public void onDestroy(Activity activity) {
		Log.d(LOG_TAG, "onDestroy");
		HuoUnionHelper.getInstance().onDestroy();
	}

	@Override
	public void onNewIntent(Intent intent) {
		HuoUnionHelper.getInstance().onNewIntent(intent);
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode,
			Intent data) {
		HuoUnionHelper.getInstance().onActivityResult(requestCode, resultCode, data);
	}
}
