/*
 * Unit-tests AppInitializingStateManager by building it over dynamic-proxy fakes whose answers
 * come from two mutable fields, authorised and locationInitialized, so a test flips a field
 * between calls to move the manager on. The A/B config is parsed from a JSON string with Gson into
 * ABTests, and the manager also gets two real SharedPreferences files that the tests write before
 * a call and read after it. The order the tests assert is authorisation, then location, then a
 * one-time notification landing, then INITIALIZED. Each test calls getAppInitializingState several
 * times on the same manager, so later results depend on earlier calls.
 */
package com.selmetec.youla.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import com.google.gson.Gson;
import com.selmetec.youla.base.performance.PerformanceManager;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.config.api.model.ABTests;
import com.selmetec.youla.config.api.model.AbTestConfig;
import com.selmetec.youla.config.api.model.FeatureToggles;
import com.selmetec.youla.domain.provider.AuthStatusProvider;
import com.selmetec.youla.features.auth.presentation.LoginIntentFactory;
import com.selmetec.youla.features.auth.presentation.PhoneAuthActivity;
import com.selmetec.youla.features.feed.domain.GQLTracker;
import com.selmetec.youla.features.feed.domain.SFullTracker;
import com.selmetec.youla.features.location.geo_access.GeoAccessActivity;
import com.selmetec.youla.features.notification.permission.NotificationPermissionInteractor;
import com.selmetec.youla.location.RxLocationManager;
import com.selmetec.youla.main.AppInitializingStateManager.AppInitializingState;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.presentation.utils.permission.PermissionsManager;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// a plain Application hosts this unit (it needs none of the start's graph)
@Config(application = android.app.Application.class)
public class AppInitializingStateManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The preferences file named version, where the last test stores an old app version and then
     * reads back the one the manager wrote.
     */
    private final SharedPreferences versionPrefs = app.getSharedPreferences("version", 0);
    private final SharedPreferences prefs = app.getSharedPreferences("default", 0);
    /**
     * Answer of every AuthStatusProvider method; the fake's lambda reads this field on each call,
     * so changing it mid-test takes effect at once.
     */
    private boolean authorised;
    /**
     * Answer of every RxLocationManager method, read on each call just as authorised is.
     */
    private boolean locationInitialized;

    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type, java.util.function.Function<String, Object> answer) {
        // Every method on the proxy, Object's equals, hashCode and toString included, is answered
        // from the method name alone and its arguments are ignored. The answer must therefore fit
        // the return type of each method the manager calls: a Boolean is unboxed for a boolean
        // method, and a mismatched type fails the cast.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> answer.apply(method.getName()));
    }

    /** The config as the server sends it, read the way the app reads it (Gson over the ABTests names). */
    private AppInitializingStateManager manager(String testsJson) {
        // Only the keys in testsJson are set; the other ABTests fields keep whatever Gson leaves
        // for absent keys.
        AbTestConfig config = new AbTestConfig("test", new Gson().fromJson(testsJson, ABTests.class), new FeatureToggles());
        // Every method returns the same config object, so the manager and the LoginIntentFactory
        // built below see one configuration.
        AbConfigProvider abConfigProvider = fake(AbConfigProvider.class, name -> config);
        PerformanceManager performanceManager = fake(PerformanceManager.class, name -> null);
        AuthStatusProvider authStatus = fake(AuthStatusProvider.class, name -> authorised);
        RxLocationManager location = fake(RxLocationManager.class, name -> locationInitialized);
        // The same prefs file goes both to the notification interactor and to the manager.
        return new AppInitializingStateManager(location, abConfigProvider,
                authStatus, new SFullTracker(performanceManager, () -> authStatus, new GQLTracker(performanceManager)),
                new LoginIntentFactory(abConfigProvider),
                new NotificationPermissionInteractor(new PermissionsManager(app), prefs),
                versionPrefs, prefs, app);
    }

    @Test
    public void authComesFirstMandatoryEverywhereOptionalFromTheMainScreenUntilSkipped() {
        Activity casa = Robolectric.buildActivity(CasaActivity.class).get();
        Activity other = Robolectric.buildActivity(Activity.class).get();

        // With auth_skip_type 2 the sign-in is optional: it is asked on the main screen and
        // skipped elsewhere, as the calls below show in turn.
        AppInitializingStateManager optional = manager("{\"auth_skip_type\": 2, \"profile_geo_change\": false}");
        assertEquals(AppInitializingState.NEED_AUTHORIZE, optional.getAppInitializingState(casa));
        // on a sign-in screen the optional sign-in forces nothing and the later steps are not asked
        assertEquals(AppInitializingState.INITIALIZED,
                optional.getAppInitializingState(Robolectric.buildActivity(PhoneAuthActivity.class).get()));
        // any other screen counts as skipping it: the next step, location, is asked
        assertEquals(AppInitializingState.NEED_LOCATION, optional.getAppInitializingState(other));
        // the main screen asks again
        assertEquals(AppInitializingState.NEED_AUTHORIZE, optional.getAppInitializingState(casa));

        // With auth_skip_type 1 the sign-in is mandatory, so even a plain activity gets
        // NEED_AUTHORIZE while authorised is false.
        AppInitializingStateManager mandatory = manager("{\"auth_skip_type\": 1, \"profile_geo_change\": false}");
        assertEquals(AppInitializingState.NEED_AUTHORIZE, mandatory.getAppInitializingState(other));

        // The fake reads this field on the next call, so the same manager now sees a signed-in
        // user and moves on to location, since locationInitialized is still false.
        authorised = true;
        assertEquals(AppInitializingState.NEED_LOCATION, mandatory.getAppInitializingState(other));
    }

    @Test
    public void locationThenTheNotificationLandingOnceAndTheirRedirects() {
        // auth_skip_type 0 with a signed-in user, so the first step asked is location.
        authorised = true;
        Activity other = Robolectric.buildActivity(Activity.class).get();
        AppInitializingStateManager manager = manager("{\"auth_skip_type\": 0, \"profile_geo_change\": false}");

        assertEquals(AppInitializingState.NEED_LOCATION, manager.getAppInitializingState(other));
        Intent toLocation = manager.prepareInitializingIntent(other, AppInitializingState.NEED_LOCATION);
        assertEquals(GeoAccessActivity.class.getName(), toLocation.getComponent().getClassName());
        // NEW_TASK together with CLEAR_TASK makes the location screen replace the whole task; the
        // flags are compared exactly, so any extra flag fails this check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, toLocation.getFlags());
        // no redirect to the step the user already is on
        assertNull(manager.prepareInitializingIntent(Robolectric.buildActivity(GeoAccessActivity.class).get(),
                AppInitializingState.NEED_LOCATION));

        // notification permission not granted on API 33+: the landing is asked once, then the app is ready
        locationInitialized = true;
        // Two calls in a row with nothing changed in between: the first asks for the notification
        // landing and the second returns INITIALIZED, so the manager keeps the landing as shown
        // after the first call.
        assertEquals(AppInitializingState.NEED_NOTIFICATION_PERMISSION, manager.getAppInitializingState(other));
        assertEquals(AppInitializingState.INITIALIZED, manager.getAppInitializingState(other));
        // INITIALIZED has no screen to send the user to, so no intent is built.
        assertNull(manager.prepareInitializingIntent(other, AppInitializingState.INITIALIZED));
    }

    @Test
    public void withoutLocationPermissionAnUpdateFromAnOldVersionCountsAsLocated() {
        authorised = true;
        locationInitialized = true;
        // Stores false for the landing's show-later flag before any manager is built; after it,
        // the update case below goes straight to INITIALIZED.
        prefs.edit().putBoolean("notification_permission_landing_show_later", false).apply();
        Activity other = Robolectric.buildActivity(Activity.class).get();
        // profile_geo_change true with locationInitialized true still gives NEED_LOCATION on a
        // first install, so here the location step turns on stored state and not only on the
        // location manager.
        String geo = "{\"auth_skip_type\": 0, \"profile_geo_change\": true}";

        // a first install (nothing stored) without the permission has to ask for location
        assertEquals(AppInitializingState.NEED_LOCATION, manager(geo).getAppInitializingState(other));

        // stored version 600 (<= 651) and signed in: ready, and that is remembered
        versionPrefs.edit().putInt("VERSIONSHAREDPREFERENCES", 600).apply();
        // A new manager is built after the version is written, so this check runs on a manager
        // that has not been asked anything yet.
        AppInitializingStateManager updated = manager(geo);
        assertEquals(AppInitializingState.INITIALIZED, updated.getAppInitializingState(other));
        // Expects the stored 600 as the old version, 21155 as the new one and true as the flag,
        // compared by equals.
        assertEquals(new AppInitializingStateManager.AppUpdateInfo(600, 21155, true), updated.getAppUpdateInfo());
        // The call overwrote the stored version with 21155, so the stored value no longer reads as
        // 600.
        assertEquals(21155, versionPrefs.getInt("VERSIONSHAREDPREFERENCES", -1));
        // This is the remembered part: the at-least-once location flag is now set in the default
        // prefs.
        assertTrue(prefs.getBoolean("location_sp_get_location_from_device_at_least_once", false));
    }
}
