/*
 * Shows and edits the user's notification preferences through six switches: five push kinds plus
 * important SMS. It also offers a banner that leads to system notification settings and a button
 * that resets counters. onCreate binds the views and fills texts from the launching intent, then
 * loads the current user and sets the switches while the listener's guard flag is off. User
 * toggles go through onCheckedChanged, which either marks the settings changed or starts a sign-in
 * or phone verification flow and reverts the switch. onStop sends all six states to the user
 * service for a signed-in user with pending changes, and onActivityResult completes an SMS opt-in
 * after phone verification.
 */
package com.selmetec.youla.activities.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.view.ViewKt;

import com.selmetec.youla.R;
import com.selmetec.youla.actions.YAction;
import com.selmetec.youla.actions.YActionBuilder;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.analitycs.NotificationSettingsAnalytics;
import com.selmetec.youla.analitycs.YTracker;
import com.selmetec.youla.intent.AppNotificationSettingsIntent;
import com.selmetec.youla.intent.LoginIntent;
import com.selmetec.youla.intent.PhoneAuthIntent;
import com.selmetec.youla.models.UserSettings;
import com.selmetec.youla.models.analytics.SourceScreen;
import com.selmetec.youla.models.texts.NotificationSettingsTexts;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.repository.ResetCountersRepository;
import com.selmetec.youla.services.UserService;
import com.selmetec.youla.utils.ViewUtils;
import com.selmetec.youla.utils.delegates.ToastDelegate;
import com.selmetec.youla.utils.delegates.ToastDelegateImpl;
import com.selmetec.youla.utils.ktx.ThrowableKt;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.utils.rx.SchedulersTransformer;
import com.selmetec.youla.views.TintToolbar;

import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class PushNotificationSettingsActivity extends YActivity implements CompoundButton.OnCheckedChangeListener, HasAndroidInjector {
	/**
	 * Request code for the phone verification started when a signed-in user without a verified
	 * phone turns the SMS switch on; onActivityResult matches on it to turn the switch on.
	 */
	private final static int REQUEST_CODE_AUTH_FOR_SMS = 1355;

	TintToolbar toolbar;

	SwitchCompat messagesPushSwitch;
	SwitchCompat interestPushSwitch;
	SwitchCompat favoritePushSwitch;
	SwitchCompat adPushSwitch;
	SwitchCompat subscriptionPushSwitch;
	SwitchCompat importantSmsSwitch;
	TextView importantSmsTitleTv;
	TextView importantSmsDescriptionTv;
	TextView disclaimerTv;
	View bannerWrapper;
	TextView bannerTitleTv;
	TextView bannerDescriptionTv;
	TextView bannerActionBtn;

	@Inject ResetCountersRepository resetCountersRepository;
	@Inject UserService userService;
	@Inject SchedulersFactory schedulersFactory;
	@Inject YAccountManager accountManager;

	private NotificationSettingsAnalytics analytics;
    private NotificationManagerCompat notificationManager;
	/**
	 * Set by guarded user toggles, by settings merged from the intent and by a successful phone
	 * verification; onStop only sends settings while this is true.
	 */
	private boolean isSettingsChanged = false;
	/**
	 * Guard for onCheckedChanged. It is false before the first user load completes and while the
	 * code itself sets switch states, so those changes are not taken as user input.
	 */
	private boolean isSwitchesActual = false;
	/**
	 * True only when the loaded user has a phone number and it is verified; it decides whether
	 * turning SMS on needs phone verification first.
	 */
	private boolean userHasPhone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_push_notification_settings);

		toolbar = findViewById(R.id.toolbar);
		messagesPushSwitch = findViewById(R.id.messages_push_switch);
		interestPushSwitch = findViewById(R.id.interest_push_switch);
		favoritePushSwitch = findViewById(R.id.favorite_push_switch);
		adPushSwitch = findViewById(R.id.ad_push_switch);
		subscriptionPushSwitch = findViewById(R.id.subscription_push_switch);
		importantSmsSwitch = findViewById(R.id.important_sms_switch);
		importantSmsTitleTv = findViewById(R.id.important_sms_title_tv);
		importantSmsDescriptionTv = findViewById(R.id.important_sms_description_tv);
		disclaimerTv = findViewById(R.id.disclaimer_tv);
		bannerWrapper = findViewById(R.id.banner_wrapper);
		bannerTitleTv = findViewById(R.id.banner_title_tv);
		bannerDescriptionTv = findViewById(R.id.banner_description_tv);
		bannerActionBtn = findViewById(R.id.banner_action_btn);

		bannerActionBtn.setOnClickListener(v -> bannerActionClick());

		TextView countersButton = findViewById(R.id.reset_counters_button);
		// Counter reset is only offered to a signed-in user.
		ViewKt.setVisible(countersButton, accountManager.isAuthorised());
		countersButton.setOnClickListener(v -> resetCounters());
		// Each row container toggles its switch, so a tap anywhere on the row takes the same
		// onCheckedChanged path as a tap on the switch itself.
		findViewById(R.id.important_sms_container).setOnClickListener(v -> importantSmsSwitch.toggle());
		findViewById(R.id.subscription_push_container).setOnClickListener(v -> subscriptionPushSwitch.toggle());
		findViewById(R.id.ad_push_container).setOnClickListener(v -> adPushSwitch.toggle());
		findViewById(R.id.interest_push_container).setOnClickListener(v -> interestPushSwitch.toggle());
		findViewById(R.id.favorite_push_container).setOnClickListener(v -> favoritePushSwitch.toggle());
		findViewById(R.id.messages_push_container).setOnClickListener(v -> messagesPushSwitch.toggle());

		setupBackButton(toolbar);
		toolbar.setTintNavButton(true);
		toolbar.setNavigationContentDescription(R.string.go_back);
		toolbar.tint();

        notificationManager = NotificationManagerCompat.from(this);
        analytics = new NotificationSettingsAnalytics(YTracker.getInstance());
        // The show event is logged only on a fresh start, not on recreation from saved state, and
        // records sign-in status and whether system notifications are off.
        if (savedInstanceState == null) {
            analytics.show(isAuthorised(), !isNotificationEnabled());
        }

        // Throws when the launching intent lacks the texts extra, so every caller must supply it.
        setupTexts();

        addDisposable(accountManager.getUserObservable(this::showFullScreenLoading)
                .map(user -> {
                    userHasPhone = user.hasPhoneNumber() && user.isPhoneVerified;
                    UserSettings settings = user.getSettings();
                    Intent extras = this.getIntent();
                    // Settings passed in the intent override the loaded ones. The extra is removed
                    // so a later emission of the user stream does not merge them again, and the
                    // screen is marked changed so onStop saves the merged result.
                    UserSettings settingsFromExtra = extras.getParcelableExtra("usersettings");
                    if (settingsFromExtra != null) {
                        extras.removeExtra("usersettings");
                        settings.mergeWith(settingsFromExtra);
                        isSettingsChanged = true;
                    }
                    return settings;
                })
                .compose(SchedulersTransformer.flowable())
                .subscribe(settings -> {
                	hideFullScreenLoading();
                	// Switches are set with the guard off, so loading never counts as a user
                	// change.
                	updateSwitches(settings);
                }, throwable -> {
                	hideFullScreenLoading();
                	new ToastDelegateImpl(this).showToast(ThrowableKt.getMessageType(throwable, this));
                }));
		// Attached right away, but the listener only acts once updateSwitches has set
		// isSwitchesActual to true.
		setListeners(this);
	}

	/**
	 * Taps on a setting's label flip its switch, as taps on its row do.
	 */
	void changeMsgSwitchState() {
		messagesPushSwitch.toggle();
	}

	void changeFavoriteSwitchState() {
		favoritePushSwitch.toggle();
	}

	void changeAdSwitchState() {
		adPushSwitch.toggle();
	}

	void changeSubscriptionSwitchState() {
		subscriptionPushSwitch.toggle();
	}

	void changeSmsSwitchState() {
		importantSmsSwitch.toggle();
	}

	/**
	 * Fills the SMS row, the disclaimer and the banner from the NotificationSettingsTexts extra;
	 * the disclaimer view's visibility is set from whether its text is non-empty.
	 */
	private void setupTexts() {
		NotificationSettingsTexts texts = getIntent().getParcelableExtra("y_extra_key_texts");
		if (texts == null) {
			throw new IllegalArgumentException("no texts fo PushNotificationSettingsActivity");
		}

		importantSmsTitleTv.setText(texts.getSmsSwitcherTitle());
		importantSmsDescriptionTv.setText(texts.getSmsSwitcherDescription());
		String disclaimer = texts.getSmsSwitcherDisclaimer();
		disclaimerTv.setText(disclaimer);
		disclaimerTv.setVisibility(ViewUtils.getVisibility(!TextUtils.isEmpty(disclaimer)));

		bannerTitleTv.setText(texts.getPushBannerTitle());
		bannerDescriptionTv.setText(texts.getPushBannerText());
		bannerActionBtn.setText(texts.getPushBannerButton());
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Rechecked on every start, because the banner button opens the notification settings
		// screen and any change made there only shows on return.
		updateBannerIfNeeded();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Saving happens when the screen stops rather than on each toggle, so several changes go
		// out as one request.
		if(isAuthorised() && isSettingsChanged){
			changeNotificationSettings();
		}
	}

	@Override
	public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
		// Returns early for changes made while the guard is off, such as those from
		// updateSwitches.
		if (isSwitchesActual) {
			if (isAuthorised()) {
				// Turning SMS on needs a verified phone. Phone auth opens in edit mode for a
				// result, and the switch is put back off until onActivityResult reports success.
				if (isImportantSmsSwitch(buttonView) && isChecked && !userHasPhone) {
					PhoneAuthIntent intent = new PhoneAuthIntent();
					intent.withEditMode(true);
					intent.executeForResult(this, REQUEST_CODE_AUTH_FOR_SMS);
					// если еще нет номера телефона, возвращаем свитч
					buttonView.setChecked(false);
				} else {
					isSettingsChanged = true;
				}
			} else {
				// For a signed-out user, the action captures all six switches including the tapped
				// one's new state; for example, turning messages on yields withMessagesPush(true),
				// and that state travels with the sign-in flow.
				UserSettings userSettings = getUserSettings();
				YActionBuilder actionBuilder = new YActionBuilder();
				actionBuilder.notificationSettingsAction(userSettings);
				YAction action = actionBuilder.build();

				// The SMS switch leads to phone auth, not in edit mode, instead of the login
				// screen; both carry the same action.
				if (isImportantSmsSwitch(buttonView)) {
					PhoneAuthIntent intent = new PhoneAuthIntent();
					intent.withEditMode(false);
					intent.withAction(action);
					intent.execute(this);
				} else {
					LoginIntent loginIntent = new LoginIntent();
					loginIntent.withAction(action);
					loginIntent.withSourceScreen(SourceScreen.NOTIFICATION);
					loginIntent.withDescription(getString(R.string.notification_settings_auth_description));
					loginIntent.execute(this);
				}
				// The tapped switch is reverted with the guard off, so the revert does not
				// re-enter this branch and start a second sign-in.
				isSwitchesActual = false;
				buttonView.setChecked(!isChecked);
				isSwitchesActual = true;
			}

		}
	}

	/**
	 * Snapshot of the six current switch states, built for the action passed to sign-in.
	 */
	private UserSettings getUserSettings() {
		return new UserSettings()
				.withMessagesPush(messagesPushSwitch.isChecked())
				.withInterestPush(interestPushSwitch.isChecked())
				.withFavoritePush(favoritePushSwitch.isChecked())
				.withAdPush(adPushSwitch.isChecked())
				.withSubscriptionPush(subscriptionPushSwitch.isChecked())
				.withImportantSms(importantSmsSwitch.isChecked());
	}

	private void updateSwitches(UserSettings userSettings) {
		// With the guard off, none of these six setChecked calls reach the listener's logic.
		isSwitchesActual = false;
		adPushSwitch.setChecked(userSettings.isProductStatusPushEnabled());
		interestPushSwitch.setChecked(userSettings.isInterestPushEnabled());
		favoritePushSwitch.setChecked(userSettings.isFavoritePushEnabled());
		messagesPushSwitch.setChecked(userSettings.isMessagesPushEnabled());
		subscriptionPushSwitch.setChecked(userSettings.isSubscriptionPushEnabled());
		importantSmsSwitch.setChecked(userSettings.isImportantSmsEnabled());
		isSwitchesActual = true;
	}

	private void changeNotificationSettings() {
		final JSONObject params = getNotificationSettingsParams();
		// An empty object means a JSONException left out the settings key, so nothing is sent.
		if (params.length() <= 0) return;

		// The application context backs the error toast because this runs from onStop, and the
		// reply may arrive after the activity is gone.
		Context appContext = getApplicationContext();
		ToastDelegate delegate = new ToastDelegateImpl(appContext);
		// Only an error is acted on; the returned user is not used.
		userService.updateCurrentUserSettings(params)
				.subscribeOn(schedulersFactory.getWork())
				.observeOn(schedulersFactory.getMain())
				.subscribe((user, throwable) -> {
					if (throwable != null) {
						delegate.showToast(ThrowableKt.getMessageType(throwable, appContext));
					}
				});
	}

	private JSONObject getNotificationSettingsParams() {
		// The body shape is a settings object holding six booleans; the ad switch is sent as
		// product_status_push_enabled, the same value updateSwitches reads it from.
		final JSONObject params = new JSONObject();
		final JSONObject settingsJSONObject = new JSONObject();
		try {
			settingsJSONObject.put("product_status_push_enabled", adPushSwitch.isChecked());
			settingsJSONObject.put("buyer_interest_notification_enabled", interestPushSwitch.isChecked());
			settingsJSONObject.put("favorite_push_enabled", favoritePushSwitch.isChecked());
			settingsJSONObject.put("messages_push_enabled", messagesPushSwitch.isChecked());
			settingsJSONObject.put("subscription_push_enabled", subscriptionPushSwitch.isChecked());
			settingsJSONObject.put("important_sms_enabled", importantSmsSwitch.isChecked());
			params.put("settings", settingsJSONObject);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return params;
	}

	/**
	 * Sets one listener on all six switches; onCreate passes the activity itself.
	 */
	public void setListeners(final CompoundButton.OnCheckedChangeListener listener) {
		adPushSwitch.setOnCheckedChangeListener(listener);
		interestPushSwitch.setOnCheckedChangeListener(listener);
		favoritePushSwitch.setOnCheckedChangeListener(listener);
		messagesPushSwitch.setOnCheckedChangeListener(listener);
		subscriptionPushSwitch.setOnCheckedChangeListener(listener);
		importantSmsSwitch.setOnCheckedChangeListener(listener);
	}

	/**
	 * Logs the reset, then fires the request without observing its result.
	 */
	public void resetCounters() {
		analytics.resetCounters();
		addDisposable(resetCountersRepository.resetCounters()
				.subscribeOn(schedulersFactory.getWork())
				.observeOn(schedulersFactory.getMain())
				.subscribe());
	}

	/**
	 * Проверяет относится ли {@link CompoundButton} к свитчу смс уведомлений
	 */
	private boolean isImportantSmsSwitch(View buttonView) {
		return buttonView.getId() == importantSmsSwitch.getId();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful verification from the SMS request code turns SMS on; a cancelled one
		// leaves the switch off, as onCheckedChanged left it.
		if(resultCode == RESULT_OK) {
			if (requestCode == REQUEST_CODE_AUTH_FOR_SMS) {
				// Guard off so this setChecked does not start phone auth again.
				isSwitchesActual = false;
				importantSmsSwitch.setChecked(true);
				isSwitchesActual = true;
				isSettingsChanged = true;
			}
		}
	}

	public void bannerActionClick() {
		analytics.bannerClick();

		new AppNotificationSettingsIntent().execute(this);
	}

	private void updateBannerIfNeeded() {
        // Any state but GONE counts as visible. Visibility is only rewritten when it equals the
        // notification state, for example notifications enabled with the banner showing; the new
        // value comes from !isEnabled.
        boolean isBannerVisible = bannerWrapper.getVisibility() != View.GONE;
        boolean isEnabled = isNotificationEnabled();
        if (isEnabled == isBannerVisible) {
            bannerWrapper.setVisibility(ViewUtils.getVisibility(!isEnabled));
        }
	}

	private boolean isNotificationEnabled() {
        // Asks NotificationManagerCompat whether notifications are enabled for the app at system
        // level.
        return notificationManager.areNotificationsEnabled();
	}

}
