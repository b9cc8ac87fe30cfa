package com.selmetec.youla.main.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;

import androidx.work.impl.WorkManagerImpl;

import com.selmetec.youla.ApplicationDelegate;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.base.performance.PerformanceManager;
import com.selmetec.youla.location.common.data.model.ExtendedLocation;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.navigation.YAppRouter;
import com.selmetec.youla.main.start.RedirectActivity;
import com.selmetec.youla.main.start.StartTest;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Job 32: info popups, from a popup push (RedirectActivity) and from action id 18. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PopupJobTest {

    @Test
    public void popupPushAndActionOpenThePopup() throws Exception {
        CasaActivity casa = start();
        // the notification's PendingIntent (NotificationIntentFactoryImpl.createPopupIntent) targets RedirectActivity
        Intent push = PopupActivity.getInfoPopupPushIntent(casa, "Title", "Message");
        assertEquals(RedirectActivity.class.getName(), push.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(RedirectActivity.class, push).setup().get().isFinishing());
        Intent opened = next(PopupActivity.class);
        assertNotNull("the redirect opens PopupActivity", opened);
        PopupActivity popup = Robolectric.buildActivity(PopupActivity.class, opened).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertFalse(popup.isFinishing());

        // action id 18 through the router
        ((YAppRouter) graph("yAppRouterProvider")).handleAction(new YActionBuilder().infoPopupAction().build());
        assertNotNull("action 18 opens PopupActivity", next(PopupActivity.class));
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
