/*
 * Edits the account's safe-payment setting with one switch. Turning the switch on either opens the
 * card-linking web view or may show the delivery dialog; nothing is sent to the server while the
 * user toggles. On back press, a switch that differs from the stored user value is saved, with a
 * server confirmation check when it is being turned off. The screen then finishes whether the save
 * succeeds or fails. A successful card result marks the card as processing, resets the card on the
 * server and redraws from the returned user.
 */
package com.selmetec.youla.activities.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.api.UserApi;
import com.selmetec.youla.app_alert.AppAlertManager;
import com.selmetec.youla.intent.WebViewIntent;
import com.selmetec.youla.models.ConfirmResponse;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.models.analytics.SourceScreen;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.services.UserService;
import com.selmetec.youla.utils.SupportHelper;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.utils.support.SupportLinkProvider;
import com.selmetec.youla.features.settings.payment.EnableDeliveryDialog;
import com.selmetec.youla.views.ItemRowView;
import com.selmetec.youla.views.TintToolbar;

import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentSettingsActivity extends YActivity implements CompoundButton.OnCheckedChangeListener, HasAndroidInjector {

    View rootView;

    TintToolbar toolbar;

    SwitchCompat safePaymentSwitch;

    ItemRowView paymentInfoWrapper;

    @Inject
    SchedulersFactory schedulersFactory;

    @Inject
    UserApi userApi;

    @Inject
    UserService userService;

    @Inject
    SupportLinkProvider supportLinkProvider;

    @Inject
    YAccountManager accountManager;

    /**
     * Snapshot of the account user, reloaded in onResume and replaced after a card reset;
     * onBackPressed compares it with the switch to decide whether anything must be sent.
     */
    private LocalUser localUser;
    /**
     * Created on the first tap of the info row and reused after that.
     */
    private SupportHelper supportHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_settings);
        rootView = findViewById(R.id.root);
        toolbar = (TintToolbar) findViewById(R.id.toolbar);
        safePaymentSwitch = (SwitchCompat) findViewById(R.id.safe_payment_switch);
        paymentInfoWrapper = (ItemRowView) findViewById(R.id.payment_info_wrapper);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        localUser = accountManager.getUser();

        // The guard runs before any use of localUser; the rest of setup is skipped once finish is
        // called.
        if(!isAuthorised() || localUser == null){
            finish();
            return;
        }

        toolbar.setTintNavButton(true);
        toolbar.setNavigationContentDescription(R.string.go_back);
        toolbar.tint();

        updateUI();

        paymentInfoWrapper.setOnClickListener(v -> {
            if(supportHelper == null){
                supportHelper = new SupportHelper(this, supportLinkProvider);
            }

            supportHelper.openPaymentTransactionPromo();
        });

        // The listener is attached after updateUI sets the saved state, so showing that state does
        // not start the card or dialog flow.
        safePaymentSwitch.setOnCheckedChangeListener(this);
        // The result is set before any change is sent, so the caller gets RESULT_OK however the
        // screen closes.
        setResult(RESULT_OK);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, for example after returning from the card web view.
        localUser = accountManager.getUser();
        updateUI();
    }

    private void updateUI() {
        updateSafePaymentBlock();
    }

    private void updateSafePaymentBlock() {
        safePaymentSwitch.setChecked(localUser.isPaymentEnabled());
    }

    public void showCardWebViewFragment() {
        AnalyticsManager.SafePay.profileAddCardShow();
        WebViewIntent webViewIntent = new WebViewIntent();
        webViewIntent.withURL("https://api.marketplace.example/api/v1/" + YRequestManager.check("payment/bind_card"));
        webViewIntent.withTitle(getString(R.string.link_card));
        webViewIntent.withSourceScreen(SourceScreen.PROFILE_SETTING);
        // Request code 100 matches the check in onActivityResult.
        webViewIntent.executeForResult(this, 100);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only switching on has an immediate effect; switching off waits for the back press.
        if(isChecked){
            if(!localUser.hasLinkedCard()){
                showCardWebViewFragment();
            } else {
                showEnableDelivaryDialogIfNeed();
            }
        }
    }

    private void showEnableDelivaryDialogIfNeed() {
        if(localUser.isNeedShowDeliveryEnableDialog()){
            new EnableDeliveryDialog(this).show();
        }
    }

    private void updatePaymentEnabledRequest(){
        updatePaymentEnabledRequest(safePaymentSwitch.isChecked());
    }

    /**
     * Sends a body of the form {"wallet":{"payment_enabled":true}}. A successful reply finishes
     * the screen; an error is shown through displayLoadingError, which then finishes it.
     */
    private void updatePaymentEnabledRequest(boolean paymentEnable) {
        JSONObject sendingObject = new JSONObject();
        JSONObject walletObject = new JSONObject();
        try {
            walletObject.put("payment_enabled", paymentEnable);
            sendingObject.put("wallet", walletObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        addDisposable(
                userService.updateCurrentUserSettings(sendingObject)
                        .subscribeOn(schedulersFactory.getWork())
                        .observeOn(schedulersFactory.getMain())
                        .subscribe(localUser -> {
                                finish();
                        }, error -> {
                                handleErrorAndFinish(error);
                        })
        );
    }

    private void handleErrorAndFinish(Throwable error) {
        displayLoadingError(error, this::finish);
    }

    @Override
    public void onBackPressed() {
        if(isUserToggleSafePaymentSwitch()){
            // The spinner is hidden again only when handleConfirm shows its dialog; every other
            // path ends with the screen finishing.
            showFullScreenLoading();

            if(!safePaymentSwitch.isChecked()){
                // Before turning payment off, the server is asked whether confirmation is needed;
                // if that check fails, the update is sent anyway.
                addDisposable(
                        userApi.paymentConfirm(accountManager.getUserId())
                                .subscribeOn(schedulersFactory.getWork())
                                .observeOn(schedulersFactory.getMain())
                                .subscribe(confirmResponse -> {
                                    handleConfirm(confirmResponse);
                                }, error -> {
                                    updatePaymentEnabledRequest();
                                })
                );
            } else {
                updatePaymentEnabledRequest();
            }
        } else {
            super.onBackPressed();
        }
    }

    private void handleConfirm(ConfirmResponse response) {
        // When confirmation is needed, a dialog shows the server's title and text. OK sends the
        // update; Cancel finishes without sending, so the stored setting stays enabled.
        if(response.getNeedConfirm()){
            hideFullScreenLoading();
                AlertDialog.Builder builder = provideYoulaAlertBuilder();

            builder.setTitle(response.getTitle());
            builder.setMessage(response.getText());

            builder.setPositiveButton(R.string.ok, (dialog, which) -> {
                updatePaymentEnabledRequest();
                dialog.dismiss();
            });

            builder.setNegativeButton(R.string.cancel, (dialog, which) -> {
                dialog.dismiss();
                finish();
            });

            builder.show();
        } else {
            updatePaymentEnabledRequest();
        }
    }

    private boolean isUserToggleSafePaymentSwitch(){
        // True when the user changed the switch from the stored value; for example, stored enabled
        // with the switch now off gives true.
        return localUser.isPaymentEnabled() != safePaymentSwitch.isChecked();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 100 comes from the card web view; 102 is accepted too and also marks the create
        // promo alert as shown. The card-processing state is saved to the account manager before
        // the reset request goes out.
        if ((requestCode == 100 || requestCode == 102) && resultCode == RESULT_OK) {
            localUser.setCardProcessing();
            accountManager.setUser(localUser);
            safePaymentSwitch.setChecked(true);
            resetUserCard();

            if (requestCode == 102) {
                AppAlertManager.get().setCreatePromoBeenShowed();
            }

            showEnableDelivaryDialogIfNeed();
        }
    }

    private void resetUserCard() {
        addDisposable(
                userService.cardReset()
                        .subscribeOn(schedulersFactory.getWork())
                        .observeOn(schedulersFactory.getMain())
                        .subscribe(localUser -> {
                            // The field is set through this because the lambda parameter shares
                            // its name; updateUI then redraws the switch from the server's user.
                            this.localUser = localUser;
                            updateUI();
                        }, this::displayError)
        );
    }
}
