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
import com.selmetec.youla.intent.VasIntent;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Job 21, promotion: the promotion flow for the user's stored advert (as the product page starts it) offers the
 *  stored promotions. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VasJobTest {

    @Test
    public void promotionOffersStoredPromotions() throws Exception {
        app();
        // the user's own advert (the start's bicycle, now hers) and the promotion offered for its category
        JsonObject advert = server().store().require("products", "6b0000000000000000000001").deepCopy();
        advert.addProperty("id", "6b00000000000000000000a1");
        advert.add("owner", JsonParser.parseString("{\"id\":\"" + USER_ID + "\",\"name\":\"Anna\"}"));
        server().store().add("products", advert);
        server().store().add("promotion_types", JsonParser.parseString("{\"id\":1,\"title\":\"Turbo sale\",\"subtitle\":\"Ten times the views\","
                + "\"alias\":\"full\",\"duration_description\":\"for 7 days\",\"duration_text\":\"7 days\",\"is_default\":true,"
                + "\"price_from\":19900,\"price_from_orig\":19900,\"discount\":0,\"has_trial\":false,\"categories\":[\"1\"],"
                + "\"plans\":[{\"place_id\":\"msk\",\"place_name\":\"Moscow\",\"plan_id\":\"plan1\",\"cost\":19900}]}").getAsJsonObject());
        signIn();
        CasaActivity casa = mainScreen();
        VasIntent intent = new VasIntent().withProduct(new Gson().fromJson(advert, ProductEntity.class))
                .withSelectedVasAlias("").from("Ad");
        intent.execute(casa);
        Intent started = next(VasActivity.class);
        assertNotNull(started);

        VasActivity screen = Robolectric.buildActivity(VasActivity.class, started).setup().get();
        // the product page starts the flow (it loads the offer) and then this screen; here the flow starts once the screen is up
        screen.flowInteractor.startFlow(intent).subscribe((i, e) -> { });
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 100 && !texts.contains("Turbo sale"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            texts = texts(screen);
        }
        assertFalse(screen.isFinishing());
        assertTrue("the stored promotion is offered: " + texts, texts.contains("Turbo sale"));
    }

    private static List<String> texts(Activity activity) {
        return JobHost.texts(activity.getWindow().getDecorView());
    }
}
