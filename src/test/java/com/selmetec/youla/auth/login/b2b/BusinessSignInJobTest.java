/*
 * Drives a guest from the main screen to a signed-in business account. It seeds the server store
 * with a user who has an e-mail and a business password, then follows the chats tab to
 * OldLoginActivity and its business form. Activities are built from the intents that next()
 * captures, and every wait polls idle() until a view, fragment or sign-in state appears. The final
 * checks compare the app's current user with the seeded one and resolve the app's token back to
 * that user in the store.
 */
package com.selmetec.youla.auth.login.b2b;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.await;
import static com.selmetec.youla.main.start.JobHost.graph;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.returningUser;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.selmetec.youla.design.component.LabelEditTextComponent;

import com.selmetec.youla.R;
import com.selmetec.youla.auth.login.old.OldLoginActivity;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Sign-in, business login: the sign-in screen's business button opens the e-mail form, and the stored business
 *  user's e-mail and password, sent with the form's worded login button, sign the app in as that user (auth/b2b_email). */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BusinessSignInJobTest {

    @Test
    public void businessEmailAndPasswordSignTheAppIn() throws Exception {
        // The e-mail and b2b_password seeded here are the values typed into the form, so they must
        // change together.
        server("{\"users\":[{\"id\":\"" + USER_ID + "\",\"name\":\"Lamp Shop\",\"first_name\":\"Lamp\",\"last_name\":\"Shop\","
                + "\"email\":\"shop@example.com\",\"b2b_password\":\"s3cret\"}],"
                + "\"products\":[{\"id\":\"6b0000000000000000000001\",\"name\":\"Lamp\",\"price\":100000}],"
                + "\"config\":{\"abTests\":{\"auth_vk_connect_full\":false}}}");
        returningUser(app());
        CasaActivity casa = mainScreen();
        tap(casa.findViewById(R.id.nav_tab_chats));
        // next() yields the intent the tap asked to start, or null, which the assertion turns into
        // a readable failure.
        Intent login = next(OldLoginActivity.class);
        assertNotNull("a guest is sent to sign in", login);
        // Robolectric only records started activities, so the screen is built from the captured
        // intent and taken through its lifecycle by setup().
        OldLoginActivity screen = Robolectric.buildActivity(OldLoginActivity.class, login).setup().get();
        tap(shown(screen, R.id.b2b_auth_bc));

        B2BAuthFragment form = await(screen.getSupportFragmentManager(), B2BAuthFragment.class);
        ((LabelEditTextComponent) form.requireView().findViewById(R.id.email_et)).setText("shop@example.com");
        ((LabelEditTextComponent) form.requireView().findViewById(R.id.password_et)).setText("s3cret");
        // The login button is found by its text, the enter string, not by an id.
        tap(form.requireView(), form.getString(R.string.enter));

        CurrentUserInfoProvider account = graph("provideCurrentUserInfoProvider");
        // Sign-in finishes asynchronously. Up to 100 rounds allow about 10 s of looper time and 3
        // s of wall time before the assertion judges the state.
        for (int i = 0; i < 100 && !account.isAuthorised(); i++) idle();
        assertTrue("the app is signed in", account.isAuthorised());
        assertEquals(USER_ID, account.getUser().getId());
        assertEquals("Lamp Shop", account.getUser().getName());
        // Resolving the token in the server store shows it was issued there for this user.
        assertEquals(USER_ID, server().store().userOfToken(account.getAuthToken()).get("id").getAsString());
    }
    /**
     * Returns the view once it isShown(), meaning it and every ancestor are visible and attached.
     * After 50 rounds it fails with the id's entry name, for example "b2b_auth_bc is not shown".
     */
    private static View shown(OldLoginActivity activity, int id) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            View v = activity.findViewById(id);
            if (v != null && v.isShown()) return v;
            idle();
        }
        throw new AssertionError(activity.getResources().getResourceEntryName(id) + " is not shown");
    }

    private static void idle() throws InterruptedException {
        // Runs main-looper work due within the next 100 ms, and the sleep gives other threads real
        // time to post results.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(30);
    }
}
