package com.selmetec.youla.features.discount_management.presentation;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Discount management, as the program opens it: action id 41 handed to YActionHandler from the main screen. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DiscountManagementJobTest {

    @Test
    public void discountManagementOpensFromAction41() throws Exception {
        app();
        signIn();
        CasaActivity casa = mainScreen();
        casa.appRouter.getActionHandler().handle(casa,
                new YActionBuilder().discountManagementAction(new Source(Source.Screen.MY_PROFILE)).build());
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(casa).getNextStartedActivity();
        assertEquals(DiscountManagementActivity.class.getName(), started.getComponent().getClassName());

        DiscountManagementActivity screen = Robolectric.buildActivity(DiscountManagementActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(screen.isFinishing());
        assertNotNull("the discounts list shows", screen.findViewById(com.selmetec.youla.R.id.discounts_rv));
    }
}
