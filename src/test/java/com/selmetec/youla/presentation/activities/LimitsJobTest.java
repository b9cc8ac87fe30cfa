package com.selmetec.youla.presentation.activities;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.intent.LimitsIntent;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.utils.LimitsLegacyModelsConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Job 21, limits: the limits flow for the user's stored advert (as the product page starts it) lists the stored ways
 *  to publish it in its category. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LimitsJobTest {

    @Test
    public void limitsListStoredPublishTypes() throws Exception {
        app();
        // the user's own advert (the start's bicycle, now hers) and the way to publish it in its category
        JsonObject advert = server().store().require("products", "6b0000000000000000000001").deepCopy();
        advert.addProperty("id", "6b00000000000000000000a1");
        advert.add("owner", JsonParser.parseString("{\"id\":\"" + USER_ID + "\",\"name\":\"Anna\"}"));
        advert.addProperty("price_text", "12 500");
        server().store().add("products", advert);
        server().store().add("publish_types", JsonParser.parseString("{\"type\":\"single\",\"title\":\"One placement\","
                + "\"description\":\"Publish this advert once\",\"button_text\":\"Pay\",\"cost\":9900,\"is_payment_waiting\":false,"
                + "\"is_b2b\":false,\"is_active\":false,\"is_limits_max_size_reached\":false,\"is_benefit_exists\":false,\"categories\":[\"1\"],"
                + "\"category\":{\"id\":\"1\",\"title\":\"Transport\",\"slug\":\"transport\",\"icon\":{\"url\":{\"and\":\"\"}}}}").getAsJsonObject());
        signIn();
        CasaActivity casa = mainScreen();
        LimitsIntent intent = new LimitsIntent().withProduct(LimitsLegacyModelsConverter.INSTANCE.convert(
                new Gson().fromJson(advert, ProductEntity.class))).withVasSourceScreen("Ad").withPublishType("archive_activate");
        intent.execute(casa);
        Intent started = next(LimitsActivity.class);
        assertNotNull(started);

        LimitsActivity screen = Robolectric.buildActivity(LimitsActivity.class, started).setup().get();
        // the product page starts the flow (it loads the list) and then this screen; here the flow starts once the screen is up
        screen.flowInteractor.startFlow(intent).subscribe((d, e) -> { });
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 100 && !texts.contains("One placement"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            texts = texts(screen);
        }
        assertFalse(screen.isFinishing());
        assertTrue("the stored publish type is listed: " + texts, texts.contains("One placement"));

    }

    private static List<String> texts(Activity activity) {
        return JobHost.texts(activity.getWindow().getDecorView());
    }
}
