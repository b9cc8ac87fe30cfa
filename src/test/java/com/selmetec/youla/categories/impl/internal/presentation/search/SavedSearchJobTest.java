package com.selmetec.youla.categories.impl.internal.presentation.search;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.await;
import static com.selmetec.youla.main.start.JobHost.card;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.reading;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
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
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.features.feed.presentation.SearchTabCategoryFeedFragment;
import com.selmetec.youla.impl.internal.presentation.activity.FilterActivity;
import com.selmetec.youla.impl.internal.presentation.activity.FilterJobTest;
import com.selmetec.youla.impl.internal.presentation.fragment.FilterFragment;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.preferences.impl.PreferencesContainerFragment;
import com.selmetec.youla.saved_search.savedsearches.presentation.notifications.SavedSearchesNotificationsFavoritesFragment;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Saved searches: a query that finds nothing offers to save the search; saving stores it on the stand-in for the
 *  signed-in user, and the favorites tab's saved searches list it; shown with its new results, it is marked viewed;
 *  its notification sheet stores the chosen type, and removing it there takes it off the store. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SavedSearchJobTest {

    @Test
    public void searchIsSavedListedViewedNotifiedAndRemoved() throws Exception {
        server(null);
        YApplication app = app();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        returningUser(app);
        signIn();
        CasaActivity casa = mainScreen();

        tap(casa.findViewById(R.id.nav_tab_search));
        SearchTabCategoryFragment tab = await(casa.getSupportFragmentManager(), SearchTabCategoryFragment.class);
        showing(tab.requireView(), "Bicycles");
        List<String> none = SearchJobTest.search(casa, tab.requireView(), "zeppelin", null, "Subscription create");
        System.out.println("job: no match " + none);
        tap(casa.getWindow().getDecorView(), "Subscription create");
        JsonArray searches = server().store().list("searches");
        waitFor(() -> searches.size() == 1);
        JsonObject saved = searches.get(0).getAsJsonObject();
        System.out.println("job: saved " + saved);
        assertEquals("zeppelin", saved.get("title").getAsString());
        assertEquals(USER_ID, saved.get("user_id").getAsString());

        tap(casa.findViewById(R.id.nav_tab_favorite));
        PreferencesContainerFragment tabs = await(casa.getSupportFragmentManager(), PreferencesContainerFragment.class);
        tap(((TabLayout) tabs.requireView().findViewById(R.id.preferences_tl)).getTabAt(1).view);
        String shown = showing(tabs.requireView(), "zeppelin");
        System.out.println("job: saved searches " + shown);
        assertTrue(shown, shown.contains("zeppelin"));
        tap(reading(tabs.requireView(), "zeppelin"));
        waitFor(() -> saved.has("viewed"));
        assertTrue("shown with new results: viewed", saved.has("viewed"));

        tap(tabs.requireView().findViewById(com.selmetec.youla.saved_search.R.id.setup_notifications_btn));
        SavedSearchesNotificationsFavoritesFragment sheet = await(casa.getSupportFragmentManager(), SavedSearchesNotificationsFavoritesFragment.class);
        tap(sheet.requireView().findViewById(com.selmetec.youla.saved_search.R.id.notifications_on_daily_tc));
        waitFor(() -> saved.get("notification_type").getAsInt() == 1);
        assertEquals(1, saved.get("notification_type").getAsInt());

        for (int i = 0; i < 50 && sheet.isAdded(); i++) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        tap(tabs.requireView().findViewById(com.selmetec.youla.saved_search.R.id.setup_notifications_btn));
        sheet = await(casa.getSupportFragmentManager(), SavedSearchesNotificationsFavoritesFragment.class);
        tap(sheet.requireView().findViewById(com.selmetec.youla.saved_search.R.id.notifications_remove_saved_search_tc));
        waitFor(() -> searches.size() == 0);
        assertEquals(0, searches.size());
    }

    /** A category search narrowed by price and saved with the star is known as saved when it is searched again: the
     *  star shows it saved, so a tap on it removes the search (not a second save); the saved searches' row, tapped on
     *  its title, takes the tap. */
    @Test
    public void savedFilterSearchedAgainShowsSaved() throws Exception {
        server(FilterJobTest.FURNITURE.replaceFirst("\\{", "{\"users\":[{\"id\":\"" + USER_ID + "\",\"name\":\"Anna\"}],"));
        returningUser(app());
        signIn();
        CasaActivity casa = mainScreen();
        tap(casa.findViewById(R.id.nav_tab_search));
        SearchTabCategoryFragment tab = await(casa.getSupportFragmentManager(), SearchTabCategoryFragment.class);
        showing(tab.requireView(), "Furniture");
        tap(card(tab.requireView(), "Furniture"));
        View results = await(casa.getSupportFragmentManager(), SearchTabCategoryFeedFragment.class).requireView();
        showing(results, "Office chair");
        View form = filter(results);
        ((EditText) form.findViewById(R.id.min_cost_et)).setText("10000");
        showing(form, "Show 2 adverts");
        tap(form.findViewById(com.selmetec.youla.base.design.R.id.footer_button));
        waitFor(() -> reading(results, "Office chair") == null);
        tap(results.findViewById(R.id.save_search_iv));
        JsonArray searches = server().store().list("searches");
        waitFor(() -> searches.size() == 1);

        // the same search again
        tap(filter(results).findViewById(com.selmetec.youla.base.design.R.id.footer_button));
        showing(results, "Sofa bed");
        tap(results.findViewById(R.id.save_search_iv));
        waitFor(() -> searches.size() == 0);
        assertEquals("the star showed the search saved: a tap removes it", 0, searches.size());
    }

    /** The filter opened from a result feed's filter button, as its form. */
    private static View filter(View results) throws InterruptedException {
        tap(results.findViewById(com.selmetec.youla.filters.impl.R.id.filter_ll));
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, next(FilterActivity.class)).setup().get();
        return await(filter.getSupportFragmentManager(), FilterFragment.class).requireView();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }
}
