package com.selmetec.youla.features.admin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;

import androidx.work.impl.WorkManagerImpl;

import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.base.performance.PerformanceManager;
import com.selmetec.youla.location.common.data.model.ExtendedLocation;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Job 34: the staff profile screen, as the chat list and the login flow open it (AdminIntent). */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AdminJobTest {

    @Test
    public void adminIntentOpensTheAdminProfile() throws Exception {
        CasaActivity casa = start();
        new AdminIntent().execute(casa);
        Intent opened = next(AdminProfileActivity.class);
        assertNotNull("AdminIntent opens AdminProfileActivity", opened);

        AdminProfileActivity screen = Robolectric.buildActivity(AdminProfileActivity.class, opened).setup().get();
        assertFalse(screen.isFinishing());
        assertTrue(screen.findViewById(R.id.version_textView).isShown());
    }

    /** The application as a returning user has it (location allowed and chosen on the first run), and its main screen. */
    private static CasaActivity start() throws Exception {
        // each test is a fresh process: no performance manager, WorkManager or Picasso yet
        PerformanceManager.Companion.setInstance(null);
        WorkManagerImpl.setDelegate(null);
        Field picasso = Picasso.class.getDeclaredField("singleton");
        picasso.setAccessible(true);
        picasso.set(null, null);
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f1e2d3c4b5a6978");
        YApplication app = (YApplication) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        app.getLocationManager().setCustomLocation(new ExtendedLocation(55.75, 37.62));
        CasaActivity casa = Robolectric.buildActivity(CasaActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return casa;
    }

    /** The next started activity that targets the given class (others are printed and passed). */
    private static Intent next(Class<?> target) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started == null) Thread.sleep(50);
            else if (started.getComponent() != null && target.getName().equals(started.getComponent().getClassName())) return started;
            else System.out.println("job: started " + started);
        }
        return null;
    }
}
