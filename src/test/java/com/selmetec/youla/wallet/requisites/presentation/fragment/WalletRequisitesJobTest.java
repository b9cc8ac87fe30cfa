/*
 * Opens a wallet that still awaits its requisites straight on the requisites form and checks what
 * the form shows: stored fields, the region title resolved from its id, and an email keyboard for
 * the contact address. Entering a new tax number in the input sheet must refill the form from the
 * company stored for that number. Sending must write those company details onto the wallet's
 * properties in the store. Polling waits for each result because the form loads and saves through
 * the server.
 */
package com.selmetec.youla.wallet.requisites.presentation.fragment;

import static com.selmetec.youla.additional_services.AdditionalServicesJobTest.openHub;
import static com.selmetec.youla.additional_services.AdditionalServicesJobTest.row;
import static com.selmetec.youla.additional_services.AdditionalServicesJobTest.rows;
import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.await;
import static com.selmetec.youla.main.start.JobHost.item;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selmetec.youla.R;
import com.selmetec.youla.additional_services.AdditionalServicesActivity;
import com.selmetec.youla.design.component.FooterButtonComponent;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.presentation.view.YRecyclerView;
import com.selmetec.youla.wallet.common.activity.WalletActivity;
import com.selmetec.youla.wallet.input_bottomsheet.fragment.WalletInputFragment;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** The wallet's requisites: a wallet still waiting for them opens on the form, which shows the stored requisites and
 *  names their stored region, its contact email field asking for an email keyboard; a new tax number fills the form from the company the stand-in holds for it, and sending
 *  stores the requisites on the wallet. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WalletRequisitesJobTest {
    /**
     * Shared address fields. The company reuses them with only the street changed, so a stored
     * street of Arbat proves the company's address was taken.
     */
    private static final String ADDRESS = "\"addressZip\":\"101000\",\"addressRegion\":\"77\",\"addressCity\":\"Moscow\",\"addressStreet\":\"Tverskaya\",\"addressHouse\":\"1\"";

    @Test
    public void requisitesShowTheStoredOnesAndATaxNumberFillsThemForSending() throws Exception {
        // The wallet is NEW and inactive with properties status NONE, which is what makes the
        // wallet screen open on the form. Region ids map to titles through wallet_regions, and the
        // company record is keyed by its inn.
        AdditionalServicesActivity hub = openHub("{\"users\":[{\"id\":\"" + USER_ID + "\",\"name\":\"Anna\",\"type\":\"person\"}],"
                + "\"wallets\":[{\"id\":\"w1\",\"user_id\":\"" + USER_ID + "\",\"balance\":0,\"active\":false,\"status\":\"NEW\","
                + "\"minSum\":100,\"recommendedSum\":500,\"createdAtTimestamp\":1700000000,\"offerUrl\":\"\","
                + "\"properties\":{\"status\":\"NONE\",\"type\":\"JURIDICAL\",\"name\":\"Lamp Works\",\"inn\":\"7700000001\",\"contactEmail\":\"anna@example.com\"," + ADDRESS + "}}],"
                + "\"wallet_regions\":[{\"id\":\"50\",\"title\":\"Moscow Oblast\"},{\"id\":\"77\",\"title\":\"Moscow City\"}],"
                + "\"companies\":[{\"inn\":\"7711111111\",\"type\":\"JURIDICAL\",\"name\":\"Glass and Brass\",\"ogrn\":\"1027700000001\",\"kpp\":\"771101001\","
                + "\"contactEmail\":\"office@glass.example\"," + ADDRESS.replace("Tverskaya", "Arbat") + "}]}");
        RecyclerView hubRows = rows(hub);
        // The hub's wallet entry is expected to be its last row.
        JobHost.tap(row(hubRows, hubRows.getAdapter().getItemCount() - 1).findViewById(R.id.clickableWrapper));
        WalletActivity screen = Robolectric.buildActivity(WalletActivity.class, next(WalletActivity.class)).setup().get();
        // await waits for the form fragment itself: no tap is needed to reach it.
        WalletRequisitesFragment form = await(screen.getSupportFragmentManager(), WalletRequisitesFragment.class);
        // YRecyclerView wraps an inner RecyclerView, which is what item searches.
        RecyclerView fields = ((YRecyclerView) form.requireView().findViewById(R.id.requisites_rv)).getRecyclerView();
        idle(() -> item(fields, "Lamp Works") != null);
        assertNotNull("the stored name shows", item(fields, "Lamp Works"));
        // Only the region id is stored, so its title can only come from looking it up in the
        // stored regions.
        assertNotNull("the stored region is named from the stored regions", item(fields, "Moscow City"));

        // the contact email field asks the keyboard for an email address
        View emailRow = item(fields, "anna@example.com");
        assertNotNull("the stored contact email shows", emailRow);
        // onCreateInputConnection fills the EditorInfo with the field's inputType. Class and
        // variation are masked out separately, so other flags set on the field do not affect
        // either check.
        EditorInfo keyboard = new EditorInfo();
        editText(emailRow).onCreateInputConnection(keyboard);
        assertEquals("a text keyboard", InputType.TYPE_CLASS_TEXT, keyboard.inputType & InputType.TYPE_MASK_CLASS);
        assertEquals("for an email address", InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS, keyboard.inputType & InputType.TYPE_MASK_VARIATION);

        // The row found by its tax number holds the arrow icon, which must have a real size and
        // not merely be present.
        View arrow = item(fields, "7700000001").findViewById(R.id.icon_iv);
        assertTrue("the tax number row's arrow is shown at a size", arrow.isShown() && arrow.getWidth() > 0 && arrow.getHeight() > 0);

        // a new tax number: the form takes the stored company's requisites
        JobHost.tap(item(fields, "7700000001").findViewById(R.id.group_ll));
        // Tapping the tax number row's group opens WalletInputFragment as a dialog, whose text
        // field takes the new number.
        Dialog sheet = await(screen.getSupportFragmentManager(), WalletInputFragment.class).requireDialog();
        ((EditText) sheet.findViewById(R.id.input_etc)).setText("7711111111");
        JobHost.tap(sheet.findViewById(R.id.accept_btnc));
        // The form changes asynchronously once the company for that number is fetched, so the
        // check polls.
        idle(() -> item(fields, "Glass and Brass") != null);
        assertNotNull("the company of that tax number fills the form", item(fields, "Glass and Brass"));

        JobHost.tap(((FooterButtonComponent) form.requireView().findViewById(R.id.send_bc)).getButton());
        // The properties object is fetched once, before sending. The poll rereads this same
        // object, so it ends early only if the store updates it in place.
        JsonObject stored = server().store().find("wallets", "w1").getAsJsonObject("properties");
        idle(() -> "Glass and Brass".equals(stored.get("name").getAsString()));
        assertEquals("Glass and Brass", stored.get("name").getAsString());
        assertEquals("7711111111", stored.get("inn").getAsString());
        // The street, which differs only in the company's copy of the address, confirms the
        // address came from the company and not the old requisites.
        assertEquals("Arbat", stored.get("addressStreet").getAsString());
    }

    /** The text field in a row, or null. */
    private static EditText editText(View v) {
        // Depth-first: returns the first EditText in child order, or null when none sits under v.
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Idles until done holds (or 10 s). */
    private static void idle(Callable<Boolean> done) throws Exception {
        // At most 100 rounds, each idling 100 ms of looper time and sleeping 50 ms; it returns
        // silently on timeout, leaving the caller's assertion to fail.
        for (int i = 0; i < 100 && !done.call(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }
}
