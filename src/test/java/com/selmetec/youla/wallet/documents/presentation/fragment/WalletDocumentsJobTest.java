package com.selmetec.youla.wallet.documents.presentation.fragment;

import static com.selmetec.youla.additional_services.AdditionalServicesJobTest.openHub;
import static com.selmetec.youla.additional_services.AdditionalServicesJobTest.row;
import static com.selmetec.youla.additional_services.AdditionalServicesJobTest.rows;
import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.await;
import static com.selmetec.youla.main.start.JobHost.item;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selmetec.youla.R;
import com.selmetec.youla.additional_services.AdditionalServicesActivity;
import com.selmetec.youla.design.component.FooterButtonComponent;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.presentation.view.YRecyclerView;
import com.selmetec.youla.wallet.balance.presentation.fragment.WalletBalanceFragment;
import com.selmetec.youla.wallet.common.activity.WalletActivity;
import com.selmetec.youla.wallet.documents.edi_apply.presentation.fragment.EDIApplyFormFragment;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The wallet's documents (balance menu, accounting documents): the stored documents of the newest year, under the
 *  documents status block. Applying for EDI while paper documents come by mail first switches those off; the EDI form
 *  shows the EDI data the stand-in keeps for the wallet, and sending it switches EDI on in the store. From the status
 *  block, EDI is then switched off again. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WalletDocumentsJobTest {

    @Test
    public void documentsListTheStoredOnesAndEdiIsSwitchedOnAndOff() throws Exception {
        AdditionalServicesActivity hub = openHub("{\"users\":[{\"id\":\"" + USER_ID + "\",\"name\":\"Anna\",\"type\":\"person\"}],"
                + "\"wallets\":[{\"id\":\"w1\",\"user_id\":\"" + USER_ID + "\",\"balance\":1500,\"active\":true,\"status\":\"ACTIVE\","
                + "\"minSum\":100,\"recommendedSum\":500,\"createdAtTimestamp\":1700000000,\"offerUrl\":\"\","
                + "\"properties\":{\"status\":\"ACTIVE\",\"contactEmail\":\"anna@example.com\"},"
                + "\"accountingDocuments\":{\"isActive\":true},\"edo\":{\"isActive\":false,\"data\":{\"operatorId\":\"op2\",\"edoId\":\"2BM-7700000001\"}}}],"
                + "\"edo_operators\":[{\"id\":\"op1\",\"title\":\"Operator One\"},{\"id\":\"op2\",\"title\":\"Operator Two\"}],"
                + "\"wallet_documents\":[{\"id\":\"d1\",\"wallet_id\":\"w1\",\"date\":\"2025-03-31\",\"name\":\"Act for March 2025\"},"
                + "{\"id\":\"d2\",\"wallet_id\":\"w1\",\"date\":\"2024-12-31\",\"name\":\"Act for December 2024\"}]}");
        RecyclerView hubRows = rows(hub);
        JobHost.tap(row(hubRows, hubRows.getAdapter().getItemCount() - 1).findViewById(R.id.clickableWrapper));
        WalletActivity screen = Robolectric.buildActivity(WalletActivity.class, next(WalletActivity.class)).setup().get();
        WalletBalanceFragment balance = await(screen.getSupportFragmentManager(), WalletBalanceFragment.class);
        JobHost.tap(balance.requireView().findViewById(R.id.toolbar_view).findViewById(R.id.wallet_balance));
        pick(screen.getString(R.string.wallet_action_sheet_accouting_documents));

        WalletDocumentsFragment documents = await(screen.getSupportFragmentManager(), WalletDocumentsFragment.class);
        RecyclerView list = documents.requireView().findViewById(R.id.list_rv);
        idle(() -> item(list, "Act for March 2025") != null);
        assertNotNull("the newest year's stored document", item(list, "Act for March 2025"));
        assertNull("only the chosen year's", item(list, "Act for December 2024"));
        RecyclerView years = documents.requireView().findViewById(R.id.tabs_rv);
        assertNotNull("the year tabs", item(years, "2025"));
        assertTrue("the year tabs above the documents", top(item(years, "2025")) < top(item(list, "Act for March 2025")));

        // apply for EDI: paper by mail goes off first, then the form shows the stored EDI data; sending switches EDI on
        JobHost.tap(item(list, screen.getString(R.string.wallet_document_management_connection_status_island_title)));
        pick(screen.getString(R.string.wallet_enable_edi_action));
        EDIApplyFormFragment form = await(screen.getSupportFragmentManager(), EDIApplyFormFragment.class);
        JsonObject wallet = server().store().find("wallets", "w1");
        assertFalse("paper documents are off", wallet.getAsJsonObject("accountingDocuments").get("isActive").getAsBoolean());
        RecyclerView fields = ((YRecyclerView) form.requireView().findViewById(R.id.requisites_rv)).getRecyclerView();
        idle(() -> item(fields, "2BM-7700000001") != null && item(fields, "Operator Two") != null);
        assertNotNull("the stored EDI id", item(fields, "2BM-7700000001"));
        assertNotNull("the stored operator", item(fields, "Operator Two"));
        JobHost.tap(((FooterButtonComponent) form.requireView().findViewById(R.id.save_bc)).getButton());
        idle(() -> wallet.getAsJsonObject("edo").get("isActive").getAsBoolean());
        assertTrue("EDI is on", wallet.getAsJsonObject("edo").get("isActive").getAsBoolean());

        // the popup that tells her the request is accepted takes her back to the documents, whose status block offers to
        // switch EDI off; confirmed, it goes off
        pick(screen.getString(R.string.ok));
        WalletDocumentsFragment again = await(screen.getSupportFragmentManager(), WalletDocumentsFragment.class);
        RecyclerView shown = again.requireView().findViewById(R.id.list_rv);
        idle(() -> item(shown, screen.getString(R.string.wallet_edi_connected_status_island_subtitle)) != null);
        JobHost.tap(item(shown, screen.getString(R.string.wallet_edi_connected_status_island_subtitle)));
        pick(screen.getString(R.string.wallet_disable_edi_action));
        pick(screen.getString(R.string.wallet_disable_edi_popup_button_text));
        idle(() -> !wallet.getAsJsonObject("edo").get("isActive").getAsBoolean());
        assertFalse("EDI is off", wallet.getAsJsonObject("edo").get("isActive").getAsBoolean());
    }

    /** Taps the entry of the shown sheet or popup that reads the text. */
    private static void pick(String text) throws Exception {
        View[] found = new View[1];
        idle(() -> ShadowDialog.getLatestDialog() != null && (found[0] = tappable(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text)) != null);
        assertNotNull("the sheet offers " + text, found[0]);
        JobHost.tap(found[0]);
    }

    /** The view under v that shows the text, or its nearest parent that takes a tap; null when none shows it. */
    private static View tappable(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = tappable(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Where a view starts on screen, from the top. */
    private static int top(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return at[1];
    }

    /** Idles until done holds (or 10 s). */
    private static void idle(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }
}
