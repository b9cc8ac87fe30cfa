package com.selmetec.youla.webview.ui;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.appactions.YActionHandler;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.webview.action.WebViewAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;

/** Job 30: a web page action (WebViewAction) opens the app's web view screen. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WebViewJobTest {

    @Test
    public void webViewActionOpensTheWebViewScreen() throws Exception {
        app();
        CasaActivity casa = mainScreen();
        YActionHandler handler = casa.appRouter.getActionHandler();

        handler.handle(casa, new WebViewAction("https://pages.marketplace.example/rules", "Rules",
                new Source(Source.Screen.DEFAULT), false, null));
        Intent intent = next(WebViewActivity.class);
        assertNotNull("WebViewAction opens WebViewActivity", intent);

        WebViewInitialData data = intent.getParcelableExtra("WebViewInitialData_init_data");
        assertEquals("https://pages.marketplace.example/rules", data.getUrl());
        assertEquals("Rules", data.getTitle());
        // The screen itself is not built here: its onCreate sets the page's dark mode through androidx.webkit,
        // which needs a WebView APK that this host does not have.
    }
}
