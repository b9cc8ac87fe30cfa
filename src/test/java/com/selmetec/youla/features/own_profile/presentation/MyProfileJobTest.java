package com.selmetec.youla.features.own_profile.presentation;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.selmetec.youla.R;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.appactions.YActionHandler;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Job 13: the main screen's profile route (action id 13) opens the signed-in user's own profile. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MyProfileJobTest {

    @Test
    public void profileActionOpensMyProfileWithTheOwnProfileScreen() throws Exception {
        app();
        CasaActivity casa = mainScreen();
        YActionHandler handler = casa.appRouter.getActionHandler();
        signIn();

        // the action MainScreenRouter builds for the profile route
        handler.handle(casa, new YActionBuilder().myProfileAction(true).build());
        Intent intent = next(MyProfileActivity.class);
        assertNotNull("the profile action opens MyProfileActivity", intent);

        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(profile.isFinishing());
        assertTrue(profile.getSupportFragmentManager().findFragmentById(R.id.mount_frame) instanceof MyUserProfileFragment);
    }
}
