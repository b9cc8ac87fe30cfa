package com.selmetec.youla.features.abuse.presentation;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.selmetec.youla.R;
import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.appactions.YAction;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ComplainJobTest {

    @Test
    public void complainActionOpensTheAbuseReasons() throws Exception {
        app();
        CasaActivity casa = mainScreen();

        // the builder chains the complaint (action id 5) inside the user action it follows
        YAction chain = (YAction) new YActionBuilder()
                .abuseUserAction(new Source(Source.Screen.PROFILE, Source.Control.CLAIM_LINK, "5e0a1b2c3d4e5f6a7b8c9d02"), "5e0a1b2c3d4e5f6a7b8c9d02")
                .build();
        casa.appRouter.getActionHandler().handle(casa, chain.getAction());

        Intent started = next(AbuseListActivity.class);
        assertNotNull("the complaint action opens AbuseListActivity", started);
        AbuseListActivity abuse = Robolectric.buildActivity(AbuseListActivity.class, started).setup().get();
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertFalse(abuse.isFinishing());
        assertNotNull(abuse.findViewById(R.id.abuse_reasons_lrv));
    }
}
