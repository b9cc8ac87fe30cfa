package com.selmetec.youla.preferences.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.data.model.user.UserEntity;
import com.selmetec.youla.data.repository.AccountCache;
import com.selmetec.youla.location.common.data.model.ExtendedLocation;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.utils.issues.AccountCacheSource;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Job 12: a signed-in user's favorites tab shows PreferencesContainerFragment; each of its tabs shows its page. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PreferencesJobTest {

    @Test
    public void signedInFavoritesTabAndItsTabs() throws Exception {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f1e2d3c4b5a6978");
        Application app = RuntimeEnvironment.getApplication();
        // a returning user has allowed notifications already (the landing is behind them)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        CasaActivity casa = Robolectric.buildActivity(CasaActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        returningUser(casa);
        shadowOf(app).clearNextStartedActivities();

        casa.findViewById(R.id.nav_tab_favorite).performClick();
        PreferencesContainerFragment favorites = await(casa.getSupportFragmentManager(), PreferencesContainerFragment.class);
        assertNull("a signed-in user stays in the app", shadowOf(app).getNextStartedActivity());
        TabLayout tabs = favorites.requireView().findViewById(R.id.preferences_tl);
        ViewPager pager = favorites.requireView().findViewById(R.id.preferences_vp);
        assertEquals(3, tabs.getTabCount());
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).select();
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            assertEquals(i, pager.getCurrentItem());
            Fragment page = favorites.getChildFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + i);
            assertNotNull("tab " + i + " shows its page", page);
            assertNotNull("tab " + i + " page has a view", page.getView());
        }
    }

    /** A user who chose a city (as GeoAccessActivity applies it) and signed in (as a login ends: token and user in the graph's AccountCache). */
    @SuppressWarnings("unchecked")
    private static void returningUser(CasaActivity casa) throws Exception {
        ExtendedLocation city = new ExtendedLocation();
        city.description = "Kazan";
        city.cityId = "576d0612d53f3d80945f8b5d";
        city.lat = 55.79;
        city.lng = 49.12;
        ((YApplication) casa.getApplication()).getLocationManager().setCustomLocation(city);
        casa.getAppInitializingStateManager().onLocationInitialized();
        Object status = field(casa.getAppInitializingStateManager(), "authStatusProvider");
        AccountCache cache = ((Provider<AccountCache>) field(status, "accountCacheProvider")).get();
        UserEntity user = new Gson().fromJson("{\"id\":\"5bd0a3c2e4b0f1a2c3d4e5f6\",\"type\":\"person\",\"name\":\"Anna\",\"token\":\"c0ffee0123456789\"}", UserEntity.class);
        cache.setToken(user.getToken());
        cache.set(user, new AccountCacheSource.Network("login"));
    }

    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    private static <T extends Fragment> T await(FragmentManager fm, Class<T> cls) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            T found = find(fm, cls);
            if (found != null && found.isResumed()) return found;
            Thread.sleep(20);
        }
        throw new AssertionError(cls.getSimpleName() + " is not shown");
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
            T inner = find(f.getChildFragmentManager(), cls);
            if (inner != null) return inner;
        }
        return null;
    }
}
