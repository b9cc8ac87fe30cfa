/*
 * Opens the statistics of the signed-in user's own advert and checks its counts, layout, chart and
 * info popup. The seed gives the advert two dated counter entries: one nine days back, before its
 * creation two days ago, and one for today, so only today's 41 shows and 7 views should count. The
 * path runs from a product YAction handled by the main screen, through the statistics button of
 * ProductPagerActivity, to ProductStatisticsActivity, built visible so positions and drawing can
 * be measured. bars reads the drawn screen to tell that a chart bar is painted, and the chart's
 * texts show which series it scales.
 */
package com.selmetec.youla.features.product.details.presentation;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.showing;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static com.selmetec.youla.main.start.JobHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.features.product.statistic.presentation.ProductStatisticsActivity;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;

import java.time.LocalDate;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Advert statistics: the owner's product page opens the statistics screen, which counts the advert's stored daily
 *  views and shows (products/{id}/counters/range); the views row switches the chart to the views; its info icon shows
 *  the stored explanation (info/products/statistics). */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AdvertStatisticsJobTest {

    @Test
    public void ownAdvertStatisticsCountStoredViewsAndShows() throws Exception {
        LocalDate today = LocalDate.now();
        // The creation time is Unix seconds two days back (86400 s a day), which puts today's
        // counters inside the advert's range and those from nine days ago outside it.
        long created = System.currentTimeMillis() / 1000 - 2 * 86400;
        // The counter keys are LocalDate strings in ISO form, inserted with %s.
        server("""
                {"users": [{"id": "5d1f2e3c4b5a69780a1b2c3d", "name": "Anna"}],
                 "statistics_info": {"views": {"title": "Views", "description": "Opened pages of the advert"},
                                     "shows": {"title": "Shows", "description": "The advert in lists and searches"}},
                 "products": [{"id": "6b0000000000000000000001", "name": "Blue lamp", "price": 90000,
                   "date_published": %d, "date_created": %d, "owner": {"id": "5d1f2e3c4b5a69780a1b2c3d"},
                   "counters": {"%s": {"views": 5, "shows": 50}, "%s": {"views": 7, "shows": 41}}}]}
                """.formatted(created, created, today.minusDays(9), today));
        app();
        CasaActivity casa = mainScreen();
        signIn();
        // Only the id is set on the ProductEntity; the name Blue lamp, awaited below, exists only
        // in the seeded store.
        ProductEntity product = new ProductEntity();
        product.setId("6b0000000000000000000001");
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().productAction(product, new Source(Source.Screen.DEFAULT)).build());
        Intent started = next(ProductPagerActivity.class);
        assertNotNull("the product action opens ProductPagerActivity", started);
        ProductPagerActivity pager = Robolectric.buildActivity(ProductPagerActivity.class, started).setup().get();
        showing(pager.getWindow().getDecorView(), "Blue lamp");

        // the owner's page shows the statistics button beside the price
        for (int i = 0; i < 100 && (pager.findViewById(R.id.statistics_ib) == null || !pager.findViewById(R.id.statistics_ib).isShown()); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        // The loop just before waits up to about 15 s for statistics_ib to exist and be shown
        // before this tap.
        tap(pager.findViewById(R.id.statistics_ib));
        Intent opened = next(ProductStatisticsActivity.class);
        assertNotNull("the statistics button opens ProductStatisticsActivity", opened);
        // visible() attaches the window so the views are laid out, which the position and drawing
        // checks below need.
        ProductStatisticsActivity statistics = Robolectric.buildActivity(ProductStatisticsActivity.class, opened).setup().visible().get();
        TextView shows = statistics.findViewById(R.id.shows_count_tv);
        TextView views = statistics.findViewById(R.id.views_count_tv);
        // Waits for today's 41 shows, up to 100 passes of 100 ms idling and 50 ms sleep.
        for (int i = 0; i < 100 && !"41".equals(shows.getText().toString()); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        System.out.println("job: statistics shows " + shows.getText() + ", views " + views.getText());
        // today's stored counts; those of a day before the advert was created are out of the range
        assertEquals("41", shows.getText().toString());
        // no blank band above the counts: the shows' row stands near the top of the screen
        int[] at = new int[2];
        statistics.findViewById(R.id.shows_row_wrapper).getLocationInWindow(at);
        // The row's top must lie in the upper quarter of the decor view: with a decor height of
        // 800 it must be above 200.
        assertTrue("the shows' row stands at " + at[1], at[1] < statistics.getWindow().getDecorView().getHeight() / 4);
        assertEquals("7", views.getText().toString());

        // the chart draws the week's stored shows: today's bar stands on screen at a height, in a colour of its own
        View chart = statistics.findViewById(R.id.view_pager);
        int bars = 0;
        // Up to 50 idling passes until a bar is found; bars is assigned inside the condition, so
        // its last count is the one asserted.
        for (int i = 0; i < 50 && (bars = bars(chart)) == 0; i++) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("the chart's bars drawn at a height", 1, bars);

        // the views row switches the chart from the shows to the views
        String before = String.join(" | ", JobHost.texts(chart));
        tap(statistics.findViewById(R.id.views_row_wrapper));
        // The chart's texts include its scale labels: before the tap they hold 45, with 41 shows,
        // and afterwards 10, with 7 views, and 45 is gone. The loop waits up to 50 passes for the
        // texts to change.
        String after = before;
        for (int i = 0; i < 50 && after.equals(before); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            after = String.join(" | ", JobHost.texts(chart));
        }
        System.out.println("job: statistics chart " + before + " -> " + after);
        assertTrue("the chart's scale, from the shows' 45 to the views' 10: " + after,
                before.contains(" | 45 | ") && after.contains(" | 10 | ") && !after.contains(" | 45 | "));

        // the info icon explains the count with the stored text
        ShadowDialog.reset();
        // The reset just before clears earlier dialogs, so the latest dialog found after this tap
        // is the info popup.
        tap(statistics.findViewById(R.id.views_info_iv));
        Dialog popup = null;
        // Polls until a dialog exists and is showing, up to 100 passes.
        for (int i = 0; i < 100 && (popup == null || !popup.isShowing()); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            popup = ShadowDialog.getLatestDialog();
        }
        assertNotNull("the info popup", popup);
        String shown = showing(popup.getWindow().getDecorView(), "Opened pages of the advert");
        System.out.println("job: statistics info " + shown);
        assertTrue(shown, shown.contains("Views") && shown.contains("Opened pages of the advert"));
    }

    /** How many of the chart's bars the screen shows at a height, each drawn unlike the chart's ground above it. */
    private static int bars(View v) {
        // A view counts as a bar only if it is a barBody that is shown, has a positive height and
        // is visible with its top below the first two rows, so the pixel two rows above its top
        // lies inside the bitmap. The whole root is drawn into a bitmap, and the bar counts as 1
        // if its centre pixel differs from that pixel above it. A barBody's children are not
        // searched.
        android.graphics.Rect seen = new android.graphics.Rect();
        if (v.getId() == R.id.barBody && v.isShown() && v.getHeight() > 0 && v.getGlobalVisibleRect(seen) && seen.top > 1) {
            View root = v.getRootView();
            android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(drawn));
            return drawn.getPixel(seen.centerX(), seen.centerY()) != drawn.getPixel(seen.centerX(), seen.top - 2) ? 1 : 0;
        }
        // Any other view adds up the counts of its children, so the result is the number of
        // painted bars in the tree.
        int n = 0;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            n += bars(((android.view.ViewGroup) v).getChildAt(i));
        }
        return n;
    }
}
