/*
 * Handles two background jobs on the IntentService worker thread: refreshing the user's counters
 * and sending the user's current location to the server. The static starters build intents whose
 * action strings and extra key must match the checks in onHandleIntent, which dispatches on them
 * and ignores any other action. Both jobs skip work unless the account manager reports an
 * authorised user. Both end by passing a request to executeRequest, inherited from YIntentService.
 */
package com.selmetec.youla.services;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.YApplication;
import com.selmetec.youla.database.models.Counters;
import com.selmetec.youla.location.RxLocationManager;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.requests.PutMyUserSettingsRequest;
import com.selmetec.youla.requests.counters.GetCountersRequest;
import com.selmetec.youla.utils.rx.SchedulersTransformer;
import com.crashlytics.android.Crashlytics;

import io.reactivex.Single;

import org.json.JSONObject;

public final class BackgroundService extends YIntentService {
	public BackgroundService() {
		super(BackgroundService.class.getSimpleName());
	}

	@Override
	protected void onHandleIntent(@Nullable Intent intent) {
		if(intent == null) {
			return;
		}
		String action = intent.getAction();
		if("com.selmetec.youla.UPDATE_COUNTERS".equals(action)) {
			updateCounters();
		} else if("com.selmetec.youla.ACTION_UPDATE_USER_LOATON".equals(action)) {
			// A missing or null user extra ends handling without a request.
			LocalUser user = intent.getParcelableExtra("user_instance_key");
			if(user != null) {
				updateUserWithLocation(user);
			}
		}
	}

	/**
	 * Zips the user id with the custom location into a settings request that holds only a location
	 * key, then executes it; failures go to Crashlytics and the returned disposable is not kept.
	 */
	@SuppressLint("CheckResult")
	private void updateUserWithLocation(@NonNull LocalUser user) {
		// this action can be run only by authorized user
		if(!user.needUpdateLocation()
				|| !YApplication.getApplication(this).getAccountManager().isAuthorised()) return;
		final RxLocationManager locationManager = getYApplication().getLocationManager();
		// getCustomLocation is called only once the chain is subscribed, not when it is built.
		Single.just(user.id)
				.zipWith(
						Single.fromCallable(locationManager::getCustomLocation),
						(id, location) -> {
							JSONObject location_settings = new JSONObject()
									.put("location", com.selmetec.youla.utils.ktx.ExtendedLocationKt.toJson(location, false));
							return new PutMyUserSettingsRequest(id, location_settings, null, null);
						})
				.compose(SchedulersTransformer.single2())
				.subscribe(this::executeRequest, Crashlytics::logException);
	}

	private void updateCounters() {
		YApplication application = getYApplication();
		// The counters URI is built from the signed-in user id, so this check must pass first.
		if (application != null && application.getAccountManager().isAuthorised()) {
			executeRequest(new GetCountersRequest(Counters.URI.COUNTERS(application.getAccountManager().getUserId()),
					null, null, null));
		}
	}

	/**
	 * Run IntentService with the update-counters action (the chat list's refresh asks for it).
	 */
	public static void requestSync(Context context) {
		context.startService(new Intent(context, BackgroundService.class)
				.setAction("com.selmetec.youla.UPDATE_COUNTERS"));
	}

	/**
	 * Run IntentService with the update-user-location action
	 * and the {@link LocalUser} as a parcelable extra
	 *
	 */
	public static void updateCurrentUserLocation(Context context, LocalUser currentUser) {
		context.startService(new Intent(context, BackgroundService.class)
				.setAction("com.selmetec.youla.ACTION_UPDATE_USER_LOATON")
				.putExtra("user_instance_key", currentUser));

	}
}
