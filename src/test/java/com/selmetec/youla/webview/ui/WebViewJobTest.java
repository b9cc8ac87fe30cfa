package com.selmetec.youla.webview.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;

import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.appactions.YActionHandler;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.webview.action.WebViewAction;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Job 30: a web page action (WebViewAction) opens the app's web view screen. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WebViewJobTest {

    @Test
    public void webViewActionOpensTheWebViewScreen() throws Exception {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f1e2d3c4b5a6978");
        Application app = RuntimeEnvironment.getApplication();
        CasaActivity casa = Robolectric.buildActivity(CasaActivity.class).setup().get();
        YActionHandler handler = casa.appRouter.getActionHandler();

        handler.handle(casa, new WebViewAction("https://pages.marketplace.example/rules", "Rules",
                new Source(Source.Screen.DEFAULT), false, null));
        Intent intent = started(app, WebViewActivity.class);
        assertNotNull("WebViewAction opens WebViewActivity", intent);

        WebViewInitialData data = intent.getParcelableExtra("WebViewInitialData_init_data");
        assertEquals("https://pages.marketplace.example/rules", data.getUrl());
        assertEquals("Rules", data.getTitle());
        // The screen itself is not built here: its onCreate sets the page's dark mode through androidx.webkit,
        // which needs a WebView APK that this host does not have.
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
