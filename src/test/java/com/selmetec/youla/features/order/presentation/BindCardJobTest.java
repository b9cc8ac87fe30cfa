/*
 * Runs one Robolectric test through the card-binding path, from the order screen to the web page
 * that binding loads. It fills the test server's store after app() and before signIn(), opens the
 * order screen through the main screen's action handler, taps the card row, and then taps the
 * add-new-card text in the dialog that opens. It builds the web view screen from the captured
 * intent. Because the host cannot render WebView pages, it fetches the loaded URL over HTTP with
 * the same headers, then checks the page text and the store.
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

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selmetec.youla.R;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.data.model.order.OrderEntity;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.webview.ui.WebViewJobTest;
import com.selmetec.youla.webview.ui.WebViewActivity;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Binding a card: on a sale's order screen the seller picks the card for the money, and "add a new card"
 *  opens the stand-in's card binding page as the signed-in user; the binding waits for a confirmation that never
 *  comes, and no card is added. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = WebViewJobTest.CurrentWebViewSettings.class) // the page darkens through the device's WebView provider
public class BindCardJobTest {

    @Test
    public void addANewCardOpensABindingThatNeverConfirms() throws Exception {
        app();
        // The seller is the signed-in user, which matches user_type 2 in the order action below;
        // the store is filled before sign-in and before the screen opens.
        server().store().add("orders", JsonParser.parseString("{\"id\":\"6c00000000000000000000c1\",\"number\":1003,\"status\":2001,"
                + "\"status_text\":\"Waiting for the seller to accept\",\"seller\":\"" + USER_ID + "\",\"buyer\":\"5d1f2e3c4b5a69780a1b2c3e\","
                + "\"product_id\":\"6b0000000000000000000009\",\"chat_id\":\"6d00000000000000000000c1\",\"total_price\":250000,"
                + "\"product_price\":250000,\"payment\":{\"status\":3},\"delivery_title\":\"Pickup\",\"delivery_text\":\"Moscow\","
                + "\"created_date\":1765000000,\"status_date\":1765000000}").getAsJsonObject());
        signIn();
        CasaActivity casa = mainScreen();
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().orderAction(new OrderEntity(new JSONObject(
                "{\"order_id\":\"6c00000000000000000000c1\",\"user_type\":\"2\"}"))).build());
        // next() gives the intent the action handler started, so the screen is built from the same
        // intent the app launched.
        OrderActivity screen = Robolectric.buildActivity(OrderActivity.class, next(OrderActivity.class)).setup().get();
        String specify = screen.getString(R.string.specify_card);
        // showing() waits for the card-row label; the product title in the returned text shows the
        // seeded order was loaded.
        assertTrue(showing(screen.getWindow().getDecorView(), specify).contains("Oak dining table"));

        // the card row opens the cards sheet: no cards yet, she taps "add a new card"
        JobHost.tap(JobHost.card(screen.findViewById(R.id.orderRV), specify));
        // Polls up to 100 rounds of 100 ms of looper time until the latest dialog is showing and
        // contains payButton. getLatestDialog() is called again each round because a newer dialog
        // can replace the last one.
        for (int i = 0; i < 100 && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()
                || ShadowDialog.getLatestDialog().findViewById(R.id.payButton) == null); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // Runs the remaining main-looper work before the tap, so the dialog's texts are in place.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        JobHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.add_new_card));
        Intent binding = next(WebViewActivity.class);
        // next() gives null when no WebViewActivity start was recorded; the assert turns that into
        // a readable failure.
        assertNotNull("add a new card opens the binding page", binding);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, binding).setup().get();
        WebView web = null;
        // The WebView is looked up inside the loop because it may appear only after posted setup
        // work. The loop ends once a loaded URL is recorded, or after 100 rounds.
        for (int i = 0; i < 100 && (web == null || shadowOf(web).getLastLoadedUrl() == null); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            web = page.findViewById(R.id.webView);
        }
        // the app loads its web pages over https; the stand-in serves them plainly
        String url = shadowOf(web).getLastLoadedUrl().replaceFirst("^https://", "http://");
        // A prefix check, so any query string after the bind_card path still passes.
        assertTrue(url, url.startsWith(server().url() + "/api/v1/payment/bind_card"));

        // the page as the web view loads it (this host has no WebView to render it), with the app's headers
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Replays the extra headers recorded on the WebView, so the fetched page matches the
        // request the web view made.
        for (Map.Entry<String, String> header : shadowOf(web).getLastAdditionalHttpHeaders().entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        String shown;
        // try-with-resources closes the stream even if the read fails; readAllBytes needs Java 9
        // or later.
        try (InputStream in = connection.getInputStream()) {
            shown = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The page text is the failure message, so a mismatch shows what the server returned.
        assertTrue(shown, shown.contains("Bind a card") && shown.contains("Anna") && shown.contains("waiting for confirmation"));
        // get(0) expects the page fetch to have recorded a binding; an empty list fails here with
        // an exception rather than an assert.
        JsonObject waiting = server().store().list("card_bindings").get(0).getAsJsonObject();
        assertEquals(USER_ID, waiting.get("user_id").getAsString());
        assertEquals("waiting", waiting.get("status").getAsString());
        // With the binding still waiting, the cards list stays empty.
        assertEquals("no card is added", 0, server().store().list("cards").size());
    }
}
