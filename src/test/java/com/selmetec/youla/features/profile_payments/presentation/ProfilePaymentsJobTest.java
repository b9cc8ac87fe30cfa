/*
 * Checks the payment history screen against payments added to the server's store before sign-in.
 * The first test opens the screen through the payments action and polls until the user's payment
 * row appears. It then checks that another user's payment is absent, and taps the row to see the
 * receipt screen started with the payment's receipt URL. The second test leaves only a rouble
 * payment, switches to the bonuses tab, and checks that the bonuses empty text shows instead of
 * the rouble one.
 */
package com.selmetec.youla.features.profile_payments.presentation;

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

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.selmetec.youla.R;
import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Payment history from action id 44 lists the user's stored payments; a payment's row opens its receipt. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ProfilePaymentsJobTest {

    @Test
    public void paymentHistoryListsStoredPaymentsAndOpensReceipt() throws Exception {
        // The payments are added after app() and before signIn(), so they are in the store before
        // the history is requested.
        app();
        // the user's payment and someone else's, beside the start's users and adverts
        server().store().add("payments", JsonParser.parseString("{\"id\":\"p1\",\"user_id\":\"" + USER_ID + "\",\"currency\":1,"
                + "\"title\":\"Advert promotion\",\"description\":\"City bicycle\",\"price\":-19900,"
                + "\"icon\":{\"url\":{\"and\":\"\"}},\"date_created\":1765000000}").getAsJsonObject());
        // Belongs to another user id, so the history must leave it out.
        server().store().add("payments", JsonParser.parseString("{\"id\":\"p2\",\"user_id\":\"5d1f2e3c4b5a69780a1b2c3e\",\"currency\":1,"
                + "\"title\":\"Someone else's payment\",\"description\":\"\",\"price\":-100,"
                + "\"icon\":{\"url\":{\"and\":\"\"}},\"date_created\":1765000000}").getAsJsonObject());
        signIn();
        CasaActivity casa = mainScreen();
        casa.appRouter.getActionHandler().handle(casa,
                new YActionBuilder().profilePaymentsAction(new Source(Source.Screen.MY_PROFILE)).build());
        Intent started = next(ProfilePaymentsActivity.class);
        assertNotNull("action 44 opens the payment history", started);

        // Built by hand from the started intent. The list fills asynchronously, so the loop below
        // polls for the row.
        ProfilePaymentsActivity screen = Robolectric.buildActivity(ProfilePaymentsActivity.class, started).setup().get();
        View row = null;
        // Up to 100 rounds, each 100 ms of looper time plus 20 ms of real time.
        for (int i = 0; i < 100 && row == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            row = row(screen.findViewById(android.R.id.content), "Advert promotion");
        }
        assertNotNull("the stored payment is listed", row);
        assertEquals("City bicycle", ((TextView) row.findViewById(R.id.description_tv)).getText().toString());
        // Checked only after the first row appeared, so the list has loaded by the time the other
        // payment's absence is asserted.
        assertTrue(row(screen.findViewById(android.R.id.content), "Someone else's payment") == null);

        com.selmetec.youla.main.start.JobHost.tap(row);
        // The receipt URL is the server's url, then /receipts/, then the payment id (p1 here),
        // passed as the fiscal url extra.
        Intent receipt = next(FiscalDetailActivity.class);
        assertNotNull("the payment's row opens its receipt", receipt);
        // the receipt screen loads the payment's receipt page (its WebView needs a WebView APK, which this host lacks)
        assertEquals(server().url() + "/receipts/p1", receipt.getStringExtra("y_extra_key_fiscal_url"));
    }

    @Test
    public void emptyBonusesTabDescribesBonuses() throws Exception {
        app();
        // the user has a rouble payment only, so the bonuses tab is empty
        server().store().add("payments", JsonParser.parseString("{\"id\":\"p1\",\"user_id\":\"" + USER_ID + "\",\"currency\":1,"
                + "\"title\":\"Advert promotion\",\"description\":\"City bicycle\",\"price\":-19900,"
                + "\"icon\":{\"url\":{\"and\":\"\"}},\"date_created\":1765000000}").getAsJsonObject());
        signIn();
        CasaActivity casa = mainScreen();
        casa.appRouter.getActionHandler().handle(casa,
                new YActionBuilder().profilePaymentsAction(new Source(Source.Screen.MY_PROFILE)).build());
        ProfilePaymentsActivity screen = Robolectric.buildActivity(ProfilePaymentsActivity.class, next(ProfilePaymentsActivity.class)).setup().get();
        View root = screen.findViewById(android.R.id.content);
        com.selmetec.youla.main.start.JobHost.tap(root, "Bonuses");
        // showing returns the text shown under root. It must hold the bonuses empty description
        // and not the rouble one, since the user has no bonus payments.
        String shown = com.selmetec.youla.main.start.JobHost.showing(root, "Operation list is empty bonuses description");
        assertTrue(shown, shown.contains("Operation list is empty bonuses description"));
        assertFalse(shown, shown.contains("Operation list is empty roubles description"));
    }

    /** The shown list row whose title is the given text, or null. */
    private static View row(View v, String title) {
        // Matches a row only by the exact text of its title_tv, and only among the children a
        // shown list has attached, with no scrolling. Other views are searched depth first, and
        // the first match wins.
        if (v instanceof RecyclerView && v.isShown()) {
            RecyclerView list = (RecyclerView) v;
            for (int c = 0; c < list.getChildCount(); c++) {
                TextView t = list.getChildAt(c).findViewById(R.id.title_tv);
                if (t != null && title.contentEquals(t.getText())) return list.getChildAt(c);
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = row(((ViewGroup) v).getChildAt(i), title);
                if (found != null) return found;
            }
        }
        return null;
    }
}
