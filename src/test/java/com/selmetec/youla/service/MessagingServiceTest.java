/*
 * Checks that a chat push delivered as a broadcast ends up as exactly one posted notification. The
 * test seeds a chat and its message in the server store and sends the receive broadcast to the
 * app. It then drains Robolectric's started-service queue until the messaging event intent
 * appears, builds GoogleMessagingService from that intent and calls onStartCommand by hand.
 * Finally it idles until the NotificationManager shadow holds a notification and checks its title,
 * text, picture and the activity its content intent starts.
 */
package com.selmetec.youla.service;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonParser;
import com.selmetec.youla.main.start.InfoActivity;
import com.selmetec.youla.main.start.StartTest;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** A chat push as Play services delivers it: the Firebase receiver, the app's messaging service, the push pipeline
 *  loads the pushed message's chat from the stand-in and shows its notification, whose tap opens InfoActivity. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MessagingServiceTest {

    @Test
    public void chatPushBecomesANotificationThatOpensInfoActivity() throws Exception {
        // The chat's owner is the signed-in user, and its recipient id is also the push's
        // sender_id. The asserted title is the name the server gives that id.
        server().store().add("chats", JsonParser.parseString("{\"id\":\"5f00000000000000000000c1\",\"owner\":\"" + USER_ID
                + "\",\"recipient\":\"5d1f2e3c4b5a69780a1b2c3e\",\"product\":\"6b0000000000000000000001\"}").getAsJsonObject());
        // The message's id and chat_id match message_id and chat_id in the push's custom payload
        // below.
        server().store().add("messages", JsonParser.parseString("{\"id\":\"5f00000000000000000000d1\",\"chat_id\":\"5f00000000000000000000c1\","
                + "\"type\":0,\"message\":\"Is it still for sale?\",\"sender_id\":\"5d1f2e3c4b5a69780a1b2c3e\",\"date_created\":1765000000,"
                + "\"has_text\":true,\"is_read\":false,\"images\":[]}").getAsJsonObject());
        Application app = app();
        signIn();

        // Play services hands a message to the app's messaging receiver, which starts the messaging service
        shadowOf(app).grantPermissions("com.google.android.c2dm.permission.SEND");
        // The extras mirror a Firebase data message; custom carries a type and the chat, message
        // and sender ids as a JSON string.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
                .putExtra("from", "YOUR_FCM_SENDER_ID").putExtra("google.message_id", "0:1")
                .putExtra("title", "New message").putExtra("message", "Is it still for sale?")
                .putExtra("custom", "{\"type\":1,\"chat_id\":\"5f00000000000000000000c1\",\"message_id\":\"5f00000000000000000000d1\","
                        + "\"sender_id\":\"5d1f2e3c4b5a69780a1b2c3e\"}"));
        Intent start = null;
        // Starting the service goes through the main looper. Each pass therefore idles, sleeps,
        // then empties the started-service queue, keeping the messaging event intent if one is
        // among them, and the loop gives up after 50 passes.
        for (int i = 0; i < 50 && start == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
            for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
                if ("com.google.firebase.MESSAGING_EVENT".equals(next.getAction())) start = next;
            }
        }
        assertNotNull("the messaging service is started", start);
        // The event must be routed to the app's own service class.
        assertEquals(GoogleMessagingService.class.getName(), start.getComponent().getClassName());

        // Robolectric only records started services, so the service is created from the captured
        // intent and onStartCommand is called directly.
        GoogleMessagingService service = Robolectric.buildService(GoogleMessagingService.class, start).create().get();
        service.onStartCommand(start, 0, 1);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Loops while nothing is posted, for at most 50 passes of 100 ms looper time each.
        for (int i = 0; i < 50 && shadowOf(notifications).getAllNotifications().isEmpty(); i++) {
            // the clock moves on: the image loader delivers its results in batches a moment later
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        // Exactly one notification: the push must not be posted twice.
        assertEquals(1, posted.size());
        // the chat the stand-in answers for the pushed message: its other member names the notification, its
        // advert's photo is the picture
        assertEquals("Boris", posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Is it still for sale?", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(posted.get(0).extras.getParcelable(Notification.EXTRA_PICTURE));
        // The intent saved in the content PendingIntent is the one a tap would start.
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(InfoActivity.class.getName(), tap.getComponent().getClassName());
    }
}
