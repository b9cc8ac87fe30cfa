package com.selmetec.youla.delivery.impl.internal.presentation.data;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Delivery data, as the program opens it: action id 32 handed to YActionHandler from the main screen. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DeliveryDataJobTest {

    @Test
    public void deliveryDataOpensFromAction32() throws Exception {
        app();
        signIn();
        CasaActivity casa = mainScreen();
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().deliverySettingsAction().build());
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(casa).getNextStartedActivity();
        assertEquals(DeliveryDataActivity.class.getName(), started.getComponent().getClassName());

        DeliveryDataActivity screen = Robolectric.buildActivity(DeliveryDataActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(screen.isFinishing());
        assertFalse("the delivery data form shows", screen.getSupportFragmentManager().getFragments().isEmpty());
    }
}
