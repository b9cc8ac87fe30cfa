/*
 * Lets the user either pick a location from LocationListActivity or turn on system location, then
 * reports the outcome to the caller. A picked ExtendedLocation arrives in onActivityResult and is
 * forwarded with RESULT_OK under the same extra key. The settings path sets settingsOpened in
 * moveToGeoSettings and checks it in onResume. If system location is then on, the screen finishes
 * with RESULT_OK and a "key_settings_on" extra. The flag survives recreation through the
 * saved-instance bundle, and back presses are consumed unless the permissions check passes.
 */
package com.selmetec.youla.features.location.geo_access;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.WindowInsetsCompat;

import com.selmetec.youla.R;
import com.selmetec.youla.base.utils.InsetsApplyType;
import com.selmetec.youla.base.utils.InsetsSides;
import com.selmetec.youla.base.utils.WindowInsetsKt;
import com.selmetec.youla.base.utils.ktx.ContextsKt;
import com.selmetec.youla.design.component.TextComponent;
import com.selmetec.youla.domain.provider.PrivacyPolicyTextProvider;
import com.selmetec.youla.features.location.list.LocationListActivity;
import com.selmetec.youla.location.common.data.model.ExtendedLocation;
import com.selmetec.youla.presentation.activity.BaseActivity;
import com.selmetec.youla.presentation.utils.permission.PermissionsManager;
import com.selmetec.youla.utils.ktx.ActivitysKt;

import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

public final class GeoSettingsOffActivity extends BaseActivity implements HasAndroidInjector {
    /**
     * onActivityResult acts only on results that carry this request code. Results with any other
     * code go only to super.
     */
    private static final int LOCATION_ACTION_CODE = 1620;
    public static final String KEY_SETTINGS_OPENED = "key_settings_opened";

    /**
     * The flag is cleared on the first onResume after settings were opened. A user who returns
     * with location still off stays on this screen, and later resumes do nothing until settings
     * are opened again.
     */
    private boolean settingsOpened;

    @Inject PrivacyPolicyTextProvider privacyPolicyTextProvider;
    @Inject PermissionsManager permissionsManager;

    public GeoSettingsOffActivity() {
    }

    private void onChooseLocationClicked(View view) {
        openLocationList();
    }

    private void onGoToSettingsClicked(View view) {
        moveToGeoSettings();
    }

    private void openLocationList() {
        Intent intent = new Intent(this, LocationListActivity.class);
        startActivityForResult(intent, LOCATION_ACTION_CODE);
    }

    public void moveToGeoSettings() {
        // The flag is set before the settings screen is launched, so it is already true when
        // onResume runs on the way back.
        settingsOpened = true;
        ActivitysKt.openLocationSettingsForResult(this);
    }

    @Override
    protected boolean getEnableDefaultOverlay() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a null Intent leaves the screen open. If the
        // location extra is missing, the screen still finishes and passes null on.
        if (resultCode == RESULT_OK && requestCode == LOCATION_ACTION_CODE && data != null) {
            ExtendedLocation chosenLocation = (ExtendedLocation) data.getParcelableExtra("y_extra_key_loaction");

            setResult(RESULT_OK, new Intent().putExtra("y_extra_key_loaction", chosenLocation));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geo_settings_off);
        findViewById(R.id.choose_bc).setOnClickListener(this::onChooseLocationClicked);
        findViewById(R.id.go_bc).setOnClickListener(this::onGoToSettingsClicked);

        WindowInsetsKt.applyInsets(findViewById(R.id.root), WindowInsetsCompat.Type.systemBars(), InsetsApplyType.PADDING, InsetsSides.Companion.getALL());

        // Restoring the flag means that if the activity is recreated while the user is in
        // settings, the check in onResume still runs on return.
        if (savedInstanceState != null) {
            settingsOpened = savedInstanceState.getBoolean(KEY_SETTINGS_OPENED, false);
        }
        // The cast result can sit in a TextView variable only because TextComponent is a TextView
        // subtype. LinkMovementMethod makes the links in the policy text respond to taps.
        TextView privacyPolicyTC = (TextComponent) findViewById(R.id.privacy_policy_tc);
        privacyPolicyTC.setText(privacyPolicyTextProvider.getGeoPrivacyPolicyText());
        privacyPolicyTC.setMovementMethod(LinkMovementMethod.getInstance());

        // Back only leaves the screen once the geo permission is granted
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (permissionsManager.isPermissionsGranted(115)) {
                    setResult(841);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Returning from system settings: finish with success if location was turned on
        if (settingsOpened) {
            settingsOpened = false;
            if (ContextsKt.isSystemLocationEnabled(this)) {
                setResult(RESULT_OK, new Intent().putExtra("key_settings_on", true));
                finish();
            }
        }

        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The flag is written before super, so it is in the bundle that onCreate reads back.
        outState.putBoolean(KEY_SETTINGS_OPENED, settingsOpened);
        super.onSaveInstanceState(outState);
    }
}
