package com.selmetec.youla.support.impl.internal.presentation;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.selmetec.youla.R;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.auth.login.vk.VkAuthFragment;
import com.selmetec.youla.auth.login.vk.VkLoginActivity;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.presentation.events.BaseRouteEvent;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Job 33: help and support from the login screen: the blocked-account help opens the support sheet. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SupportJobTest {

    @Test
    public void loginHelpOpensTheSupportSheet() throws Exception {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f1e2d3c4b5a6978");
        Application app = RuntimeEnvironment.getApplication();
        CasaActivity casa = Robolectric.buildActivity(CasaActivity.class).setup().get();

        // a signed-out user opening the chats is sent to the login screen
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().chatsAction().build());
        Intent intent = started(app, VkLoginActivity.class);
        assertNotNull("the chats action opens the login screen", intent);
        VkLoginActivity login = Robolectric.buildActivity(VkLoginActivity.class, intent).setup().get();
        VkAuthFragment auth = (VkAuthFragment) login.getSupportFragmentManager().findFragmentById(android.R.id.content);

        // the help route a blocked account's sign-in answer posts: a dialog whose first button asks for support
        auth.vkAuthRouter.accept(new BaseRouteEvent.Help("5a1b2c3d4e5f60718293a4b5"));
        ShadowLooper.idleMainLooper();
        Dialog blocked = ShadowDialog.getLatestDialog();
        assertTrue(blocked.isShowing());
        blocked.findViewById(R.id.positive_button).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        Fragment sheet = null;
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof SupportBottomSheetDialogFragment) sheet = f;
        }
        assertNotNull("the support sheet is shown", sheet);
        assertTrue(((SupportBottomSheetDialogFragment) sheet).getDialog().isShowing());
    }

    /** The first started activity that targets cls, waiting for the work threads. */
    private static Intent started(Application app, Class<?> cls) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) return next;
            }
            Thread.sleep(20);
        }
        return null;
    }
}
