/*
 * Shows a read-only screen with one photo, a title and a formatted cost, which the static open
 * helper passes in as intent extras while starting the screen for a result under REQUEST_CODE.
 * onCreate inflates the layout, wires the close button and the vertical system-bar and cutout
 * insets, reads the extras into fields, then binds those fields to the views. The photo request is
 * built from the image view's measured width and height. The close button and the system back
 * action both set RESULT_OK and finish, so the caller gets the same result from either.
 */
package com.selmetec.youla.features.realty.moderation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.core.view.WindowInsetsCompat;

import com.selmetec.youla.R;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.image_loader.api.ImageLoaderRequest;
import com.selmetec.youla.base.utils.InsetsApplyType;
import com.selmetec.youla.base.utils.InsetsSides;
import com.selmetec.youla.base.utils.WindowInsetsKt;
import com.selmetec.youla.base.utils.ktx.ViewKt;
import com.selmetec.youla.presentation.activity.BaseActivity;

import dagger.android.HasAndroidInjector;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import javax.inject.Inject;

import kotlin.Unit;

public class RealtyModerationActivity extends BaseActivity implements HasAndroidInjector {
    /**
     * open writes and readIntentExtras reads through these three constants, so a key renamed here
     * changes both sides together.
     */
    private static final String EXTRA_TITLE_KEY = RealtyModerationActivity.class.getSimpleName() + ".EXTRA.TITLE";
    private static final String EXTRA_COST_KEY = RealtyModerationActivity.class.getSimpleName() + ".EXTRA.COST";
    private static final String EXTRA_PHOTO_KEY = RealtyModerationActivity.class.getSimpleName() + ".EXTRA.PHOTO";

    /**
     * Callers compare against this code in their result handling to recognise the result of this
     * screen.
     */
    public static final int REQUEST_CODE = 700;

    @Inject
    ImageLoader imageLoader;

    /**
     * These fields are filled only by readIntentExtras; without the photo extra they keep null, 0
     * and null, which bindContent shows as empty text and the empty-cost string.
     */
    private String title;
    private double cost;
    private String photoUrl;

    ImageView photoView;
    TextView costView;
    TextView descriptionView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);

        photoView = findViewById(R.id.img);
        costView = findViewById(R.id.cost);
        descriptionView = findViewById(R.id.description);

        findViewById(R.id.close).setOnClickListener(this::onCloseClicked);

        WindowInsetsKt.applyInsets(
                findViewById(R.id.root),
                WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
                InsetsApplyType.PADDING,
                InsetsSides.Companion.getVERTICAL()
        );

        // Extras must be read before bindContent, or the views would be bound from the default
        // field values.
        readIntentExtras();
        bindContent();

        // The callback is enabled from the start and tied to this activity's lifecycle, so back
        // always sets RESULT_OK instead of leaving the default RESULT_CANCELED.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finishFromBack(RealtyModerationActivity.this);
            }
        });
    }

    private void bindContent() {
        // doWithSize hands the view's width and height to loadResizedPhoto, which uses them as the
        // crop size.
        ViewKt.doWithSize(photoView, this::loadResizedPhoto);
        descriptionView.setText(title);

        // An exact 0, which is also the default when the cost extra is missing, shows the
        // empty-cost string instead of a price.
        if (cost != 0) {
            // DecimalFormat() uses the default locale pattern, which groups digits and keeps up to
            // three fraction digits, so 1500000.0 becomes "1,500,000" in an English locale and
            // 12.5 stays "12.5".
            BigDecimal bigDecimal = new BigDecimal(cost);
            DecimalFormat decimalFormat = new DecimalFormat();
            decimalFormat.setMinimumFractionDigits(0);
            costView.setText(getString(R.string.roubles_short_formatted, decimalFormat.format(bigDecimal)));
        } else {
            costView.setText(R.string.advert_cast_empty);
        }
    }

    /**
     * putExtra stores the photo key even when photo is null, so readIntentExtras still reads all
     * three values for such a call.
     */
    public static void open(Activity activity, double cost, String title, String photo) {
        Intent intent = new Intent(activity, RealtyModerationActivity.class);
        intent.putExtra(EXTRA_COST_KEY, cost);
        intent.putExtra(EXTRA_TITLE_KEY, title);
        intent.putExtra(EXTRA_PHOTO_KEY, photo);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    static void finishFromBack(RealtyModerationActivity activity) {
        activity.finishWithResultOk();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // The photo key gates all three reads: an intent without it leaves title, cost and
        // photoUrl at their defaults.
        if (intent != null && intent.hasExtra(EXTRA_PHOTO_KEY)) {
            photoUrl = intent.getStringExtra(EXTRA_PHOTO_KEY);
            title = intent.getStringExtra(EXTRA_TITLE_KEY);
            cost = intent.getDoubleExtra(EXTRA_COST_KEY, 0);
        }
    }

    private void finishWithResultOk() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void onCloseClicked(View view) {
        finishWithResultOk();
    }

    /**
     * Returns Unit because it is passed to the Kotlin doWithSize helper as a two-argument
     * function.
     */
    private Unit loadResizedPhoto(Integer width, Integer height) {
        imageLoader.load(
                photoUrl,
                new ImageLoader.LoadTarget.ImageView(photoView),
                imageLoader.makeRequest()
                        .resize(width, height, ImageLoaderRequest.Resize.Fit.Crop)
                        .resizeOriginalModel(true)
        );

        return Unit.INSTANCE;
    }
}
