/*
 * Checks the auto-boost switch on the page of the signed-in user's own advert. The app runs under
 * Robolectric against the server store that JobHost.server() exposes, and the test both seeds and
 * reads that store. It stores the advert, a boost offer and an inactive auto-boost, then opens the
 * page with the helpers shared from CancelPromotionJobTest. It waits for the auto-boost row, taps
 * its switch, polls the stored record until it turns active, and then polls the list until the
 * row's switch shows checked.
 */
package com.selmetec.youla.features.product.details.presentation;

import static com.selmetec.youla.main.start.JobHost.server;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selmetec.youla.R;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Auto-boost: the page of the user's own advert shows its stored auto-boost, off; switching it on stores it on
 *  (with its next launch) and the switch follows. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AutoBoostJobTest {

    @Test
    public void autoBoostIsStoredPerAdvert() throws Exception {
        // ownAdvert() starts the app and returns a re-owned copy of a seeded advert. It is stored
        // before page() opens it, so the page loads this record.
        JsonObject advert = CancelPromotionJobTest.ownAdvert();
        server().store().add("products", advert);
        server().store().add("boosts", JsonParser.parseString("{\"id\":1,\"alias\":\"paid_boost\",\"title\":\"Raise\",\"duration_description\":\"once\","
                + "\"duration_text\":\"1 day\",\"is_default\":true,\"price\":4900,\"price_orig\":4900,\"discount\":0,\"can_use_bonus\":true,"
                + "\"bonus_percent\":100,\"bonus_cost\":0,\"bonus_cnt\":49,\"categories\":[\"1\"]}").getAsJsonObject());
        // The product_id equals the id ownAdvert() gives the copy, which ties the auto-boost to
        // this advert. isActive false and nextLaunchAtTs null are the starting values the later
        // assertions expect to change.
        server().store().add("autoboosts", JsonParser.parseString("{\"id\":\"6d00000000000000000000b1\",\"product_id\":\"6b00000000000000000000a1\","
                + "\"isActive\":false,\"type\":\"AUTO_BOOST_SINGLE\",\"createdAtTs\":1765000000,\"startAtTs\":null,\"endAtTs\":null,"
                + "\"updatedAtTs\":1765000000,\"lastLaunchStatus\":\"SUCCESS\",\"launchFreq\":1,\"nextLaunchAtTs\":null,\"weekdays\":[]}").getAsJsonObject());
        ProductPagerActivity page = CancelPromotionJobTest.page("6b00000000000000000000a1");
        RecyclerView list = page.findViewById(R.id.product_rv);
        String title = page.getString(R.string.promotion_auto_boost);

        View row = null;
        // Up to 100 rounds, each giving 100 ms of looper time plus a 20 ms sleep. row stays null
        // if the row never shows, and the assertion below then fails.
        for (int i = 0; i < 100 && row == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            row = JobHost.item(list, title);
        }
        assertNotNull("her advert's page shows its auto-boost", row);
        SwitchCompat on = row.findViewById(R.id.auto_renewal_sc);
        assertFalse("the stored auto-boost is off", on.isChecked());

        JobHost.tap(on);
        // task is fetched once and never fetched again. The loop and the assertions therefore see
        // a change only if the store updates this same object.
        JsonObject task = server().store().list("autoboosts").get(0).getAsJsonObject();
        for (int i = 0; i < 100 && !task.get("isActive").getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue("switched on, the auto-boost is stored on", task.get("isActive").getAsBoolean());
        assertFalse("with its next launch", task.get("nextLaunchAtTs").isJsonNull());
        boolean shown = false;
        // The row is looked up afresh each round because the list may rebind it after saving.
        // shown stays false while the row is missing.
        for (int i = 0; i < 100 && !shown; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            View now = JobHost.item(list, title);
            shown = now != null && ((SwitchCompat) now.findViewById(R.id.auto_renewal_sc)).isChecked();
        }
        assertTrue("the page shows it on", shown);
    }
}
