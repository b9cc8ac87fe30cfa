package com.selmetec.youla.presentation.activities;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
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
import com.selmetec.youla.presentation.fragments.VasAutoRenewalBottomSheetFragment;
import com.selmetec.youla.presentation.fragments.VasConfirmPayAlertFragment;
import com.selmetec.youla.tariff.presentation.activity.TariffBuilderJobTest;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Promote an advert: the promotion flow of the user's own advert offers the stored boost, which her bonuses cover;
 *  paid with them and her saved card (the sheet draws its logos), the bonuses are spent and the advert is raised
 *  (both stored), with its auto-boost set; the popup that follows says it is raised, with the boost's icon. Without
 *  auto-boost (A/B) the bonus payment is confirmed in an alert first. With a business tariff, a boost it covers is
 *  used through the auto-renewal sheet: the advert is raised and the tariff has a boost less. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BoostJobTest {

    @Before
    public void startData() throws Exception {
        server(null);
    }

    @Test
    public void aBoostPaidWithBonusesRaisesTheAdvert() throws Exception {
        String image = server().url() + "/images/advert-1.png";
        server().store().require("users", USER_ID).add("account", JsonParser.parseString("{\"bonus_cnt\":100}"));
        server().store().add("cards", JsonParser.parseString("{\"id\":\"card1\",\"user_id\":\"" + USER_ID + "\",\"mask\":\"4276 **** 1234\","
                + "\"vendor_code\":\"visa\",\"vendor_icon\":{\"url\":{\"and\":\"" + image + "\"}},\"bank_code\":\"bank\",\"bank_icon\":{\"url\":{\"and\":\"" + server().url() + "/images/bank.png\"}},"
                + "\"is_current\":true,\"vendor_name\":\"Visa\",\"is_withdrawal\":false,\"is_expired\":false,\"type\":1}").getAsJsonObject());
        VasActivity screen = PromotionPayJobTest.vas("{\"id\":2,\"alias\":\"paid_boost\",\"title\":\"Raise\",\"duration_description\":\"once\","
                + "\"duration_text\":\"1 day\",\"is_default\":false,\"price\":4900,\"price_orig\":4900,\"discount\":0,\"can_use_bonus\":true,"
                + "\"bonus_percent\":100,\"bonus_cost\":0,\"bonus_cnt\":49,\"categories\":[\"1\"],\"main_icon\":{\"url\":{\"and\":\"" + server().url() + "/images/vas.png\"}}}");
        JobHost.showing(screen.getWindow().getDecorView(), "Raise");
        SwitchCompat bonuses = screen.findViewById(R.id.bonus_switch);
        assertTrue("paying with bonuses is on", bonuses.isChecked());
        // the shown row sends its state on and the list loads again; she taps once the screen has settled (the app's
        // work pool and main thread idle), not while that load is still on its way to the list
        java.util.concurrent.ThreadPoolExecutor work = JobHost.graph("provideWorkExecutorProvider");
        for (int i = 0, quiet = 0; i < 100 && quiet < 2; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            quiet = work.getActiveCount() == 0 && work.getQueue().isEmpty() && android.os.Looper.getMainLooper().getQueue().isIdle() ? quiet + 1 : 0;
        }
        // a tap on the row's title turns paying with bonuses off (the promotion costs 199 in full), another on again (the boost is free)
        View root = screen.getWindow().getDecorView();
        JobHost.tap(root, screen.getString(R.string.vas_discount_switch_title));
        assertTrue("without bonuses the full price", JobHost.showing(root, "199").contains("199") && !bonuses.isChecked());
        JobHost.tap(root, screen.getString(R.string.vas_discount_switch_title));
        assertTrue("with bonuses the boost is free", JobHost.showing(root, "Free").contains("Free") && bonuses.isChecked());
        JobHost.tap(root, "Raise");
        JobHost.tap(((FooterButtonComponent) screen.findViewById(R.id.action_fbc)).getButton());

        // the bonuses cover it; her saved card is bound with it
        DialogFragment sheet = JobHost.await(screen.getSupportFragmentManager(), VasPaymentListBottomSheetFragment.class);
        JobHost.showing(sheet.getDialog().findViewById(R.id.recycler_view), "4276");
        // her card's row draws its bank's logo, the new card's row the placeholder, and the card its system logo, at icon size
        View rows = sheet.getDialog().getWindow().getDecorView();
        TariffBuilderJobTest.assertDrawn("each row's bank logo is shown icon-sized and drawn", () -> rows, R.id.card_logo_iv,
                TariffBuilderJobTest.colour("bank.png") + " ff\\w{6}");
        TariffBuilderJobTest.assertDrawn("the card's system logo is shown icon-sized and drawn", () -> rows, R.id.card_system_logo_iv, TariffBuilderJobTest.colour("advert-1.png"));
        ViewGroup content = (ViewGroup) sheet.getDialog().findViewById(R.id.auto_renewal_view).getParent();
        JobHost.tap(((FooterButtonComponent) content.getChildAt(content.indexOfChild(sheet.getDialog().findViewById(R.id.auto_renewal_view)) + 1))
                .getButton());
        JsonObject advert = server().store().require("products", "6b00000000000000000000a1");
        for (int i = 0; i < 100 && !advert.has("boost_count"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertEquals("the advert is raised", 1, advert.has("boost_count") ? advert.get("boost_count").getAsInt() : 0);
        assertEquals("her bonuses paid for it", 51, server().store().require("users", USER_ID).getAsJsonObject("account").get("bonus_cnt").getAsInt());
        assertEquals("card1", advert.get("boost_card_id").getAsString());
        // the popup after the payment says so
        String popup = "";
        View popupView = null;
        for (int i = 0; i < 100 && !popup.contains("City bicycle is raised"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && f != sheet && ((DialogFragment) f).getDialog() != null) {
                    popupView = ((DialogFragment) f).getDialog().getWindow().getDecorView();
                    popup = String.join(" | ", JobHost.texts(popupView));
                }
            }
        }
        assertTrue("the popup says the advert is raised: " + popup, popup.contains("Done") && popup.contains("City bicycle is raised"));
        View raised = popupView;
        TariffBuilderJobTest.assertDrawn("the popup draws the boost's icon at icon size", () -> raised, R.id.icon_iv, TariffBuilderJobTest.colour("vas.png"));
    }

    @Test
    public void aBoostPaidWithBonusesIsConfirmedInItsAlert() throws Exception {
        server().store().object("config").getAsJsonObject("abTests").addProperty("vas_autoboost_enabled", false);
        server().store().require("users", USER_ID).add("account", JsonParser.parseString("{\"bonus_cnt\":100}"));
        VasActivity screen = PromotionPayJobTest.vas("{\"id\":2,\"alias\":\"paid_boost\",\"title\":\"Raise\",\"duration_description\":\"once\","
                + "\"duration_text\":\"1 day\",\"is_default\":false,\"price\":4900,\"price_orig\":4900,\"discount\":0,\"can_use_bonus\":true,"
                + "\"bonus_percent\":100,\"bonus_cost\":0,\"bonus_cnt\":49,\"categories\":[\"1\"]}");
        View root = screen.getWindow().getDecorView();
        JobHost.tap(root, "Raise");
        JobHost.tap(((FooterButtonComponent) screen.findViewById(R.id.action_fbc)).getButton());
        View alert = JobHost.await(screen.getSupportFragmentManager(), VasConfirmPayAlertFragment.class).requireDialog().getWindow().getDecorView();
        String title = screen.getString(R.string.vas_alert_confirm_pay_title);
        String texts = JobHost.showing(alert, title);
        assertTrue("the alert reads its title, its message, then Cancel and Ok: " + texts, texts.equals(String.join(" | ", title,
                screen.getString(R.string.vas_alert_confirm_pay_bonus_message, "49"), screen.getString(R.string.cancel_), screen.getString(R.string.ok))));
        // its window is transparent: the texts lie on the alert's card
        View card = alert.findViewById(R.id.title_tv);
        while (card.getBackground() == null && card.getParent() instanceof View) card = (View) card.getParent();
        assertNotSame("the title lies on the alert's card", alert, card);
        JobHost.tap(alert, screen.getString(R.string.ok));
        // confirmed, the ways to pay with the bonuses open
        JobHost.await(screen.getSupportFragmentManager(), VasPaymentListBottomSheetFragment.class);
    }

    @Test
    public void aBoostTheTariffCoversIsUsedThroughItsSheet() throws Exception {
        JsonObject tariff = useThroughTheSheet("Raise by tariff");
        JsonObject advert = server().store().require("products", "6b00000000000000000000a1");
        for (int i = 0; i < 100 && !advert.has("boost_count"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertEquals("the tariff's boost raised the advert", 1, advert.has("boost_count") ? advert.get("boost_count").getAsInt() : 0);
        assertEquals("one more of its boosts is used: 2 left", 2, tariff.getAsJsonArray("features").get(0).getAsJsonObject().get("count").getAsInt());
    }

    /** With her active business tariff (4 boosts, one used; 2 promotions) and the boost and promotion it covers
     *  offered (the list counts the boosts left of all), the flow picks the service in the list, promotes it, and
     *  promotes it again in the sheet that asks about auto-renewal (drawing the service's icon); the tariff comes
     *  back. */
    static JsonObject useThroughTheSheet(String service) throws Exception {
        String icon = "{\"url\":{\"and\":\"" + server().url() + "/images/vas.png\"}}";
        JsonObject tariff = server().store().add("tariffs", JsonParser.parseString("{\"id\":\"t1\",\"user_id\":\"" + USER_ID + "\","
                + "\"is_active\":true,\"tariff_title\":\"Shop\",\"features\":[{\"slug\":\"boosts\",\"count\":3,\"used\":1},{\"slug\":\"promotions\",\"count\":2}]}").getAsJsonObject());
        server().store().add("promotion_types", JsonParser.parseString("{\"id\":5,\"title\":\"Shop premium\",\"subtitle\":\"By the tariff\","
                + "\"alias\":\"tariff_full\",\"duration_description\":\"for 7 days\",\"duration_text\":\"7 days\",\"is_default\":false,"
                + "\"button_text\":\"Use the tariff\",\"price_from\":0,\"price_from_orig\":0,\"discount\":0,\"has_trial\":false,\"categories\":[\"1\"],"
                + "\"plans\":[{\"place_id\":\"msk\",\"place_name\":\"Moscow\",\"plan_id\":\"plan5\",\"cost\":0}],\"main_icon\":" + icon + "}").getAsJsonObject());
        VasActivity screen = PromotionPayJobTest.vas("{\"id\":3,\"alias\":\"tariff_boost\",\"title\":\"Raise by tariff\",\"duration_description\":\"once\","
                + "\"duration_text\":\"1 day\",\"is_default\":false,\"price\":0,\"price_orig\":0,\"discount\":0,\"can_use_bonus\":false,"
                + "\"bonus_percent\":0,\"bonus_cost\":0,\"bonus_cnt\":0,\"categories\":[\"1\"],\"main_icon\":" + icon + "}");
        View root = screen.getWindow().getDecorView();
        String left = screen.getString(R.string.vas_available_count_text, 3, 4);
        assertTrue("the tariff's boosts: 3 left of 4", JobHost.showing(root, left).contains(left));
        JobHost.tap(root, service);
        JobHost.tap(((FooterButtonComponent) screen.findViewById(R.id.action_fbc)).getButton());
        VasAutoRenewalBottomSheetFragment sheet = JobHost.await(screen.getSupportFragmentManager(), VasAutoRenewalBottomSheetFragment.class);
        String shows = JobHost.showing(sheet.requireView(), service);
        assertTrue("the sheet names the service: " + shows, shows.contains(service));
        TariffBuilderJobTest.assertDrawn("the sheet draws the service's icon at icon size", () -> sheet.requireView(), R.id.icon_iv, TariffBuilderJobTest.colour("vas.png"));
        JobHost.tap(((FooterButtonComponent) sheet.requireView().findViewById(R.id.promote_bc)).getButton());
        return tariff;
    }
}
