/*
 * Checks the buyer's pay page without rendering it. An unpaid order is stored, the order action
 * opens OrderActivity, and its pay button yields the OrderPayActivity intent. The URL and the
 * extra headers the page's WebView loaded with are then read from its Robolectric shadow. Since
 * this host cannot render a WebView, the test fetches that URL itself over HttpURLConnection with
 * the same headers and inspects the returned page. Finally it asserts that the stored order's
 * status and payment status are unchanged.
 */
package com.selmetec.youla.features.order.presentation;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.showing;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.JsonParser;
import com.selmetec.youla.R;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.data.model.order.OrderEntity;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.webview.ui.WebViewJobTest;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Paying for an order: the buyer's pay button opens the pay page, which loads the order's hold page of the
 *  stand-in as the signed-in buyer; it reads the order and its price, waiting for payment, and nothing gets paid. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = WebViewJobTest.CurrentWebViewSettings.class) // the page darkens through the device's WebView provider
public class OrderPayJobTest {

    @Test
    public void thePayPageHoldsNothing() throws Exception {
        app();
        server().store().add("orders", JsonParser.parseString("{\"id\":\"6c00000000000000000000b1\",\"number\":1002,\"status\":1001,"
                + "\"status_text\":\"Waiting for payment\",\"seller\":\"5d1f2e3c4b5a69780a1b2c3e\",\"buyer\":\"" + USER_ID + "\","
                + "\"product_id\":\"6b0000000000000000000005\",\"chat_id\":\"6d00000000000000000000b1\",\"total_price\":1800000,"
                + "\"product_price\":1800000,\"payment\":{\"status\":-1},\"delivery_title\":\"Pickup\",\"delivery_text\":\"Moscow\","
                + "\"created_date\":1765000000,\"status_date\":1765000000}").getAsJsonObject());
        signIn();
        CasaActivity casa = mainScreen();
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().orderAction(new OrderEntity(new JSONObject(
                "{\"order_id\":\"6c00000000000000000000b1\",\"user_type\":\"1\"}"))).build());
        OrderActivity screen = Robolectric.buildActivity(OrderActivity.class, next(OrderActivity.class)).setup().get();
        // The order references its product only through product_id, so finding the product name
        // next to the status shows the screen loaded that product.
        assertTrue(showing(screen.getWindow().getDecorView(), "Waiting for payment").contains("Smartphone, 128 GB"));

        com.selmetec.youla.main.start.JobHost.tap(screen.findViewById(R.id.filledButton));
        Intent pay = next(OrderPayActivity.class);
        assertNotNull("the pay button opens the pay page", pay);
        OrderPayActivity page = Robolectric.buildActivity(OrderPayActivity.class, pay).setup().get();
        WebView web = null;
        // Up to 100 rounds of 100 ms looper time, with no real sleep, until the page has its
        // WebView and the WebView has recorded a loaded URL.
        for (int i = 0; i < 100 && (web == null || shadowOf(web).getLastLoadedUrl() == null); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            web = page.findViewById(R.id.webView);
        }
        // the app loads its web pages over https; the stand-in serves them plainly
        String url = shadowOf(web).getLastLoadedUrl().replaceFirst("^https://", "http://");
        // The path carries the order id and the buyer role, and the trailing "?" requires a query
        // string to follow it.
        assertTrue(url, url.startsWith(server().url() + "/api/v1/orders/6c00000000000000000000b1/buyer/hold?"));

        // the page as the web view loads it (this host has no WebView to render it): with the app's headers
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Every header the WebView was given with its last load is copied onto the request, so the
        // server sees the same signed-in buyer the page would.
        for (Map.Entry<String, String> header : shadowOf(web).getLastAdditionalHttpHeaders().entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        String shown;
        // try-with-resources closes the stream. getInputStream throws on an HTTP error status,
        // which fails the test.
        try (InputStream in = connection.getInputStream()) {
            shown = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The stored total_price 1800000 is expected to read as "18 000 ₽", next to the order
        // number 1002 and the stored status text.
        assertTrue(shown, shown.contains("Order 1002") && shown.contains("Smartphone, 128 GB") && shown.contains("18 000 ₽")
                && shown.contains("Waiting for payment"));
        // Loading the hold page must not pay: the payment status stays -1 and the status stays
        // 1001, both as stored above.
        assertEquals(-1, server().store().require("orders", "6c00000000000000000000b1").getAsJsonObject("payment").get("status").getAsInt());
        assertEquals(1001, server().store().require("orders", "6c00000000000000000000b1").get("status").getAsInt());
    }
}
