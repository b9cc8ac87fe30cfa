package com.selmetec.youla.features.product.details.presentation;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.item;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.showing;
import static com.selmetec.youla.main.start.JobHost.texts;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Product page (island): with the A/B standalone_product_screen_enabled on, the product action opens the island
 *  page, built by the stand-in from the stored advert (ProductScreen): its photo under the toolbar, right below it its
 *  title, price, description and seller (an avatar-sized avatar), and no bare button; a mistyped advert id opens no page. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class IslandProductJobTest {
    static final String DATA = """
            {"config": {"abTests": {"standalone_product_screen_enabled": true}},
             "users": [{"id": "5e0a1b2c3d4e5f6a7b8c9d01", "name": "Gleb", "rating_mark": 4.5, "image": {"url": "/images/user-gleb.png"}}],
             "products": [{"id": "5f0a1b2c3d4e5f6a7b8c9d0e", "name": "Touring bicycle", "description": "Steel frame, new chain.",
               "price": 1500000, "category": "1", "subcategory": "2", "date_published": 1765000000, "date_created": 1765000000,
               "owner": {"id": "5e0a1b2c3d4e5f6a7b8c9d01"}, "images": [{"id": "i1", "url": "/images/touring.png"}]}]}
            """;

    @Test
    public void islandPageShowsTheStoredAdvert() throws Exception {
        server(DATA);
        app();
        CasaActivity casa = mainScreen();
        ProductEntity product = new ProductEntity();
        product.setId("5f0a1b2c3d4e5f6a7b8c9d0e");
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().productAction(product, new Source(Source.Screen.DEFAULT)).build());
        Intent started = next(ProductPagerActivity.class);
        assertNotNull("the product action opens ProductPagerActivity", started);
        ProductPagerActivity pager = Robolectric.buildActivity(ProductPagerActivity.class, started).setup().get();
        assertTrue("the A/B value opens the island page",
                pager.getSupportFragmentManager().findFragmentById(com.selmetec.youla.R.id.fragment_container) instanceof com.selmetec.youla.product.island.dependencies.IslandProductFragmentContract);
        String page = showing(pager.getWindow().getDecorView(), "Gleb");
        System.out.println("job: island product page " + page);
        assertTrue(page, page.contains("Touring bicycle") && page.contains("15 000 ₽") && page.contains("Steel frame, new chain.")
                && page.contains("Gleb"));
        // the advert's photo is laid out on screen, and a good page shows no button without a word (the error's retry)
        ImageView photo = null;
        for (int i = 0; i < 100 && photo == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            View row = ((RecyclerView) pager.findViewById(R.id.product_photos_rv)).getChildAt(0);
            ImageView shown = row == null ? null : row.findViewById(R.id.photo_iv);
            if (shown != null && shown.isShown() && shown.getHeight() > 0 && shown.getDrawable() != null && shown.getGlobalVisibleRect(new Rect())) photo = shown;
        }
        assertNotNull("the advert's photo is shown", photo);
        // as a person sees the page at once: right below the photo (no blank band), the rows with the price, title and
        // seller, each whole on screen without scrolling
        Rect seen = new Rect();
        photo.getGlobalVisibleRect(seen);
        RecyclerView blocks = pager.findViewById(R.id.blocks);
        int photoBottom = seen.bottom, rowsTop = Integer.MAX_VALUE;
        String rows = "";
        for (int i = 0; i < blocks.getChildCount(); i++) {
            View row = blocks.getChildAt(i);
            if (row.isShown() && row.getGlobalVisibleRect(seen) && seen.height() == row.getHeight() && seen.top >= photoBottom) {
                rows += String.join(" | ", texts(row)).replaceAll("[\\u00a0\\u202f]", " ") + " | ";
                rowsTop = Math.min(rowsTop, seen.top);
            }
        }
        assertTrue("below the photo (its bottom " + photoBottom + ", rows from " + rowsTop + "): " + rows, rows.contains("15 000 ₽")
                && rows.contains("Touring bicycle") && rows.contains("Gleb") && rowsTop - photoBottom < 24);
        assertNull("a shown button without a word", bareButton(pager.getWindow().getDecorView()));
        // the seller's row: the avatar is an avatar-sized square on screen, and the name shows below it
        View owner = item(pager.findViewById(R.id.blocks), "Gleb");
        assertNotNull("the seller's row is shown", owner);
        View avatar = owner.findViewById(R.id.avatar_iv);
        assertTrue("avatar " + avatar.getWidth() + "x" + avatar.getHeight(), avatar.getGlobalVisibleRect(new Rect())
                && avatar.getWidth() > 0 && avatar.getWidth() == avatar.getHeight() && avatar.getWidth() < owner.getWidth() / 4
                && owner.findViewById(R.id.name_tc).getGlobalVisibleRect(new Rect()));

        // a link with a mistyped advert id: the stand-in has no such advert (404), and no page opens
        product.setId("5f0a1b2c3d4e5f6a7b8c9d0f");
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().productAction(product, new Source(Source.Screen.DEFAULT)).build());
        assertNull("a missing advert opens no page", next(ProductPagerActivity.class));
    }

    /** A button shown on screen with a size but no word, or null. */
    static View bareButton(View v) {
        if (v instanceof Button && v.isShown() && v.getWidth() > 0 && v.getHeight() > 0
                && ((Button) v).getText().toString().trim().isEmpty() && v.getGlobalVisibleRect(new Rect())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = bareButton(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
