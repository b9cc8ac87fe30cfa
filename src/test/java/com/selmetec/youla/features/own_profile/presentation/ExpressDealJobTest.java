/*
 * Turns on an advert's express deal from My profile's advert card. The server is seeded with the
 * A/B price and one advert in state 1, and the user signs in. card() opens the profile and returns
 * the advert's card view. A tap on the card's switch opens a popup whose activate button, found by
 * its formatted text, is tapped. The test then polls the store until the advert's fire_promo_state
 * is 2, and checks the toast word for word.
 */
package com.selmetec.youla.features.own_profile.presentation;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.feed;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import apiserver.Store;

/** Express deal: with the A/B express deal price set, My profile's advert card offers the express switch, which
 *  activates it (products/{id}/fire_promo): the stored advert's express deal is on and the toast gives the stand-in's
 *  text. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ExpressDealJobTest {
    /**
     * Id of the only stored advert, used to read its fire_promo_state back from the store.
     */
    static final String ID = "6b0000000000000000000001";

    /**
     * The A/B price 50 is also the count the popup button's text is built from below.
     * fire_promo_state 1 is the starting value the test expects to become 2.
     */
    static final String DATA = """
            {"config": {"abTests": {"product_fire_promo_price": 50}},
             "users": [{"id": "5d1f2e3c4b5a69780a1b2c3d", "name": "Anna"}],
             "products": [
              {"id": "6b0000000000000000000001", "name": "Red kettle", "price": 150000, "date_published": 1765000000,
               "fire_promo_state": 1, "owner": {"id": "5d1f2e3c4b5a69780a1b2c3d"}, "images": [{"id": "i1", "url": "/images/kettle.png"}]}]}
            """;

    /**
     * One polling step: 100 ms of main looper time, then a 50 ms real sleep so work off the main
     * thread can post back.
     */
    private static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(50);
    }

    /** My profile as its route opens it, and the card of its advert once the list is loaded. */
    private static View card(CasaActivity casa) throws Exception {
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().myProfileAction(true).build());
        Intent intent = next(MyProfileActivity.class);
        assertNotNull("the profile action opens MyProfileActivity", intent);
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class, intent).setup().get();
        RecyclerView list = JobHost.find(profile.getSupportFragmentManager(), MyUserProfileFragment.class)
                .requireView().findViewById(R.id.loading_recyclerView_recyclerView);
        // Feeds the profile up to 100 times until the adapter holds at least two items; the advert
        // is then taken to be the last item.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 2; i++) feed(profile);
        // Scrolling and idling lay the last item out, because findViewHolderForAdapterPosition
        // only finds holders that are laid out.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        return list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
    }

    @Test
    public void expressSwitchActivatesTheStoredExpressDeal() throws Exception {
        Store store = server(DATA).store();
        app();
        CasaActivity casa = mainScreen();
        // Here signIn comes after mainScreen, but still before the profile opens in card().
        signIn();
        View card = card(casa);
        assertTrue(String.join(" | ", JobHost.texts(card)), String.join(" | ", JobHost.texts(card)).contains("Red kettle"));

        // the card's express switch asks first: the express popup's activate button turns the deal on
        CompoundButton toggle = card.findViewById(R.id.express_toggle_sc);
        assertEquals(View.VISIBLE, toggle.getVisibility());
        JobHost.tap(toggle);
        View activate = null;
        // Polls until the latest dialog holds a view reading activate_with_bonus, formatted with
        // the bonus_count plural for 50, which matches product_fire_promo_price.
        for (int i = 0; i < 100 && activate == null; i++) {
            idle();
            android.app.Dialog popup = ShadowDialog.getLatestDialog();
            if (popup != null) activate = JobHost.reading(popup.getWindow().getDecorView(),
                    casa.getString(R.string.activate_with_bonus, casa.getResources().getQuantityString(R.plurals.bonus_count, 50, 50)));
        }
        assertNotNull("the express popup offers to activate", activate);
        // A height above 0 shows the button has been measured, so the tap lands on a laid-out
        // view.
        assertTrue("the popup's button is laid out", activate.getHeight() > 0);
        JobHost.tap(activate);
        // Waits until the stored state turns from 1 to 2, the value asserted next.
        for (int i = 0; i < 100 && store.find("products", ID).get("fire_promo_state").getAsInt() != 2; i++) idle();
        assertEquals("the stored advert's express deal is on", 2, store.find("products", ID).get("fire_promo_state").getAsInt());

        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) idle();
        // The whole toast text must match, including the advert name taken from the stored
        // product.
        assertEquals("Express deal is on for Red kettle", String.valueOf(ShadowToast.getTextOfLatestToast()));
    }
}
