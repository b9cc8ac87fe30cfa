package com.selmetec.youla.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.selmetec.youla.R;
import com.selmetec.youla.intent.DisputeReasonsIntent;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.models.DisputeSettings;
import com.selmetec.youla.models.entity.OrderEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** The older dispute reasons screen opens through DisputeReasonsIntent, as the older order screen's dispute button opens it. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DisputeReasonsActivityTest {

    @Test
    public void orderScreenOpensDisputeReasons() {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f1e2d3c4b5a6978");
        Application app = RuntimeEnvironment.getApplication();
        // as on a device: an activity the manifest does not declare cannot be started
        shadowOf(app).checkActivities(true);

        // the older order screen (OrderActivity) is the starter; it does not inflate here yet (its
        // status view's colour), so a plain activity hosts the same call
        Activity orderScreen = Robolectric.buildActivity(Activity.class).setup().get();
        OrderEntity order = new OrderEntity();

        // the settings as SingleOrderService reads them from the server's answer
        DisputeSettings settings = new Gson().fromJson("{\"reasons\":[{\"code\":1,\"title\":\"Not received\","
                + "\"description\":\"\",\"images_required\":false,\"is_disabled\":false}],\"resolutions\":[]}", DisputeSettings.class);
        assertTrue(new DisputeReasonsIntent().withSettings(settings).withOrderEntity(order).executeForResult(orderScreen, 227));
        ShadowActivity.IntentForResult started = shadowOf(orderScreen).getNextStartedActivityForResult();
        assertEquals(DisputeReasonsActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(227, started.requestCode);

        DisputeReasonsActivity reasons = Robolectric.buildActivity(DisputeReasonsActivity.class, started.intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(reasons.isFinishing());
        RecyclerView list = reasons.findViewById(R.id.dispute_reasons_rv);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
