package com.selmetec.youla.features.order.presentation;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.showing;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static com.selmetec.youla.main.start.JobHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selmetec.youla.R;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.data.model.order.OrderEntity;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Order actions: the seller accepts a paid order and hands it over, the buyer confirms receipt, gives the
 *  seller more time and cancels; each action moves the stored order, and the order screen, pulled to refresh, shows
 *  its new status. The seller's cancel of a paid order asks first (the buyer's money goes back), and "no" keeps it. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OrderActionsJobTest {
    private static final String BORIS = "5d1f2e3c4b5a69780a1b2c3e";

    @Test
    public void sellerAndBuyerActionsMoveTheStoredOrder() throws Exception {
        app();
        // Anna sells a table to Boris, who has paid; she buys Boris's bicycle (waiting for the handover) and laptop (handed over)
        server().store().require("users", USER_ID).add("wallet", json("{\"payment_enabled\":true,\"card_processing\":false,\"card_number\":\"*4242\"}"));
        order("6c00000000000000000000a1", USER_ID, BORIS, "6b0000000000000000000009", 2001, "Waiting for the seller to accept", "Accept the order?");
        order("6c00000000000000000000a2", BORIS, USER_ID, "6b0000000000000000000001", 3001, "Waiting for the handover", "Give the seller a day more?");
        order("6c00000000000000000000a3", BORIS, USER_ID, "6b0000000000000000000007", 3002, "Handed over to the buyer", "");
        signIn();
        CasaActivity casa = mainScreen();

        // the seller: cancel asks first (the order is paid), and "no" keeps it; accept; hand over
        OrderActivity sale = open(casa, "6c00000000000000000000a1", "Oak dining table", "Waiting for the seller to accept");
        tap(sale.findViewById(R.id.cancelButton));
        tap(dialog("The buyer gets back 2 500 ₽.").getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(2001, status("6c00000000000000000000a1"));
        tap(sale.findViewById(R.id.filledButton));
        tap(dialog("Accept the order?").getButton(DialogInterface.BUTTON_POSITIVE));
        moved(sale, "6c00000000000000000000a1", 3001, "Waiting for the handover");
        tap(sale.findViewById(R.id.bottom_button_tv));
        tap(dialog(sale.getString(R.string.accept_transfer_alert_message)).getButton(DialogInterface.BUTTON_POSITIVE));
        moved(sale, "6c00000000000000000000a1", 3002, "Handed over to the buyer");

        // the buyer: a day more for the handover (the status stays), then cancel
        OrderActivity bicycle = open(casa, "6c00000000000000000000a2", "City bicycle", "Waiting for the handover");
        tap(bicycle.findViewById(R.id.bottom_button_tv));
        tap(dialog("Give the seller a day more?").getButton(DialogInterface.BUTTON_POSITIVE));
        for (int i = 0; i < 100 && timeout("6c00000000000000000000a2") == 3600; i++) idle();
        assertEquals(3600 + 86400, timeout("6c00000000000000000000a2"));
        assertEquals(3001, status("6c00000000000000000000a2"));
        tap(bicycle.findViewById(R.id.cancelButton));
        tap(dialog(bicycle.getString(R.string.are_you_sure_cancel_order)).getButton(DialogInterface.BUTTON_POSITIVE));
        moved(bicycle, "6c00000000000000000000a2", 5, "Cancelled by the buyer");

        // the buyer confirms receipt: the order is finished
        OrderActivity laptop = open(casa, "6c00000000000000000000a3", "Laptop 14 inch", "Handed over to the buyer");
        tap(laptop.findViewById(R.id.filledButton));
        tap(dialog(laptop.getString(R.string.accept_receive_alert_message)).getButton(DialogInterface.BUTTON_POSITIVE));
        moved(laptop, "6c00000000000000000000a3", 4002, "Finished: received");
    }

    private static JsonObject json(String text) {
        return JsonParser.parseString(text).getAsJsonObject();
    }

    private static void order(String id, String seller, String buyer, String product, int status, String text, String alert) throws Exception {
        server().store().add("orders", json("{\"id\":\"" + id + "\",\"number\":" + (900 + id.charAt(23)) + ",\"status\":" + status
                + ",\"status_text\":\"" + text + "\",\"seller\":\"" + seller + "\",\"buyer\":\"" + buyer + "\",\"product_id\":\""
                + product + "\",\"chat_id\":\"6d00000000000000000000" + id.substring(22) + "\",\"total_price\":250000,\"product_price\":250000,"
                + "\"payment\":{\"status\":3},\"alert_text\":\"" + alert + "\",\"delivery_type\":\"self_pickup\",\"delivery_title\":\"Pickup\","
                + "\"delivery_text\":\"Moscow\",\"created_date\":1765000000,\"status_date\":1765000000,\"status_timeout\":1765003600,"
                + "\"status_timeout_delta\":3600}"));
    }

    private static long timeout(String id) throws Exception {
        return server().store().require("orders", id).get("status_timeout_delta").getAsLong();
    }

    private static int status(String id) throws Exception {
        return server().store().require("orders", id).get("status").getAsInt();
    }

    /** The order screen of a stored order (as its push opens it), once it shows the product and status. */
    private static OrderActivity open(CasaActivity casa, String id, String product, String status) throws Exception {
        String side = server().store().require("orders", id).get("buyer").getAsString().equals(USER_ID) ? "1" : "2";
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().orderAction(new OrderEntity(new JSONObject(
                "{\"order_id\":\"" + id + "\",\"user_type\":\"" + side + "\"}"))).build());
        OrderActivity screen = Robolectric.buildActivity(OrderActivity.class, next(OrderActivity.class)).setup().get();
        String shown = showing(screen.getWindow().getDecorView(), status);
        assertTrue(shown, shown.contains(product) && shown.contains(status));
        return screen;
    }

    /** The shown dialog that says the given text. */
    private static AlertDialog dialog(String text) throws Exception {
        for (int i = 0; i < 100 && !says(ShadowDialog.getLatestDialog(), text); i++) idle();
        assertTrue(text, says(ShadowDialog.getLatestDialog(), text));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static boolean says(android.app.Dialog dialog, String text) {
        return dialog instanceof AlertDialog && dialog.isShowing() && JobHost.texts(dialog.getWindow().getDecorView()).contains(text);
    }

    private static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(50);
    }

    /** Once the stand-in's order has moved to the status, the screen pulled to refresh shows it. */
    private static void moved(OrderActivity screen, String id, int status, String text) throws Exception {
        for (int i = 0; i < 100 && status(id) != status; i++) idle();
        assertEquals(status, status(id));
        screen.onRefresh();
        String shown = showing(screen.getWindow().getDecorView(), text);
        assertTrue(shown, shown.contains(text));
    }
}
