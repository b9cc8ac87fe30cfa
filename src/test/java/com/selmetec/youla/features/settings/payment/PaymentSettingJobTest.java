/*
 * Drives the payment settings screen opened through the app's action handler, reading the
 * signed-in user's wallet straight from the server's store. The first test switches the setting
 * off, confirms the dialog that back brings up, and sees the wallet stored off and the screen
 * close. It then reopens the screen and switches on without a card, so the card page opens and its
 * OK result makes the screen reload the card state. The second test starts with a card and the
 * setting off, switches on, survives a pause and resume, and stores the setting on with back.
 */
package com.selmetec.youla.features.settings.payment;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.shown;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.google.gson.JsonObject;
import com.selmetec.youla.R;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.webview.ui.WebViewActivity;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import apiserver.Store;

/** Online payments setting (action 33): switched off, the stand-in's confirmation (her advert offers safe payment)
 *  is asked and, accepted, the setting is stored off; switched on without a card, the card page opens, and when it
 *  comes back OK the card state is reset from the store: no card was bound, so the setting stays off. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PaymentSettingJobTest {
    /**
     * The wallet starts with payments on and no card number. The user owns one advert with payment
     * available, which the confirmation counts.
     */
    static final String DATA = """
            {"users": [{"id": "5d1f2e3c4b5a69780a1b2c3d", "name": "Anna", "wallet": {"payment_enabled": true, "card_processing": false}}],
             "products": [{"id": "6b0000000000000000000001", "name": "Old radio", "price": 50000, "payment_available": true,
               "owner": {"id": "5d1f2e3c4b5a69780a1b2c3d"}}]}
            """;

    @Test
    public void switchedOffAfterConfirmingAndCardPageResetsTheCardState() throws Exception {
        Store store = server(DATA).store();
        app();
        CasaActivity casa = mainScreen();
        signIn();
        // The later waits poll this same object, so the test expects the store to update the
        // wallet in place.
        JsonObject user = store.require("users", JobHost.USER_ID);

        PaymentSettingsActivity screen = open(casa);
        SwitchCompat off = screen.findViewById(R.id.safePaymentSwitch);
        idle(off::isChecked);
        assertTrue("the stored setting is on", off.isChecked());
        assertEquals("one switch shows", 1, shown(screen.getWindow().getDecorView(), SwitchCompat.class));
        assertTrue("the toolbar names the screen", JobHost.texts(screen.findViewById(R.id.toolbar)).contains(screen.getString(R.string.payment)));
        JobHost.tap(off);
        // Back, after switching off, brings up the confirmation instead of closing the screen at
        // once.
        screen.onBackPressed();
        idle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The count of 1 advert matches the single advert with payment available in DATA.
        assertEquals("1 advert will be sold without safe payment", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        JobHost.tap(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        idle(() -> !user.getAsJsonObject("wallet").get("payment_enabled").getAsBoolean());
        assertFalse(user.getAsJsonObject("wallet").get("payment_enabled").getAsBoolean());
        idle(screen::isFinishing);
        assertTrue("the screen closes once the setting is stored", screen.isFinishing());

        // on again: without a linked card the card page opens; it comes back OK, and the card state is reset
        PaymentSettingsActivity again = open(casa);
        SwitchCompat on = again.findViewById(R.id.safePaymentSwitch);
        // An always-false condition runs all 50 rounds, about 5 s of looper time, letting the
        // reopened screen load.
        idle(() -> false);
        JobHost.tap(on);
        // The wallet has no card_number, so switching on starts the card page instead of storing
        // the setting.
        Intent cardPage = next(WebViewActivity.class);
        assertNotNull("switched on without a card, the card page opens", cardPage);
        // Delivers RESULT_OK for the card page to the reopened screen.
        shadowOf(again).receiveResult(cardPage, Activity.RESULT_OK, null);
        idle(() -> user.getAsJsonObject("wallet").has("card_processing"));
        assertFalse(user.getAsJsonObject("wallet").get("card_processing").getAsBoolean());
        idle(() -> !on.isChecked());
        // The store still holds no card, so after the reset the switch is off again.
        assertFalse("no card was bound: the setting stays off", on.isChecked());
        assertFalse(user.getAsJsonObject("wallet").get("payment_enabled").getAsBoolean());
    }

    /**
     * The same user with the setting off and a card number, so switching on needs no card page.
     */
    static final String CARD_DATA = """
            {"users": [{"id": "5d1f2e3c4b5a69780a1b2c3d", "name": "Anna",
               "wallet": {"payment_enabled": false, "card_processing": false, "card_number": "*4242"}}]}
            """;

    @Test
    public void switchedOnWithACardStaysOnWhenSheComesBackAndIsStoredOnBack() throws Exception {
        Store store = server(CARD_DATA).store();
        app();
        CasaActivity casa = mainScreen();
        signIn();
        JsonObject user = store.require("users", JobHost.USER_ID);

        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().safePaymentSettingsAction().build());
        Intent intent = next(PaymentSettingsActivity.class);
        assertNotNull("action 33 opens the payment settings", intent);
        // The controller is kept so the screen can be paused and resumed later.
        ActivityController<PaymentSettingsActivity> controller = Robolectric.buildActivity(PaymentSettingsActivity.class, intent).setup();
        PaymentSettingsActivity screen = controller.get();
        SwitchCompat on = screen.findViewById(R.id.safePaymentSwitch);
        idle(() -> false);
        assertFalse("the stored setting is off", on.isChecked());
        JobHost.tap(on);
        // The switch turns on at once, before anything is stored.
        assertTrue(on.isChecked());
        // she leaves the screen and comes back: her unsent change stays
        controller.pause().resume();
        idle(() -> false);
        assertTrue("the switch stays on as she left it", on.isChecked());
        // Back stores the change; the wait below polls the wallet until it reads true.
        screen.onBackPressed();
        idle(() -> user.getAsJsonObject("wallet").get("payment_enabled").getAsBoolean());
        assertTrue("back stores the setting on", user.getAsJsonObject("wallet").get("payment_enabled").getAsBoolean());
    }

    /**
     * Opens the screen through the action, asserts that the intent was started, and returns the
     * set-up activity.
     */
    private static PaymentSettingsActivity open(CasaActivity casa) throws InterruptedException {
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().safePaymentSettingsAction().build());
        Intent intent = next(PaymentSettingsActivity.class);
        assertNotNull("action 33 opens the payment settings", intent);
        return Robolectric.buildActivity(PaymentSettingsActivity.class, intent).setup().get();
    }

    /**
     * Runs up to 50 rounds of 100 ms looper time and a 20 ms sleep, stopping once done is true. It
     * returns quietly on timeout, so callers assert afterwards.
     */
    private static void idle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }
}
