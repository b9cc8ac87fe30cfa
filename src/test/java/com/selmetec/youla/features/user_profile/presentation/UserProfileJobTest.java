package com.selmetec.youla.features.user_profile.presentation;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.await;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;
import com.selmetec.youla.R;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.data.model.user.UserEntity;
import com.selmetec.youla.features.user.data.UserMappersKt;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.user_list.presentation.UserListActivity;
import com.selmetec.youla.user_list.presentation.UserListFragment;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UserProfileJobTest {

    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    @Test
    public void userActionLoadsTheUserAndTheProfileOpensItsFollowers() throws Exception {
        app();
        CasaActivity casa = mainScreen();

        // action id 6 loads the user first; no server answers here, so the main screen shows the network error
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().userAction("5e0a1b2c3d4e5f6a7b8c9d02", -1).build());
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) idle(1);
        assertEquals(casa.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());

        // with the loaded user the action executes UserProfileIntent, as LoadUserInteractor builds it
        UserEntity user = new Gson().fromJson(
                "{\"id\":\"5e0a1b2c3d4e5f6a7b8c9d02\",\"name\":\"Boris\",\"followers_cnt\":3}", UserEntity.class);
        new UserProfileIntent().withUser(UserMappersKt.toLocalUser(user)).withAction(null).withAnalytics(null).execute(casa);
        Intent started = next(UserProfileActivity.class);
        assertNotNull("UserProfileIntent opens UserProfileActivity", started);
        UserProfileActivity profileScreen = Robolectric.buildActivity(UserProfileActivity.class, started).setup().get();
        // the profile shows UserProfileFragment
        UserProfileFragment profile = await(profileScreen.getSupportFragmentManager(), UserProfileFragment.class);

        profile.requireView().findViewById(R.id.followersCountWrapper).performClick();
        Intent followers = next(UserListActivity.class);
        assertNotNull("the followers count opens UserListActivity", followers);
        UserListActivity list = Robolectric.buildActivity(UserListActivity.class, followers).setup().get();
        idle(10);
        assertTrue(list.getSupportFragmentManager().getFragments().get(0) instanceof UserListFragment);
    }
}
