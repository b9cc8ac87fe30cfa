package com.selmetec.youla.features.discount_management.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import com.google.gson.Gson;
import com.selmetec.youla.ApplicationDelegate;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.appactions.YActionBuilder;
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

/** Discount management, as the program opens it: action id 41 handed to YActionHandler from the main screen. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DiscountManagementJobTest {

    @Test
    public void discountManagementOpensFromAction41() throws Exception {
        CasaActivity casa = signedInMainScreen();
        casa.appRouter.getActionHandler().handle(casa,
                new YActionBuilder().discountManagementAction(new Source(Source.Screen.MY_PROFILE)).build());
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(casa).getNextStartedActivity();
        assertEquals(DiscountManagementActivity.class.getName(), started.getComponent().getClassName());

        DiscountManagementActivity screen = Robolectric.buildActivity(DiscountManagementActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(screen.isFinishing());
        assertNotNull("the discounts list shows", screen.findViewById(com.selmetec.youla.R.id.discounts_rv));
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
