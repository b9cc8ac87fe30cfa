/*
 * Checks the home feed's paging and the opening of an advert, and separately its empty state. The
 * first test builds thirteen lamp adverts and a carousel as server data and opens the main screen
 * as a returning user. It checks the first card's text and the first page's size, then scrolls
 * until a second page arrives. Finally it taps the top card and inspects the ProductPagerActivity
 * intent. The second test seeds an empty store and waits for the "Nothing was found" item. list()
 * and texts() walk the view tree depth-first.
 */
package com.selmetec.youla.features.feed.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.features.product.details.presentation.ProductPagerActivity;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** The home feed: the stand-in's adverts and a carousel, the next page on scrolling (every advert once), a tap
 *  opens that advert. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeFeedJobTest {

    @Test
    public void showsTheStoredAdvertsPagesOnAndOpensOne() throws Exception {
        StringBuilder products = new StringBuilder();
        for (int i = 1; i <= 13; i++) {
            // %02d pads the counter so that every id has the same length. For i = 1 the id is
            // "6c0000000000000000000001", the name is "Lamp 1", the price is 10000 and
            // date_published is 1765000000 - 1. As i grows, the price rises and date_published
            // falls.
            products.append(i > 1 ? "," : "").append("{\"id\":\"6c00000000000000000000").append(String.format("%02d", i))
                    .append("\",\"name\":\"Lamp ").append(i).append("\",\"price\":").append(i * 10000)
                    .append(",\"category\":\"20\",\"subcategory\":\"21\",\"date_published\":").append(1765000000 - i)
                    .append(",\"owner\":{\"id\":\"u2\"},\"images\":[{\"id\":\"i").append(i).append("\",\"url\":\"/images/lamp.png\"}]}");
        }
        JobHost.server("{\"products\":[" + products + "],\"carousels\":[{\"id\":\"c1\",\"title\":\"Lamps for you\"}]}");
        JobHost.returningUser(JobHost.app());
        CasaActivity casa = JobHost.mainScreen();

        List<String> cards = JobHost.adverts(casa);
        // Lamp 1's stored price of 10000 is expected to show as "100 ₽".
        assertTrue(cards.toString(), cards.get(0).contains("Lamp 1") && cards.get(0).contains("100 ₽"));
        RecyclerView list = list(casa.getWindow().getDecorView());
        // 11 = ten adverts plus the carousel. After paging, 14 = 11 plus the last three adverts,
        // which means all 13 adverts appear with none repeated.
        assertEquals("the first page: ten adverts and the carousel", 11, list.getAdapter().getItemCount());

        // Each round scrolls 2000 px towards the end to trigger the next load. The loop stops once
        // 14 items are present or 100 rounds have passed.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 14; i++) {
            list.scrollBy(0, 2000);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertEquals("the next page adds the last three", 14, list.getAdapter().getItemCount());

        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // After scrolling back, child 0 is expected to be Lamp 1's card, as the id check below
        // confirms.
        JobHost.tap(list.getChildAt(0).findViewById(R.id.root_view));
        Intent product = JobHost.next(ProductPagerActivity.class);
        assertNotNull("a tap opens the product page", product);
        ProductEntity opened = product.getParcelableExtra("y_extra_key_product_entity");
        assertEquals("6c0000000000000000000001", opened.getId());
        String params = product.getStringExtra("y_extra_key_y_params");
        assertTrue("the feed's filter goes along: " + params, params != null && params.contains("latitude"));
    }

    @Test
    public void anEmptyStoreShowsTheEmptyState() throws Exception {
        JobHost.server("{}");
        JobHost.returningUser(JobHost.app());
        CasaActivity casa = JobHost.mainScreen();
        RecyclerView list = null;
        String shown = "";
        // This polls for up to 1000 rounds of 10 ms of looper time and 2 ms of sleep. The text is
        // read from the first child of the first shown list; it stays empty while there is no list
        // or no child.
        for (int i = 0; i < 1000 && !shown.contains("Nothing was found"); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(2);
            list = list(casa.getWindow().getDecorView());
            shown = list == null || list.getChildCount() == 0 ? "" : texts(list.getChildAt(0));
        }
        assertTrue(shown, shown.contains("Nothing was found"));
        // Reaching this line means the loop found the text, so list is not null here.
        assertEquals("the list holds only the empty item", 1, list.getAdapter().getItemCount());
    }

    private static RecyclerView list(View v) {
        // Hidden RecyclerViews are skipped, so the first shown one in depth-first order is
        // returned, or null if there is none.
        if (v instanceof RecyclerView && v.isShown()) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String texts(View v) {
        StringBuilder out = new StringBuilder();
        // Each shown TextView adds its text followed by " | ", so nested texts join in tree order.
        if (v instanceof TextView && v.isShown()) out.append(((TextView) v).getText()).append(" | ");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }
}
