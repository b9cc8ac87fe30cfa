package com.selmetec.youla.features.product.add_product.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import com.google.gson.Gson;
import com.selmetec.youla.R;
import com.selmetec.youla.data.model.user.UserEntity;
import com.selmetec.youla.data.repository.AccountCache;
import com.selmetec.youla.main.MainFragment;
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
import org.robolectric.shadows.ShadowToast;

@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CreateProductJobTest {

    /** Signs in as the end of the app's login does: the account cache gets the token and the user. */
    private static void signIn(CasaActivity casa, String userJson) throws Exception {
        Object userInfo = field(casa.appRouter.getActionHandler(), "currentUserInfoProvider");
        AccountCache cache = (AccountCache) field(userInfo, "accountCache");
        UserEntity user = new Gson().fromJson(userJson, UserEntity.class);
        cache.setToken(user.getToken());
        cache.set(user, new AccountCacheSource.Network("login"));
    }

    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void createTabOpensCreateProductForASignedInUser() throws Exception {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f1e2d3c4b5a6978");
        RuntimeEnvironment.getApplication();
        CasaActivity casa = Robolectric.buildActivity(CasaActivity.class).setup().get();
        // a business user with a manager: the app skips the server's restriction check for such a user
        signIn(casa, "{\"id\":\"5e0a1b2c3d4e5f6a7b8c9d01\",\"name\":\"Anna\",\"token\":\"a1b2c3d4e5f6a7b8c9d0\",\"b2b_with_manager\":true}");
        MainFragment main = (MainFragment) casa.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainFragment).findFirst().get();

        main.requireView().findViewById(R.id.nav_tab_product_add).performClick();
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            started = shadowOf(casa).getNextStartedActivity();
        }
        assertNotNull("the create tab starts a screen", started);
        assertEquals(CreateProductActivity.class.getName(), started.getComponent().getClassName());

        CreateProductActivity create = Robolectric.buildActivity(CreateProductActivity.class, started).setup().get();
        assertNotNull(create.findViewById(R.id.root_rl));
        // no server here: the category preload fails, the screen shows the network error and closes
        for (int i = 0; i < 100 && !create.isFinishing(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertEquals(create.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
    }
}
