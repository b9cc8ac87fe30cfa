package com.selmetec.youla.features.location.geo_access;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.base.action.api.model.IgnoreAction;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Job 2: on a first run with no location known, the router's initializing step opens GeoAccessActivity. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GeoAccessJobTest {

    @Test
    public void firstRunAsksForLocation() throws Exception {
        YApplication app = app();
        CasaActivity casa = mainScreen();

        casa.getAppRouter().tryToGetInApp(new IgnoreAction());
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the initializing step opens a screen", next);
        assertEquals(GeoAccessActivity.class.getName(), next.getComponent().getClassName());

        GeoAccessActivity geo = Robolectric.buildActivity(GeoAccessActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(geo.isFinishing());
        assertEquals(View.VISIBLE, geo.findViewById(R.id.main_ll).getVisibility());
        assertEquals(View.VISIBLE, geo.findViewById(R.id.request_bc).getVisibility());
    }
}
