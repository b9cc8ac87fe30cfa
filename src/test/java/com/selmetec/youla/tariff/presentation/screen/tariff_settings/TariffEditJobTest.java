package com.selmetec.youla.tariff.presentation.screen.tariff_settings;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.await;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selmetec.youla.R;
import com.selmetec.youla.design.component.FooterButtonComponent;
import com.selmetec.youla.additional_services.AdditionalServicesActivity;
import com.selmetec.youla.additional_services.AdditionalServicesJobTest;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.tariff.presentation.activity.ChargedServicesActivity;
import com.selmetec.youla.tariff.presentation.fragments.TariffListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** Editing a business tariff, as the tariff list's edit button (services hub, tariffs) starts it: the flow loads the
 *  stored tariff's preview (its package is no longer sold, so the settings show none) and the stored paid features (the
 *  one of two options shows its icon icon-sized); the first, switched on by a tap on its title, asks its price, and
 *  paying by a new card stores the change, its price waiting for payment as an upgrade while the tariff stays as paid. A deferred tariff after hers is chosen in the list's
 *  switch, and its edit stores its change (PUT shops/user/tariffs/{id}/deferred). */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TariffEditJobTest {
    private static final String TARIFF = "7a0000000000000000000011";
    private static final String DEFERRED = "7a0000000000000000000012";
    private static final String ICON = "{\"url\":{\"and\":\"/images/limits.png\"}}";
    private static final String DATA = "{\"users\":[{\"id\":\"" + USER_ID + "\",\"name\":\"Anna\",\"type\":\"person\"}],"
            + "\"products\":[{\"id\":\"6b00000000000000000000a1\",\"name\":\"Desk lamp\",\"price\":300000,\"category\":\"20\",\"subcategory\":\"21\",\"owner\":{\"id\":\"5d1f2e3c4b5a69780a1b2c3e\"}}],"
            + "\"tariff_limits\":{\"action_title\":\"Pay\"},"
            + "\"tariff_banners\":{\"tariff_change\":{\"title\":\"Your tariff\",\"description\":\"Stop it renewing\",\"button_text\":\"Cancel tariff\","
            + "\"action_type\":\"cancel_tariff_prolongation\",\"price_set_id\":\"ps1\",\"about_text\":\"About\",\"about_url\":\"\",\"features\":[],\"choices\":[]}},"
            + "\"tariff_paid_features\":[{\"slug\":\"store\",\"name\":\"Own store\",\"preview_description\":\"Your store page\",\"price\":50000,"
            + "\"options\":[{\"slug\":\"store_month\",\"name\":\"Store for a month\",\"price\":50000,\"price_show\":true,\"selected\":false}]},"
            + "{\"slug\":\"banner\",\"name\":\"Store banner\",\"preview_description\":\"A banner on your page\",\"price\":30000,\"options\":["
            + "{\"slug\":\"banner_week\",\"name\":\"Banner for a week\",\"price\":30000,\"price_show\":true,\"selected\":false},"
            + "{\"slug\":\"banner_month\",\"name\":\"Banner for a month\",\"price\":90000,\"price_show\":true,\"selected\":false}]}],"
            + "\"tariffs\":[{\"id\":\"" + TARIFF + "\",\"user_id\":\"" + USER_ID + "\",\"tariff_title\":\"Business packages\",\"status\":30,"
            + "\"status_title\":\"Active\",\"cost\":150000,\"is_active\":true,\"is_paid\":true,\"autoprolongation\":true,\"payment_type\":4,"
            + "\"date_active_from\":1790000000,\"date_active_to\":1792592000,\"features\":[],"
            + "\"benefits\":[{\"id\":\"b1\",\"benefit_slug_id\":\"limits\",\"title\":\"50 adverts in Electronics\",\"title_short\":\"50 adverts\",\"icon\":" + ICON
            + ",\"is_deleted\":false,\"context\":{\"id\":\"pk1\",\"slug_id\":\"electronics\",\"geo_type\":\"city\",\"size\":50,\"next_limit_size\":50,\"used\":3},"
            + "\"dictionaries\":{\"icons\":{\"limits\":" + ICON + "},\"labels\":{\"limits\":\"Adverts\"}}}]}]}";

    @Test
    public void anEditedTariffWaitsForPaymentOfTheDifference() throws Exception {
        AdditionalServicesActivity hub = AdditionalServicesJobTest.openHub(DATA);
        AdditionalServicesJobTest.tap(AdditionalServicesJobTest.row(AdditionalServicesJobTest.rows(hub), 1));
        ChargedServicesActivity charged = Robolectric.buildActivity(ChargedServicesActivity.class, next(ChargedServicesActivity.class)).setup().get();
        TariffListFragment list = await(charged.getSupportFragmentManager(), TariffListFragment.class);
        JobHost.showing(list.requireView(), "Business packages");
        FragmentActivity flow = edit(charged, list);
        // the feature of two options shows its icon icon-sized
        androidx.recyclerview.widget.RecyclerView features = ((com.selmetec.youla.presentation.view.YRecyclerView) top(flow).requireView().findViewById(R.id.recycler_view)).getRecyclerView();
        android.widget.ImageView bannerIcon = JobHost.item(features, "A banner on your page").findViewById(R.id.icon_iv);
        for (int i = 0; i < 50 && bannerIcon.getDrawable() == null; i++) idle();
        assertTrue("the banner's icon is shown icon-sized", bannerIcon.isShown() && bannerIcon.getDrawable() != null
                && bannerIcon.getHeight() > 0 && bannerIcon.getWidth() < features.getWidth() / 2);
        features.scrollToPosition(0);
        idle();
        View toggle = top(flow).requireView().findViewById(R.id.switch_cmpt);
        String settings = String.join(" | ", JobHost.texts(top(flow).requireView())).replaceAll("[\\u00a0\\u202f]", " ");
        assertTrue("the tariff's settings offer the stored paid feature at its price: " + settings, settings.contains("500 ₽ | Store for a month"));
        assertTrue("the feature's icon is icon-sized", ((View) toggle.getParent()).findViewById(R.id.icon_iv).getWidth() < toggle.getRootView().getWidth() / 2);
        // a tap on the feature's title switches it on
        JobHost.tap(((View) toggle.getParent()).findViewById(R.id.title_tv));
        // switched on, the settings show the change's price to pay now and the button to pay it
        String price = flow.getString(R.string.tariff_pay_immediately) + " | 500 ₽";
        String priced = JobHost.showing(top(flow).requireView(), price);
        assertTrue("the change costs the feature's price: " + priced, priced.contains(price));
        FooterButtonComponent pay = top(flow).requireView().findViewById(R.id.action_btn);
        assertTrue(JobHost.showing(pay, "Pay 500 ₽").contains("Pay 500 ₽"));
        JobHost.tap(pay.getButton());

        // the payment sheet asks the difference (the feature's price); paying by a new card sends the change
        DialogFragment sheet = await(flow.getSupportFragmentManager(), DialogFragment.class);
        String asked = JobHost.showing(sheet.getDialog().getWindow().getDecorView(), "500 ₽");
        assertTrue("the sheet asks 500 ₽: " + asked, asked.contains("500 ₽"));
        ViewGroup sheetContent = (ViewGroup) sheet.getDialog().findViewById(R.id.auto_renewal_view).getParent();
        try {
            JobHost.tap(((FooterButtonComponent) sheetContent.getChildAt(sheetContent.indexOfChild(sheet.getDialog().findViewById(R.id.auto_renewal_view)) + 1))
                    .getButton());
        } catch (UnsupportedOperationException e) {
            // the pay page sets its dark mode through androidx.webkit, which Robolectric's WebView lacks
        }
        JsonObject tariff = server().store().find("tariffs", TARIFF);
        for (int i = 0; i < 100 && !tariff.has("upgrade_price"); i++) {
            try {
                idle();
            } catch (UnsupportedOperationException e) {
                // the pay page sets its dark mode through androidx.webkit, which Robolectric's WebView lacks
            }
        }
        assertEquals("the change waits for payment: the feature's price", 50000, tariff.get("upgrade_price").getAsLong());
        assertTrue("the tariff itself stays as paid", tariff.get("is_active").getAsBoolean() && tariff.get("is_paid").getAsBoolean());
        assertEquals("the chosen feature is stored with the change", "store_month",
                chosen(tariff));
    }

    @Test
    public void theDeferredTariffChosenInTheListIsChanged() throws Exception {
        // her tariff is followed by a deferred one (the same packages, from the day hers ends), not paid yet
        JsonObject data = JsonParser.parseString(DATA).getAsJsonObject();
        JsonObject next = data.getAsJsonArray("tariffs").get(0).getAsJsonObject().deepCopy();
        next.addProperty("id", DEFERRED);
        next.addProperty("status", 20);
        next.addProperty("status_title", "Deferred");
        next.addProperty("is_active", false);
        next.addProperty("is_paid", false);
        next.addProperty("is_deferred", true);
        next.addProperty("date_active_from", 1792592000);
        next.addProperty("date_active_to", 1795184000);
        data.getAsJsonArray("tariffs").add(next);
        AdditionalServicesActivity hub = AdditionalServicesJobTest.openHub(data.toString());
        AdditionalServicesJobTest.tap(AdditionalServicesJobTest.row(AdditionalServicesJobTest.rows(hub), 1));
        ChargedServicesActivity charged = Robolectric.buildActivity(ChargedServicesActivity.class, next(ChargedServicesActivity.class)).setup().get();
        TariffListFragment list = await(charged.getSupportFragmentManager(), TariffListFragment.class);
        // the list offers her tariff now and the deferred one from the day hers ends; chosen, the deferred one is shown
        JobHost.showing(list.requireView(), charged.getString(R.string.tariff_now));
        JobHost.tap(list.requireView().findViewById(R.id.next_time_rb));
        assertTrue(JobHost.showing(list.requireView(), "Deferred").contains("Deferred"));

        // its edit changes it (PUT shops/user/tariffs/{id}/deferred): the paid feature switched on is stored
        FragmentActivity flow = edit(charged, list);
        JobHost.tap(((View) top(flow).requireView().findViewById(R.id.switch_cmpt).getParent()).findViewById(R.id.title_tv));
        String price = flow.getString(R.string.tariff_pay_immediately) + " | 500 ₽";
        String priced = JobHost.showing(top(flow).requireView(), price);
        assertTrue("the change costs the feature's price: " + priced, priced.contains(price));
        JobHost.tap(top(flow).requireView(), "Pay");
        JsonObject tariff = server().store().find("tariffs", DEFERRED);
        for (int i = 0; i < 100 && !tariff.has("request"); i++) idle();
        assertEquals("the deferred tariff is changed: its chosen feature", "store_month",
                chosen(tariff));
        assertEquals("it costs the feature's price, waiting for payment", 50000, tariff.get("cost").getAsLong());
    }

    /** The tariff flow that the list's edit button opens, once its settings show their toggle. */
    private static FragmentActivity edit(ChargedServicesActivity charged, TariffListFragment list) throws Exception {
        JobHost.tap(list.requireView().findViewById(R.id.edit_tariff_btn));
        FragmentActivity flow = null;
        for (int i = 0; i < 200 && flow == null; i++) {
            idle();
            Intent started = shadowOf(charged).getNextStartedActivity();
            if (started == null) started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && started.getComponent().getClassName().contains("CreateTariffActivity")) {
                flow = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(FragmentActivity.class), started).setup().get();
            }
        }
        assertNotNull("the edit opens the tariff flow", flow);
        for (int i = 0; i < 100 && (top(flow) == null || top(flow).requireView().findViewById(R.id.switch_cmpt) == null); i++) idle();
        return flow;
    }

    /** The option of the paid feature the stored change has chosen (the request lists every feature, chosen or not). */
    private static String chosen(JsonObject tariff) {
        for (com.google.gson.JsonElement f : tariff.getAsJsonObject("request").getAsJsonArray("paid_features")) {
            if (f.getAsJsonObject().get("selected").getAsBoolean()) return f.getAsJsonObject().get("option_slug").getAsString();
        }
        return null;
    }

    private static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(30);
    }

    /** The top shown fragment of the flow. */
    private static Fragment top(FragmentActivity flow) {
        List<Fragment> shown = flow.getSupportFragmentManager().getFragments();
        for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i).isResumed() && shown.get(i).getView() != null) return shown.get(i);
        return null;
    }
}
