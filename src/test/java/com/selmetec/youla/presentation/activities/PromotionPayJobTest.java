/*
 * Drives the promotion flow of an advert the user owns under Robolectric and checks what the test
 * server stores and serves. vas() deep-copies a stored product under a new id with the user as
 * owner and can_promote set. It stores one promotion type with a Moscow plan and an All Russia
 * plan, plus an optional boost, then signs in, routes to the advert's page and taps its "sell
 * faster" item to open VasActivity. The first test pays by a new card and reads the pay page over
 * HTTP. The second delegates to BoostJobTest.useThroughTheSheet and then checks the advert and the
 * tariff it returns. PaymentPopupsJobTest reuses vas().
 */
package com.selmetec.youla.presentation.activities;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selmetec.youla.R;
import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.design.component.FooterButtonComponent;
import com.selmetec.youla.features.product.details.presentation.ProductPagerActivity;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.payment_services.presentation.fragments.VasPayWebViewFragment;
import com.selmetec.youla.payment_services.presentation.fragments.VasPaymentListBottomSheetFragment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Pay for a promotion: the promotion flow of the user's own advert, paying for the offered promotion by a new
 *  card in the region chosen, makes the promotion (stored unpaid) and opens its pay page, which names it and that
 *  region's price and waits. A promotion her business tariff covers is used through the auto-renewal sheet: the
 *  advert carries it and the tariff has a promotion less. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PromotionPayJobTest {

    @Before
    public void startData() throws Exception {
        // Runs before each test, ahead of any store edit the test or vas() makes.
        server(null);
    }

    @Test
    public void payingForAPromotionOpensItsPayPageUnpaid() throws Exception {
        // A null boost stores no boost, so only the Turbo sale type is offered.
        VasActivity screen = vas(null);
        JobHost.showing(screen.getWindow().getDecorView(), "Turbo sale");
        JobHost.tap(((FooterButtonComponent) screen.findViewById(R.id.action_fbc)).getButton());
        DialogFragment sheet = JobHost.await(screen.getSupportFragmentManager(), VasPaymentListBottomSheetFragment.class);
        JobHost.showing(sheet.getDialog().findViewById(R.id.recycler_view), "Vas new payment card title");
        // the region chosen in the sheet's list: its plan is the one paid for
        JobHost.tap(sheet.getDialog().findViewById(R.id.recycler_view), "All Russia");
        View close = sheet.getDialog().findViewById(R.id.action_close_iv);
        // Requires the close icon to be visible and to have a non-zero width and height, not
        // merely present in the layout.
        assertTrue("the sheet's close icon is shown at a size", close.isShown() && close.getWidth() > 0 && close.getHeight() > 0);
        ViewGroup content = (ViewGroup) sheet.getDialog().findViewById(R.id.auto_renewal_view).getParent();
        JobHost.tap(((FooterButtonComponent) content.getChildAt(content.indexOfChild(sheet.getDialog().findViewById(R.id.auto_renewal_view)) + 1))
                .getButton());
        // Polls up to 100 rounds for the web pay fragment to be added, sleeping 20 ms after each
        // idle.
        VasPayWebViewFragment page = null;
        for (int i = 0; i < 100 && page == null; i++) {
            try {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            } catch (UnsupportedOperationException e) {
                // the pay page sets its dark mode through androidx.webkit, which Robolectric's WebView lacks
            }
            page = JobHost.find(screen.getSupportFragmentManager(), VasPayWebViewFragment.class);
            Thread.sleep(20);
        }
        assertNotNull("paying by card opens the pay page", page);
        JsonArray promotions = server().store().list("promotions");
        assertEquals(1, promotions.size());
        JsonObject promotion = promotions.get(0).getAsJsonObject();
        // Per the assertion message, status 0 is what a promotion waiting for payment carries, and
        // only one promotion may exist.
        assertEquals("the promotion waits for payment", 0, promotion.get("status").getAsInt());
        String url = page.requireArguments().getString("y_extra_key_web_view_url");
        // Uses startsWith rather than equality, so anything after "/pay", such as a query, is
        // allowed.
        assertTrue(url, url.startsWith(server().url() + "/api/v1/promotions/" + promotion.get("id").getAsString() + "/pay"));
        String pay;
        // Fetches the pay page from the test server at the URL the fragment was given, and decodes
        // it as UTF-8 so the ₽ sign compares correctly.
        try (InputStream in = new URL(url).openStream()) {
            pay = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // "999 ₽" ties the page to the All Russia plan tapped above (cost 99900). Choosing Moscow
        // (cost 19900) would not contain it.
        assertTrue("the pay page reads the promotion, unpaid: " + pay,
                pay.contains("Turbo sale") && pay.contains("City bicycle") && pay.contains("999 ₽") && pay.contains("Waiting for payment"));
    }

    @Test
    public void aPromotionTheTariffCoversIsUsedThroughItsSheet() throws Exception {
        // The helper returns the tariff object; the assertions below read it after the sheet was
        // used.
        JsonObject tariff = BoostJobTest.useThroughTheSheet("Shop premium");
        JsonObject advert = server().store().require("products", "6b00000000000000000000a1");
        // Polls for up to 100 rounds until the stored advert object gains a promotions field.
        for (int i = 0; i < 100 && !advert.has("promotions"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue("the advert carries the tariff's promotion: " + advert.get("promotions"), advert.has("promotions")
                && advert.getAsJsonArray("promotions").get(0).getAsJsonObject().getAsJsonObject("type").get("title").getAsString().equals("Shop premium"));
        // Reads features[1] of the tariff, whose count is expected to be 1 afterwards.
        assertEquals("one of its 2 promotions is used", 1, tariff.getAsJsonArray("features").get(1).getAsJsonObject().get("count").getAsInt());
    }

    /** The promotion flow of the user's own advert (the start's bicycle, now hers) from its page's offer, with the
     *  stored promotion (and the given boost, if any) offered in its category. */
    static VasActivity vas(String boost) throws Exception {
        // Uses the id a1, the same id LimitsPayJobTest gives its archived copy.
        return vas("6b00000000000000000000a1", boost);
    }

    /** The same for the advert given the id. */
    static VasActivity vas(String id, String boost) throws Exception {
        app();
        // Deep-copies the start's product so that changing the id, owner and can_promote leaves
        // the original entry as it was.
        JsonObject advert = server().store().require("products", "6b0000000000000000000001").deepCopy();
        advert.addProperty("id", id);
        advert.add("owner", JsonParser.parseString("{\"id\":\"" + USER_ID + "\",\"name\":\"Anna\"}"));
        advert.addProperty("can_promote", true);
        server().store().add("products", advert);
        // Both plans must sit in the sheet's region list. Their costs, 19900 for Moscow and 99900
        // for All Russia, let a test tell which one was paid.
        server().store().add("promotion_types", JsonParser.parseString("{\"id\":1,\"title\":\"Turbo sale\",\"subtitle\":\"Ten times the views\","
                + "\"alias\":\"full\",\"duration_description\":\"for 7 days\",\"duration_text\":\"7 days\",\"is_default\":true,"
                + "\"price_from\":19900,\"price_from_orig\":19900,\"discount\":0,\"has_trial\":false,\"categories\":[\"1\"],"
                + "\"plans\":[{\"place_id\":\"msk\",\"place_name\":\"Moscow\",\"plan_id\":\"plan1\",\"cost\":19900},"
                + "{\"place_id\":\"ru\",\"place_name\":\"All Russia\",\"plan_id\":\"plan2\",\"cost\":99900}]}").getAsJsonObject());
        if (boost != null) server().store().add("boosts", JsonParser.parseString(boost).getAsJsonObject());
        // Sign-in and the main screen come after all store edits, so the advert page opened next
        // loads the seeded data.
        signIn();
        CasaActivity casa = mainScreen();
        ProductEntity product = new ProductEntity();
        product.setId(id);
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().productAction(product, new Source(Source.Screen.DEFAULT)).build());
        ProductPagerActivity page = Robolectric.buildActivity(ProductPagerActivity.class, next(ProductPagerActivity.class)).setup().get();
        String promote = page.getString(R.string.sell_faster);
        RecyclerView list = page.findViewById(R.id.product_rv);
        View item = null;
        // The product list fills in asynchronously; it is polled for up to 100 rounds until an
        // item with the "sell faster" text appears.
        for (int i = 0; i < 100 && item == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            item = JobHost.item(list, promote);
        }
        JobHost.tap(item, promote);
        // Tapping the item starts VasActivity; next() supplies the intent it was started with,
        // which the activity is built from.
        return Robolectric.buildActivity(VasActivity.class, next(VasActivity.class)).setup().get();
    }
}
