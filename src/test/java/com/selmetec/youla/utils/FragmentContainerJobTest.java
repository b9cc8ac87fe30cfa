/*
 * Runs the own profile's archive and sold actions through the app router and checks what
 * FragmentContainerActivity lists for each. Each hosted call dispatches an action and builds
 * MyProfileActivity from the intent that follows. It then builds the FragmentContainerActivity
 * that the profile starts, reads its feed, checks the fragment under the given tag and taps a card
 * to confirm that it opens the advert. The seeded store holds one advert per state for the same
 * owner, so each list must contain its own title alone.
 */
package com.selmetec.youla.utils;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.card;
import static com.selmetec.youla.main.start.JobHost.feed;
import static com.selmetec.youla.main.start.JobHost.graph;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.returningUser;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static com.selmetec.youla.main.start.JobHost.tap;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.selmetec.youla.R;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.base.action.api.model.base.Action;
import com.selmetec.youla.features.own_profile.presentation.MyProductListFragment;
import com.selmetec.youla.features.own_profile.presentation.MyProfileActivity;
import com.selmetec.youla.features.product.details.presentation.ProductPagerActivity;
import com.selmetec.youla.main.navigation.YAppRouter;
import com.selmetec.youla.main.start.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;

/** The generic fragment host, as the own profile opens it for the archived and the sold adverts (push
 *  "archive" and "sold" actions); each list shows the signed-in user's stored adverts in that state. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FragmentContainerJobTest {

    /**
     * Three adverts of the only user: one with no flag, one is_archived and one is_sold; their
     * distinct titles let each list be checked by name.
     */
    static final String DATA = """
            {"users": [{"id": "5d1f2e3c4b5a69780a1b2c3d", "name": "Anna"}],
             "products": [
              {"id": "6b0000000000000000000001", "name": "Green chair", "price": 50000, "date_published": 1765000200,
               "owner": {"id": "5d1f2e3c4b5a69780a1b2c3d"}, "images": [{"id": "i1", "url": "/images/chair.png"}]},
              {"id": "6b0000000000000000000002", "name": "Blue lamp", "price": 90000, "date_published": 1765000100, "is_archived": true,
               "owner": {"id": "5d1f2e3c4b5a69780a1b2c3d"}, "images": [{"id": "i2", "url": "/images/lamp.png"}]},
              {"id": "6b0000000000000000000003", "name": "Red kettle", "price": 150000, "date_published": 1765000000, "is_sold": true,
               "owner": {"id": "5d1f2e3c4b5a69780a1b2c3d"}, "images": [{"id": "i3", "url": "/images/kettle.png"}]}]}
            """;

    /** The adverts the fragment host shows for a profile action, by the tag the host gives its list. */
    private static String hosted(Action action, String tag) throws Exception {
        // graph looks the router up by its provider name; handling the action is expected to start
        // MyProfileActivity.
        YAppRouter router = graph("yAppRouterProvider");
        router.handleAction(action);
        Intent profile = next(MyProfileActivity.class);
        assertNotNull("the action opens the own profile", profile);
        // Robolectric records started activities without launching them, so each hop is built by
        // hand from the intent next returns; the profile, once set up, is expected to start the
        // fragment host.
        Robolectric.buildActivity(MyProfileActivity.class, profile).setup();
        Intent opened = next(FragmentContainerActivity.class);
        assertNotNull("the profile opens FragmentContainerActivity", opened);

        FragmentContainerActivity host = Robolectric.buildActivity(FragmentContainerActivity.class, opened).setup().get();
        // The feed is read before the tap below, so the returned text reflects the list as first
        // shown.
        String shown = String.join("\n", feed(host));
        assertTrue(host.getSupportFragmentManager().findFragmentByTag(tag) instanceof MyProductListFragment);
        // a tap on an advert's card opens it
        tap(card(host.getWindow().getDecorView(), "₽").findViewById(R.id.root_view));
        assertNotNull("the card opens its advert", next(ProductPagerActivity.class));
        return shown;
    }

    @Test
    public void archiveAndSoldActionsShowTheStoredAdvertsInTheFragmentHost() throws Exception {
        server(DATA);
        // The user is marked as returning and the main screen is built before sign-in; then hosted
        // runs twice, in order, each time taking the intents it expects.
        returningUser(app());
        mainScreen();
        signIn();

        String archive = hosted(new YActionBuilder().myArchiveAction().build(), "archive_fragment");
        // Archive must show only Blue lamp (is_archived) and sold only Red kettle (is_sold); Green
        // chair, with neither flag, appears in neither. Each action's list sits under its own tag:
        // archive_fragment or sold_fragment_tag.
        assertTrue(archive, archive.contains("Blue lamp") && !archive.contains("Green chair") && !archive.contains("Red kettle"));
        String sold = hosted(new YActionBuilder().mySoldAction().build(), "sold_fragment_tag");
        assertTrue(sold, sold.contains("Red kettle") && !sold.contains("Green chair") && !sold.contains("Blue lamp"));
    }
}
