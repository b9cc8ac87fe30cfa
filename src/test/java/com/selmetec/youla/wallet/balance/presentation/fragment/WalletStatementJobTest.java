/*
 * Drives the wallet statement request from the additional services hub. The hub's last row opens
 * WalletActivity, whose transactions list has a send row that opens WalletInputFragment's sheet.
 * The test checks the address filled in from the wallet's properties, the clear icon, a refused
 * address and an accepted one, and reads the outcome from the server store's wallet_reports list.
 * idle polls a condition with a bounded loop, so each step waits for the UI or the store rather
 * than for a fixed time.
 */
package com.selmetec.youla.wallet.balance.presentation.fragment;

import static com.selmetec.youla.additional_services.AdditionalServicesJobTest.openHub;
import static com.selmetec.youla.additional_services.AdditionalServicesJobTest.row;
import static com.selmetec.youla.additional_services.AdditionalServicesJobTest.rows;
import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.await;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selmetec.youla.R;
import com.selmetec.youla.additional_services.AdditionalServicesActivity;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.wallet.common.activity.WalletActivity;
import com.selmetec.youla.wallet.input_bottomsheet.fragment.WalletInputFragment;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** The wallet's statement: the balance list's send row asks for an e-mail (the wallet's own, from its stored
 *  requisites, filled in); an address that is no e-mail is refused by the sheet and nothing is sent; a right one sends
 *  the request, which the stand-in records (no mail is sent). */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WalletStatementJobTest {

    @Test
    public void statementIsSentToTheTypedEmail() throws Exception {
        // openHub seeds the server with this data and opens the hub; the wallet's properties carry
        // the contactEmail the sheet should offer, and one INCOME transaction gives the history
        // something to list.
        AdditionalServicesActivity hub = openHub("{\"users\":[{\"id\":\"" + USER_ID + "\",\"name\":\"Anna\",\"type\":\"person\"}],"
                + "\"wallets\":[{\"id\":\"w1\",\"user_id\":\"" + USER_ID + "\",\"balance\":1500,\"active\":true,\"status\":\"ACTIVE\","
                + "\"minSum\":100,\"recommendedSum\":500,\"createdAtTimestamp\":1700000000,\"offerUrl\":\"\","
                + "\"properties\":{\"status\":\"ACTIVE\",\"contactEmail\":\"anna@example.com\"}}],"
                + "\"wallet_transactions\":[{\"id\":\"t1\",\"wallet_id\":\"w1\",\"type\":\"INCOME\",\"status\":\"SUCCESS\","
                + "\"amount\":2000,\"subject\":\"Top-up by card\",\"createdAt\":\"2025-12-01T10:00:00Z\"}]}");
        RecyclerView hubRows = rows(hub);
        // The wallet row is taken as the hub's last row; tapping its clickable wrapper is expected
        // to start WalletActivity, which is built here from that intent.
        JobHost.tap(row(hubRows, hubRows.getAdapter().getItemCount() - 1).findViewById(R.id.clickableWrapper));
        WalletActivity screen = Robolectric.buildActivity(WalletActivity.class, next(WalletActivity.class)).setup().get();
        // Waits until the list exists and holds more than four items, the count this test treats
        // as the list having loaded, before the send row is looked for.
        idle(() -> screen.findViewById(R.id.transactions_rw) != null && ((RecyclerView) screen.findViewById(R.id.transactions_rw)).getAdapter().getItemCount() > 4);
        RecyclerView list = screen.findViewById(R.id.transactions_rw);

        // the send row opens the e-mail sheet
        View send = JobHost.item(list, "Send statement");
        // item finds a row by its text and returns null when the list has no such row.
        assertNotNull("the list shows the send row", send);
        JobHost.tap(send);
        // The sheet is a dialog fragment, so its views are looked up on its Dialog, not on the
        // activity.
        Dialog sheet = await(screen.getSupportFragmentManager(), WalletInputFragment.class).requireDialog();
        EditText email = sheet.findViewById(R.id.input_etc);
        // The address is filled in after the sheet opens, so it is polled for.
        idle(() -> "anna@example.com".equals(email.getText().toString()));
        assertEquals("the wallet's own address is offered", "anna@example.com", email.getText().toString());
        View close = sheet.findViewById(R.id.close_iv);
        // Checks that the close icon is laid out at a non-zero size, not only that it is visible.
        assertTrue("the sheet's close icon is shown at a size", close.isShown() && close.getWidth() > 0 && close.getHeight() > 0);

        // the clear icon empties the field
        JobHost.tap(sheet.findViewById(R.id.clear_iv));
        idle(() -> email.getText().length() == 0);
        assertEquals("the clear icon empties the field", "", email.getText().toString());

        // anna@example has no dot after the @, and the sheet must refuse it: its error shows and
        // the store keeps zero wallet_reports.
        email.setText("anna@example");
        JobHost.tap(sheet.findViewById(R.id.accept_btnc));
        idle(() -> sheet.findViewById(R.id.error_tc).isShown());
        assertTrue("no e-mail: the sheet shows its error", sheet.findViewById(R.id.error_tc).isShown());
        // The store is read once the error shows, confirming that the refusal sent no request.
        assertEquals(0, server().store().list("wallet_reports").size());

        email.setText("anna.statements@example.com");
        JobHost.tap(sheet.findViewById(R.id.accept_btnc));
        // The accepted address must produce exactly one report, carrying the typed address rather
        // than the prefilled one, and the wallet id w1.
        idle(() -> server().store().list("wallet_reports").size() > 0);
        assertEquals(1, server().store().list("wallet_reports").size());
        JsonObject report = server().store().list("wallet_reports").get(0).getAsJsonObject();
        assertEquals("anna.statements@example.com", report.get("email").getAsString());
        assertEquals("w1", report.get("wallet_id").getAsString());
    }

    /** Idles until done holds (or 10 s). */
    private static void idle(Callable<Boolean> done) throws Exception {
        // done is checked before each round, so a condition already true costs no wait; after 100
        // rounds the loop returns without failing, and the caller's assert reports it. Each round
        // advances the main looper 100 ms and sleeps 50 ms.
        for (int i = 0; i < 100 && !done.call(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }
}
