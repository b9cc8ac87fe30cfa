package com.selmetec.youla.features.abuse.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ComplainJobTest {

    @Test
    public void complainActionOpensTheAbuseReasons() throws Exception {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f1e2d3c4b5a6978");
        RuntimeEnvironment.getApplication();
        CasaActivity casa = Robolectric.buildActivity(CasaActivity.class).setup().get();

        // the builder chains the complaint (action id 5) inside the user action it follows
        YAction chain = (YAction) new YActionBuilder()
                .abuseUserAction(new Source(Source.Screen.PROFILE, Source.Control.CLAIM_LINK, "5e0a1b2c3d4e5f6a7b8c9d02"), "5e0a1b2c3d4e5f6a7b8c9d02")
                .build();
        casa.appRouter.getActionHandler().handle(casa, chain.getAction());

        Intent started = shadowOf(casa).getNextStartedActivity();
        assertEquals(AbuseListActivity.class.getName(), started.getComponent().getClassName());
        AbuseListActivity abuse = Robolectric.buildActivity(AbuseListActivity.class, started).setup().get();
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertFalse(abuse.isFinishing());
        assertNotNull(abuse.findViewById(R.id.abuse_reasons_lrv));
    }
}
