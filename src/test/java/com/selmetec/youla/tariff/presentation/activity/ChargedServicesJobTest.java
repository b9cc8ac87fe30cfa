package com.selmetec.youla.tariff.presentation.activity;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.await;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selmetec.youla.R;
import com.selmetec.youla.design.component.FooterButtonComponent;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.payment_services.presentation.fragments.VasPayWebViewFragment;

import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.tariff.models.action.CreateTariffAction;
import com.selmetec.youla.tariff.plans.presentation.TariffPlansListFragment;
import com.selmetec.youla.tariff.tariff_features.TariffFeaturesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Business tariffs, as the program opens them: a CreateTariffAction handed to YActionHandler from the main screen.
 *  The stand-in's tariff info sends a user without tariffs to the plans, which show the stored plans and, above the
 *  plans, a row per feature: its title and one cell per plan, side by side in plan order (a count shows its number;
 *  a plan that has the feature, has it without limit or lacks it shows a mark, the selected plan's marked apart);
 *  the features list runs under the footer and, scrolled to its end, shows its offer line above it; a tapped feature
 *  opens its page;
 *  paying for the selected plan by a new card stores a tariff that waits for payment and opens its pay page, which
 *  never confirms (it reads the tariff and its price, waiting for payment). */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChargedServicesJobTest {
    private static final String PLAN = "{\"plan_id\":\"%s\",\"slug\":\"%s\",\"name\":\"%s\",\"description\":\"\",\"price_text\":\"%s\","
            + "\"payment_price\":%s,\"is_active\":false,\"is_defer\":false,\"is_selected\":%s,\"features\":%s,"
            + "\"action\":{\"title\":\"Connect\",\"action\":\"create_tariff_by_plan\",\"place\":\"bottom\",\"style\":null}}";
    private static final String DATA = "{\"users\":[{\"id\":\"" + USER_ID + "\",\"name\":\"Anna\",\"type\":\"person\"}],"
            + "\"products\":[{\"id\":\"6b00000000000000000000a1\",\"name\":\"Desk lamp\",\"price\":300000,\"category\":\"20\",\"subcategory\":\"21\",\"owner\":{\"id\":\"5d1f2e3c4b5a69780a1b2c3e\"}}],"
            + "\"tariff_plans\":{\"price_set_id\":\"ps1\",\"title\":\"Tariffs for business\",\"offer_url\":\"\","
            + "\"features\":[{\"slug\":\"adverts\",\"name\":\"Adverts a month\",\"description\":[\"Place more adverts each month.\"]},"
            + "{\"slug\":\"store_banner\",\"name\":\"Store banner\",\"description\":[\"A banner on your store page.\"]}],\"tariff_plans\":["
            + String.format(PLAN, "p1", "start", "Start", "990 ₽", 99000, false, "[{\"slug\":\"adverts\",\"count\":50}]") + ","
            + String.format(PLAN, "p2", "pro", "Pro", "4 990 ₽", 499000, true,
                    "[{\"slug\":\"adverts\",\"count\":500},{\"slug\":\"store_banner\"}]") + ","
            + String.format(PLAN, "p3", "max", "Max", "9 990 ₽", 999000, false,
                    "[{\"slug\":\"adverts\",\"is_unlimited\":true},{\"slug\":\"store_banner\"}]") + "]}}";

    @Test
    public void tariffsOpenOnTheStoredPlansAndPayingForOneLeavesItUnpaid() throws Exception {
        server(DATA);
        app();
        signIn();
        CasaActivity casa = mainScreen();
        casa.appRouter.getActionHandler().handle(casa, new CreateTariffAction(false, "ps1"));
        ChargedServicesActivity screen = Robolectric.buildActivity(ChargedServicesActivity.class, next(ChargedServicesActivity.class)).setup().get();

        TariffPlansListFragment plans = await(screen.getSupportFragmentManager(), TariffPlansListFragment.class);
        RecyclerView list = (RecyclerView) ((FooterButtonComponent) plans.requireView().findViewById(R.id.action_fbc)).getCustomView();
        String plansShown = "[Start | 990 ₽, Pro | 4 990 ₽, Max | 9 990 ₽]";
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 100 && !shown.toString().equals(plansShown); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            shown = JobHost.items(list);
        }
        assertEquals(plansShown, shown.toString());

        // the features, each row as laid out: its title, then its cells (a count's number, else "mark" for a cell
        // that draws something), one per plan, whole within the window, side by side in one line
        RecyclerView features = plans.requireView().findViewById(R.id.features_rv);
        String rowsShown = "[Adverts a month: 50, 500, mark, Store banner: mark, mark, mark]";
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 100 && !rows.toString().equals(rowsShown); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            rows = new ArrayList<>();
            for (String title : new String[]{"Adverts a month", "Store banner"}) rows.add(title + ": " + cells(features, title));
        }
        assertEquals(rowsShown, rows.toString());
        // the selected plan's cell is marked apart: Pro's and Max's banner cells, both "has it", draw differently
        RecyclerView banner = JobHost.item(features, "Store banner").findViewById(R.id.availability_rv);
        assertFalse("the selected plan's cell is marked apart from the others",
                drawn(banner.findViewHolderForAdapterPosition(1).itemView).sameAs(drawn(banner.findViewHolderForAdapterPosition(2).itemView)));

        // the list runs under the footer, and scrolled to its end its offer line shows whole above it
        android.view.View offer = JobHost.item(features, "Tariff product addition offer");
        android.graphics.Rect seen = new android.graphics.Rect(), footer = new android.graphics.Rect(), under = new android.graphics.Rect();
        plans.requireView().findViewById(R.id.action_fbc).getGlobalVisibleRect(footer);
        features.getGlobalVisibleRect(under);
        assertTrue("the features list runs under the footer: " + under + " " + footer, under.bottom >= footer.bottom);
        assertTrue("the offer line shows whole above the footer: " + footer, offer != null
                && offer.getGlobalVisibleRect(seen) && seen.height() == offer.getHeight() && seen.bottom <= footer.top);

        // paying for the selected plan: the plans' action, then the payment sheet's pay button (a new card)
        JobHost.tap(((FooterButtonComponent) plans.requireView().findViewById(R.id.action_fbc)).getButton());
        Intent create = null;
        for (int i = 0; i < 100 && create == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            create = shadowOf(screen).getNextStartedActivity();
            if (create == null) Thread.sleep(50);
        }
        TranslucentCreateTariffActivity flow = Robolectric.buildActivity(TranslucentCreateTariffActivity.class, create).setup().get();
        DialogFragment sheet = await(flow.getSupportFragmentManager(), DialogFragment.class);
        JobHost.showing(sheet.getDialog().findViewById(R.id.recycler_view), "Vas new payment card title"); // its payment methods load
        // the sheet's pay button: its footer (the payment rows above it hold buttons of the same id)
        android.view.ViewGroup sheetContent = (android.view.ViewGroup) sheet.getDialog().findViewById(R.id.auto_renewal_view).getParent();
        try {
            JobHost.tap(((FooterButtonComponent) sheetContent.getChildAt(sheetContent.indexOfChild(sheet.getDialog().findViewById(R.id.auto_renewal_view)) + 1))
                    .getButton());
        } catch (UnsupportedOperationException e) {
            // the pay page sets its dark mode through androidx.webkit, which Robolectric's WebView lacks
        }
        VasPayWebViewFragment page = null;
        for (int i = 0; i < 100 && page == null; i++) {
            try {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            } catch (UnsupportedOperationException e) {
                // the pay page sets its dark mode through androidx.webkit, which Robolectric's WebView lacks
            }
            page = JobHost.find(flow.getSupportFragmentManager(), VasPayWebViewFragment.class);
            Thread.sleep(20);
        }

        JsonArray tariffs = server().store().list("tariffs");
        assertEquals(1, tariffs.size());
        JsonObject tariff = tariffs.get(0).getAsJsonObject();
        assertEquals("p2", tariff.get("tariff_plan_id").getAsString());
        assertFalse("the tariff waits for payment", tariff.get("is_paid").getAsBoolean() || tariff.get("is_active").getAsBoolean());
        assertEquals(server().url() + "/api/v1/shops/user/tariffs/" + tariff.get("id").getAsString() + "/pay?skin=mobile",
                page.requireArguments().getString("y_extra_key_web_view_url"));
        String pay; // the page the pay screen opens: the tariff and its price, waiting for payment
        try (InputStream in = new URL(page.requireArguments().getString("y_extra_key_web_view_url")).openStream()) {
            pay = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue("the pay page reads the tariff, unpaid: " + pay, pay.contains("Pro") && pay.contains("4 990 ₽") && pay.contains("waiting for payment"));

        // a tapped feature title opens its page: the features screen on that feature, the plans that have it, its description
        JobHost.tap(JobHost.item(features, "Store banner"), "Store banner");
        TariffFeaturesFragment featurePage = await(screen.getSupportFragmentManager(), TariffFeaturesFragment.class);
        assertEquals("2 / 2 | Pro | Max | Store banner | A banner on your store page.",
                JobHost.showing(featurePage.requireView(), "A banner on your store page."));
    }

    /** The cells of the feature row titled so, as the screen shows them: each its texts, "mark" when it shows no text
     *  but draws something, "blank" when it draws nothing, "unseen" when not shown whole within the window, "missing"
     *  when the row lays out no cell for a plan; "(not in one line)" when they do not stand side by side in order. */
    private static String cells(RecyclerView features, String title) {
        android.view.View row = JobHost.item(features, title);
        if (row == null) return "no row";
        RecyclerView cells = row.findViewById(R.id.availability_rv);
        List<String> out = new ArrayList<>();
        boolean line = true;
        android.graphics.Rect last = null;
        for (int p = 0; cells.getAdapter() != null && p < cells.getAdapter().getItemCount(); p++) {
            RecyclerView.ViewHolder holder = cells.findViewHolderForAdapterPosition(p);
            if (holder == null) {
                out.add("missing");
                continue;
            }
            android.view.View cell = holder.itemView;
            android.graphics.Rect seen = new android.graphics.Rect();
            if (!cell.isShown() || cell.getWidth() == 0 || cell.getHeight() == 0 || !cell.getGlobalVisibleRect(seen)
                    || seen.width() != cell.getWidth() || seen.height() != cell.getHeight()) {
                out.add("unseen");
                continue;
            }
            line &= last == null || (seen.top == last.top && seen.left >= last.right);
            last = seen;
            List<String> texts = JobHost.texts(cell);
            if (!texts.isEmpty()) {
                out.add(String.join(" | ", texts));
                continue;
            }
            android.graphics.Bitmap drawn = drawn(cell);
            boolean marks = false;
            for (int x = 0; x < drawn.getWidth() && !marks; x++) {
                for (int y = 0; y < drawn.getHeight() && !marks; y++) marks = android.graphics.Color.alpha(drawn.getPixel(x, y)) > 0;
            }
            out.add(marks ? "mark" : "blank");
        }
        return String.join(", ", out) + (line ? "" : " (not in one line)");
    }

    /** What a shown view draws, at its size. */
    private static android.graphics.Bitmap drawn(android.view.View view) {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }
}
