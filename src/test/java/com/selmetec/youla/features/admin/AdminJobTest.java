/*
 * Checks that a user whose seeded record has is_admin set opens AdminProfileActivity when routed
 * through the user action from the main screen.
 */
package com.selmetec.youla.features.admin;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.selmetec.youla.R;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;

/** A user the stand-in marks as staff (is_admin) opens as the staff profile, as LoadUserInteractor checks it. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AdminJobTest {

    @Test
    public void aStaffUserOpensTheAdminProfile() throws Exception {
        // Only the second user is marked with is_admin, and that is the id the action below opens.
        server("""
                {"users": [{"id": "5d1f2e3c4b5a69780a1b2c3d", "name": "Anna"},
                           {"id": "5d1f2e3c4b5a69780a1b2c3e", "name": "Support", "is_admin": true}]}
                """);
        app();
        CasaActivity casa = mainScreen();
        signIn();

        // action id 6 loads the user from the stand-in; a staff user resolves to AdminProfileIntent
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().userAction("5d1f2e3c4b5a69780a1b2c3e", -1).build());
        // next() gives null if the action started some other activity, and the assertion then
        // fails with its message.
        Intent opened = next(AdminProfileActivity.class);
        assertNotNull("a staff user opens AdminProfileActivity", opened);

        AdminProfileActivity screen = Robolectric.buildActivity(AdminProfileActivity.class, opened).setup().get();
        // The admin screen must stay open after setup instead of closing itself.
        assertFalse(screen.isFinishing());
        // A view from the admin screen's layout must be visible once setup has run.
        assertTrue(screen.findViewById(R.id.version_textView).isShown());
    }
}
