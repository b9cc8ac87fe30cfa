package com.selmetec.youla.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.work.impl.WorkManagerImpl;

import com.google.gson.Gson;
import com.selmetec.youla.ApplicationDelegate;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.base.performance.PerformanceManager;
import com.selmetec.youla.data.model.user.UserEntity;
import com.selmetec.youla.features.network.YAccountManager;
import com.selmetec.youla.features.own_profile.presentation.MyProductListFragment;
import com.selmetec.youla.features.own_profile.presentation.MyProfileActivity;
import com.selmetec.youla.location.common.data.model.ExtendedLocation;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.navigation.YAppRouter;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.utils.issues.AccountCacheSource;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Job 36: the generic fragment host, as the own profile opens it for the archived adverts (push "archive" action). */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FragmentContainerJobTest {

    @Test
    public void archiveActionShowsTheArchiveInTheFragmentHost() throws Exception {
        start();
        signIn();
        ((YAppRouter) graph("yAppRouterProvider")).handleAction(new YActionBuilder().myArchiveAction().build());
        Intent profile = next(MyProfileActivity.class);
        assertNotNull("the action opens the own profile", profile);
        Robolectric.buildActivity(MyProfileActivity.class, profile).setup();
        Intent opened = next(FragmentContainerActivity.class);
        assertNotNull("the profile opens FragmentContainerActivity for the archive", opened);

        FragmentContainerActivity host = Robolectric.buildActivity(FragmentContainerActivity.class, opened).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(host.isFinishing());
        Fragment archive = host.getSupportFragmentManager().findFragmentByTag("archive_fragment");
        assertTrue(archive instanceof MyProductListFragment);
    }

    /** As the app's sign-in ends (AuthUtils.login): the account manager gets the token and the user. */
    private static void signIn() throws Exception {
        UserEntity user = new Gson().fromJson("{\"id\":\"5a1b2c3d4e5f60718293a4b5\",\"name\":\"Anna\",\"token\":\"t0k3n\"}", UserEntity.class);
        YAccountManager accounts = (YAccountManager) graph("yAccountManagerProvider");
        accounts.setToken(user.getToken());
        accounts.setUser(user, AccountCacheSource.Test.INSTANCE);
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

    /** A binding of the running graph (its generated component holds one provider field per binding). */
    private static Object graph(String providerField) throws Exception {
        Field delegate = YApplication.class.getDeclaredField("delegate");
        delegate.setAccessible(true);
        Object component = ((ApplicationDelegate) delegate.get(RuntimeEnvironment.getApplication())).getAppComponent();
        Field provider = component.getClass().getDeclaredField(providerField);
        provider.setAccessible(true);
        Object p = provider.get(component);
        return p.getClass().getMethod("get").invoke(p);
    }
}
