package com.selmetec.youla.activities;

import static com.selmetec.youla.main.start.JobHost.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.google.gson.Gson;
import com.selmetec.youla.intent.DisputeReasonsIntent;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.models.DisputeSettings;
import com.selmetec.youla.models.entity.OrderEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;

/** The older dispute reasons screen is started through DisputeReasonsIntent, as the older order screen's dispute button
 *  starts it (its own view lookups use an older resource table's literal ids, kept as they are). */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DisputeReasonsActivityTest {

    @Test
    public void orderScreenOpensDisputeReasons() throws Exception {
        Application app = app();
        // as on a device: an activity the manifest does not declare cannot be started
        shadowOf(app).checkActivities(true);

        // the older order screen (OrderActivity) is the starter; a plain activity hosts the same call
        Activity orderScreen = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        OrderEntity order = new OrderEntity();

        // the settings as SingleOrderService reads them from the server's answer
        DisputeSettings settings = new Gson().fromJson("{\"reasons\":[{\"code\":1,\"title\":\"Not received\","
                + "\"description\":\"\",\"images_required\":false,\"is_disabled\":false}],\"resolutions\":[]}", DisputeSettings.class);
        assertTrue(new DisputeReasonsIntent().withSettings(settings).withOrderEntity(order).executeForResult(orderScreen, 227));
        ShadowActivity.IntentForResult started = shadowOf(orderScreen).getNextStartedActivityForResult();
        assertEquals(DisputeReasonsActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(227, started.requestCode);
    }
}
