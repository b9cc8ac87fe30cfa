/*
 * Routes an info-popup intent based on how many activities the app has created. Above one, it
 * forwards the same extras to PopupActivity. Otherwise it opens InfoActivity with an info-popup
 * action attached. Either branch ends with finish() in onCreate, so this activity does not stay on
 * the back stack.
 */
package com.selmetec.youla.activities.info;

import android.content.Intent;
import android.os.Bundle;

import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.actions.YActionBuilder;
import com.selmetec.youla.activities.TranslucentActivity;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.lifecycle.ActivityTracker;

import javax.inject.Inject;

public class RedirectActivity extends YActivity implements TranslucentActivity {

    @Inject
    ActivityTracker activityTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        Intent intent = getIntent();
        if (YApplication.createdActivityCount > 1) {
            Intent infoIntent = new Intent(this, PopupActivity.class);
            // Copying every extra carries the title, message and image type over under their
            // original keys.
            infoIntent.putExtras(intent);
            startActivity(infoIntent);
        } else {
            openWithMainActivity(intent);
        }
        finish();
    }

    private void openWithMainActivity(Intent intent) {
        Intent infoIntent = new Intent(this, InfoActivity.class);
        infoIntent.putExtras(intent);
        YActionBuilder actionBuilder = new YActionBuilder();
        actionBuilder.infoPopupAction();
        // NEW_TASK lets InfoActivity start from this context in its own task, and CLEAR_TOP
        // removes activities above an existing InfoActivity instance.
        infoIntent.putExtra("yaction", actionBuilder.build())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(infoIntent);
    }

}
