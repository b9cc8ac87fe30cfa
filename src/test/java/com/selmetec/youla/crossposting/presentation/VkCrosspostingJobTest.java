package com.selmetec.youla.crossposting.presentation;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.card;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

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
 *  user's own group and a recommended one; tapping the recommended one joins it (JoinVkGroup), and posting sends the
 *  advert to both, which the stand-in keeps (PostProductToVkGroups). */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VkCrosspostingJobTest {
    private static final String PRODUCT = "6b0000000000000000000001";

    @Test
    public void aJoinedGroupAndTheUsersGroupGetThePost() throws Exception {
        server("{\"users\":[{\"id\":\"" + USER_ID + "\",\"name\":\"Anna Orlova\",\"first_name\":\"Anna\",\"last_name\":\"Orlova\",\"phone\":\"79990000001\"}],"
                + "\"vk_accounts\":[{\"user_id\":\"" + USER_ID + "\",\"vk_id\":\"1001\",\"access_token\":\"vk-1\"}],"
                + "\"vk_groups\":[{\"id\":101,\"title\":\"Lamps of Moscow\",\"description\":\"Lamps\",\"members\":[\"" + USER_ID + "\"]},"
                + "{\"id\":202,\"title\":\"Moscow Flea Market\",\"description\":\"Everything\",\"members\":[]}],"
                + "\"products\":[{\"id\":\"" + PRODUCT + "\",\"name\":\"Lamp\",\"price\":90000,\"owner\":{\"id\":\"" + USER_ID + "\"}}]}");
        app();
        CasaActivity casa = mainScreen();
        signIn();

        // as the own advert's page opens it (ProductPageManager.openVkCrossposting)
        casa.startActivity(VkCrosspostingActivityKt.createVkCrosspostingIntent(casa,
                new VkCrosspostingInitData(PRODUCT, new Source(Source.Screen.MY_PRODUCT, null, null))));
        Intent opened = next(VkCrosspostingActivity.class);
        assertNotNull(opened);
        VkCrosspostingActivity screen = Robolectric.buildActivity(VkCrosspostingActivity.class, opened).setup().get();
        View root = screen.getWindow().getDecorView();
        View recommended = null;
        for (int i = 0; i < 100 && (recommended = card(root, "Moscow Flea Market")) == null; i++) idle();
        assertNotNull("the recommended group is listed", recommended);
        assertNotNull("the user's group is listed", card(root, "Lamps of Moscow"));

        recommended.performClick();
        JsonArray members = server().store().require("vk_groups", "202").getAsJsonArray("members");
        for (int i = 0; i < 50 && members.size() == 0; i++) idle();
        assertEquals("the user joined the group", USER_ID, members.get(0).getAsString());

        screen.findViewById(R.id.post_to_vk_btn).performClick();
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) idle();
        assertTrue("the screen closes once posted", screen.isFinishing());
        List<String> groups = new ArrayList<>();
        for (JsonElement e : server().store().list("vk_posts")) {
            assertEquals(PRODUCT, e.getAsJsonObject().get("product_id").getAsString());
            groups.add(e.getAsJsonObject().get("group_id").getAsString());
        }
        java.util.Collections.sort(groups);
        assertEquals(java.util.Arrays.asList("101", "202"), groups);
    }

    private static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(30);
    }
}
