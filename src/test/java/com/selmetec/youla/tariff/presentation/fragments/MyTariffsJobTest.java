package com.selmetec.youla.tariff.presentation.fragments;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.await;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.showing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.selmetec.youla.R;
import com.selmetec.youla.additional_services.AdditionalServicesActivity;
import com.selmetec.youla.additional_services.AdditionalServicesJobTest;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.tariff.presentation.activity.ChargedServicesActivity;
import com.selmetec.youla.tariff.presentation.activity.TariffBuilderJobTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** My tariffs, as the services hub's tariff row opens them for a user whose tariff is built of packages: the tariff
 *  list shows it with its package, whose icon it draws, when opened again too; the banner's cancel asks to confirm (closing the popup sends nothing), confirmed it
 *  stops its auto-prolongation (stored), after which
 *  the list offers to resume it, and resuming (prolong) stores it on again; its payment method row names the stored
 *  method and opens the payment sheet, whose new card is stored as the tariff's payment method. A business tariff paid
 *  by card whose change waits for payment offers the upgrade, which opens the upgrade's pay page. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MyTariffsJobTest {
    private static final String TARIFF = "7a0000000000000000000011";
    private static final String ICON = "{\"url\":{\"and\":\"/images/limits.png\"}}";
    private static final String DATA = "{\"users\":[{\"id\":\"" + USER_ID + "\",\"name\":\"Anna\",\"type\":\"person\"}],"
            + "\"products\":[{\"id\":\"6b00000000000000000000a1\",\"name\":\"Desk lamp\",\"price\":300000,\"category\":\"20\",\"subcategory\":\"21\",\"owner\":{\"id\":\"5d1f2e3c4b5a69780a1b2c3e\"}}],"
            + "\"tariff_banners\":{\"tariff_change\":{\"title\":\"Your tariff\",\"description\":\"Stop it renewing\",\"button_text\":\"Cancel tariff\","
            + "\"action_type\":\"cancel_tariff_prolongation\",\"price_set_id\":\"ps1\",\"about_text\":\"About\",\"about_url\":\"\",\"features\":[],\"choices\":[]}},"
            + "\"tariffs\":[{\"id\":\"" + TARIFF + "\",\"user_id\":\"" + USER_ID + "\",\"tariff_title\":\"Business packages\",\"status\":30,"
            + "\"status_title\":\"Active\",\"cost\":150000,\"is_active\":true,\"is_paid\":true,\"autoprolongation\":true,\"payment_type\":4,"
            + "\"date_active_from\":1790000000,\"date_active_to\":1792592000,\"features\":[],"
            + "\"benefits\":[{\"id\":\"b1\",\"benefit_slug_id\":\"limits\",\"title\":\"50 adverts in Electronics\",\"title_short\":\"50 adverts\",\"icon\":" + ICON
            + ",\"is_deleted\":false,\"context\":{\"id\":\"pk1\",\"slug_id\":\"electronics\",\"geo_type\":\"city\",\"size\":50,\"next_limit_size\":50,\"used\":3},"
            + "\"dictionaries\":{\"icons\":{\"limits\":" + ICON + "},\"labels\":{\"limits\":\"Adverts\"}}}]}]}";

    @Test
    public void cancellingStopsTheRenewalAndProlongingResumesIt() throws Exception {
        AdditionalServicesActivity hub = AdditionalServicesJobTest.openHub(DATA);
        // her tariffs, seen once and left: the package's row draws its icon at icon size
        AdditionalServicesJobTest.tap(AdditionalServicesJobTest.row(AdditionalServicesJobTest.rows(hub), 1));
        ChargedServicesActivity seen = Robolectric.buildActivity(ChargedServicesActivity.class, next(ChargedServicesActivity.class)).setup().get();
        TariffListFragment seenList = await(seen.getSupportFragmentManager(), TariffListFragment.class);
        TariffBuilderJobTest.assertDrawn("the package's row draws its icon at icon size", () -> seenList.requireView(), R.id.icon_iv, TariffBuilderJobTest.colour("limits.png"));
        seen.finish();
        AdditionalServicesJobTest.tap(AdditionalServicesJobTest.row(AdditionalServicesJobTest.rows(hub), 1));
        ChargedServicesActivity screen = Robolectric.buildActivity(ChargedServicesActivity.class, next(ChargedServicesActivity.class)).setup().get();
        TariffListFragment list = await(screen.getSupportFragmentManager(), TariffListFragment.class);
        String shown = showing(list.requireView(), "Cancel tariff");
        assertTrue("the list shows the tariff, its package and the banner: " + shown,
                shown.contains("Business packages") && shown.contains("Cancel tariff"));
        String paidBy = screen.getString(R.string.tariff_payment_method_title) + " | Wallet";
        assertTrue("its payment method row names the stored method", showing(list.requireView(), paidBy).contains(paidBy));
        // opened again, the package's row draws its icon (now in the memory cache) at icon size too
        TariffBuilderJobTest.assertDrawn("opened again, the package's row draws its icon at icon size", () -> list.requireView(), R.id.icon_iv, TariffBuilderJobTest.colour("limits.png"));

        // the banner's cancel, first closed in its popup (nothing is sent), then confirmed
        click(list.requireView(), R.id.action_bc);
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) idle();
        JobHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(com.selmetec.youla.core.R.string.close_));
        for (int i = 0; i < 10; i++) idle();
        assertTrue("closing the popup leaves the tariff renewing", server().store().find("tariffs", TARIFF).get("autoprolongation").getAsBoolean());
        android.app.Dialog closed = ShadowDialog.getLatestDialog();
        click(list.requireView(), R.id.action_bc);
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == closed; i++) idle();
        View confirm = JobHost.reading(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.tariff_confirm_delete_action));
        assertNotNull("the cancel asks to confirm", confirm);
        JobHost.tap(confirm);
        JsonObject tariff = server().store().find("tariffs", TARIFF);
        for (int i = 0; i < 100 && tariff.get("autoprolongation").getAsBoolean(); i++) idle();
        assertFalse("the tariff no longer renews", tariff.get("autoprolongation").getAsBoolean());

        // the list now offers to resume it (prolong)
        String resume = screen.getString(R.string.tariff_action_btn_resume_title);
        assertTrue("the list offers to resume it", showing(list.requireView(), resume).contains(resume));
        JobHost.tap(list.requireView(), resume);
        for (int i = 0; i < 100 && !tariff.get("autoprolongation").getAsBoolean(); i++) idle();
        assertTrue("prolonged: it renews again", tariff.get("autoprolongation").getAsBoolean());

        // its payment method row opens the payment sheet; the chosen method is stored for the tariff
        String method = screen.getString(R.string.tariff_payment_method_title);
        showing(list.requireView(), method);
        JobHost.tap(list.requireView(), method);
        androidx.fragment.app.FragmentActivity flow = null;
        for (int i = 0; i < 100 && flow == null; i++) {
            idle();
            android.content.Intent started = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity();
            if (started != null && started.getComponent().getClassName().contains("CreateTariffActivity")) {
                flow = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(androidx.fragment.app.FragmentActivity.class), started).setup().get();
            }
        }
        assertNotNull("the payment method opens the tariff flow's sheet", flow);
        androidx.fragment.app.DialogFragment sheet = JobHost.await(flow.getSupportFragmentManager(), androidx.fragment.app.DialogFragment.class);
        showing(sheet.getDialog().getWindow().getDecorView(), "Vas new payment card title"); // its methods load
        ViewGroup sheetContent = (ViewGroup) sheet.getDialog().findViewById(R.id.auto_renewal_view).getParent();
        try {
            JobHost.tap(((com.selmetec.youla.design.component.FooterButtonComponent) sheetContent.getChildAt(sheetContent.indexOfChild(sheet.getDialog().findViewById(R.id.auto_renewal_view)) + 1))
                    .getButton());
        } catch (UnsupportedOperationException e) {
            // the pay page sets its dark mode through androidx.webkit, which Robolectric's WebView lacks
        }
        for (int i = 0; i < 100 && tariff.get("payment_type").getAsLong() == 4; i++) {
            try {
                idle();
            } catch (UnsupportedOperationException e) {
                // the card's web page sets its dark mode through androidx.webkit, which Robolectric's WebView lacks
            }
        }
        assertEquals("a new card is now the tariff's payment method", 1, tariff.get("payment_type").getAsLong());
    }

    /** A business tariff paid by card whose change waits for payment: the list's upgrade button opens the upgrade's
     *  pay page (not the tariff's own pay page). */
    @Test
    public void aBusinessTariffsUpgradeByCardOpensTheUpgradePayPage() throws Exception {
        String data = "{\"users\":[{\"id\":\"" + USER_ID + "\",\"name\":\"Anna\",\"type\":\"person\"}],"
                + "\"products\":[{\"id\":\"6b00000000000000000000a1\",\"name\":\"Desk lamp\",\"price\":300000,\"category\":\"20\",\"subcategory\":\"21\",\"owner\":{\"id\":\"5d1f2e3c4b5a69780a1b2c3e\"}}],"
                + "\"tariffs\":[{\"id\":\"" + TARIFF + "\",\"user_id\":\"" + USER_ID + "\",\"tariff_title\":\"Business packages\",\"status\":30,"
                + "\"status_title\":\"Active\",\"cost\":150000,\"is_active\":true,\"is_paid\":true,\"is_b2b\":true,\"autoprolongation\":true,"
                + "\"payment_type\":1,\"upgrade_price\":50000,\"date_active_from\":1790000000,\"date_active_to\":1792592000,\"features\":[],\"benefits\":[]}]}";
        AdditionalServicesActivity hub = AdditionalServicesJobTest.openHub(data);
        AdditionalServicesJobTest.tap(AdditionalServicesJobTest.row(AdditionalServicesJobTest.rows(hub), 1));
        ChargedServicesActivity screen = Robolectric.buildActivity(ChargedServicesActivity.class, next(ChargedServicesActivity.class)).setup().get();
        TariffListFragment list = await(screen.getSupportFragmentManager(), TariffListFragment.class);
        String title = screen.getString(R.string.tariff_action_active_b2b_btn_pay_title);
        String shown = showing(list.requireView(), title);
        String upgrade = null;
        for (String text : JobHost.texts(list.requireView())) {
            if (text.startsWith(title)) upgrade = text;
        }
        assertNotNull("the list offers the upgrade's payment: " + shown, upgrade);
        try {
            JobHost.tap(list.requireView(), upgrade);
        } catch (UnsupportedOperationException e) {
            // the pay page sets its dark mode through androidx.webkit, which Robolectric's WebView lacks
        }
        com.selmetec.youla.payment_services.presentation.fragments.VasPayWebViewFragment page = null;
        for (int i = 0; i < 100 && page == null; i++) {
            try {
                idle();
            } catch (UnsupportedOperationException e) {
                // the pay page sets its dark mode through androidx.webkit, which Robolectric's WebView lacks
            }
            page = JobHost.find(screen.getSupportFragmentManager(), com.selmetec.youla.payment_services.presentation.fragments.VasPayWebViewFragment.class);
        }
        assertNotNull("the upgrade button opens a pay page", page);
        String url = page.requireArguments().getString("y_extra_key_web_view_url");
        assertEquals("the upgrade's pay page", server().url() + "/api/v1/shops/user/tariffs/" + TARIFF + "/pay/upgrade?skin=mobile", url);
    }

    private static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(50);
    }

    /** Taps the first shown view of this id under root. */
    private static void click(View root, int id) {
        View found = byId(root, id);
        assertNotNull("no view " + id, found);
        JobHost.tap(found);
    }

    private static View byId(View v, int id) {
        if (v.getId() == id && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byId(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }
}
