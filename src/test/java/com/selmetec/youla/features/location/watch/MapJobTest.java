package com.selmetec.youla.features.location.watch;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.returningUser;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.selmetec.youla.R;
import com.selmetec.youla.features.location.subway.presentation.AddressSubwayActivity;
import com.selmetec.youla.location.common.data.model.ExtendedLocation;
import com.selmetec.youla.main.start.StartTest;

import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/** The address map (features.location.map.MapFragment on the VK map, as the realty filter's address field
 *  opens it). When the map's camera stops, geoproxy names the stand-in's place there; a search suggests the
 *  stand-in's places, and picking one moves the map there; the pin hands that place back. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = {MapJobTest.MapPage.class, MapJobTest.NoWebViewApk.class})
public class MapJobTest {
    private static final String PLACE = "{\"id\": \"%s\", \"name\": \"%s\", \"address\": \"Russia, Kazan, %2$s\", \"address_details\": "
            + "{\"country\": \"Russia\", \"region\": \"Tatarstan\", \"locality\": \"Kazan\", \"street\": \"%s\"}, "
            + "\"location\": {\"latitude\": %s, \"longitude\": %s}}";

    @Test
    public void theMapNamesTheStandInsPlaceAndMovesToAPickedOne() throws Exception {
        server("{\"places\": [" + String.format(PLACE, "kzn-bauman-5", "Bauman street, 5", "Bauman street", "55.789", "49.118") + ", "
                + String.format(PLACE, "kzn-kremlin-2", "Kremlin street, 2", "Kremlin street", "55.798", "49.106") + "]}");
        returningUser(app());
        // the realty filter's address field (FilterExternalRouterImpl.showAddressSubwayActivity) opens the map so
        AddressSubwayActivity.open(mainScreen(), new ExtendedLocation(55.7891, 49.1182));
        Intent opened = next(AddressSubwayActivity.class);
        assertNotNull(opened);
        AddressSubwayActivity screen = Robolectric.buildActivity(AddressSubwayActivity.class, opened).setup().get();

        // the camera goes to the point; when it stops, the title names the stand-in's place there (geocoding/reverse)
        assertEquals("Russia, Kazan, Bauman street, 5", waitForTitle(screen, "Bauman"));

        // a search suggests the stand-in's places (suggest); picking one (geocoding/reference) moves the map there
        MenuItem search = ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search);
        search.expandActionView();
        idle();
        SearchView searchView = (SearchView) search.getActionView();
        SearchView.SearchAutoComplete text = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        searchView.setQuery("kremlin", false);
        for (int i = 0; i < 50 && !(text.getAdapter().getCount() == 1 && text.getAdapter().getItem(0).toString().contains("Kremlin")); i++) idle();
        text.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals("Russia, Kazan, Kremlin street, 2", waitForTitle(screen, "Kremlin"));
        assertEquals(55.798, MapPage.center[1], 1e-9);
        assertEquals(49.106, MapPage.center[0], 1e-9);

        // the pin hands the place back to the screen that opened the map
        tap(screen.findViewById(R.id.pin));
        ExtendedLocation picked = shadowOf(screen).getResultIntent().getParcelableExtra("y_extra_key_AddressSubwayActivity.EXTRA.LOCATION");
        assertEquals("Russia, Kazan, Kremlin street, 2", picked.description);
        assertEquals(55.798, picked.lat, 1e-9);
    }

    private static String waitForTitle(AddressSubwayActivity screen, String part) throws InterruptedException {
        for (int i = 0; i < 100 && !String.valueOf(screen.getTitle()).contains(part); i++) idle();
        return String.valueOf(screen.getTitle());
    }

    private static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(30);
    }

    /** This host has no WebView APK, so it supports none of androidx.webkit's optional features (the library
     *  would take the framework's level for an APK's and then throw in the setter). */
    @Implements(androidx.webkit.WebViewFeature.class)
    public static class NoWebViewApk {
        @Implementation
        public static boolean isFeatureSupported(String feature) {
            return false;
        }
    }

    /** The device's browser engine showing the VK map SDK's map page (which this host can't run): once loaded it
     *  reports its resources loaded, creating the map reports it loaded, and a camera move (controller.flyTo)
     *  ends with the move-end event at the new centre, as the page's script posts them to "MapsMessageHandler".
     *  Every script's result callback is answered. Other pages are left to Robolectric's WebView. */
    @Implements(WebView.class)
    public static class MapPage extends ShadowWebView {
        private static final Pattern CENTER = Pattern.compile("center: \\[([-0-9.E]+), ([-0-9.E]+)\\],\\s*(?:style: '[^']*',\\s*)?zoom: ([-0-9.E]+)?");
        /** The camera's centre, longitude first as the page keeps it. */
        static double[] center = {0, 0};
        private static double zoom;
        private final Handler main = new Handler(Looper.getMainLooper());

        @Implementation
        @Override
        protected void loadUrl(String url, java.util.Map<String, String> headers) {
            super.loadUrl(url, headers);
            post("{\"type\": \"allResourcesLoaded\"}");
        }

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            super.evaluateJavascript(script, callback);
            if (getJavascriptInterface("MapsMessageHandler") == null) return;
            Matcher at = CENTER.matcher(script);
            if (script.startsWith("var map = createMap(") && at.find()) {
                move(at);
                post("{\"type\": \"load\"}");
            } else if (script.startsWith("controller.flyTo(") && at.find()) {
                move(at);
                post(event("moveStart"));
                post(event("moveEnd"));
            }
            if (callback != null) main.post(() -> callback.onReceiveValue("null"));
        }

        private static void move(Matcher at) {
            center = new double[] {Double.parseDouble(at.group(1)), Double.parseDouble(at.group(2))};
            if (at.group(3) != null) zoom = Double.parseDouble(at.group(3));
        }

        private static String event(String type) {
            return String.format(Locale.ROOT, "{\"type\": \"%s\", \"userInitiated\": false, \"coords\": {\"lat\": %s, \"lng\": %s}, \"zoom\": %s, "
                    + "\"bounds\": {\"_sw\": {\"lat\": %s, \"lng\": %s}, \"_ne\": {\"lat\": %s, \"lng\": %s}}}", type, center[1], center[0], zoom,
                    center[1] - 0.01, center[0] - 0.01, center[1] + 0.01, center[0] + 0.01);
        }

        private void post(String message) {
            Object page = getJavascriptInterface("MapsMessageHandler");
            if (page != null) main.post(() -> ((ru.brisarex.geo.mapssdk.map.webview.js.JsMessageBridge) page).postMessage(message));
        }
    }
}
