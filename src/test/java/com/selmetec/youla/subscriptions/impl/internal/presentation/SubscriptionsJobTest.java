/*
 * Checks end to end under Robolectric that the favorites tab's subscriptions page reports a
 * counter reset and a group view back to the seeded data, and shows both followed sellers. The
 * test adds two subscription records for the signed-in user, keeping the first so it can watch
 * keys appear on it. It then signs in, waits for the main screen's counters, selects the third
 * favorites tab, and polls until both groups are in view and the record carries "seen" and
 * "viewed". Finally it taps the first group's header and expects the seller's profile.
 */
package com.selmetec.youla.subscriptions.impl.internal.presentation;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.await;
import static com.selmetec.youla.main.start.JobHost.item;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.returningUser;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.showing;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static com.selmetec.youla.main.start.JobHost.tap;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.features.user_profile.presentation.UserProfileActivity;
import com.selmetec.youla.features.user_profile.presentation.UserProfileFragment;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.preferences.impl.PreferencesContainerFragment;
import com.selmetec.youla.presentation.view.YRecyclerView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Subscriptions: the favorites tab's subscriptions page resets the subscriptions counter on the stand-in
 *  (counters/reset/subscriptions) and shows the followed users' groups with their stored adverts, both on the first
 *  screen; the group that had new adverts is marked seen (counters/subscriptions/{userId}/view). */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SubscriptionsJobTest {
    /**
     * Ids of the two followed users, used only as the user_id of the subscription records.
     */
    private static final String BORIS = "5d1f2e3c4b5a69780a1b2c3e";
    private static final String VERA = "5d1f2e3c4b5a69780a1b2c3f";

    @Test
    public void subscriptionsPageResetsTheCounterAndMarksTheNewGroupSeen() throws Exception {
        // The object returned by add is kept. The polling below reads "seen" and "viewed" on this
        // same object, so the checks depend on the server updating it in place.
        JsonObject subscription = server(null).store().add("subscriptions",
                JsonParser.parseString("{\"follower\":\"" + USER_ID + "\",\"user_id\":\"" + BORIS + "\"}").getAsJsonObject());
        server().store().add("subscriptions",
                JsonParser.parseString("{\"follower\":\"" + USER_ID + "\",\"user_id\":\"" + VERA + "\"}").getAsJsonObject());
        YApplication app = app();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        returningUser(app);
        signIn();
        CasaActivity casa = mainScreen();
        // the main screen's counters, which mark both groups new, are in before the tab opens
        for (int i = 0; i < 100 && com.selmetec.youla.features.counter.domain.CounterManager.getIdsByType(app, 7).size() < 2; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }

        tap(casa.findViewById(R.id.nav_tab_favorite));
        PreferencesContainerFragment tabs = await(casa.getSupportFragmentManager(), PreferencesContainerFragment.class);
        TabLayout tabLayout = tabs.requireView().findViewById(R.id.preferences_tl);
        // Index 2 is the third tab; the page it selects is found below as
        // SubscriptionsGroupFragment.
        tabLayout.getTabAt(2).select();
        // frames drawn while the pager scrolls to the page
        for (int i = 0; i < 20; i++) {
            // Each pass draws the whole window into an off-screen 411×891 bitmap and then idles 50
            // ms, giving the pager frames in which to reach the page.
            casa.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(411, 891, Bitmap.Config.ARGB_8888)));
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        SubscriptionsGroupFragment page = await(casa.getSupportFragmentManager(), SubscriptionsGroupFragment.class);
        // The returned text is printed and also used as the failure message, so a failing run
        // shows what the page held.
        String shown = showing(page.requireView(), "Boris");
        System.out.println("job: subscriptions " + shown);
        assertTrue(shown, shown.contains("Boris"));
        // both followed sellers' groups fit on the list's first screen, their photos loaded (2 s)
        showing(page.requireView(), "Vera");
        // YRecyclerView wraps the list, and measurements are taken on the inner RecyclerView.
        RecyclerView groups = ((YRecyclerView) page.requireView().findViewById(R.id.subscriptions_group_rv)).getRecyclerView();
        groups.scrollToPosition(0);
        // Runs at least 20 rounds even when both names are already in view, so the rows settle,
        // and at most 40 rounds.
        for (int i = 0; i < 40 && (i < 20 || !(inView(groups, groups, "Boris") && inView(groups, groups, "Vera"))); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue("Boris's group is in view", inView(groups, groups, "Boris"));
        assertTrue("Vera's group is in view", inView(groups, groups, "Vera"));
        // Up to 100 rounds until both keys are present on the kept record; the assertions below
        // then name whichever key is still missing.
        for (int i = 0; i < 100 && !(subscription.has("seen") && subscription.has("viewed")); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        System.out.println("job: stored subscription " + subscription);
        assertTrue("counter reset", subscription.has("seen"));
        assertTrue("new group seen", subscription.has("viewed"));

        // a tap on Boris's header (photo, name, rating) opens his profile
        tap(item(groups, "Boris").findViewById(R.id.header_wrapper));
        Intent profile = next(UserProfileActivity.class);
        assertNotNull("the header opens the seller's profile", profile);
        UserProfileActivity profileScreen = Robolectric.buildActivity(UserProfileActivity.class, profile).setup().get();
        shown = showing(await(profileScreen.getSupportFragmentManager(), UserProfileFragment.class).requireView(), "Boris");
        assertTrue(shown, shown.contains("Boris"));
    }

    /** Whether a text under v is shown within the list's height (whichever tab the pager shows). */
    private static boolean inView(RecyclerView list, View v, String text) {
        // A matching text that lies outside the list does not end the search: later siblings are
        // still checked, so another copy in view can still count.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            Rect at = new Rect(0, 0, v.getWidth(), v.getHeight());
            // Maps the view's bounds into the list's coordinates. For example, with a list 800
            // high, a view spanning 850 to 900 fails the check below.
            list.offsetDescendantRectToMyCoords(v, at);
            if (at.bottom > 0 && at.top < list.getHeight()) return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (inView(list, ((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
