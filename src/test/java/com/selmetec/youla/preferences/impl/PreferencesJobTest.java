package com.selmetec.youla.preferences.impl;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.await;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.returningUser;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Job 12: a signed-in user's favorites tab shows PreferencesContainerFragment; each of its tabs shows its page. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PreferencesJobTest {

    @Test
    public void signedInFavoritesTabAndItsTabs() throws Exception {
        YApplication app = app();
        // a returning user has allowed notifications already (the landing is behind them)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        returningUser(app);
        signIn();
        CasaActivity casa = mainScreen();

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
}
