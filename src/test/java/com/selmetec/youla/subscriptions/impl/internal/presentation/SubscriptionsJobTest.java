package com.selmetec.youla.subscriptions.impl.internal.presentation;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.await;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.returningUser;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.showing;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.preferences.impl.PreferencesContainerFragment;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Subscriptions: the favorites tab's subscriptions page resets the subscriptions counter on the stand-in
 *  (counters/reset/subscriptions) and shows the followed user's group with her stored advert; the group that had new
 *  adverts is marked seen (counters/subscriptions/{userId}/view). */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SubscriptionsJobTest {
    private static final String BORIS = "5d1f2e3c4b5a69780a1b2c3e";

    @Test
    public void subscriptionsPageResetsTheCounterAndMarksTheNewGroupSeen() throws Exception {
        JsonObject subscription = server(null).store().add("subscriptions",
                JsonParser.parseString("{\"follower\":\"" + USER_ID + "\",\"user_id\":\"" + BORIS + "\"}").getAsJsonObject());
        YApplication app = app();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        returningUser(app);
        signIn();
        CasaActivity casa = mainScreen();

        casa.findViewById(R.id.nav_tab_favorite).performClick();
        PreferencesContainerFragment tabs = await(casa.getSupportFragmentManager(), PreferencesContainerFragment.class);
        TabLayout tabLayout = tabs.requireView().findViewById(R.id.preferences_tl);
        tabLayout.getTabAt(2).select();
        SubscriptionsGroupFragment page = await(casa.getSupportFragmentManager(), SubscriptionsGroupFragment.class);
        String shown = showing(page.requireView(), "Boris");
        System.out.println("job: subscriptions " + shown);
        assertTrue(shown, shown.contains("Boris"));
        for (int i = 0; i < 100 && !(subscription.has("seen") && subscription.has("viewed")); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        System.out.println("job: stored subscription " + subscription);
        assertTrue("counter reset", subscription.has("seen"));
        assertTrue("new group seen", subscription.has("viewed"));
    }
}
