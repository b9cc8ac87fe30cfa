package com.selmetec.youla.tariff.presentation.activity;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.tariff.models.action.CreateTariffAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Business tariffs, as the program opens them: a CreateTariffAction handed to YActionHandler from the main screen. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChargedServicesJobTest {

    @Test
    public void tariffsOpenFromCreateTariffAction() throws Exception {
        app();
        signIn();
        CasaActivity casa = mainScreen();
        casa.appRouter.getActionHandler().handle(casa, new CreateTariffAction(false, "5e0a1b2c3d4e5f6071829306"));
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(casa).getNextStartedActivity();
        assertEquals(ChargedServicesActivity.class.getName(), started.getComponent().getClassName());

        ChargedServicesActivity screen = Robolectric.buildActivity(ChargedServicesActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        // which tariff screen comes first is the server's answer (tariff info), which this host lacks: the screen stays
        // open on its empty container
        assertFalse(screen.isFinishing());
        assertNotNull("the tariff screen shows", screen.findViewById(com.selmetec.youla.R.id.container));
    }
}
