/*
 * Drives the recommended-groups flow end to end for a signed-in user. The server is seeded from
 * DATA, and the advert's page is opened through the app's action handler. The test waits for the
 * group row, checks its icon and button sizes, taps subscribe, and reads the group's members
 * straight from the store. It then opens crossposting for her own advert to see the group listed
 * under the joined title, and taps again on the still-open page to see the membership removed.
 * Each step relies on the state the one before it left.
 */
package com.selmetec.youla.features.product.details.presentation.recommendedgroup;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static com.selmetec.youla.main.start.JobHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.selmetec.youla.R;
import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.crossposting.domain.model.VkCrosspostingInitData;
import com.selmetec.youla.crossposting.presentation.VkCrosspostingActivity;
import com.selmetec.youla.crossposting.presentation.VkCrosspostingActivityKt;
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
 *  other advert (one without a photo); subscribing stores her membership, so that Publish to VK for her own advert lists
 *  the group among her groups; a second tap unsubscribes and takes it off. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RecommendedGroupsJobTest {
    /**
     * Seeds the A/B flag on, two users, and two adverts of the second user plus one of the first.
     * A linked account exists for the first user only, and group 101 is tied to the first advert
     * with no members. The third advert belongs to the first user and is the one used for
     * crossposting.
     */
    static final String DATA = """
            {"config": {"abTests": {"vk_recommend_groups_for_product_enabled": true}},
             "users": [{"id": "5da16b50f6dabbbfcfd8ccfa", "name": "Anna"}, {"id": "5d1f2e3c4b5a69780a1b2c3e", "name": "Boris"}],
             "products": [{"id": "6b0000000000000000000001", "name": "City bicycle", "price": 1250000, "category": "1",
               "subcategory": "2", "type": "product", "owner": {"id": "5d1f2e3c4b5a69780a1b2c3e", "name": "Boris"}},
               {"id": "6b0000000000000000000002", "name": "Road bicycle", "price": 2250000, "category": "1",
               "subcategory": "2", "type": "product", "owner": {"id": "5d1f2e3c4b5a69780a1b2c3e", "name": "Boris"}},
               {"id": "6b0000000000000000000003", "name": "Bicycle bell", "price": 50000, "owner": {"id": "5da16b50f6dabbbfcfd8ccfa"}}],
             "vk_accounts": [{"user_id": "5da16b50f6dabbbfcfd8ccfa", "vk_id": "1001", "access_token": "vk-1"}],
             "vk_groups": [{"id": 101, "title": "Cyclists of Moscow", "description": "Rides every weekend",
               "image": "/images/cyclists.png", "isClosed": false, "product_ids": ["6b0000000000000000000001"], "members": []}]}
            """;

    @Test
    public void theAdvertsGroupIsListedJoinedAndLeft() throws Exception {
        // Keeps the store so the group's members can be read directly, with no request through the
        // app.
        Store store = server(DATA).store();
        app();
        CasaActivity casa = mainScreen();
        signIn();
        ProductEntity product = new ProductEntity();
        product.setId("6b0000000000000000000001");
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().productAction(product, new Source(Source.Screen.DEFAULT)).build());
        // next returns the intent the app started for that class. The activity is then built from
        // it by hand, since Robolectric records started activities without launching them.
        Intent intent = next(ProductPagerActivity.class);
        assertNotNull("the advert opens", intent);
        ProductPagerActivity page = Robolectric.buildActivity(ProductPagerActivity.class, intent).setup().get();

        View other = null;
        // Polls up to 100 rounds, each about 100 ms of looper time and 20 ms of real time, until
        // the seller's other advert is shown.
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
        // The icon must be square and narrower than a quarter of the row; in a 1080 px row it must
        // be under 270 px.
        assertTrue("the group's icon is a small square: " + icon.getWidth() + "x" + icon.getHeight(),
                icon.getWidth() == icon.getHeight() && icon.getWidth() > 0 && icon.getWidth() < group.getWidth() / 4);
        // 24 dp is scaled by density, so at density 2.0 both sides must be at least 48 px, and the
        // button must hold a drawable.
        assertTrue("the subscribe button is big enough to tap: " + subscribe.getWidth() + "x" + subscribe.getHeight(),
                subscribe.getDrawable() != null && subscribe.getWidth() >= 24 * dp && subscribe.getHeight() >= 24 * dp);
        tap(subscribe);
        // The loop below polls this same array, so the test expects the store to update the
        // group's members in place.
        JsonArray members = store.require("vk_groups", "101").getAsJsonArray("members");
        for (int i = 0; i < 100 && members.size() == 0; i++) idle();
        // Exactly one member, the first user's id, which the subscribe tap must have added.
        assertEquals("[\"5da16b50f6dabbbfcfd8ccfa\"]", members.toString());

        // Publish to VK for her own advert lists the joined group among her groups, not as one to join
        casa.startActivity(VkCrosspostingActivityKt.createVkCrosspostingIntent(casa,
                new VkCrosspostingInitData("6b0000000000000000000003", new Source(Source.Screen.MY_PRODUCT, null, null))));
        VkCrosspostingActivity vk = Robolectric.buildActivity(VkCrosspostingActivity.class, next(VkCrosspostingActivity.class)).setup().get();
        String shown = JobHost.showing(vk.getWindow().getDecorView(), "Cyclists of Moscow");
        // The joined group must appear under the joined-groups title and not under the recommended
        // one.
        assertTrue(shown, shown.contains(vk.getString(R.string.vk_crossposting_vk_connect_enabled_group_list_title)));
        assertFalse(shown, shown.contains(vk.getString(R.string.vk_crossposting_vk_connect_enabled_recommended_group_list_title)));

        // Twenty idle rounds let the page settle before the second tap. The row is looked up again
        // rather than reusing group.
        for (int i = 0; i < 20; i++) idle();
        tap(row(page.getWindow().getDecorView(), "Cyclists of Moscow").findViewById(R.id.subscribe_unsubscribe_iv));
        // Waits up to 100 rounds for the store to empty the members array.
        for (int i = 0; i < 100 && members.size() > 0; i++) idle();
        assertEquals(0, members.size());
    }
    /** The row of a shown list under v that shows the text, brought into view. */
    private static View row(View v, String text) {
        // Only shown RecyclerViews are searched, through JobHost.item. The first match in
        // depth-first order is returned, and null when no list under v shows the text.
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

    /**
     * Advances the main looper by 100 ms, then sleeps 20 ms so work on other threads can post its
     * results.
     */
    private static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(20);
    }
}
