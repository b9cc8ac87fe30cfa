/*
 * A transient, translucent activity that forwards its incoming extras and then finishes at once.
 * When the injected ActivityTracker reports more than one created activity, it starts
 * PopupActivity with the extras copied. Otherwise it starts the intent from
 * InfoActivityKt.createInfoIntent with an info-popup action, in a new task with clear-top.
 */
package com.selmetec.youla.main.start;

import android.content.Intent;
import android.os.Bundle;

import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.main.popup.PopupActivity;
import com.selmetec.youla.presentation.activity.BaseActivity;
import com.selmetec.youla.presentation.activity.TranslucentActivity;
import com.selmetec.youla.presentation.lifecycle.ActivityTracker;

import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

/**
 * Redirects to another activity showing some info, after that redirects activity close
 */
public class RedirectActivity extends BaseActivity implements TranslucentActivity, HasAndroidInjector {
    /**
     * Used directly in onCreate, so it is injected as a plain field rather than through the base
     * class's lazy tracker.
     */
    @Inject ActivityTracker activityTracker;

    private void startInfoPopup(Intent intent) {
        startActivity(InfoActivityKt.createInfoIntent(this,
                new YActionBuilder().infoPopupAction().build(), intent.getExtras())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // For example, a count of 1 takes the InfoActivity path, while a count of 2 or more opens
        // PopupActivity.
        if (activityTracker.getCreatedActivityCount() > 1) {
            Intent startIntent = new Intent(this, PopupActivity.class);
            startIntent.putExtras(intent);
            startActivity(startIntent);
        } else {
            startInfoPopup(intent);
        }

        // Runs on both branches and on recreation as well, so this activity never stays on screen.
        finish();
    }
}
