/*
 * Two Robolectric flows through the promotion screen, each seeded through the served store before
 * the screens that read it are opened. The first adds an advert owned by the signed-in user and
 * one promotion type for its category. It routes a product action to the advert's page, taps its
 * promotion row, opens the promotion screen from the intent that tap started, and then opens the
 * pay sheet. The second seeds a tariff, its limits and a tariff promotion, selects that promotion
 * and opens the cost check. Every wait is a bounded loop that idles the main looper and sleeps
 * between checks.
 */
package com.selmetec.youla.presentation.activities;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selmetec.youla.R;
import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.design.component.FooterButtonComponent;
import com.selmetec.youla.features.product.details.presentation.ProductPagerActivity;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.payment_services.presentation.fragments.VasPaymentListBottomSheetFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** Promotion: the page of the user's own stored advert (the product action) offers its promotion; the
 *  promotion flow it starts offers the stored promotions, and its pay button asks their price. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VasJobTest {

    @Test
    public void promotionOffersStoredPromotions() throws Exception {
        app();
        // the user's own advert (the start's bicycle, now hers) and the promotion offered for its category
        JsonObject advert = server().store().require("products", "6b0000000000000000000001").deepCopy();
        // The new id keeps the copy from colliding with the original, and it is the id that the
        // product action and the page use below.
        advert.addProperty("id", "6b00000000000000000000a1");
        advert.add("owner", JsonParser.parseString("{\"id\":\"" + USER_ID + "\",\"name\":\"Anna\"}"));
        advert.addProperty("can_promote", true);
        server().store().add("products", advert);
        // price_from and the plan's cost are both 19900, which the pay sheet must show as "199 ₽";
        // categories ["1"] ties this promotion type to the advert's category.
        server().store().add("promotion_types", JsonParser.parseString("{\"id\":1,\"title\":\"Turbo sale\",\"subtitle\":\"Ten times the views\","
                + "\"alias\":\"full\",\"duration_description\":\"for 7 days\",\"duration_text\":\"7 days\",\"is_default\":true,"
                + "\"price_from\":19900,\"price_from_orig\":19900,\"discount\":0,\"has_trial\":false,\"categories\":[\"1\"],"
                + "\"plans\":[{\"place_id\":\"msk\",\"place_name\":\"Moscow\",\"plan_id\":\"plan1\",\"cost\":19900}]}").getAsJsonObject());
        signIn();
        CasaActivity casa = mainScreen();
        ProductEntity product = new ProductEntity();
        product.setId("6b00000000000000000000a1");
        // Only the entity's id is set. The handler starts the advert's page, and next hands back
        // the intent it started, so that the page can be built from it.
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().productAction(product, new Source(Source.Screen.DEFAULT)).build());
        ProductPagerActivity page = Robolectric.buildActivity(ProductPagerActivity.class, next(ProductPagerActivity.class)).setup().get();
        // her own advert may be promoted: its page offers the promotion, whose button starts the flow (it loads the offer)
        String promote = page.getString(R.string.sell_faster);
        RecyclerView list = page.findViewById(R.id.product_rv);
        View item = null;
        // The page's list fills in asynchronously. Each of up to 100 rounds idles the looper by
        // 100 ms, sleeps 20 ms so that work off the main looper can run, and looks for a row with
        // the sell-faster text. If none appears, item stays null and the assertion fails.
        for (int i = 0; i < 100 && item == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            item = JobHost.item(list, promote);
        }
        assertNotNull("her advert's page offers the promotion", item);
        JobHost.tap(item, promote);
        // The tap starts the promotion screen, and next returns that intent, or null if nothing
        // was started.
        Intent started = next(VasActivity.class);
        assertNotNull("the promotion flow opens its screen", started);

        VasActivity screen = Robolectric.buildActivity(VasActivity.class, started).setup().get();
        List<String> texts = new ArrayList<>();
        // The offer loads after setup, so the screen's visible texts are polled until "Turbo sale"
        // appears or 100 rounds have passed.
        for (int i = 0; i < 100 && !texts.contains("Turbo sale"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            texts = texts(screen);
        }
        assertFalse(screen.isFinishing());
        assertTrue("the stored promotion is offered: " + texts, texts.contains("Turbo sale"));
        // its pay button opens the ways to pay, whose button asks the promotion's price
        JobHost.tap(((FooterButtonComponent) screen.findViewById(R.id.action_fbc)).getButton());
        // The sheet is a dialog fragment, so its text is searched in the dialog window's decor
        // view rather than in the activity's window.
        String sheet = JobHost.showing(JobHost.await(screen.getSupportFragmentManager(), VasPaymentListBottomSheetFragment.class)
                .requireDialog().getWindow().getDecorView(), "199 ₽");
        assertTrue("the ways to pay ask the promotion's price: " + sheet, sheet.contains("199 ₽"));
    }

    /** Her tariff covers the advert's category and offers Premium add-ons: with its Premium chosen, the list's row
     *  about the tariff's cost opens the add-on's check, which prices one more Premium at her Premium package's price
     *  (5 for 1 500 ₽), not a placement's (10 for 1 000 ₽). */
    @Test
    public void aPremiumAddOnIsPricedAsPremium() throws Exception {
        server(null);
        // The benefit has size 10 and used 10, so the tariff's transport placements are used up.
        // Its p1 id matches the package seeded on the next line.
        server().store().add("tariffs", JsonParser.parseString("{\"id\":\"t1\",\"user_id\":\"" + USER_ID + "\",\"is_active\":true,"
                + "\"tariff_title\":\"Shop\",\"benefits\":[{\"id\":\"b1\",\"context\":{\"slug_id\":\"transport\",\"id\":\"p1\",\"size\":10,\"used\":10}}]}").getAsJsonObject());
        server().store().object("tariff_limits").add("packages", JsonParser.parseString("[{\"id\":\"p1\",\"category_slug_id\":\"transport\",\"size\":10,\"cost\":100000}]"));
        // Worked numbers: the Premium package costs 150000 for a value of 5, so one more costs
        // 30000, shown as "300 ₽". The placement package costs 100000 for a size of 10, which
        // would give 10000 per unit and a wrong "100 ₽".
        server().store().object("tariff_limits").add("vas", JsonParser.parseString("{\"premium\":[{\"id\":\"vp1\",\"title\":\"5 Premium\",\"value\":5,\"price\":150000}]}"));
        server().store().add("promotion_types", JsonParser.parseString("{\"id\":6,\"title\":\"Premium by tariff\",\"alias\":\"tariff_full_pay\","
                + "\"duration_description\":\"for 7 days\",\"duration_text\":\"7 days\",\"is_default\":false,\"price_from\":0,\"price_from_orig\":0,"
                + "\"discount\":0,\"has_trial\":false,\"categories\":[\"1\"],\"plans\":[],"
                + "\"params\":{\"use\":5,\"size\":5,\"tariff_name\":\"Shop\",\"next_size\":6}}").getAsJsonObject());
        VasActivity screen = PromotionPayJobTest.vas(null);
        View root = screen.getWindow().getDecorView();
        JobHost.tap(root, "Premium by tariff");
        View premium = (View) JobHost.reading(root, "Premium by tariff").getParent();
        // The tap selects the promotion's row, the parent of its title, asynchronously, so the
        // loop waits until that row reports itself selected.
        for (int i = 0; i < 100 && !premium.isSelected(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        JobHost.tap(root, screen.getString(R.string.tariff_cost_title));
        // showing returns the text it found while looking for "300 ₽" under the window's root, and
        // the assertion prints it if the price is absent.
        String check = JobHost.showing(root, "300 ₽");
        assertTrue("one more Premium costs a fifth of 1 500 ₽: " + check, check.contains("300 ₽"));
    }

    /**
     * Collects the texts shown in the activity's whole window through JobHost.texts, so the offer
     * check above can print everything the screen showed.
     */
    private static List<String> texts(Activity activity) {
        return JobHost.texts(activity.getWindow().getDecorView());
    }
}
