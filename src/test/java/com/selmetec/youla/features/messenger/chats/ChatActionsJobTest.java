/*
 * Runs four chat features in one test against a server seeded from DATA, checking the server's
 * store after each step in the UI. The steps share the app, the main screen, the store and the
 * chats list view, so their order matters. The spam report and the deletion both act on Boris's
 * chat, which exists only until the delete step. The adverts are then opened through the action
 * handler. Every wait goes through idle(BooleanSupplier), which runs the main looper and sleeps
 * until its condition holds or 100 rounds pass. It never fails by itself, so the assert after it
 * is what reports a timeout.
 */
package com.selmetec.youla.features.messenger.chats;

import static com.selmetec.youla.features.messenger.chats.ChatsJobTest.shows;
import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.await;
import static com.selmetec.youla.main.start.JobHost.item;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.returningUser;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.features.product.details.presentation.ProductPagerActivity;
import com.selmetec.youla.features.reviews.BuyersActivity;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.messenger.ui.chat.ChatActivity;
import com.selmetec.youla.messenger.ui.chat.ChatFragment;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import apiserver.Store;

/** Chat actions: a message marked as spam in a chat is stored as a complaint; a chat deleted from the chats tab
 *  leaves the store and the list; "tell the seller" after adding an advert to favorites stores its message in the
 *  chat with the seller; "sold here" on one's own advert lists the stored chats about it to pick the buyer, and
 *  skipping the choice stores it as sold. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChatActionsJobTest {
    /**
     * Boris's user id in DATA; the chat that receives the favorites message must have him as its
     * recipient.
     */
    static final String BORIS = "5d1f2e3c4b5a69780a1b2c3e";
    /**
     * The fraud_message texts supply the "Report spam" label the chat step looks for, and Boris's
     * message has a fraud_status while hide_fraud_messages is switched on. Chat c1 is about
     * Boris's city bicycle; chat c2 is Vera's, about Anna's road bicycle, and it is the one the
     * buyers list shows later.
     */
    static final String DATA = """
            {"config": {"abTests": {"hide_fraud_messages": true}},
             "texts": {"fraud_message": {"claim_text": "Report spam", "show_text": "Show", "warning": "Hidden as suspicious",
               "bottom_sheet_text": "", "bottom_sheet_title": "", "more_text": "", "ok_text": "OK"}},
             "categories": [{"id": "1", "title": "Transport", "slug": "transport", "search_title": "Transport", "order": 0,
               "subcategories": [{"id": "2", "title": "Bicycles", "slug": "bicycles", "search_title": "Bicycles", "order": 0, "subcategories": []}]}],
             "users": [{"id": "5d1f2e3c4b5a69780a1b2c3d", "name": "Anna", "restrictions": [], "options": {"chat_favorite_enabled": true}},
               {"id": "5d1f2e3c4b5a69780a1b2c3e", "name": "Boris", "restrictions": []},
               {"id": "5d1f2e3c4b5a69780a1b2c3f", "name": "Vera", "restrictions": []}],
             "products": [{"id": "6b0000000000000000000001", "name": "City bicycle", "price": 1250000, "category": "1", "subcategory": "2",
               "type": "product", "owner": {"id": "5d1f2e3c4b5a69780a1b2c3e", "name": "Boris"}},
               {"id": "6b0000000000000000000002", "name": "Road bicycle", "price": 2250000, "category": "1", "subcategory": "2",
               "type": "product", "owner": {"id": "5d1f2e3c4b5a69780a1b2c3d", "name": "Anna"}}],
             "chats": [{"id": "5f00000000000000000000c1", "owner": "5d1f2e3c4b5a69780a1b2c3d", "recipient": "5d1f2e3c4b5a69780a1b2c3e",
               "product": "6b0000000000000000000001"},
               {"id": "5f00000000000000000000c2", "owner": "5d1f2e3c4b5a69780a1b2c3f", "recipient": "5d1f2e3c4b5a69780a1b2c3d",
               "product": "6b0000000000000000000002"}],
             "messages": [{"id": "5f00000000000000000000d1", "chat_id": "5f00000000000000000000c1", "type": 0,
               "message": "Pay on my site", "sender_id": "5d1f2e3c4b5a69780a1b2c3e", "date_created": 1765000000, "has_text": true,
               "is_read": true, "fraud_status": 2, "images": []},
               {"id": "5f00000000000000000000d2", "chat_id": "5f00000000000000000000c2", "type": 0,
               "message": "Is it still for sale?", "sender_id": "5d1f2e3c4b5a69780a1b2c3f", "date_created": 1765000100, "has_text": true,
               "is_read": true, "images": []}]}
            """;

    @Test
    public void spamReportedChatDeletedSellerToldAndBuyersListed() throws Exception {
        // server(DATA) seeds the data and returns the server, whose store the test then reads
        // directly instead of going through the UI.
        Store store = server(DATA).store();
        YApplication app = app();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.RECORD_AUDIO);
        returningUser(app);
        signIn();
        CasaActivity casa = mainScreen();

        // The one-argument tap is called through JobHost because this class declares its own tap,
        // which hides the name.
        com.selmetec.youla.main.start.JobHost.tap(casa.findViewById(R.id.nav_tab_chats));
        View chats = await(casa.getSupportFragmentManager(), ChatsFragment.class).requireView();
        assertTrue(shows(chats, "Pay on my site").contains("Boris|"));
        // Kept for the delete step, which long-presses Boris's row in this same list after the
        // chat screen has been used.
        RecyclerView rows = chats.findViewById(R.id.recyclerView);

        // the seller's message is marked as spam in the chat
        com.selmetec.youla.main.start.JobHost.tap(item(rows, "Boris").findViewById(R.id.container_fl));
        // Robolectric does not launch activities, so the chat is built from the intent the tap
        // started, and await returns its ChatFragment.
        View chat = await(Robolectric.buildActivity(ChatActivity.class, next(ChatActivity.class)).setup().get()
                .getSupportFragmentManager(), ChatFragment.class).requireView();
        assertTrue(shows(chat, "Report spam").contains("Pay on my site|"));
        com.selmetec.youla.main.start.JobHost.tap(JobHost.reading(chat, "Report spam"));
        // Waits for the complaint to reach the store; its message_ids must hold exactly the
        // flagged message's id.
        idle(() -> store.list("message_claims").size() > 0);
        assertEquals("[\"5f00000000000000000000d1\"]", store.list("message_claims").get(0).getAsJsonObject().get("message_ids").toString());

        // the chat is deleted from the list's action sheet
        item(rows, "Boris").findViewById(R.id.container_fl).performLongClick();
        // The long press opens the action sheet as a dialog, and the next lookups search the
        // latest dialog's actions list.
        idle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        String delete = casa.getString(R.string.messenger_chat_action_delete);
        // The sheet's rows can appear after the dialog shows, so the test waits for the delete row
        // before tapping it by its text.
        idle(() -> item(ShadowDialog.getLatestDialog().findViewById(R.id.actions_rl), delete) != null);
        tap(item(ShadowDialog.getLatestDialog().findViewById(R.id.actions_rl), delete), delete);
        // Deletion is checked in the store first, then in the list. The list is re-read every 50
        // ms, up to 100 times, until Boris's entry is gone, while Vera's chat is still there to be
        // found.
        idle(() -> store.find("chats", "5f00000000000000000000c1") == null);
        assertNull(store.find("chats", "5f00000000000000000000c1"));
        String list = shows(chats, "Vera");
        for (int i = 0; i < 100 && list.contains("Boris|"); i++) {
            Thread.sleep(50);
            list = shows(chats, "Vera");
        }
        assertFalse(list, list.contains("Boris|"));

        // the bicycle added to favorites; the balloon tells the seller in a chat with him
        ProductPagerActivity page = product(casa, "6b0000000000000000000001");
        com.selmetec.youla.main.start.JobHost.tap(page.findViewById(R.id.favorite_btn));
        View balloon = page.findViewById(R.id.like_report_cl);
        // The balloon shows only after the favorite is saved, so the test waits until it is
        // visible before tapping "tell the seller".
        idle(balloon::isShown);
        com.selmetec.youla.main.start.JobHost.tap(balloon.findViewById(R.id.like_report_bc));
        idle(() -> store.dump().contains("to my favorites"));
        JsonElement told = null;
        // The loop keeps overwriting told, so the last stored message containing the text wins.
        for (JsonElement m : store.list("messages")) if (m.toString().contains("to my favorites")) told = m;
        assertNotNull("the seller is told in a chat", told);
        String chatId = told.getAsJsonObject().get("chat_id").getAsString();
        // The message must be in a chat whose recipient is Boris and must be sent by the signed-in
        // user.
        assertEquals(BORIS, store.require("chats", chatId).get("recipient").getAsString());
        assertEquals(USER_ID, told.getAsJsonObject().get("sender_id").getAsString());

        // her own road bicycle: remove from sale, sold here: the chats about it to pick the buyer
        ProductPagerActivity own = product(casa, "6b0000000000000000000002");
        View options = own.findViewById(R.id.menu_iv);
        // The options button is waited on until visible, since the advert page fills in after it
        // opens.
        idle(() -> options.getVisibility() == View.VISIBLE);
        com.selmetec.youla.main.start.JobHost.tap(options);
        ShadowLooper.idleMainLooper();
        String stop = own.getString(R.string.stop_publish);
        idle(() -> item(ShadowDialog.getLatestDialog().findViewById(R.id.actions_rl), stop) != null);
        tap(item(ShadowDialog.getLatestDialog().findViewById(R.id.actions_rl), stop), stop);
        // idle(() -> false) always runs all 100 rounds, a fixed wait of 10 s looper time and about
        // 5 s real time, for the sold popup to appear.
        idle(() -> false);
        // The "sold here" choice is found by its text inside the latest dialog's window.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), own.getString(R.string.sold_popup_sold_at_youla));
        Intent buyers = next(BuyersActivity.class);
        assertNotNull("sold here lists the chats about the advert", buyers);
        BuyersActivity screen = Robolectric.buildActivity(BuyersActivity.class, buyers).setup().get();
        // Vera's chat about the road bicycle is the one the buyer picker must list.
        assertTrue(shows(screen.getWindow().getDecorView(), "Vera").contains("Vera|"));
        // no buyer among them: the picker's button skips the choice and the advert is stored as sold
        com.selmetec.youla.main.start.JobHost.tap(screen.getWindow().getDecorView(), screen.getString(R.string.skip));
        // Waits for is_sold to be stored on the road bicycle, then requires it to be true.
        idle(() -> store.require("products", "6b0000000000000000000002").has("is_sold"));
        assertTrue("sold without a buyer", store.require("products", "6b0000000000000000000002").get("is_sold").getAsBoolean());
    }

    /**
     * Opens an advert by id only: a product action goes through the main screen's handler, the
     * ProductPagerActivity intent it starts is built, then a fixed 100-round idle lets the page
     * load before it is returned.
     */
    private static ProductPagerActivity product(CasaActivity casa, String id) throws InterruptedException {
        ProductEntity product = new ProductEntity();
        product.setId(id);
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().productAction(product, new Source(Source.Screen.DEFAULT)).build());
        Intent intent = next(ProductPagerActivity.class);
        assertNotNull("the advert opens", intent);
        ProductPagerActivity page = Robolectric.buildActivity(ProductPagerActivity.class, intent).setup().get();
        idle(() -> false);
        return page;
    }

    /** Taps the view that shows the text (or the nearest one above it that takes taps). */
    private static void tap(View root, String text) {
        // JobHost.reading finds the view showing the text; the assert names the missing text when
        // it is absent.
        View v = JobHost.reading(root, text);
        assertNotNull(text, v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        // If no ancestor takes taps, the walk stops at the topmost View parent and taps that
        // instead.
        com.selmetec.youla.main.start.JobHost.tap(v);
    }

    /**
     * Each round advances the main looper by 100 ms and sleeps 50 ms. At most that is 10 s of
     * looper time and about 5 s of real time, and it returns without error on timeout.
     */
    private static void idle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }
}
