/*
 * Buys another user's advert with the safe-deal button and follows the new order across three
 * screens. These are the order screen with its delivery sheet, the product page, and the profile's
 * deals list with its buyer and seller tabs. The server keeps its default data, changed only
 * between app() and signIn(): the advert becomes buyable with three delivery ways, and an earlier
 * order sold by the signed-in user is added. Results are checked both in the server's orders store
 * and in each screen's text.
 */
package com.selmetec.youla.features.product.details.presentation;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.showing;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selmetec.youla.R;
import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.features.order.presentation.OrderActivity;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.safe_deal.SafeDealActivity;
import com.selmetec.youla.safe_deal.SafeDealActivityKt;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Safe-deal purchase: Buy on someone else's advert makes an order for the signed-in buyer, waiting for
 *  payment; its order screen opens with the advert's delivery ways to choose from, and the own profile's deals list
 *  shows it at its price, her sales on the other tab. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SafeDealPurchaseJobTest {

    @Test
    public void buyMakesAnOrderWaitingForPayment() throws Exception {
        app();
        // can_buy makes the page offer the safe-deal buy button tapped below.
        server().store().require("products", "6b0000000000000000000001").addProperty("can_buy", true);
        // the advert's delivery ways; and she sold her office chair to Vera
        server().store().require("products", "6b0000000000000000000001").add("delivery", JsonParser.parseString("[{\"type\":\"self_pickup\","
                + "\"mode\":1,\"name\":\"Pickup\",\"price\":0},{\"type\":\"bb_pickup\",\"mode\":3,\"name\":\"Boxberry point\",\"price\":19000},"
                + "{\"type\":\"bb_courier\",\"mode\":2,\"name\":\"Courier\",\"price\":35000}]"));
        // An order sold by the signed-in user, so the sales tab has a row: its total of 600000 is
        // expected as 6 000 ₽.
        server().store().add("orders", JsonParser.parseString("{\"number\":1001,\"status\":2001,\"seller\":\"" + USER_ID + "\","
                + "\"buyer\":\"5d1f2e3c4b5a69780a1b2c3f\",\"product_id\":\"6b000000000000000000000c\",\"chat_id\":\"6d00000000000000000000c1\","
                + "\"total_price\":600000,\"product_price\":600000,\"payment\":{\"status\":3},\"created_date\":1765000000,\"status_date\":1765000000}").getAsJsonObject());
        signIn();
        CasaActivity casa = mainScreen();
        ProductEntity product = new ProductEntity();
        product.setId("6b0000000000000000000001");
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().productAction(product, new Source(Source.Screen.DEFAULT)).build());
        ProductPagerActivity page = Robolectric.buildActivity(ProductPagerActivity.class, next(ProductPagerActivity.class)).setup().get();
        String shown = showing(page.getWindow().getDecorView(), "Boris");
        assertTrue(shown, shown.contains("City bicycle") && shown.contains("12 500 ₽"));

        JobHost.tap(page.findViewById(R.id.safe_deal_buy_btn));
        Intent opened = next(OrderActivity.class);
        assertNotNull("the new order opens", opened);
        JsonObject order = null;
        // Keeps the last stored order; the seeded one was added first, so the last is the one the
        // tap created.
        for (JsonElement e : server().store().list("orders")) order = e.getAsJsonObject();
        assertNotNull("the stand-in holds the order", order);
        assertEquals(USER_ID, order.get("buyer").getAsString());
        assertEquals("5d1f2e3c4b5a69780a1b2c3e", order.get("seller").getAsString());
        // The order total equals the advert's price, 1250000 in hundredths, the figure the page
        // showed as 12 500 ₽.
        assertEquals(1250000, order.get("total_price").getAsLong());
        assertEquals(-1, order.getAsJsonObject("payment").get("status").getAsInt());
        OrderActivity screen = Robolectric.buildActivity(OrderActivity.class, opened).setup().get();
        shown = showing(screen.getWindow().getDecorView(), "Waiting for payment");
        assertTrue(shown, shown.contains("City bicycle") && shown.contains("Waiting for payment"));
        // the delivery sheet opens by itself with the advert's ways
        for (int i = 0; i < 100 && !shown.contains("Boxberry point"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            shown = ShadowDialog.getLatestDialog() == null ? "" : showing(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Boxberry point");
        }
        // Each priced way reads as its price, a bar and its name.
        assertTrue(shown, shown.contains("Pickup") && shown.contains("190 ₽ | Boxberry point") && shown.contains("350 ₽ | Courier"));
        // her advert's page shows the order, with a button to it that carries a word
        String onPage = showing(page.getWindow().getDecorView(), "Waiting for payment");
        android.widget.TextView toOrder = page.findViewById(R.id.order_bc);
        assertTrue(onPage, toOrder != null && toOrder.isShown() && toOrder.getText().length() > 0);

        // the own profile's deals list (as its safe deal row opens it)
        SafeDealActivity deals = Robolectric.buildActivity(SafeDealActivity.class,
                SafeDealActivityKt.createSafeDealActivity(RuntimeEnvironment.getApplication())).setup().get();
        shown = showing(deals.getWindow().getDecorView(), "City bicycle");
        // Rows read as title, a bar and price, and no Free label may appear for these priced
        // deals.
        assertTrue(shown, shown.contains("City bicycle | 12 500 ₽") && shown.contains("Waiting for payment") && !shown.contains("Free"));
        // her sales, on the other tab
        JobHost.tap(deals.getWindow().getDecorView(), "Safe deal sales");
        shown = showing(deals.getWindow().getDecorView(), "Office chair");
        assertTrue(shown, shown.contains("Office chair | 6 000 ₽") && !shown.contains("Free"));
    }
}
