/*
 * Runs the complaint flow under Robolectric against a server seeded with two users, one product
 * and one reason in each of two reason lists. A complaint is started either through an app action
 * about a user or through ComplainProductIntent about a product. complain() then walks the reasons
 * screen and the message form, and the tests read the stored claims back in the order they were
 * sent. Waits poll the main looper for a bounded number of rounds.
 */
package com.selmetec.youla.features.abuse.presentation;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static com.selmetec.youla.main.start.JobHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selmetec.youla.R;
import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.appactions.YAction;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import apiserver.Store;

/** The complaint reasons load from the stand-in, and a complaint sent about a user or an advert is stored. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ComplainJobTest {
    /**
     * These ids repeat the second user and the product in DATA, and the assertions compare stored
     * claims against them.
     */
    static final String BORIS = "5d1f2e3c4b5a69780a1b2c3e";
    static final String RADIO = "6b0000000000000000000001";

    /**
     * User complaints are expected to list userclaim_types (id 7) and product complaints
     * claim_types (id 1). Each list holds a single reason, which complain() relies on.
     */
    static final String DATA = """
            {"users": [{"id": "5d1f2e3c4b5a69780a1b2c3d", "name": "Anna"}, {"id": "5d1f2e3c4b5a69780a1b2c3e", "name": "Boris"}],
             "products": [{"id": "6b0000000000000000000001", "name": "Old radio", "price": 50000, "owner": {"id": "5d1f2e3c4b5a69780a1b2c3e"}}],
             "claim_types": [{"id": 1, "name": "Fraud", "description": "Asks to pay in advance", "icon": {"url": {"and": "/images/fraud.png"}}}],
             "userclaim_types": [{"id": 7, "name": "Rude", "description": "Insults in chat", "icon": {"url": {"and": "/images/rude.png"}}}]}
            """;

    /**
     * Each round advances the main looper by 50 ms and sleeps 20 ms of real time.
     */
    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** On the reasons list the started intent opens: checks the one reason shown, picks it and sends a message. */
    private static void complain(Intent started, String reason, String message) throws InterruptedException {
        assertNotNull("the complaint opens AbuseListActivity", started);
        AbuseListActivity reasons = Robolectric.buildActivity(AbuseListActivity.class, started).setup().get();
        RecyclerView list = reasons.findViewById(R.id.abuse_reasons_lrv);
        // Waits up to 50 rounds for the reasons list to bind its first row.
        for (int i = 0; i < 50 && list.getChildCount() == 0; i++) idle(1);
        // Exactly one row, since each reason list in the seed has one entry.
        assertEquals(1, list.getChildCount());
        // Matches against all texts in the row, so the name may sit in any child view.
        assertTrue(reason + " is shown", String.valueOf(texts(list.getChildAt(0))).contains(reason));
        tap(list.getChildAt(0));

        AbuseActivity form = Robolectric.buildActivity(AbuseActivity.class, next(AbuseActivity.class)).setup().get();
        ((EditText) form.findViewById(R.id.abbuse_message_et)).setText(message);
        Toolbar toolbar = form.findViewById(R.id.toolbar);
        // Taps the send menu item by its title as shown in the toolbar.
        tap(toolbar, toolbar.getMenu().findItem(R.id.action_send_abuse).getTitle().toString());
        // the form closes once the stand-in has taken the complaint
        for (int i = 0; i < 100 && !form.isFinishing(); i++) idle(2);
    }

    /**
     * Concatenates the text of every TextView in the subtree, depth-first, one per line.
     */
    private static StringBuilder texts(android.view.View v) {
        StringBuilder out = new StringBuilder();
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    @Test
    public void complaintsAboutAUserAndAnAdvertAreStored() throws Exception {
        // The store handle is taken once here and read at the end, after both complaints.
        Store store = server(DATA).store();
        app();
        CasaActivity casa = mainScreen();
        signIn();

        // the builder chains the complaint (action id 5) inside the user action it follows
        YAction chain = (YAction) new YActionBuilder()
                .abuseUserAction(new Source(Source.Screen.PROFILE, Source.Control.CLAIM_LINK, BORIS), BORIS).build();
        // The built YAction wraps the chain, and only its inner action is handed to the router.
        casa.appRouter.getActionHandler().handle(casa, chain.getAction());
        complain(next(AbuseListActivity.class), "Rude", "He was rude");

        // the product page's complaint opens the same screens in product mode
        new ComplainProductIntent(new Source(Source.Screen.PRODUCT, Source.Control.CLAIM_LINK, RADIO), RADIO).execute(casa);
        complain(next(AbuseListActivity.class), "Fraud", "Wants prepayment");

        // Claims are read in send order: index 0 is the user complaint and index 1 the product
        // complaint.
        assertEquals(2, store.list("claims").size());
        JsonObject aboutUser = store.list("claims").get(0).getAsJsonObject();
        assertEquals(BORIS, aboutUser.get("claim_user_id").getAsString());
        // 7 is the Rude reason's id from userclaim_types, and 1 below is Fraud's id from
        // claim_types.
        assertEquals(7, aboutUser.get("type").getAsInt());
        assertEquals("He was rude", aboutUser.get("message").getAsString());
        JsonObject aboutAdvert = store.list("claims").get(1).getAsJsonObject();
        assertEquals(RADIO, aboutAdvert.get("product_id").getAsString());
        assertEquals(1, aboutAdvert.get("type").getAsInt());
    }

    /** A reason the stand-in sends without an icon is still listed and can be picked. */
    @Test
    public void aReasonWithoutAnIconIsListed() throws Exception {
        // The replaced text must match DATA's spacing exactly. If it does not, replace changes
        // nothing and Rude keeps its icon. Only Rude's icon is removed.
        Store store = server(DATA.replace(", \"icon\": {\"url\": {\"and\": \"/images/rude.png\"}}", "")).store();
        app();
        CasaActivity casa = mainScreen();
        signIn();

        YAction chain = (YAction) new YActionBuilder()
                .abuseUserAction(new Source(Source.Screen.PROFILE, Source.Control.CLAIM_LINK, BORIS), BORIS).build();
        casa.appRouter.getActionHandler().handle(casa, chain.getAction());
        complain(next(AbuseListActivity.class), "Rude", "He was rude");

        // A single claim, sent with the icon-less reason's id.
        assertEquals(1, store.list("claims").size());
        assertEquals(7, store.list("claims").get(0).getAsJsonObject().get("type").getAsInt());
    }
}
