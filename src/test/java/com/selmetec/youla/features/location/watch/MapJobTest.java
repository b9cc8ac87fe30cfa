package com.selmetec.youla.features.location.watch;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.graph;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.returningUser;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.selmetec.youla.location.common.data.model.ExtendedLocation;
import com.selmetec.youla.main.navigation.YAppRouter;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.product.island.action.WatchLocationAction;
import com.selmetec.youla.product.island.action.WatchLocationData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Job 37: the map fragment that MapFragmentModule gives, inside the watch-location map screen. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MapJobTest {

    @Test
    public void watchLocationOpensTheMapScreen() throws Exception {
        returningUser(app());
        mainScreen();
        // the product page's "show on map" action
        YAppRouter router = graph("yAppRouterProvider");
        router.handleAction(new WatchLocationAction(new WatchLocationData(new ExtendedLocation(55.75, 37.62))));
        Intent opened = next(WatchLocationActivity.class);
        assertNotNull("the action opens WatchLocationActivity", opened);

        WatchLocationActivity screen = Robolectric.buildActivity(WatchLocationActivity.class, opened).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(screen.isFinishing());
        Fragment shown = screen.getSupportFragmentManager().getFragments().get(0);
        assertTrue(shown instanceof WatchLocationFragment);
        for (Fragment map : shown.getChildFragmentManager().getFragments()) System.out.println("job: map " + map.getClass().getName());
        assertNotNull(shown.getView());
    }
}
