/*
 * Checks the promotion's auto-renewal switch on the owner's advert page against the server's
 * stored auto_promotions record. The advert and page come from CancelPromotionJobTest's helpers,
 * and one running promotion is added before the page opens. Each tap is followed by polling:
 * stored waits for the record, checked waits for the switch state, and says waits for popup text.
 * All three advance the main looper and sleep briefly in real time.
 */
package com.selmetec.youla.features.product.details.presentation;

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
import com.google.gson.JsonParser;
import com.selmetec.youla.R;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.tariff.presentation.activity.TariffBuilderJobTest;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Promotion auto-renewal: the page of the user's own advert with a running promotion shows its auto-renewal off;
 *  switching it on stores it on for the promotion's type, switching it off and confirming stores it off, and the
 *  switch follows. The promotion's row draws its type's icon. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PromotionAutoRenewalJobTest {

    @Test
    public void promotionAutoRenewalIsStoredPerAdvert() throws Exception {
        JsonObject advert = CancelPromotionJobTest.ownAdvert();
        // The icon URL points at the test server, so the row's image is actually fetched.
        advert.add("promotions", JsonParser.parseString("[{\"id\":\"6c00000000000000000000p1\",\"status\":40,\"status_text\":\"Active\","
                + "\"cost\":19900,\"time_to_finish\":43200,\"duration\":86400,\"auto_prolong\":{\"can_prolong\":true},"
                + "\"type\":{\"id\":1,\"title\":\"Turbo sale\",\"alias\":\"full\",\"main_icon\":{\"url\":{\"and\":\"" + server().url() + "/images/advert-1.png\"}}}}]"));
        server().store().add("products", advert);
        ProductPagerActivity page = CancelPromotionJobTest.page("6b00000000000000000000a1");
        RecyclerView list = page.findViewById(R.id.product_rv);

        assertFalse("her advert's page shows its promotion, not renewing", checked(list, false));
        // The row's promotion_iv must show the image served as advert-1.png, matched by the colour
        // TariffBuilderJobTest derives for that file.
        TariffBuilderJobTest.assertDrawn("the promotion's row draws its icon at icon size", () -> JobHost.item(list, "Turbo sale"), R.id.promotion_iv, TariffBuilderJobTest.colour("advert-1.png"));
        JobHost.tap(switchOf(list));
        // The stored type is PREMIUM for this promotion, not its title or alias.
        assertEquals("switched on, it is stored on for the promotion's type", "PREMIUM ENABLED", stored("ENABLED"));
        assertTrue("the page shows it on", checked(list, true));
        // the page's popup says it renews now; she closes it
        String renews = page.getString(com.selmetec.youla.payment_services.R.string.vas_product_auto_renewal_info_title);
        for (int i = 0; i < 100 && !says(ShadowDialog.getLatestDialog(), renews); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(renews, says(ShadowDialog.getLatestDialog(), renews));
        JobHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), page.getString(R.string.ok));

        // Switching off opens a confirmation, and only its disable button stores the change.
        JobHost.tap(switchOf(list));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Dialog confirm = ShadowDialog.getLatestDialog();
        String off = page.getString(com.selmetec.youla.payment_services.R.string.vas_product_auto_renewal_disable_button_text);
        JobHost.showing(confirm.getWindow().getDecorView(), off);
        JobHost.tap(confirm.getWindow().getDecorView(), off);
        assertEquals("PREMIUM DISABLED", stored("DISABLED"));
        assertFalse("the page shows it off", checked(list, false));
    }

    private static boolean says(Dialog dialog, String text) {
        return dialog != null && dialog.isShowing() && JobHost.texts(dialog.getWindow().getDecorView()).contains(text);
    }

    /**
     * Returns null while no row shows the promotion's title, which checked treats as not ready
     * yet.
     */
    private static SwitchCompat switchOf(RecyclerView list) {
        View row = JobHost.item(list, "Turbo sale");
        return row == null ? null : row.findViewById(R.id.auto_renewal_sc);
    }

    /** Whether the promotion's auto-renewal switch shows checked, once it shows the expected (or after 10 s). */
    private static boolean checked(RecyclerView list, boolean expected) throws Exception {
        SwitchCompat on = null;
        // The switch is looked up again each round, since rows can be rebound while the list
        // updates. The loop ends once it is shown in the expected state, or after 100 rounds.
        for (int i = 0; i < 100 && (on == null || !on.isShown() || on.isChecked() != expected); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            on = switchOf(list);
        }
        assertNotNull("the promotion's row shows its auto-renewal", on);
        // Returns the state found even if it never matched, leaving the verdict to the caller's
        // assertion.
        return on.isChecked();
    }

    /**
     * Polls up to 100 rounds until the first auto_promotions record, read as type and status, ends
     * with the expected status (for example PREMIUM ENABLED). It returns what it read, or an empty
     * string if no record appeared. Only the first record is read, so a later change must update
     * it rather than add another.
     */
    private static String stored(String expected) throws Exception {
        String shown = "";
        for (int i = 0; i < 100 && !shown.endsWith(expected); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            if (server().store().list("auto_promotions").size() > 0) {
                JsonObject a = server().store().list("auto_promotions").get(0).getAsJsonObject();
                shown = a.get("type").getAsString() + " " + a.get("status").getAsString();
            }
        }
        return shown;
    }
}
