package com.selmetec.youla.features.own_profile.presentation;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.feed;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.showing;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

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

import apiserver.Store;

/** Express deal: with the A/B express deal price set, My profile's advert card offers the express switch; the
 *  popup (the stored fire_promo texts) activates it (products/{id}/fire_promo), the stored advert's express deal is
 *  on and its card shows the express mark instead of the switch. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ExpressDealJobTest {
    static final String ID = "6b0000000000000000000001";

    static final String DATA = """
            {"config": {"abTests": {"product_fire_promo_price": 50}},
             "texts": {"fire_promo": {"title": "Express deal", "description": "Sell faster for %s"}},
             "users": [{"id": "5d1f2e3c4b5a69780a1b2c3d", "name": "Anna"}],
             "products": [
              {"id": "6b0000000000000000000001", "name": "Red kettle", "price": 150000, "date_published": 1765000000,
               "fire_promo_state": 1, "owner": {"id": "5d1f2e3c4b5a69780a1b2c3d"}, "images": [{"id": "i1", "url": "/images/kettle.png"}]}]}
            """;

    private static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(50);
    }

    /** The view under root that shows the given text, or null. */
    private static View withText(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void expressSwitchActivatesTheStoredExpressDeal() throws Exception {
        Store store = server(DATA).store();
        app();
        CasaActivity casa = mainScreen();
        signIn();
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().myProfileAction(true).build());
        Intent intent = next(MyProfileActivity.class);
        assertNotNull("the profile action opens MyProfileActivity", intent);
        MyProfileActivity profile = Robolectric.buildActivity(MyProfileActivity.class, intent).setup().get();
        RecyclerView list = JobHost.find(profile.getSupportFragmentManager(), MyUserProfileFragment.class)
                .requireView().findViewById(R.id.loading_recyclerView_recyclerView);
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 2; i++) feed(profile);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        View card = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
        assertTrue(String.join(" | ", JobHost.texts(card)), String.join(" | ", JobHost.texts(card)).contains("Red kettle"));

        // the card's express switch opens the popup with the stored texts; its activate button turns the deal on
        CompoundButton toggle = card.findViewById(R.id.express_toggle_sc);
        assertEquals(View.VISIBLE, toggle.getVisibility());
        toggle.setChecked(true);
        Dialog popup = null;
        for (int i = 0; i < 100 && popup == null; i++) {
            idle();
            popup = ShadowDialog.getLatestDialog();
        }
        assertNotNull("the express deal popup", popup);
        String shown = showing(popup.getWindow().getDecorView(), "Express deal");
        System.out.println("job: express popup " + shown);
        String activate = profile.getString(R.string.activate_with_bonus, profile.getResources().getQuantityString(R.plurals.bonus_count, 50, 50));
        View button = withText(popup.getWindow().getDecorView(), activate);
        assertNotNull(shown, button);
        while (!button.hasOnClickListeners() && button.getParent() instanceof View) button = (View) button.getParent();
        button.performClick();
        for (int i = 0; i < 100 && store.find("products", ID).get("fire_promo_state").getAsInt() != 2; i++) idle();
        assertEquals("the stored advert's express deal is on", 2, store.find("products", ID).get("fire_promo_state").getAsInt());

        // the card now shows the express mark in place of the switch
        View mark = null;
        for (int i = 0; i < 100 && (mark == null || mark.getVisibility() != View.VISIBLE); i++) {
            idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
            mark = holder == null ? null : holder.itemView.findViewById(R.id.express_toggle_btn);
        }
        assertEquals(View.VISIBLE, mark.getVisibility());
    }
}
