/*
 * Follows the first-run start: the main screen's router is asked to get into the app and first
 * opens the location screen. The test picks a city by delivering the location list's result, then
 * expects the router's next step to start the notification permission landing, which it builds and
 * checks for its request and later buttons.
 */
package com.selmetec.youla.features.notification.permission;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.base.action.api.model.IgnoreAction;
import com.selmetec.youla.features.location.geo_access.GeoAccessActivity;
import com.selmetec.youla.location.common.data.model.ExtendedLocation;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Once a location is chosen on the first run, the router's next initializing step opens the notification landing. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NotificationPermissionJobTest {

    @Test
    public void afterTheLocationTheLandingAsksForNotifications() throws Exception {
        YApplication app = app();
        CasaActivity casa = mainScreen();
        // IgnoreAction gives the router no action to run after start-up; the initializing steps
        // then start screens, and the test builds each one from its intent.
        casa.getAppRouter().tryToGetInApp(new IgnoreAction());
        ShadowLooper.idleMainLooper();
        // Taking the next started activity consumes it, so the one read later is the step that
        // follows the location.
        GeoAccessActivity geo = Robolectric.buildActivity(GeoAccessActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();

        // the user picks a city in the location list
        tap(geo.findViewById(R.id.choose_bc));
        // Tapping the choose button starts the location list for a result; its intent is needed so
        // the result reaches the right request.
        Intent list = shadowOf(geo).getNextStartedActivityForResult().intent;
        ExtendedLocation city = new ExtendedLocation();
        city.description = "Kazan";
        city.cityId = "576d0612d53f3d80945f8b5d";
        city.lat = 55.79;
        city.lng = 49.12;
        // The chosen city goes back as the result extra under the key the location flow reads.
        shadowOf(geo).receiveResult(list, Activity.RESULT_OK, new Intent().putExtra("y_extra_key_loaction", city));
        ShadowLooper.idleMainLooper();

        // After idling, the router's next step has started its screen.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the next initializing step opens a screen", next);
        assertEquals(NotificationPermissionLandingActivity.class.getName(), next.getComponent().getClassName());
        NotificationPermissionLandingActivity landing =
                Robolectric.buildActivity(NotificationPermissionLandingActivity.class, next).setup().get();
        // The landing stays open rather than finishing right away.
        assertFalse(landing.isFinishing());
        assertNotNull(landing.findViewById(R.id.request_bc));
        assertNotNull(landing.findViewById(R.id.later_bc));
    }
}
