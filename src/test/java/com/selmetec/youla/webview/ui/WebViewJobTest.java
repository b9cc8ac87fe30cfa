package com.selmetec.youla.webview.ui;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.returningUser;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.webkit.WebSettingsCompat;

import com.selmetec.youla.R;
import com.selmetec.youla.features.settings.settings.SettingsActivity;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.CommonErrorDummy;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** A deep link to a web page (youla://webview?url=...) opens the web view screen; the stand-in checks the
 *  link (check_url: a stored page of its web host) and the screen loads the page's URL; a link it refuses shows the invalid-link error. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = WebViewJobTest.CurrentWebViewSettings.class)
public class WebViewJobTest {

    /** The page's dark mode as a device's current WebView provider takes it: this host has no WebView provider, so
     *  androidx.webkit finds the algorithmic darkening in the framework (API 33+) but not in the provider and throws. */
    @Implements(WebSettingsCompat.class)
    public static class CurrentWebViewSettings {
        static Boolean darkening;

        @Implementation
        protected static void setAlgorithmicDarkeningAllowed(WebSettings settings, boolean allow) {
            darkening = allow;
        }
    }

    @Test
    public void aDeepLinkedPageOfTheWebHostIsCheckedAndLoaded() throws Exception {
        server("{\"pages\":[{\"id\":\"rules\",\"title\":\"Rules\",\"body\":\"<h1>Rules</h1>\"}],"
                + "\"products\":[{\"id\":\"6b0000000000000000000001\",\"name\":\"Lamp\",\"price\":90000,\"owner\":{\"id\":\"5d1f2e3c4b5a69780a1b2c3e\"}}]}");
        returningUser(app());
        String page = server().url() + "/pages/rules";
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("youla://webview?url=" + Uri.encode(page) + "&title=Rules"));
        Robolectric.buildActivity(CasaActivity.class, link).setup();
        Intent intent = next(WebViewActivity.class);
        assertNotNull("the deep link opens WebViewActivity", intent);

        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = screen.findViewById(R.id.webView);
        String loaded = null;
        for (int i = 0; i < 100 && loaded == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            loaded = shadowOf(web).getLastLoadedUrl();
        }
        assertNotNull("the checked page is loaded", loaded);
        assertTrue(loaded, loaded.replaceFirst("^https?://", "").startsWith(page.replaceFirst("^https?://", "")));
        assertEquals("Rules", ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("the light theme's page is not darkened", Boolean.FALSE, CurrentWebViewSettings.darkening);

        Robolectric.buildActivity(CasaActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("youla://webview?url=" + Uri.encode(server().url() + "/pages/none")))).setup();
        WebViewActivity errorScreen = Robolectric.buildActivity(WebViewActivity.class, next(WebViewActivity.class)).setup().get();
        CommonErrorDummy dummy = errorScreen.findViewById(R.id.dummy);
        String invalidLink = errorScreen.getString(R.string.error_open_invalid_link);
        for (int i = 0; i < 100 && (dummy.getVisibility() != View.VISIBLE
                || !invalidLink.equals(dummy.dummyDescriptionTextView.getText().toString())); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertEquals("a refused link shows the error", View.VISIBLE, dummy.getVisibility());
        assertEquals(invalidLink, dummy.dummyDescriptionTextView.getText().toString());
        assertEquals(errorScreen.getString(R.string.action_support), dummy.dummyButton.getText().toString());
    }

    /** On a page of the web host the signed-in user taps a link to an app screen: the page goes to the host's action
     *  address for the screen (/action/screen?id=12, her settings), which the web view hands to the screen's client as a
     *  device's WebView does, and her settings screen opens, each time she taps it. */
    @Test
    public void aPageLinkToAnAppScreenOpensThatScreen() throws Exception {
        server("{\"users\":[{\"id\":\"" + USER_ID + "\",\"name\":\"Anna Orlova\",\"phone\":\"79990000001\"}],"
                + "\"pages\":[{\"id\":\"rules\",\"title\":\"Rules\",\"body\":\"<h1>Rules</h1>\"}]}");
        returningUser(app());
        signIn();
        String page = server().url() + "/pages/rules";
        Robolectric.buildActivity(CasaActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("youla://webview?url=" + Uri.encode(page) + "&title=Rules"))).setup();
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, next(WebViewActivity.class)).setup().get();
        WebView web = screen.findViewById(R.id.webView);
        for (int i = 0; i < 100 && shadowOf(web).getLastLoadedUrl() == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertNotNull("the page is loaded", shadowOf(web).getLastLoadedUrl());

        String link = server().url() + "/action/screen?id=12";
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
        assertNotNull("the link opens the settings screen", next(SettingsActivity.class));
        // back on the page, she taps the link again
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link);
        assertNotNull("the link opens the settings screen again", next(SettingsActivity.class));
    }
}
