/*
 * Checks that the owner can switch delivery on from an advert's page, and that the stored advert
 * then has delivery enabled with the parcel sizes it already held. DATA seeds a delivery type with
 * required width, height and length fields. It also seeds an advert with delivery visible but off,
 * whose own delivery entry carries the values 30, 20 and 40. The test opens the page through the
 * product action and waits for the row titled with the delivery string, found by withText. It taps
 * that row and polls the stored advert until delivery_enabled is true. It then joins the stored
 * field values in order and compares them.
 */
package com.selmetec.youla.features.product.details.presentation;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.showing;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selmetec.youla.R;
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
import org.robolectric.shadows.ShadowLooper;

import apiserver.Store;

/** Own advert delivery: the owner's page of an advert whose parcel size is filled shows the delivery switch; turning
 *  it on sends the size the stored delivery type's fields take (product/{id}/delivery), and the stored advert keeps
 *  delivery on with that parcel. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OwnAdvertDeliveryJobTest {
    /**
     * delivery_visible true with delivery_enabled false is the state the tap is expected to
     * change. The values in the advert's own delivery fields are the parcel read back at the end,
     * in width, height and length order.
     */
    static final String DATA = """
            {"users": [{"id": "5d1f2e3c4b5a69780a1b2c3d", "name": "Anna"}],
             "delivery_types": [{"type": "bb_pickup", "name": "Pickup point", "mode": 0, "price": 0, "period": "", "slug_ids": [],
               "is_default": true, "is_sale": false, "fields": [
               {"id": 1, "slug": "bb_width", "name": "Width", "type": "int", "min_value": 1, "max_value": 100, "unit": "cm", "required": true},
               {"id": 2, "slug": "bb_height", "name": "Height", "type": "int", "min_value": 1, "max_value": 100, "unit": "cm", "required": true},
               {"id": 3, "slug": "bb_length", "name": "Length", "type": "int", "min_value": 1, "max_value": 100, "unit": "cm", "required": true}]}],
             "products": [
              {"id": "6b0000000000000000000001", "name": "Blue lamp", "price": 90000, "date_published": 1765000100,
               "date_created": 1765000100, "owner": {"id": "5d1f2e3c4b5a69780a1b2c3d"},
               "delivery_visible": true, "delivery_enabled": false,
               "delivery_texts": {"text_delivery_enabled": "Buyers can order delivery", "text_delivery_disabled": "Turn delivery on",
                 "text_delivery_unavailable": "No delivery here", "link_delivery_enabled": "", "link_delivery_enabled_name": "",
                 "link_delivery_disabled": "", "link_delivery_disabled_name": ""},
               "delivery": [{"type": "bb_pickup", "name": "Pickup point", "mode": 0, "price": 0, "period": "", "slug_ids": [],
                 "is_default": true, "is_sale": false, "fields": [
                 {"id": 1, "slug": "bb_width", "name": "Width", "type": "int", "value": "30", "min_value": 1, "max_value": 100, "unit": "cm", "required": true},
                 {"id": 2, "slug": "bb_height", "name": "Height", "type": "int", "value": "20", "min_value": 1, "max_value": 100, "unit": "cm", "required": true},
                 {"id": 3, "slug": "bb_length", "name": "Length", "type": "int", "value": "40", "min_value": 1, "max_value": 100, "unit": "cm", "required": true}]}]}]}
            """;

    /**
     * The same depth-first search as in CallSellerJobTest. It returns the first shown TextView
     * whose text equals the given text, or null.
     */
    private static View withText(View v, String text) {
        // contentEquals compares the characters of the CharSequence, so spanned text matches too.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        // Each adapter position is scrolled into view and the looper idled, because a RecyclerView
        // has holders only for bound rows. A hidden list, or one without an adapter, is searched
        // as a plain ViewGroup.
        if (v instanceof RecyclerView && v.isShown() && ((RecyclerView) v).getAdapter() != null) {
            RecyclerView list = (RecyclerView) v;
            for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
                list.scrollToPosition(p);
                ShadowLooper.idleMainLooper();
                RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(p);
                View found = row == null ? null : withText(row.itemView, text);
                if (found != null) return found;
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void deliverySwitchStoresDeliveryWithTheParcel() throws Exception {
        Store store = server(DATA).store();
        app();
        CasaActivity casa = mainScreen();
        signIn();
        ProductEntity product = new ProductEntity();
        product.setId("6b0000000000000000000001");
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().productAction(product, new Source(Source.Screen.DEFAULT)).build());
        Intent started = next(ProductPagerActivity.class);
        assertNotNull("the product action opens ProductPagerActivity", started);
        ProductPagerActivity pager = Robolectric.buildActivity(ProductPagerActivity.class, started).setup().get();
        // the whole page once its seller block shows
        showing(pager.getWindow().getDecorView(), "Anna");
        // The row is found by the delivery title string, since the existing comment below notes
        // that the switch itself shows no word.
        String title = pager.getString(R.string.youla_delivery);
        View row = null;
        // Up to 100 rounds of 100 ms looper time until the title text shows. row stays null
        // otherwise, and the assertion fails.
        for (int i = 0; i < 100 && row == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            row = withText(pager.getWindow().getDecorView(), title);
        }
        assertNotNull("the owner's page shows the delivery switch", row);
        // the switch shows no word of its own: she taps the row's title, and the row flips its switch
        com.selmetec.youla.main.start.JobHost.tap(row);

        // stored is fetched once. The loop re-reads delivery_enabled on this same object, so the
        // wait ends only if the store updates it in place.
        JsonObject stored = store.find("products", "6b0000000000000000000001");
        for (int i = 0; i < 100 && !stored.get("delivery_enabled").getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue("the stored advert's delivery is on", stored.get("delivery_enabled").getAsBoolean());
        StringBuilder parcel = new StringBuilder();
        // Only the first delivery entry is read. Each field's value gets a trailing space, so the
        // values 30, 20 and 40 give "30 20 40 ", which is the expected string.
        for (com.google.gson.JsonElement f : stored.getAsJsonArray("delivery").get(0).getAsJsonObject().getAsJsonArray("fields")) {
            parcel.append(f.getAsJsonObject().get("value").getAsString()).append(' ');
        }
        assertEquals("30 20 40 ", parcel.toString());
    }
}
