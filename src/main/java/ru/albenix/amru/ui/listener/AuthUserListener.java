/*
 * Implements the login callback by starting the registration screen from the activity passed in at
 * construction, which the listener keeps for its whole lifetime.
 */
package ru.albenix.amru.ui.listener;

import android.app.Activity;
import android.content.Intent;

import ru.albenix.amru.ui.activities.RegistrationActivity;

public class AuthUserListener implements OnAuthUserListener {
    private Activity activity;

    public AuthUserListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginClick() {
        activity.startActivity(new Intent(activity, RegistrationActivity.class));
    }
}
