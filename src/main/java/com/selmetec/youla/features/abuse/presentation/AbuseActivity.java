/*
 * Shows a form for reporting a product or a user under a chosen claim category, and sends the
 * report through ClaimApi. onCreate inflates the layout, applies window insets and reads its
 * launch extras using ClaimType's keys. It then shows the category's name, description and
 * optional image, and logs a screen-show event on first creation only. Tapping the send menu item
 * logs a submit event, sets RESULT_OK and shows a full-screen loader before posting the claim off
 * the main thread. The result comes back on the main thread: success shows a toast and finishes,
 * and failure hides the loader and shows the error.
 */
package com.selmetec.youla.features.abuse.presentation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowInsetsCompat;

import com.selmetec.youla.R;
import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.analitycs.api.model.Sources;
import com.selmetec.youla.analytics.AbuseAnalytics;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.image_loader.api.ImageLoaderRequest;
import com.selmetec.youla.base.utils.InsetsApplyType;
import com.selmetec.youla.base.utils.InsetsSides;
import com.selmetec.youla.base.utils.WindowInsetsKt;
import com.selmetec.youla.base.utils.ktx.ViewKt;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.features.abuse.data.ClaimApi;
import com.selmetec.youla.features.abuse.data.ClaimType;
import com.selmetec.youla.presentation.activity.BaseActivity;

import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

import kotlin.Unit;

public class AbuseActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener, HasAndroidInjector {
    /**
     * These four fields are assigned by AbuseActivity_MembersInjector; onCreate and
     * onMenuItemClick read them, so injection has to happen before those run.
     */
    @Inject
    AbuseAnalytics abuseAnalytics;
    @Inject
    ClaimApi claimApi;
    @Inject
    SchedulersFactory schedulersFactory;
    @Inject
    ImageLoader imageLoader;

    private Toolbar toolbar;
    private ImageView abuseImageView;
    private TextView nameTextView;
    private TextView descriptionTextView;
    private EditText messageEditText;

    /**
     * These values are filled from the launch Intent in onCreate and read again on every send tap.
     */
    private ClaimType claimType;
    private String objectId;
    private Source previousSource;
    private String productId;

    /**
     * Product mode is the default, which matches the fallback getIntExtra uses when the mode extra
     * is absent.
     */
    private int claimMode = ClaimType.PRODUCT_ABUSE_MODE;

    /**
     * This runs on the main scheduler, so it can safely touch the UI; it ends the loader started
     * in onMenuItemClick and closes the screen.
     */
    private void onClaimSent() {
        hideFullScreenLoading();
        showToast(R.string.your_abuse_sended);
        finish();
    }

    /**
     * The screen stays open after an error, with the typed message kept, so the user can tap send
     * again.
     */
    private void onClaimError(Throwable throwable) {
        hideFullScreenLoading();
        displayError(throwable);
    }

    private void bindClaimType(ClaimType claimType) {
        // The image is loaded only for a non-empty URL, and doWithSize defers loading until the
        // view has a measured size, so the resize gets real dimensions rather than zero.
        if (!TextUtils.isEmpty(claimType.getUrl())) {
            ViewKt.doWithSize(abuseImageView, (width, height) -> loadAbuseImage(
                claimType,
                width,
                height
            ));
        }

        nameTextView.setText(claimType.getName());
        descriptionTextView.setText(claimType.getDescription());
    }

    private void initViews() {
        toolbar = findViewById(R.id.toolbar);
        abuseImageView = findViewById(R.id.abuse_iv);
        nameTextView = findViewById(R.id.name_tv);
        descriptionTextView = findViewById(R.id.description_tv);
        messageEditText = findViewById(R.id.abbuse_message_et);
    }

    private void onNavigationClick(View v) {
        finish();
    }

    /**
     * This returns Unit so it can serve as the Kotlin function body that doWithSize expects; the
     * image is resized to fit within width by height.
     */
    private Unit loadAbuseImage(ClaimType claimType, Integer width, Integer height) {
        imageLoader.load(
            claimType.getUrl(),
            new ImageLoader.LoadTarget.ImageView(abuseImageView),
            imageLoader.makeRequest().resize(
                width,
                height,
                ImageLoaderRequest.Resize.Fit.Inside
            )
        );
        return Unit.INSTANCE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initViews, because the findViewById calls there look views
        // up in it.
        setContentView(R.layout.activity_abuse);

        initViews();

        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        toolbar.inflateMenu(R.menu.menu_send_abuse_report);
        toolbar.setOnMenuItemClickListener(this);
        toolbar.setNavigationContentDescription(R.string.go_back);

        // The app bar takes top padding for the status bar and any cutout, while the root takes a
        // bottom margin that also covers the keyboard, so the message field stays visible above
        // the IME.
        WindowInsetsKt.applyInsets(
            findViewById(R.id.appBarLayout),
            WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
            InsetsApplyType.PADDING,
            InsetsSides.Companion.getTOP_ONLY()
        );

        WindowInsetsKt.applyInsets(
            findViewById(R.id.root),
            WindowInsetsCompat.Type.systemBars() |
                WindowInsetsCompat.Type.displayCutout() |
                WindowInsetsCompat.Type.ime(),
            InsetsApplyType.MARGIN,
            InsetsSides.Companion.getBOTTOM_ONLY()
        );

        Intent intent = getIntent();
        claimMode = intent.getIntExtra(ClaimType.KEY_MODE, ClaimType.PRODUCT_ABUSE_MODE);
        objectId = intent.getStringExtra(ClaimType.KEY_ABUSE_OBJ);
        // The claim type extra is a precondition: bindClaimType and both analytics calls
        // dereference it directly.
        claimType = intent.getParcelableExtra(ClaimType.KEY_TYPE);
        previousSource = intent.getParcelableExtra(ClaimType.KEY_PREVIOUS_SOURCE);
        productId = intent.getStringExtra(ClaimType.KEY_PRODUCT_ID);

        bindClaimType(claimType);
        messageEditText.requestFocus();

        // savedInstanceState is null only on the first creation, so a recreation such as a
        // rotation does not log the show event a second time.
        if (savedInstanceState == null) {
            abuseAnalytics.claimSendingClaimShowScreen(
                claimType.getId(),
                new Sources(new Source(Source.Screen.SENDING_CLAIM, null, null), previousSource),
                productId != null ? productId : (claimMode == ClaimType.PRODUCT_ABUSE_MODE ? objectId : null),
                claimMode == ClaimType.USER_ABUSE_MODE ? objectId : null,
                ClaimType.claimModeToString(claimMode)
            );
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only the send item is handled, and the method returns false whatever item is tapped.
        if (item.getItemId() == R.id.action_send_abuse) {
            abuseAnalytics.claimSendingClaimClickSubmitButton(
                claimType.getId(),
                new Sources(new Source(Source.Screen.SENDING_CLAIM, Source.Control.SUBMIT_BUTTON, null), previousSource),
                messageEditText.getText().toString(),
                productId != null ? productId : (claimMode == ClaimType.PRODUCT_ABUSE_MODE ? objectId : null),
                claimMode == ClaimType.USER_ABUSE_MODE ? objectId : null,
                ClaimType.claimModeToString(claimMode)
            );

            // RESULT_OK is set before the request is made, so the caller receives it whenever the
            // screen closes after this tap.
            setResult(RESULT_OK);
            showFullScreenLoading();

            // Only the product and user modes send a request.
            switch (claimMode) {
                case ClaimType.PRODUCT_ABUSE_MODE: {
                    // The request runs on the work scheduler and its callbacks run on the main
                    // scheduler; the subscription is passed to addDisposable.
                    addDisposable(
                        claimApi.postClaims(objectId, claimType.getId(), messageEditText.getText().toString())
                                .subscribeOn(schedulersFactory.getWork())
                                .observeOn(schedulersFactory.getMain())
                                .subscribe(
                                        this::onClaimSent,
                                        this::onClaimError
                                )
                    );
                    break;
                }
                // User mode sends the same id, category and message to postUserClaims.
                case ClaimType.USER_ABUSE_MODE: {
                    addDisposable(
                        claimApi.postUserClaims(objectId, claimType.getId(), messageEditText.getText().toString())
                                .subscribeOn(schedulersFactory.getWork())
                                .observeOn(schedulersFactory.getMain())
                                .subscribe(
                                    this::onClaimSent,
                                    this::onClaimError
                                )
                    );
                    break;
                }
            }

        }
        return false;
    }
}
