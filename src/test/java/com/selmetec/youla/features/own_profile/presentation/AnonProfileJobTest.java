/*
 * Opens the own profile without signing in and checks the anonymous header. The server is given
 * two bonus actions, the profile action's intent builds MyProfileActivity, and the test waits for
 * AnonUserProfileFragment before reading its texts. The expected offer is their sum, 50 + 250 =
 * 300 bonuses.
 */
package com.selmetec.youla.features.own_profile.presentation;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.await;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.showing;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.selmetec.youla.R;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;

/** The own profile signed out: the profile route shows the anonymous profile, whose header offers the bonuses the
 *  stand-in's bonus actions add up to (bonus/profile/anon) and a sign-in button. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AnonProfileJobTest {

    @Test
    public void signedOutProfileOffersTheBonuses() throws Exception {
        // No signIn follows, unlike the other tests, so the profile is expected to show its
        // anonymous fragment.
        server("""
                {"bonus_actions": [{"id": "daily", "title": "Daily bonus", "bonus_cnt": 50},
                  {"id": "first_product", "title": "First advert", "bonus_cnt": 250}]}
                """);
        app();
        CasaActivity casa = mainScreen();

        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().myProfileAction(true).build());
        Intent intent = next(MyProfileActivity.class);
        assertNotNull("the profile action opens MyProfileActivity", intent);
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class, intent).setup().get();
        // requireView throws if the awaited fragment has no view yet, so the texts are read only
        // from a created view.
        View screen = await(profile.getSupportFragmentManager(), AnonUserProfileFragment.class).requireView();
        String shown = showing(screen, "Sign in to earn up to 300 bonuses");
        System.out.println("job: anon profile shows " + shown);
        assertTrue(shown, shown.contains("Bonuses") && shown.contains("Sign in to earn up to 300 bonuses") && shown.contains("Sign in"));
        // no button without a word above the sign-in
        android.widget.TextView action = screen.findViewById(R.id.action_btn);
        // Passes when the action button is hidden or has text. A shown button with empty text
        // fails.
        assertTrue("a shown button without a word", !action.isShown() || action.getText().length() > 0);
    }
}
