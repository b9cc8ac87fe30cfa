package com.selmetec.youla.features.service_request.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selmetec.youla.R;
import com.selmetec.youla.appactions.YActionHandler;
import com.selmetec.youla.data.model.user.UserEntity;
import com.selmetec.youla.data.repository.AccountCache;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.utils.issues.AccountCacheSource;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Job 27: ordering a service; the product page opens the request screen through ServiceRequestIntent. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ServiceRequestJobTest {

    @Test
    public void serviceRequestIntentOpensTheRequestForm() throws Exception {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f1e2d3c4b5a6978");
        Application app = RuntimeEnvironment.getApplication();
        CasaActivity casa = Robolectric.buildActivity(CasaActivity.class).setup().get();
        signIn(casa.appRouter.getActionHandler());

        new ServiceRequestIntent("6a1b2c3d4e5f60718293a4b5", "Repair", "1000", null).execute(casa);
        Intent intent = started(app, ServiceRequestActivity.class);
        assertNotNull("ServiceRequestIntent opens ServiceRequestActivity", intent);

        ServiceRequestActivity request = Robolectric.buildActivity(ServiceRequestActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertFalse(request.isFinishing());
        assertEquals("Repair", ((TextView) request.findViewById(R.id.product_name_tc)).getText().toString());
    }

    /** Signs in as the app's login ends: the token and the user go into the graph's account cache. */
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
