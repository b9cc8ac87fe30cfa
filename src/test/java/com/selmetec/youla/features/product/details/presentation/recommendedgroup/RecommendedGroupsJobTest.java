package com.selmetec.youla.features.product.details.presentation.recommendedgroup;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static com.selmetec.youla.main.start.JobHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selmetec.youla.R;
import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.features.product.details.presentation.ProductPagerActivity;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import apiserver.Store;

/** Recommended VK groups (A/B vk_recommend_groups_for_product_enabled): the product page of a signed-in user lists
 *  the groups stored for the advert, each with its icon and subscribe button at their sizes, beside the seller's
 *  other advert (one without a photo); subscribing stores her membership, a second tap unsubscribes and takes it off. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RecommendedGroupsJobTest {
    static final String DATA = """
            {"config": {"abTests": {"vk_recommend_groups_for_product_enabled": true}},
             "users": [{"id": "5d1f2e3c4b5a69780a1b2c3d", "name": "Anna"}, {"id": "5d1f2e3c4b5a69780a1b2c3e", "name": "Boris"}],
             "products": [{"id": "6b0000000000000000000001", "name": "City bicycle", "price": 1250000, "category": "1",
               "subcategory": "2", "type": "product", "owner": {"id": "5d1f2e3c4b5a69780a1b2c3e", "name": "Boris"}},
               {"id": "6b0000000000000000000002", "name": "Road bicycle", "price": 2250000, "category": "1",
               "subcategory": "2", "type": "product", "owner": {"id": "5d1f2e3c4b5a69780a1b2c3e", "name": "Boris"}}],
             "vk_groups": [{"id": "g1", "title": "Cyclists of Moscow", "description": "Rides every weekend",
               "image": "/images/cyclists.png", "is_closed": false, "product_ids": ["6b0000000000000000000001"]}]}
            """;

    @Test
    public void theAdvertsGroupIsListedJoinedAndLeft() throws Exception {
        Store store = server(DATA).store();
        app();
        CasaActivity casa = mainScreen();
        signIn();
        ProductEntity product = new ProductEntity();
        product.setId("6b0000000000000000000001");
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().productAction(product, new Source(Source.Screen.DEFAULT)).build());
        Intent intent = next(ProductPagerActivity.class);
        assertNotNull("the advert opens", intent);
        ProductPagerActivity page = Robolectric.buildActivity(ProductPagerActivity.class, intent).setup().get();

        View other = null;
        for (int i = 0; i < 100 && other == null; i++) {
            idle();
            other = row(page.getWindow().getDecorView(), "Road bicycle");
        }
        assertNotNull("the page shows the seller's other advert", other);
        View group = row(page.getWindow().getDecorView(), "Cyclists of Moscow");
        assertNotNull("the page lists the advert's group", group);
        View icon = group.findViewById(R.id.icon_iv);
        ImageView subscribe = group.findViewById(R.id.subscribe_unsubscribe_iv);
        float dp = page.getResources().getDisplayMetrics().density;
        assertTrue("the group's icon is a small square: " + icon.getWidth() + "x" + icon.getHeight(),
                icon.getWidth() == icon.getHeight() && icon.getWidth() > 0 && icon.getWidth() < group.getWidth() / 4);
        assertTrue("the subscribe button is big enough to tap: " + subscribe.getWidth() + "x" + subscribe.getHeight(),
                subscribe.getDrawable() != null && subscribe.getWidth() >= 24 * dp && subscribe.getHeight() >= 24 * dp);
        tap(subscribe);
        for (int i = 0; i < 100 && store.list("vk_group_members").size() == 0; i++) idle();
        JsonObject member = store.list("vk_group_members").get(0).getAsJsonObject();
        assertEquals("5d1f2e3c4b5a69780a1b2c3d g1", member.get("user_id").getAsString() + " " + member.get("group_id").getAsString());

        for (int i = 0; i < 20; i++) idle();
        tap(row(page.getWindow().getDecorView(), "Cyclists of Moscow").findViewById(R.id.subscribe_unsubscribe_iv));
        for (int i = 0; i < 100 && store.list("vk_group_members").size() > 0; i++) idle();
        assertEquals(0, store.list("vk_group_members").size());
    }
    /** The row of a shown list under v that shows the text, brought into view. */
    private static View row(View v, String text) {
        if (v instanceof RecyclerView && v.isShown()) {
            View found = JobHost.item((RecyclerView) v, text);
            if (found != null) return found;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = row(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(20);
    }
}
