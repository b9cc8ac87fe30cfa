/*
 * Seeds the server with two categories, each with one subcategory, and two adverts, opens the
 * search tab and checks that both subcategories are listed. A search for "bicycle" must offer a
 * suggestion and then list exactly the bicycle advert with its price, and after going back, a
 * search for "zeppelin" must show only the feed's empty item. The static search helper carries one
 * query from the search bar through the query screen to the result feed, and SavedSearchJobTest
 * reuses it with a null suggestion.
 */
package com.selmetec.youla.categories.impl.internal.presentation.search;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.await;
import static com.selmetec.youla.main.start.JobHost.items;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.returningUser;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.showing;
import static com.selmetec.youla.main.start.JobHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.features.feed.presentation.SearchTabCategorySearchFeedFragment;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** The search tab lists the stand-in's categories; a typed query is offered suggestions from the stored adverts
 *  and shows the stored adverts that match it, or the feed's empty item when none does. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SearchJobTest {
    /**
     * Seed data: one user, categories 1 (subcategory 2) and 10 (subcategory 11), and one advert in
     * each subcategory, all owned by that one user.
     */
    static final String DATA = "{\"users\":[{\"id\":\"5e0a1b2c3d4e5f6a7b8c9d01\",\"name\":\"Gleb\"}],"
            + "\"categories\":[{\"id\":\"1\",\"title\":\"Transport\",\"slug\":\"transport\",\"order\":0,\"subcategories\":"
            + "[{\"id\":\"2\",\"title\":\"Bicycles\",\"slug\":\"bicycles\",\"subcategories\":[]}]},"
            + "{\"id\":\"10\",\"title\":\"Electronics\",\"slug\":\"electronics\",\"order\":1,\"subcategories\":"
            + "[{\"id\":\"11\",\"title\":\"Phones\",\"slug\":\"phones\",\"subcategories\":[]}]}],"
            + "\"products\":[" + advert("5f0a1b2c3d4e5f6a7b8c9d01", "Touring bicycle", "2") + ","
            + advert("5f0a1b2c3d4e5f6a7b8c9d02", "Old phone", "11") + "]}";

    /**
     * Builds one advert's JSON; the top category follows from the subcategory, so advert(id, "Old
     * phone", "11") gets category "10" and only "2" maps to "1". Every advert has price 500000 and
     * one image whose id and URL are derived from the advert id.
     */
    static String advert(String id, String name, String sub) {
        return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"price\":500000,\"category\":\"" + (sub.equals("2") ? "1" : "10")
                + "\",\"subcategory\":\"" + sub + "\",\"date_published\":1765000000,\"type\":\"product\","
                + "\"owner\":{\"id\":\"5e0a1b2c3d4e5f6a7b8c9d01\"},\"images\":[{\"id\":\"i" + id + "\",\"url\":\"/images/" + id + ".png\"}]}";
    }

    @Test
    public void searchTabQueryShowsTheMatchingAdverts() throws Exception {
        server(DATA);
        returningUser(app());
        CasaActivity casa = mainScreen();

        tap(casa.findViewById(R.id.nav_tab_search));
        SearchTabCategoryFragment tab = await(casa.getSupportFragmentManager(), SearchTabCategoryFragment.class);
        // showing is called for its waiting on the "Bicycles" text before the category list is
        // read.
        showing(tab.requireView(), "Bicycles");
        // The category rows are joined with " / " so one assertion message shows them all.
        String categories = String.join(" / ", items(tab.requireView().findViewById(com.selmetec.youla.categories.impl.R.id.category_rv)));
        System.out.println("job: categories " + categories);
        assertTrue(categories, categories.contains("Bicycles") && categories.contains("Phones"));

        // "bicycle" must bring a suggestion naming "Bicycles" and a feed whose single item shows
        // "Touring bicycle".
        List<String> found = search(casa, tab.requireView(), "bicycle", "Bicycles", "Touring bicycle");
        System.out.println("job: results " + found);
        assertEquals(1, found.size());
        // The row must show the stored price 500000 as "5 000".
        assertTrue(String.valueOf(found), found.get(0).contains("Touring bicycle") && found.get(0).contains("5 000"));

        // back from the results by the bar's back arrow
        tap(await(casa.getSupportFragmentManager(), SearchTabCategorySearchFeedFragment.class).requireView().findViewById(R.id.back_navigation_iv));
        // Back on the category tab, its fragment is looked up again rather than reusing the
        // earlier reference.
        tab = await(casa.getSupportFragmentManager(), SearchTabCategoryFragment.class);
        List<String> none = search(casa, tab.requireView(), "zeppelin", null, "Search no result description");
        System.out.println("job: no match " + none);
        assertEquals(1, none.size());
        // The empty item must carry the no-result text and no ruble sign, so no advert row with a
        // price slipped in.
        assertTrue("no advert matches: the feed's empty item", none.get(0).contains("Search no result description") && !none.get(0).contains("₽"));
    }

    /** Types a query in the search field (opened from the given screen's search bar), checks the suggestions it
     *  shows (when one is given) and returns the items of the result feed once it shows one, with the given text (or after 10 s). */
    static List<String> search(CasaActivity casa, View from, String text, String suggestion, String shows) throws InterruptedException {
        // The search bar on the given view opens the query screen, found next by its fragment
        // class.
        tap(from.findViewById(R.id.search_container_v));
        SearchQueryFragment query = await(casa.getSupportFragmentManager(), SearchQueryFragment.class);
        EditText field = query.requireView().findViewById(com.selmetec.youla.core.R.id.query_et);
        // Setting the text is enough to bring up suggestions; no key events are sent.
        field.setText(text);
        if (suggestion != null) {
            RecyclerView suggestions = query.requireView().findViewById(com.selmetec.youla.categories.impl.R.id.search_result_rv);
            showing(suggestions, suggestion);
            List<String> offered = items(suggestions);
            System.out.println("job: suggestions " + offered);
            // A suggestion row must name both the expected category and the typed text, for
            // example "Bicycles" and "bicycle".
            assertTrue(String.valueOf(offered), offered.stream().anyMatch(o -> o.contains(suggestion) && o.contains(text)));
        }
        // IME_ACTION_SEARCH submits the query the same way the keyboard's search key does.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits up to 50 rounds of 100 ms looper time for the query screen to leave before the
        // result feed is looked up.
        for (int i = 0; i < 50 && query.isAdded(); i++) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Fragment result = await(casa.getSupportFragmentManager(), SearchTabCategorySearchFeedFragment.class);
        RecyclerView feed = result.requireView().findViewById(com.selmetec.youla.base.design.R.id.recyclerView);
        List<String> items = items(feed);
        // Polls up to 100 rounds (100 ms looper time plus 50 ms sleep each) until the feed holds
        // exactly one item with the expected text; on timeout the last read is returned and the
        // caller's assertions catch it.
        for (int i = 0; i < 100 && !(items.size() == 1 && items.get(0).contains(shows)); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            items = items(feed);
        }
        return items;
    }
}
