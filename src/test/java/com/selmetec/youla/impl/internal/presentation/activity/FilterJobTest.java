/*
 * Drives the search tab end to end under Robolectric against a seeded server. A category card
 * opens its result feed, whose filter button opens FilterActivity, and each test checks what the
 * filter form shows and how applying it narrows the feed. Each started activity is built from the
 * Intent next() returns, and the tests poll the main looper, with real sleeps, until texts or
 * counts settle. Three tests share the Bicycles data, two of them as string-replaced variants of
 * its scheme. The last uses Furniture data and also saves the search and reopens it from the
 * favorites tab. adverts() counts cards by the rouble sign.
 */
package com.selmetec.youla.impl.internal.presentation.activity;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.await;
import static com.selmetec.youla.main.start.JobHost.card;
import static com.selmetec.youla.main.start.JobHost.item;
import static com.selmetec.youla.main.start.JobHost.items;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.reading;
import static com.selmetec.youla.main.start.JobHost.returningUser;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.showing;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static com.selmetec.youla.main.start.JobHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.selmetec.youla.R;
import com.selmetec.youla.categories.impl.internal.presentation.search.SearchTabCategoryFragment;
import com.selmetec.youla.features.feed.presentation.SearchTabCategoryFeedFragment;
import com.selmetec.youla.impl.internal.presentation.fragment.FilterFragment;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.preferences.impl.PreferencesContainerFragment;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A category's result feed opens the filter, which shows the category's stored filter fields and the counted
 *  result; a set field changes the count and, applied, the result list. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FilterJobTest {
    /**
     * search_counter_enabled is set, and the form's button is expected to carry the count.
     * Bicycles, id 2 under Transport, has a one-field scheme: a wheel size range from 12 to 29.
     * Its two adverts differ only in name and wheel size, 28 and 16.
     */
    static final String DATA = "{\"config\":{\"abTests\":{\"search_counter_enabled\":true}},"
            + "\"users\":[{\"id\":\"5e0a1b2c3d4e5f6a7b8c9d01\",\"name\":\"Gleb\"}],"
            + "\"categories\":[{\"id\":\"1\",\"title\":\"Transport\",\"slug\":\"transport\",\"subcategories\":"
            + "[{\"id\":\"2\",\"title\":\"Bicycles\",\"slug\":\"bicycles\",\"subcategories\":[]}]}],"
            + "\"filter_schemes\":{\"2\":[{\"id\":501,\"title\":\"Wheel size\",\"slug\":\"wheel_size\",\"type\":\"int\",\"widget\":\"range_int\","
            + "\"order\":0,\"params\":{\"min_value\":12,\"max_value\":29,\"unit\":\"in\"},\"values\":[],\"subfields\":[]}]},"
            + "\"products\":[" + advert("5f0a1b2c3d4e5f6a7b8c9d01", "Road bicycle", 28) + "," + advert("5f0a1b2c3d4e5f6a7b8c9d02", "Kids bicycle", 16) + "]}";

    /**
     * Builds one Bicycles advert whose wheel_size attribute holds the given value as its single
     * value. The id also keys the image id and path, so each advert gets its own image.
     */
    static String advert(String id, String name, int wheel) {
        return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"price\":500000,\"category\":\"1\",\"subcategory\":\"2\","
                + "\"date_published\":1765000000,\"type\":\"product\",\"owner\":{\"id\":\"5e0a1b2c3d4e5f6a7b8c9d01\"},"
                + "\"attributes\":[{\"slug\":\"wheel_size\",\"values\":[{\"id\":0,\"value\":\"" + wheel + "\",\"order\":0}]}],"
                + "\"images\":[{\"id\":\"i" + id + "\",\"url\":\"/images/" + id + ".png\"}]}";
    }

    @Test
    public void categoryFilterLoadsItsFieldsAndNarrowsTheResult() throws Exception {
        server(DATA);
        returningUser(app());
        CasaActivity casa = mainScreen();
        // Opens the search tab; the category list is awaited and shown before the card is tapped.
        tap(casa.findViewById(R.id.nav_tab_search));
        SearchTabCategoryFragment tab = await(casa.getSupportFragmentManager(), SearchTabCategoryFragment.class);
        showing(tab.requireView(), "Bicycles");
        tap(card(tab.requireView(), "Bicycles"));
        Fragment results = await(casa.getSupportFragmentManager(), SearchTabCategoryFeedFragment.class);
        // The feed's list id comes from the shared design module's R, not the app's.
        RecyclerView feed = results.requireView().findViewById(com.selmetec.youla.base.design.R.id.recyclerView);
        showing(feed, "Kids bicycle");
        // Both adverts are counted before filtering, the baseline for the count of 1 after
        // applying.
        assertEquals(2, adverts(feed));

        tap(results.requireView().findViewById(com.selmetec.youla.filters.impl.R.id.filter_ll));
        // The Intent is checked so a missing start fails with a message before the activity is
        // built.
        Intent next = next(FilterActivity.class);
        assertNotNull("the filter button opens the filter", next);
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, next).setup().get();
        FilterFragment form = await(filter.getSupportFragmentManager(), FilterFragment.class);
        assertTrue(showing(form.requireView(), "Show 2 adverts").contains("Show 2 adverts"));
        // she picks the list view by its icon
        tap(form.requireView().findViewById(com.selmetec.youla.filters.impl.R.id.list_view_iv));
        // the category's stored filter field, set: wheels from 20 in leaves one advert, counted and then listed
        RecyclerView fields = form.requireView().findViewById(com.selmetec.youla.filters.impl.R.id.filters_rv);
        // item() finds the row by its text, and the assert below names a missing row.
        View wheels = item(fields, "Wheel size");
        assertNotNull("the form shows the category's field", wheels);
        // the price range's fields say which bound each one takes
        EditText from = form.requireView().findViewById(R.id.min_cost_et), to = form.requireView().findViewById(R.id.max_cost_et);
        assertTrue("the price range is shown", from.isShown() && to.isShown());
        // Both hints are joined into one string, so a single assert checks the two fields and
        // their order.
        assertEquals("From | To", from.getHint() + " | " + to.getHint());
        ((EditText) wheels.findViewById(com.selmetec.youla.filters.impl.R.id.value_from_et)).setText("20");
        // With 20 as the lower bound only the 28-inch advert remains (16 is below 20), so the
        // count becomes 1 with the singular "advert".
        assertTrue(showing(form.requireView(), "Show 1 advert").contains("Show 1 advert"));

        // The footer button applies the filter, which is expected to finish the screen.
        tap(form.requireView().findViewById(com.selmetec.youla.base.design.R.id.footer_button));
        // Applying is asynchronous: up to 100 rounds of 100 ms looper time and 50 ms sleep, until
        // the filter screen is finishing and the feed holds exactly one card.
        for (int i = 0; i < 100 && !(filter.isFinishing() && adverts(feed) == 1); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue(filter.isFinishing());
        List<String> shown = items(feed);
        System.out.println("job: filtered " + shown);
        assertEquals(1, adverts(feed));
        assertTrue(String.valueOf(shown), String.join(" ", shown).contains("Road bicycle"));
        // The list view chosen earlier by its icon is checked by width: a card wider than half the
        // feed spans the row.
        assertTrue("in the list view the advert takes the whole row", item(feed, "Road bicycle").getWidth() > feed.getWidth() / 2);
    }

    /** Bicycles' filter scheme with, before the wheel size, an entered number the server sends without params. */
    static final String NO_PARAMS = DATA.replace("\"filter_schemes\":{\"2\":[", "\"filter_schemes\":{\"2\":["
            + "{\"id\":502,\"title\":\"Frame number\",\"slug\":\"frame_number\",\"type\":\"int\",\"widget\":\"input_int\","
            + "\"order\":1,\"values\":[],\"subfields\":[]},");

    /** A field of the scheme without params: the filter still shows the category's other fields. */
    @Test
    public void fieldWithoutParamsLeavesTheCategoryFieldsShown() throws Exception {
        // NO_PARAMS puts Frame number first in the scheme array, with no params key, so it is
        // handled before Wheel size.
        server(NO_PARAMS);
        returningUser(app());
        CasaActivity casa = mainScreen();
        tap(casa.findViewById(R.id.nav_tab_search));
        SearchTabCategoryFragment tab = await(casa.getSupportFragmentManager(), SearchTabCategoryFragment.class);
        showing(tab.requireView(), "Bicycles");
        tap(card(tab.requireView(), "Bicycles"));
        Fragment results = await(casa.getSupportFragmentManager(), SearchTabCategoryFeedFragment.class);
        RecyclerView feed = results.requireView().findViewById(com.selmetec.youla.base.design.R.id.recyclerView);
        showing(feed, "Kids bicycle");

        tap(results.requireView().findViewById(com.selmetec.youla.filters.impl.R.id.filter_ll));
        Intent next = next(FilterActivity.class);
        assertNotNull("the filter button opens the filter", next);
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, next).setup().get();
        FilterFragment form = await(filter.getSupportFragmentManager(), FilterFragment.class);
        assertTrue(showing(form.requireView(), "Show 2 adverts").contains("Show 2 adverts"));
        RecyclerView fields = form.requireView().findViewById(com.selmetec.youla.filters.impl.R.id.filters_rv);
        // Here the row is re-read each round, up to 100 rounds, so it may show after the count
        // does.
        View wheels = item(fields, "Wheel size");
        for (int i = 0; i < 100 && wheels == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            wheels = item(fields, "Wheel size");
        }
        assertNotNull("the form shows the category's field", wheels);
    }

    /** Bicycles' wheel size as the server sends a field that turns another off when chosen: the ids it turns off, on
     *  the field and on its value, are numbers. */
    static final String DISABLING = DATA.replace("\"order\":0,\"params\":{\"min_value\":12,\"max_value\":29,\"unit\":\"in\"},\"values\":[]",
            "\"order\":0,\"disable_on_select\":[502],\"params\":{\"min_value\":12,\"max_value\":29,\"unit\":\"in\"},"
            + "\"values\":[{\"id\":9,\"value\":\"Any\",\"order\":0,\"disable_on_select\":[502]}]");

    /** A field that turns others off when chosen: the filter shows it. */
    @Test
    public void fieldThatTurnsOthersOffIsShown() throws Exception {
        // DISABLING is built from DATA, not NO_PARAMS, so the id 502 named in disable_on_select
        // matches no field in this scheme.
        server(DISABLING);
        returningUser(app());
        CasaActivity casa = mainScreen();
        tap(casa.findViewById(R.id.nav_tab_search));
        SearchTabCategoryFragment tab = await(casa.getSupportFragmentManager(), SearchTabCategoryFragment.class);
        showing(tab.requireView(), "Bicycles");
        tap(card(tab.requireView(), "Bicycles"));
        Fragment results = await(casa.getSupportFragmentManager(), SearchTabCategoryFeedFragment.class);
        showing(results.requireView().findViewById(com.selmetec.youla.base.design.R.id.recyclerView), "Kids bicycle");

        tap(results.requireView().findViewById(com.selmetec.youla.filters.impl.R.id.filter_ll));
        // Built straight from next()'s Intent, with no null check first.
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class, next(FilterActivity.class)).setup().get();
        FilterFragment form = await(filter.getSupportFragmentManager(), FilterFragment.class);
        assertTrue(showing(form.requireView(), "Show 2 adverts").contains("Show 2 adverts"));
        RecyclerView fields = form.requireView().findViewById(com.selmetec.youla.filters.impl.R.id.filters_rv);
        View wheels = item(fields, "Wheel size");
        for (int i = 0; i < 100 && wheels == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            wheels = item(fields, "Wheel size");
        }
        assertNotNull("the form shows the category's field", wheels);
    }

    /** Furniture's four adverts, two with delivery, the cheaper of those published earlier. */
    static final String FURNITURE = "{\"config\":{\"abTests\":{\"search_counter_enabled\":true}},"
            + "\"users\":[{\"id\":\"" + USER_ID + "\",\"name\":\"Anna\"}],"
            + "\"categories\":[{\"id\":\"20\",\"title\":\"Home and garden\",\"slug\":\"home\",\"payment_available\":true,\"subcategories\":"
            + "[{\"id\":\"21\",\"title\":\"Furniture\",\"slug\":\"furniture\",\"payment_available\":true,\"subcategories\":[]}]}],\"products\":["
            + furniture(1, "Oak dining table", 2200000, true) + "," + furniture(2, "Sofa bed", 1700000, false) + ","
            + furniture(3, "Bookshelf", 350000, true) + "," + furniture(4, "Office chair", 600000, false) + "]}";

    /**
     * Builds Furniture advert n: the id ends in n and date_published is the base less n, so advert
     * 1 is the newest and 4 the oldest. delivery sets delivery_available, which leaves Oak dining
     * table (2200000) and Bookshelf (350000) as the delivery adverts.
     */
    static String furniture(int n, String name, int price, boolean delivery) {
        return "{\"id\":\"5f0a1b2c3d4e5f6a7b8c9e0" + n + "\",\"name\":\"" + name + "\",\"price\":" + price + ",\"category\":\"20\","
                + "\"subcategory\":\"21\",\"date_published\":" + (1765000000 - n) + ",\"delivery_available\":" + delivery
                + ",\"owner\":{\"id\":\"u2\"},\"images\":[{\"id\":\"f" + n + "\",\"url\":\"/images/f" + n + ".png\"}]}";
    }

    /** The category feed's filter button opens the filter; its "order by" picker takes the price and its delivery switch
     *  counts and, applied, lists only the adverts with delivery, cheapest first; saved with the star with a price from
     *  and a distance, the search reopens from the saved searches as it was set. */
    @Test
    public void orderByPriceWithDeliveryOnly() throws Exception {
        server(FURNITURE);
        returningUser(app());
        signIn();
        CasaActivity casa = mainScreen();
        tap(casa.findViewById(R.id.nav_tab_search));
        SearchTabCategoryFragment tab = await(casa.getSupportFragmentManager(), SearchTabCategoryFragment.class);
        showing(tab.requireView(), "Furniture");
        tap(card(tab.requireView(), "Furniture"));
        Fragment results = await(casa.getSupportFragmentManager(), SearchTabCategoryFeedFragment.class);
        RecyclerView feed = results.requireView().findViewById(com.selmetec.youla.base.design.R.id.recyclerView);
        showing(feed, "Office chair");

        tap(results.requireView().findViewById(com.selmetec.youla.filters.impl.R.id.filter_ll));
        // The controller is kept so the finished filter screen can later be paused, stopped and
        // destroyed.
        ActivityController<FilterActivity> screen = Robolectric.buildActivity(FilterActivity.class, next(FilterActivity.class)).setup();
        FilterActivity filter = screen.get();
        FilterFragment form = await(filter.getSupportFragmentManager(), FilterFragment.class);
        // All four adverts are counted before any field is set.
        assertTrue(showing(form.requireView(), "Show 4 adverts").contains("Show 4 adverts"));
        ((EditText) form.requireView().findViewById(R.id.min_cost_et)).setText("3000");
        RecyclerView fields = form.requireView().findViewById(com.selmetec.youla.filters.impl.R.id.filters_rv);
        // The order-by row opens a dialog, and the next line picks the price ordering in the
        // latest dialog's window.
        tap(item(fields, filter.getString(com.selmetec.youla.filters.impl.R.string.filters_order_by)));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), filter.getString(com.selmetec.youla.filters.impl.R.string.filters_by_price));
        tap(item(fields, filter.getString(com.selmetec.youla.filters.impl.R.string.filters_products_with_delivery)));
        // Delivery removes Sofa bed and Office chair, so the count drops to 2; the price from set
        // above cuts no further.
        assertTrue(showing(form.requireView(), "Show 2 adverts").contains("Show 2 adverts"));
        // the distance: a tap on its bar's fourth mark of eight (25 km)
        SeekBar distance = item(fields, "distance").findViewById(com.selmetec.youla.filters.impl.R.id.radius_sb);
        int[] at = new int[2];
        // The bar's position in the window; at[1] is its top, so the event's y lands on its
        // vertical middle.
        distance.getLocationInWindow(at);
        // Eight marks have seven gaps, so the fourth mark (index 3) lies 3/7 along the track
        // between the paddings. For example, on a 700 px track with 20 px left padding, x is at[0]
        // + 20 + 300.
        float x = at[0] + distance.getPaddingLeft() + (distance.getWidth() - distance.getPaddingLeft() - distance.getPaddingRight()) * 3f / 7;
        long time = SystemClock.uptimeMillis();
        // A down and an up at the same spot and time make a tap. It is dispatched from the decor
        // view so it reaches the bar by its window position.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            filter.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, at[1] + distance.getHeight() / 2f, 0));
        }

        tap(form.requireView().findViewById(com.selmetec.youla.base.design.R.id.footer_button));
        // Waits until the screen is finishing and the feed shows the two delivery adverts.
        for (int i = 0; i < 100 && !(filter.isFinishing() && adverts(feed) == 2); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        List<String> shown = items(feed);
        assertEquals(2, adverts(feed));
        // The regex needs Bookshelf before Oak dining table in the joined text, the cheaper one
        // first as sorting by price must give.
        assertTrue(String.valueOf(shown), String.join(" ", shown).matches(".*Bookshelf.*Oak dining table.*"));

        // saved with the star, then reopened from the favorites tab's saved searches (the filter screen gone, as Android
        // destroys a finished screen)
        screen.pause().stop().destroy();
        // The star on the results fragment saves the search as now set, with the price from, the
        // delivery switch and the distance.
        tap(results.requireView().findViewById(R.id.save_search_iv));
        tap(casa.findViewById(R.id.nav_tab_favorite));
        PreferencesContainerFragment tabs = await(casa.getSupportFragmentManager(), PreferencesContainerFragment.class);
        tap(((TabLayout) tabs.requireView().findViewById(R.id.preferences_tl)).getTabAt(1).view);
        // The price from 3000 shows in the saved search as "from 3 000 ₽", with digit grouping and
        // the rouble sign.
        showing(tabs.requireView(), "from 3 000 ₽");
        tap(reading(tabs.requireView(), "Furniture"));
        // The feed view found at the start is checked again, so the saved search must reopen into
        // that same view. The loop runs up to 100 rounds until it is shown with two cards.
        for (int i = 0; i < 100 && !(feed.isShown() && adverts(feed) == 2); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        shown = items(feed);
        System.out.println("job: reopened " + shown);
        // Same order as before: the reopened search keeps the price ordering and the delivery
        // switch.
        assertTrue(String.valueOf(shown), String.join(" ", shown).matches(".*Bookshelf.*Oak dining table.*"));
        tap(results.requireView().findViewById(com.selmetec.youla.filters.impl.R.id.filter_ll));
        filter = Robolectric.buildActivity(FilterActivity.class, next(FilterActivity.class)).setup().get();
        form = await(filter.getSupportFragmentManager(), FilterFragment.class);
        // A new FilterActivity is built for the reopened search, and its form text is checked
        // piece by piece below.
        String kept = showing(form.requireView(), "Show 2 adverts");
        // Each setting must appear in the form text: the price from as "3 000₽", the distance
        // label with 25, the price ordering and the unchanged count.
        for (String was : new String[] {"3 000₽", filter.getString(com.selmetec.youla.filters.impl.R.string.filters_on_distance) + " 25",
                filter.getString(com.selmetec.youla.filters.impl.R.string.filters_by_price), "Show 2 adverts"}) {
            assertTrue(kept, kept.contains(was));
        }
    }

    /** How many advert cards (a price in roubles) the list holds. */
    static int adverts(RecyclerView feed) {
        // Only items whose text holds ₽ are counted, so rows without a price do not add to the
        // total.
        return (int) items(feed).stream().filter(s -> s.contains("₽")).count();
    }
}
