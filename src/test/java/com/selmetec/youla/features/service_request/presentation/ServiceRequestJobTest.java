/*
 * Opens the service request form through ServiceRequestIntent for a signed-in user, fills in the
 * comment and the price range, sends it, and waits for the form to finish. It then reads the
 * stored request straight from the server's store and checks its product, user, comment and prices
 * in kopecks. The second test repeats the flow with a bound of 19.99 to check that the conversion
 * keeps the last kopeck.
 */
package com.selmetec.youla.features.service_request.presentation;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.tap;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selmetec.youla.R;
import com.selmetec.youla.design.component.LabelEditTextComponent;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Ordering a service; the request form (opened through ServiceRequestIntent, as the product page opens it
 *  once the stand-in accepts the respond) sends the comment and the price range, and the stand-in stores the request. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ServiceRequestJobTest {
    /**
     * The service advert's id, used both in the seeded data and as the stored request's
     * product_id.
     */
    private static final String SERVICE = "6b0000000000000000000002";

    @Test
    public void theSentRequestIsStored() throws Exception {
        // One service advert, owned by the other user rather than the signed-in one.
        server("{\"users\":[{\"id\":\"" + USER_ID + "\",\"name\":\"Anna\"},{\"id\":\"5d1f2e3c4b5a69780a1b2c3e\",\"name\":\"Boris\"}],"
                + "\"products\":[{\"id\":\"" + SERVICE + "\",\"name\":\"Fix a tap\",\"price\":150000,\"type\":\"service\","
                + "\"owner\":{\"id\":\"5d1f2e3c4b5a69780a1b2c3e\"}}]}");
        app();
        CasaActivity casa = mainScreen();
        signIn();

        // Built with the advert's id, name and price text and a null last argument, then executed
        // from the main screen.
        new ServiceRequestIntent(SERVICE, "Fix a tap", "1 500 ₽", null).execute(casa);
        Intent intent = next(ServiceRequestActivity.class);
        assertNotNull("ServiceRequestIntent opens ServiceRequestActivity", intent);
        ServiceRequestActivity form = Robolectric.buildActivity(ServiceRequestActivity.class, intent).setup().get();
        // Runs the queued main-thread work so the form shows the advert name before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("Fix a tap", ((TextView) form.findViewById(R.id.product_name_tc)).getText().toString());

        // the price range's fields say which bound each one takes
        EditText from = form.findViewById(R.id.price_from_etc), to = form.findViewById(R.id.price_to_etc);
        assertEquals("From | To", from.getHint() + " | " + to.getHint());
        ((LabelEditTextComponent) form.findViewById(R.id.message_etc)).getEditTextComponent().setText("Tomorrow after six");
        // Bounds are typed in roubles, so 1000 and 2000 must be stored as 100000 and 200000
        // kopecks.
        from.setText("1000");
        to.setText("2000");
        tap(form.findViewById(R.id.send_bc));
        // Up to 100 rounds of 100 ms looper time and a 20 ms sleep, until sending finishes the
        // form.
        for (int i = 0; i < 100 && !form.isFinishing(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue("the form closes once the request is sent", form.isFinishing());

        JsonArray stored = server().store().list("service_requests");
        // Exactly one request, so a double send would fail here.
        assertEquals(1, stored.size());
        JsonObject request = stored.get(0).getAsJsonObject();
        assertEquals(SERVICE, request.get("product_id").getAsString());
        assertEquals(USER_ID, request.get("user_id").getAsString());
        assertEquals("Tomorrow after six", request.get("comment").getAsString());
        assertEquals("prices in kopecks", 100000, request.get("price_from").getAsLong());
        assertEquals(200000, request.get("price_to").getAsLong());
    }

    /** A bound with kopecks is sent to the kopeck: 19.99 is 1999 kopecks (19.99 * 100 is just below 1999 as a double). */
    @Test
    public void aPriceWithKopecksIsSentExactly() throws Exception {
        server("{\"users\":[{\"id\":\"" + USER_ID + "\",\"name\":\"Anna\"},{\"id\":\"5d1f2e3c4b5a69780a1b2c3e\",\"name\":\"Boris\"}],"
                + "\"products\":[{\"id\":\"" + SERVICE + "\",\"name\":\"Fix a tap\",\"price\":150000,\"type\":\"service\","
                + "\"owner\":{\"id\":\"5d1f2e3c4b5a69780a1b2c3e\"}}]}");
        app();
        CasaActivity casa = mainScreen();
        signIn();

        new ServiceRequestIntent(SERVICE, "Fix a tap", "1 500 ₽", null).execute(casa);
        ServiceRequestActivity form = Robolectric.buildActivity(ServiceRequestActivity.class, next(ServiceRequestActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        ((LabelEditTextComponent) form.findViewById(R.id.message_etc)).getEditTextComponent().setText("Tomorrow after six");
        ((EditText) form.findViewById(R.id.price_from_etc)).setText("19.99");
        ((EditText) form.findViewById(R.id.price_to_etc)).setText("2000");
        // 19.99 × 100 as a double is 1998.9999999999998, so a truncating conversion would store
        // 1998 instead of 1999.
        tap(form.findViewById(R.id.send_bc));
        for (int i = 0; i < 100 && !form.isFinishing(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue("the form closes once the request is sent", form.isFinishing());

        // The first stored request is read without a size check; its bounds must be 1999 and
        // 200000.
        JsonObject request = server().store().list("service_requests").get(0).getAsJsonObject();
        assertEquals("19.99 in kopecks", 1999, request.get("price_from").getAsLong());
        assertEquals(200000, request.get("price_to").getAsLong());
    }
}
