package com.selmetec.youla.features.location.geo_access;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.base.action.api.model.IgnoreAction;
import com.selmetec.youla.features.location.list.LocationListActivity;
import com.selmetec.youla.location.common.data.model.ExtendedLocation;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** On a first run GeoAccessActivity asks for the location. Allowing it takes the device's fix (Play
 *  services' fused provider, played by DeviceLocation) and geoproxy (geocoding/reverse) names the stand-in's city
 *  there, which becomes the app's location. "Choose the city" opens the city list of the stand-in's places; a search
 *  there suggests a stand-in's street, which is picked (geoproxy suggest, then reference) and becomes the location. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = GeoAccessJobTest.DeviceLocation.class)
public class GeoAccessJobTest {
    private static final String PLACE = "{\"id\": \"%s\", \"name\": \"%s\", \"address\": \"%s\", \"address_details\": {\"country\": \"Russia\", "
            + "\"region\": \"%s\", \"locality\": \"%s\"%s}, \"location\": {\"latitude\": %s, \"longitude\": %s}}";

    @Test
    public void firstRunPlacesTheUserByTheStandInsPlaces() throws Exception {
        server("{\"products\": [{\"id\": \"6b0000000000000000000001\", \"name\": \"Lamp\", \"price\": 100000}], \"places\": ["
                + String.format(PLACE, "kzn", "Kazan", "Russia, Kazan", "Tatarstan", "Kazan", "", "55.79", "49.12") + ", "
                + String.format(PLACE, "kzn-bauman-5", "Bauman street, 5", "Russia, Kazan, Bauman street, 5", "Tatarstan", "Kazan",
                        ", \"street\": \"Bauman street\", \"building\": \"5\"", "55.789", "49.118") + ", "
                + String.format(PLACE, "nsk", "Novosibirsk", "Russia, Novosibirsk", "Novosibirsk region", "Novosibirsk", "", "55.03", "82.92")
                + "]}");
        YApplication app = app();
        CasaActivity casa = mainScreen();
        casa.getAppRouter().tryToGetInApp(new IgnoreAction());
        Intent first = next(GeoAccessActivity.class);
        assertNotNull("the initializing step asks for the location", first);
        ActivityController<GeoAccessActivity> geo = Robolectric.buildActivity(GeoAccessActivity.class, first).setup();

        // allow: the user grants the location, the device's fix (in Novosibirsk) is named by the stand-in's places
        tap(geo.get().findViewById(R.id.request_bc));
        idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(geo.get()).getLastRequestedPermission();
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length]; // all PERMISSION_GRANTED (0)
        geo.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        // the stand-in keeps the guest's new location and answers it back (its profile's location, short form) before the
        // app applies the place it chose
        for (int i = 0; i < 100 && (app.getLocationManager().getCustomLocation() == null
                || !"Russia, Novosibirsk".equals(app.getLocationManager().getCustomLocation().description)); i++) idle();
        assertEquals("Novosibirsk", app.getLocationManager().getCustomLocation().shortDescription);
        assertEquals("Russia, Novosibirsk", app.getLocationManager().getCustomLocation().description);
        assertEquals("Novosibirsk", server().store().object("guest").getAsJsonObject("settings").getAsJsonObject("location").get("description").getAsString());

        // choose the city by hand, on the screen's next first run, where the location is not allowed (an allowed one
        // goes straight on to locating): the list shows the stand-in's cities
        shadowOf(app).denyPermissions(asked.requestedPermissions);
        geo = Robolectric.buildActivity(GeoAccessActivity.class, first).setup();
        tap(geo.get().findViewById(R.id.choose_bc));
        Intent list = next(LocationListActivity.class);
        assertNotNull("choosing by hand opens the city list", list);
        LocationListActivity cities = Robolectric.buildActivity(LocationListActivity.class, list).setup().get();
        RecyclerView rows = cities.findViewById(R.id.values_rv);
        assertEquals("Kazan, Tatarstan", waitForRow(rows, 0, "Kazan, Tatarstan"));
        assertEquals("Novosibirsk, Novosibirsk region", waitForRow(rows, 1, "Novosibirsk, Novosibirsk region"));

        // a search suggests the stand-in's street; picking it returns that place
        TextView search = cities.findViewById(R.id.search_tv);
        assertTrue("the search is a field to type in, shown with its hint", search instanceof EditText && search.isShown()
                && search.getHeight() > 0 && search.getHint() != null && search.getHint().length() > 0);
        search.setText("bauman");
        for (int i = 0; i < 50 && rows.getAdapter().getItemCount() != 1; i++) idle();
        assertEquals("Bauman street, 5, Kazan", waitForRow(rows, 0, "Bauman street, 5, Kazan"));
        tap(rows.getChildAt(0));
        for (int i = 0; i < 50 && !cities.isFinishing(); i++) idle();
        ExtendedLocation picked = shadowOf(cities).getResultIntent().getParcelableExtra("y_extra_key_loaction");
        assertEquals("Russia, Kazan, Bauman street, 5", picked.description);
        assertEquals(55.789, picked.lat, 1e-9);
        shadowOf(geo.get()).receiveResult(list, android.app.Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        idle();
        assertEquals("Kazan", app.getLocationManager().getCustomLocation().shortDescription);
    }

    /** A row's text: the place's full name under its name (or the name alone when they are the same), once the row
     *  shows the given one (a list that changes lays out its new rows a moment after its count changes). */
    private static String waitForRow(RecyclerView rows, int index, String text) throws InterruptedException {
        String shown = null;
        for (int i = 0; i < 50 && !text.equals(shown); i++) {
            idle();
            if (rows.getChildCount() <= index) continue;
            TextView name = rows.getChildAt(index).findViewById(android.R.id.text1);
            TextView full = rows.getChildAt(index).findViewById(android.R.id.text2);
            shown = (full.isShown() ? full : name).getText().toString();
        }
        return shown;
    }

    /** The device's location service as Play services' fused provider hands it out (this host has none): requested
     *  updates bring the device's fix, in Novosibirsk, a moment later on the requested looper. */
    @Implements(LocationServices.class)
    public static class DeviceLocation {
        @Implementation
        public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
            return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                    new Class<?>[] {FusedLocationProviderClient.class}, (client, method, args) -> {
                        if (method.getDeclaringClass() == Object.class) return method.getName().equals("equals") ? client == args[0] : method.getName().equals("hashCode") ? 0 : "fused";
                        if (method.getName().equals("requestLocationUpdates") && args.length == 3 && args[1] instanceof LocationCallback) {
                            android.location.Location fix = new android.location.Location("fused");
                            fix.setLatitude(55.0302);
                            fix.setLongitude(82.9204);
                            new Handler((Looper) args[2]).postDelayed(() -> ((LocationCallback) args[1]).onLocationResult(LocationResult.create(Collections.singletonList(fix))), 1000);
                        }
                        return method.getReturnType() == Task.class ? Tasks.forResult(null) : null;
                    });
        }
    }

    private static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(30);
    }
}
