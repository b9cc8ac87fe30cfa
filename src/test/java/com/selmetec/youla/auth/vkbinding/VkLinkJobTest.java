/*
 * Opens the crossposting screen for an advert owned by the signed-in seeded user, who has no VK
 * account linked, and follows "connect VK" through the VK fast-login sheet. The test then polls
 * the server store's vk_accounts list for the new link. It also polls the screen until the connect
 * button gives way to the post button. Each wait loops over idle(), which advances the main looper
 * by 100 ms and sleeps 30 ms, so every step waits for the screen's asynchronous loads.
 */
package com.selmetec.youla.auth.vkbinding;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.await;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static com.selmetec.youla.main.start.JobHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.crossposting.domain.model.VkCrosspostingInitData;
import com.selmetec.youla.crossposting.presentation.VkCrosspostingActivity;
import com.selmetec.youla.crossposting.presentation.VkCrosspostingActivityKt;
import com.selmetec.youla.features.crossposting.R;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;
import com.vk.auth.ui.fastlogin.VkFastLoginBottomSheetFragment;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Link a VK account: on the crossposting screen of a user with no VK account linked, "connect VK" opens the VK
 *  binding, which reads the user's VK state (user/{id}/social_accounts/vk: none) and offers the VK sheet; continuing
 *  with the device's VK account links it (AddVkToken), which the stand-in keeps, and the screen then offers posting. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VkLinkJobTest {
    /**
     * The seeded advert and the crossposting init data share this id, so the screen opens that
     * advert.
     */
    private static final String PRODUCT = "6b0000000000000000000001";

    @Test
    public void theDevicesVkAccountIsLinked() throws Exception {
        // The stored link must carry vk_id 1001. The product's owner is the same user, which makes
        // this the user's own advert.
        server("{\"users\":[{\"id\":\"" + USER_ID + "\",\"name\":\"Anna Orlova\",\"first_name\":\"Anna\",\"last_name\":\"Orlova\","
                + "\"phone\":\"79990000001\",\"vk_id\":1001}],"
                + "\"products\":[{\"id\":\"" + PRODUCT + "\",\"name\":\"Lamp\",\"price\":90000,\"owner\":{\"id\":\"" + USER_ID + "\"}}]}");
        app();
        CasaActivity casa = mainScreen();
        // Sign-in comes before the screen opens, so the link is made for this user, as the user_id
        // check confirms.
        signIn();

        // as the own advert's page opens it (ProductPageManager.openVkCrossposting)
        casa.startActivity(VkCrosspostingActivityKt.createVkCrosspostingIntent(casa,
                new VkCrosspostingInitData(PRODUCT, new Source(Source.Screen.MY_PRODUCT, null, null))));
        Intent opened = next(VkCrosspostingActivity.class);
        assertNotNull(opened);
        // Robolectric only records startActivity, so the screen is built from the captured intent.
        VkCrosspostingActivity screen = Robolectric.buildActivity(VkCrosspostingActivity.class, opened).setup().get();
        View connect = screen.findViewById(R.id.connect_vk_btn);
        // Allows up to 100 rounds for the VK state to load before the connect button shows.
        for (int i = 0; i < 100 && !connect.isShown(); i++) idle();
        assertTrue("with no VK account linked, the screen offers to connect one", connect.isShown());
        tap(connect);

        VkFastLoginBottomSheetFragment sheet = await(screen.getSupportFragmentManager(), VkFastLoginBottomSheetFragment.class);
        ViewGroup view = (ViewGroup) sheet.requireView();
        // A disabled view ignores taps, so the test waits up to 50 rounds for the sheet's second
        // child to be enabled before tapping it.
        for (int i = 0; i < 50 && !view.getChildAt(1).isEnabled(); i++) idle();
        tap(view.getChildAt(1));

        JsonArray linked = server().store().list("vk_accounts");
        // size() is re-read on this one array each round, so the wait ends when the store's list
        // itself grows.
        for (int i = 0; i < 100 && linked.size() == 0; i++) idle();
        // Exactly one entry is expected, so a link sent twice would fail here.
        assertEquals(1, linked.size());
        assertEquals(USER_ID, linked.get(0).getAsJsonObject().get("user_id").getAsString());
        assertEquals("1001", linked.get(0).getAsJsonObject().get("vk_id").getAsString());
        View post = screen.findViewById(R.id.post_to_vk_btn);
        for (int i = 0; i < 100 && !post.isShown(); i++) idle();
        assertTrue("once linked, the screen offers posting", post.isShown());
        // Once linked, the connect button is hidden, so the two buttons are not both offered.
        assertFalse(connect.isShown());
    }

    private static void idle() throws InterruptedException {
        // Runs main-looper work due within 100 ms, and the sleep gives other threads real time.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(30);
    }
}
