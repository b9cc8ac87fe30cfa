/*
 * Checks that the notification settings screen's reset button clears the stored counters. It seeds
 * a store where chat ch1 has 2 unread messages, starts the app, signs in, and opens the settings
 * through a NotificationSettingsAction sent to the main screen's action handler. It checks that
 * the settings list shows the switch title alongside the disclaimer, then taps the reset button in
 * the disclaimer's row. It then polls the store until ch1's unread_count is 0 and checks that
 * message m1 is marked read.
 */
package com.selmetec.youla.notification_settings.presentation;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.item;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.showing;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static com.selmetec.youla.main.start.JobHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selmetec.youla.R;
import com.selmetec.youla.appactions.NotificationSettingsAction;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.presentation.view.YRecyclerView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import apiserver.Store;

/** Notification counters: the notification settings show the stored switches and disclaimer; its reset button
 *  sets the user's stored counters (the chat's unread messages) to 0. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NotificationCountersJobTest {
    /**
     * The values that reset must change are ch1's unread_count of 2 and message m1's is_read of
     * false.
     */
    static final String DATA = """
            {"users": [{"id": "5d1f2e3c4b5a69780a1b2c3d", "name": "Anna"}, {"id": "5d1f2e3c4b5a69780a1b2c3f", "name": "Vera"}],
             "products": [{"id": "6b0000000000000000000001", "name": "Old radio", "price": 50000,
               "owner": {"id": "5d1f2e3c4b5a69780a1b2c3d"}}],
             "chats": [{"id": "ch1", "owner": "5d1f2e3c4b5a69780a1b2c3f", "recipient": "5d1f2e3c4b5a69780a1b2c3d",
               "product": "6b0000000000000000000001", "unread_count": 2}],
             "messages": [{"id": "m1", "chat_id": "ch1", "type": 0, "message": "Still for sale?", "has_text": true,
               "sender_id": "5d1f2e3c4b5a69780a1b2c3f", "date_created": 1765000300, "is_read": false, "images": []}],
             "notification_settings": {"notification_banner": {"title": "Notifications are off", "description": "Turn them on"},
               "switcher": [{"key": "messages_push_enabled", "title": "Messages", "description": "New messages in chats",
                 "order": 0, "is_enabled": true, "phone_auth_required": false}],
               "disclaimer_text": "The counters show what is new for you"}}
            """;

    @Test
    public void theResetButtonSetsTheStoredCountersToZero() throws Exception {
        // The store is kept so the test can read the server's state directly after the tap,
        // instead of going through the UI.
        Store store = server(DATA).store();
        app();
        CasaActivity casa = mainScreen();
        signIn();
        // The action starts the settings activity, and next captures its intent from the
        // started-activity queue.
        casa.appRouter.getActionHandler().handle(casa, new NotificationSettingsAction());
        Intent intent = next(NotificationSettingsActivity.class);
        assertNotNull("action 48 opens the notification settings", intent);
        NotificationSettingsActivity screen = Robolectric.buildActivity(NotificationSettingsActivity.class, intent).setup().get();
        // The screen's list view is a YRecyclerView wrapper; the RecyclerView inside it holds the
        // rows.
        RecyclerView list = ((YRecyclerView) screen.findViewById(R.id.y_rv)).getRecyclerView();
        String disclaimer = "The counters show what is new for you";
        assertTrue(showing(list, disclaimer).contains("Messages"));

        // The reset button is looked up inside the list row that holds the disclaimer text.
        tap(item(list, disclaimer).findViewById(R.id.reset_bc));
        // The same JsonObject is read on every round below, so the loop ends early only if the
        // store changes that object.
        JsonObject chat = store.require("chats", "ch1");
        // The loop runs at most 100 rounds of 100 ms looper time plus a 20 ms sleep, about 12 s in
        // all.
        for (int i = 0; i < 100 && chat.get("unread_count").getAsInt() != 0; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertEquals(0, chat.get("unread_count").getAsInt());
        // Reset must also mark the chat's message as read, not just zero the count.
        assertTrue(store.require("messages", "m1").get("is_read").getAsBoolean());
    }

}
