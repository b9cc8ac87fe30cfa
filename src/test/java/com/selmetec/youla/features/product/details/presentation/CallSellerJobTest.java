/*
 * Checks that calling the seller of another user's advert opens a call-type sheet showing the
 * seller's stored phone number. DATA seeds two users, a category and one advert owned by the
 * second user, whose settings allow showing the phone and in-app calls. The test signs in and
 * fires the product action from the main screen, then builds the started ProductPagerActivity. It
 * finds the Call text with withText, climbs to the nearest clickable ancestor and taps it. Finally
 * it polls the latest dialog until its visible text holds the number's digits.
 */
package com.selmetec.youla.features.product.details.presentation;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.showing;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Call the seller: another user's advert whose seller takes calls in the app and by phone carries no phone; "Call"
 *  asks the stand-in for the seller's contacts (users/{id}/contact_info) and the call-type sheet offers the stored
 *  phone beside the in-app call. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CallSellerJobTest {
    /**
     * The advert's owner id matches the second user, so the signed-in user views someone else's
     * advert. That user's phone field is the number the final assertion looks for.
     */
    static final String DATA = """
            {"users": [
              {"id": "5d1f2e3c4b5a69780a1b2c3d", "name": "Anna"},
              {"id": "5d1f2e3c4b5a69780a1b2c3e", "name": "Boris", "phone": "79161234567",
               "settings": {"display_phone": true, "p2p_call_enabled": true, "display_chat": true}}],
             "categories": [{"id": "1", "title": "Home", "slug": "home", "subcategories": [{"id": "2", "title": "Furniture", "slug": "furniture", "subcategories": []}]}],
             "products": [
              {"id": "6b0000000000000000000001", "name": "Green chair", "description": "Oak, a little worn.", "price": 50000,
               "category": "1", "subcategory": "2", "date_published": 1765000200, "date_created": 1765000200, "type": "product",
               "owner": {"id": "5d1f2e3c4b5a69780a1b2c3e"}, "images": [{"id": "i1", "url": "/images/chair.png"}],
               "location": {"latitude": 55.75, "longitude": 37.62, "description": "Moscow", "city": "msk"}}]}
            """;

    /** The view under v (within lists too) that shows the given text, or null. */
    private static View withText(View v, String text) {
        // Matches only a shown TextView whose whole text equals the given text. contentEquals
        // compares characters of the CharSequence, so styled text still matches.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        // A RecyclerView binds only rows near its viewport, so each adapter position is scrolled
        // to and the looper idled before its holder is read. A holder still null is skipped. A
        // hidden list, or one without an adapter, falls to the ViewGroup branch, because
        // RecyclerView is a ViewGroup.
        if (v instanceof RecyclerView && v.isShown() && ((RecyclerView) v).getAdapter() != null) {
            RecyclerView list = (RecyclerView) v;
            for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
                list.scrollToPosition(p);
                ShadowLooper.idleMainLooper();
                RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(p);
                View found = row == null ? null : withText(row.itemView, text);
                if (found != null) return found;
            }
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Null when no shown view under v carries exactly the text.
        return null;
    }

    @Test
    public void callAsksForTheStoredPhone() throws Exception {
        server(DATA);
        app();
        CasaActivity casa = mainScreen();
        signIn();
        ProductEntity product = new ProductEntity();
        product.setId("6b0000000000000000000001");
        // Routing the product action only starts an activity intent. The test takes that intent
        // with next() and builds ProductPagerActivity from it itself.
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().productAction(product, new Source(Source.Screen.DEFAULT)).build());
        Intent started = next(ProductPagerActivity.class);
        assertNotNull("the product action opens ProductPagerActivity", started);
        ProductPagerActivity pager = Robolectric.buildActivity(ProductPagerActivity.class, started).setup().get();
        String call = pager.getString(R.string.call);
        // The page text gathered while seeking the seller's name becomes the failure message if
        // the Call button is never found.
        String page = showing(pager.getWindow().getDecorView(), "Boris");
        View button = null;
        // Up to 50 rounds of 100 ms looper time, with no sleep, waiting for the button text to
        // appear.
        for (int i = 0; i < 50 && button == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            button = withText(pager.getWindow().getDecorView(), call);
        }
        assertNotNull(page, button);
        while (!button.hasOnClickListeners() && button.getParent() instanceof View) button = (View) button.getParent();
        com.selmetec.youla.main.start.JobHost.tap(button);

        String sheet = "";
        // Waits until the text of the showing dialog contains "916", a piece of the seeded phone.
        // sheet stays empty while no dialog is showing.
        for (int i = 0; i < 100 && !sheet.contains("916"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            Dialog shown = ShadowDialog.getLatestDialog();
            if (shown != null && shown.isShowing()) sheet = showing(shown.getWindow().getDecorView(), "916");
        }
        System.out.println("job: call sheet " + sheet);
        // Every non-digit is stripped, so the number matches however the sheet formats it. The
        // sheet text is the failure message.
        assertTrue(sheet, sheet.replaceAll("[^0-9]", "").contains("9161234567"));
    }
}
