/*
 * Routes an incoming MainAction to a screen and then closes itself. onCreate reads a redirect flag
 * from the intent and passes getMainAction() to handleAction, where a null action just opens
 * MainActivity. When YApplication counts more than one created activity, the action goes to the
 * main activity if the flag is set, or else is dispatched by actionType; otherwise MainActivity is
 * started with it.
 */
package com.selmetec.youla.activities.info;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.activities.main.MainAction;
import com.selmetec.youla.activities.main.MainActivity;
import com.selmetec.youla.activities.settings.SettingsActivity;
import com.selmetec.youla.activities.user.AdminProfileActivity;

public class InfoActivity extends YActivity {
    private boolean redirectToMain = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        // Must be read before handleAction, because routeAction checks this flag.
        redirectToMain = getIntent().getBooleanExtra("redirect_to_main", false);
        handleAction(getMainAction());
    }

    public void handleAction(MainAction mainAction) {
        if (mainAction != null) {
            routeAction(mainAction);
        } else {
            startMainActivity(null);
        }

        // Runs after every branch, including unmatched action types and skipped empty titles, so
        // the activity finishes even when nothing new is opened.
        finish();
    }

    private void routeAction(MainAction mainAction) {
        // Only route directly when other activities already exist; otherwise go through MainActivity
        if (YApplication.activityCreatedCount > 1) {
            if (redirectToMain) {
                // With no stored main activity reference, a fresh MainActivity is started carrying
                // the action instead.
                if (getYApplication().mainActivityRef != null) {
                    getYApplication().openMainWithAction(mainAction);
                } else {
                    startMainActivity(mainAction);
                }
                return;
            }

            switch (mainAction.actionType) {
                case 3:
                    // Only this case rejects an empty title; cases 12 and 13 check for null only,
                    // so an empty title still opens a profile.
                    if (!TextUtils.isEmpty(mainAction.title)) {
                        showProduct(mainAction.title, mainAction.subtitle, null, null, null);
                    }
                    break;
                case 11:
                    if (isLoggedIn()) {
                        startActivity(new Intent(this, SettingsActivity.class));
                    } else {
                        startActivity(new Intent(this, AdminProfileActivity.class));
                    }
                    break;
                case 12:
                    if (mainAction.title != null) {
                        openUserProfile(mainAction.title, mainAction);
                    }
                    break;
                case 13:
                    if (mainAction.title != null) {
                        openUserProfile(mainAction.title, mainAction);
                    }
                    break;
                case 16:
                    openAddProduct();
                    break;
                default:
                    break;
            }
        } else {
            startMainActivity(mainAction);
        }
    }

    private void startMainActivity(MainAction mainAction) {
        Intent mainIntent = new Intent(this, MainActivity.class);
        // The action, possibly null, travels under "maction"; CLEAR_TOP removes activities above
        // an existing MainActivity in the task.
        mainIntent.putExtra("maction", mainAction)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(mainIntent);
    }
}
