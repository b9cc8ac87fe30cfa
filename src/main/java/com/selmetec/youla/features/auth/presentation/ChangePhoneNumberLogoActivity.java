/*
 * Shows a screen offering to change the phone number. It picks a layout by screen size and pads
 * the content for system bars and cutouts. The close icon closes the screen, and changePhoneNumber
 * opens phone auth in edit mode and then closes this screen.
 */
package com.selmetec.youla.features.auth.presentation;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.selmetec.youla.R;
import com.selmetec.youla.base.utils.InsetsApplyType;
import com.selmetec.youla.base.utils.InsetsSides;
import com.selmetec.youla.utils.ScreenUtils;
import com.selmetec.youla.base.utils.WindowInsetsKt;
import com.selmetec.youla.presentation.activity.BaseActivity;

public class ChangePhoneNumberLogoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the size check against 360 and 570 returns false, the smaller layout variant is
        // used.
        setContentView(ScreenUtils.isScreenLargerThan(this, 360, 570)
                ? R.layout.activity_change_phone_number
                : R.layout.activity_change_phone_number_small);
        WindowInsetsKt.applyInsets(
            findViewById(android.R.id.content), 
            WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
            InsetsApplyType.PADDING,
            InsetsSides.Companion.getVERTICAL()
        );
        findViewById(R.id.close_imageView).setOnClickListener(this::close);
    }

    private void close(View view) {
        finish();
    }

    public void changePhoneNumber(View view) {
        new PhoneAuthIntent()
                .withEditMode(true)
                .execute(this);
        // Runs after the phone auth screen has been started, so this screen does not remain behind
        // it.
        finish();
    }

}
