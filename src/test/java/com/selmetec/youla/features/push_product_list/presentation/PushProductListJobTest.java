/*
 * Opens the recommendation list through the app's action handler for a signed-in user and reads
 * the text the list shows. One test seeds an advert from another user and one of the user's own,
 * and checks that only the other's is listed. The other test replaces the price with a discounted
 * pair and checks that both prices appear.
 */
package com.selmetec.youla.features.push_product_list.presentation;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static com.selmetec.youla.main.start.JobHost.showing;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;

/** Recommended products (action id 51) list the stand-in's adverts for the signed-in user, not their own; a
 *  discounted one shows its price before the discount too. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PushProductListJobTest {
    /**
     * Builds one advert's JSON at a fixed price of 500000, with one image whose id is i followed
     * by the advert id. id, name and owner go in unescaped, so they must not hold quotes.
     */
    static String advert(String id, String name, String owner) {
        return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"price\":500000,\"category\":\"1\",\"subcategory\":\"2\","
                + "\"date_published\":1765000000,\"type\":\"product\",\"owner\":{\"id\":\"" + owner + "\"},"
                + "\"images\":[{\"id\":\"i" + id + "\",\"url\":\"/images/" + id + ".png\"}]}";
    }

    @Test
    public void recommendedProductsListTheStoredAdverts() throws Exception {
        // Two users and two adverts: one owned by the other user and one by USER_ID.
        server("{\"users\":[{\"id\":\"" + USER_ID + "\",\"name\":\"Anna\"},{\"id\":\"5e0a1b2c3d4e5f6a7b8c9d01\",\"name\":\"Gleb\"}],"
                + "\"products\":[" + advert("5f0a1b2c3d4e5f6a7b8c9d01", "Red kettle", "5e0a1b2c3d4e5f6a7b8c9d01") + ","
                + advert("5f0a1b2c3d4e5f6a7b8c9d02", "Own lamp", USER_ID) + "]}");
        app();
        CasaActivity casa = mainScreen();
        signIn();

        // Sign-in happens before the action, so the list is requested for USER_ID, whose own
        // advert it must leave out.
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().recommendationListAction().build());
        Intent intent = next(PushProductListActivity.class);
        assertNotNull("action 51 opens PushProductListActivity", intent);
        PushProductListActivity list = Robolectric.buildActivity(PushProductListActivity.class, intent).setup().get();
        // The text showing returns is printed and then checked for both titles.
        String shown = showing(list.recyclerView.getRecyclerView(), "Red kettle");
        System.out.println("job: recommended " + shown);
        assertTrue(shown, shown.contains("Red kettle"));
        assertFalse("the user's own advert is not recommended", shown.contains("Own lamp"));
    }

    @Test
    public void aDiscountedAdvertShowsItsPriceBeforeTheDiscount() throws Exception {
        // The replace must match advert()'s text exactly, trailing comma included. It turns the
        // price into 777700 with a discounted price of 500000.
        server("{\"users\":[{\"id\":\"" + USER_ID + "\",\"name\":\"Anna\"},{\"id\":\"5e0a1b2c3d4e5f6a7b8c9d01\",\"name\":\"Gleb\"}],"
                + "\"products\":[" + advert("5f0a1b2c3d4e5f6a7b8c9d01", "Red kettle", "5e0a1b2c3d4e5f6a7b8c9d01")
                        .replace("\"price\":500000,", "\"price\":777700,\"discounted_price\":500000,") + "]}");
        app();
        CasaActivity casa = mainScreen();
        signIn();

        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().recommendationListAction().build());
        PushProductListActivity list = Robolectric.buildActivity(PushProductListActivity.class, next(PushProductListActivity.class)).setup().get();
        String shown = showing(list.recyclerView.getRecyclerView(), "7 777");
        // Prices show in hundredths: 500000 reads as 5 000 and 777700 as 7 777.
        assertTrue("the card shows the price and, struck through, the one before the discount: " + shown,
                shown.contains("5 000") && shown.contains("7 777"));
    }
}
