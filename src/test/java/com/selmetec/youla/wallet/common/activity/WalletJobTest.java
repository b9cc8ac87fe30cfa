package com.selmetec.youla.wallet.common.activity;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.wallet.intent.WalletIntent;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
        app();
        signIn();
        CasaActivity casa = mainScreen();
        new WalletIntent().execute(casa);
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(casa).getNextStartedActivity();
        assertEquals(WalletActivity.class.getName(), started.getComponent().getClassName());

        WalletActivity screen = Robolectric.buildActivity(WalletActivity.class, started).setup().get();
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // the wallet (and so its balance screen) comes from the server, which this host lacks: the wallet reports the
        // load error and closes, as it does on any load failure
        assertEquals(screen.getString(com.selmetec.youla.R.string.network_error), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
