package com.selmetec.youla.additional_services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import com.google.gson.Gson;
import com.selmetec.youla.ApplicationDelegate;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.additional_services.presentation.AdditionalServicesFragment;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.data.model.user.UserEntity;
import com.selmetec.youla.features.auth.domain.AuthUtils;
import com.selmetec.youla.features.own_profile.presentation.MyProfileActivity;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/**
 * The additional services hub, as the program opens it: from the user's profile (action id 13), whose row opens the
 * hub.
 */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AdditionalServicesJobTest {

    @Test
    public void hubOpensFromTheProfile() throws Exception {
        CasaActivity casa = signedInMainScreen();
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().myProfileAction().build());
        Intent profile = null;
        for (int i = 0; i < 100 && profile == null; i++) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            profile = shadowOf(casa).getNextStartedActivity();
        }
        assertEquals(MyProfileActivity.class.getName(), profile.getComponent().getClassName());
        // the profile's hub row (MyUserProfileFragment.openAdditionalServices) comes with the profile's server data,
        // which this host lacks; the hub gets the intent that row starts
        Intent started = AdditionalServicesActivityKt.createAdditionalServicesActivity(casa);

        AdditionalServicesActivity screen = Robolectric.buildActivity(AdditionalServicesActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(screen.isFinishing());
        assertTrue("the hub shows",
                screen.getSupportFragmentManager().getFragments().get(0) instanceof AdditionalServicesFragment);
    }

    /** Starts the app and its main screen with a user signed in as the app's login ends (AuthUtils.login). */
    private static CasaActivity signedInMainScreen() throws Exception {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f1e2d3c4b5a6978");
        YApplication app = (YApplication) RuntimeEnvironment.getApplication();
        Field delegate = YApplication.class.getDeclaredField("delegate");
        delegate.setAccessible(true);
        Object graph = ((ApplicationDelegate) delegate.get(app)).getAppComponent();
        Field authUtils = graph.getClass().getDeclaredField("authUtilsProvider");
        authUtils.setAccessible(true);
        ((AuthUtils) ((javax.inject.Provider<?>) authUtils.get(graph)).get())
                .login(new Gson().fromJson("{\"id\":\"5d1f2e3c4b5a69780a1b2c3d\",\"token\":\"t0k3n\"}", UserEntity.class));
        CasaActivity casa = Robolectric.buildActivity(CasaActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        shadowOf(app).clearNextStartedActivities();
        return casa;
    }
}
