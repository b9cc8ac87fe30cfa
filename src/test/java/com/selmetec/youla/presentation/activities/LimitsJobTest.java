package com.selmetec.youla.presentation.activities;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selmetec.youla.R;
import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.features.product.details.presentation.ProductPagerActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Limits: publishing again the user's stored advert that went to the archive over her limit (its page, the
 *  options' republish) starts the limits flow, which lists the stored ways to publish it in its category below its photo. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LimitsJobTest {

    @Test
    public void limitsListStoredPublishTypes() throws Exception {
        app();
        // the user's own advert (the start's bicycle, now hers, archived over her limit) and the way to publish it in its category
        JsonObject advert = server().store().require("products", "6b0000000000000000000001").deepCopy();
        advert.addProperty("id", "6b00000000000000000000a1");
        advert.add("owner", JsonParser.parseString("{\"id\":\"" + USER_ID + "\",\"name\":\"Anna\"}"));
        advert.addProperty("price_text", "12 500");
        advert.addProperty("is_archived", true);
        advert.addProperty("archive_mode", 9);
        server().store().add("products", advert);
        server().store().add("publish_types", JsonParser.parseString("{\"type\":\"single\",\"title\":\"One placement\","
                + "\"description\":\"Publish this advert once\",\"button_text\":\"Pay\",\"cost\":9900,\"is_payment_waiting\":false,"
                + "\"is_b2b\":false,\"is_active\":false,\"is_limits_max_size_reached\":false,\"is_benefit_exists\":false,\"categories\":[\"1\"],"
                + "\"category\":{\"id\":\"1\",\"title\":\"Transport\",\"slug\":\"transport\",\"icon\":{\"url\":{\"and\":\"\"}}}}").getAsJsonObject());
        server().store().add("publish_types", JsonParser.parseString("{\"type\":\"tariff_bundle\",\"bundle_id\":\"b1\",\"title\":\"Business bundle\","
                + "\"description\":\"\",\"button_text\":\"Connect\",\"price_text\":\"990 ₽\",\"duration_text\":\"a month\",\"is_payment_waiting\":false,"
                + "\"is_b2b\":false,\"is_active\":false,\"is_limits_max_size_reached\":false,\"is_benefit_exists\":false,\"categories\":[\"1\"],"
                + "\"features\":[{\"name\":\"Up to 100 adverts\",\"slug\":\"limits\",\"icon\":{},\"is_predefined\":false},{\"name\":\"Boosts\",\"slug\":\"boost\",\"icon\":{},\"is_predefined\":false}],"
                + "\"category\":{\"id\":\"1\",\"title\":\"Transport\",\"slug\":\"transport\",\"icon\":{\"url\":{\"and\":\"\"}}}}").getAsJsonObject());
        signIn();
        CasaActivity casa = mainScreen();
        ProductEntity product = new ProductEntity();
        product.setId("6b00000000000000000000a1");
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().productAction(product, new Source(Source.Screen.DEFAULT)).build());
        ProductPagerActivity page = Robolectric.buildActivity(ProductPagerActivity.class, next(ProductPagerActivity.class)).setup().get();
        // her advert went to the archive over her limit: its page's options offer to publish it again, which starts the flow
        // (the options act on the loaded page: its info block ("Publish stopped") shows once the page has loaded)
        String stopped = page.getString(R.string.publish_stopped);
        assertTrue(JobHost.showing(page.getWindow().getDecorView(), stopped).contains(stopped));
        View options = page.findViewById(R.id.menu_iv);
        for (int i = 0; i < 100 && options.getVisibility() != View.VISIBLE; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        JobHost.tap(options);
        ShadowLooper.idleMainLooper();
        String republish = page.getString(R.string.republish);
        View item = JobHost.item(ShadowDialog.getLatestDialog().findViewById(R.id.actions_rl), republish);
        assertNotNull("her archived advert's options offer to publish it again", item);
        JobHost.tap(item, republish);
        Intent started = next(LimitsActivity.class);
        assertNotNull("publishing over the limit opens the limits", started);

        LimitsActivity screen = Robolectric.buildActivity(LimitsActivity.class, started).setup().get();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 100 && !texts.contains("One placement"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            texts = texts(screen);
        }
        assertFalse(screen.isFinishing());
        assertTrue("the stored publish type is listed: " + texts, texts.contains("One placement"));
        // the tariff bundle lists what it includes under its title
        View bundle = JobHost.item(screen.findViewById(R.id.recycler_view), "Business bundle");
        assertNotNull("the bundle is offered", bundle);
        assertEquals("[Up to 100 adverts, Boosts]", JobHost.items(bundle.findViewById(R.id.recycler_view)).toString());
        // above them her advert's photo is drawn, and so it is when she goes back and opens the limits again (the photo now in memory)
        assertTrue("the advert's photo is drawn", photoDrawn(screen));
        screen.getOnBackPressedDispatcher().onBackPressed();
        JobHost.tap(options);
        JobHost.tap(JobHost.item(ShadowDialog.getLatestDialog().findViewById(R.id.actions_rl), republish), republish);
        LimitsActivity again = Robolectric.buildActivity(LimitsActivity.class, next(LimitsActivity.class)).setup().get();
        assertTrue("opened again, the limits draw the advert's photo", photoDrawn(again));

    }

    /** Whether the screen's advert preview shows its photo on screen at a size with its picture (a bitmap, not the
     *  placeholder) drawn, once it does (or after 5 s). */
    private static boolean photoDrawn(Activity screen) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            ImageView photo = screen.findViewById(R.id.product_image_iv);
            if (photo != null && photo.isShown() && photo.getWidth() > 0 && photo.getHeight() > 0 && photo.getDrawable() instanceof BitmapDrawable
                    && photo.getGlobalVisibleRect(new Rect())) {
                Bitmap bitmap = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
                photo.draw(new Canvas(bitmap));
                if (bitmap.getPixel(photo.getWidth() / 2, photo.getHeight() / 2) >>> 24 != 0) return true;
            }
        }
        return false;
    }

    private static List<String> texts(Activity activity) {
        return JobHost.texts(activity.getWindow().getDecorView());
    }
}
