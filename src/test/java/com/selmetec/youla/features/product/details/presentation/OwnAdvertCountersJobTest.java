/*
 * Checks that when the owner opens the page of a sold advert and of a blocked advert, the server
 * store marks each as seen. DATA seeds one user and two adverts owned by that user, one flagged
 * is_sold and one is_blocked. open() routes the product action, builds the started page, checks
 * that the page shows the advert's name, and polls the stored advert until it carries the expected
 * field. The test signs in, then opens the two pages one after the other from the same main
 * screen.
 */
package com.selmetec.youla.features.product.details.presentation;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.showing;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import apiserver.Store;

/** Own advert counters: the owner opening the page of their sold advert and of their blocked one marks each seen
 *  (counters/reset/product/{id}/sold, product/{id}/reset/moderation), so the stored counters no longer count them. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OwnAdvertCountersJobTest {
    /**
     * Both adverts have the only seeded user as owner. The two flags, is_sold and is_blocked,
     * select which seen field each visit is expected to produce.
     */
    static final String DATA = """
            {"users": [{"id": "5d1f2e3c4b5a69780a1b2c3d", "name": "Anna"}],
             "products": [
              {"id": "6b0000000000000000000001", "name": "Blue lamp", "price": 90000, "date_published": 1765000100,
               "date_created": 1765000100, "is_sold": true, "owner": {"id": "5d1f2e3c4b5a69780a1b2c3d"}},
              {"id": "6b0000000000000000000002", "name": "Red kettle", "price": 150000, "date_published": 1765000200,
               "date_created": 1765000200, "is_blocked": true, "owner": {"id": "5d1f2e3c4b5a69780a1b2c3d"}}]}
            """;

    /**
     * seen names the field the stored advert should gain: sold_seen for the sold advert and
     * moderation_seen for the blocked one.
     */
    private static void open(CasaActivity casa, Store store, String id, String name, String seen) throws Exception {
        ProductEntity product = new ProductEntity();
        product.setId(id);
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().productAction(product, new Source(Source.Screen.DEFAULT)).build());
        Intent started = next(ProductPagerActivity.class);
        assertNotNull("the product action opens ProductPagerActivity", started);
        ProductPagerActivity pager = Robolectric.buildActivity(ProductPagerActivity.class, started).setup().get();
        String page = showing(pager.getWindow().getDecorView(), name);
        assertTrue(page, page.contains(name));
        // store.find is called each round, so the loop sees the record as currently stored. It
        // runs up to 100 rounds of 100 ms looper time plus a 50 ms sleep.
        for (int i = 0; i < 100 && !store.find("products", id).has(seen); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue("the owner's visit is stored: " + seen, store.find("products", id).has(seen));
    }

    @Test
    public void ownSoldAndBlockedAdvertsAreSeen() throws Exception {
        // The Store returned with the seeded DATA is kept so the seen fields can be read later.
        // app() is then started on that data.
        Store store = server(DATA).store();
        app();
        CasaActivity casa = mainScreen();
        signIn();
        // The sold advert is opened and checked first, and the blocked one second, both from the
        // same CasaActivity.
        open(casa, store, "6b0000000000000000000001", "Blue lamp", "sold_seen");
        open(casa, store, "6b0000000000000000000002", "Red kettle", "moderation_seen");
    }
}
