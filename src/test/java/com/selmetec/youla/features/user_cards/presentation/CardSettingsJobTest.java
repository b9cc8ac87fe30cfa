/*
 * Seeds the store with one user and two cards built from a shared template, opens her settings
 * from the main screen and follows the payment cards row into the card list. On that list it makes
 * the second card the default with a tap, then removes the first through its menu and a
 * confirmation dialog. After each change it polls the same Store object until the change lands,
 * then asserts. The private helpers tap by text, test whether a text lies inside the window, and
 * idle the looper between polls.
 */
package com.selmetec.youla.features.user_cards.presentation;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.item;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.showing;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.features.settings.settings.SettingsActivity;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.presentation.view.YRecyclerView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import apiserver.Store;

/** Card settings, opened by the payment cards row of her settings: the stored cards are listed; tapping a card that is not the default makes it the default in the
 *  store, and a card removed from its menu (confirmed) leaves the store and the list. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CardSettingsJobTest {
    /**
     * The three placeholders are the id, the last digits of the mask and the is_withdrawal value,
     * which is the flag the test treats as the default card; is_current is true on every card the
     * template makes.
     */
    static final String CARD = """
            {"id": "%s", "user_id": "5d1f2e3c4b5a69780a1b2c3d", "mask": "•• %s", "vendor_code": "visa",
             "vendor_icon": {"url": {"and": "/images/visa.png"}}, "bank_code": "bank", "bank_icon": {"url": {"and": "/images/bank.png"}},
             "is_current": true, "vendor_name": "Visa", "expiration_text": "12/28", "is_withdrawal": %s,
             "is_expired": false, "type": 1, "is_expiring_soon": false}""";
    /**
     * For example, c1 becomes mask •• 1111 with is_withdrawal true and c2 becomes mask •• 2222
     * with false, so c1 starts as the default.
     */
    static final String DATA = "{\"users\": [{\"id\": \"5d1f2e3c4b5a69780a1b2c3d\", \"name\": \"Anna\"}], \"cards\": ["
            + String.format(CARD, "c1", "1111", "true") + "," + String.format(CARD, "c2", "2222", "false") + "]}";

    @Test
    public void aCardMadeDefaultAndOneRemovedAreStored() throws Exception {
        Store store = server(DATA).store();
        app();
        CasaActivity casa = mainScreen();
        signIn();
        // her settings, scrolled down to the payment cards row, which she taps
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().settingsAction().build());
        View settings = Robolectric.buildActivity(SettingsActivity.class, next(SettingsActivity.class)).setup().get().getWindow().getDecorView();
        View row = JobHost.reading(settings, "Payment cards");
        assertNotNull("the settings show the payment cards row", row);
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        JobHost.tap(settings, "Payment cards");
        Intent intent = next(PaymentCardsSettingsActivity.class);
        assertNotNull("the payment cards row opens the card settings", intent);
        PaymentCardsSettingsActivity screen = Robolectric.buildActivity(PaymentCardsSettingsActivity.class, intent).setup().get();
        RecyclerView list = ((YRecyclerView) screen.findViewById(R.id.payment_cards_rv)).getRecyclerView();
        assertTrue(showing(list, "2222").contains("1111"));
        // both cards fit on the screen, their card and bank icons loaded (2 s)
        for (int i = 0; i < 40 && (i < 20 || !(onScreen(list, "Visa •• 1111") && onScreen(list, "Visa •• 2222"))); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertTrue("both cards on screen", onScreen(list, "Visa •• 1111") && onScreen(list, "Visa •• 2222"));

        JobHost.tap(item(list, "2222").findViewById(R.id.click_wrapper));
        // Each idle call advances the looper by 500 ms, so this waits up to 50 s of looper time
        // for c2 to become the default.
        for (int i = 0; i < 100 && !store.require("cards", "c2").get("is_withdrawal").getAsBoolean(); i++) idle();
        assertTrue(store.require("cards", "c2").get("is_withdrawal").getAsBoolean());
        // c1 losing the flag shows that the default moved rather than being added.
        assertFalse(store.require("cards", "c1").get("is_withdrawal").getAsBoolean());

        JobHost.tap(item(list, "1111").findViewById(R.id.more_btn_iv));
        idle();
        String delete = screen.getString(R.string.delete);
        // The menu dialog lists its actions under actions_rl; the Delete row is found there and
        // tapped by its label, which opens a second dialog with its own Delete to confirm.
        tap(item(ShadowDialog.getLatestDialog().findViewById(R.id.actions_rl), delete), delete);
        idle();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), delete);
        // find returns null here once the card is gone, which ends the loop.
        for (int i = 0; i < 100 && store.find("cards", "c1") != null; i++) idle();
        assertNull(store.find("cards", "c1"));
        String shown = showing(list, "2222");
        // The list may still show the removed card after the store drops it, so the text is read
        // again up to 50 more times.
        for (int i = 0; i < 50 && shown.contains("1111"); i++) shown = showing(list, "2222");
        assertTrue(shown, shown.contains("2222") && !shown.contains("1111"));
    }

    /** Taps the view that shows the text (or the nearest one above it that takes taps). */
    private static void tap(View root, String text) {
        View v = JobHost.reading(root, text);
        // The text serves as the failure message, naming what could not be found.
        assertNotNull(text, v);
        JobHost.tap(v);
    }

    /** Whether the text is shown within the window. */
    private static boolean onScreen(View v, String text) {
        // A match needs a shown TextView whose text equals the given one exactly and some part of
        // which lies inside the window; otherwise the children are searched depth-first, returning
        // at the first match.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText()) && v.getGlobalVisibleRect(new Rect())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (onScreen(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static void idle() throws InterruptedException {
        // Five rounds of 100 ms looper time and 20 ms real sleep give 500 ms of looper time per
        // call.
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }
}
