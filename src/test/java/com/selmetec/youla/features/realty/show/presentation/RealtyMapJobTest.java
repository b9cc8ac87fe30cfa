package com.selmetec.youla.features.realty.show.presentation;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.await;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.returningUser;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.tap;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.selmetec.youla.R;
import com.selmetec.youla.categories.impl.internal.presentation.search.SearchTabCategoryFragment;
import com.selmetec.youla.features.feed.presentation.SearchTabCategoryFeedFragment;
import com.selmetec.youla.features.location.watch.MapJobTest;
import com.selmetec.youla.features.product.details.presentation.ProductPagerActivity;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Realty map: the search tab's results in the realty category open a tapped advert, and their map button opens the
 *  map screen; the map screen (on the VK map, whose page MapJobTest's shadow plays) asks the stand-in for the stored
 *  adverts within the map's bounds (products/maps/realty) and puts a marker at the place of the one there, none at
 *  the one far away. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = {RealtyMapJobTest.MarkedMapPage.class, MapJobTest.NoWebViewApk.class})
public class RealtyMapJobTest {
    private static final String FLAT = "{\"id\":\"%s\",\"name\":\"%s\",\"price\":%s,\"category\":\"30\",\"subcategory\":\"31\","
            + "\"date_published\":1765000000,\"owner\":{\"id\":\"u2\"},\"location\":{\"latitude\":%s,\"longitude\":%s,\"description\":\"%s\"}}";

    /** MapJobTest's map page, keeping the scripts the app runs on it (the markers it draws among them). */
    @Implements(WebView.class)
    public static class MarkedMapPage extends MapJobTest.MapPage {
        public static final List<String> scripts = new CopyOnWriteArrayList<>();

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            scripts.add(script);
            super.evaluateJavascript(script, callback);
        }
    }

    @Test
    public void theMapMarksTheStoredFlatWithinItsBounds() throws Exception {
        server("{\"users\":[{\"id\":\"u2\",\"name\":\"Boris\"}],\"categories\":[{\"id\":\"29\",\"title\":\"Property\",\"slug\":\"nedvijimost-top\",\"subcategories\":"
                + "[{\"id\":\"30\",\"title\":\"Realty\",\"slug\":\"nedvijimost\",\"subcategories\":[{\"id\":\"31\",\"title\":\"Flats\",\"slug\":\"kvartiry\",\"subcategories\":[]}]}]}],"
                + "\"products\":["
                + String.format(FLAT, "6d0000000000000000000001", "Flat near the Kremlin", 1500000000, "55.7512", "37.6184", "Moscow") + ","
                + String.format(FLAT, "6d0000000000000000000002", "Flat on Nevsky", 1200000000, "59.9343", "30.3351", "Saint Petersburg") + "]}");
        returningUser(app());
        CasaActivity casa = mainScreen();
        // the search tab's results in the realty category: a tap on an advert opens it, the results' map button the map
        tap(casa.findViewById(R.id.nav_tab_search));
        await(casa.getSupportFragmentManager(), SearchTabCategoryFragment.class);
        tap(casa.getWindow().getDecorView(), "Realty");
        tap(casa.getWindow().getDecorView(), "Flats");
        View results = await(casa.getSupportFragmentManager(), SearchTabCategoryFeedFragment.class).requireView();
        tap(results, "Flat near the Kremlin");
        assertNotNull("the advert opens", next(ProductPagerActivity.class));
        tap(results, casa.getString(R.string.on_map));
        Intent map = next(RealtyShowMapActivity.class);
        assertNotNull("the map button opens the realty map", map);
        Robolectric.buildActivity(RealtyShowMapActivity.class, map).setup();
        for (int i = 0; i < 100 && !String.join("\n", markers()).contains("55.7512"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        String drawn = String.join("\n", markers());
        System.out.println("job: markers " + drawn);
        assertTrue(drawn, drawn.contains("55.7512") && drawn.contains("37.6184"));
        assertTrue(drawn, !drawn.contains("59.9343"));
    }

    private static List<String> markers() {
        List<String> found = new java.util.ArrayList<>();
        for (String s : MarkedMapPage.scripts) if (s.toLowerCase(java.util.Locale.ROOT).contains("marker")) found.add(s.length() > 400 ? s.substring(0, 400) : s);
        return found;
    }
}
