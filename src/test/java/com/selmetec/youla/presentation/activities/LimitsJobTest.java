package com.selmetec.youla.presentation.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import com.google.gson.Gson;
import com.selmetec.youla.ApplicationDelegate;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.data.model.user.UserEntity;
import com.selmetec.youla.features.auth.domain.AuthUtils;
import com.selmetec.youla.intent.LimitsIntent;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.utils.LimitsLegacyModelsConverter;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Buying listing limits, as the product page opens it: a LimitsIntent for the user's product. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LimitsJobTest {

    @Test
    public void limitsOpenFromLimitsIntent() throws Exception {
        CasaActivity casa = signedInMainScreen();
        new LimitsIntent().withProduct(LimitsLegacyModelsConverter.INSTANCE.convert(product()))
                .withVasSourceScreen("Ad").withPublishType("archive_activate").execute(casa);
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(casa).getNextStartedActivity();
        assertEquals(LimitsActivity.class.getName(), started.getComponent().getClassName());

        LimitsActivity screen = Robolectric.buildActivity(LimitsActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        // its first screen comes from the limits flow's data, which the flow loads from the server before the product
        // page
        // starts this screen (this host has no server): the screen stays open on its empty container
        assertFalse(screen.isFinishing());
        assertNotNull("the limits screen shows", screen.findViewById(com.selmetec.youla.R.id.container));
    }

    /** The user's product as the server sends it. */
    private static ProductEntity product() {
        return new Gson().fromJson(
                "{\"id\":\"5e0a1b2c3d4e5f6071829305\",\"name\":\"Bike\",\"owner\":{\"id\":\"5d1f2e3c4b5a69780a1b2c3d\"},"
                        + "\"category\":\"hobbies\",\"subcategory\":\"bicycles\",\"price\":1500000,\"price_text\":\"15 000\"}",
                ProductEntity.class);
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
