package com.selmetec.youla.wallet.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import com.google.gson.Gson;
import com.selmetec.youla.ApplicationDelegate;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.data.model.user.UserEntity;
import com.selmetec.youla.features.auth.domain.AuthUtils;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.wallet.intent.WalletIntent;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The wallet, as the program opens it: a WalletIntent executed from a screen (as the tariff, VAS and limits routers
 * do).
 */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WalletJobTest {

    @Test
    public void walletOpensFromWalletIntent() throws Exception {
        CasaActivity casa = signedInMainScreen();
        new WalletIntent().execute(casa);
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(casa).getNextStartedActivity();
        assertEquals(WalletActivity.class.getName(), started.getComponent().getClassName());

        WalletActivity screen = Robolectric.buildActivity(WalletActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        // the wallet (and so its balance screen) comes from the server, which this host lacks: the wallet reports the
        // load error and closes, as it does on any load failure
        assertEquals(screen.getString(com.selmetec.youla.R.string.network_error), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    /** Starts the app and its main screen with a user signed in as the app's login ends (AuthUtils.login). */
    private static CasaActivity signedInMainScreen() throws Exception {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f1e2d3c4b5a6978");
        YApplication app = (YApplication) RuntimeEnvironment.getApplication();
        Field delegate = YApplication.class.getDeclaredField("delegate");
        delegate.setAccessible(true);
        Object graph = ((ApplicationDelegate) delegate.get(app)).getAppComponent();
        Field authUtils = graph.getClass().getDeclaredField("authUtilsProvider");
        authUtils.setAccessible(true);
        ((AuthUtils) ((javax.inject.Provider<?>) authUtils.get(graph)).get())
                .login(new Gson().fromJson("{\"id\":\"5d1f2e3c4b5a69780a1b2c3d\",\"token\":\"t0k3n\"}", UserEntity.class));
        CasaActivity casa = Robolectric.buildActivity(CasaActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        shadowOf(app).clearNextStartedActivities();
        return casa;
    }
}
