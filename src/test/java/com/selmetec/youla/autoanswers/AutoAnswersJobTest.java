package com.selmetec.youla.autoanswers;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.selmetec.youla.additional_services.AdditionalServicesActivity;
import com.selmetec.youla.additional_services.AdditionalServicesActivityKt;
import com.selmetec.youla.additional_services.presentation.AdditionalServicesFragment;
import com.selmetec.youla.additional_services.presentation.router.AdditionalServicesRouteEvent;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/**
 * Auto-answers, as the program opens them: the additional services hub routes its auto-answers row through its
 * external router.
 */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AutoAnswersJobTest {

    @Test
    public void autoAnswersOpenFromTheHub() throws Exception {
        app();
        signIn();
        CasaActivity casa = mainScreen();
        AdditionalServicesActivity hub = Robolectric.buildActivity(AdditionalServicesActivity.class,
                AdditionalServicesActivityKt.createAdditionalServicesActivity(casa)).setup().get();
        ShadowLooper.idleMainLooper();
        AdditionalServicesFragment hubScreen = (AdditionalServicesFragment) hub.getSupportFragmentManager().getFragments().get(0);

        // the hub's auto-answers row comes with its server data, which this host lacks: its route event as the row sends it
        hubScreen.router.accept(new AdditionalServicesRouteEvent.OpenAutoAnswers());
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(hub).getNextStartedActivity();
        assertEquals(AutoAnswersActivity.class.getName(), started.getComponent().getClassName());

        AutoAnswersActivity screen = Robolectric.buildActivity(AutoAnswersActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(screen.isFinishing());
        assertFalse("the auto-answers list shows", screen.getSupportFragmentManager().getFragments().isEmpty());
    }
}
