package com.selmetec.youla.version.ui;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.returningUser;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.SplashActivity;
import com.selmetec.youla.main.start.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.experimental.LazyApplication;

/** The config's version asks for an update; the main screen's home alerts open the update screen with
 *  its text (for a signed-in user: a guest's user is asked of the server as user/anon, which is not this job's). */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = VersionJobTest.PlayServices.class, instrumentedPackages = "com.google.android.gms.common")
public class VersionJobTest {

    /** The device has current Google Play services (else their update alert comes first among the home alerts). */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServices {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    @Test
    public void configVersionOpensTheUpdateScreen() throws Exception {
        server("{\"users\": [{\"id\": \"5d1f2e3c4b5a69780a1b2c3d\", \"name\": \"Anna\"}], "
                + "\"products\": [{\"id\": \"6b0000000000000000000001\", \"name\": \"Lamp\", \"price\": 100000}], "
                + "\"config\": {\"version\": {\"code\": 1, \"title\": \"New version\", \"message\": \"Version 5 is out, please update\", "
                + "\"app\": {\"android\": {\"id\": \"com.selmetec.youla\"}}}}}");
        returningUser(app());
        signIn();
        // the splash loads the config, then opens the main screen
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent main = next(CasaActivity.class);
        assertNotNull("the splash opens the main screen", main);
        Robolectric.buildActivity(CasaActivity.class, main).setup();

        Intent opened = next(VersionActivity.class);
        assertNotNull("the home alerts open VersionActivity", opened);
        VersionActivity screen = Robolectric.buildActivity(VersionActivity.class, opened).setup().get();
        assertFalse(screen.isFinishing());
        assertEquals("New version", ((TextView) screen.findViewById(com.selmetec.youla.version.R.id.title_tv)).getText().toString());
        assertEquals("Version 5 is out, please update",
                ((TextView) screen.findViewById(com.selmetec.youla.version.R.id.description_tv)).getText().toString());
    }
}
