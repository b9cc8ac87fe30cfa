/*
 * Checks that the discount-management action opens a screen listing the signed-in user's adverts,
 * and that a discount picked there is saved. Server data is seeded with one user, discount
 * settings and three products; two belong to USER_ID and one to another owner. The test signs in,
 * dispatches the action through the main screen's action handler and builds the started activity
 * from the captured intent. It then ticks the first advert, presses the discount button and polls
 * until the screen finishes. Finally it reads the server store to confirm the product now has
 * discount_available set to true. row() and name() are shared helpers that bring a position on
 * screen and read its name.
 */
package com.selmetec.youla.features.discount_management.presentation;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.showing;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static com.selmetec.youla.main.start.JobHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;


/** Discount management, as the program opens it (action id 41): the user's stored adverts and settings show; a
 *  discount switched on and saved is stored. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DiscountManagementJobTest {
    /**
     * Only d1 and d2 have USER_ID as owner, so the list should hold those two; d3 must stay out.
     * d1 starts without discount_available while d2 already has it, so a true value on d1 at the
     * end can only come from the save.
     */
    private static final String DATA = "{\"users\":[{\"id\":\"" + USER_ID + "\",\"name\":\"Anna\",\"type\":\"person\"}],"
            + "\"discount_settings\":{\"title\":\"Discounts for buyers\",\"description\":\"Pick adverts\",\"can_discount\":true,\"limit\":5},"
            + "\"products\":["
            + "{\"id\":\"6b00000000000000000000d1\",\"name\":\"Oak table\",\"price\":1500000,\"category\":\"20\",\"subcategory\":\"21\",\"owner\":{\"id\":\"" + USER_ID + "\"}},"
            + "{\"id\":\"6b00000000000000000000d2\",\"name\":\"Lamp\",\"price\":300000,\"category\":\"20\",\"subcategory\":\"21\",\"discount_available\":true,\"owner\":{\"id\":\"" + USER_ID + "\"}},"
            + "{\"id\":\"6b00000000000000000000d3\",\"name\":\"Someone's sofa\",\"price\":900000,\"category\":\"20\",\"subcategory\":\"21\",\"owner\":{\"id\":\"5d1f2e3c4b5a69780a1b2c3e\"}}]}";

    @Test
    public void storedDiscountsShowAndAChangeIsStored() throws Exception {
        // The data is in place before app() starts the application, and the user is signed in
        // before the main screen opens.
        server(DATA);
        app();
        signIn();
        CasaActivity casa = mainScreen();
        // Going through the app's action handler means the intent checked below is the one the app
        // builds for this action.
        casa.appRouter.getActionHandler().handle(casa,
                new YActionBuilder().discountManagementAction(new Source(Source.Screen.MY_PROFILE)).build());
        Intent started = next(DiscountManagementActivity.class);

        DiscountManagementActivity screen = Robolectric.buildActivity(DiscountManagementActivity.class, started).setup().get();
        RecyclerView list = screen.findViewById(R.id.discounts_rv);
        String shown = showing(list, "Discounts for buyers");
        assertTrue(shown, shown.contains("Discounts for buyers"));
        // Position 0 is the settings block, so the adverts sit at positions 1 and 2 and the row
        // indices below start at 1.
        assertEquals("the info block and the user's two adverts", 3, list.getAdapter().getItemCount());
        assertEquals("Oak table", name(row(list, 1)));
        assertEquals("Lamp", name(row(list, 2)));

        tap(row(list, 1));
        ShadowLooper.idleMainLooper();
        // The row is fetched again after the tap because the holder at position 1 may have been
        // rebound to a new view.
        View box = row(list, 1).findViewById(R.id.checkbox_iv);
        // Checking that the box is shown, has a height and has a drawable keeps an unmeasured or
        // hidden view from passing on its selected state alone.
        assertTrue("the picked advert is drawn ticked", box.isShown() && box.getHeight() > 0 && ((ImageView) box).getDrawable() != null && box.isSelected());
        tap(screen.findViewById(R.id.discount_btn));
        // This polls for up to 100 rounds, each moving the main looper on by 100 ms and then
        // sleeping 20 ms of real time. It stops as soon as the screen is finishing.
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue("the screen closes once saved", screen.isFinishing());
        // String.valueOf turns a missing field into the text "null" instead of throwing, so the
        // assertion fails with a readable value.
        assertEquals("the discount is stored", "true",
                String.valueOf(server().store().find("products", "6b00000000000000000000d1").get("discount_available")));
    }

    /** The row that shows the list's item at this position (scrolled to). */
    private static View row(RecyclerView list, int position) {
        // Scrolling first gives the position a holder, because findViewHolderForAdapterPosition
        // returns null for rows that are not laid out. The idle after it lets that layout pass
        // run.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.name_tv)).getText().toString();
    }
}
