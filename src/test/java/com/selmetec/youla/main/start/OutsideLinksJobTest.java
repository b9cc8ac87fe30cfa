package com.selmetec.youla.main.start;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.await;
import static com.selmetec.youla.main.start.JobHost.items;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.returningUser;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.texts;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.selmetec.youla.features.feed.presentation.SearchTabCategorySearchFeedFragment;
import com.selmetec.youla.location.common.data.model.ExtendedLocation;
import com.selmetec.youla.main.casa.CasaActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Outside links: a web link on the app's host that names no advert is resolved by the stand-in (seo/url/resolve)
 *  into the search feed of the stored categories it names and its query, which lists the matching stored advert; a
 *  youla:// feed link with a short filter id opens the search feed of the filter stored under that id (short_urls). */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OutsideLinksJobTest {

    @Test
    public void webAndShortLinksOpenTheStoredFilters() throws Exception {
        server(null).store().add("short_urls", JsonParser.parseString("{\"id\":\"f42\",\"filter\":{\"search\":\"laptop\"}}").getAsJsonObject());
        returningUser(app());
        CasaActivity casa = mainScreen();

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://marketplace.example/moskva/transport/bicycles?q=city"))
                .setClass(casa, InfoActivity.class);
        Robolectric.buildActivity(InfoActivity.class, web).setup();
        // the main screen, which handles links, opens the search feed of the resolved filter
        List<String> found = results(casa, "City bicycle");
        System.out.println("job: web link " + found);
        assertTrue(String.valueOf(found), String.join(" ", found).contains("City bicycle") && !String.join(" ", found).contains("Mountain"));

        Intent shortLink = new Intent(Intent.ACTION_VIEW, Uri.parse("youla://feed?filter=f42")).setClass(casa, CasaActivity.class);
        CasaActivity filtered = Robolectric.buildActivity(CasaActivity.class, shortLink).setup().get();
        found = results(filtered, "Gaming laptop");
        System.out.println("job: short link " + found);
        assertTrue(String.valueOf(found), String.join(" ", found).contains("Laptop 14 inch") && !String.join(" ", found).contains("bicycle"));
    }

    @Test
    public void aShortLinkKeepsAHighPriceBound() throws Exception {
        server(null).store().add("short_urls", JsonParser.parseString("{\"id\":\"f43\",\"filter\":{\"search\":\"laptop\",\"price_from\":30000000}}").getAsJsonObject());
        returningUser(app());
        CasaActivity casa = mainScreen();
        Intent shortLink = new Intent(Intent.ACTION_VIEW, Uri.parse("youla://feed?filter=f43")).setClass(casa, CasaActivity.class);
        CasaActivity filtered = Robolectric.buildActivity(CasaActivity.class, shortLink).setup().get();
        results(filtered, "Gaming laptop");
        String shown = String.join(" | ", texts(await(filtered.getSupportFragmentManager(), SearchTabCategorySearchFeedFragment.class).requireView()));
        System.out.println("job: high price link " + shown);
        // the price chip names the bound of the link: 30 000 000, not a wrapped-around number
        assertTrue(shown, shown.replaceAll("\\D", " ").replaceAll(" +", " ").contains("30 000 000"));
    }

    @Test
    public void aShortLinkWithAPlaceLeavesTheDefaultLocationUnset() throws Exception {
        server(null).store().add("short_urls", JsonParser.parseString("{\"id\":\"f44\",\"filter\":{\"search\":\"laptop\",\"location\":"
                + "{\"short_address\":\"Arbat 1\",\"city\":\"Moscow\",\"latitude\":55.75,\"longitude\":37.59}}}").getAsJsonObject());
        returningUser(app());
        CasaActivity casa = mainScreen();
        Intent shortLink = new Intent(Intent.ACTION_VIEW, Uri.parse("youla://feed?filter=f44")).setClass(casa, CasaActivity.class);
        results(Robolectric.buildActivity(CasaActivity.class, shortLink).setup().get(), "Gaming laptop");
        // the link's place is the link's filter's alone: the app-wide "no location yet" stays unset
        ExtendedLocation unset = ExtendedLocation.getDEFAULT_INSTANCE();
        assertTrue(unset.lat + "," + unset.lng + " " + unset.description, unset.isDefault() && "".equals(unset.description));
    }

    /** The items of the search feed the screen shows, once one shows the given text (or after 10 s). */
    private static List<String> results(CasaActivity casa, String shows) throws InterruptedException {
        Fragment feed = await(casa.getSupportFragmentManager(), SearchTabCategorySearchFeedFragment.class);
        RecyclerView list = feed.requireView().findViewById(com.selmetec.youla.base.design.R.id.recyclerView);
        List<String> items = items(list);
        for (int i = 0; i < 100 && !String.join(" ", items).contains(shows); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            items = items(list);
        }
        return items;
    }
}
