/*
 * Drives the delivery data screen end to end under Robolectric. Each test adds a delivery record
 * for the signed-in user to the server() store, signs in, routes an action from the main screen,
 * and builds the activity from the intent that next() reports. The first test reads the stored
 * fields back, edits the surname and checks the store after saving. The other two reach the same
 * form from an order's delivery sheet with the cdek A/B flag off, then compare the on-screen tops
 * of price rows. Every wait is a bounded poll that advances the main looper and sleeps briefly
 * between checks, and an assertion reports any condition still unmet after the last round.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.data;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selmetec.youla.R;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.data.model.order.OrderEntity;
import com.selmetec.youla.features.order.presentation.OrderActivity;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Delivery data: action id 32 opens the user's stored delivery data; a change is saved to the user. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DeliveryDataJobTest {

    @Test
    public void deliveryDataLoadsAndSaves() throws Exception {
        // The delivery record is added after app() and before signIn(), so it is in the store
        // before any screen is opened.
        app();
        // The record uses snake_case keys. Its last_name "Petrova" is the text the surname search
        // below looks for, and its first_name "Anna" is the text the first assertion expects.
        server().store().require("users", USER_ID).add("delivery", JsonParser.parseString("{\"first_name\":\"Anna\","
                + "\"last_name\":\"Petrova\",\"middle_name\":\"Ivanovna\",\"phone\":\"79990000001\",\"city_name\":\"Moscow\",\"country_name\":\"Russia\","
                + "\"address_street\":\"Tverskaya street\",\"address_building\":\"1\",\"address_room\":\"5\",\"zip_code\":\"125009\","
                + "\"address_full\":\"Moscow, Tverskaya street, 1\",\"location\":{\"latitude\":55.75,\"longitude\":37.62}}"));
        signIn();
        CasaActivity casa = mainScreen();
        // The action goes through the main screen's router, and next() then hands back the intent
        // started for DeliveryDataActivity, or null when none was started.
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().deliverySettingsAction().build());
        Intent started = next(DeliveryDataActivity.class);
        assertNotNull("action 32 opens the delivery data", started);

        DeliveryDataActivity screen = Robolectric.buildActivity(DeliveryDataActivity.class, started).setup().get();
        List<String> texts = new ArrayList<>();
        // Polls for at most 100 rounds, which is 10 s of looper time plus 2 s of real sleep, until
        // the "Your contacts" text is on screen.
        for (int i = 0; i < 100 && !texts.contains("Your contacts"); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            texts = texts(screen);
        }
        RecyclerView list = screen.findViewById(R.id.delivery_data_rv);
        EditText surname = null;
        // A RecyclerView only binds rows near the viewport, so each position is scrolled to and
        // idled before searching. Texts accumulate across positions, which lets the "Anna" check
        // pass even after that row scrolls away. The loop stops at the first input holding
        // "Petrova".
        for (int i = 0; i < list.getAdapter().getItemCount() && surname == null; i++) {
            list.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            texts.addAll(texts(screen));
            // Searches the whole list, not only the item at position i.
            surname = field(list, "Petrova");
        }
        assertTrue("the stored delivery data shows: " + texts, texts.contains("Anna"));
        assertNotNull("the stored surname shows", surname);

        // the user changes the surname and saves: the stand-in's user holds the new delivery data
        surname.setText("Smirnova");
        // Tapping save starts the write; the loop below waits for the screen to finish before the
        // store is read.
        JobHost.tap(screen.findViewById(R.id.delivery_data_btn));
        JsonObject delivery = null;
        // Waits up to 100 rounds for the activity to finish. If it never does, the assertion on
        // isFinishing reports that after the store checks.
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // Read straight from the store after the wait, whether or not the screen has closed.
        delivery = server().store().require("users", USER_ID).getAsJsonObject("delivery");
        assertEquals("Smirnova", delivery.get("last_name").getAsString());
        // Fields the user did not touch must still hold their stored values after the save.
        assertEquals("Anna", delivery.get("first_name").getAsString());
        assertTrue("the saved data closes the screen", screen.isFinishing());
    }

    /** The older courier form, as the buyer's order opens it (A/B delivery_type_cdek_enabled off: the order's delivery
     *  sheet lists its stored deliveries below its title): under the buyer's stored data, the price rows read one below another. */
    @Test
    public void courierFormPricesReadOneBelowAnother() throws Exception {
        // This test calls server(null) before app(), unlike the first test.
        server(null);
        app();
        // The flag is written into the store's config object before signIn(), so it is set before
        // any screen opens.
        server().store().object("config").getAsJsonObject("abTests").addProperty("delivery_type_cdek_enabled", false);
        // Unlike the first test, this record carries a city_id that matches the delivery_cities
        // entry added next.
        server().store().require("users", USER_ID).add("delivery", JsonParser.parseString("{\"first_name\":\"Anna\",\"last_name\":\"Petrova\","
                + "\"phone\":\"79990000001\",\"city_id\":\"msk\",\"city_name\":\"Moscow\",\"address_street\":\"Tverskaya street\",\"address_building\":\"1\","
                + "\"address_room\":\"5\",\"zip_code\":\"125009\",\"address_full\":\"Moscow, Tverskaya street, 1\",\"location\":{\"latitude\":55.75,\"longitude\":37.62}}"));
        server().store().add("delivery_cities", JsonParser.parseString("{\"id\":\"msk\",\"name\":\"Moscow\",\"coords\":{\"latitude\":55.75,\"longitude\":37.62}}").getAsJsonObject());
        // The order's buyer is the signed-in user, and it has a single courier delivery. Its
        // product_price of 1250000 and the delivery price of 50000 are the numbers the price
        // assertions trace back to.
        server().store().add("orders", JsonParser.parseString("{\"id\":\"6c00000000000000000000e2\",\"number\":1006,\"status\":1001,"
                + "\"status_text\":\"Waiting for payment\",\"seller\":\"5d1f2e3c4b5a69780a1b2c3e\",\"buyer\":\"" + USER_ID + "\","
                + "\"product_id\":\"6b0000000000000000000001\",\"chat_id\":\"6d00000000000000000000e2\",\"total_price\":1250000,\"product_price\":1250000,"
                + "\"payment\":{\"status\":-1},\"delivery_title\":\"\",\"delivery_text\":\"\",\"created_date\":1765000000,\"status_date\":1765000000,"
                + "\"deliveries\":[{\"mode\":2,\"type\":\"courier\",\"name\":\"Courier\",\"price\":50000,\"period\":\"2 days\",\"is_sale\":false}]}").getAsJsonObject());
        signIn();
        CasaActivity casa = mainScreen();
        // The order_id matches the id of the order seeded above.
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().orderAction(new OrderEntity(new JSONObject(
                "{\"order_id\":\"6c00000000000000000000e2\",\"user_type\":\"1\"}"))).build());
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, next(OrderActivity.class)).setup().get();
        // The order screen must read the seeded status_text before the sheet is awaited.
        JobHost.showing(order.getWindow().getDecorView(), "Waiting for payment");
        // getLatestDialog stays null until a dialog is shown, so this polls until the delivery
        // sheet appears.
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // The dialog's decor view is the root for every search on the sheet.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        JobHost.showing(sheet, "Courier");
        View title = shown(sheet, order.getString(R.string.delivery_type));
        assertNotNull("the sheet reads its title", title);
        // Compares screen coordinates so views in different parents can be compared. For example,
        // with a title top of 100 and a height of 40, the Courier card's top must be at least 140.
        assertTrue("the sheet's first row reads below its title", top(JobHost.card(sheet, "Courier")) >= top(title) + title.getHeight());
        // Tapping the courier row is expected to start the courier form, which next() checks.
        JobHost.tap(sheet, "Courier");
        Intent started = next(DeliveryDataActivity.class);
        assertNotNull("the courier opens the courier form", started);

        DeliveryDataActivity form = Robolectric.buildActivity(DeliveryDataActivity.class, started).setup().get();
        // The label comes from the delivery module's R, not the app's R imported at the top.
        String total = form.getString(com.selmetec.youla.delivery.impl.R.string.total);
        View prices = null;
        // Polls until the list exists and JobHost.item yields an item for the total label.
        for (int i = 0; i < 100 && prices == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            RecyclerView list = form.findViewById(R.id.delivery_data_rv);
            prices = list == null ? null : JobHost.item(list, total);
        }
        assertNotNull("the form shows the total", prices);
        // The delivery's 50000 is expected to read as 500 ₽. The total reads 13 000 ₽, which is
        // 1250000 + 50000 = 1300000 divided by 100. The plain space in "13 000" matches because
        // shown() turns non-breaking spaces into plain ones.
        View delivery = shown(prices, "500 ₽");
        View sum = shown(prices, "13 000 ₽");
        assertNotNull("the delivery's price", delivery);
        assertNotNull("the total's price", sum);
        // The total's top must be at or below the bottom of the delivery price.
        assertTrue("the total reads below the delivery", top(sum) >= top(delivery) + delivery.getHeight());
    }

    /** The same courier form for an order with a promo discount: its price rows read in order, the product's price,
     *  the discount, then the delivery. */
    @Test
    public void courierFormPricesReadProductDiscountDelivery() throws Exception {
        server(null);
        app();
        server().store().object("config").getAsJsonObject("abTests").addProperty("delivery_type_cdek_enabled", false);
        server().store().require("users", USER_ID).add("delivery", JsonParser.parseString("{\"first_name\":\"Anna\",\"last_name\":\"Petrova\","
                + "\"phone\":\"79990000001\",\"city_id\":\"msk\",\"city_name\":\"Moscow\",\"address_street\":\"Tverskaya street\",\"address_building\":\"1\","
                + "\"address_room\":\"5\",\"zip_code\":\"125009\",\"address_full\":\"Moscow, Tverskaya street, 1\",\"location\":{\"latitude\":55.75,\"longitude\":37.62}}"));
        server().store().add("delivery_cities", JsonParser.parseString("{\"id\":\"msk\",\"name\":\"Moscow\",\"coords\":{\"latitude\":55.75,\"longitude\":37.62}}").getAsJsonObject());
        // total_price 1150000 equals product_price 1250000 minus discount_cost 100000. The single
        // discount is named "Promo", which is how its row is found below.
        server().store().add("orders", JsonParser.parseString("{\"id\":\"6c00000000000000000000e3\",\"number\":1007,\"status\":1001,"
                + "\"status_text\":\"Waiting for payment\",\"seller\":\"5d1f2e3c4b5a69780a1b2c3e\",\"buyer\":\"" + USER_ID + "\","
                + "\"product_id\":\"6b0000000000000000000001\",\"chat_id\":\"6d00000000000000000000e3\",\"total_price\":1150000,\"product_price\":1250000,"
                + "\"discount_cost\":100000,\"order_discounts\":[{\"type\":1,\"value\":100000,\"name\":\"Promo\"}],"
                + "\"payment\":{\"status\":-1},\"delivery_title\":\"\",\"delivery_text\":\"\",\"created_date\":1765000000,\"status_date\":1765000000,"
                + "\"deliveries\":[{\"mode\":2,\"type\":\"courier\",\"name\":\"Courier\",\"price\":50000,\"period\":\"2 days\",\"is_sale\":false}]}").getAsJsonObject());
        signIn();
        CasaActivity casa = mainScreen();
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().orderAction(new OrderEntity(new JSONObject(
                "{\"order_id\":\"6c00000000000000000000e3\",\"user_type\":\"1\"}"))).build());
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, next(OrderActivity.class)).setup().get();
        JobHost.showing(order.getWindow().getDecorView(), "Waiting for payment");
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        JobHost.showing(sheet, "Courier");
        // Unlike the previous test, the sheet's title and row position are not checked here before
        // the tap.
        JobHost.tap(sheet, "Courier");
        DeliveryDataActivity form = Robolectric.buildActivity(DeliveryDataActivity.class, next(DeliveryDataActivity.class)).setup().get();
        String total = form.getString(com.selmetec.youla.delivery.impl.R.string.total);
        View prices = null;
        for (int i = 0; i < 100 && prices == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            RecyclerView list = form.findViewById(R.id.delivery_data_rv);
            prices = list == null ? null : JobHost.item(list, total);
        }
        assertNotNull("the form shows the total", prices);
        // The product and delivery rows are found by their string labels, and the discount row by
        // its name from the seeded order.
        View product = shown(prices, form.getString(R.string.product_price));
        View discount = shown(prices, "Promo");
        View delivery = shown(prices, form.getString(R.string.delivery));
        // One combined check makes a missing row fail here, before the position checks call
        // methods on a null view.
        assertTrue("the product's price, the discount and the delivery", product != null && discount != null && delivery != null);
        // The same bottom-to-top comparison as before, applied pairwise: product, then discount,
        // then delivery.
        assertTrue("the discount reads below the product's price", top(discount) >= top(product) + product.getHeight());
        assertTrue("the delivery reads below the discount", top(delivery) >= top(discount) + discount.getHeight());
    }

    /** The shown text view under v that reads the text (spaces as a person sees them), or null. */
    private static View shown(View v, String text) {
        // Matches a shown TextView whose text equals the target after U+00A0 and U+202F are
        // replaced with plain spaces. The search is depth-first in child order and returns the
        // first match.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString().replaceAll("[\\u00a0\\u202f]", " "))) return v;
        // The instanceof test in the loop condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shown(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Returns the view's y coordinate on screen, which is index 1 of the array getLocationOnScreen
     * fills.
     */
    private static int top(View v) {
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return at[1];
    }

    /** The shown input of the list that holds the given text, or null. */
    private static EditText field(View v, String text) {
        // Compares the input's editable text with contentEquals. A hidden input with the same text
        // is skipped, and the first shown match in depth-first order wins.
        if (v instanceof EditText && v.isShown() && text.contentEquals(((EditText) v).getText())) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText found = field(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Collects the texts of the whole window by starting from the decor view.
     */
    private static List<String> texts(Activity activity) {
        return JobHost.texts(activity.getWindow().getDecorView());
    }
}
