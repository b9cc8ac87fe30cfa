/*
 * Displays the owner of a PhoneVerifyInfo passed in the intent (avatar, name, location and
 * registration date) and sends the user's approve-or-decline choice for a phone number through
 * PhoneAuthApi. onCreate binds the views, reads both extras, applies insets and fills the views,
 * then posts scrollLogic to pick which copy of the buttons to show. The link button, the
 * other-number button, the back view and the system back press all go through sendResult. Only the
 * link path shows the loading dialog, and it is hidden on either outcome. A successful response
 * stores the returned user in the account manager, sets RESULT_OK and finishes.
 */
package com.selmetec.youla.features.auth.presentation;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsCompat;

import com.selmetec.youla.R;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.InsetsApplyType;
import com.selmetec.youla.base.utils.InsetsSides;
import com.selmetec.youla.base.utils.WindowInsetsKt;
import com.selmetec.youla.base.utils.ktx.FloatsKt;
import com.selmetec.youla.base.utils.ktx.ViewKt;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.data.model.auth.PhoneVerifyInfo;
import com.selmetec.youla.data.model.user.UserEntity;
import com.selmetec.youla.design.component.LoadingDialogComponent;
import com.selmetec.youla.features.auth.data.PhoneAuthApi;
import com.selmetec.youla.features.network.YAccountManager;
import com.selmetec.youla.location.common.data.model.ExtendedLocation;
import com.selmetec.youla.presentation.activity.BaseActivity;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.issues.AccountCacheSource;

import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

import kotlin.Unit;

public class PhoneUsedActivity extends BaseActivity implements HasAndroidInjector {

    ImageView avatarImageView;
    TextView nameTextView;
    TextView locationDateTextView;
    TextView phoneLinkDescriptionTextView;
    TextView phoneLinkSecondaryDescriptionTextView;
    Button linkButton;
    /**
     * Each action button has two copies, one in buttonsWrapper and one in buttonsWrapperScroll;
     * setupData toggles both link copies together and scrollLogic decides which wrapper is
     * visible.
     */
    Button linkButtonScroll;
    Button setOtherNumberButton;
    ViewGroup buttonsWrapper;
    ViewGroup buttonsWrapperScroll;
    ViewGroup contentLayout;
    ScrollView contentWrapper;

    /**
     * These fields are package-private so PhoneUsedActivity_MembersInjector can assign them
     * directly.
     */
    @Inject
    PhoneAuthApi phoneAuthApi;
    @Inject
    SchedulersFactory schedulersFactory;
    @Inject
    ImageLoader imageLoader;

    @Inject
    YAccountManager accountManager;

    /**
     * Null when the intent lacks the extra; setupData then leaves the views unfilled but still
     * posts scrollLogic.
     */
    PhoneVerifyInfo verifyInfo;
    private Dialog loadingAlertDialog;
    private String userPhone;

    /**
     * The extra keys must match the ones read in onCreate; the phone string is later sent with the
     * approve flag.
     */
    public static Intent getInstance(Context context, PhoneVerifyInfo phoneVerifyInfo, String userPhone){
        return new Intent(context, PhoneUsedActivity.class)
                .putExtra("key_phone_verify_info", phoneVerifyInfo)
                .putExtra("key_user_phone", userPhone);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_used);
        initViews();

        // Read after initViews and before setupData, which needs both the views and these values.
        verifyInfo  = getIntent().getParcelableExtra("key_phone_verify_info");
        userPhone = getIntent().getStringExtra("key_user_phone");

        WindowInsetsKt.applyInsets(findViewById(R.id.root), WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(), InsetsApplyType.PADDING, InsetsSides.Companion.getVERTICAL());

        setupData();
    }

    /**
     * The screen does not finish here; only onSuccess finishes it, so on a failed request the
     * dialog is hidden and the user stays on this screen.
     */
    public void linkNumber(View view){
        showLoading();
        sendResult(true);
    }

    /**
     * Posts the decline and finishes at once with RESULT_CANCELED, without waiting for the
     * response.
     */
    public void setOtherNumber(View view){
        sendResult(false);
        setResult(RESULT_CANCELED);
        finish();
    }

    public void back(View view){
        sendResult(false);
        finish();
    }

    /**
     * The request runs on the work scheduler and its callbacks on the main thread. doOnEvent fires
     * for both success and error, so the loading dialog closes either way. The result and error
     * are handled in the doOn operators, so the subscribe consumers are empty; the error consumer
     * still keeps the failure from reaching RxJava's global handler. The disposable is registered
     * through addDisposable.
     */
    private void sendResult(boolean approve) {
        addDisposable(phoneAuthApi.postPhoneVerifyApprove(approve, userPhone)
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .doOnEvent(this::hideLoading)
                .doOnSuccess(this::onSuccess)
                .doOnError(this::displayError)
                .subscribe(result -> { }, error -> { })
        );
    }

    private void initViews() {
        avatarImageView = findViewById(R.id.avatarImageView);
        nameTextView = findViewById(R.id.nameTextView);
        locationDateTextView = findViewById(R.id.locationDateTextView);
        phoneLinkDescriptionTextView = findViewById(R.id.phoneLinkDescriptionTextView);
        phoneLinkSecondaryDescriptionTextView = findViewById(R.id.phoneLinkSecondaryDescriptionTextView);
        linkButton = findViewById(R.id.linkPhoneNumberButton);
        linkButtonScroll = findViewById(R.id.linkPhoneNumberButtonScroll);
        setOtherNumberButton = findViewById(R.id.setOtherNumberButton);
        buttonsWrapper = findViewById(R.id.buttonsWrapper);
        buttonsWrapperScroll = findViewById(R.id.buttonsWrapperScroll);
        contentLayout = findViewById(R.id.contentLayout);
        contentWrapper = findViewById(R.id.contentWrapper);
    }

    private void setupData(){

        if (verifyInfo != null) {
            UserEntity user = verifyInfo.getOwner();
            // Without an owner this returns before scrollLogic is posted, so both button wrappers
            // keep the visibility set in the layout.
            if (user == null) return;
            String avatarUrl = "";
            if (user.getImage() != null) {
                avatarUrl = user.getImage().getUrl();
            }
            // An empty or missing image URL skips loading altogether.
            if (!TextUtils.isEmpty(avatarUrl)) {
                // Copied into a variable that is never reassigned so the lambda may capture it;
                // avatarUrl itself is reassigned above.
                String finalAvatarUrl = avatarUrl;
                // doWithSize hands the image view's width and height to loadAvatar, so the request
                // is resized to the view.
                ViewKt.doWithSize(avatarImageView, (width, height) -> loadAvatar(finalAvatarUrl, width, height));
            }

            String name = user.getName();
            if (!TextUtils.isEmpty(name)) {
                nameTextView.setText(name);
                phoneLinkDescriptionTextView.setText(String.format(getString(R.string.already_linked_to), name));
            }

            // Example: location "Moscow" and a positive date give "Moscow", the with_ string, then
            // the formatted date; only the date gives the formatted date alone; neither gives an
            // empty string.
            String locationDateString = "";
            ExtendedLocation location = user.getSettings() != null ? user.getSettings().getExtendedLocation() : null;
            String description = location != null ? location.description : "";
            // Besides empty text, descriptions that TypeFormatter.isNullText flags are treated as
            // no location.
            boolean locationExists = !TextUtils.isEmpty(description) && !TypeFormatter.isNullText(description);
            // A registration time of zero or less counts as no date.
            boolean dateExists = user.getDateRegistered() > 0L;
            if (locationExists) locationDateString = description;
            if (locationExists && dateExists) {
                locationDateString += " " + getString(R.string.with_) + " ";
            }
            if (dateExists) {
                locationDateString += TypeFormatter.fromAbsoluteTime(this, user.getDateRegistered());
            }
            locationDateTextView.setText(locationDateString);

            phoneLinkSecondaryDescriptionTextView.setText(verifyInfo.getVerifyText());

            // Only verify mode 1 shows the link buttons; any other value hides both copies.
            if(verifyInfo.getVerifyMode() == 1) {
                linkButton.setVisibility(View.VISIBLE);
                linkButtonScroll.setVisibility(View.VISIBLE);
            } else {
                linkButton.setVisibility(View.GONE);
                linkButtonScroll.setVisibility(View.GONE);
            }
        }
        // Posting defers the height comparison until the views have been laid out.
        contentWrapper.post(this::scrollLogic);
    }

    // Shows the fixed buttons when the content fits on screen, otherwise the buttons inside the scroll
    private void scrollLogic(){
        // Equal heights count as not fitting, so the buttons inside the scroll are shown.
        if(contentWrapper.getHeight() > contentLayout.getHeight()) {
            buttonsWrapperScroll.setVisibility(View.GONE);
            buttonsWrapper.setVisibility(View.VISIBLE);
        } else {
            buttonsWrapperScroll.setVisibility(View.VISIBLE);
            buttonsWrapper.setVisibility(View.GONE);
        }
    }

    /**
     * Returns Unit because it is the body of a lambda passed to the Kotlin helper doWithSize.
     */
    private Unit loadAvatar(String finalAvatarUrl, Integer width, Integer height) {
        // A 0.5 dp ring is drawn around the circle-cropped avatar.
        int stroke = FloatsKt.getDpToPx(0.5F);
        @ColorInt int strokeColor = ContextCompat.getColor(this, R.color.black_8);

        imageLoader.load(
                finalAvatarUrl,
                new ImageLoader.LoadTarget.ImageView(avatarImageView),
                imageLoader.makeRequest()
                        .resize(width, height)
                        .resizeOriginalModel()
                        .placeholder(R.drawable.ic_user_placeholder)
                        .circleCrop(stroke, strokeColor)
        );
        return Unit.INSTANCE;
    }

    /**
     * The result is set before finish so it is delivered to the caller; the user from the response
     * replaces the stored account, tagged with a network source label.
     */
    private void onSuccess(UserEntity user) throws Exception {
        setResult(RESULT_OK);
        accountManager.setUser(user, new AccountCacheSource.Network("auth/phone/verify/approve post"));
        finish();
    }

    /**
     * This signature lets it serve as doOnEvent's callback; both arguments are ignored.
     */
    private void hideLoading(UserEntity user, Throwable throwable) throws Exception {
        hideLoading();
    }

    @Override
    public void onBackPressed() {
        // The decline is posted before the default back handling closes the screen.
        sendResult(false);
        super.onBackPressed();
    }

    protected void showLoading(){
        // Created on first use and reused for later calls.
        if(loadingAlertDialog == null){
            loadingAlertDialog = new LoadingDialogComponent(this);
        }
        loadingAlertDialog.show();
    }

    protected void hideLoading(){
        // Does nothing if showLoading has never run.
        if(loadingAlertDialog != null){
            loadingAlertDialog.dismiss();
        }
    }

}
