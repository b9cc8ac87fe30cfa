/*
 * Checks that auto-renewal of the user's own advert is read from and written to the store of
 * server(). The test seeds the advert, turns on the product_autorenewal_enabled A/B flag and gives
 * the user a limit of 3, then opens the page through helpers of CancelPromotionJobTest. The switch
 * is turned on and off through the page's row; stored polls the first auto_renewals entry, while
 * await polls the list for the row's new text.
 */
package com.selmetec.youla.features.product.details.presentation;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selmetec.youla.R;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Advert auto-renewal (A/B product_autorenewal_enabled on): the page of the user's own advert shows its stored
 *  auto-renewal, off, with her renewals left; switching it on stores it on, switching it off and confirming stores
 *  it off, and the switch follows. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AdvertAutoRenewalJobTest {

    @Test
    public void autoRenewalIsStoredPerAdvert() throws Exception {
        JsonObject advert = CancelPromotionJobTest.ownAdvert();
        server().store().add("products", advert);
        server().store().object("config").getAsJsonObject("abTests").addProperty("product_autorenewal_enabled", true);
        server().store().require("users", USER_ID).addProperty("auto_renewal_limit", 3);
        ProductPagerActivity page = CancelPromotionJobTest.page("6b00000000000000000000a1");
        RecyclerView list = page.findViewById(R.id.product_rv);

        View row = null;
        // The row is found by its text, which appears only once the page has loaded, so up to 100
        // passes of idling and sleep wait for it.
        for (int i = 0; i < 100 && row == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            row = JobHost.item(list, "3 auto-renewals left");
        }
        assertNotNull("her advert's page shows its auto-renewal and her renewals left", row);
        assertFalse(((SwitchCompat) row.findViewById(R.id.switch_compat)).isChecked());

        // on (a tap on the row switches it): stored on, the switch shows it
        JobHost.tap(row, "3 auto-renewals left");
        assertEquals("ENABLED", stored("ENABLED"));
        // Turning renewal on uses one renewal: 3 left becomes 2, and the row is looked up again by
        // its new text.
        row = await(list, "2 auto-renewals left");
        assertTrue(((SwitchCompat) row.findViewById(R.id.switch_compat)).isChecked());

        // off asks first; confirmed, it is stored off
        JobHost.tap(row, "2 auto-renewals left");
        // Turning it off is not stored at once: a dialog must first be confirmed with the app's
        // disable button text.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Dialog confirm = ShadowDialog.getLatestDialog();
        String disable = page.getString(R.string.auto_renewal_product_disable_popup_button);
        JobHost.showing(confirm.getWindow().getDecorView(), disable);
        JobHost.tap(confirm.getWindow().getDecorView(), disable);
        assertEquals("DISABLED", stored("DISABLED"));
        // After the confirmation the count goes back from 2 to 3.
        row = await(list, "3 auto-renewals left");
        assertFalse(((SwitchCompat) row.findViewById(R.id.switch_compat)).isChecked());
    }

    /** The advert's stored auto-renewal status once it is the expected one (or after 10 s). */
    private static String stored(String expected) throws Exception {
        // Starts empty so the loop runs at least once; only the first auto_renewals entry is read,
        // giving "" while none exists, and the last status seen is returned, which may differ from
        // expected after 100 passes.
        String status = "";
        for (int i = 0; i < 100 && !status.equals(expected); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            JsonObject stored = server().store().list("auto_renewals").size() == 0 ? null : server().store().list("auto_renewals").get(0).getAsJsonObject();
            status = stored == null ? "" : stored.get("status").getAsString();
        }
        return status;
    }

    /**
     * Polls JobHost.item up to 100 times, about 12 s, and returns null if no row of the list shows
     * text.
     */
    private static View await(RecyclerView list, String text) throws Exception {
        View row = null;
        for (int i = 0; i < 100 && row == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            row = JobHost.item(list, text);
        }
        return row;
    }
}
