/*
 * Checks that the owner's advert page alerts a promotion whose payment failed, and that tapping
 * the alert's negative button ends that promotion in the server store. The test adds a promotion
 * with status 70 to a copy of a seeded advert, opens the page and waits for an AlertDialog. It
 * compares the dialog message with the string resource filled with the promotion's title, then
 * taps the negative button. It polls the stored promotion until its status reads 60 and checks
 * that no new alert follows. The static helpers ownAdvert() and page() are also used by
 * AutoBoostJobTest.
 */
package com.selmetec.youla.features.product.details.presentation;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Cancel a failed promotion: the page of the user's own advert whose promotion's payment failed alerts so; its
 *  Cancel ends the promotion (stored ended), and the reloaded page alerts no more. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CancelPromotionJobTest {

    @Test
    public void cancellingAFailedPromotionEndsIt() throws Exception {
        JsonObject advert = ownAdvert();
        // Status 70 is the state this test expects the alert for. 60 is the value the test later
        // treats as ended.
        advert.add("promotions", JsonParser.parseString("[{\"id\":\"6c00000000000000000000p1\",\"status\":70,\"status_text\":\"Payment failed\","
                + "\"cost\":19900,\"type\":{\"id\":1,\"title\":\"Turbo sale\",\"alias\":\"full\"}}]"));
        server().store().add("products", advert);
        ProductPagerActivity page = page("6b00000000000000000000a1");

        // the failed payment is alerted, naming the promotion; Cancel ends it
        AlertDialog alert = null;
        for (int i = 0; i < 100 && alert == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            // The latest dialog may be of another type. Only an AlertDialog ends the wait, and
            // alert stays null otherwise.
            alert = ShadowDialog.getLatestDialog() instanceof AlertDialog ? (AlertDialog) ShadowDialog.getLatestDialog() : null;
        }
        assertNotNull("the page alerts the failed payment", alert);
        String message = ((TextView) alert.findViewById(android.R.id.message)).getText().toString();
        assertEquals(page.getString(com.selmetec.youla.R.string.unsuccess_payment_message, "Turbo sale"), message);
        // The negative button is the alert's Cancel.
        com.selmetec.youla.main.start.JobHost.tap(alert.getButton(DialogInterface.BUTTON_NEGATIVE));
        long status = 0;
        for (int i = 0; i < 100 && status != 60; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            // The advert is read afresh from the store each round, so the check sees the record as
            // currently stored.
            status = server().store().require("products", "6b00000000000000000000a1").getAsJsonArray("promotions").get(0).getAsJsonObject().get("status").getAsLong();
        }
        assertEquals("the promotion is stored ended", 60, status);
        // Two seconds of looper time let the page reload after cancelling. Any AlertDialog other
        // than the first one shown after that fails the assertion.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        android.app.Dialog latest = ShadowDialog.getLatestDialog();
        assertFalse("the reloaded page alerts no more", latest instanceof AlertDialog && latest != alert);
    }

    /** The user's own advert (the start's bicycle, now hers, on sale), for the test to store. */
    static JsonObject ownAdvert() throws Exception {
        app();
        // app() runs before the store is read. The advert is deep-copied so that edits to the copy
        // leave the seeded original as it was.
        JsonObject advert = server().store().require("products", "6b0000000000000000000001").deepCopy();
        advert.addProperty("id", "6b00000000000000000000a1");
        // The copy gets a new id and JobHost.USER_ID as owner, so it is stored as a separate
        // advert beside the original.
        advert.add("owner", JsonParser.parseString("{\"id\":\"" + USER_ID + "\",\"name\":\"Anna\"}"));
        return advert;
    }

    /** The page of an advert, opened signed in from the main screen by the product action. */
    static ProductPagerActivity page(String id) throws Exception {
        // Signing in comes before the main screen is taken here, while the other tests sign in
        // after mainScreen(). The intent from next() is built directly, so the product action must
        // have started the page.
        signIn();
        CasaActivity casa = mainScreen();
        ProductEntity product = new ProductEntity();
        product.setId(id);
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().productAction(product, new Source(Source.Screen.DEFAULT)).build());
        return Robolectric.buildActivity(ProductPagerActivity.class, next(ProductPagerActivity.class)).setup().get();
    }
}
