/*
 * Removes two of the owner's adverts from sale through the product page's options and checks the
 * server's stored flags. removeFromSale opens each advert by the product action and waits for the
 * toolbar's menu action. It then opens the options and taps the stop-publish item and the reason,
 * both found by their text in the latest dialog. Each wait uses idle: one round of 100 ms looper
 * time plus 50 ms of real sleep.
 */
package com.selmetec.youla.features.product.details.presentation;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.showing;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import apiserver.Store;

/** Remove from sale: on the owner's product page, the options' "remove from sale" asks why; "other reason" puts the
 *  advert in the archive (products/{id}/archivate), "sold elsewhere" marks it sold (products/{id}/sell); each change
 *  is stored on the advert. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RemoveFromSaleJobTest {
    /**
     * Both adverts share one owner and start with neither is_archived nor is_sold, so either flag
     * appearing later was set during the test.
     */
    static final String DATA = """
            {"users": [{"id": "5d1f2e3c4b5a69780a1b2c3d", "name": "Anna"}],
             "products": [
              {"id": "6b0000000000000000000001", "name": "Blue lamp", "price": 90000, "date_published": 1765000100,
               "date_created": 1765000100, "owner": {"id": "5d1f2e3c4b5a69780a1b2c3d"}},
              {"id": "6b0000000000000000000002", "name": "Red kettle", "price": 150000, "date_published": 1765000200,
               "date_created": 1765000200, "owner": {"id": "5d1f2e3c4b5a69780a1b2c3d"}}]}
            """;

    private static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(50);
    }

    /**
     * Depth-first search for the first shown TextView whose text equals the given one exactly;
     * returns null when none matches.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the row or button of the shown dialog that shows the given text. */
    private static void tap(String text) throws InterruptedException {
        View found = null;
        for (int i = 0; i < 100 && found == null; i++) {
            idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A dialog that is closed or not yet shown counts as not found, so the loop keeps
            // waiting.
            found = dialog == null || !dialog.isShowing() ? null : withText(dialog.getWindow().getDecorView(), text);
        }
        assertNotNull("a dialog shows " + text, found);
        while (!found.hasOnClickListeners() && found.getParent() instanceof View) found = (View) found.getParent();
        com.selmetec.youla.main.start.JobHost.tap(found);
    }

    /** The owner's page of the advert: options, remove from sale, then the given reason; waits for the stored change. */
    private static void removeFromSale(CasaActivity casa, Store store, String id, String name, String reason, String stored) throws Exception {
        ProductEntity product = new ProductEntity();
        product.setId(id);
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().productAction(product, new Source(Source.Screen.DEFAULT)).build());
        Intent started = next(ProductPagerActivity.class);
        assertNotNull("the product action opens ProductPagerActivity", started);
        ProductPagerActivity pager = Robolectric.buildActivity(ProductPagerActivity.class, started).setup().get();
        showing(pager.getWindow().getDecorView(), name);
        Toolbar toolbar = pager.findViewById(R.id.collapsed_toolbar);
        // The options icon is tapped only after the collapsed toolbar's menu action turns visible,
        // waiting up to 100 idle rounds.
        for (int i = 0; i < 100 && !toolbar.getMenu().findItem(R.id.menu_action).isVisible(); i++) idle();
        com.selmetec.youla.main.start.JobHost.tap(pager.findViewById(R.id.menu_iv));
        tap(pager.getString(R.string.stop_publish));
        tap(reason);
        // Waits for the flag to appear, then requires it to be true, not only present.
        for (int i = 0; i < 100 && !store.find("products", id).has(stored); i++) idle();
        assertTrue(name + " is stored " + stored, store.find("products", id).has(stored) && store.find("products", id).get(stored).getAsBoolean());
    }

    @Test
    public void ownAdvertsGoToTheArchiveOrSold() throws Exception {
        Store store = server(DATA).store();
        app();
        CasaActivity casa = mainScreen();
        signIn();
        removeFromSale(casa, store, "6b0000000000000000000001", "Blue lamp", casa.getString(R.string.sold_popup_other_reason), "is_archived");
        removeFromSale(casa, store, "6b0000000000000000000002", "Red kettle", casa.getString(R.string.sold_popup_sold_at_other_place), "is_sold");
        // The reasons must not overlap: archiving leaves no is_sold field at all.
        assertTrue("the archived advert is not sold", !store.find("products", "6b0000000000000000000001").has("is_sold"));
    }
}
