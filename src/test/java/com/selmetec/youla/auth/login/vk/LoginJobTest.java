package com.selmetec.youla.auth.login.vk;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;
import com.vk.auth.ui.fastlogin.VkFastLoginBottomSheetFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Job 4: a tab that needs a user sends a signed-out user to the login screen LoginIntentFactory picks. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoginJobTest {

    @Test
    public void signedOutChatsTabOpensTheLogin() throws Exception {
        YApplication app = app();
        CasaActivity casa = mainScreen();

        casa.findViewById(R.id.nav_tab_chats).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the tab opens the login", next);
        assertEquals(VkLoginActivity.class.getName(), next.getComponent().getClassName());

        // the VK sheet is the first screen; its stand-in (no VK servers here) closes unanswered once started,
        // which the screen takes as a skip, so the activity is looked at once created
        VkLoginActivity login = Robolectric.buildActivity(VkLoginActivity.class, next).create().get();
        ShadowLooper.idleMainLooper();
        assertFalse(login.isFinishing());
        Fragment first = login.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(String.valueOf(first), first instanceof VkAuthFragment);
        boolean sheet = false;
        for (Fragment f : first.getChildFragmentManager().getFragments()) sheet |= f instanceof VkFastLoginBottomSheetFragment;
        assertTrue("the VK sign-in sheet is shown", sheet);
    }
}
