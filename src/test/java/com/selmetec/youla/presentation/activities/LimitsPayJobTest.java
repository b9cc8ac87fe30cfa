package com.selmetec.youla.presentation.activities;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Pay for a listing: the limits of the user's archived advert offer one placement and a free one; paying for the
 *  first by a new card makes the placement and opens its pay page, which names the advert and the price and waits
 *  for payment (the advert stays archived); opened again from its page, the free placement publishes it. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LimitsPayJobTest {

    @Test
    public void payingForAPlacementOpensItsPayPageUnpaid() throws Exception {
        ProductPagerActivity advert = archived(SINGLE, SINGLE.replace("single", "free").replace("One placement", "Free placement")
                .replace("Publish this advert once", "Your free placement this month").replace("\"cost\":9900,", ""));
        LimitsActivity screen = limits(advert);
        JobHost.showing(screen.getWindow().getDecorView(), "Free placement");
        JobHost.tap(((FooterButtonComponent) screen.findViewById(R.id.action_footer_bc)).getButton());
        DialogFragment sheet = JobHost.await(screen.getSupportFragmentManager(), VasPaymentListBottomSheetFragment.class);
        JobHost.showing(sheet.getDialog().findViewById(R.id.recycler_view), "Vas new payment card title");
        ViewGroup content = (ViewGroup) sheet.getDialog().findViewById(R.id.auto_renewal_view).getParent();
        JobHost.tap(((FooterButtonComponent) content.getChildAt(content.indexOfChild(sheet.getDialog().findViewById(R.id.auto_renewal_view)) + 1))
                .getButton());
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
        android.graphics.drawable.Drawable cover = page.requireView().getBackground();
        assertTrue("the pay page covers the limits under it", cover != null && cover.getOpacity() == android.graphics.PixelFormat.OPAQUE);
        JsonArray placements = server().store().list("placements");
        assertEquals(1, placements.size());
        JsonObject placement = placements.get(0).getAsJsonObject();
        assertFalse("the placement waits for payment", placement.get("paid").getAsBoolean());
        String url = page.requireArguments().getString("y_extra_key_web_view_url");
        assertEquals(server().url() + "/api/v1/products/limits/" + placement.get("id").getAsString() + "/pay", url);
        String pay;
        try (InputStream in = new URL(url).openStream()) {
            pay = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue("the pay page reads the placement, unpaid: " + pay,
                pay.contains("City bicycle") && pay.contains("99 ₽") && pay.contains("Waiting for payment"));
        assertTrue("the advert stays archived", server().store().require("products", "6b00000000000000000000a1").get("is_archived").getAsBoolean());

        // publishing it again from its page, the free placement publishes it
        LimitsActivity again = limits(advert);
        JobHost.showing(again.getWindow().getDecorView(), "Free placement");
        JobHost.tap(again.getWindow().getDecorView(), "Free placement");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        JobHost.tap(((FooterButtonComponent) again.findViewById(R.id.action_footer_bc)).getButton());
        JsonObject stored = server().store().require("products", "6b00000000000000000000a1");
        for (int i = 0; i < 100 && stored.get("is_archived").getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertFalse("the free placement publishes the advert again", stored.get("is_archived").getAsBoolean());
    }

    static final String SINGLE = "{\"type\":\"single\",\"title\":\"One placement\",\"description\":\"Publish this advert once\","
            + "\"button_text\":\"Pay\",\"cost\":9900,\"is_payment_waiting\":false,\"is_b2b\":false,\"is_active\":false,"
            + "\"is_limits_max_size_reached\":false,\"is_benefit_exists\":false,\"categories\":[\"1\"],"
            + "\"category\":{\"id\":\"1\",\"title\":\"Transport\",\"slug\":\"transport\",\"icon\":{\"url\":{\"and\":\"\"}}}}";

    /** The limits of the user's own advert that went to the archive over her limit, opened as its page does; the
     *  given way to publish it is offered in its category. */
    static LimitsActivity limits(String publishType) throws Exception {
        return limits(archived(publishType));
    }

    /** The page of the user's own advert that went to the archive over her limit, the given ways to publish it
     *  offered in its category. */
    static ProductPagerActivity archived(String... publishTypes) throws Exception {
        app();
        JsonObject advert = server().store().require("products", "6b0000000000000000000001").deepCopy();
        advert.addProperty("id", "6b00000000000000000000a1");
        advert.add("owner", JsonParser.parseString("{\"id\":\"" + USER_ID + "\",\"name\":\"Anna\"}"));
        advert.addProperty("is_archived", true);
        advert.addProperty("archive_mode", 9);
        server().store().add("products", advert);
        for (String type : publishTypes) server().store().add("publish_types", JsonParser.parseString(type).getAsJsonObject());
        signIn();
        CasaActivity casa = mainScreen();
        ProductEntity product = new ProductEntity();
        product.setId("6b00000000000000000000a1");
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().productAction(product, new Source(Source.Screen.DEFAULT)).build());
        return Robolectric.buildActivity(ProductPagerActivity.class, next(ProductPagerActivity.class)).setup().get();
    }

    /** The limits its page's options open to publish it again. */
    static LimitsActivity limits(ProductPagerActivity page) throws Exception {
        // the page shows the archived advert, with its button to publish it, before she opens its options
        String publish = page.getString(R.string.publish);
        assertTrue(publish, JobHost.showing(page.getWindow().getDecorView(), publish).contains(publish));
        View options = page.findViewById(R.id.menu_iv);
        for (int i = 0; i < 100 && options.getVisibility() != View.VISIBLE; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        JobHost.tap(options);
        ShadowLooper.idleMainLooper();
        String republish = page.getString(R.string.republish);
        JobHost.tap(JobHost.item(ShadowDialog.getLatestDialog().findViewById(R.id.actions_rl), republish), republish);
        return Robolectric.buildActivity(LimitsActivity.class, next(LimitsActivity.class)).setup().get();
    }
}
