/*
 * Shows the change-phone-number screen, with a compact layout when ScreenUtils reports the screen
 * is not larger than the given size. Its back button closes the screen. changePhoneNumber starts
 * phone authorization in edit mode and then finishes, so this screen is not left on the back
 * stack.
 */
package com.selmetec.youla.activities.auth;

import android.os.Bundle;
import android.view.View;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.intent.PhoneAuthIntent;
import com.selmetec.youla.utils.ScreenUtils;

public class ChangePhoneNumberLogoActivity extends YActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean largerScreen = ScreenUtils.isScreenLargerThan(this, 360, 570);
        int layoutRes = largerScreen ?
                R.layout.activity_change_phone_number :
                R.layout.activity_change_phone_number_small;
        setContentView(layoutRes);
        findViewById(R.id.backButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void changePhoneNumber(View button){
        PhoneAuthIntent authIntent = new PhoneAuthIntent();
        authIntent.withEditMode(true);
        authIntent.execute(this);
        // Finishing right after execute removes this screen, so going back from the auth flow
        // skips it.
        finish();
    }
}
