package com.selmetec.youla.features.disput.presentation.reason;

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

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonParser;
import com.selmetec.youla.R;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.data.model.order.OrderEntity;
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

/** Job 18, disputes: "open a dispute" on a received order loads the stored dispute settings for it, and the reasons
 *  screen lists their reasons; a reason not open yet says why when tapped, and nothing is opened. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DisputeJobTest {

    @Test
    public void openADisputeListsTheStoredReasons() throws Exception {
        app();
        server().store().object("dispute_settings").add("reasons", JsonParser.parseString("[{\"code\":1,\"title\":\"Not as described\","
                + "\"description\":\"The item differs from the advert\",\"images_required\":false,\"is_disabled\":false},{\"code\":2,"
                + "\"title\":\"Not working\",\"description\":\"Check it first: this opens a day after the handover\",\"images_required\":false,"
                + "\"is_disabled\":true}]"));
        server().store().object("dispute_settings").add("resolutions", JsonParser.parseString("[{\"code\":1,\"title\":\"Full refund\","
                + "\"description\":\"All the money back\"}]"));
        server().store().add("orders", JsonParser.parseString("{\"id\":\"6c00000000000000000000d1\",\"number\":1004,\"status\":3002,"
                + "\"status_text\":\"Handed over to the buyer\",\"seller\":\"5d1f2e3c4b5a69780a1b2c3e\",\"buyer\":\"" + USER_ID + "\","
                + "\"product_id\":\"6b0000000000000000000001\",\"chat_id\":\"6d00000000000000000000d1\",\"total_price\":1250000,"
                + "\"product_price\":1250000,\"payment\":{\"status\":3},\"delivery_title\":\"Pickup\",\"delivery_text\":\"Moscow\","
                + "\"created_date\":1765000000,\"status_date\":1765000000}").getAsJsonObject());
        signIn();
        CasaActivity casa = mainScreen();
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().orderAction(new OrderEntity(new JSONObject(
                "{\"order_id\":\"6c00000000000000000000d1\",\"user_type\":\"1\"}"))).build());
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, next(OrderActivity.class)).setup().get();
        assertTrue(showing(order.getWindow().getDecorView(), "Handed over to the buyer").contains("City bicycle"));

        order.findViewById(R.id.outlineGrayButton).performClick();
        DisputeReasonsActivity reasons = Robolectric.buildActivity(DisputeReasonsActivity.class, next(DisputeReasonsActivity.class)).setup().get();
        String shown = showing(reasons.getWindow().getDecorView(), "Not working");
        assertTrue(shown, shown.contains("Not as described") && shown.contains("Not working"));
        // a reason not open yet: the screen says why, and stays
        JobHost.card(reasons.getWindow().getDecorView(), "Not working").performClick();
        String why = "Check it first: this opens a day after the handover";
        for (int i = 0; i < 100 && !says(ShadowDialog.getLatestDialog(), why); i++) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(why, says(ShadowDialog.getLatestDialog(), why));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(reasons.isFinishing());
        assertEquals("no dispute is opened", 0, server().store().list("disputes").size());
    }

    private static boolean says(Dialog dialog, String text) {
        return dialog instanceof AlertDialog && dialog.isShowing() && JobHost.texts(dialog.getWindow().getDecorView()).contains(text);
    }
}
