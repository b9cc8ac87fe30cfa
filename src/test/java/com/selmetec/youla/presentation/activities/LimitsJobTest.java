package com.selmetec.youla.presentation.activities;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.intent.LimitsIntent;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.utils.LimitsLegacyModelsConverter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Buying listing limits, as the product page opens it: a LimitsIntent for the user's product. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LimitsJobTest {

    @Test
    public void limitsOpenFromLimitsIntent() throws Exception {
        app();
        signIn();
        CasaActivity casa = mainScreen();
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
}
