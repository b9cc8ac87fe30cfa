package com.selmetec.youla.features.order.presentation;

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
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.data.model.order.OrderEntity;
import com.selmetec.youla.delivery.impl.internal.presentation.data.DeliveryDataActivity;
import com.selmetec.youla.delivery.impl.internal.presentation.flow.DeliveryFlowActivity;
import com.selmetec.youla.delivery.impl.internal.presentation.info.DeliveryInfoActivity;
import com.selmetec.youla.delivery.impl.internal.presentation.point.ChooseDeliveryPointActivityOld;
import com.selmetec.youla.features.location.watch.MapJobTest;
import com.selmetec.youla.features.realty.show.presentation.RealtyMapJobTest;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import ru.brisarex.geo.mapssdk.map.webview.js.JsMessageBridge;

/** Order delivery (A/B delivery_type_cdek_enabled on): the buyer's order offers the product's stored
 *  delivery methods; courier delivery lists the stored courier services for the buyer's address, and the chosen one
 *  is stored on the order with its price before the pay page opens; the order screen shows it, and its delivery info
 *  the track to the buyer's address. Pickup: the map (on the VK map, whose page MapJobTest's shadow plays) marks the
 *  stored points near her; a tapped one shows its price, and chosen, the confirmation shows it with the total. With
 *  the flag off, the older point picker marks the stored points of the order's delivery type and shows a tapped
 *  one's cost, and a courier saved on the older form is stored on the order at that way's price. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OrderDeliveryJobTest {

    @Test
    public void theChosenCourierIsStoredOnTheOrder() throws Exception {
        server(null);
        app();
        server().store().object("config").getAsJsonObject("abTests").addProperty("delivery_type_cdek_enabled", true);
        server().store().require("products", "6b0000000000000000000001").add("delivery_methods", JsonParser.parseString(
                "[{\"type\":\"courier\",\"title\":\"Courier\",\"description\":\"To the door\",\"price\":50000}]"));
        server().store().list("couriers").add(json("{\"service\":\"cdek\",\"name\":\"CDEK courier\",\"tariff_code\":\"c1\",\"price\":50000,"
                + "\"delivery_time\":\"2 days\"}"));
        OrderActivity order = herOrder("[]");
        assertTrue(showing(order.getWindow().getDecorView(), "Waiting for payment").contains("City bicycle"));

        // the delivery methods sheet opens by itself: courier
        DialogFragment sheet = JobHost.await(order.getSupportFragmentManager(), DialogFragment.class);
        assertTrue(click(sheet.getDialog().getWindow().getDecorView(), "Courier"));
        Intent flow = next(DeliveryFlowActivity.class);
        assertNotNull("courier opens the delivery flow", flow);
        org.robolectric.android.controller.ActivityController<DeliveryFlowActivity> flowScreen = Robolectric.buildActivity(DeliveryFlowActivity.class, flow).setup();
        DeliveryFlowActivity courier = flowScreen.get();
        String shown = composeShowing(courier.getWindow().getDecorView(), "CDEK courier");
        assertTrue(shown, shown.contains("CDEK courier | 500 ₽, 2 days") && shown.contains("Tverskaya street 1"));
        assertTrue(click(courier.getWindow().getDecorView(), "CDEK courier"));
        idle();
        // the flow's footer button goes on to pay
        assertTrue(click(courier.getWindow().getDecorView(), courier.getString(com.selmetec.youla.delivery.impl.R.string.delivery_confirmation_pay).split("%")[0].trim()));
        // (one task at a time: the flow's loading animation asks for frames without end)
        for (int i = 0; i < 5000 && !courier.isFinishing(); i++) {
            if (shadowOf(android.os.Looper.getMainLooper()).isIdle()) Thread.sleep(10);
            else ShadowLooper.runMainLooperOneTask();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(courier).getResultCode());
        flowScreen.pause().stop().destroy();

        // the order takes the flow's result: the delivery is stored on the order, then the pay page opens
        order.onActivityResult(230, Activity.RESULT_OK, shadowOf(courier).getResultIntent());
        assertNotNull("the pay page opens", next(OrderPayActivity.class));
        JsonObject stored = server().store().require("orders", "6c00000000000000000000e1");
        assertEquals("courier", stored.get("delivery_type").getAsString());
        assertEquals("Courier: CDEK courier", stored.get("delivery_title").getAsString());
        assertEquals(1300000, stored.get("total_price").getAsLong());
        order.onRefresh();
        shown = showing(order.getWindow().getDecorView(), "Courier: CDEK courier");
        assertTrue(shown, shown.contains("Courier: CDEK courier") && shown.contains("Moscow, Tverskaya street, 1") && shown.contains("13 000 ₽"));

        // its delivery info: the track (no steps yet) to the buyer's address
        JobHost.tap(JobHost.card(order.findViewById(com.selmetec.youla.R.id.orderRV), "Delivery info").findViewById(com.selmetec.youla.R.id.clickableWrapper));
        Intent info = next(DeliveryInfoActivity.class);
        assertNotNull("the delivery info opens", info);
        shown = showing(Robolectric.buildActivity(DeliveryInfoActivity.class, info).setup().get().getWindow().getDecorView(), "Petrova Anna Ivanovna");
        assertTrue(shown, shown.contains("Petrova Anna Ivanovna") && shown.contains("Moscow, Tverskaya street, 1"));
    }

    @Test
    @Config(shadows = {RealtyMapJobTest.MarkedMapPage.class, MapJobTest.NoWebViewApk.class})
    public void aPickupPointIsChosenOnTheMapWithItsCost() throws Exception {
        server(null);
        app();
        server().store().object("config").getAsJsonObject("abTests").addProperty("delivery_type_cdek_enabled", true);
        server().store().require("products", "6b0000000000000000000001").add("delivery_methods", JsonParser.parseString(
                "[{\"type\":\"pickup_point\",\"title\":\"Pickup point\",\"description\":\"Near you\",\"price\":20000}]"));
        server().store().list("delivery_points").add(json(String.format(POINT, "cdek1", "cdek", "cdek_pickup", "Tverskaya street, 7", 20000)));
        OrderActivity order = herOrder("[]");
        showing(order.getWindow().getDecorView(), "Waiting for payment");

        // the delivery methods sheet: pickup point; the map gets ready and marks the stored point near her
        DialogFragment sheet = JobHost.await(order.getSupportFragmentManager(), DialogFragment.class);
        assertTrue(click(sheet.getDialog().getWindow().getDecorView(), "Pickup point"));
        DeliveryFlowActivity flow = Robolectric.buildActivity(DeliveryFlowActivity.class, next(DeliveryFlowActivity.class)).setup().get();
        tapMarker(flow, "cdek1");
        // the point's sheet shows its price; it is chosen, and the confirmation shows it
        DialogFragment info = JobHost.await(flow.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager(), DialogFragment.class);
        String shown = composeShowing(info.getDialog().getWindow().getDecorView(), "Tverskaya street, 7");
        assertTrue(shown, shown.contains("Tverskaya street, 7") && showing(info.getDialog().getWindow().getDecorView(), "200 ₽").contains("200 ₽"));
        JobHost.tap(info.getDialog().findViewById(com.selmetec.youla.delivery.impl.R.id.selectButton));
        shown = composeShowing(flow.getWindow().getDecorView(), "Tverskaya street, 7");
        assertTrue(shown, shown.contains("Tverskaya street, 7 | 200 ₽, 3 days") && shown.contains("12 700 ₽"));
    }

    @Test
    @Config(shadows = {RealtyMapJobTest.MarkedMapPage.class, MapJobTest.NoWebViewApk.class})
    public void theOlderPointPickerShowsTheCostOfAStoredPoint() throws Exception {
        server(null);
        app();
        // (A/B delivery_type_cdek_enabled off) the order's stored delivery ways: to a delivery point
        server().store().list("delivery_points").add(json(String.format(POINT, "bb1", "boxberry", "bb_pickup", "Tverskaya street, 9", 15000)));
        OrderActivity order = herOrder("[{\"type\":\"bb_pickup\",\"mode\":3,\"name\":\"Boxberry point\",\"price\":15000,\"period\":\"3 days\"}]");
        showing(order.getWindow().getDecorView(), "Waiting for payment");
        JobHost.tap(way("Boxberry point"));

        // the point picker's map gets ready and marks the stored point of that type; tapped, it shows the point's cost
        org.robolectric.android.controller.ActivityController<ChooseDeliveryPointActivityOld> picker = Robolectric.buildActivity(
                ChooseDeliveryPointActivityOld.class, next(ChooseDeliveryPointActivityOld.class)).setup();
        tapMarker(picker.get(), "bb1");
        String shown = showing(picker.get().getWindow().getDecorView(), "150 ₽");
        assertTrue(shown, shown.contains("Tverskaya street, 9") && shown.contains("150 ₽"));
        picker.pause().stop().destroy();
    }

    @Test
    @Config(shadows = {RealtyMapJobTest.MarkedMapPage.class, MapJobTest.NoWebViewApk.class})
    public void theOlderPointPickerReportsACostItCannotGet() throws Exception {
        server(null);
        app();
        server().store().list("delivery_points").add(json(String.format(POINT, "bb2", "boxberry", "bb_pickup", "Tverskaya street, 11", 15000)));
        OrderActivity order = herOrder("[{\"type\":\"bb_pickup\",\"mode\":3,\"name\":\"Boxberry point\",\"price\":15000,\"period\":\"3 days\"}]");
        showing(order.getWindow().getDecorView(), "Waiting for payment");
        JobHost.tap(way("Boxberry point"));

        // the map marks the point, which then closes: tapped, its cost cannot be had, and the picker says so with a retry
        org.robolectric.android.controller.ActivityController<ChooseDeliveryPointActivityOld> picker = Robolectric.buildActivity(
                ChooseDeliveryPointActivityOld.class, next(ChooseDeliveryPointActivityOld.class)).setup();
        try {
            for (int i = 0; i < 100 && !String.join("\n", RealtyMapJobTest.MarkedMapPage.scripts).contains("bb2"); i++) idle();
            server().store().list("delivery_points").remove(0);
            tapMarker(picker.get(), "bb2");
            String retry = picker.get().getString(com.selmetec.youla.core.R.string.retry);
            String shown = showing(picker.get().getWindow().getDecorView(), retry);
            assertTrue(shown, shown.contains(retry));
        } finally {
            picker.pause().stop().destroy();
        }
    }

    @Test
    public void aCourierChosenOnTheOlderFormIsStoredWithItsPrice() throws Exception {
        server(null);
        app();
        // (A/B delivery_type_cdek_enabled off) the order's ways: pickup, or a courier to her city
        server().store().add("delivery_cities", json("{\"id\":\"msk\",\"name\":\"Moscow\",\"coords\":{\"latitude\":55.75,\"longitude\":37.62}}"));
        OrderActivity order = herOrder("[{\"type\":\"self_pickup\",\"mode\":1,\"name\":\"Pickup\",\"price\":0},{\"type\":\"bb_courier\",\"mode\":2,"
                + "\"name\":\"Courier\",\"price\":35000,\"period\":\"2 days\"}]");
        showing(order.getWindow().getDecorView(), "Waiting for payment");
        JobHost.tap(way("Courier"));

        // the courier form, saved under her stored data: the order holds the courier at its price
        DeliveryDataActivity form = Robolectric.buildActivity(DeliveryDataActivity.class, next(DeliveryDataActivity.class)).setup().get();
        String shown = showing(form.getWindow().getDecorView(), "12 850 ₽");
        assertTrue(shown, shown.contains("350 ₽") && shown.contains("12 850 ₽"));
        JobHost.tap(form.findViewById(com.selmetec.youla.R.id.delivery_data_btn));
        for (int i = 0; i < 100 && !form.isFinishing(); i++) idle();
        order.onActivityResult(224, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        JsonObject stored = server().store().require("orders", "6c00000000000000000000e1");
        for (int i = 0; i < 100 && !stored.has("delivery"); i++) idle();
        JsonObject chosen = stored.getAsJsonObject("delivery");
        assertTrue(chosen.toString(), chosen.get("mode").getAsInt() == 2 && chosen.get("name").getAsString().equals("Courier") && chosen.get("price").getAsLong() == 35000);
        order.onRefresh();
        shown = showing(order.getWindow().getDecorView(), "12 850 ₽");
        assertTrue(shown, shown.contains("350 ₽") && shown.contains("12 850 ₽") && !shown.contains("Free"));
    }

    /** A stored delivery point near her address: id, service, delivery type, address, price. */
    private static final String POINT = "{\"id\":\"%s\",\"service\":\"%s\",\"delivery_type\":\"%s\",\"address\":\"%s\",\"city_name\":\"Moscow\","
            + "\"latitude\":55.76,\"longitude\":37.61,\"price\":%d,\"worktime\":\"10:00-20:00\",\"delivery_time\":\"3 days\"}";

    /** The row of the order's delivery ways sheet that shows the given text, once the sheet shows it (or after 15 s). */
    private static View way(String text) throws InterruptedException {
        View row = null;
        for (int i = 0; i < 100 && row == null; i++) {
            idle();
            android.app.Dialog sheet = ShadowDialog.getLatestDialog();
            RecyclerView list = sheet == null ? null : sheet.findViewById(com.selmetec.youla.delivery.impl.R.id.recycler_view);
            if (list != null) row = JobHost.item(list, text);
        }
        assertNotNull("the delivery ways sheet shows " + text, row);
        return row;
    }

    /** Once the map page marks the point, she taps its marker (the page posts the tap to the app, as its script does). */
    private static void tapMarker(Activity screen, String id) throws InterruptedException {
        for (int i = 0; i < 100 && !String.join("\n", RealtyMapJobTest.MarkedMapPage.scripts).contains(id); i++) idle();
        WebView page = webView(screen.getWindow().getDecorView());
        assertNotNull("the map page", page);
        ((JsMessageBridge) shadowOf(page).getJavascriptInterface("MapsMessageHandler")).postMessage("{\"type\": \"clickOnMarker\", "
                + "\"userInitiated\": true, \"markerId\": \"" + id + "\", \"coords\": {\"lat\": 55.76, \"lng\": 37.61}}");
        idle();
    }
    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Her delivery address and her order of the stored bicycle (waiting for payment; the delivery ways stored for
     *  it), opened from the program's start. */
    private static OrderActivity herOrder(String deliveries) throws Exception {
        server().store().require("users", USER_ID).add("delivery", json("{\"first_name\":\"Anna\",\"last_name\":\"Petrova\","
                + "\"middle_name\":\"Ivanovna\",\"phone\":\"79990000001\",\"city_id\":\"msk\",\"city_name\":\"Moscow\",\"address_street\":\"Tverskaya street\","
                + "\"address_building\":\"1\",\"address_room\":\"5\",\"zip_code\":\"125009\",\"address_full\":\"Moscow, Tverskaya street, 1\","
                + "\"location\":{\"latitude\":55.75,\"longitude\":37.62}}"));
        server().store().add("orders", json("{\"id\":\"6c00000000000000000000e1\",\"number\":1005,\"status\":1001,"
                + "\"status_text\":\"Waiting for payment\",\"seller\":\"5d1f2e3c4b5a69780a1b2c3e\",\"buyer\":\"" + USER_ID + "\","
                + "\"product_id\":\"6b0000000000000000000001\",\"chat_id\":\"6d00000000000000000000e1\",\"total_price\":1250000,"
                + "\"product_price\":1250000,\"payment\":{\"status\":-1},\"delivery_title\":\"\",\"delivery_text\":\"\","
                + "\"created_date\":1765000000,\"status_date\":1765000000,\"deliveries\":" + deliveries + "}"));
        signIn();
        CasaActivity casa = mainScreen();
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().orderAction(new OrderEntity(new JSONObject(
                "{\"order_id\":\"6c00000000000000000000e1\",\"user_type\":\"1\"}"))).build());
        return Robolectric.buildActivity(OrderActivity.class, next(OrderActivity.class)).setup().get();
    }

    private static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    private static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(50);
    }

    /** What the screen's composed content shows, once it shows the text (or after 10 s). */
    private static String composeShowing(View screen, String text) throws InterruptedException {
        String shown = "";
        for (int i = 0; i < 100 && !shown.contains(text); i++) {
            idle();
            List<String> texts = new ArrayList<>();
            for (SemanticsNode node : nodes(screen)) {
                if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
                    for (AnnotatedString t : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) texts.add(t.getText());
                }
            }
            shown = String.join(" | ", texts).replaceAll("[\\u00a0\\u202f]", " ");
        }
        return shown;
    }

    /** Taps the composed clickable that shows the text. */
    private static boolean click(View root, String text) {
        for (SemanticsNode node : nodes(root)) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
                for (AnnotatedString t : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                    if (t.getText().contains(text)) return tap(node);
                }
            }
        }
        return false;
    }

    private static boolean tap(SemanticsNode node) {
        kotlin.jvm.functions.Function0<Boolean> action = node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction();
        return action != null && action.invoke();
    }

    /** The composed nodes under a view (merged: a clickable carries its content's texts), in order. */
    private static List<SemanticsNode> nodes(View v) {
        List<SemanticsNode> out = new ArrayList<>();
        if (v instanceof RootForTest) {
            ((RootForTest) v).measureAndLayoutForTest();
            collect(((RootForTest) v).getSemanticsOwner().getRootSemanticsNode(), out);
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(nodes(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    private static void collect(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }
}
