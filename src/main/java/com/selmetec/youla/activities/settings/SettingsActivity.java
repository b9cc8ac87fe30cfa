/*
 * Shows the signed-in user's profile and settings screen. onCreate binds every view and reads the
 * cached user from the account manager. Only when the user is authorised and a cached user exists
 * does it wire the toolbar, the click handlers and the scroll effects; otherwise the activity
 * finishes at once. updateUI fills the screen from the localUser field, which onResume refreshes
 * and which geocoding and settings-update responses replace. Several rows first load texts or
 * cards through Rx chains registered with addDisposable, showing a full-screen loader until they
 * finish. Results from child screens arrive in onActivityResult, where a location change is
 * geocoded and saved, and an email edit can set a flag that makes the next onResume reload the
 * user and texts.
 */
package com.selmetec.youla.activities.settings;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.selmetec.youla.ProfilePaymentsTab;
import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.actions.NotificationSettingsAction;
import com.selmetec.youla.actions.YAction;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.activities.auth.ChangePhoneNumberLogoActivity;
import com.selmetec.youla.activities.email.EmailEditActivity;
import com.selmetec.youla.activities.email.EmailUserContract;
import com.selmetec.youla.activities.info.PopupActivity;
import com.selmetec.youla.activities.location.ChooseLocationActivity;
import com.selmetec.youla.activities.main.ActionHandler;
import com.selmetec.youla.activities.photo.PhotoWatchActivity;
import com.selmetec.youla.activities.user.FollowersUserListActivity;
import com.selmetec.youla.activities.user.FollowingsUserListActivity;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.analitycs.JsonBuilder;
import com.selmetec.youla.analitycs.SettingsAnalytics;
import com.selmetec.youla.callssettings.CallsSettingsIntent;
import com.selmetec.youla.geo.domain.interactor.GeoCoderInteractor;
import com.selmetec.youla.handlers.ClickHandler;
import com.selmetec.youla.intent.DeliveryDataIntent;
import com.selmetec.youla.intent.EditUserNameIntent;
import com.selmetec.youla.intent.NotificationSettingsIntent;
import com.selmetec.youla.intent.PaymentCardsSettingsIntent;
import com.selmetec.youla.intent.PhoneAuthIntent;
import com.selmetec.youla.intent.PortfoliosIntent;
import com.selmetec.youla.intent.ProfilePaymentsIntent;
import com.selmetec.youla.intent.ShortNameIntent;
import com.selmetec.youla.intent.WebViewIntent;
import com.selmetec.youla.models.FeatureImage;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.models.analytics.SourceScreen;
import com.selmetec.youla.models.entity.ExtendedLocation;
import com.selmetec.youla.models.texts.CardbindTexts;
import com.selmetec.youla.models.texts.EmailTexts;
import com.selmetec.youla.models.texts.LoginTexts;
import com.selmetec.youla.models.texts.NotificationSettingsTexts;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.repository.text.TextRepository;
import com.selmetec.youla.features.user_cards.data.Params;
import com.selmetec.youla.features.user_cards.data.UserCardRepository;
import com.selmetec.youla.services.UserService;
import com.selmetec.youla.utils.AuthUtils;
import com.selmetec.youla.utils.SupportHelper;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.ViewUtils;
import com.selmetec.youla.utils.ktx.ExtendedLocationKt;
import com.selmetec.youla.utils.rx.Optional;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.utils.rx.SchedulersTransformer;
import com.selmetec.youla.utils.support.SupportLink;
import com.selmetec.youla.utils.support.SupportLinkProvider;
import com.selmetec.youla.views.ItemRowView;
import com.selmetec.youla.views.NetworkImageView;
import com.selmetec.youla.views.TintToolbar;
import com.google.android.material.appbar.AppBarLayout;

import dagger.android.HasAndroidInjector;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public final class SettingsActivity extends YActivity implements Toolbar.OnMenuItemClickListener, ActionHandler, HasAndroidInjector {
	/**
	 * Bundle key for shouldReloadUserAndTexts, built from the class simple name plus a suffix. It
	 * lets a pending reload after an email edit survive recreation of the activity.
	 */
	private static final String EXTRA_RELOAD = SettingsActivity.class.getSimpleName() + "_is_reload";

	View rootLayout;

	@Inject
	AuthUtils authUtils;
	@Inject
	UserService userService;
	@Inject
	TextRepository textRepository;
	@Inject
	AbConfigProvider abConfigProvider;
	@Inject
	SchedulersFactory schedulersFactory;
	@Inject
	SettingsAnalytics settingsAnalytics;
	@Inject
	GeoCoderInteractor geoCoderInteractor;
	@Inject
	SupportLinkProvider supportLinkProvider;

    /**
     * When false, the next updateUserBlock leaves the avatar as it is and sets this back to true,
     * so at most one refresh is skipped.
     */
    private boolean needUpdateAvatar = true;
    /**
     * Set from the email editor's result in onActivityResult. onResume then reloads the user and
     * the email texts and clears the flag whether the reload succeeds or fails.
     * onSaveInstanceState and onRestoreInstanceState carry it across recreation.
     */
    private boolean shouldReloadUserAndTexts = false;

    /**
     * version is the short label and bothVersions adds the second line. Both are built in
     * onCreate, and onStop resets the label to version.
     */
    private String version;
    private String amruVersion;
    private String bothVersions;
	TintToolbar toolbar;
	ItemRowView userAddressWrapper;
	ItemRowView userPhoneWrapper;
	ItemRowView userEmailWrapper;
    ItemRowView safePaymentWrapper;
	ItemRowView paymentCardsWrapper;
	ItemRowView deliveryWrapper;
    ItemRowView notificationWrapper;
    ItemRowView blackListWrapper;
    ItemRowView bonusWrapper;
    ItemRowView feedbackWrapper;
    ItemRowView licenseWrapper;
    ItemRowView privacyWrapper;
    ItemRowView profilePaymentsWrapper;
	NetworkImageView avatarNetworkImageView;
	TextView userNameTextView;
	ImageView alertIv;
	RatingBar userRatingView;
	TextView locationTv;
	Button bonusCountButton;
	TextView followersCountTextView;
	TextView followingsCountTextView;
	TextView followersCountDescTextView;
	TextView followingsCountDescTextView;
	View followersCountWrapper;
	View followingsCountWrapper;
	TextView versionTextView;
	ViewGroup contentExitBtn;
	View bottomSeparator;
	TextView userIdTextView;
	View contentSV;
	View contentLL;
	View toolbarOverlay;
	AppBarLayout appBar;
	ImageView verifiedImageView;
    private ItemRowView userShortNameWrapper;
	ItemRowView userPortfolioWrapper;
	ItemRowView callsSettingsWrapper;

	/**
	 * Replaced by updateUserUi, by geocoding results and by settings-update responses. Most
	 * methods read it without a null check, because onCreate finishes the activity before wiring
	 * anything when it is null.
	 */
	private LocalUser localUser; // nullable
	private YAccountManager yAccountManager;
	private AnalyticsManager.EmailStat emailStat;
	private SupportHelper supportHelper;

	/**
	 * Created in onCreate with the main handler and the arguments 5 and 1000. The version label
	 * routes each tap through it, and only its callback swaps the label to bothVersions.
	 */
	private ClickHandler clickHandler;

	/**
	 * Taken from the account manager in onCreate. openPaymentCardsSettingsActivity loads the cards
	 * through it before opening the cards screen.
	 */
	private UserCardRepository cardRepository;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
        rootLayout = findViewById(R.id.layout_root);
        toolbar = findViewById(R.id.toolbar);
        userAddressWrapper = findViewById(R.id.user_address_wrapper);
        userPhoneWrapper = findViewById(R.id.user_phone_wrapper);
        userEmailWrapper = findViewById(R.id.user_email_wrapper);
        userPortfolioWrapper = findViewById(R.id.user_portfolio_wrapper);
        safePaymentWrapper = findViewById(R.id.settings_safe_payment_wrapper);
        paymentCardsWrapper = findViewById(R.id.settings_payment_cards_wrapper);
        deliveryWrapper = findViewById(R.id.settings_delivery_wrapper);
        notificationWrapper = findViewById(R.id.settings_notification_wrapper);
        blackListWrapper = findViewById(R.id.settings_black_list_wrapper);
        bonusWrapper = findViewById(R.id.settings_bonus_wrapper);
        feedbackWrapper = findViewById(R.id.settings_feedback_wrapper);
        licenseWrapper = findViewById(R.id.settings_license_wrapper);
        privacyWrapper = findViewById(R.id.settings_privacy_wrapper);
        profilePaymentsWrapper = findViewById(R.id.settings_profile_payments);
        avatarNetworkImageView = findViewById(R.id.user_avatar_iv);
        userNameTextView = findViewById(R.id.user_name_tv);
        alertIv = findViewById(R.id.iv_alert);
        userRatingView = findViewById(R.id.rb_user_rating);
        locationTv = findViewById(R.id.tv_address);
        bonusCountButton = findViewById(R.id.bonus_btn);
        followersCountTextView = findViewById(R.id.user_followers_tv);
        followingsCountTextView = findViewById(R.id.user_followings_tv);
        followersCountDescTextView = findViewById(R.id.user_followers_title_tv);
        followingsCountDescTextView = findViewById(R.id.user_followings_title_tv);
        followersCountWrapper = findViewById(R.id.user_followers_wrapper);
        followingsCountWrapper = findViewById(R.id.user_followings_wrapper);
        versionTextView = findViewById(R.id.version_tv);
        contentExitBtn = findViewById(R.id.exit_btn);
        bottomSeparator = findViewById(R.id.bottom_separator);
        userIdTextView = findViewById(R.id.user_id_tv);
        contentSV = findViewById(R.id.content_sv);
        contentLL = findViewById(R.id.content_ll);
        toolbarOverlay = findViewById(R.id.toolbar_overlay);
        appBar = findViewById(R.id.app_bar);
        verifiedImageView = findViewById(R.id.verified_icon_iv);
        callsSettingsWrapper = findViewById(R.id.settings_calls_wrapper);

		// Logout always goes through the confirmation dialog in exitFromApp.
		findViewById(R.id.logout_btn)
				.setOnClickListener(this::exitFromApp);

		// The info button passes source code 2205 to LPAnalytics.getScreenSource, while the bonus
		// row in setClickListeners passes 2200. Both open the same loyalty web view.
		findViewById(R.id.bonus_info_btn)
				.setOnClickListener(view -> openBonusesInfo(AnalyticsManager.LPAnalytics.getScreenSource(2205)));

		versionTextView.setOnClickListener((view) ->
				clickHandler.click(() -> versionTextView.setText(bothVersions))
		);

		userShortNameWrapper = findViewById(R.id.user_short_name_wrapper);

		// The cached user may be null. In that case the authorised branch below is skipped and the
		// activity finishes.
		yAccountManager = YApplication.getApplication(this).getAccountManager();
		localUser = yAccountManager.getUser();

		emailStat = new AnalyticsManager.EmailStat();

		// The screen-shown analytics event fires only on first creation, not when the activity is
		// restored from a saved state.
		if (savedInstanceState == null) {
			emailStat.showProfileSettings();
		}

		// Everything in this branch needs both an authorised session and a cached LocalUser.
		// Without them no listeners are attached and finish() closes the screen.
		if (isAuthorised() && localUser != null) {
			setupBackButton(toolbar);
			toolbar.setTintNavButton(true);
            toolbar.inflateMenu(R.menu.menu_user_edit);
            toolbar.setNavigationContentDescription(R.string.go_back);
            toolbar.setOnMenuItemClickListener(this);

            bonusCountButton.setOnClickListener((view) ->
            		openProfilePayments(ProfilePaymentsTab.BONUSES, SourceScreen.BONUSES_COUNT)
			);

			avatarNetworkImageView.setContentDescription(getString(R.string.add_photo));

            // The first fill happens here. onResume fills the screen again through updateUserUi
            // with whatever user the account manager holds at that moment.
            updateUI();

            version = getString(R.string.version) + " 4.15 (b61e2bf5ca)";
            amruVersion = getString(R.string.amru_version) + " 4.6.5";
            bothVersions = version + "\n" + amruVersion;
            clickHandler = new ClickHandler(getMainHandler(), 5, 1000);
			versionTextView.setText(version);

            userIdTextView.setVisibility(View.VISIBLE);
            // Copies the user id to the clipboard as plain text labelled "User ID" and confirms it
            // with a toast.
            userIdTextView.setOnClickListener(v -> {
                if (v != null) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("User ID", localUser.id);
                    clipboard.setPrimaryClip(clip);
                    showToast(getString(R.string.userid_copied));
                }
            });

            // post defers the measurement until after layout, when both heights are known. Bottom
            // padding equal to the app bar height is added only when the content is at least as
            // tall as the viewport. For example, 1800 px of content in a 1600 px scroll view gets
            // the padding, while 1200 px of content gets 0.
            contentSV.post(() -> {
				// вычисляем с учётом отступов
				int scrollHeight = contentSV.getHeight();
				int realContentHeight = contentLL.getHeight();
				contentSV.setPadding(
						contentSV.getPaddingLeft(),
						contentSV.getPaddingTop(),
						contentSV.getPaddingRight(),
						realContentHeight < scrollHeight
								? 0
								: (int) getResources().getDimension(R.dimen.app_bar_height)
				);
			});

            setClickListeners();

            // The offset runs from 0 when the bar is expanded down to minus the total scroll range
            // when it is collapsed, so percent runs from 0 to 1. With a range of 300 and an offset
            // of -150, the overlay alpha is 0.5.
            appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, offset) -> {
				float percent = 0 - (float) offset / appBarLayout.getTotalScrollRange();
				toolbarOverlay.setAlpha(percent);
			});

            cardRepository = getYApplication().getAccountManager().getCardRepository();

			followersCountWrapper.setOnClickListener(v -> goToFollowers());
			followingsCountWrapper.setOnClickListener(v -> goToFollowings());

			// Needs localUser and the cached A/B config, so it runs after both are available.
			handleAbTests();

			// The launching intent's action is handled only on first creation, so restoring the
			// activity does not open the target screen again. Actions arriving later come through
			// onNewIntent.
			if (savedInstanceState == null) {
				handleAction(getAction());
			}
        } else {
            finish();
        }
    }

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Keeps a pending reload requested by the email editor when the activity is recreated.
		outState.putBoolean(EXTRA_RELOAD, shouldReloadUserAndTexts);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		shouldReloadUserAndTexts = savedInstanceState.getBoolean(EXTRA_RELOAD);
	}

	/**
	 * Rebuilds the user block and the delivery row. It is called from onCreate, from updateUserUi
	 * and after a settings update.
	 */
	private void updateUI() {
        updateUserBlock();
        updateSafePaymentLimitsBlock();
    }

    /**
     * Only makes the delivery row visible.
     */
    private void updateSafePaymentLimitsBlock() {
        deliveryWrapper.setVisibility(View.VISIBLE);
    }

	/**
	 * Opens the followers list with no action to forward.
	 */
	public void goToFollowers() {
		goToFollowers(null);
	}

	public void goToFollowings() {
		goToFollowings(null);
	}

	/**
	 * Passes the current user id under "key_user_id". A non-null action is forwarded under
	 * "yaction", the same extra that onNewIntent reads.
	 */
	public void goToFollowers(YAction action) {
		Intent intent = new Intent(this, FollowersUserListActivity.class)
				.putExtra("key_user_id", localUser.id);
		if (action != null) {
			intent.putExtra("yaction", action);
		}
		startActivity(intent);
	}

	/**
	 * Same as goToFollowers, but opens the followings list.
	 */
	public void goToFollowings(YAction action) {
		Intent intent = new Intent(this, FollowingsUserListActivity.class)
				.putExtra("key_user_id", localUser.id);
		if (action != null) {
			intent.putExtra("yaction", action);
		}
		startActivity(intent);
	}

	/**
	 * The notification row passes a null action, so the notifications screen opens without preset
	 * user settings.
	 */
	private void setClickListeners() {
        avatarNetworkImageView.setOnClickListener(avatarClickListener);
        userAddressWrapper.setOnClickListener(view -> changeUserLocation());
        userPhoneWrapper.setOnClickListener(view -> changePhoneNumber());
        safePaymentWrapper.setOnClickListener(view -> safePaymentSettings());
        paymentCardsWrapper.setOnClickListener(view -> openPaymentCardsSettingsActivity());
        deliveryWrapper.setOnClickListener(view -> deliverySettings());
        notificationWrapper.setOnClickListener(view -> openPushNotificationSettings(null));
        blackListWrapper.setOnClickListener(view -> openBlackListSettings());
        bonusWrapper.setOnClickListener(view -> openBonusesInfo(AnalyticsManager.LPAnalytics.getScreenSource(2200)));
        feedbackWrapper.setOnClickListener(view -> openSupportTv());
        licenseWrapper.setOnClickListener(view -> onOpenTermsOfUseTv());
        privacyWrapper.setOnClickListener(view -> onOpenISRules());
        userEmailWrapper.setOnClickListener((l) -> openEmailEdit());
        userShortNameWrapper.setOnClickListener(v -> openShortNameEditor());
        userPortfolioWrapper.setOnClickListener(v -> openPortfolios());
        profilePaymentsWrapper.setOnClickListener(view -> openProfilePayments(ProfilePaymentsTab.ALL, SourceScreen.MY_OPERATIONS));
        callsSettingsWrapper.setOnClickListener(vv -> openCallsSettings());
    }

    /**
     * The address is filled only while the row is still empty, so a geocoded address already on
     * the row is not overwritten on later updates. Only a non-default location triggers a
     * geocoding request to refresh the description.
     */
    private void updateUserBlock() {
        if (TextUtils.isEmpty(userAddressWrapper.getValue())) {
			ExtendedLocation location = localUser.getLocation();
			if (location != null) {
				String address = location.description;
				// An address counts as missing when it is empty or when TypeFormatter.isNullText
				// accepts it. In that case the row shows a placeholder and its content description
				// asks to add an address.
				boolean hasAddress = !(TextUtils.isEmpty(address) || TypeFormatter.isNullText(address));
				if (!hasAddress) {
					address = getString(R.string.user_no_address_text);
				}
				userAddressWrapper.setContentDescription(
						hasAddress
								? String.format(getString(R.string.change_data_format), address)
								: getString(R.string.add_address_to_profile)
				);
				userAddressWrapper.setValue(address);
				if (!location.isDefault()) {
					geoCodingRequest(location);
				}
			}
		}

		if (TypeFormatter.isEmpty(localUser.phone)) {
			userPhoneWrapper.setValue(getString(R.string.phone_number_not_set));
		} else {
			// The stored phone has no leading plus. The plus is prepended before the phone
			// validator formats it.
			userPhoneWrapper.setValue(getYApplication().getPhoneValidator().formatIfCan("+" + localUser.phone));
		}
		userIdTextView.setText(getString(R.string.id) + " " + localUser.id);
        updateUserEmail();
        // A null image falls back to the bundled thumbnail.
        if (needUpdateAvatar) {
			FeatureImage image = localUser.image;
			if (image != null) {
				avatarNetworkImageView.download(image.link);
			} else {
				avatarNetworkImageView.setImageResource(R.drawable.avatar_thumb);
			}
        } else {
            needUpdateAvatar = true;
        }

        if(localUser.inBlackList()) alertIv.setVisibility(View.VISIBLE);
        else alertIv.setVisibility(View.GONE);

        // The full name is used only when both first and last names are present; otherwise the
        // single name field is shown.
        if (!TextUtils.isEmpty(localUser.first_name) && !TextUtils.isEmpty(localUser.last_name)) {
            userNameTextView.setText(localUser.first_name + " " + localUser.last_name);
        } else {
            userNameTextView.setText(localUser.name);
        }

        userRatingView.setRating(TypeFormatter.roundRatingMark(localUser.ratingMark));

		verifiedImageView.setVisibility(ViewUtils.getVisibility(localUser.isVerified));
		// Tapping the verified icon opens an info popup. The listener is set even while the icon
		// is hidden.
		verifiedImageView.setOnClickListener((v) -> startActivity(PopupActivity.getInfoPopupPushIntent(
				this,
				getString(R.string.verified_seller),
				getString(R.string.verified_seller_description),
				100
		).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));

        updateShortName();

		updateAddressDateText();

        updateUserDataBlock();
        updateSubscribeCountBlock();
    }

    /**
     * The row state comes from getDateEmailConfirm. A positive date shows an active value. Zero
     * together with a non-empty email shows an alert. Anything else, such as no email, shows the
     * "not specified" hint with an inactive value.
     */
    private void updateUserEmail() {
        boolean confirmed = localUser.getDateEmailConfirm() > 0;
        boolean hasConfirmationYet = localUser.getDateEmailConfirm() == 0 && !TextUtils.isEmpty(localUser.getEmail());
        userEmailWrapper.setValue(localUser.getEmail());
        if (confirmed) {
            userEmailWrapper.setValueActive(true);
        } else if (hasConfirmationYet) {
            userEmailWrapper.setValueAlert();
        } else {
            userEmailWrapper.setHint(R.string.email_not_specified);
            userEmailWrapper.setValueActive(false);
        }
    }

    /**
     * Opens the photo viewer only when the user has an image with a non-empty link; otherwise the
     * tap does nothing.
     */
    private View.OnClickListener avatarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(localUser != null && localUser.image != null &&
                    !TextUtils.isEmpty(localUser.image.link)) {
                PhotoWatchActivity.startWithPhoto(SettingsActivity.this, localUser.image);
            }
        }
    };

	/**
	 * обновляет дату под адресом и адрес
	 */
	private void updateAddressDateText() {
		// Builds "shortDescription, separator, registration date". The separator is added only
		// when both parts exist. With a description X and a positive registration date, the text
		// is "X <dot_separator> <formatted date>". With an empty description it is just the date.
		// With a date of 0 it is just X. With neither, the text is empty.
		String date = localUser.getLocation() != null ? localUser.getLocation().shortDescription : null;
		boolean registrationDateIsAvailable = localUser.dateRegistered > 0;
		if (TextUtils.isEmpty(date) || TypeFormatter.isNullText(date)) {
			date = "";
		} else {
            if(registrationDateIsAvailable) date += " " + getString(R.string.dot_separator) + " ";
        }

		if(registrationDateIsAvailable){
		    date += TypeFormatter.fromAbsoluteTime(this, localUser.dateRegistered);
        }

		locationTv.setText(date);
	}

    /**
     * The button is always shown. For a count of 3, the text is "3" joined directly to
     * pluralForm(3, bonus_1, bonus_2, bonus_5), then a space, then on_account in lower case. A
     * count of zero or less shows no_bonuses.
     */
    private void updateUserDataBlock(){
        bonusCountButton.setVisibility(View.VISIBLE);

        String typeBonus;

        if (localUser.accountBonusCount > 0){
            typeBonus = localUser.accountBonusCount +
                    TypeFormatter.pluralForm(localUser.accountBonusCount,
                            getString(R.string.bonus_1), getString(R.string.bonus_2), getString(R.string.bonus_5)) +
                    " " + getString(R.string.on_account).toLowerCase();
            bonusCountButton.setText(typeBonus);
        } else {
            bonusCountButton.setText(getString(R.string.no_bonuses));
        }
    }

	/**
	 * TypeFormatter.pluralForm picks one of three word forms for each count. The count and word
	 * form the content description, and the upper-cased word is the caption under the number.
	 */
	private void updateSubscribeCountBlock() {
	    LocalUser user = localUser;
		int followers = user.followersCount;
		int followings = user.followingsCount;
		String followersCount = String.valueOf(followers);
		String followingsCount = String.valueOf(followings);
		String followersText = TypeFormatter.pluralForm(followers
				, getString(R.string.followers_1)
				, getString(R.string.followers_2)
				, getString(R.string.followers_5));
		String followingsText = TypeFormatter.pluralForm(followings
				, getString(R.string.followings_1)
				, getString(R.string.followings_2)
				, getString(R.string.followings_5));
		followersCountTextView.setText(followersCount);
		followingsCountTextView.setText(followingsCount);
		followersCountWrapper.setContentDescription(String.format(getString(R.string.followers_content_description), followers, followersText));
		followingsCountWrapper.setContentDescription(String.format(getString(R.string.followings_content_description), followings, followingsText));
		followersCountDescTextView.setText(followersText.toUpperCase());
		followingsCountDescTextView.setText(followingsText.toUpperCase());
	}

	/**
	 * Opens the name editor for result with request 2519. onActivityResult has no branch for that
	 * code, so the returned data is not read. The next onResume re-reads the user from the account
	 * manager.
	 */
	public void editUser(){
		EditUserNameIntent intent = new EditUserNameIntent();
		intent.withUser(localUser);
		intent.executeForResult(this, 2519);
	}

	public void changeUserLocation() {
        // Request 4031 is handled in onActivityResult, which geocodes and saves the chosen
        // location.
        ChooseLocationActivity.start(this, localUser.getLocation(), 4031, false);
    }

	public void changePhoneNumber() {
		// Without a phone, the phone-auth flow opens in edit mode; with a phone, the change-number
		// flow opens.
		if (TextUtils.isEmpty(localUser.phone)) {
			PhoneAuthIntent intent = new PhoneAuthIntent();
			intent.withEditMode(true);
			intent.execute(this);
		} else {
			startActivity(new Intent(this, ChangePhoneNumberLogoActivity.class));
		}
	}

	public void openProfilePayments(ProfilePaymentsTab tab, SourceScreen s) {
		ProfilePaymentsIntent intent = new ProfilePaymentsIntent(tab, s);
		intent.execute(this);
	}

	public void openCallsSettings() {
		// Passes the user's current call settings and phone to the call settings screen.
		CallsSettingsIntent intent = new CallsSettingsIntent(localUser.callsSettings, localUser.phone, SourceScreen.CALL_SETTING_CLICK);
		intent.execute(this);
	}

	private void openEmailEdit() {
		// The email texts are loaded first. On success the click is logged with the derived
		// email_status, and the editor is started for request 31313. On error only a toast is
		// shown and the editor does not open.
		addDisposable(textRepository.getTexts(EmailTexts.class)
				.compose(SchedulersTransformer.single2())
				.subscribe(
						texts -> {
							boolean confirmed = localUser.dateEmailConfirm > 0;
							String email = localUser.getEmail();
							String emailStatus = AnalyticsManager.EmailStat.getEmailStatus(email, confirmed);

							JSONObject json = new JsonBuilder()
									.append("email_status", emailStatus)
									.build();
							emailStat.profileSettingsEmailClick(json);

							startActivityForResult(EmailEditActivity.provideIntent(this, new EmailUserContract.InitData(
									localUser.getId(),
									email,
									confirmed,
									localUser.isEmailRewardApplied(),
									310,
									texts,
									emailStatus
							)), 31313);
						},
						e -> showToast(YError.fromThrowable(e, null).getErrorDescription(this))
				)
		);
	}

	private void openPortfolios() {
		PortfoliosIntent intent = new PortfoliosIntent();
		intent.execute(this);
	}

    public void safePaymentSettings() {
		startActivity(new Intent(this, PaymentSettingsActivity.class));
    }

	public void openPaymentCardsSettingsActivity() {
		// The loader is shown before the request. The cards and the card-binding texts load
		// together, and zipWith waits for both but keeps only the texts, so the card list itself
		// is discarded. A failure of either goes to displayLoadingError.
		showFullScreenLoading();

		Params params = new Params().settingsParam();
		addDisposable(cardRepository
				.getCards(params).toObservable()
				.zipWith(textRepository.getTexts(CardbindTexts.class).toObservable(),
						(cards, textsObj) -> textsObj)
				.compose(SchedulersTransformer.observable2())
				.subscribe(
						(texts) -> {
							hideFullScreenLoading();
							PaymentCardsSettingsIntent intent = new PaymentCardsSettingsIntent();
							intent.withTexts(texts);
							intent.withIsBonusCardBindApplied(localUser.isBonusCardBindApplied());
							intent.execute(this);
						},
						this::displayLoadingError
				)
		);

	}

    public void deliverySettings() {
		new DeliveryDataIntent("settings").execute(this);
    }

	public void openPushNotificationSettings(NotificationSettingsAction action) {
		showFullScreenLoading();
		// The action is wrapped in Optional because RxJava 2 streams cannot carry null. The user
		// settings are forwarded only when both the action and its settings are non-null.
		addDisposable(Single.just(new Optional<>(action))
				.zipWith(textRepository.getTexts(NotificationSettingsTexts.class), (optionalAction, texts) -> {
					NotificationSettingsIntent intent = new NotificationSettingsIntent(texts);
					NotificationSettingsAction notificationSettingsAction = optionalAction.get();
					if (notificationSettingsAction != null && notificationSettingsAction.getUserSettings() != null) {
						intent.withUserSettings(notificationSettingsAction.getUserSettings());
					}
					return intent;
				})
				.compose(SchedulersTransformer.single2())
				.subscribe(
						intent -> {
							hideFullScreenLoading();
							intent.execute(this);
						},
						this::displayLoadingError
				)
		);
	}

    public void openBlackListSettings() {
		startActivity(new Intent(this, BlackListActivity.class));
    }

    /**
     * sourceScreen is the string from LPAnalytics.getScreenSource and is handed to the loyalty web
     * view.
     */
    void openBonusesInfo(String sourceScreen) {
		WebViewIntent intent = new WebViewIntent();
		intent.asLoyalty();
		intent.withSourceScreen(sourceScreen);
		intent.execute(this);
	}

    void openSupportTv() {
	    // The helper is created on the first tap and reused for later taps.
	    if (supportHelper == null) {
	    	supportHelper = new SupportHelper(this, supportLinkProvider);
		}
	    supportHelper.openSupportPage();
    }

    void onOpenTermsOfUseTv() {
		// Opens the license agreement link and title from the provider in a web view.
		SupportLink supportLink = supportLinkProvider.getLicenseAgreement();
		WebViewIntent intent = new WebViewIntent();
		intent.withURL(supportLink.getLink());
		intent.withTitle(supportLink.getTitle());
		intent.execute(this);
    }

    void onOpenISRules() {
		// Same as onOpenTermsOfUseTv, but opens the privacy policy link.
		SupportLink supportLink = supportLinkProvider.getPrivacyPolicy();
		WebViewIntent intent = new WebViewIntent();
		intent.withURL(supportLink.getLink());
		intent.withTitle(supportLink.getTitle());
		intent.execute(this);
    }

    private void geoCodingRequest(ExtendedLocation extendedLocation) {
		// Registered under the key "location_by_geo". Work runs on the work scheduler and the
		// result is delivered on the main scheduler. On success both the address row and localUser
		// get the geocoded location. Errors are ignored, so the row keeps its previous text.
		addDisposable("location_by_geo",
				geoCoderInteractor
						.locationByGeo(extendedLocation)
						.subscribeOn(schedulersFactory.getWork())
						.observeOn(schedulersFactory.getMain())
						.subscribe(
								location -> {
									userAddressWrapper.setValue(location.description);
									localUser.setLocation(location);
								},
								e -> {/*nothing to do*/}
						)
		);
    }

	@Override
	public void handleAction(YAction action) {
		if (action != null) {
			// Id 55 opens the short name editor. Id 48 is cast to NotificationSettingsAction and
			// opens the notifications screen. Other ids are ignored.
			switch (action.getId()) {
				case 55: {
					openShortNameEditor();
					break;
				}
				case 48: {
					openPushNotificationSettings((NotificationSettingsAction) action);
				}
			}
		}
	}

	@Override
	protected void onNewIntent(@SuppressLint("UnknownNullness") Intent intent) {
		// Handles an action delivered to an existing instance through the "yaction" extra, before
		// the superclass sees the intent.
		if (intent != null && intent.hasExtra("yaction")) {
			YAction action = intent.getParcelableExtra("yaction");
			if (action != null) {
				handleAction(action);
			}
		}
		super.onNewIntent(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The screen is refreshed from the account manager on every resume. When the reload flag
		// is set, the user and email texts are fetched first and the screen is refreshed again.
		// The flag is cleared on both success and failure, so a failed reload is not retried on
		// the next resume.
		updateUserUi();
		if (shouldReloadUserAndTexts) {
			showFullScreenLoading();
			// zipWith waits for both the user update and the texts. toCompletable then drops the
			// values, so only completion or error matters here.
			addDisposable(userService.updateCurrentUser()
					.zipWith(textRepository.getTexts(EmailTexts.class), (user, texts) -> texts)
					.toCompletable()
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(
							() -> {
								hideFullScreenLoading();
								updateUserUi();
								shouldReloadUserAndTexts = false;
							},
							e -> {
								hideFullScreenLoading();
								showToast(YError.fromThrowable(e, null).getErrorDescription(this));
								shouldReloadUserAndTexts = false;
							}
					)
			);
		}
	}

	private void updateUserUi() {
		// A null user from the account manager keeps the previous localUser and leaves the screen
		// as it was.
		LocalUser user = yAccountManager.getUser();
		if (user != null) {
			localUser = user;
			updateUI();
		}
	}

	public void exitFromApp(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.YAlertDialog);
        builder.setMessage(R.string.are_you_sure_question);
		// Logging out first prefetches the login texts with a one-second timeout and swallows
		// their errors, so slow texts never block it. The server logout follows, then the local
		// logout, then the app restart. If the server logout fails, the chain stops at
		// displayError and the local logout does not run.
		builder.setPositiveButton(R.string.exit, (dialog, which) -> {
			settingsAnalytics.logOut(yAccountManager.getUserId());

			showFullScreenLoading();
			addDisposable(
					textRepository.getTexts(LoginTexts.class)
							.ignoreElement()
							.timeout(1L, TimeUnit.SECONDS)
							.onErrorComplete()
							.andThen(userService.logout())
							.andThen(Completable.fromAction(() -> authUtils.logout()))
							.subscribeOn(schedulersFactory.getWork())
							.observeOn(schedulersFactory.getMain())
							.subscribe(
									() -> {
										hideFullScreenLoading();
										authUtils.restart(SourceScreen.LOGOUT);
									},
									this::displayError
							)
			);

			// The dialog closes right away while the logout chain runs behind the full-screen
			// loader.
			dialog.dismiss();
		});
		builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
		builder.create().show();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A location is applied only when the result is OK. It is marked as the user's own
        // location, geocoded, and sent as settings JSON. The response then replaces localUser and
        // refreshes the screen.
        if (resultCode == RESULT_OK) {
            if (requestCode == 4031 && data != null) {
                ExtendedLocation extendedLocation = ChooseLocationActivity.getLocationFromIntent(data);
                if (extendedLocation != null) {
                    extendedLocation.isMyLocation = true;
                    geoCodingRequest(extendedLocation);
                    JSONObject json = new JSONObject();
                    try {
                        json.put("location", ExtendedLocationKt.toLocationSettingsJson(com.selmetec.youla.location.common.data.model.ExtendedLocationKt.toCommonLocation(extendedLocation)));
                        settingsAnalytics.editGeo();
						addDisposable(userService.updateCurrentUserSettings("settings", () -> json)
								.compose(SchedulersTransformer.single2())
								.subscribe(this::handleUpdateCurrentUserSettingsResponse, this::displayLoadingError)
						);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Checked whatever the result code is, so the editor's returned data, possibly null,
        // always decides whether the next onResume reloads.
        if (requestCode == 31313) {
        	shouldReloadUserAndTexts = EmailEditActivity.shouldUpdate(data);
		}

        // Request 4321 reloads the current user by id and then refreshes the screen from the
        // account manager. Errors are ignored.
        if (requestCode == 4321) {
        	addDisposable(userService.loadUserById(getMyUserId())
					.compose(SchedulersTransformer.single2())
					.subscribe(user -> updateUserUi(), e -> {})
			);
		}
    }

    /**
     * The parameter shadows the field; the server response becomes the new localUser.
     */
    private void handleUpdateCurrentUserSettingsResponse(LocalUser localUser) {
        this.localUser = localUser;
        updateUI();
    }

	private void handleAbTests() {
		// The portfolio row appears only when the cached A/B flag and the user's seller-profile
		// option are both on. The short name row then hides its bottom separator so the two rows
		// join.
		boolean isPortfolioActive = YApplication.getApplication(this).getAbConfigProvider()
				.provideAbTestConfigCached().isPortfolioEnabled();
		boolean isSellerProfileAvailable = localUser != null && localUser.options != null && localUser.options.isSellerProfileEnabled();
		boolean isSellerProfileAbAvailable = isPortfolioActive && isSellerProfileAvailable;
		if (isSellerProfileAbAvailable) {
			userShortNameWrapper.setBottomSeparatorVisible(false);
			userPortfolioWrapper.setVisibility(View.VISIBLE);
		} else {
			userShortNameWrapper.setBottomSeparatorVisible(true);
			userPortfolioWrapper.setVisibility(View.GONE);
		}
	}

    @Override
    protected void onStart() {
        super.onStart();

        // The toolbar is tinted again on every start.
        if (toolbar != null) {
        	toolbar.tint();
		}
    }

    @Override
	protected void onStop() {
		super.onStop();
		// Puts back the short version label, so the two-line text from the tap gesture does not
		// outlast leaving the screen.
		versionTextView.setText(version);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// Only the edit item acts, and only while the activity is not finishing. The method
		// returns true for every item, so all menu clicks are consumed.
		if (item.getItemId() == R.id.item_to_edit && !isFinishing()) {
				editUser();
		}
		return true;
	}

	private void updateShortName() {
		userShortNameWrapper.setValue(localUser.shortName);
	}

	private void openShortNameEditor() {
		// Opens the short name editor for result with request 2254. The next onResume refreshes
		// the value from the account manager.
		new ShortNameIntent(localUser)
                .executeForResult(this, 2254);
	}
}
