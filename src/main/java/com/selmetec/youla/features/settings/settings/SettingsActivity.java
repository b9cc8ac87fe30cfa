/*
 * Shows the signed-in user's profile summary (avatar, name, location, bonuses, rating, follower
 * counts, verification badge) above a list of setting rows, each of which opens another screen or
 * flow. onCreate binds every view, and only when the user is authorised and cached does it
 * register the location launcher, attach listeners and render; otherwise it finishes at once. The
 * user field is the shared state: most handlers read it, and reloadUser, saveLocation and
 * applyLocation replace it before refreshUserViews redraws everything. The reloadRequested flag is
 * set by the email-edit result, survives recreation through the saved state, and makes onResume
 * refetch the profile behind a full-screen loader. Background work runs on the work scheduler, is
 * observed on the main scheduler, and is registered through addDisposable.
 */
package com.selmetec.youla.features.settings.settings;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;

import com.selmetec.youla.R;
import com.selmetec.youla.analitycs.api.model.EmailStat;
import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.analitycs.api.model.SourceScreen;
import com.selmetec.youla.analitycs.api.utils.JsonBuilder;
import com.selmetec.youla.appactions.NotificationSettingsAction;
import com.selmetec.youla.appactions.YAction;
import com.selmetec.youla.base.action.api.ActionHandler;
import com.selmetec.youla.base.action.api.model.IgnoreAction;
import com.selmetec.youla.base.action.api.model.base.Action;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.InsetsApplyType;
import com.selmetec.youla.base.utils.InsetsSides;
import com.selmetec.youla.base.utils.WindowInsetsKt;
import com.selmetec.youla.base.utils.ktx.FloatsKt;
import com.selmetec.youla.utils.ktx.TextViewsKt;
import com.selmetec.youla.base.utils.ktx.ViewKt;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.choose_location.data.ChooseLocationConfig;
import com.selmetec.youla.choose_location.domain.ChooseLocationDelegate;
import com.selmetec.youla.choose_location.domain.ChooseLocationResult;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.data.model.FeatureImage;
import com.selmetec.youla.data.model.email.EmailInitData;
import com.selmetec.youla.data.model.entity.AccountEntity;
import com.selmetec.youla.data.model.user.CvStatus;
import com.selmetec.youla.data.model.user.UserEntity;
import com.selmetec.youla.delivery.impl.intent.DeliveryDataIntent;
import com.selmetec.youla.design.component.ButtonComponent;
import com.selmetec.youla.design.component.popup.PopupComponent;
import com.selmetec.youla.design.view.ItemRowView;
import com.selmetec.youla.design.view.TintToolbar;
import com.selmetec.youla.domain.interactor.CopyInteractor;
import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.domain.provider.UserServiceProvider;
import com.selmetec.youla.domain.utils.RatingFormatterKt;
import com.selmetec.youla.features.auth.domain.AuthUtils;
import com.selmetec.youla.features.auth.presentation.ChangePhoneNumberLogoActivity;
import com.selmetec.youla.features.auth.presentation.PhoneAuthIntent;
import com.selmetec.youla.features.callssettings.presentation.CallsSettingsActivityKt;
import com.selmetec.youla.features.network.YAccountManager;
import com.selmetec.youla.features.own_profile.presentation.MyProfileScreenFactory;
import com.selmetec.youla.features.photo_watch.PhotoWatchActivity;
import com.selmetec.youla.features.profile_payments.presentation.ProfilePaymentsIntent;
import com.selmetec.youla.features.profile_payments.presentation.ProfilePaymentsTab;
import com.selmetec.youla.features.settings.email.presentation.EmailEditActivity;
import com.selmetec.youla.features.settings.payment.PaymentSettingsActivity;
import com.selmetec.youla.features.settings.short_name.ShortNameIntent;
import com.selmetec.youla.features.settings.user_name.EditUserNameIntent;
import com.selmetec.youla.features.user.data.UserMappersKt;
import com.selmetec.youla.features.user_cards.presentation.OpenUserCardsDelegate;
import com.selmetec.youla.location.common.data.model.ExtendedLocation;
import com.selmetec.youla.location.geo.api.domain.GeoCoderInteractor;
import com.selmetec.youla.market.interfaces.FlavorBranch;
import com.selmetec.youla.portfolio.intent.PortfoliosIntent;
import com.selmetec.youla.presentation.activity.BaseActivity;
import com.selmetec.youla.presentation.router.AppRouter;
import com.selmetec.youla.presentation.utils.YPhoneValidator;
import com.selmetec.youla.profile_delete.ProfileDeleteActivityKt;
import com.selmetec.youla.profile_delete.ProfileDeleteInteractor;
import com.selmetec.youla.profileconfirmation.ProfileConfirmationActivityKt;
import com.selmetec.youla.profileconfirmation.ProfileConfirmationInitData;
import com.selmetec.youla.profileconfirmation.analytics.ProfileConfirmationAnalytics;
import com.selmetec.youla.profileconfirmation.infoview.DefaultVerifyActionButtonClickHandler;
import com.selmetec.youla.profileconfirmation.infoview.VerificationInfoModel;
import com.selmetec.youla.profileconfirmation.infoview.VerificationInfoView;
import com.selmetec.youla.profileconfirmation.popup.ProfileVerifiedPopup;
import com.selmetec.youla.resume.domain.provider.ResumeAnalyticsProvider;
import com.selmetec.youla.resume.intent.ResumeIntent;
import com.selmetec.youla.reviews.ReviewsListActivityKt;
import com.selmetec.youla.support.api.SupportHelper;
import com.selmetec.youla.support.api.SupportLink;
import com.selmetec.youla.support.api.SupportLinkProvider;
import com.selmetec.youla.texts.api.data.TextRepository;
import com.selmetec.youla.texts.api.data.model.EmailTexts;
import com.selmetec.youla.texts.api.data.model.LoginTexts;
import com.selmetec.youla.theme_settings.presentation.ThemeSettingsActivityKt;
import com.selmetec.youla.user_list.presentation.UserListActivityKt;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.YError;
import com.selmetec.youla.utils.ktx.ExtendedLocationKt;
import com.selmetec.youla.utils.ktx.UserEntityKt;
import com.selmetec.youla.webview.WebViewIntent;

import dagger.Lazy;
import dagger.android.HasAndroidInjector;

import io.reactivex.Completable;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen with settings of current logged in user.
 */
public final class SettingsActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener, ActionHandler, HasAndroidInjector {
    /**
     * Bundle key for reloadRequested, prefixed with the class's simple name so it stays distinct
     * from other keys written to the same saved-state Bundle.
     */
    private static final String reloadStateKey = SettingsActivity.class.getSimpleName() + "_is_reload";

    /**
     * These dependencies must be injected before onCreate runs past super.onCreate, because
     * onCreate reads accountManager and authStatusProvider straight away.
     */
    @Inject ResourceProvider resourceProvider;
    @Inject EmailStat emailStat;
    @Inject SettingsAnalytics settingsAnalytics;
    @Inject YAccountManager accountManager;
    @Inject CopyInteractor copyInteractor;
    @Inject AuthStatusProvider authStatusProvider;
    @Inject OpenUserCardsDelegate openUserCardsDelegate;
    @Inject FlavorBranch flavorBranch;
    @Inject SchedulersFactory schedulers;
    @Inject ImageLoader imageLoader;
    @Inject SupportLinkProvider supportLinkProvider;
    @Inject SupportHelper supportHelper;
    @Inject ChooseLocationDelegate chooseLocationDelegate;
    @Inject GeoCoderInteractor geoCoder;
    /**
     * Lazy defers creating the validator until bindUser first formats a non-empty phone number
     * through get().
     */
    @Inject Lazy<YPhoneValidator> phoneValidator;
    @Inject TextRepository textRepository;
    @Inject ResumeAnalyticsProvider resumeAnalytics;
    @Inject AuthUtils authUtils;
    @Inject ProfileDeleteInteractor profileDeleteInteractor;
    @Inject UserServiceProvider userService;
    @Inject AppRouter router;
    @Inject AbConfigProvider abConfigProvider;
    @Inject ProfileConfirmationAnalytics profileConfirmationAnalytics;

    private TintToolbar toolbar;

    private ItemRowView addressRow;
    private ItemRowView phoneRow;
    private ItemRowView emailRow;
    private ItemRowView portfolioRow;
    private ItemRowView safePaymentRow;
    private ItemRowView paymentCardsRow;
    private ItemRowView deliveryRow;
    private ItemRowView notificationRow;
    private ItemRowView blackListRow;
    private ItemRowView bonusRow;
    private ItemRowView feedbackRow;
    private ItemRowView licenseRow;
    private ItemRowView privacyRow;
    private ItemRowView shortNameRow;
    private ItemRowView profilePaymentsRow;
    private ItemRowView recommendationTechRow;

    private NestedScrollView scrollView;
    private ImageView avatarView;
    private TextView nameView;
    private ImageView alertView;
    private TextView locationView;
    private ButtonComponent bonusButton;
    private View ratingContainer;
    private TextView ratingView;
    private TextView reviewsCountView;
    private View followersContainer;
    private TextView followersCountView;
    private TextView followersLabelView;
    private View followingsContainer;
    private TextView followingsCountView;
    private TextView followingsLabelView;
    private VerificationInfoView verificationView;
    private TextView versionView;
    private TextView userIdView;
    private ItemRowView callsSettingsRow;
    private View firstSeparatorView;
    private ItemRowView resumeRow;
    private ItemRowView themeSettingsRow;
    private ItemRowView profileDeleteRow;
    /**
     * Version label text, built once in onCreate and written back to versionView in onStop. It
     * stays null if onCreate took the finishing branch.
     */
    private String versionText;

    /**
     * Created in onCreate on both branches, because onDestroy dismisses it without a null check.
     */
    private ProfileVerifiedPopup verifiedPopup;

    /**
     * Current profile shown on screen. It can be null only when onCreate finishes immediately.
     * Handlers other than the avatar listener and openDeleteProfile dereference it directly, so
     * they rely on the authorised branch having run.
     */
    private UserEntity user;
    /**
     * Registered only in the authorised branch of onCreate. changeUserLocation launches it, and
     * the chosen place arrives in onLocationChosen.
     */
    private ActivityResultLauncher<ChooseLocationConfig> locationLauncher;
    /**
     * Analytics and navigation source tagged with the user's id. It is passed to every
     * profile-confirmation call.
     */
    private Source profileSource;
    /**
     * Logout confirmation popup while it is showing. The dismiss and cancel listeners and
     * onDestroy reset it to null, so exitFromApp can tell whether an old one must be closed first.
     */
    @Nullable
    private PopupComponent popup;

    /**
     * When false, the next bindUser skips the avatar load once and then sets it back to true.
     */
    private boolean avatarLoadEnabled = true;

    /**
     * True while a profile refetch is pending. onActivityResult sets it, onResume acts on it, and
     * both completion callbacks clear it so the fetch does not repeat on every resume.
     */
    private boolean reloadRequested = false;

    /**
     * Runs inside Completable.fromAction in startLogout, so it executes on the work scheduler. The
     * throws clause matches that Action signature.
     */
    private void logoutUser() throws Exception {
        authUtils.logout();
    }

    /**
     * Opens the full-screen photo viewer only when the user has an image with a non-empty URL. The
     * viewer takes a FeatureImage, so the image's id and URL are copied into a new one.
     */
    private final View.OnClickListener avatarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (user != null && user.getImage() != null && !TextUtils.isEmpty(user.getImage().getUrl())) {
                FeatureImage featureImage = new FeatureImage();
                featureImage.setId(user.getImage().getId());
                featureImage.setLink(user.getImage().getUrl());
                PhotoWatchActivity.showPhoto(SettingsActivity.this, featureImage, null);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first so the injected fields are available to the code below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        scrollView = findViewById(R.id.contentSV);
        firstSeparatorView = findViewById(R.id.first_separator_view);
        toolbar = findViewById(R.id.toolbar);
        addressRow = findViewById(R.id.userAddressWrapper);
        phoneRow = findViewById(R.id.userPhoneWrapper);
        emailRow = findViewById(R.id.userEmailWrapper);
        portfolioRow = findViewById(R.id.userPortfolioWrapper);
        safePaymentRow = findViewById(R.id.safePaymentWrapper);
        paymentCardsRow = findViewById(R.id.payment_cards_wrapper);
        deliveryRow = findViewById(R.id.deliveryWrapper);
        notificationRow = findViewById(R.id.notificationWrapper);
        blackListRow = findViewById(R.id.blackListWrapper);
        bonusRow = findViewById(R.id.bonusWrapper);
        feedbackRow = findViewById(R.id.feedbackWrapper);
        licenseRow = findViewById(R.id.licenseWrapper);
        privacyRow = findViewById(R.id.privacyWrapper);
        recommendationTechRow = findViewById(R.id.about_recommendation_tech_irv);
        profilePaymentsRow = findViewById(R.id.profilePaymentsWrapper);
        avatarView = findViewById(R.id.avatar_networkImageView);
        nameView = findViewById(R.id.user_name_tv);
        alertView = findViewById(R.id.alertIv);
        locationView = findViewById(R.id.user_location_tv);
        bonusButton = findViewById(R.id.bonusCountButton);
        ratingContainer = findViewById(R.id.ratingWrapper);
        ratingView = findViewById(R.id.ratingTextView);
        reviewsCountView = findViewById(R.id.reviewsCountTextView);
        followersContainer = findViewById(R.id.followersCountWrapper);
        followersCountView = findViewById(R.id.followersCountTextView);
        followersLabelView = findViewById(R.id.followersCountDescTextView);
        followingsContainer = findViewById(R.id.followingsCountWrapper);
        followingsCountView = findViewById(R.id.followingsCountTextView);
        followingsLabelView = findViewById(R.id.followingsCountDescTextView);
        verificationView = findViewById(R.id.verification_info_viv);
        versionView = findViewById(R.id.version_textView);
        userIdView = findViewById(R.id.userid_textView);
        callsSettingsRow = findViewById(R.id.callsSettingsWrapper);
        resumeRow = findViewById(R.id.userResumeWrapper);
        themeSettingsRow = findViewById(R.id.themeSettingsWrapper);
        profileDeleteRow = findViewById(R.id.profileDeleteWrapper);

        // Insets are applied before any content is bound, so the app bar and the scroll view get
        // their padding on the first layout.
        applyWindowInsets();
        scrollView.setOnScrollChangeListener(this::onScrollChanged);

        findViewById(R.id.logoutButton).setOnClickListener(this::exitFromApp);
        findViewById(R.id.bonusLinkButton).setOnClickListener(this::onBonusLinkClicked);
        shortNameRow = findViewById(R.id.userShortNameWrapper);
        // Cached account from the account manager. It may be null, and the branch below finishes
        // the screen in that case.
        user = accountManager.getUser();

        // The screen-view event is logged only on a fresh start, not when the activity is
        // recreated, for example after rotation.
        if (savedInstanceState == null) {
            emailStat.showProfileSettings();
        }

        if (authStatusProvider.isAuthorised() && user != null) {
            // Set up before the views are rendered, so the address row can launch the picker as
            // soon as its listener is attached.
            locationLauncher =
                    chooseLocationDelegate.getActivityLauncher(this, this::onLocationChosen);
            profileSource = new Source(Source.Screen.MY_PROFILE, null, user.getId());

            toolbar.setTintNavButton(true);
            toolbar.inflateMenu(R.menu.menu_user_edit);
            toolbar.setNavigationContentDescription(R.string.previous_step);

            toolbar.setOnMenuItemClickListener(this);
            toolbar.setNavigationOnClickListener(this::onBackClicked);

            bonusButton.setOnClickListener(this::onBonusButtonClicked);
            avatarView.setContentDescription(getString(R.string.add_photo));

            // Renders the profile before the click listeners exist, so every handler below sees a
            // fully bound screen.
            refreshUserViews();

            versionText = MyProfileScreenFactory.buildVersionString(this, resourceProvider, flavorBranch);
            versionView.setText(versionText);
            userIdView.setVisibility(View.VISIBLE);
            userIdView.setOnClickListener(this::onUserIdClicked);

            bindClickListeners();

            followersContainer.setOnClickListener(this::onFollowersClicked);
            followingsContainer.setOnClickListener(this::onFollowingsClicked);
            ratingContainer.setOnClickListener(this::onRatingClicked);

            // The delete-account row follows the interactor's visibility flag on each creation.
            if (profileDeleteInteractor.isDeleteProfileVisible()) {
                profileDeleteRow.setVisibility(View.VISIBLE);
            } else {
                profileDeleteRow.setVisibility(View.GONE);
            }
            updatePortfolioVisibility();

            // The incoming "yaction" extra is handled only on a fresh start, so the same action is
            // not replayed after recreation. A missing extra is replaced with an IgnoreAction
            // because handleAction takes a non-null Action.
            if (savedInstanceState == null) {
                Action yaction = getIntent().getParcelableExtra("yaction");
                handleAction(yaction == null ? new IgnoreAction() : yaction);
            }
        } else {
            // No authorised user means nothing can be shown, so the screen closes. The popup setup
            // below still runs, which keeps onDestroy's unconditional dismiss valid.
            finish();
        }

        verifiedPopup = new ProfileVerifiedPopup(this);
        verifiedPopup.setHowToGetBadgeClickListener(this::onHowToGetBadgeClicked);
        verificationView.setActionButtonListener(this::onProfileConfirmClicked);
        // One listener object serves both the help button and a tap on the info view itself.
        Function1<VerificationInfoModel, Unit> verificationListener = this::onVerificationInfoClicked;
        verificationView.setHelpButtonListener(verificationListener);
        verificationView.setInfoViewClickListener(verificationListener);
    }

    /**
     * Ignores a null result or an unchanged location, for example when the picker is closed
     * without picking anything, so no server update is sent.
     */
    private void onLocationChosen(final ChooseLocationResult result) {
        if (result != null && result.isLocationChanged()) {
            saveLocation(result.getExtendedLocation());
        }
    }

    /**
     * The loaded entity is ignored. reloadUser re-reads the account manager's cached user and
     * redraws from that.
     */
    private void onUserReloaded(UserEntity user) throws Exception {
        reloadUser();
    }

    /**
     * Hides the loader, redraws from the cached user and clears the flag so the next onResume does
     * not fetch again.
     */
    private void onProfileReloaded() throws Exception {
        hideFullScreenLoading();
        reloadUser();
        reloadRequested = false;
    }

    /**
     * On failure the loader is hidden, the error text is shown as a toast, and the flag is still
     * cleared, so a failed refresh is not retried on each resume.
     */
    private void onProfileReloadFailed(Throwable t) throws Exception {
        hideFullScreenLoading();
        YError error = YError.fromThrowable(t, null);
        showToast(error.getErrorDescription(this));
        reloadRequested = false;
    }

    /**
     * Shows the separator under the toolbar only while canScrollToTop reports true for the scroll
     * view. The scroll coordinates passed in are not used.
     */
    private void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        boolean hasScrolled = ViewKt.canScrollToTop(v);
        firstSeparatorView.setVisibility(hasScrolled ? View.VISIBLE : View.GONE);
    }

    /**
     * Called only from the authorised branch of onCreate. Each row delegates to a small handler
     * that opens its own screen.
     */
    private void bindClickListeners() {
        avatarView.setOnClickListener(avatarClickListener);

        addressRow.setOnClickListener(this::onAddressRowClicked);
        phoneRow.setOnClickListener(this::onPhoneRowClicked);
        safePaymentRow.setOnClickListener(this::onSafePaymentClicked);
        paymentCardsRow.setOnClickListener(this::onPaymentCardsClicked);
        deliveryRow.setOnClickListener(this::onDeliveryClicked);
        notificationRow.setOnClickListener(this::onNotificationsClicked);
        blackListRow.setOnClickListener(this::onBlackListClicked);
        bonusRow.setOnClickListener(this::onProfileSettingsClicked);
        feedbackRow.setOnClickListener(this::onSupportRowClicked);
        licenseRow.setOnClickListener(this::onLicenseClicked);
        privacyRow.setOnClickListener(this::onPrivacyClicked);
        emailRow.setOnClickListener(this::onEmailRowClicked);
        shortNameRow.setOnClickListener(this::onShortNameClicked);
        portfolioRow.setOnClickListener(this::onPortfolioClicked);
        profilePaymentsRow.setOnClickListener(this::onProfilePaymentsClicked);
        callsSettingsRow.setOnClickListener(this::onCallsSettingsClicked);
        resumeRow.setOnClickListener(this::onResumeClicked);
        themeSettingsRow.setOnClickListener(this::onThemeSettingsClicked);
        profileDeleteRow.setOnClickListener(this::onDeleteProfileClicked);
        recommendationTechRow.setOnClickListener(this::onRecommendationTechClicked);
    }

    /**
     * The portfolio row shows only when the user, their options and the seller-profile flag are
     * all present and set. Any null falls through to GONE.
     */
    private void updatePortfolioVisibility() {
        if (user != null && user.getOptions() != null && user.getOptions().getSellerProfileEnabled()) {
            portfolioRow.setVisibility(View.VISIBLE);
        } else {
            portfolioRow.setVisibility(View.GONE);
        }
    }

    /**
     * The system-bar and display-cutout masks are OR-ed so both are padded. The app bar takes only
     * the top inset and the scroll view only the bottom inset, so content clears the status bar
     * and the navigation bar.
     */
    private void applyWindowInsets() {
        View appBarLayout = findViewById(R.id.app_bar);
        WindowInsetsKt.applyInsets(
                appBarLayout,
                WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
                InsetsApplyType.PADDING,
                InsetsSides.Companion.getTOP_ONLY()
        );

        WindowInsetsKt.applyInsets(
                scrollView,
                WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
                InsetsApplyType.PADDING,
                InsetsSides.Companion.getBOTTOM_ONLY()
        );
    }

    /**
     * Callback for ViewKt.doWithSize, receiving the avatar view's measured size. It returns Unit
     * because it is used as a Kotlin function. It assumes user.getImage() is non-null, which
     * bindUser checks before scheduling it. The image is resized, circle-cropped with a 0.5 dp
     * border in the divider colour, and shows a placeholder while loading.
     */
    private Unit loadAvatar(Integer width, Integer height) {
        imageLoader.load(user.getImage().getUrl(), new ImageLoader.LoadTarget.ImageView(avatarView),
                imageLoader.makeRequest().resize(width, height).circleCrop(FloatsKt.getDpToPx(0.5F), getColor(R.color.divider)).placeholder(R.drawable.placeholder_background_new_big));
        return Unit.INSTANCE;
    }

    /**
     * Single redraw entry point used after every change to user. The delivery row is re-shown on
     * each call.
     */
    private void refreshUserViews() {
        bindUser();
        showDeliveryRow();
    }

    @SuppressLint("SetTextI18n")
    private void bindUser() {
        // The address is filled only while the row is empty. A description already written by
        // applyLocation therefore survives later redraws, and the geocoder lookup starts only on
        // the first fill.
        if (TextUtils.isEmpty(addressRow.getValue())) {
            ExtendedLocation location = UserEntityKt.getLocation(user);
            if (location != null) {
                String address = location.description;
                // A blank description, or one that TypeFormatter treats as null text, shows a "no
                // address" placeholder and an "add address" content description. A real address
                // gets the "change" content description formatted with its text.
                boolean emptyAddress = TextUtils.isEmpty(address)
                        || TypeFormatter.isNullText(address);
                address = emptyAddress ? getString(R.string.user_no_address_text) : address;

                addressRow.setContentDescription(emptyAddress ? getString(R.string.add_address_to_profile)
                        : String.format(getString(R.string.change_data_format),address));
                addressRow.setValue(address);

                // A non-default location is resolved through the geocoder, and applyLocation later
                // replaces the row text with the result.
                if (!location.isDefault()) {
                    resolveLocationByGeo(location);
                }
            }
        }

        // Stored numbers carry no plus sign, so one is prepended before formatting. For example,
        // "12345" is passed as "+12345". An empty phone shows the "not set" string.
        String parsePhone = TypeFormatter.isEmpty(user.getPhone()) ? getString(R.string.phone_number_not_set) : phoneValidator.get().formatIfCan("+" + user.getPhone());
        phoneRow.setValue(parsePhone);

        userIdView.setText(getString(R.string.id) + " " + user.getId());

        updateEmailRow();

        // Shown with an image URL, the avatar loads only once the view has a size. Without an
        // image, the placeholder resource is used directly.
        if (avatarLoadEnabled) {
            if (user.getImage() != null) {
                ViewKt.doWithSize(avatarView, this::loadAvatar);
            } else {
                avatarView.setImageResource(R.drawable.placeholder_background_new_big);
            }
        } else {
            avatarLoadEnabled = true;
        }

        // The alert icon marks a user who is in the black list.
        if (UserEntityKt.inBlackList(user)) {
            alertView.setVisibility(View.VISIBLE);
        } else {
            alertView.setVisibility(View.GONE);
        }

        // First and last names are joined only when both are non-empty. Otherwise the single name
        // field is shown.
        if (!TextUtils.isEmpty(user.getFirstName()) && !TextUtils.isEmpty(user.getLastName())) {
            nameView.setText(user.getFirstName() + " " + user.getLastName());
        } else {
            nameView.setText(user.getName());
        }

        // The resume row appears only for a CV whose status is PUBLISHED.
        if (user.getCvStatus() == CvStatus.PUBLISHED) {
            resumeRow.setVisibility(View.VISIBLE);
        } else {
            resumeRow.setVisibility(View.GONE);
        }

        updateShortNameRow();
        updateLocationLabel();
        updateBonusButton();
        updateFollowCounters();
        updateRating();
        updateVerification();
    }

    private void updateEmailRow() {
        boolean isConfirmed = user.getDateEmailConfirm() > 0;
        boolean hasActiveEmail = !isConfirmed && user.getDateEmailConfirm() == 0 && !TextUtils.isEmpty(user.getEmail());

        emailRow.setValue(user.getEmail());
        if (isConfirmed) {
            emailRow.setValueActive(true);
        } else if (hasActiveEmail) {
            emailRow.setValueAlert();
        } else {
            emailRow.setHint(R.string.email_not_specified);
            emailRow.setValueActive(false);
        }
    }

    private void showDeliveryRow() {
        deliveryRow.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the model from the VK verification flag and friend count. The analytics show event
     * fires on every bindUser call, which includes each onResume.
     */
    private void updateVerification() {
        boolean vkVerified = UserEntityKt.isVkVerified(user);
        VerificationInfoModel verificationModel = new VerificationInfoModel(true, vkVerified, UserEntityKt.getVkFriendsCount(user));
        profileConfirmationAnalytics.profileSettingsShow(profileSource, verificationModel);
        verificationView.update(verificationModel);
    }

    /**
     * Logs the click, then lets the default handler start verification from this screen. It
     * returns Unit for the Kotlin callback.
     */
    private Unit onProfileConfirmClicked(VerificationInfoModel model) {
        profileConfirmationAnalytics.profileConfirmBtnClick(profileSource, model);
        DefaultVerifyActionButtonClickHandler buttonHandler = new DefaultVerifyActionButtonClickHandler();
        buttonHandler.handle(this, profileSource);
        return Unit.INSTANCE;
    }

    /**
     * With nothing verified, a tap opens the confirmation flow. Otherwise the popup explains the
     * existing badge and an analytics event records that it was shown.
     */
    private Unit onVerificationInfoClicked(VerificationInfoModel model) {
        if (model.isNothingVerified()) {
            openProfileConfirmation();
        } else {
            verifiedPopup.show(model);
            profileConfirmationAnalytics.profileConfirmedExplanationPopupShow(profileSource, model);
        }
        return Unit.INSTANCE;
    }

    private Unit onHowToGetBadgeClicked(VerificationInfoModel model) {
        profileConfirmationAnalytics.profileConfirmedHowGetBadgeClick(profileSource, model);
        openProfileConfirmation();
        return Unit.INSTANCE;
    }

    /**
     * The count and its label sit in separate views, so getQuantityString is called without format
     * arguments and only chooses the word form for the count.
     */
    private void updateFollowCounters() {
        int followersCount = user.getFollowersCount();
        int followingCount = user.getFollowingCount();

        String followersCountString = String.valueOf(followersCount);
        String followingsCountString = String.valueOf(followingCount);
        String followersDescriptionString = getResources().getQuantityString(R.plurals.user_profile_counters_followers_count, followersCount);
        String followingsDescriptionString = getResources().getQuantityString(R.plurals.user_profile_counters_followings_count, followingCount);

        followersCountView.setText(followersCountString);
        followingsCountView.setText(followingsCountString);
        followersLabelView.setText(followersDescriptionString);
        followingsLabelView.setText(followingsDescriptionString);
    }

    /**
     * Builds "<place> <separator> <registered text>". For example, a short description "City" with
     * a positive registration date gives "City " + separator + " " + the on_youla text with the
     * formatted date. With no place but a date, only the on_youla part is shown. With a place but
     * no date, only the place is shown.
     */
    private void updateLocationLabel() {
        ExtendedLocation location = UserEntityKt.getLocation(user);
        String locationString = location != null ? location.shortDescription : null;
        boolean hasAge = user.getDateRegistered() > 0;
        if (TextUtils.isEmpty(locationString) || TypeFormatter.isNullText(locationString)) {
            locationString = "";
        } else if (hasAge) {
            locationString += " " + getString(R.string.on_ad_address_text) + " ";
        }

        if (hasAge) {
            locationString += getString(com.selmetec.youla.core.R.string.on_youla, TypeFormatter.fromAbsoluteTime(this, user.getDateRegistered()));
        }

        locationView.setText(locationString);
    }

    /**
     * A null account, a null count, or a count of zero or less shows "no bonuses". Otherwise the
     * text is the count, a suffix that pluralForm picks from three forms by count, a space, and
     * the on_account string lowercased with the default locale.
     */
    private void updateBonusButton() {
        bonusButton.setVisibility(View.VISIBLE);

        AccountEntity account = user.getAccount();
        String buttonText;
        if (account == null || account.getBonusCount() == null || account.getBonusCount() <= 0) {
            buttonText = getString(R.string.no_bonuses);
        } else {
            buttonText = "" + account.getBonusCount()
                    + TypeFormatter.pluralForm(account.getBonusCount(),
                    getString(R.string.bonus_1),
                    getString(R.string.bonus_2),
                    getString(R.string.bonus_5))
                    + " " + getString(R.string.on_account).toLowerCase();
        }

        TextViewsKt.updateText(bonusButton, buttonText);
    }

    /**
     * The star is filled only for a positive mark. Zero reviews use a dedicated string. Otherwise
     * the count is passed twice, once to select the plural form and once as the format argument.
     */
    private void updateRating() {
        int drawable = user.getRatingMark() > 0
                ? R.drawable.ic_star_11
                : R.drawable.ic_star_11_right_off;
        ratingView.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0);
        ratingView.setText(RatingFormatterKt.formatUserRating(user.getRatingMark()));
        if (user.getRatingMarkCount() == 0) {
            reviewsCountView.setText(R.string.user_profile_counters_no_reviews);
        } else {
            reviewsCountView.setText(getResources().getQuantityString(R.plurals.user_profile_counters_reviews_count,
                    user.getRatingMarkCount(),
                    user.getRatingMarkCount()));
        }
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onBonusButtonClicked(View view) {
        openProfilePayments(ProfilePaymentsTab.BONUSES, SourceScreen.BONUSES_COUNT);
    }

    /**
     * Copies the id to the clipboard with the label "User ID" and shows the confirmation text.
     */
    private void onUserIdClicked(View view) {
        copyInteractor.copy("User ID", user.getId(), getString(R.string.userid_copied));
    }

    private void onFollowersClicked(View view) {
        goToFollowers();
    }

    private void onFollowingsClicked(View view) {
        goToFollowings();
    }

    private void onRatingClicked(View view) {
        openReviews();
    }

    private void onBonusLinkClicked(View view) {
        openLoyalty(new Source(Source.Screen.PROFILE_BONUSES_LINK));
    }

    /**
     * Only the edit item does anything, and only while the activity is not finishing, so the
     * editor is not opened from a closing screen. Every item is reported as handled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_edit) {
            if (!isFinishing()) {
                editUser();
            }
        }
        return true;
    }

    /**
     * Handles an action delivered when this existing instance is reused. The extra is read as a
     * YAction, and a null value is skipped.
     */
    @Override
    protected void onNewIntent(@SuppressLint("UnknownNullness") Intent intent) {
        if (intent != null && intent.hasExtra("yaction")) {
            YAction action = intent.getParcelableExtra("yaction");
            if (action != null) {
                handleAction(action);
            }
        }
        super.onNewIntent(intent);
    }

    /**
     * Dispatches on the numeric action id. Id 48 is cast to NotificationSettingsAction and passed
     * to the router, and id 55 opens the short-name editor. Any other id, such as the IgnoreAction
     * from onCreate, falls through with no effect.
     */
    @Override
    public void handleAction(@NonNull Action action) {
        switch (action.getId()){
            case 48: {
                NotificationSettingsAction openNotification = (NotificationSettingsAction) action;
                router.handleAction(openNotification);
                break;
            }
            case 55: {
                openShortNameEdit();
                break;
            }
        }
    }

    /**
     * The email editor's result only sets reloadRequested. The actual refetch happens in onResume,
     * which Android calls after onActivityResult. Request 4321 reloads the user by id, and its
     * errors are swallowed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EmailEditActivity.REQ_CODE) {
            reloadRequested = EmailEditActivity.shouldUpdate(data);
        }
        if (requestCode == 4321) {
            addDisposable(
                    userService.loadUserById(user.getId())
                            .subscribeOn(schedulers.getWork())
                            .observeOn(schedulers.getMain())
                            .subscribe(this::onUserReloaded, throwable -> {
                            })
            );
        }
    }

    /**
     * Both popups are dismissed so no dialog window outlives the activity. The popup field is
     * cleared afterwards.
     */
    @Override
    protected void onDestroy() {
        verifiedPopup.dismiss();
        if (popup != null) popup.dismiss();
        popup = null;
        super.onDestroy();
    }

    /**
     * Persists a pending reload so a recreation between the email result and onResume does not
     * lose it.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(reloadStateKey, reloadRequested);
    }

    /**
     * Android calls this only with a non-null Bundle, so reading the flag directly is fine.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        reloadRequested = savedInstanceState.getBoolean(reloadStateKey);
    }

    /**
     * Every resume first redraws from the cached user. If a reload is pending, it fetches the
     * current user and the email texts together. zipWith waits for both, and ignoreElement keeps
     * only completion, so onProfileReloaded then redraws from the cache again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        reloadUser();
        if (reloadRequested) {
            showFullScreenLoading();
            addDisposable(userService.updateCurrentUser()
                    .zipWith(textRepository.getTexts(EmailTexts.class), (userEntity, emailTexts) -> emailTexts)
                    .ignoreElement()
                    .subscribeOn(schedulers.getWork())
                    .observeOn(schedulers.getMain())
                    .subscribe(this::onProfileReloaded, this::onProfileReloadFailed));
        }
    }

    /**
     * The toolbar is null-checked before it is tinted.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (toolbar != null) {
            toolbar.tint();
        }
    }

    /**
     * Writes the stored version text back into the label when the screen stops.
     */
    @Override
    protected void onStop() {
        super.onStop();
        versionView.setText(versionText);
    }

    /**
     * Keeps the previous user if the cache is empty, so the screen never redraws against null.
     */
    private void reloadUser() {
        UserEntity current = accountManager.getUser();
        if (current != null) {
            user = current;
            refreshUserViews();
        }
    }

    /**
     * Geocoding errors are swallowed, so the address row keeps whatever text it already had.
     */
    private void resolveLocationByGeo(ExtendedLocation extendedLocation) {
        addDisposable("location_by_geo", geoCoder.locationByGeo(extendedLocation).subscribeOn(schedulers.getWork())
                .observeOn(schedulers.getMain())
                .subscribe(this::applyLocation, throwable -> {
                }));
    }

    /**
     * Updates the row and replaces user with a copy that carries the resolved location. Nothing is
     * sent to the server here.
     */
    private void applyLocation(ExtendedLocation location) throws Exception {
        addressRow.setValue(location.description);
        user = UserEntityKt.copyWithLocation(user, location);
    }

    /**
     * Opens the name editor with a local copy of the user, for result under request code 2519.
     */
    public void editUser() {
        new EditUserNameIntent().withUser(UserMappersKt.toLocalUser(user)).executeForResult(this, 2519);
    }

    /**
     * Reports the click to the interactor first. A null user, or one the interactor does not allow
     * into the in-app flow, is sent to the support promo page. Everyone else opens the deletion
     * screen.
     */
    private void openDeleteProfile() {
        UserEntity currentUser = user;
        profileDeleteInteractor.onProfileDeleteClicked();
        if (currentUser == null || !profileDeleteInteractor.canUseDeleteProfileFlow(currentUser)) {
            supportHelper.openDeleteAccountPromoPage();
        } else {
            startActivity(ProfileDeleteActivityKt.createProfileDeleteActivityIntent(this));
        }
    }

    public void safePaymentSettings() {
        startActivity(new Intent(this, PaymentSettingsActivity.class));
    }

    public void openPaymentCardsSettingsActivity() {
        openUserCardsDelegate.openUserCards(this);
    }

    public void openProfileConfirmation() {
        ProfileConfirmationInitData initData = new ProfileConfirmationInitData(profileSource);
        Intent intent = ProfileConfirmationActivityKt.createProfileConfirmationIntent(this, initData);
        startActivity(intent);
    }

    public void openProfilePayments(ProfilePaymentsTab tab, SourceScreen sourceScreen) {
        new ProfilePaymentsIntent(tab, sourceScreen).execute(this);
    }

    private void onSupportRowClicked(View view) {
        openSupport();
    }

    void openSupport() {
        supportHelper.openSupportPage();
    }

    /**
     * Email texts must load before the editor can open. A failure shows a toast and the editor is
     * not opened.
     */
    private void startEmailEdit() {
        addDisposable(textRepository.getTexts(EmailTexts.class)
                .subscribeOn(schedulers.getWork())
                .observeOn(schedulers.getMain())
                .subscribe(this::openEmailEdit, this::showEmailError));
    }

    /**
     * Logs an analytics event with the email status, for example for a confirmed or missing email.
     * The reward flag defaults to false when the account or its flag is null. The editor starts
     * under EmailEditActivity.REQ_CODE so onActivityResult can pick up its result.
     */
    private void openEmailEdit (EmailTexts texts) throws Exception {
        final boolean emailConfirmed = user.getDateEmailConfirm() > 0;
        final String email = user.getEmail();
        final String status = EmailStat.getEmailStatus(email, emailConfirmed);
        JSONObject eventData = new JsonBuilder()
                .append("email_status", status)
                .build();
        emailStat.profileSettingsEmailClick(eventData);

        boolean isRewardApplied = false;

        AccountEntity account = user.getAccount();
        if (account != null && account.isEmailRewardApplied() != null) {
            isRewardApplied = account.isEmailRewardApplied();
        }

        startActivityForResult(EmailEditActivity.provideIntent(this, new EmailInitData(user.getId(), email, emailConfirmed, isRewardApplied, 310, texts, status)), EmailEditActivity.REQ_CODE);
    }

    /**
     * Used by both the short-name row and action id 55. It starts for result under request code
     * 2254.
     */
    private void openShortNameEdit() {
        ShortNameIntent shortNameIntent = new ShortNameIntent(user);
        shortNameIntent.executeForResult(this, 2254);
    }

    private void updateShortNameRow() {
        shortNameRow.setValue(user.getShortName());
    }

    /**
     * Receives the server's copy after saveLocation and redraws from it.
     */
    private void onUserUpdated(UserEntity user) {
        this.user = user;
        refreshUserViews();
    }

    private void onAddressRowClicked(View view) {
        changeUserLocation();
    }

    private void onPhoneRowClicked(View view) {
        changePhoneNumber();
    }

    private void onSafePaymentClicked(View view) {
        safePaymentSettings();
    }

    private void onPaymentCardsClicked(View view) {
        openPaymentCardsSettingsActivity();
    }

    private void onDeliveryClicked(View view) {
        deliverySettings();
    }

    private void onNotificationsClicked(View view) {
        openNotificationSettings();
    }

    private void onBlackListClicked(View view) {
        openBlackListSettings();
    }

    private void onProfileSettingsClicked(View view) {
        openLoyalty(new Source(Source.Screen.PROFILE_SETTINGS));
    }

    private void onLicenseClicked(View view) {
        openLicense();
    }

    private void onPrivacyClicked(View view) {
        openPrivacyPolicy();
    }

    private void onEmailRowClicked(View view) {
        startEmailEdit();
    }

    private void onShortNameClicked(View view) {
        openShortNameEdit();
    }

    private void onPortfolioClicked(View view) {
        openPortfolios();
    }

    private void onProfilePaymentsClicked(View view) {
        openProfilePayments(ProfilePaymentsTab.ALL, SourceScreen.MY_OPERATIONS);
    }

    private void onCallsSettingsClicked(View view) {
        openCallsSettings();
    }

    private void onResumeClicked(View view) {
        resumeAnalytics.myResumeClick();
        new ResumeIntent().execute(this);
    }

    private void onThemeSettingsClicked(View view) {
        openThemeSettings();
    }

    private void onDeleteProfileClicked(View view) {
        openDeleteProfile();
    }

    /**
     * Opens the recommendation-technology page from the support link provider in the in-app web
     * view, using its URL and title.
     */
    private void onRecommendationTechClicked(View v) {
        SupportLink supportLink = supportLinkProvider.getRecommendationTech();
        new WebViewIntent()
                .withURL(supportLink.getLink())
                .withTitle(supportLink.getTitle())
                .execute(this);
    }

    /**
     * Button callback for the logout popup. It returns Unit because the popup expects a Kotlin
     * function.
     */
    private Unit onLogoutConfirmed(View view) {
        startLogout();
        return Unit.INSTANCE;
    }

    /**
     * Runs on the main scheduler after logout finishes. It hides the loader and restarts the app
     * with the LOGOUT source.
     */
    private void onLogoutComplete() throws Exception {
        hideFullScreenLoading();
        authUtils.restart(SourceScreen.LOGOUT);
    }

    /**
     * Converts the failure into a YError and shows its description as a toast.
     */
    private void showEmailError(final Throwable th) throws Exception {
        final YError error = YError.fromThrowable(th, null);
        showToast(error.getErrorDescription(this));
    }

    /**
     * Logs the event and shows the loader first. The login-texts load is capped at one second and
     * any error, including the timeout, is turned into completion. andThen starts logoutUser only
     * after that, and a logout failure goes to displayError.
     */
    private void startLogout() {
        settingsAnalytics.logOut(user.getId());
        showFullScreenLoading();
        addDisposable(textRepository.getTexts(LoginTexts.class)
                .ignoreElement()
                .timeout(1, TimeUnit.SECONDS)
                .onErrorComplete() // Если не успели за 1 секунду загрузить тексты - игнорим.
                .andThen(Completable.fromAction(this::logoutUser))
                .subscribeOn(schedulers.getWork())
                .observeOn(schedulers.getMain())
                .subscribe(this::onLogoutComplete, this::displayError));
    }

    /**
     * Opens the loyalty page in the web view, tagged with the given source screen. Both the bonus
     * link and the bonus row use it.
     */
    void openLoyalty(Source source) {
        new WebViewIntent().asLoyalty().withSourceScreen(source).execute(this);
    }

    /**
     * Clearing the field on dismiss and on cancel lets exitFromApp know no popup is open.
     */
    private void onPopupDismissed(DialogInterface d) {
        popup = null;
    }

    private void onPopupCancelled(DialogInterface d) {
        popup = null;
    }

    private void openReviews() {
        startActivity(ReviewsListActivityKt.getReviewsListActivityIntent(this, user.getId(), user.getName()));
    }

    void openLicense() {
        SupportLink supportLink = supportLinkProvider.getLicenseAgreement();
        new WebViewIntent()
                .withURL(supportLink.getLink())
                .withTitle(supportLink.getTitle())
                .execute(this);
    }

    private void openPortfolios() {
        new PortfoliosIntent().execute(this);
    }

    void openPrivacyPolicy() {
        SupportLink supportLink = supportLinkProvider.getPrivacyPolicy();
        new WebViewIntent()
                .withURL(supportLink.getLink())
                .withTitle(supportLink.getTitle())
                .execute(this);
    }

    private void openNotificationSettings() {
        NotificationSettingsAction action = new NotificationSettingsAction();
        router.handleAction(action);
    }

    public void openBlackListSettings() {
        startActivity(UserListActivityKt.createBlackListActivity(this));
    }

    public void openCallsSettings() {
        startActivity(CallsSettingsActivityKt.createCallsSettingsActivityIntent(
                this,
                user.getCallsSettings(),
                user.getPhone(),
                SourceScreen.CALL_SETTING_CLICK
        ));
    }

    private void openThemeSettings() {
        startActivity(ThemeSettingsActivityKt.createThemeSettingsActivityIntent(this));
    }

    /**
     * Mutates the passed location by marking it as the user's own, then starts geocoding alongside
     * the server save. The payload is {"location": ...} sent as "settings", and the returned user
     * replaces the current one. If building the JSON throws, the stack trace is printed and no
     * save is sent, but geocoding still runs.
     */
    private void saveLocation(@NonNull ExtendedLocation location) {
        location.isMyLocation = true;
        resolveLocationByGeo(location);
        JSONObject obj = new JSONObject();
        try {
            obj.put("location", ExtendedLocationKt.toLocationSettingsJson(location));
            addDisposable(userService.updateCurrentUserSettings("settings", () -> obj)
                    .subscribeOn(schedulers.getWork())
                    .observeOn(schedulers.getMain())
                    .subscribe(this::onUserUpdated, this::displayLoadingError));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The no-argument overloads pass a null action into the list screens.
     */
    public void goToFollowers() {
        goToFollowers(null);
    }

    public void goToFollowers(YAction action) {
        startActivity(UserListActivityKt.createFollowersActivity(this, user.getId(), action));
    }

    public void goToFollowings() {
        goToFollowings(null);
    }

    public void goToFollowings(YAction action) {
        startActivity(UserListActivityKt.createFollowingsActivity(this, user.getId(), action));
    }

    /**
     * A user with no phone goes through phone auth in edit mode. A user with a phone opens the
     * change-number flow.
     */
    public void changePhoneNumber() {
        if (TextUtils.isEmpty(user.getPhone())) {
            new PhoneAuthIntent().withEditMode(true).withSourceScreen(SourceScreen.PROFILE_SETTINGS).execute(this);
        } else {
            startActivity(new Intent(this, ChangePhoneNumberLogoActivity.class));
        }
    }

    /**
     * The default location is used when the user has none, so the picker always opens with an
     * initial position.
     */
    public void changeUserLocation() {
        ExtendedLocation location = UserEntityKt.getLocation(user);

        if (location == null) {
            location = ExtendedLocation.getDEFAULT_INSTANCE();
        }

        ChooseLocationConfig config = new ChooseLocationConfig(
                getString(R.string.addition_choose_location_title),
                getString(R.string.addition_choose_location_subtitle),
                false,
                Collections.emptyList(),
                true,
                location,
                false
        );

        locationLauncher.launch(config);
    }

    public void deliverySettings() {
        new DeliveryDataIntent("settings").execute(this);
    }

    /**
     * Any existing popup is dismissed first so only one is ever shown. Confirming starts logout,
     * while the cancel button's callback does nothing beyond returning Unit.
     */
    public void exitFromApp(View view) {
        if (popup != null) popup.dismiss();
        popup = new PopupComponent.Builder(this)
                .setTexts(new PopupComponent.Texts(getString(R.string.are_you_sure_question), null, null, null))
                .addButton(new PopupComponent.Button(getString(R.string.logout_confirm_text), PopupComponent.Button.Type.SECONDARY, true, this::onLogoutConfirmed))
                .addButton(new PopupComponent.Button(getString(com.selmetec.youla.design.R.string.cancel), PopupComponent.Button.Type.PRIMARY, true, v -> Unit.INSTANCE))
                .setOnCancelListener(this::onPopupCancelled)
                .setOnDismissListener(this::onPopupDismissed)
                .build();
        popup.show();
    }
}
