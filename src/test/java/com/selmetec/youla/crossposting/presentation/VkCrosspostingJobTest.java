/*
 * Seeds a user with a VK account, three VK groups (101 with the user as member, 202 without
 * members, 303 the user's page) and an advert owned by the user, then opens the crossposting
 * screen for that advert. The test ticks the page, taps group 202 to join it, posts, and checks
 * one stored post per group. It then destroys that screen, opens a new one and waits for the
 * header text about the user's page. Each step polls with idle() until the UI or the server's
 * store shows the change, so the steps must run in this order.
 */
package com.selmetec.youla.crossposting.presentation;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.card;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.showing;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static com.selmetec.youla.main.start.JobHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.features.crossposting.R;
import com.selmetec.youla.crossposting.domain.model.VkCrosspostingInitData;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** VK crossposting: for the user's own advert, the screen lists the stored VK groups (VkCrosspostingGroups): the
 *  user's own page, the user's own group (ticked) and a recommended one; ticking the page and tapping the recommended
 *  group, which joins it (JoinVkGroup), then posting sends the advert to all three, which the stand-in keeps
 *  (PostProductToVkGroups); opened again, its header tells the advert is posted on the user's page. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VkCrosspostingJobTest {
    /**
     * Id of the seeded advert, used in the intent and checked on every stored post.
     */
    private static final String PRODUCT = "6b0000000000000000000001";

    @Test
    public void aJoinedGroupAndTheUsersGroupGetThePost() throws Exception {
        server("{\"users\":[{\"id\":\"" + USER_ID + "\",\"name\":\"Anna Orlova\",\"first_name\":\"Anna\",\"last_name\":\"Orlova\",\"phone\":\"79990000001\"}],"
                + "\"vk_accounts\":[{\"user_id\":\"" + USER_ID + "\",\"vk_id\":\"1001\",\"access_token\":\"vk-1\"}],"
                + "\"vk_groups\":[{\"id\":101,\"title\":\"Lamps of Moscow\",\"description\":\"Lamps\",\"members\":[\"" + USER_ID + "\"]},"
                + "{\"id\":202,\"title\":\"Moscow Flea Market\",\"description\":\"Everything\",\"members\":[]},"
                + "{\"id\":303,\"title\":\"Anna's page\",\"isUserPage\":true,\"members\":[\"" + USER_ID + "\"]}],"
                + "\"products\":[{\"id\":\"" + PRODUCT + "\",\"name\":\"Lamp\",\"price\":90000,\"owner\":{\"id\":\"" + USER_ID + "\"}}]}");
        app();
        CasaActivity casa = mainScreen();
        signIn();

        // as the own advert's page opens it (ProductPageManager.openVkCrossposting)
        casa.startActivity(VkCrosspostingActivityKt.createVkCrosspostingIntent(casa,
                new VkCrosspostingInitData(PRODUCT, new Source(Source.Screen.MY_PRODUCT, null, null))));
        // Robolectric does not launch activities from startActivity, so the intent that was
        // started is taken here and the screen is built from it.
        Intent opened = next(VkCrosspostingActivity.class);
        assertNotNull(opened);
        // setup takes the activity through create, start and resume, so its lists can load.
        org.robolectric.android.controller.ActivityController<VkCrosspostingActivity> shown = Robolectric.buildActivity(VkCrosspostingActivity.class, opened).setup();
        VkCrosspostingActivity screen = shown.get();
        View root = screen.getWindow().getDecorView();
        View recommended = null;
        // Polls up to 100 rounds of idle() until the recommended card appears; the assignment in
        // the condition keeps the last lookup for the check below.
        for (int i = 0; i < 100 && (recommended = card(root, "Moscow Flea Market")) == null; i++) idle();
        assertNotNull("the recommended group is listed", recommended);
        View own = card(root, "Lamps of Moscow");
        assertTrue("the user's group is listed, ticked", ticked(own.findViewById(R.id.checkbox_iv)));
        View page = card(root, "Anna's page");
        tap(page.findViewById(R.id.container));
        // Tapping the page card's container is expected to switch its box to ticked.
        assertTrue("the own page is ticked", ticked(page.findViewById(R.id.checkbox_iv)));

        tap(recommended);
        // The members array of group 202 is fetched once and polled, so the join must add to this
        // same array.
        JsonArray members = server().store().require("vk_groups", "202").getAsJsonArray("members");
        for (int i = 0; i < 50 && members.size() == 0; i++) idle();
        assertEquals("the user joined the group", USER_ID, members.get(0).getAsString());

        // Posting should end in the screen finishing, which the next loop waits for, up to 100
        // rounds of idle().
        tap(screen.findViewById(R.id.post_to_vk_btn));
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) idle();
        assertTrue("the screen closes once posted", screen.isFinishing());
        List<String> groups = new ArrayList<>();
        // Every stored post must be for the advert; only its group id is collected.
        for (JsonElement e : server().store().list("vk_posts")) {
            assertEquals(PRODUCT, e.getAsJsonObject().get("product_id").getAsString());
            groups.add(e.getAsJsonObject().get("group_id").getAsString());
        }
        // Sorting makes the check independent of the order the posts were sent in: 101, 202 and
        // 303 exactly, with no duplicate.
        java.util.Collections.sort(groups);
        assertEquals(java.util.Arrays.asList("101", "202", "303"), groups);

        // closed (Android ends the finished screen) and opened again, the header tells that the advert is posted on the
        // user's own page too
        shown.pause().stop().destroy();
        casa.startActivity(VkCrosspostingActivityKt.createVkCrosspostingIntent(casa,
                new VkCrosspostingInitData(PRODUCT, new Source(Source.Screen.MY_PRODUCT, null, null))));
        // The second screen is built the same way, from the next started intent.
        VkCrosspostingActivity again = Robolectric.buildActivity(VkCrosspostingActivity.class, next(VkCrosspostingActivity.class)).setup().get();
        String onPage = again.getString(R.string.vk_crossposting_vk_connect_enabled_posted_on_your_page);
        // The header string comes from the screen's own resources, and showing is given it as the
        // text to wait for.
        assertTrue(onPage, showing(again.getWindow().getDecorView(), onPage).contains(onPage));
    }

    /** A tick box shown, with a size, drawn ticked. */
    private static boolean ticked(View box) {
        // Visible, laid out with a height above 0, with a drawable set and selected; a box missing
        // any of these does not count as ticked.
        return box.isShown() && box.getHeight() > 0 && ((ImageView) box).getDrawable() != null && box.isSelected();
    }

    /**
     * One polling step: advances the main looper by 100 ms and sleeps 30 ms of real time for
     * background work.
     */
    private static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(30);
    }
}
