package com.selmetec.youla.p2p.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selmetec.youla.R;
import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.appactions.P2pAction;
import com.selmetec.youla.data.model.user.UserEntity;
import com.selmetec.youla.data.repository.AccountCache;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.p2p.model.P2p;
import com.selmetec.youla.utils.issues.AccountCacheSource;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class P2pCallJobTest {

    /** Signs in as the end of the app's login does: the account cache gets the token and the user. */
    private static void signIn(CasaActivity casa) throws Exception {
        Object userInfo = field(casa.appRouter.getActionHandler(), "currentUserInfoProvider");
        AccountCache cache = (AccountCache) field(userInfo, "accountCache");
        UserEntity user = new Gson().fromJson(
                "{\"id\":\"5e0a1b2c3d4e5f6a7b8c9d01\",\"name\":\"Anna\",\"token\":\"a1b2c3d4e5f6a7b8c9d0\"}", UserEntity.class);
        cache.setToken(user.getToken());
        cache.set(user, new AccountCacheSource.Network("login"));
    }

    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void callActionReachesTheReceiverWhichOpensTheCallScreen() throws Exception {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f1e2d3c4b5a6978");
        Application app = RuntimeEnvironment.getApplication();
        CasaActivity casa = Robolectric.buildActivity(CasaActivity.class).setup().get();
        signIn(casa);

        // as the product page's call button builds it
        P2p p2p = new P2p(false, new P2p.Caller("5e0a1b2c3d4e5f6a7b8c9d02", "Boris", null, null),
                new P2p.Product(new P2p.Product.Owner("5e0a1b2c3d4e5f6a7b8c9d02"), "5f0a1b2c3d4e5f6a7b8c9d0e", "Bicycle", null), false);
        casa.appRouter.getActionHandler().handle(casa,
                new P2pAction(p2p, new Source(Source.Screen.PRODUCT, Source.Control.CALL_BUTTON, "5f0a1b2c3d4e5f6a7b8c9d0e"), "product", null, 0));
        ShadowLooper.idleMainLooper();

        Intent screen = shadowOf(app).getNextStartedActivity();
        assertEquals(P2pActivity.class.getName(), screen.getComponent().getClassName());

        P2pActivity call = Robolectric.buildActivity(P2pActivity.class, screen).setup().get();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertFalse(call.isFinishing());
        // the call screen shows whom the call goes to
        assertEquals("Boris", ((TextView) call.findViewById(R.id.audio_user_text_view)).getText().toString());
    }
}
