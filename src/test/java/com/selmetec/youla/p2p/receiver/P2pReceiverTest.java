package com.selmetec.youla.p2p.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.google.gson.Gson;
import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.appactions.P2pAction;
import com.selmetec.youla.appactions.YActionHandler;
import com.selmetec.youla.data.model.user.UserEntity;
import com.selmetec.youla.data.repository.AccountCache;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.p2p.model.P2p;
import com.selmetec.youla.p2p.service.P2pService;
import com.selmetec.youla.p2p.service.P2pServiceKt;
import com.selmetec.youla.p2p.ui.P2pActivity;
import com.selmetec.youla.utils.issues.AccountCacheSource;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** An in-app call: the call action's broadcast reaches P2pReceiver and the call screen opens; when it goes to
 *  the background the call stays in a notification, which P2pService holds in the foreground. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class P2pReceiverTest {

    @Test
    public void callActionOpensTheCallScreenAndTheCallService() throws Exception {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f1e2d3c4b5a6978");
        Application app = RuntimeEnvironment.getApplication();
        CasaActivity casa = Robolectric.buildActivity(CasaActivity.class).setup().get();
        YActionHandler handler = casa.appRouter.getActionHandler();
        signIn(handler);

        // the product page's call button: action 53
        P2p p2p = new P2p(false, new P2p.Caller("5a1b2c3d4e5f607182930001", "Seller", null, null),
                new P2p.Product(new P2p.Product.Owner("5a1b2c3d4e5f607182930001"), "5a1b2c3d4e5f607182930002", "Bike", null), false);
        handler.handle(casa, new P2pAction(p2p, new Source(Source.Screen.PRODUCT), "product", null, 0));
        Intent screen = started(app, P2pActivity.class.getName());
        assertNotNull("the receiver opens the call screen", screen);

        ActivityController<P2pActivity> call = Robolectric.buildActivity(P2pActivity.class, screen).setup();
        assertFalse(call.get().isFinishing());

        // the call screen goes to the background: the call stays in a notification (from Android 11 on the
        // program posts it itself; below, P2pService holds it in the foreground)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        call.pause().stop();
        ShadowLooper.idleMainLooper();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());

        P2pService service = Robolectric.buildService(P2pService.class,
                P2pServiceKt.createP2pServiceIntentForDialog(app, p2p.getProduct().getName(), p2p.getCaller().getName()))
                .create().startCommand(0, 1).get();
        assertNotNull("the service keeps the call in a foreground notification", shadowOf(service).getLastForegroundNotification());
    }

    private static void signIn(YActionHandler handler) throws Exception {
        AccountCache cache = (AccountCache) field(field(handler, "currentUserInfoProvider"), "accountCache");
        UserEntity user = new Gson().fromJson(
                "{\"id\":\"5a1b2c3d4e5f60718293a4b5\",\"name\":\"Test\",\"token\":\"0123456789abcdef0123\"}", UserEntity.class);
        cache.setToken(user.getToken());
        cache.set(user, new AccountCacheSource.Network("login"));
    }

    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    private static Intent started(Application app, String cls) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(cls)) return next;
            }
            Thread.sleep(20);
        }
        return null;
    }
}
