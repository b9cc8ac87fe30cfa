package com.selmetec.youla.tariff.presentation.activity;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selmetec.youla.R;
import com.selmetec.youla.design.component.FooterButtonComponent;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.payment_services.presentation.fragments.VasPayWebViewFragment;
import com.selmetec.youla.tariff.models.action.CreateTariffAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** The business tariff builder, as the tariff list's banner opens it for a user whose earlier tariff was cancelled
 *  (CreateTariffAction from the main screen; the list shows no button without a word, and draws the banner's feature
 *  icon): the stored categories (their icons drawn, when shown again from the regions too) and regions, the stored
 *  packages of the chosen ones, the chosen package's settings priced by the stand-in's preview (the package and its
 *  first promotion package), the tariff's settings, and the payment sheet with her stored card (its bank and system
 *  logos drawn; shown again after she closes it); paying with it stores the tariff, priced from its packages,
 *  waiting for payment, and opens the card's pay page, which never confirms. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class TariffBuilderJobTest {
    private static final String DATA = "{\"users\":[{\"id\":\"" + USER_ID + "\",\"name\":\"Anna\",\"type\":\"person\"}],"
            + "\"cards\":[{\"id\":\"card1\",\"user_id\":\"" + USER_ID + "\",\"mask\":\"4242\",\"vendor_code\":\"visa\",\"vendor_name\":\"Visa\",\"bank_code\":\"bank\","
            + "\"vendor_icon\":{\"url\":{\"and\":\"/images/visa.png\"}},\"bank_icon\":{\"url\":{\"and\":\"\"}},"
            + "\"expiration_text\":\"12/29\",\"is_withdrawal\":true,\"is_expired\":false,\"is_current\":true,\"type\":1}],"
            + "\"tariff_banners\":{\"tariff_change\":{\"title\":\"A new tariff\",\"description\":\"Build your own\",\"button_text\":\"Build a tariff\","
            + "\"action_type\":\"create_tariff_configurator\",\"price_set_id\":\"ps1\",\"about_text\":\"About\",\"about_url\":\"\",\"features\":[{\"name\":\"Boosts\",\"slug\":\"boosts\",\"description\":[],"
            + "\"about_text\":[],\"about_url\":\"\",\"available_status\":\"available\",\"icon\":{\"url\":{\"and\":\"/images/boosts.png\"}},\"is_new\":false,"
            + "\"is_trial_tariff\":false}],\"choices\":[]}},"
            + "\"tariffs\":[{\"id\":\"7a0000000000000000000021\",\"user_id\":\"" + USER_ID + "\",\"tariff_title\":\"Old tariff\",\"status\":40,"
            + "\"status_title\":\"Cancelled\",\"cost\":99000,\"is_active\":false,\"is_paid\":true,\"is_cancelled\":true,\"features\":[],\"benefits\":[]}],"
            + "\"tariff_limits\":{\"tariff_title\":\"Business tariff\",\"limit_packages_title\":\"Placements\",\"limit_packages_description\":\"Adverts a month\","
            + "\"categories\":[{\"id\":\"c1\",\"title\":\"Electronics\",\"slug\":\"electronics\"},{\"id\":\"c2\",\"title\":\"Furniture\",\"slug\":\"furniture\"}],"
            + "\"geo_types\":[{\"id\":\"city\",\"title\":\"In the city\",\"title_pp\":\"in the city\"}],"
            + "\"packages\":[{\"id\":\"pk1\",\"category_slug_id\":\"electronics\",\"geo_type_id\":\"city\",\"title\":\"50 adverts\",\"size\":50,\"cost\":150000},"
            + "{\"id\":\"pk2\",\"category_slug_id\":\"electronics\",\"geo_type_id\":\"city\",\"title\":\"100 adverts\",\"size\":100,\"cost\":250000},"
            + "{\"id\":\"pk3\",\"category_slug_id\":\"furniture\",\"geo_type_id\":\"city\",\"title\":\"20 adverts\",\"size\":20,\"cost\":50000}],"
            + "\"vas_packages_titles\":{\"boost\":\"Boosts\"},\"vas_packages_descriptions\":{\"boost\":\"Lift adverts up\"},"
            + "\"vas\":{\"boost\":[{\"id\":\"vb1\",\"title\":\"10 boosts\",\"value\":10,\"price\":30000},{\"id\":\"vb2\",\"title\":\"30 boosts\",\"value\":30,\"price\":80000}]}}}";

    @Test
    public void aBuiltTariffIsPricedFromItsPackagesAndWaitsForPayment() throws Exception {
        server(DATA);
        app();
        signIn();
        CasaActivity casa = mainScreen();
        casa.appRouter.getActionHandler().handle(casa, new CreateTariffAction(false, "ps1"));
        ChargedServicesActivity charged = Robolectric.buildActivity(ChargedServicesActivity.class, next(ChargedServicesActivity.class)).setup().get();
        View build = null;
        for (int i = 0; i < 100 && build == null; i++) {
            idle();
            for (Fragment f : charged.getSupportFragmentManager().getFragments()) if (f.getView() != null && build == null) build = JobHost.reading(f.getView(), "Build a tariff");
        }
        assertNotNull("the tariff list's banner offers a new tariff", build);
        View list = build.getRootView();
        assertDrawn("the banner's feature row draws the feature's icon at icon size", () -> list, R.id.icon_iv, colour("boosts.png"));
        assertNull("a shown button without a word", bareButton(charged.getWindow().getDecorView()));
        JobHost.tap(build);
        FragmentActivity flow = null;
        for (int i = 0; i < 200 && flow == null; i++) {
            idle();
            Intent started = shadowOf(charged).getNextStartedActivity();
            if (started == null) started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && started.getComponent().getClassName().contains("CreateTariffActivity")) {
                flow = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(FragmentActivity.class), started).setup().get();
            }
        }
        assertNotNull("the banner's action opens the builder", flow);
        assertCategoryIconsDrawn(flow);
        assertEquals("the stored categories", "[Electronics, Furniture]", step(flow, "Electronics"));
        // back from the regions, the categories show again, their icons now from the image loader's memory cache
        for (int i = 0; i < 100 && (top(flow) == null || JobHost.reading(top(flow).requireView(), "In the city") == null); i++) idle();
        flow.onBackPressed();
        assertCategoryIconsDrawn(flow);
        step(flow, "Electronics");
        assertEquals("the stored regions", "[In the city]", step(flow, "In the city"));
        assertEquals("the stored packages of the category and region", "[Placements, Adverts a month, 50 adverts, 100 adverts]", step(flow, "100 adverts"));
        // the package's settings: its price and the first promotion package's, from the stand-in's preview of the choice
        String settings = "";
        for (int i = 0; i < 100 && !settings.contains("2 800 ₽"); i++) {
            idle();
            settings = String.join(" | ", JobHost.texts(top(flow).requireView())).replaceAll("[\\u00a0\\u202f]", " ");
        }
        assertTrue("the package, 100 adverts at 2 500 ₽ with 10 boosts at 300 ₽: " + settings,
                settings.contains("100 | ") && settings.contains("2 500 ₽") && settings.contains("10 | ") && settings.contains("300 ₽ | 2 800 ₽"));
        JsonArray tariffs = server().store().list("tariffs");
        assertEquals("nothing is stored before connecting", 1, tariffs.size());
        step(flow, "Next");
        // the tariff's settings: the package with its promotions, priced; connecting asks how to pay
        String tariffShown = "";
        for (int i = 0; i < 100 && !tariffShown.startsWith("TariffSettings"); i++) {
            idle();
            tariffShown = top(flow).getClass().getSimpleName() + " " + String.join(" | ", JobHost.texts(top(flow).requireView())).replaceAll("[\\u00a0\\u202f]", " ");
        }
        assertTrue("the tariff's settings: " + tariffShown, tariffShown.startsWith("TariffSettings") && tariffShown.contains("100 | 10"));
        // the package's card: an icon-sized icon, and its counts (adverts, boosts) apart
        View pack = top(flow).requireView();
        assertTrue("the package icon is icon-sized", pack.findViewById(R.id.tariff_pack_iv).getWidth() < pack.getWidth() / 2);
        assertTrue("its counts read apart", x(JobHost.reading(pack, "100")) + JobHost.reading(pack, "100").getWidth() < x(JobHost.reading(pack, "10")));
        JobHost.tap(((FooterButtonComponent) top(flow).requireView().findViewById(R.id.action_btn)).getButton());
        DialogFragment sheet = JobHost.await(flow.getSupportFragmentManager(), DialogFragment.class);
        // the sheet offers her stored card; paying with it opens the card's pay page for the new tariff
        String sheetShown = JobHost.showing(sheet.getDialog().getWindow().getDecorView(), "4242");
        assertTrue("the sheet offers the stored card and asks 2 800 ₽: " + sheetShown, sheetShown.contains("4242") && sheetShown.contains("2 800 ₽"));
        View sheetView = sheet.getDialog().getWindow().getDecorView();
        assertDrawn("each card's bank logo is shown icon-sized and drawn", () -> sheetView, R.id.logo_card_iv, "ff\\w{6} ff\\w{6}");
        assertDrawn("the stored card's system logo is shown icon-sized and drawn", () -> sheetView, R.id.logo_card_system_iv, colour("visa.png"));
        // she closes the sheet and taps the pay button again, three times: each new sheet lays out its list (the last
        // sheet's list, then its own, which may come before the first is set)
        for (int again = 0; again < 3; again++) {
            JobHost.tap(sheet.getDialog().findViewById(R.id.action_close_iv));
            for (int w = 0; w < 10; w++) idle();
            JobHost.tap(((FooterButtonComponent) top(flow).requireView().findViewById(R.id.action_btn)).getButton());
            sheet = JobHost.await(flow.getSupportFragmentManager(), DialogFragment.class);
            sheetShown = JobHost.showing(sheet.getDialog().getWindow().getDecorView(), "4242");
            assertTrue("the sheet shown again offers the stored card: " + sheetShown, sheetShown.contains("4242") && sheetShown.contains("2 800 ₽"));
        }
        JobHost.tap(sheet.getDialog().getWindow().getDecorView(), "Vas payment card title 4242");
        for (int w = 0; w < 10; w++) idle();
        ViewGroup sheetContent = (ViewGroup) sheet.getDialog().findViewById(R.id.auto_renewal_view).getParent();
        try {
            JobHost.tap(((FooterButtonComponent) sheetContent.getChildAt(sheetContent.indexOfChild(sheet.getDialog().findViewById(R.id.auto_renewal_view)) + 1))
                    .getButton());
        } catch (UnsupportedOperationException e) {
            // the pay page sets its dark mode through androidx.webkit, which Robolectric's WebView lacks
        }
        VasPayWebViewFragment page = null;
        for (int i = 0; i < 100 && page == null; i++) {
            try {
                idle();
            } catch (UnsupportedOperationException e) {
                // the pay page sets its dark mode through androidx.webkit, which Robolectric's WebView lacks
            }
            page = JobHost.find(flow.getSupportFragmentManager(), VasPayWebViewFragment.class);
        }
        tariffs = server().store().list("tariffs");
        assertEquals("connecting stores the new tariff", 2, tariffs.size());
        JsonObject tariff = tariffs.get(1).getAsJsonObject();
        assertEquals("priced from its package and promotions", 280000, tariff.get("cost").getAsLong());
        assertFalse("it waits for payment", tariff.get("is_paid").getAsBoolean() || tariff.get("is_active").getAsBoolean());
        assertNotNull("the pay page opens", page);
        String url = page.requireArguments().getString("y_extra_key_web_view_url");
        assertEquals("the stored card's pay page", server().url() + "/api/v1/shops/user/tariffs/" + tariff.get("id").getAsString() + "/pay_card?card_id=card1&skin=mobile", url);
        String pay; // the page the pay screen opens: the tariff, its price and the card, waiting for payment
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            pay = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
        assertTrue("the pay page reads the tariff, unpaid: " + pay, pay.contains("2 800 ₽") && pay.contains("4242") && pay.contains("waiting for payment"));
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

    /** Taps the row of the shown step that reads so (once it shows it); answers what the step showed. */
    private static String step(FragmentActivity flow, String text) throws InterruptedException {
        View found = null;
        Fragment f = null;
        for (int i = 0; i < 100 && found == null; i++) {
            idle();
            f = top(flow);
            found = f == null ? null : JobHost.reading(f.requireView(), text);
        }
        assertNotNull("the step shows " + text, found);
        String shown = JobHost.texts(f.requireView()).toString();
        JobHost.tap(clickable(found));
        return shown;
    }

    /** Each category's icon is shown icon-sized and draws its picture: the stand-in draws "tariff-<slug>.png" in one
     *  colour made from its name. */
    private static void assertCategoryIconsDrawn(FragmentActivity flow) throws InterruptedException {
        assertDrawn("each category's icon is shown icon-sized and draws its picture", () -> top(flow) == null ? null : top(flow).requireView(),
                R.id.icon_image_view, colour("tariff-electronics.png") + " " + colour("tariff-furniture.png"));
    }

    /** Waits until the views of that id under root that are shown at an icon's size (64dp at most) draw these centre
     *  colours, in order. */
    public static void assertDrawn(String what, java.util.function.Supplier<View> root, int id, String colours) throws InterruptedException {
        String drawn = "";
        for (int i = 0; i < 100 && !drawn.matches(colours); i++) {
            idle();
            drawn = root.get() == null ? "" : drawn(root.get(), id).trim();
        }
        assertTrue(what + ": " + drawn, drawn.matches(colours));
    }

    private static String drawn(View v, int id) {
        if (v.getId() == id) {
            if (!v.isShown() || v.getHeight() == 0 || v.getWidth() == 0 || Math.max(v.getWidth(), v.getHeight()) > 64 * v.getResources().getDisplayMetrics().density) return "";
            Bitmap drawn = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            v.draw(new Canvas(drawn));
            return " " + Integer.toHexString(drawn.getPixel(v.getWidth() / 2, v.getHeight() / 2));
        }
        String found = "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) found += drawn(((ViewGroup) v).getChildAt(i), id);
        return found;
    }

    public static String colour(String image) {
        return Integer.toHexString(java.awt.Color.getHSBColor((image.hashCode() & 0xff) / 255f, 0.5f, 0.8f).getRGB());
    }

    /** Where a view starts on screen, from the left. */
    private static int x(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return at[0];
    }

    /** A button shown on screen with a size but no word, or null. */
    private static View bareButton(View v) {
        if (v instanceof Button && v.isShown() && v.getWidth() > 0 && v.getHeight() > 0
                && ((TextView) v).getText().toString().trim().isEmpty() && v.getGlobalVisibleRect(new Rect())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = bareButton(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static View clickable(View v) {
        View at = v;
        while (at != null && !at.hasOnClickListeners()) at = at.getParent() instanceof View ? (View) at.getParent() : null;
        return at == null ? v : at;
    }
}
