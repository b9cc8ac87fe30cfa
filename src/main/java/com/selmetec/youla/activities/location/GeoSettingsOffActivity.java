/*
 * Runs the screen shown while device location settings are off, offering the system settings or a
 * manual choice. If the user opens settings and comes back with them on, it returns RESULT_OK with
 * key_settings_on true. A location picked in LocationListActivity is forwarded under the same
 * extra key. A double back sets result 841. settingsOpened is saved and restored so the check on
 * return still works if the activity is recreated while the settings app is in front.
 */
package com.selmetec.youla.activities.location;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.ExitOnBackPressedListener;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.models.entity.ExtendedLocation;
import com.selmetec.youla.utils.ScreenUtils;
import com.selmetec.youla.utils.ktx.ActivitysKt;

public final class GeoSettingsOffActivity extends YActivity implements ExitOnBackPressedListener {
    ViewGroup container;
    TextView geoAccessDescriptionTextView;
    /**
     * True only between opening the system settings and the next onResume.
     */
    private boolean settingsOpened;
    ViewGroup textButtonsWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geo_settings_off);

        container = findViewById(R.id.containerLayout);
        geoAccessDescriptionTextView = findViewById(R.id.geoAccessDescriptionTextView);
        textButtonsWrapper = findViewById(R.id.textButtonWrapper);

        findViewById(R.id.set_manual_btn).setOnClickListener(view -> setLocation());

        findViewById(R.id.move_geo_btn).setOnClickListener(view -> moveToGeoSettings());

        int screenHeight = ScreenUtils.getScreenHeightInPixels(this);
        int screenWidth = ScreenUtils.getScreenWidthInDp(this);

        // Same fit check as GeoAccessActivity: it hides the description when the button wrapper
        // plus status bar reaches the screen height, then removes itself.
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int containerY = (int) textButtonsWrapper.getY();
                int topStatusBarHeight;
                int statusBarIdentifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
                topStatusBarHeight = statusBarIdentifier > 0 ? getResources().getDimensionPixelSize(statusBarIdentifier) : 0;
                int containerYBottom = containerY + textButtonsWrapper.getHeight() + topStatusBarHeight;
                if (containerYBottom >= screenHeight) {
                    geoAccessDescriptionTextView.setVisibility(View.GONE);
                } else {
                    geoAccessDescriptionTextView.setVisibility(View.VISIBLE);
                }

                // removeOnGlobalLayoutListener exists from API 16; older versions need the
                // deprecated name.
                if (Build.VERSION.SDK_INT >= 16) {
                    container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    //noinspection deprecation
                    container.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
        if (screenHeight < 530) {
            geoAccessDescriptionTextView.setVisibility(View.GONE);
        }
        if (savedInstanceState != null) {
            // Restores the flag so a recreated activity still checks settings when the user
            // returns.
            settingsOpened = savedInstanceState.getBoolean("key_settings_opened", false);
        }
        if(screenWidth < 600) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) textButtonsWrapper.getLayoutParams();
            params.topMargin = (int) ((float) ScreenUtils.getScreenWidthInPixels(this) * 0.733f);
            textButtonsWrapper.setLayoutParams(params);
        }
    }

    @Override
    protected void onResume() {
        // The flag is cleared first, so the check runs once per trip to settings; if settings are
        // still off, the screen stays open.
        if (settingsOpened) {
            settingsOpened = false;
            if (isSettingsEnabled()) {
                setResult(RESULT_OK, new Intent().putExtra("key_settings_on", true));
                finish();
            }
        }
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the chosen location to GeoAccessActivity unchanged; a cancelled pick or null
        // data leaves this screen open.
        if (resultCode == RESULT_OK && requestCode == 1620) {
            if (data != null) {
                ExtendedLocation location = data.getParcelableExtra("y_extra_key_loaction");
                setResult(RESULT_OK, new Intent().putExtra("y_extra_key_loaction", location));
                finish();
            }
        }
    }

    public void moveToGeoSettings() {
        // Must be set before leaving, or onResume would not check the settings on return.
        settingsOpened = true;
        ActivitysKt.openLocationSettingsForResult(this);
    }

    void setLocation() {
        startActivityForResult(new Intent(this, LocationListActivity.class), 1620);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("key_settings_opened", settingsOpened);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        // With permission granted, back goes through the double-back exit path; without it, the
        // default back behaviour applies.
        if (isPermissionGranted()) {
            onBackPressedToExit();
        } else {
            super.onBackPressed();
        }
    }

    private void onBackPressedToExit() {
        super.onBackPressedToExit(this);
    }

    @Override
    public void onDoubleBackPressed() {
        // GeoAccessActivity reads 841 as a signal to cancel and finish itself too.
        setResult(841);
    }
}
