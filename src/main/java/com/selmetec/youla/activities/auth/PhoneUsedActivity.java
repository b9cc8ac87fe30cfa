/*
 * Shown when a phone number being verified already belongs to another account. It displays the
 * owner's avatar, name, city and registration date, together with the verify text. Then it lets
 * the user link the number anyway or go back and enter another one. Every choice reports the
 * decision to the server through postPhoneVerifyApprove. Linking sends true and waits for the
 * reply, storing the returned user and finishing with RESULT_OK. Other number, the back button and
 * system back send false and close the screen without waiting.
 */
package com.selmetec.youla.activities.auth;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.features.auth.data.PhoneAuthApi;
import com.selmetec.youla.utils.issues.AccountCacheSource;
import com.selmetec.youla.models.auth.PhoneVerifyInfo;
import com.selmetec.youla.models.entity.ExtendedLocation;
import com.selmetec.youla.models.user.UserEntity;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.views.LoadingDialog;
import com.selmetec.youla.views.NetworkImageView;

import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

/**
 * Activity "Телефон используется"
 */
public class PhoneUsedActivity extends YActivity implements HasAndroidInjector {
    /**
     * The extra keys used here must match the ones onCreate reads.
     */
    public static Intent getInstance(Context context, PhoneVerifyInfo verifyInfo,
                                     String phone){
        return new Intent(context, PhoneUsedActivity.class)
                .putExtra("key_phone_verify_info", verifyInfo)
                .putExtra("key_user_phone", phone);
    }

    @Inject
    PhoneAuthApi phoneAuthApi;
    @Inject
    SchedulersFactory schedulersFactory;
    PhoneVerifyInfo phoneVerifyInfo;
    /** Номер телефона юзера */
    private String phone;

    private Dialog loadingDialog;

    NetworkImageView avatarImageView;
    TextView nameTextView;
    TextView locationDateTextView;
    TextView phoneLinkDescriptionTextView;
    TextView phoneLinkSecondaryDescriptionTextView;
    Button linkPhoneNumberButton;
    Button linkPhoneNumberButtonScroll;
    Button setOtherNumberButton;
    ViewGroup buttonsWrapper;
    ViewGroup buttonsWrapperScroll;
    ViewGroup contentLayout;
    ScrollView contentWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_used);

        bind();

        phoneVerifyInfo = getIntent().getParcelableExtra("key_phone_verify_info");
        phone = getIntent().getStringExtra("key_user_phone");

        updateUI();
    }

    private void bind() {
        avatarImageView = findViewById(R.id.avatarImageView);
        nameTextView = findViewById(R.id.nameTextView);
        locationDateTextView = findViewById(R.id.locationDateTextView);
        phoneLinkDescriptionTextView = findViewById(R.id.phoneLinkDescriptionTextView);
        phoneLinkSecondaryDescriptionTextView = findViewById(R.id.phoneLinkSecondaryDescriptionTextView);
        linkPhoneNumberButton = findViewById(R.id.linkPhoneNumberButton);
        linkPhoneNumberButtonScroll = findViewById(R.id.linkPhoneNumberButtonScroll);
        setOtherNumberButton = findViewById(R.id.setOtherNumberButton);
        buttonsWrapper = findViewById(R.id.buttonsWrapper);
        buttonsWrapperScroll = findViewById(R.id.buttonsWrapperScroll);
        contentLayout = findViewById(R.id.contentLayout);
        contentWrapper = findViewById(R.id.contentWrapper);
    }

    private void updateUI(){
        // With null verify info no owner data is filled in, but the button placement below still
        // runs.
        if (phoneVerifyInfo != null) {
            UserEntity owner = phoneVerifyInfo.getOwner();
            if (owner == null) {
                // With no owner the method returns early, so the button placement posted below is
                // skipped as well.
                return;
            }

            // Without an owner image the URL is empty and no download is started.
            String promoImageUrl = owner.getImage() != null ? owner.getImage().getUrl(): "";
            if (!TextUtils.isEmpty(promoImageUrl)) {
                avatarImageView.download(promoImageUrl);
            }

            String promoImageText = owner.getName();
            if (!TextUtils.isEmpty(promoImageText)) {
                nameTextView.setText(promoImageText);
                // The owner's name fills the name view and is also formatted into the
                // already_linked_to description.
                phoneLinkDescriptionTextView.setText(String.format(getString(R.string.already_linked_to), promoImageText));
            }

            ExtendedLocation extendedLocation = owner.getSettings() != null ? owner.getSettings().getExtendedLocation() : null;
            String city = extendedLocation != null ? extendedLocation.description : "";
            // Any registration timestamp above zero counts as present.
            boolean hasRegDate = owner.getDateRegistered() > 0;

            String locationDate = "";
            // Builds "city · date" when both are known, only the city or only the date when one is
            // known, and an empty string when neither is. TypeFormatter.isNullText rejects some
            // non-empty city values as well.
            if (!TextUtils.isEmpty(city) && !TypeFormatter.isNullText(city)) {
                locationDate = city;
                if (hasRegDate) {
                    locationDate += " " + getString(R.string.dot_separator) + " ";
                }
            }

            if (hasRegDate) {
                locationDate += TypeFormatter.fromAbsoluteTime(this, owner.getDateRegistered());
            }

            locationDateTextView.setText(locationDate);

            phoneLinkSecondaryDescriptionTextView.setText(phoneVerifyInfo.getVerifyText());

            // Both copies of the link button are shown only in verify mode 1; in any other mode
            // linking is not offered.
            if(phoneVerifyInfo.getVerifyMode() == 1){
                linkPhoneNumberButton.setVisibility(View.VISIBLE);
                linkPhoneNumberButtonScroll.setVisibility(View.VISIBLE);
            } else {
                linkPhoneNumberButton.setVisibility(View.GONE);
                linkPhoneNumberButtonScroll.setVisibility(View.GONE);
            }
        }

        // Posting waits until layout has measured the views. If the scroll viewport is taller than
        // its content, the fixed buttons are shown below it; otherwise the copy inside the scroll
        // content is shown.
        contentWrapper.post(() -> {
            if(contentWrapper.getHeight() > contentLayout.getHeight()){
                buttonsWrapperScroll.setVisibility(View.GONE);
                buttonsWrapper.setVisibility(View.VISIBLE);
            } else {
                buttonsWrapperScroll.setVisibility(View.VISIBLE);
                buttonsWrapper.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Продолжить авторизацию, соглашаясь привязать телефон
     * @param v кнопка
     */
    public void linkNumber(View v){
        // The dialog shown here is dismissed by doOnEvent in approveNumber, whether the request
        // succeeds or fails.
        showLoading();
        approveNumber(true);
    }

    private void approveNumber(boolean approved) {
        // doOnEvent hides the loader on either outcome. Success stores the returned user in the
        // account manager and finishes with RESULT_OK. Errors are displayed by doOnError and then
        // consumed by the empty subscribe handlers.
        addDisposable(phoneAuthApi.postPhoneVerifyApprove(approved, phone)
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .doOnEvent((user, throwable) -> hideLoading())
                .doOnSuccess(user -> {
                    setResult(RESULT_OK);
                    getYApplication().getAccountManager().setUser(user);
                    finish();
                })
                .doOnError(this::displayError)
                .subscribe(user -> { }, error -> { }));
    }

    /**
     * Ввести другой номер телефона
     * @param v кнопка
     */
    public void setOtherNumber(View v){
        // The decline request is started but not waited for; the screen closes at once with
        // RESULT_CANCELED.
        approveNumber(false);
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onBackPressed() {
        // System back also sends a decline before the default back handling closes the screen.
        approveNumber(false);
        super.onBackPressed();
    }
    /** Вернуться к вводу в номера телефона */
    public void back(View v){
        approveNumber(false);
        finish();
    }

    protected void showLoading(){
        // The dialog is created once, on first use, and reused for later requests.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }

        loadingDialog.show();
    }

    protected void hideLoading(){
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
    }
}
