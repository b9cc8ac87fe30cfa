/*
 * Robolectric test that opens the limits screen with one business tariff offer and opens the
 * call-me dialog from its footer button. It checks that the title sits above the phone field and
 * that the field's hint is the phone string. It then checks that a short entry adds nothing to the
 * server's callme_requests store, while a full number adds one request carrying the phone digits
 * and USER_ID.
 */
package com.selmetec.youla.presentation.activities;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.selmetec.youla.R;
import com.selmetec.youla.design.component.FooterButtonComponent;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.payment_services.presentation.fragments.CallMeDialogFragment;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Call me: the limits offer a business tariff by a call; its dialog refuses a phone that is no number (nothing
 *  sent), and sends the corrected one, which is stored for the user. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CallMeJobTest {

    @Test
    public void callMeIsStored() throws Exception {
        // The offer is marked b2b with button text "Call me"; the footer tap below is expected to
        // open CallMeDialogFragment.
        LimitsActivity screen = LimitsPayJobTest.limits("{\"type\":\"tariff\",\"title\":\"Business tariff\",\"description\":\"For companies\","
                + "\"button_text\":\"Call me\",\"is_payment_waiting\":false,\"is_b2b\":true,\"is_active\":false,\"is_limits_max_size_reached\":false,"
                + "\"is_benefit_exists\":false,\"categories\":[\"1\"],\"category_slug_id\":\"transport\","
                + "\"category\":{\"id\":\"1\",\"title\":\"Transport\",\"slug\":\"transport\",\"icon\":{\"url\":{\"and\":\"\"}}}}");
        JobHost.showing(screen.getWindow().getDecorView(), "Business tariff");
        JobHost.tap(((FooterButtonComponent) screen.findViewById(R.id.action_footer_bc)).getButton());
        DialogFragment dialog = JobHost.await(screen.getSupportFragmentManager(), CallMeDialogFragment.class);
        EditText phone = dialog.getDialog().findViewById(R.id.phone_etc);
        // the dialog reads its title first, then the field that says it takes a phone
        int[] title = new int[2], field = new int[2];
        dialog.getDialog().findViewById(R.id.title_tc).getLocationOnScreen(title);
        phone.getLocationOnScreen(field);
        // Index 1 of a screen location is y, and a smaller y is higher on screen.
        assertTrue("the title stands above the phone field", title[1] < field[1]);
        assertEquals(screen.getString(R.string.phone), String.valueOf(phone.getHint()));
        String callMe = screen.getString(R.string.call_me_action);

        // a phone that is no number is refused by the dialog's own check: nothing is sent
        phone.setText("123");
        JobHost.tap(dialog.getDialog().getWindow().getDecorView(), callMe);
        // One second of main-looper time lets any send finish before the store is checked for no
        // requests.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, server().store().list("callme_requests").size());

        phone.setText("+7 999 123-45-67");
        JobHost.tap(dialog.getDialog().getWindow().getDecorView(), callMe);
        // Polls at most 100 rounds, each advancing the main looper 100 ms and sleeping 20 ms,
        // until a request appears.
        for (int i = 0; i < 100 && server().store().list("callme_requests").size() == 0; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertEquals(1, server().store().list("callme_requests").size());
        JsonObject request = server().store().list("callme_requests").get(0).getAsJsonObject();
        // Only the digits 9991234567 are required, so the stored phone may keep or drop the +7
        // prefix, spaces and hyphens.
        assertTrue("the request names the phone: " + request, request.get("phone").getAsString().contains("9991234567"));
        assertEquals(USER_ID, request.get("user_id").getAsString());
    }
}
