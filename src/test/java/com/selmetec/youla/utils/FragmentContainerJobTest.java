package com.selmetec.youla.utils;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.graph;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.returningUser;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.features.own_profile.presentation.MyProductListFragment;
import com.selmetec.youla.features.own_profile.presentation.MyProfileActivity;
import com.selmetec.youla.main.navigation.YAppRouter;
import com.selmetec.youla.main.start.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Job 36: the generic fragment host, as the own profile opens it for the archived adverts (push "archive" action). */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FragmentContainerJobTest {

    @Test
    public void archiveActionShowsTheArchiveInTheFragmentHost() throws Exception {
        returningUser(app());
        mainScreen();
        signIn();
        YAppRouter router = graph("yAppRouterProvider");
        router.handleAction(new YActionBuilder().myArchiveAction().build());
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
}
