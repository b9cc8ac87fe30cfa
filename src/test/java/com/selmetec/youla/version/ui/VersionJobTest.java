package com.selmetec.youla.version.ui;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.graph;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.returningUser;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.selmetec.youla.main.start.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;

/** Job 31: the forced update screen, as LifecycleAwareVersionActivityLauncher opens it over the running app. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VersionJobTest {

    @Test
    public void launcherOpensTheUpdateScreen() throws Exception {
        returningUser(app());
        mainScreen();
        // what SslConnectionInterceptorImpl asks for when the server's certificate is revoked or expired
        LifecycleAwareVersionActivityLauncher launcher = graph("lifecycleAwareVersionActivityLauncherProvider");
        launcher.launch(new VersionInfoParams("Update", "Please update the app", VersionActivity.NO_CANCELABLE_CODE, null));
        Intent opened = next(VersionActivity.class);
        assertNotNull("the launcher opens VersionActivity", opened);

        VersionActivity screen = Robolectric.buildActivity(VersionActivity.class, opened).setup().get();
        assertFalse(screen.isFinishing());
        assertTrue(screen.findViewById(com.selmetec.youla.version.R.id.update_tv).isShown());
    }
}
