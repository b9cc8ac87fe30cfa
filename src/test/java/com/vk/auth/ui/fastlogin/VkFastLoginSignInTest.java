package com.vk.auth.ui.fastlogin;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.auth.login.vk.VkAuthFragment;
import com.selmetec.youla.auth.login.vk.VkLoginActivity;
import com.selmetec.youla.main.MainFragment;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** The app's sign-in screen hands over to the library's fast sign-in sheet. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VkFastLoginSignInTest {

    @Test
    public void chatsTabForAGuestOpensTheVkFastLoginSheet() throws Exception {
        YApplication app = app();
        CasaActivity casa = mainScreen();
        MainFragment main = null;
        for (Fragment f : casa.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFragment) main = (MainFragment) f;
        }
        assertNotNull(main);
        main.requireView().findViewById(R.id.nav_tab_chats).performClick();
        ShadowLooper.idleMainLooper();
        Intent login = shadowOf(app).getNextStartedActivity();
        assertNotNull("a guest is sent to sign in", login);
        assertEquals(VkLoginActivity.class.getName(), login.getComponent().getClassName());

        ActivityController<VkLoginActivity> controller = Robolectric.buildActivity(VkLoginActivity.class, login);
        List<Fragment> created = new ArrayList<>();
        controller.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, android.os.Bundle state) {
                        created.add(f);
                    }
                }, true);
        controller.setup();
        ShadowLooper.idleMainLooper();
        System.out.println("signin: created " + created);
        assertTrue(created.get(0) instanceof VkAuthFragment);
        assertTrue("the sign-in screen opens the library's fast sign-in sheet",
                created.get(1) instanceof VkFastLoginBottomSheetFragment);
    }
}
