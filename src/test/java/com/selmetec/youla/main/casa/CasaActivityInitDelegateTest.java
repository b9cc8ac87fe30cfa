package com.selmetec.youla.main.casa;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import com.google.gson.Gson;
import com.my.tracker.MyTracker;
import com.selmetec.youla.data.model.user.UserEntity;
import com.selmetec.youla.data.repository.AccountCache;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.utils.issues.AccountCacheSource;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The work the main screen defers by five seconds: the call token and the installed-apps report. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CasaActivityInitDelegateTest {

    @Test
    public void mainScreenRunsItsDeferredWorkAfterFiveSeconds() throws Exception {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f1e2d3c4b5a6978");
        Application app = RuntimeEnvironment.getApplication();
        signIn(app);
        MyTracker.setDebugMode(true); // the tracker stand-in logs the events it is given

        Robolectric.buildActivity(CasaActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertFalse(reported());
        for (int i = 0; i < 100 && !reported(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        assertTrue("the installed apps are reported", reported());
    }

    private static boolean reported() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MyTracker")) {
            if (item.msg.startsWith("event Installed_Applications_Result")) return true;
        }
        return false;
    }

    private static void signIn(Application app) throws Exception {
        Field delegate = app.getClass().getDeclaredField("delegate");
        delegate.setAccessible(true);
        Object component = delegate.get(app).getClass().getMethod("getAppComponent").invoke(delegate.get(app));
        Field f = component.getClass().getDeclaredField("provideAccountCacheProvider");
        f.setAccessible(true);
        AccountCache cache = (AccountCache) ((Provider<?>) f.get(component)).get();
        UserEntity user = new Gson().fromJson(
                "{\"id\":\"5a1b2c3d4e5f60718293a4b5\",\"name\":\"Test\",\"token\":\"0123456789abcdef0123\"}", UserEntity.class);
        cache.setToken(user.getToken());
        cache.set(user, new AccountCacheSource.Network("login"));
    }
}
