package com.selmetec.youla.features.disput.presentation.reason;

import static com.selmetec.youla.features.product.add_product.presentation.CreateProductJobTest.addPhoto;
import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.showing;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;

import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selmetec.youla.R;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.data.model.order.OrderEntity;
import com.selmetec.youla.features.disput.presentation.create.CreateDisputActivity;
import com.selmetec.youla.features.disput.presentation.history.DisputeHistoryActivity;
import com.selmetec.youla.features.order.presentation.OrderActivity;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Disputes: "open a dispute" on a received order loads the stored dispute settings for it, and the reasons
 *  screen lists their reasons; a reason not open yet says why when tapped, and nothing is opened. An open reason leads
 *  to the dispute form, whose sending stores the dispute (with its photo and the part of the price asked back); the
 *  order's dispute history shows it with its photo, and the buyer answers
 *  the seller's offer with one of its own, refuses the arbiter's resolution and accepts the next, each stored and
 *  shown by the history. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DisputeJobTest {

    @Test
    public void aDisputeOpensAndReachesItsResult() throws Exception {
        app();
        server().store().object("dispute_settings").add("reasons", JsonParser.parseString("[{\"code\":1,\"title\":\"Not as described\","
                + "\"description\":\"The item differs from the advert\",\"images_required\":false,\"is_disabled\":false},{\"code\":2,"
                + "\"title\":\"Not working\",\"description\":\"Check it first: this opens a day after the handover\",\"images_required\":false,"
                + "\"is_disabled\":true}]"));
        server().store().object("dispute_settings").add("resolutions", JsonParser.parseString("[{\"code\":1,\"title\":\"Full refund\","
                + "\"description\":\"All the money back\"},{\"code\":2,\"title\":\"Partial refund\",\"description\":\"Part of the money back\"}]"));
        server().store().add("orders", JsonParser.parseString("{\"id\":\"6c00000000000000000000d1\",\"number\":1004,\"status\":3002,"
                + "\"status_text\":\"Handed over to the buyer\",\"seller\":\"5d1f2e3c4b5a69780a1b2c3e\",\"buyer\":\"" + USER_ID + "\","
                + "\"product_id\":\"6b0000000000000000000001\",\"chat_id\":\"6d00000000000000000000d1\",\"total_price\":1250000,"
                + "\"product_price\":1250000,\"payment\":{\"status\":3},\"delivery_title\":\"Pickup\",\"delivery_text\":\"Moscow\","
                + "\"created_date\":1765000000,\"status_date\":1765000000}").getAsJsonObject());
        signIn();
        CasaActivity casa = mainScreen();
        OrderActivity order = openOrder(casa);
        assertTrue(showing(order.getWindow().getDecorView(), "Handed over to the buyer").contains("City bicycle"));

        JobHost.tap(order.findViewById(R.id.outlineGrayButton));
        DisputeReasonsActivity reasons = Robolectric.buildActivity(DisputeReasonsActivity.class, next(DisputeReasonsActivity.class)).setup().get();
        String shown = showing(reasons.getWindow().getDecorView(), "Not working");
        assertTrue(shown, shown.contains("Not as described") && shown.contains("Not working"));
        // a reason not open yet: the screen says why, and stays
        JobHost.tap(JobHost.card(reasons.getWindow().getDecorView(), "Not working"));
        String why = "Check it first: this opens a day after the handover";
        until(() -> says(ShadowDialog.getLatestDialog(), why));
        assertTrue(why, says(ShadowDialog.getLatestDialog(), why));
        JobHost.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(reasons.isFinishing());
        assertEquals("no dispute is opened", 0, server().store().list("disputes").size());

        // an open reason: the form, sent with a comment, a photo from the gallery and 5 000 ₽ of the 12 500 ₽ paid back, opens the dispute
        JobHost.tap(JobHost.card(reasons.getWindow().getDecorView(), "Not as described"));
        ActivityController<CreateDisputActivity> formScreen =
                Robolectric.buildActivity(CreateDisputActivity.class, next(CreateDisputActivity.class)).setup();
        CreateDisputActivity form = formScreen.get();
        ((EditText) form.findViewById(R.id.disputeCommentEditText)).setText("The frame is bent");
        JobHost.tap(form.getWindow().getDecorView(), "Partial refund");
        // she turns the phone: the form comes back with the refund she chose
        form = formScreen.recreate().get();
        addPhoto(form);
        EditText sum = form.findViewById(R.id.cashbackEditText);
        String limit = sum.getHint().toString().replaceAll("[\\u00a0\\u202f]", " ");
        assertTrue(limit, limit.contains("12 500"));
        sum.setText("5000");
        JobHost.tap(form.findViewById(R.id.acceptButton));
        JobHost.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        until(() -> server().store().list("disputes").size() > 0);
        JsonObject dispute = server().store().list("disputes").get(0).getAsJsonObject();
        assertEquals("The frame is bent", dispute.get("comment").getAsString());
        assertEquals(500000, dispute.get("compensation").getAsLong());
        assertEquals("the partial refund is asked", 2, dispute.get("resolution").getAsInt());

        // the order's dispute history shows it
        order = openOrder(casa);
        assertTrue(showing(order.getWindow().getDecorView(), "Dispute opened").contains("Dispute opened"));
        JobHost.tap(order.findViewById(R.id.outlineAccentButton));
        DisputeHistoryActivity history = Robolectric.buildActivity(DisputeHistoryActivity.class, next(DisputeHistoryActivity.class)).setup().get();
        shown = showing(history.getWindow().getDecorView(), "The frame is bent");
        assertTrue(shown, shown.contains("The buyer opened a dispute") && shown.contains("Not as described"));
        android.widget.ImageView photo = reread(history, "The buyer opened a dispute").findViewById(R.id.photo1ImageView);
        Check photoShown = () -> photo.getGlobalVisibleRect(new android.graphics.Rect()) && photo.getDrawable() != null
                && !(photo.getDrawable() instanceof android.graphics.drawable.GradientDrawable);
        until(photoShown);
        assertTrue("the dispute's photo shows", photoShown.done());

        // she leaves it by its toolbar; the seller offers part of the money, she opens it again and rejects it with an offer of her own
        JobHost.tap(history.getWindow().getDecorView(), history.getString(R.string.disput_history));
        assertTrue("the toolbar leaves the history", history.isFinishing());
        step(dispute, 30, "seller", "The seller offered a resolution", 2);
        JobHost.tap(order.findViewById(R.id.outlineAccentButton));
        history = Robolectric.buildActivity(DisputeHistoryActivity.class, next(DisputeHistoryActivity.class)).setup().get();
        JobHost.tap(reread(history, "The seller offered a resolution").findViewById(R.id.rejectButton));
        form = Robolectric.buildActivity(CreateDisputActivity.class, next(CreateDisputActivity.class)).setup().get();
        ((EditText) form.findViewById(R.id.disputeCommentEditText)).setText("It does not ride");
        JobHost.tap(form.findViewById(R.id.acceptButton));
        until(form::isFinishing);
        shown = String.join(" | ", JobHost.texts(reread(history, "The buyer offered a resolution")));
        assertTrue(shown, shown.contains("It does not ride") && shown.contains("Full refund"));

        // the arbiter's resolution is refused, its next one accepted: the order ends by the dispute
        step(dispute, 33, "arbiter", "The arbiter decided", 2);
        JobHost.tap(reread(history, "The arbiter decided").findViewById(R.id.rejectButton));
        until(() -> status() == 3004);
        reread(history, "The buyer refused the resolution");
        step(dispute, 33, "arbiter", "The arbiter decided again", 1);
        JobHost.tap(reread(history, "The arbiter decided again").findViewById(R.id.acceptButton));
        JobHost.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        until(history::isFinishing);
        assertEquals(4006, status());
        order = openOrder(casa);
        shown = showing(order.getWindow().getDecorView(), "Finished by the arbiter's resolution");
        assertTrue(shown, shown.contains("Finished by the arbiter's resolution") && shown.contains("Full refund"));
    }

    private static OrderActivity openOrder(CasaActivity casa) throws Exception {
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().orderAction(new OrderEntity(new JSONObject(
                "{\"order_id\":\"6c00000000000000000000d1\",\"user_type\":\"1\"}"))).build());
        return Robolectric.buildActivity(OrderActivity.class, next(OrderActivity.class)).setup().get();
    }

    private interface Check { boolean done() throws Exception; }

    private static void until(Check check) throws Exception {
        for (int i = 0; i < 100 && !check.done(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    private static int status() throws Exception {
        return server().store().require("orders", "6c00000000000000000000d1").get("status").getAsInt();
    }

    /** The row showing the text, once the screen, reloading its history (again every 2 s, as the stand-in may store the
     *  step after a reload), shows it. */
    private static android.view.View reread(DisputeHistoryActivity history, String text) throws InterruptedException {
        android.view.View row = null;
        for (int i = 0; i < 100 && row == null; i++) {
            if (i % 15 == 0) history.onRefresh();
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            row = JobHost.item(history.findViewById(R.id.dispute_history_rv), text);
        }
        assertTrue(text, row != null);
        return row;
    }

    /** The other side's (or arbiter's) step, as the servers add it to the stored dispute. */
    private static void step(JsonObject dispute, int type, String by, String title, int resolution) {
        dispute.getAsJsonArray("history").add(JsonParser.parseString("{\"dispute_id\":\"" + dispute.get("id").getAsString()
                + "\",\"order_id\":\"6c00000000000000000000d1\",\"date_created\":1765100000,\"type\":" + type + ",\"by\":\"" + by
                + "\",\"title\":\"" + title + "\",\"product_price\":1250000,\"resolution_text\":\"" + (resolution == 1 ? "Full refund"
                + "\"" : "Partial refund\"") + ",\"reason_text\":\"\",\"comment\":\"\",\"images\":[],\"description\":\"\","
                + "\"resolution\":" + resolution + ",\"compensation\":" + (resolution == 1 ? 1250000 : 500000) + "}"));
    }

    private static boolean says(Dialog dialog, String text) {
        return dialog instanceof AlertDialog && dialog.isShowing() && JobHost.texts(dialog.getWindow().getDecorView()).contains(text);
    }
}
