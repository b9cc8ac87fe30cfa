/*
 * Base activity that listens for two broadcast actions, one for a finished field download and one
 * for a failed one, and passes each to an empty hook method. The receiver is registered in
 * onCreate and unregistered in onDestroy, so these two calls must stay paired. onCreate also calls
 * BackgroundService.start with false.
 */
package com.selmetec.youla.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.selmetec.youla.services.BackgroundService;

public class FieldDependActivity extends YActivity {
	/**
	 * The two checks are independent, so an intent that matches neither action is ignored.
	 */
	private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if ("com.selmetec.youla.FIELD_DOWNLOADING_COMPLETE".equals(action)) {
				onFieldDownloadComplete();
			}
			if ("com.selmetec.youla.FIELD_DOWNLOADING_ERROR".equals(action)) {
				onFieldDownloadError();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		registerDownloadReceiver();
		setBackgroundServiceEnabled(false);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterDownloadReceiver();
	}

	private void registerDownloadReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.selmetec.youla.FIELD_DOWNLOADING_COMPLETE");
		filter.addAction("com.selmetec.youla.FIELD_DOWNLOADING_ERROR");
		registerReceiver(downloadReceiver, filter);
	}

	public void setBackgroundServiceEnabled(boolean enable) {
		BackgroundService.start(this, enable);
	}

	private void unregisterDownloadReceiver() {
		unregisterReceiver(downloadReceiver);
	}

	public void onFieldDownloadComplete() {

	}

	public void onFieldDownloadError() {

	}
}
