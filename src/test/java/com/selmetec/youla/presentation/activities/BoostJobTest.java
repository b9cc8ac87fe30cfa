package com.selmetec.youla.presentation.activities;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selmetec.youla.R;
import com.selmetec.youla.design.component.FooterButtonComponent;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.payment_services.presentation.fragments.VasPaymentListBottomSheetFragment;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Promote an advert: the promotion flow of the user's own advert offers the stored boost, which her bonuses cover;
 *  paid with them and her saved card, the bonuses are spent and the advert is raised (both stored), with its
 *  auto-boost set; the popup that follows says it is raised. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BoostJobTest {

    @Test
    public void aBoostPaidWithBonusesRaisesTheAdvert() throws Exception {
        String image = server().url() + "/images/advert-1.png";
        server().store().require("users", USER_ID).addProperty("bonus_balance", 100);
        server().store().add("cards", JsonParser.parseString("{\"id\":\"card1\",\"user_id\":\"" + USER_ID + "\",\"mask\":\"4276 **** 1234\","
                + "\"vendor_code\":\"visa\",\"vendor_icon\":{\"and\":\"" + image + "\"},\"bank_code\":\"bank\",\"bank_icon\":{\"and\":\"" + image + "\"},"
                + "\"is_current\":true,\"vendor_name\":\"Visa\",\"is_withdrawal\":false,\"is_expired\":false,\"type\":1}").getAsJsonObject());
        VasActivity screen = PromotionPayJobTest.vas("{\"id\":2,\"alias\":\"paid_boost\",\"title\":\"Raise\",\"duration_description\":\"once\","
                + "\"duration_text\":\"1 day\",\"is_default\":false,\"price\":4900,\"price_orig\":4900,\"discount\":0,\"can_use_bonus\":true,"
                + "\"bonus_percent\":100,\"bonus_cost\":0,\"bonus_cnt\":49,\"categories\":[\"1\"]}");
        JobHost.showing(screen.getWindow().getDecorView(), "Raise");
        assertTrue("paying with bonuses is on", ((SwitchCompat) screen.findViewById(R.id.bonus_switch)).isChecked());
        LimitsPayJobTest.clickable(screen.getWindow().getDecorView(), "Raise").performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ((FooterButtonComponent) screen.findViewById(R.id.action_fbc)).getButton().performClick();

        // the bonuses cover it; her saved card is bound with it
        DialogFragment sheet = JobHost.await(screen.getSupportFragmentManager(), VasPaymentListBottomSheetFragment.class);
        JobHost.showing(sheet.getDialog().findViewById(R.id.recycler_view), "4276");
        ViewGroup content = (ViewGroup) sheet.getDialog().findViewById(R.id.auto_renewal_view).getParent();
        ((FooterButtonComponent) content.getChildAt(content.indexOfChild(sheet.getDialog().findViewById(R.id.auto_renewal_view)) + 1))
                .getButton().performClick();
        JsonObject advert = server().store().require("products", "6b00000000000000000000a1");
        for (int i = 0; i < 100 && !advert.has("boost_count"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertEquals("the advert is raised", 1, advert.has("boost_count") ? advert.get("boost_count").getAsInt() : 0);
        assertEquals("her bonuses paid for it", 51, server().store().require("users", USER_ID).get("bonus_balance").getAsInt());
        assertEquals("card1", advert.get("boost_card_id").getAsString());
        // the popup after the payment says so
        String popup = "";
        for (int i = 0; i < 100 && !popup.contains("City bicycle is raised"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && f != sheet && ((DialogFragment) f).getDialog() != null) {
                    popup = String.join(" | ", JobHost.texts(((DialogFragment) f).getDialog().getWindow().getDecorView()));
                }
            }
        }
        assertTrue("the popup says the advert is raised: " + popup, popup.contains("Done") && popup.contains("City bicycle is raised"));
    }
}
