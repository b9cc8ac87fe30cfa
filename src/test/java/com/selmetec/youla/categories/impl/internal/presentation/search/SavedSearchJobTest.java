/*
 * Drives the main screen through a whole saved-search lifecycle: a search with no match is saved,
 * listed on the favorites tab, reopened, marked viewed, given a notification type and removed.
 * Each step taps the UI and then waits on the server's store, reading the saved search's own JSON
 * object, so later changes the app makes show up in the same object. The steps must run in this
 * order, since each one starts from the screen the last one left. waitFor never fails by itself;
 * every wait is followed by an assertion on the same condition.
 */
package com.selmetec.youla.categories.impl.internal.presentation.search;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.await;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.reading;
import static com.selmetec.youla.main.start.JobHost.returningUser;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.showing;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static com.selmetec.youla.main.start.JobHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.features.feed.presentation.SearchTabCategorySearchFeedFragment;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.preferences.impl.PreferencesContainerFragment;
import com.selmetec.youla.saved_search.savedsearches.presentation.notifications.SavedSearchesNotificationsFavoritesFragment;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Saved searches: a query that finds nothing offers to save the search; saving stores it on the stand-in for the
 *  signed-in user, and the favorites tab's saved searches list it; its row reopens the search, known as saved; shown
 *  with its new results, it is marked viewed;
 *  its notification sheet stores the chosen type, and removing it there takes it off the store. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SavedSearchJobTest {

    @Test
    public void searchIsSavedListedViewedNotifiedAndRemoved() throws Exception {
        server(null);
        YApplication app = app();
        // The notification permission is granted on the application's shadow before any screen
        // starts.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        returningUser(app);
        signIn();
        CasaActivity casa = mainScreen();

        tap(casa.findViewById(R.id.nav_tab_search));
        SearchTabCategoryFragment tab = await(casa.getSupportFragmentManager(), SearchTabCategoryFragment.class);
        showing(tab.requireView(), "Bicycles");
        // With a null suggestion the search helper skips the suggestion check and returns once the
        // feed's single item shows the save offer.
        List<String> none = SearchJobTest.search(casa, tab.requireView(), "zeppelin", null, "Subscription create");
        System.out.println("job: no match " + none);
        // The offer is tapped by its text, searched for from the window's decor view.
        tap(casa.getWindow().getDecorView(), "Subscription create");
        // The searches array is read once and polled, so the store must keep updating this same
        // array.
        JsonArray searches = server().store().list("searches");
        waitFor(() -> searches.size() == 1);
        // The saved search's own object is kept; the viewed and notification_type checks below
        // read it without fetching it again.
        JsonObject saved = searches.get(0).getAsJsonObject();
        System.out.println("job: saved " + saved);
        assertEquals("zeppelin", saved.get("title").getAsString());
        assertEquals(USER_ID, saved.get("user_id").getAsString());

        tap(casa.findViewById(R.id.nav_tab_favorite));
        PreferencesContainerFragment tabs = await(casa.getSupportFragmentManager(), PreferencesContainerFragment.class);
        // Tab index 1 of the preferences TabLayout is the one expected to list "zeppelin".
        tap(((TabLayout) tabs.requireView().findViewById(R.id.preferences_tl)).getTabAt(1).view);
        String shown = showing(tabs.requireView(), "zeppelin");
        System.out.println("job: saved searches " + shown);
        assertTrue(shown, shown.contains("zeppelin"));
        // the row, tapped on its title, reopens the search, known as saved
        tap(reading(tabs.requireView(), "zeppelin"));
        View reopened = await(casa.getSupportFragmentManager(), SearchTabCategorySearchFeedFragment.class).requireView();
        assertTrue(showing(reopened, "Unsubscribe").contains("Unsubscribe"));
        // Going back to the favorites tab after the reopened search is the step after which viewed
        // is expected to be set.
        tap(casa.findViewById(R.id.nav_tab_favorite));
        waitFor(() -> saved.has("viewed"));
        assertTrue("shown with new results: viewed", saved.has("viewed"));

        tap(tabs.requireView().findViewById(com.selmetec.youla.saved_search.R.id.setup_notifications_btn));
        SavedSearchesNotificationsFavoritesFragment sheet = await(casa.getSupportFragmentManager(), SavedSearchesNotificationsFavoritesFragment.class);
        tap(sheet.requireView().findViewById(com.selmetec.youla.saved_search.R.id.notifications_on_daily_tc));
        // The object must already hold notification_type when this condition is first checked,
        // since get returns null for an absent key and getAsInt on it would throw.
        waitFor(() -> saved.get("notification_type").getAsInt() == 1);
        assertEquals(1, saved.get("notification_type").getAsInt());

        // Waits, up to 50 rounds of 100 ms looper time, for the first sheet to close, so the next
        // tap opens a new sheet and await finds it.
        for (int i = 0; i < 50 && sheet.isAdded(); i++) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        tap(tabs.requireView().findViewById(com.selmetec.youla.saved_search.R.id.setup_notifications_btn));
        sheet = await(casa.getSupportFragmentManager(), SavedSearchesNotificationsFavoritesFragment.class);
        // Removing from the sheet should take the entry out of the searches array polled below.
        tap(sheet.requireView().findViewById(com.selmetec.youla.saved_search.R.id.notifications_remove_saved_search_tc));
        waitFor(() -> searches.size() == 0);
        assertEquals(0, searches.size());
    }

    /**
     * Polls the condition up to 100 rounds, each advancing the main looper 100 ms and sleeping 50
     * ms, about 5 s of real time at most; on timeout it just returns, and the caller's assertion
     * reports the failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }
}
