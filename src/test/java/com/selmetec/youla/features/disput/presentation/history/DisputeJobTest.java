package com.selmetec.youla.features.disput.presentation.history;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.showing;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selmetec.youla.R;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.data.model.order.Dispute;
import com.selmetec.youla.data.model.order.OrderEntity;
import com.selmetec.youla.features.disput.presentation.create.CreateDisputActivity;
import com.selmetec.youla.features.disput.presentation.reason.DisputeReasonsActivity;
import com.selmetec.youla.features.order.presentation.OrderActivity;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Job 18, disputes: the buyer opens a dispute on a received order (its reasons and resolutions are the stored
 *  settings; sent without a comment, the form asks for one), and the order's dispute history shows it; the seller
 *  answers a buyer's dispute with a resolution of their own; the buyer accepts the seller's resolution (the order
 *  finishes by it) and refuses an arbiter's. Each step is stored on the dispute and read back by its history. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DisputeJobTest {
    private static final String BORIS = "5d1f2e3c4b5a69780a1b2c3e";

    @Test
    public void disputesAreOpenedAnsweredAndReadBack() throws Exception {
        app();
        server().store().object("dispute_settings").add("reasons", JsonParser.parseString("[{\"code\":1,\"title\":\"Not as described\","
                + "\"description\":\"The item differs from the advert\",\"images_required\":false,\"is_disabled\":false}]"));
        server().store().object("dispute_settings").add("resolutions", JsonParser.parseString("[{\"code\":1,\"title\":\"Full refund\","
                + "\"description\":\"All the money back\"},{\"code\":3,\"title\":\"Refund on return\",\"description\":\"Money back for the item\"}]"));
        server().store().object("dispute_settings").addProperty("compensation_label", "Refund");
        order("6c00000000000000000000d1", BORIS, USER_ID, 3002, "Handed over to the buyer", null);
        order("6c00000000000000000000d2", USER_ID, BORIS, 3003, "Dispute opened",
                "[{\"type\":20,\"by\":\"buyer\",\"title\":\"The buyer opened a dispute\",\"reason\":1,\"resolution\":1,\"comment\":\"Scratched\"}]");
        order("6c00000000000000000000d3", BORIS, USER_ID, 3003, "Dispute opened", "[{\"type\":20,\"by\":\"buyer\",\"title\":\"The buyer opened a dispute\","
                + "\"reason\":1,\"resolution\":1},{\"type\":30,\"by\":\"seller\",\"title\":\"The seller offered a resolution\",\"resolution\":3}]");
        order("6c00000000000000000000d4", BORIS, USER_ID, 3004, "Dispute with the arbiter", "[{\"type\":20,\"by\":\"buyer\","
                + "\"title\":\"The buyer opened a dispute\",\"reason\":1,\"resolution\":1},{\"type\":33,\"by\":\"arbiter\",\"title\":\"The arbiter's resolution\",\"resolution\":3}]");
        signIn();
        CasaActivity casa = mainScreen();

        // the buyer opens a dispute on the received order: a reason, the first resolution, a comment (first forgotten)
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().orderAction(new OrderEntity(new JSONObject(
                "{\"order_id\":\"6c00000000000000000000d1\",\"user_type\":\"1\"}"))).build());
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, next(OrderActivity.class)).setup().get();
        showing(order.getWindow().getDecorView(), "Handed over to the buyer");
        order.findViewById(R.id.outlineGrayButton).performClick();
        DisputeReasonsActivity reasons = Robolectric.buildActivity(DisputeReasonsActivity.class, next(DisputeReasonsActivity.class)).setup().get();
        showing(reasons.getWindow().getDecorView(), "Not as described");
        JobHost.card(reasons.getWindow().getDecorView(), "Not as described").performClick();
        CreateDisputActivity form = Robolectric.buildActivity(CreateDisputActivity.class, next(CreateDisputActivity.class)).setup().get();
        showing(form.getWindow().getDecorView(), "Full refund");
        form.findViewById(R.id.acceptButton).performClick();
        dialog(String.format(form.getString(R.string.fill_field), form.getString(R.string.comment))).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("nothing is sent without a comment", 0, disputes().size() - 3);
        ((EditText) form.findViewById(R.id.disputeCommentEditText)).setText("The frame is bent");
        form.findViewById(R.id.acceptButton).performClick();
        dialog(form.getString(R.string.create_dispute_description)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 100 && disputes().size() == 3; i++) idle();
        JsonObject opened = disputes().get(3).getAsJsonObject();
        assertEquals("6c00000000000000000000d1", opened.get("order_id").getAsString());
        assertEquals(3003, server().store().require("orders", "6c00000000000000000000d1").get("status").getAsInt());
        // the order, reloaded, has its dispute: its history button opens the stored steps
        order.onRefresh();
        showing(order.getWindow().getDecorView(), "Dispute opened");
        order.findViewById(R.id.outlineAccentButton).performClick();
        DisputeHistoryActivity history = Robolectric.buildActivity(DisputeHistoryActivity.class, next(DisputeHistoryActivity.class)).setup().get();
        String shown = showing(history.getWindow().getDecorView(), "The frame is bent");
        assertTrue(shown, shown.contains("The buyer opened a dispute") && shown.contains("Not as described") && shown.contains("Full refund"));

        // the seller answers the buyer's dispute with a resolution of their own: refund on return
        history = history("6e00000000000000000000d2", "6c00000000000000000000d2", "2", casa);
        showing(history.getWindow().getDecorView(), "Scratched");
        lastStep(history).findViewById(R.id.rejectButton).performClick();
        form = Robolectric.buildActivity(CreateDisputActivity.class, next(CreateDisputActivity.class)).setup().get();
        showing(form.getWindow().getDecorView(), "Refund on return");
        for (int i = 0; i < ((android.view.ViewGroup) form.findViewById(R.id.resolutionsWrapper)).getChildCount(); i++) {
            View row = ((android.view.ViewGroup) form.findViewById(R.id.resolutionsWrapper)).getChildAt(i);
            if (JobHost.texts(row).contains("Refund on return")) row.findViewById(R.id.resolutionWrapper).performClick();
        }
        ((EditText) form.findViewById(R.id.disputeCommentEditText)).setText("Send it back, please");
        form.findViewById(R.id.acceptButton).performClick();
        for (int i = 0; i < 100 && steps("6e00000000000000000000d2").size() == 1; i++) idle();
        history.onActivityResult(228, Activity.RESULT_OK, null);
        shown = showing(history.getWindow().getDecorView(), "Send it back, please");
        assertTrue(shown, shown.contains("The seller offered a resolution") && shown.contains("Refund on return"));

        // the buyer accepts the seller's resolution: the order finishes by the dispute
        history = history("6e00000000000000000000d3", "6c00000000000000000000d3", "1", casa);
        showing(history.getWindow().getDecorView(), "The seller offered a resolution");
        lastStep(history).findViewById(R.id.acceptButton).performClick();
        dialog(history.getString(R.string.accept_resolution_alert_msg)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 100 && steps("6e00000000000000000000d3").size() == 2; i++) idle();
        assertEquals(4005, server().store().require("orders", "6c00000000000000000000d3").get("status").getAsInt());
        history.onRefresh();
        assertTrue(showing(history.getWindow().getDecorView(), "The buyer accepted the resolution").contains("The buyer accepted the resolution"));

        // the buyer refuses the arbiter's resolution
        history = history("6e00000000000000000000d4", "6c00000000000000000000d4", "1", casa);
        showing(history.getWindow().getDecorView(), "The arbiter's resolution");
        lastStep(history).findViewById(R.id.rejectButton).performClick();
        for (int i = 0; i < 100 && steps("6e00000000000000000000d4").size() == 2; i++) idle();
        assertEquals(32, steps("6e00000000000000000000d4").get(2).getAsJsonObject().get("type").getAsInt());
        history.onRefresh();
        assertTrue(showing(history.getWindow().getDecorView(), "The buyer refused the resolution").contains("The buyer refused the resolution"));
    }

    /** A stored order of the start's bicycle, with its stored dispute when steps are given. */
    private static void order(String id, String seller, String buyer, int status, String text, String steps) throws Exception {
        String disputeId = "6e" + id.substring(2);
        server().store().add("orders", JsonParser.parseString("{\"id\":\"" + id + "\",\"number\":" + (900 + id.charAt(23)) + ",\"status\":"
                + status + ",\"status_text\":\"" + text + "\",\"seller\":\"" + seller + "\",\"buyer\":\"" + buyer + "\",\"product_id\":"
                + "\"6b0000000000000000000001\",\"chat_id\":\"6d" + id.substring(2) + "\",\"total_price\":1250000,\"product_price\":1250000,"
                + "\"price_after_discount\":1250000,\"payment\":{\"status\":3},\"delivery_type\":\"self_pickup\",\"delivery_title\":\"Pickup\","
                + "\"delivery_text\":\"Moscow\",\"created_date\":1765000000,\"status_date\":1765000000"
                + (steps == null ? "" : ",\"dispute\":{\"id\":\"" + disputeId + "\",\"date_created\":1765000000}") + "}").getAsJsonObject());
        if (steps == null) return;
        JsonArray history = JsonParser.parseString(steps).getAsJsonArray();
        for (int i = 0; i < history.size(); i++) {
            JsonObject step = history.get(i).getAsJsonObject();
            step.addProperty("dispute_id", disputeId);
            step.addProperty("order_id", id);
            step.addProperty("date_created", 1765000000 + i);
            step.addProperty("reason_text", step.has("reason") ? "Not as described" : "");
            step.addProperty("resolution_text", step.get("resolution").getAsInt() == 1 ? "Full refund" : "Refund on return");
            if (!step.has("comment")) step.addProperty("comment", "");
            step.add("images", new JsonArray());
        }
        server().store().add("disputes", JsonParser.parseString("{\"id\":\"" + disputeId + "\",\"order_id\":\"" + id + "\",\"date_created\":1765000000,"
                + "\"reason\":1,\"resolution\":1,\"compensation\":0,\"comment\":\"\",\"chat_id\":\"6d" + id.substring(2) + "\",\"images\":[],\"history\":"
                + history + "}").getAsJsonObject());
    }

    private static JsonArray disputes() throws Exception {
        return server().store().list("disputes");
    }

    private static JsonArray steps(String disputeId) throws Exception {
        return server().store().require("disputes", disputeId).getAsJsonArray("history");
    }

    /** The dispute history as its push opens it (the dispute's and the order's ids; user type 1: the buyer). */
    private static DisputeHistoryActivity history(String disputeId, String orderId, String userType, CasaActivity casa) throws Exception {
        Dispute dispute = new Dispute();
        dispute.setId(disputeId);
        OrderEntity order = new OrderEntity(new JSONObject("{\"order_id\":\"" + orderId + "\",\"user_type\":\"" + userType + "\"}"));
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().disputeHistoryAction(dispute, order).build());
        return Robolectric.buildActivity(DisputeHistoryActivity.class, next(DisputeHistoryActivity.class)).setup().get();
    }

    /** The history's last step as shown (the one that may be answered). */
    private static View lastStep(DisputeHistoryActivity history) {
        RecyclerView steps = history.findViewById(R.id.dispute_history_rv);
        return steps.getChildAt(steps.getChildCount() - 1);
    }

    /** The shown dialog that says the given text. */
    private static AlertDialog dialog(String text) throws Exception {
        for (int i = 0; i < 100 && !says(ShadowDialog.getLatestDialog(), text); i++) idle();
        assertTrue(text, says(ShadowDialog.getLatestDialog(), text));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static boolean says(Dialog dialog, String text) {
        return dialog instanceof AlertDialog && dialog.isShowing() && JobHost.texts(dialog.getWindow().getDecorView()).contains(text);
    }

    private static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(50);
    }
}
