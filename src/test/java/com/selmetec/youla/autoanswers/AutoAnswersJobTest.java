package com.selmetec.youla.autoanswers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import com.google.gson.Gson;
import com.selmetec.youla.ApplicationDelegate;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.additional_services.AdditionalServicesActivity;
import com.selmetec.youla.additional_services.AdditionalServicesActivityKt;
import com.selmetec.youla.additional_services.presentation.AdditionalServicesFragment;
import com.selmetec.youla.additional_services.presentation.router.AdditionalServicesRouteEvent;
import com.selmetec.youla.data.model.user.UserEntity;
import com.selmetec.youla.features.auth.domain.AuthUtils;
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
 * Auto-answers, as the program opens them: the additional services hub routes its auto-answers row through its
 * external router.
 */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AutoAnswersJobTest {

    @Test
    public void autoAnswersOpenFromTheHub() throws Exception {
        CasaActivity casa = signedInMainScreen();
        AdditionalServicesActivity hub = Robolectric.buildActivity(AdditionalServicesActivity.class,
                AdditionalServicesActivityKt.createAdditionalServicesActivity(casa)).setup().get();
        ShadowLooper.idleMainLooper();
        AdditionalServicesFragment hubScreen = (AdditionalServicesFragment) hub.getSupportFragmentManager().getFragments().get(0);

        // the hub's auto-answers row comes with its server data, which this host lacks: its route event as the row sends it
        hubScreen.router.accept(new AdditionalServicesRouteEvent.OpenAutoAnswers());
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(hub).getNextStartedActivity();
        assertEquals(AutoAnswersActivity.class.getName(), started.getComponent().getClassName());

        AutoAnswersActivity screen = Robolectric.buildActivity(AutoAnswersActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(screen.isFinishing());
        assertFalse("the auto-answers list shows", screen.getSupportFragmentManager().getFragments().isEmpty());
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
