package com.selmetec.youla.features.notification;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.graph;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import com.google.gson.Gson;
import com.selmetec.youla.base.database.api.DBUri;
import com.selmetec.youla.channels.input.NotificationParamProvider;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.messenger.models.entity.ChatEntity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** A chat notification's reply action: the typed text reaches the receiver, which sends it into the chat. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ReplyBroadcastReceiverTest {

    private static final String CHAT = "{\"id\":\"5f00000000000000000000c1\",\"unread_count\":2,"
            + "\"owner\":{\"id\":\"u1\",\"name\":\"Anna\"},\"recipient\":{\"id\":\"u2\",\"name\":\"Boris\"},"
            + "\"product\":{\"id\":\"p1\",\"name\":\"Bike\",\"category\":\"c\",\"subcategory\":\"s\",\"type\":\"t\","
            + "\"price_text\":\"1\",\"images\":[],\"location\":{}}}";

    @Test
    public void replyFromTheChatNotificationIsSentIntoTheChat() throws Exception {
        Application app = app();
        ChatEntity chat = new Gson().fromJson(CHAT, ChatEntity.class);

        // a new message in a chat: the notification the chat channel shows
        ChatNotificationManager chats = graph("chatNotificationManagerProvider");
        chats.showNotification(chat, new NotificationParamProvider() {
            public int getMessageType() { return 0; }
            public String getMessageText() { return "Is it still for sale?"; }
            public JSONObject getCustom() { return new JSONObject(); }
        }, -1001).blockingAwait();
        ShadowLooper.idleMainLooper();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Notification.Action reply = shadowOf(notifications).getAllNotifications().get(0).actions[0];

        // the user types a reply; the system adds it to the action's intent and sends the broadcast
        assertEquals(ReplyBroadcastReceiver.class.getName(), shadowOf(reply.actionIntent).getSavedIntent().getComponent().getClassName());
        Intent typed = new Intent();
        Bundle text = new Bundle();
        text.putCharSequence(reply.getRemoteInputs()[0].getResultKey(), "Yes");
        RemoteInput.addResultsToIntent(reply.getRemoteInputs(), typed, text);
        reply.actionIntent.send(app, 0, typed);

        int rows = 0;
        for (int i = 0; i < 50 && rows == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
            try (Cursor c = app.getContentResolver().query(DBUri.INSTANCE.createUriForMessages(chat.getId()), null, null, null, null)) {
                rows = c == null ? 0 : c.getCount();
            }
        }
        assertEquals(1, rows);
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }
}
