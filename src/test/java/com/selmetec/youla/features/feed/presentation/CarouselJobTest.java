/*
 * Checks that a home-feed carousel shows the adverts of its category, that it can be hidden from
 * its menu, and that its title opens a filtered list. Server data holds two categories, two
 * bicycle adverts, one furniture advert and two carousels tied to the subcategory slugs. As a
 * returning user, the main screen is polled until the bicycles carousel appears, and then its tile
 * order is checked. The furniture carousel is then hidden through its menu dialog. The test waits
 * for the store to record the hide and for the feed to drop that row. Finally, tapping the
 * bicycles title opens a ProductListFragment, which must hold only the bicycle adverts. idle() is
 * the shared wait step.
 */
package com.selmetec.youla.features.feed.presentation;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.await;
import static com.selmetec.youla.main.start.JobHost.item;
import static com.selmetec.youla.main.start.JobHost.items;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.returningUser;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.showing;
import static com.selmetec.youla.main.start.JobHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Feed carousels: the home feed shows the stored carousel with the stored adverts of its category; its title opens
 *  the carousel's list, which pages those adverts from the stand-in (carousel/feed); another carousel hidden from its menu is
 *  stored (DELETE carousel) and leaves the feed. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CarouselJobTest {
    /**
     * Arguments go in the order id, name, price, category, subcategory, date_published. %1$s
     * reuses the id, so an advert with id 6c0000000000000000000001 gets image id
     * "i6c0000000000000000000001" and url "/images/6c0000000000000000000001.png".
     */
    private static final String ADVERT = "{\"id\":\"%s\",\"name\":\"%s\",\"price\":%s,\"category\":\"%s\",\"subcategory\":\"%s\","
            + "\"date_published\":%s,\"owner\":{\"id\":\"u2\"},\"location\":{\"latitude\":55.75,\"longitude\":37.62,\"description\":\"Moscow\"},"
            + "\"images\":[{\"id\":\"i%1$s\",\"url\":\"/images/%1$s.png\"}]}";

    @Test
    public void homeCarouselShowsItsAdvertsAndItsListPagesThem() throws Exception {
        // The carousels name their category by the slugs "bicycles" and "furniture", which match
        // subcategories 2 and 21. City bicycle has a larger date_published than Mountain bicycle,
        // and the tile check expects it first.
        server("{\"users\":[{\"id\":\"u2\",\"name\":\"Boris\"}],\"categories\":[{\"id\":\"1\",\"title\":\"Transport\",\"slug\":\"transport\","
                + "\"subcategories\":[{\"id\":\"2\",\"title\":\"Bicycles\",\"slug\":\"bicycles\",\"subcategories\":[]}]},"
                + "{\"id\":\"20\",\"title\":\"Home\",\"slug\":\"home\",\"subcategories\":[{\"id\":\"21\",\"title\":\"Furniture\",\"slug\":\"furniture\",\"subcategories\":[]}]}],"
                + "\"products\":[" + String.format(ADVERT, "6c0000000000000000000001", "City bicycle", 1250000, 1, 2, 1765000003) + ","
                + String.format(ADVERT, "6c0000000000000000000002", "Oak table", 900000, 20, 21, 1765000002) + ","
                + String.format(ADVERT, "6c0000000000000000000003", "Mountain bicycle", 2500000, 1, 2, 1765000001) + "],"
                + "\"carousels\":[{\"id\":\"c1\",\"title\":\"Bicycles for you\",\"category\":\"bicycles\",\"order\":0},"
                + "{\"id\":\"c2\",\"title\":\"Furniture for you\",\"category\":\"furniture\",\"order\":1}]}");
        returningUser(app());
        CasaActivity casa = mainScreen();

        // Both views are looked up again on every round because the feed's RecyclerView may not
        // exist yet. The loop gives up after 100 rounds, and the null check below reports the
        // failure.
        RecyclerView feed = null;
        View carousel = null;
        for (int i = 0; i < 100 && carousel == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            feed = casa.findViewById(com.selmetec.youla.base.design.R.id.recyclerView);
            if (feed != null) carousel = item(feed, "Bicycles for you");
        }
        assertNotNull("the home feed shows the carousel", carousel);
        List<String> tiles = items(carousel.findViewById(R.id.carousel_rv));
        System.out.println("job: carousel " + tiles);
        // At least two tiles are required, and only the first two are checked for order.
        assertTrue(String.valueOf(tiles), tiles.size() >= 2 && tiles.get(0).contains("City bicycle") && tiles.get(1).contains("Mountain bicycle"));

        // the other carousel's menu hides it: the stand-in keeps that, and the refreshed feed leaves it out
        View furniture = item(feed, "Furniture for you");
        // The menu opens a dialog; idling lets it show before its actions row is searched for the
        // hide label.
        tap(furniture.findViewById(R.id.menu_iv));
        idle();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.actions_rl), casa.getString(R.string.hide));
        // The test waits until the store holds a hidden carousel, then expects exactly one.
        for (int i = 0; i < 100 && server().store().list("hidden_carousels").size() == 0; i++) idle();
        assertEquals(1, server().store().list("hidden_carousels").size());
        // The furniture row is looked up again each round until item() no longer finds it, or
        // until 100 rounds have passed.
        for (int i = 0; i < 100 && furniture != null; i++) {
            idle();
            furniture = item(feed, "Furniture for you");
        }
        assertNull("the hidden carousel is gone from the feed", furniture);
        // The bicycles row is fetched again because the feed refreshed, and the earlier view may
        // have been detached or rebound.
        carousel = item(feed, "Bicycles for you");

        tap(carousel.findViewById(R.id.title_tc));
        ProductListFragment list = await(casa.getSupportFragmentManager(), ProductListFragment.class);
        String shown = showing(list.requireView(), "Mountain bicycle");
        System.out.println("job: carousel list " + shown);
        // The absence of Oak table shows that the list holds only the carousel's category and not
        // every stored advert.
        assertTrue(shown, shown.contains("City bicycle") && shown.contains("Mountain bicycle") && !shown.contains("Oak table"));
    }

    /**
     * Moves the main looper 100 ms forward, then sleeps 50 ms of real time so work on other
     * threads can post its results.
     */
    private static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(50);
    }
}
