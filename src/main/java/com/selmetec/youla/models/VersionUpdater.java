/*
 * Decides when to fetch the latest version info and when to show an update prompt. checkForUpdate
 * either sends a VersionRequest through the application's request manager, whose reply arrives in
 * onResponse, or reuses the info saved in SharedPreferences through writeTo and readFrom. A dialog
 * follows if the fresh or cached info marks an update as required or suggested. The single
 * instance keeps the application context for saving, toasts and requests, and only a weak
 * reference to the screen that shows the dialog.
 */
package com.selmetec.youla.models;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YResponseListener;
import com.selmetec.youla.requests.VersionRequest;
import com.selmetec.youla.save.SelfSavable;
import com.selmetec.youla.utils.SpSaveUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;

/**
 * 
 * Класс для управления обновлением приложения
 * 
 */
public class VersionUpdater implements YErrorListener, YResponseListener<VersionInfo>, SelfSavable{
	private static VersionUpdater instance;
	
	/**
	 * Keeps one shared instance. Every call replaces its context, so dialogs use whichever
	 * context was passed last while that screen is still alive.
	 */
	public static VersionUpdater getInstance(Context context){
		if(instance == null)
			instance = new VersionUpdater(context);
		else
			instance.setContext(context);
		return instance;
	}
	
	/*
	 * 
	 * Информация о версии приложения, которая хранится в приложении
	 * 
	 */
	private VersionInfo versionInfo;
	/**
	 * The application context, so the static instance does not hold a screen.
	 */
	Context context;
	/**
	 * Weak, so a closed screen can be collected; showUpdateDialog shows nothing once it is
	 * cleared.
	 */
	private WeakReference<Context> screenRef;
	
	private VersionUpdater(Context context){
		setContext(context);
		// On first run nothing is saved, readFrom yields null, and checkForUpdate then requests
		// the version.
		this.versionInfo = (VersionInfo) SpSaveUtils.load(context, this);
	}

	public void setContext(Context context){
		this.context = context.getApplicationContext();
		this.screenRef = new WeakReference<Context>(context);
	}
	
	@Override
	public void writeTo(SharedPreferences.Editor editor) {
		JSONObject json = versionInfo.toJson();
		// A null JSON is saved as an empty string, which readFrom turns back into null.
		editor.putString("s_s_u_keyversion_info", json != null ? json.toString() : "");
	}

	@Override
	public Object readFrom(SharedPreferences sharedPreferences) {
		try {
			// A missing key defaults to "", and new JSONObject("") throws JSONException, so having
			// nothing saved yields null.
			return new VersionInfo(new JSONObject(sharedPreferences.getString("s_s_u_keyversion_info", "")));
		} catch (JSONException e) {
			return null;
		}
	}

	public void checkForUpdate() {
		// When cached info exists and has not expired, no request is made and the cached flags
		// decide the dialog.
		if(shouldRequestVersion())
			requestVersion();
		else
			showDialogIfNeeded();
	}

	private boolean shouldRequestVersion() {
		return (versionInfo == null || versionInfo.isExpired());
	}

	private void requestVersion() {
		((YApplication)context.getApplicationContext()).requestManager.execute(new VersionRequest(this, this));
	}

	@Override
	public void onError(YError er) {
		// Only reports the error; versionInfo is unchanged, so the next check retries if it was
		// null or expired.
		Toast.makeText(context, er.getDescription(context), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onResponse(VersionInfo response) {
		// The first response is kept as it is, and later ones are merged into the existing object.
		if(versionInfo == null)
			versionInfo = response;
		else
			versionInfo.update(response);
		// The fetch time is stamped and saved before the dialog, so the next start loads the
		// merged info.
		versionInfo.setUpdatedAt(System.currentTimeMillis());
		versionInfo.onUpdated();
		SpSaveUtils.save(context, this);
		showDialogIfNeeded();
	}


	private void showDialogIfNeeded() {
		if(versionInfo.isUpdateRequired() || versionInfo.isUpdateSuggested())
			showUpdateDialog();
	}

	private void showUpdateDialog(){
		final Context screen = screenRef != null ? screenRef.get() : null;
		// A dialog cannot attach to a collected or finishing screen, so the method returns without
		// recording anything.
		if(screen == null || (screen instanceof Activity && ((Activity) screen).isFinishing()))
			return;
		// The shown time is recorded and saved only when a dialog is actually about to appear.
		versionInfo.setShownAt(System.currentTimeMillis());
		SpSaveUtils.save(context, this);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(screen, R.style.youla_AlertDialogStyle);
		builder.setTitle(versionInfo.getTitle());
		builder.setMessage(versionInfo.getMessage());
		builder.setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Logs the click, then opens the app's store listing with ACTION_VIEW from the
				// screen context.
				AnalyticsManager.ShowUpdate.onUpdateClick(((YApplication)context.getApplicationContext()).requestManager.getAuth());
				Uri uri = Uri.parse("market://details?id=com.selmetec.youla");
				screen.startActivity( new Intent( Intent.ACTION_VIEW, uri ) );
			}
		});
		builder.setNegativeButton(R.string.cancel,  new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Cancel only logs the click; the button closes the dialog by default.
				AnalyticsManager.ShowUpdate.onCancelClick(((YApplication)context.getApplicationContext()).requestManager.getAuth());
			}
		});
		builder.create().show();
	}

}
