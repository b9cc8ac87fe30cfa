/*
 * Seeds the server store with one user holding two Android push tokens, starts the app on its main
 * screen and signs in. It then drives the settings screen to its log-out button and the
 * confirmation dialog that the button opens. Afterwards it polls two pieces of state until they
 * settle: the store's push_tokens array and the authorisation flag of the current-user provider
 * taken from the graph. The assertions run only after that loop, so they see the outcome rather
 * than the moment after the tap.
 */
package com.selmetec.youla.features.settings.settings;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.graph;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.showing;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static com.selmetec.youla.main.start.JobHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.google.gson.JsonArray;
import com.selmetec.youla.R;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Push token on log-out: the settings' log-out, scrolled down to and confirmed, removes the device's push token the
 *  stand-in stored for the user (DELETE user/{id}/push, naming the device's uid; her other device keeps its token) and
 *  signs the app out. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LogoutJobTest {

    @Test
    public void logOutRemovesThePushToken() throws Exception {
        server("{\"users\":[{\"id\":\"" + USER_ID + "\",\"name\":\"Anna Orlova\",\"first_name\":\"Anna\",\"last_name\":\"Orlova\",\"phone\":\"79990000001\"}],"
                + "\"push_tokens\":[{\"uid\":\"5f1e2d3c4b5a6978\",\"push_token\":\"fcm-1\",\"device_type\":\"android\",\"user_id\":\"" + USER_ID + "\"},"
                + "{\"uid\":\"7a6b5c4d3e2f1a09\",\"push_token\":\"fcm-2\",\"device_type\":\"android\",\"user_id\":\"" + USER_ID + "\"}],"
                + "\"products\":[{\"id\":\"6b0000000000000000000001\",\"name\":\"Lamp\",\"price\":90000}]}");
        app();
        CasaActivity casa = mainScreen();
        signIn();

        // The settings are reached through the main screen's action handler; next returns the
        // Intent it started for SettingsActivity, or null, which the assertion below rejects.
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().settingsAction().build());
        Intent intent = next(SettingsActivity.class);
        assertNotNull("action 11 opens SettingsActivity", intent);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        // she scrolls down to the log-out button
        View logout = settings.findViewById(R.id.logoutButton);
        // The returned text is unused; the call only reads the screen for the exit label before
        // the button's width and height are taken.
        showing(settings.getWindow().getDecorView(), settings.getString(R.string.exit));
        logout.requestRectangleOnScreen(new Rect(0, 0, logout.getWidth(), logout.getHeight()), true);
        tap(logout);
        // The dialog shown last is the confirmation the tap opened; the log-out goes ahead only
        // once its confirm text is tapped.
        Dialog popup = ShadowDialog.getLatestDialog();
        tap(popup.getWindow().getDecorView(), settings.getString(R.string.logout_confirm_text));

        JsonArray tokens = server().store().list("push_tokens");
        CurrentUserInfoProvider account = graph("provideCurrentUserInfoProvider");
        // The same array is checked each round without being fetched again. Each round idles the
        // main looper for 100 ms and sleeps 30 ms, ending once one token is left and the account
        // is no longer authorised; after 100 rounds (10 s of looper time) it stops and the
        // assertions report what remains.
        for (int i = 0; i < 100 && (tokens.size() > 1 || account.isAuthorised()); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(30);
        }
        assertEquals("this device's push token is removed: " + tokens, 1, tokens.size());
        // fcm-2 is the second token seeded, so the first one is the one removed.
        assertEquals("her other device's stays", "fcm-2", tokens.get(0).getAsJsonObject().get("push_token").getAsString());
        assertFalse("the app is signed out", account.isAuthorised());
    }
}
