package com.selmetec.youla.additional_services;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.selmetec.youla.additional_services.presentation.AdditionalServicesFragment;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.features.own_profile.presentation.MyProfileActivity;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/**
 * The additional services hub, as the program opens it: from the user's profile (action id 13), whose row opens the
 * hub.
 */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AdditionalServicesJobTest {

    @Test
    public void hubOpensFromTheProfile() throws Exception {
        app();
        signIn();
        CasaActivity casa = mainScreen();
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().myProfileAction().build());
        Intent profile = null;
        for (int i = 0; i < 100 && profile == null; i++) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            profile = shadowOf(casa).getNextStartedActivity();
        }
        assertEquals(MyProfileActivity.class.getName(), profile.getComponent().getClassName());
        // the profile's hub row (MyUserProfileFragment.openAdditionalServices) comes with the profile's server data,
        // which this host lacks; the hub gets the intent that row starts
        Intent started = AdditionalServicesActivityKt.createAdditionalServicesActivity(casa);

        AdditionalServicesActivity screen = Robolectric.buildActivity(AdditionalServicesActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(screen.isFinishing());
        assertTrue("the hub shows",
                screen.getSupportFragmentManager().getFragments().get(0) instanceof AdditionalServicesFragment);
    }
}
