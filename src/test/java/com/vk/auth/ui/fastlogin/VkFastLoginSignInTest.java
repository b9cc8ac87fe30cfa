/*
 * Drives VK ID sign-in from a guest's main screen to a signed-in app. The server is seeded with
 * one user carrying a vk_id. Tapping the chats tab must produce an intent for VkLoginActivity, and
 * the fast login sheet inside it is driven through its child views. The test then polls the
 * current user provider until it reports authorisation, and checks the user against the server's
 * token store.
 */
package com.vk.auth.ui.fastlogin;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.await;
import static com.selmetec.youla.main.start.JobHost.graph;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.returningUser;
import static com.selmetec.youla.main.start.JobHost.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.selmetec.youla.auth.login.vk.VkLoginActivity;
import com.selmetec.youla.data.model.user.UserEntity;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Through VK ID: a guest opening the chats is sent to sign in; the fast sign-in sheet shows the VK account the
 *  stand-in holds for this device, and continuing signs the app in as the stand-in's user of that account
 *  (auth/vk/connect/token/exchange, then auth/vk/auth). */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VkFastLoginSignInTest {

    @Test
    public void vkAccountSignsTheAppIn() throws Exception {
        // The name here is what both the sheet and the signed-in user must show, and USER_ID ties
        // this record to the assertions on the provider and on the token store.
        server("{\"users\": [{\"id\": \"" + USER_ID + "\", \"name\": \"Anna Petrova\", \"first_name\": \"Anna\", \"last_name\": \"Petrova\", "
                + "\"phone\": \"79990000001\", \"vk_id\": 1001}], "
                + "\"products\": [{\"id\": \"6b0000000000000000000001\", \"name\": \"Lamp\", \"price\": 100000}]}");
        returningUser(app());
        CasaActivity casa = mainScreen();
        JobHost.tap(casa.findViewById(R.id.nav_tab_chats));
        Intent login = next(VkLoginActivity.class);
        assertNotNull("a guest is sent to sign in", login);
        VkLoginActivity screen = Robolectric.buildActivity(VkLoginActivity.class, login).setup().get();

        // the sheet shows the device's VK account
        VkFastLoginBottomSheetFragment sheet = await(screen.getSupportFragmentManager(), VkFastLoginBottomSheetFragment.class);
        ViewGroup view = (ViewGroup) sheet.requireView();
        // Child 1 of the sheet's root is the control the test taps to continue, and child 0
        // carries the account name, so the test depends on that order. It waits at most 50 idle
        // rounds for the control to become enabled before reading the name.
        for (int i = 0; i < 50 && !view.getChildAt(1).isEnabled(); i++) idle();
        assertEquals("Anna Petrova", ((TextView) view.getChildAt(0)).getText().toString());

        // continuing signs the app in as the stand-in's user of that account
        JobHost.tap(view.getChildAt(1));
        CurrentUserInfoProvider account = graph("provideCurrentUserInfoProvider");
        // Sign-in completes outside the tap itself, so the provider is polled for up to 100
        // rounds, and the assertion below turns a timeout into a named failure.
        for (int i = 0; i < 100 && !account.isAuthorised(); i++) idle();
        assertTrue("the app is signed in", account.isAuthorised());
        UserEntity user = account.getUser();
        assertEquals(USER_ID, user.getId());
        assertEquals("Anna Petrova", user.getName());
        // The app's token must map to the same user in the server's store, so the session has to
        // come from the server's sign-in and not from local state alone.
        assertEquals(USER_ID, JobHost.server().store().userOfToken(account.getAuthToken()).get("id").getAsString());
        assertNotNull("the signed-in app goes on to the main screen", next(CasaActivity.class));
    }

    /**
     * Runs main looper tasks due within the next 100 ms of its clock, then sleeps 30 ms of real
     * time so work on other threads can post its results.
     */
    private static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(30);
    }
}
