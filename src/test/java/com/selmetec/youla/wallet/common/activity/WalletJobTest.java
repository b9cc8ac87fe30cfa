/*
 * Drives the wallet screen end to end against a seeded server store: the hub's last row opens the
 * wallet, whose list must show the stored balance and operations. The test then exercises the
 * operations filter sheet and a one-day calendar period, and starts a top-up whose invoice must be
 * stored unpaid. Finally it downloads that invoice's bill over HTTP and reads it. Each step polls
 * by idling the main looper and sleeping, because data arrives through the server rather than
 * synchronously. The private helpers wrap the same bounded polling for filter rows and calendar
 * days.
 */
package com.selmetec.youla.wallet.common.activity;

import static com.selmetec.youla.additional_services.AdditionalServicesJobTest.openHub;
import static com.selmetec.youla.additional_services.AdditionalServicesJobTest.row;
import static com.selmetec.youla.additional_services.AdditionalServicesJobTest.rows;
import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.await;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selmetec.youla.R;
import com.selmetec.youla.additional_services.AdditionalServicesActivity;
import com.selmetec.youla.design.component.FooterButtonComponent;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.wallet.calendar.fragment.WalletCalendarFragment;
import com.selmetec.youla.wallet.fill_up.presentation.fragment.WalletBalanceFillUpFragment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;

/** The wallet (own profile, its services hub, the hub's wallet row) shows the stored wallet's balance and
 *  operations, those of a period chosen in its calendar once applied; a top-up creates an invoice that stays unpaid, whose bill reads its amount. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WalletJobTest {

    /**
     * One long scenario, because each step needs the screen state left by the one before: the
     * filter, period and top-up all act on the same open WalletActivity.
     */
    @Test
    public void walletShowsStoredBalanceAndOperations() throws Exception {
        // One wallet with balance 1500 and recommendedSum 500, plus three successful operations.
        // The third is dated on the first day of the current month, computed at run time, so the
        // later one-day period picks out that operation alone.
        AdditionalServicesActivity hub = openHub("{\"users\":[{\"id\":\"" + USER_ID + "\",\"name\":\"Anna\",\"type\":\"person\"}],"
                + "\"wallets\":[{\"id\":\"w1\",\"user_id\":\"" + USER_ID + "\",\"balance\":1500,"
                + "\"active\":true,\"status\":\"ACTIVE\",\"minSum\":100,\"recommendedSum\":500,\"createdAtTimestamp\":1700000000,"
                + "\"offerUrl\":\"\",\"properties\":{\"status\":\"ACTIVE\",\"contactEmail\":\"anna@example.com\"}}],"
                + "\"wallet_transactions\":[{\"id\":\"t1\",\"wallet_id\":\"w1\",\"type\":\"INCOME\",\"status\":\"SUCCESS\","
                + "\"amount\":2000,\"subject\":\"Top-up by card\",\"createdAt\":\"2025-12-01T10:00:00Z\"},"
                + "{\"id\":\"t2\",\"wallet_id\":\"w1\",\"type\":\"PAYMENT\",\"status\":\"SUCCESS\","
                + "\"amount\":500,\"subject\":\"Advert promotion\",\"createdAt\":\"2025-12-02T10:00:00Z\"},"
                + "{\"id\":\"t3\",\"wallet_id\":\"w1\",\"type\":\"INCOME\",\"status\":\"SUCCESS\",\"amount\":300,\"subject\":\"Cashback\","
                + "\"createdAt\":\"" + java.time.LocalDate.now().withDayOfMonth(1) + "T12:00:00Z\"}]}");
        // The hub's wallet entry is expected to be its last row; tapping its clickable wrapper
        // starts the next activity.
        RecyclerView rows = rows(hub);
        JobHost.tap(row(rows, rows.getAdapter().getItemCount() - 1).findViewById(R.id.clickableWrapper));
        // next returns the Intent the hub started for WalletActivity, or null when none was
        // started.
        Intent started = next(WalletActivity.class);
        assertNotNull("the hub's wallet row opens the wallet", started);

        // Building from the started Intent hands the wallet screen whatever extras the hub put on
        // it.
        WalletActivity screen = Robolectric.buildActivity(WalletActivity.class, started).setup().get();
        RecyclerView list = screen.findViewById(R.id.transactions_rw);
        // Polls for at most 100 rounds until the list has at least four items, enough for the
        // balance row plus the three stored operations.
        for (int i = 0; i < 100 && (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() < 4); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // The sleep gives work off the main thread real time to finish, which idling the main
            // looper alone does not do.
            Thread.sleep(20);
            list = screen.findViewById(R.id.transactions_rw);
        }
        // A screen that closed itself on load would still leave views to read, so this check is
        // needed separately.
        assertFalse(screen.isFinishing());
        // the balance heads the list, the operations follow (each row shown in turn)
        Set<String> texts = new LinkedHashSet<>();
        // A RecyclerView only binds rows near the viewport, so each position is scrolled into view
        // and read in turn. The LinkedHashSet drops repeated texts and keeps their order for the
        // failure message.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            texts.addAll(texts(screen));
        }
        // All whitespace is stripped, including no-break space (U+00A0) and narrow no-break space
        // (U+202F), which currency formatting may insert. The stored 1500 must then read 15₽, the
        // same factor of 100 as the bill's 500 to 5 ₽.
        assertTrue("the stored balance shows: " + texts, texts.stream().anyMatch(t -> t.replaceAll("[\\s\\u00a0\\u202f]", "").equals("15₽")));
        assertTrue("the stored operations show: " + texts, texts.contains("Advert promotion") && texts.contains("Top-up by card"));

        // the operations filter: a tap on its word opens the filter's sheet, whose apply button closes it
        list.scrollToPosition(0);
        // The two-argument tap finds the view under the decor view that shows the given text.
        JobHost.tap(screen.getWindow().getDecorView(), screen.getString(R.string.wallet_balance_transaction_filter_all_operations));
        // await returns the filter's DialogFragment once it is added, and requireDialog gives its
        // window to search.
        Dialog filter = await(screen.getSupportFragmentManager(), DialogFragment.class).requireDialog();
        View filterClose = filter.findViewById(R.id.close_iv);
        // Checking both visibility and non-zero size catches an icon that is laid out but drawn at
        // nothing.
        assertTrue("the filter's close icon is shown at a size", filterClose.isShown() && filterClose.getWidth() > 0 && filterClose.getHeight() > 0);
        // its rows: all operations is the chosen one; a tap on another row chooses that one alone, a tap on all chooses it again
        String all = screen.getString(R.string.wallet_balance_transaction_filter_all_operations);
        View sheet = filter.getWindow().getDecorView();
        assertTrue("all operations is chosen", radio(sheet, all).isChecked());
        // The filter row for payments is expected to read the raw type string PAYMENT.
        JobHost.tap(radio(sheet, "PAYMENT"));
        // Keeps idling while "all" stays checked, so the assertions below run after the selection
        // has moved.
        for (int i = 0; i < 100 && radio(sheet, all).isChecked(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue("the tapped row is chosen", radio(sheet, "PAYMENT").isChecked());
        assertFalse("all operations is no longer chosen", radio(sheet, all).isChecked());
        JobHost.tap(radio(sheet, all));
        for (int i = 0; i < 100 && radio(sheet, "PAYMENT").isChecked(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue("all operations is chosen again", radio(sheet, all).isChecked());
        assertFalse("the other row is no longer chosen", radio(sheet, "PAYMENT").isChecked());
        // Applying must dismiss the sheet straight away, with no idling before the check.
        JobHost.tap(filter.getWindow().getDecorView(), screen.getString(R.string.wallet_balance_transaction_filter_apply));
        assertFalse("the filter's sheet is closed", filter.isShowing());

        // the period: this month's first day (tapped twice in the calendar), applied: the period row reads it, the list shows that day's operation alone
        String anyPeriod = screen.getString(R.string.wallet_transaction_filter_select_period);
        // The period row reads the select-period text until a period is applied; the assertion
        // below relies on that text disappearing.
        JobHost.tap(screen.getWindow().getDecorView(), anyPeriod);
        View days = await(screen.getSupportFragmentManager(), WalletCalendarFragment.class).requireView();
        RecyclerView calendar = days.findViewById(R.id.calendar_rw);
        // The first tap on day 1 starts the range and the second ends it on the same day, giving a
        // one-day period.
        JobHost.tap(firstDay(calendar));
        JobHost.tap(firstDay(calendar));
        JobHost.tap(((FooterButtonComponent) days.findViewById(R.id.apply_fbc)).getButton());
        // The list is looked up again so the checks read the list now on screen.
        list = screen.findViewById(R.id.transactions_rw);
        // Idles while the top-up operation, dated outside the period, is still listed, for at most
        // 100 rounds.
        for (int i = 0; i < 100 && JobHost.item(list, "Top-up by card") != null; i++) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        String period = String.join(" | ", JobHost.items(list));
        // The list must keep only the operation dated on the first of the month, and the period
        // row must no longer show the select-period text.
        assertTrue(period, period.contains("Cashback") && !period.contains("Top-up by card") && !period.contains("Advert promotion") && !period.contains(anyPeriod));

        // top-up: the balance's fill-up button, then accept the recommended amount; the invoice is stored unpaid
        list.scrollToPosition(0);
        // Scrolling back to position 0 needs a looper pass before the balance row, and its fill
        // button, is bound.
        ShadowLooper.idleMainLooper();
        JobHost.tap(screen.findViewById(R.id.fill_bc));
        WalletBalanceFillUpFragment fillUp = await(screen.getSupportFragmentManager(), WalletBalanceFillUpFragment.class);
        ShadowLooper.idleMainLooper();
        View fillUpClose = fillUp.requireDialog().findViewById(R.id.close_iv);
        assertTrue("the top-up's close icon is shown at a size", fillUpClose.isShown() && fillUpClose.getWidth() > 0 && fillUpClose.getHeight() > 0);
        // Accepting without typing an amount uses the wallet's recommendedSum of 500.
        JobHost.tap(fillUp.requireDialog().findViewById(R.id.accept_btnc));
        JsonObject invoice = null;
        // Polls the store for an operation with status INITIAL. When several match, the last one
        // in the list is kept.
        for (int i = 0; i < 100 && invoice == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            for (JsonElement e : server().store().list("wallet_transactions")) {
                if ("INITIAL".equals(e.getAsJsonObject().get("status").getAsString())) invoice = e.getAsJsonObject();
            }
        }
        assertNotNull("the top-up created an invoice", invoice);
        assertEquals(500, invoice.get("amount").getAsInt());
        // The balance stays 1500 because an invoice in INITIAL status has not been paid.
        assertEquals(1500, server().store().find("wallets", "w1").get("balance").getAsInt());

        // the top-up's popup offers its bill: the bill that its download fetches reads the invoice's amount (5 ₽)
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The bill's download button can sit in any shown dialog, so each one still showing is
        // searched for that button text.
        ArrayList<View> found = new ArrayList<>();
        for (int i = 0; i < 100 && found.isEmpty(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown.isShowing()) shown.getWindow().getDecorView().findViewsWithText(found,
                        screen.getString(R.string.wallet_balance_fill_up_popup_button_download_bill), View.FIND_VIEWS_WITH_TEXT);
            }
        }
        assertFalse("the top-up's popup offers its bill", found.isEmpty());
        // The matched view may be a plain text view; the walk below climbs to the nearest ancestor
        // that has a click listener.
        View download = found.get(0);
        while (!download.hasOnClickListeners() && download.getParent() instanceof View) download = (View) download.getParent();
        JobHost.tap(download);
        ShadowLooper.idleMainLooper();
        // The download goes through the system DownloadManager, whose shadow records each enqueued
        // request.
        ShadowDownloadManager downloads = shadowOf(screen.getSystemService(DownloadManager.class));
        assertEquals(1, downloads.getRequestCount());
        String url = null;
        // The request id is not returned to the test, so the first five ids are probed for a
        // request.
        for (long id = 0; id < 5 && url == null; id++) if (downloads.getRequest(id) != null) url = shadowOf(downloads.getRequest(id)).getUri().toString();
        // The bill's URL must be the server base plus /bills/ plus the invoice's id.
        assertEquals(server().url() + "/bills/" + invoice.get("id").getAsString(), url);
        String bill;
        // The bill is fetched over real HTTP from the same server, outside the download manager.
        try (InputStream in = new URL(url).openStream()) {
            bill = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // (?s) lets the pattern span lines. [^0-9 ] requires the 5 to follow a character that is
        // neither a digit nor a space. So ">5 ₽" matches, while "15 ₽" or "105 ₽" do not.
        assertTrue("the bill reads the invoice's amount: " + bill, bill.matches("(?s).*[^0-9 ]5 ₽.*"));
    }

    /** The filter's shown row that reads so (waits up to 10 s for it). */
    private static RadioButton radio(View sheet, String text) throws InterruptedException {
        // Polls JobHost.reading for up to 100 rounds; the row stays null if no shown view reads
        // the text.
        View row = null;
        for (int i = 0; i < 100 && row == null; i++) {
            row = JobHost.reading(sheet, text);
            if (row == null) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
        }
        assertNotNull("the filter shows the row " + text, row);
        // The cast throws ClassCastException if the view that reads the text is not itself a
        // RadioButton.
        return (RadioButton) row;
    }

    /** The calendar's shown day 1 of this month (the last one: the calendar ends with this month). */
    private static View firstDay(RecyclerView calendar) {
        // The day stays null after 100 rounds if no calendar child shows exactly the single text
        // "1".
        View day = null;
        for (int i = 0; i < 100 && day == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // Every child is scanned and a later match overwrites an earlier one. So when several
            // months show a day 1, the last bound one, this month, is returned.
            for (int c = 0; c < calendar.getChildCount(); c++) {
                if (JobHost.texts(calendar.getChildAt(c)).equals(List.of("1"))) day = calendar.getChildAt(c);
            }
        }
        return day;
    }

    /**
     * Reads every text under the activity's decor view, including dialogs that belong to the same
     * window.
     */
    private static List<String> texts(Activity activity) {
        return JobHost.texts(activity.getWindow().getDecorView());
    }
}
