/*
 * Checks a chat notification's inline reply end to end: a chat is put into the server's store, the
 * user signs in, and the chat notification manager from the app graph shows a notification for a
 * chat entity parsed from JSON. The test then does what the system does for a reply: it puts the
 * typed text into an intent with RemoteInput and sends the action's PendingIntent with it. It
 * polls the store until the message appears, checks its text, chat and sender, and expects the
 * notification to be gone.
 */
package com.selmetec.youla.features.notification;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.graph;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selmetec.youla.channels.input.NotificationParamProvider;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.messenger.models.entity.ChatEntity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** A chat notification's reply action: the typed text reaches the receiver, which sends it into the chat, and the
 *  stand-in stores it there. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ReplyBroadcastReceiverTest {

    /** The stand-in's chat between the signed-in user and Boris about his bicycle, as the chat channel has it. */
    private static final String CHAT = "{\"id\":\"5f00000000000000000000c1\",\"unread_count\":1,"
            + "\"owner\":{\"id\":\"" + USER_ID + "\",\"name\":\"Anna\"},\"recipient\":{\"id\":\"5d1f2e3c4b5a69780a1b2c3e\",\"name\":\"Boris\"},"
            + "\"product\":{\"id\":\"6b0000000000000000000001\",\"name\":\"City bicycle\",\"category\":\"1\",\"subcategory\":\"2\","
            + "\"type\":\"product\",\"price_text\":\"12 500 ₽\",\"images\":[],\"location\":{}}}";

    @Test
    public void replyFromTheChatNotificationIsSentIntoTheChat() throws Exception {
        // The store holds the chat in its flat form, with ids for owner, recipient and product,
        // while CHAT is the nested form the notification side parses. Both carry the same chat id,
        // so the reply lands in this stored chat.
        server().store().add("chats", JsonParser.parseString("{\"id\":\"5f00000000000000000000c1\",\"owner\":\"" + USER_ID
                + "\",\"recipient\":\"5d1f2e3c4b5a69780a1b2c3e\",\"product\":\"6b0000000000000000000001\"}").getAsJsonObject());
        Application app = app();
        signIn();
        ChatEntity chat = new Gson().fromJson(CHAT, ChatEntity.class);

        // a new message in a chat: the notification the chat channel shows
        ChatNotificationManager chats = graph("chatNotificationManagerProvider");
        // A message of type 0 with the text "Is it still for sale?" and an empty custom payload.
        // blockingAwait holds the test until the returned Completable finishes, so the
        // notification exists before the looper is idled.
        chats.showNotification(chat, new NotificationParamProvider() {
            public int getMessageType() { return 0; }
            public String getMessageText() { return "Is it still for sale?"; }
            public JSONObject getCustom() { return new JSONObject(); }
        }, -1001).blockingAwait();
        ShadowLooper.idleMainLooper();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        // The reply action is expected to be the first action of the only notification.
        Notification.Action reply = shadowOf(notifications).getAllNotifications().get(0).actions[0];

        // the user types a reply; the system adds it to the action's intent and sends the broadcast
        assertEquals(ReplyBroadcastReceiver.class.getName(), shadowOf(reply.actionIntent).getSavedIntent().getComponent().getClassName());
        Intent typed = new Intent();
        Bundle text = new Bundle();
        text.putCharSequence(reply.getRemoteInputs()[0].getResultKey(), "Yes");
        // Puts the bundle under the remote input's result key into the intent, the way the system
        // hands typed text to a reply action.
        RemoteInput.addResultsToIntent(reply.getRemoteInputs(), typed, text);
        // The typed intent is sent as fill-in data, so its reply results are merged into the
        // action's saved intent for the receiver.
        reply.actionIntent.send(app, 0, typed);

        // the stand-in stores the reply in the chat
        JsonArray messages = server().store().list("messages");
        // Polls for up to 50 rounds of 100 ms for the receiver's send to reach the store.
        for (int i = 0; i < 50 && messages.size() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        assertEquals(1, messages.size());
        JsonObject sent = messages.get(0).getAsJsonObject();
        assertEquals("Yes", sent.get("message").getAsString());
        assertEquals(chat.getId(), sent.get("chat_id").getAsString());
        assertEquals(USER_ID, sent.get("sender_id").getAsString());
        // Once the reply is sent, the notification is cleared.
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }
}
