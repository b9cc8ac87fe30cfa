/*
 * Lets the user turn payment on or off with a switch that mirrors the stored flag of the current
 * user, which is loaded on resume. Turning the switch on with no linked card opens a card-binding
 * web view for request code 100. A successful result marks the user as card-processing, reloads it
 * through a card reset and may show the enable-delivery dialog. Changes are sent only on back:
 * turning payment off first asks the server whether confirmation is needed, and a successful
 * settings update finishes the activity. The callbacks share userEntity and accountCacheSource,
 * reading and replacing them.
 */
package com.selmetec.youla.features.settings.payment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.WindowInsetsCompat;

import com.selmetec.youla.R;
import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.analytics.SafePayAnalytics;
import com.selmetec.youla.base.utils.InsetsApplyType;
import com.selmetec.youla.base.utils.InsetsSides;
import com.selmetec.youla.base.utils.WindowInsetsKt;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.data.model.ConfirmResponse;
import com.selmetec.youla.data.model.entity.OptionsEntity;
import com.selmetec.youla.data.model.user.UserEntity;
import com.selmetec.youla.design.view.ItemRowView;
import com.selmetec.youla.design.view.TintToolbar;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.domain.provider.UserServiceProvider;
import com.selmetec.youla.features.app_alert.AppAlertManager;
import com.selmetec.youla.features.network.YAccountManager;
import com.selmetec.youla.features.user.data.UserApi;
import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.presentation.activity.BaseActivity;
import com.selmetec.youla.support.api.SupportHelper;
import com.selmetec.youla.utils.issues.AccountCacheSource;
import com.selmetec.youla.utils.ktx.UserEntityKt;
import com.selmetec.youla.webview.WebViewIntent;

import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentSettingsActivity extends BaseActivity implements
        SwitchCompat.OnCheckedChangeListener, HasAndroidInjector {

    @Inject
    CurrentUserInfoProvider currentUserInfoProvider;
    @Inject
    UserApi userApi;
    @Inject
    UserServiceProvider userService;
    @Inject
    SchedulersFactory schedulersFactory;
    @Inject
    SupportHelper supportHelper;
    @Inject
    SafePayAnalytics safePayAnalytics;
    @Inject
    ApiUrlProvider apiUrlProvider;

    /**
     * Null until the first successful load. Each reader checks for null, so before a load the
     * switch triggers nothing and back exits normally.
     */
    @Nullable
    private UserEntity userEntity;

    View rootLayout;
    TintToolbar toolbar;
    SwitchCompat safePaymentSwitch;
    ItemRowView paymentInfoRow;

    @Inject
    AppAlertManager appAlertManager;
    @Inject
    YAccountManager accountManager;

    /**
     * Passed to accountManager.setUser to tell it where userEntity came from: Undefined before any
     * load, Cache after loadUser, Network after a card reset.
     */
    private AccountCacheSource accountCacheSource = new AccountCacheSource.Undefined();

    private void loadUser() {
        // Called from onResume until a user is loaded, so a return from the card web view keeps
        // the switch as the user left it.
        addDisposable("DSP_GET_USER", currentUserInfoProvider.getUserSingle()
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .subscribe(this::onUserLoaded, this::onUserLoadError)
        );
    }

    private void onPaymentConfirmed(ConfirmResponse response) {
        // The full-screen loading from onBackPressed is hidden so the alert can be used. OK sends
        // the change; Cancel leaves without sending it.
        if (response.getNeedConfirm()) {
            hideFullScreenLoading();

            provideAlertBuilder()
                    .setTitle(response.getTitle())
                    .setMessage(response.getText())
                    .setPositiveButton(com.vk.libuilight.R.string.ok, this::onConfirmPositive)
                    .setNegativeButton(R.string.cancel_, this::onConfirmNegative)
                    .show();
        } else {
            updatePaymentSettings();
        }
    }

    private void showLoadingError(Throwable throwable) {
        // Passes finish to displayLoadingError as its follow-up, so a failed settings update still
        // closes the screen.
        displayLoadingError(throwable, this::finish);
    }

    private void setupViews() {
        toolbar.setTintNavButton(true);
        toolbar.setNavigationContentDescription(R.string.go_back);
        toolbar.tint();
        toolbar.setNavigationOnClickListener(this::onNavigationClick);

        paymentInfoRow.setOnClickListener(this::onPaymentInfoClick);
        safePaymentSwitch.setOnCheckedChangeListener(this);
        // Set once here, so the caller receives RESULT_OK on every exit path, including the error
        // and back paths.
        setResult(RESULT_OK);

        View settings_app_bar = findViewById(R.id.settings_app_bar);
        // The app bar takes the top system-bar and cutout insets as padding, and the scroll
        // content takes the bottom ones.
        WindowInsetsKt.applyInsets(
            settings_app_bar,
            WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
            InsetsApplyType.PADDING,
            InsetsSides.Companion.getTOP_ONLY()
        );

        WindowInsetsKt.applyInsets(
            findViewById(R.id.contentSV),
            WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
            InsetsApplyType.PADDING,
            InsetsSides.Companion.getBOTTOM_ONLY()
        );
    }

    /**
     * For example, with the stored flag enabled and the switch now off, this returns true and
     * onBackPressed sends the change.
     */
    private boolean isPaymentSwitchChanged() {
        return userEntity != null &&
                UserEntityKt.isPaymentEnabled(userEntity) != safePaymentSwitch.isChecked();
    }

    private void onUserLoaded(UserEntity userEntity) throws Exception {
        this.userEntity = userEntity;
        this.accountCacheSource = new AccountCacheSource.Cache();

        // An unauthorised user closes the screen instead of being shown the switch.
        if (currentUserInfoProvider.isAuthorised()) {
            refreshPaymentState();
        } else {
            finish();
        }
    }

    private void onUserLoadError(Throwable throwable) throws Exception {
        finish();
    }

    /**
     * Only reached when the switch is off, so this sends payment_enabled false; the activity
     * finishes once the update succeeds.
     */
    private void onConfirmPositive(DialogInterface dialog, int which) {
        updatePaymentSettings();
        dialog.dismiss();
    }

    private void onConfirmNegative(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    private void onPaymentInfoClick(View v) {
        supportHelper.openPaymentTransactionPromo();
    }

    /**
     * A failed confirmation check does not block the change; the setting is sent anyway.
     */
    private void onPaymentConfirmError(Throwable throwable) throws Exception {
        updatePaymentSettings();
    }

    private void onCardResetSuccess(UserEntity entity) throws Exception {
        this.userEntity = entity;
        // Success path of resetCard(): the server's copy replaces the user and the switch is set
        // again from it.
        this.accountCacheSource = new AccountCacheSource.Network("user/$userId/card_reset");
        refreshPaymentState();
    }

    /**
     * Success handler of sendPaymentSetting: the returned user is ignored and the activity
     * finishes. The no-argument overload below is the one that calls the card-reset endpoint.
     */
    private void resetCard(UserEntity userEntity) throws Exception {
        finish();
    }

    private void resetCard() {
        addDisposable(userService.cardReset()
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .subscribe(this::onCardResetSuccess, this::displayError)
        );
    }

    private void showDeliveryDialogIfNeeded() {
        if (isNeedShowDeliveryEnableDialog()) {
            new EnableDeliveryDialog(this).show();
        }
    }

    // region updatePaymentSettings
    private void updatePaymentSettings() {
        sendPaymentSetting(safePaymentSwitch.isChecked());
    }

    private void sendPaymentSetting(boolean paymentEnabled) {
        // The body has the form {"wallet":{"payment_enabled":true|false}}.
        final JSONObject jBody = new JSONObject();
        final JSONObject jWallet = new JSONObject();
        try {
            jWallet.put("payment_enabled", paymentEnabled);
            jBody.put("wallet", jWallet);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addDisposable(userService.updateCurrentUserSettings(jBody)
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .subscribe(this::resetCard, this::showLoadingError)
        );
    }
    //endregion

    //region paymentState
    private void applyPaymentState() {
        if (userEntity != null) {
            // setChecked fires onCheckedChanged, because the listener is registered in setupViews,
            // so a true flag goes through the same card check as a tap.
            safePaymentSwitch.setChecked(UserEntityKt.isPaymentEnabled(userEntity));
        }
    }

    private void refreshPaymentState() {
        applyPaymentState();
    }
    //endregion

    public boolean isNeedShowDeliveryEnableDialog() {
        if (userEntity == null) return false;
        OptionsEntity options = userEntity.getOptions();
        // A missing options object or a missing banner value counts as "off".
        String dialog
                = options != null && options.getBanerEnableDelivery() != null
                ? options.getBanerEnableDelivery() : "off";
        switch (dialog) {
            case "always":
                return true;
            case "install":
                // "install" shows the dialog once. The first call sees the flag unset, returns
                // true and sets it, so every later call returns false.
                boolean flag = !appAlertManager.isEnableDeliveryDialogBeenShown();
                appAlertManager.setEnableDeliveryDialogBeenShown();
                return flag;
            case "off":
            // Unknown values are treated like "off".
            default:
                return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 100 is the card-binding web view started below. 102 is handled the same way and also
        // records that the create promo was shown.
        if ((requestCode == 100 || requestCode == 102) && resultCode == RESULT_OK) {
            if (userEntity != null) {
                // The user is stored as card-processing before resetCard replaces it with the
                // server's copy.
                accountManager.setUser(UserEntityKt.copyWithCardProcessing(userEntity), accountCacheSource);
                safePaymentSwitch.setChecked(true);
                resetCard();
            }
            if (requestCode == 102) {
                appAlertManager.setCreatePromoBeenShowed();
            }
            // Runs even with no loaded user, in which case the check returns false.
            showDeliveryDialogIfNeeded();
        } else if (requestCode == 100 || requestCode == 102) {
            // No card was linked, so the switch goes back to the stored state.
            applyPaymentState();
        }
    }

    @Override
    public void onBackPressed() {
        if (isPaymentSwitchChanged()) {
            showFullScreenLoading();

            // Turning payment off goes through paymentConfirm first, which may ask the user;
            // turning it on is sent directly.
            if (!safePaymentSwitch.isChecked()) {
                addDisposable(userApi.paymentConfirm(currentUserInfoProvider.getUserId())
                        .subscribeOn(schedulersFactory.getWork())
                        .observeOn(schedulersFactory.getMain())
                        .subscribe(this::onPaymentConfirmed, this::onPaymentConfirmError)
                );
            } else {
                updatePaymentSettings();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only switching on reacts, and only after a user is loaded. Switching off stays local
        // until back is pressed.
        if (isChecked && userEntity != null) {
            if (!UserEntityKt.hasLinkedCard(userEntity)) {
                showCardWebViewFragment();
            } else {
                showDeliveryDialogIfNeeded();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_settings);
        rootLayout = findViewById(R.id.root_rl);
        toolbar = findViewById(R.id.toolbar);
        safePaymentSwitch = findViewById(R.id.safePaymentSwitch);
        paymentInfoRow = findViewById(R.id.paymentInfoWrapper);

        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads the user only while none is loaded, so a result from the card web view does not
        // reset the switch.
        if (userEntity == null) {
            loadUser();
        }
    }

    public void showCardWebViewFragment() {
        // The web view's result returns to onActivityResult with request code 100.
        safePayAnalytics.profileAddCardShow();

        new WebViewIntent()
                .withURL(apiUrlProvider.getValue() + "payment/bind_card")
                .withTitle(getString(R.string.link_card))
                .withSourceScreen(new Source(Source.Screen.PROFILE_SETTINGS))
                .executeForResult(this, 100);
    }
}
