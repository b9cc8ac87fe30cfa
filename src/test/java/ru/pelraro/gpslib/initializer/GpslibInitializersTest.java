/*
 * Starts the application lazily under the runner named in RunWith, then asks androidx.startup
 * which initializers it ran from manifest metadata. Each of the eight listed library initializers
 * must have run eagerly. WorkManager's own initializer must not have run. The test also checks
 * that the one WorkManager instance uses the app's WorkerFactory for creating workers.
 */
package ru.pelraro.gpslib.initializer;

import static com.selmetec.youla.main.start.JobHost.app;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.startup.AppInitializer;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.selmetec.youla.base.push.service.WorkerFactory;
import com.selmetec.youla.main.start.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;

/** The library's androidx.startup initializers run from the manifest before the app, and WorkManager is set up once. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GpslibInitializersTest {

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void manifestRunsTheInitializersAndTheAppAloneInitializesWorkManager() throws Exception {
        Application app = app();
        AppInitializer startup = AppInitializer.getInstance(app);
        // A raw Class array holds the initializer types, which is why raw and unchecked warnings
        // are suppressed.
        Class[] listed = {FusedLocationInitializer.class, InfoHelperInitializer.class, IntentHelperInitializer.class,
                LocationManagerInitializer.class, LogDirectoryPathInitializer.class, PermissionsHelperInitializer.class,
                TelephonyManagerInitializer.class, WifiManagerInitializer.class};
        for (Class c : listed) {
            // The message names the class, so a failure says which initializer did not run at
            // start.
            assertTrue(c.getSimpleName() + " runs at start", startup.isEagerlyInitialized(c));
        }
        // If this initializer ran, WorkManager would configure itself from its defaults and not
        // through the app.
        assertFalse(startup.isEagerlyInitialized(WorkManagerInitializer.class));
        // the one WorkManager is the app's (UtilModule), which creates workers through the graph's factory
        WorkManagerImpl workManager = (WorkManagerImpl) WorkManager.getInstance(app);
        assertTrue(workManager.getConfiguration().getWorkerFactory() instanceof WorkerFactory);
    }
}
