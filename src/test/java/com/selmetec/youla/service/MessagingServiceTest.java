package com.selmetec.youla.service;

import static com.selmetec.youla.main.start.JobHost.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.selmetec.youla.main.start.InfoActivity;
import com.selmetec.youla.main.start.StartTest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** A push as Play services delivers it: the Firebase receiver, the app's messaging service, the push pipeline,
 *  a notification whose tap opens InfoActivity. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MessagingServiceTest {

    @Test
    public void pushBecomesANotificationThatOpensInfoActivity() throws Exception {
        Application app = app();

        // Play services hands a message to the app's messaging receiver, which starts the messaging service
        shadowOf(app).grantPermissions("com.google.android.c2dm.permission.SEND");
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
                .putExtra("from", "YOUR_FCM_SENDER_ID").putExtra("google.message_id", "0:1")
                .putExtra("title", "Title").putExtra("message", "Message").putExtra("custom", "{\"type\":0}"));
        Intent start = null;
        for (int i = 0; i < 50 && start == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
            for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
                if ("com.google.firebase.MESSAGING_EVENT".equals(next.getAction())) start = next;
            }
        }
        assertNotNull("the messaging service is started", start);
        assertEquals(GoogleMessagingService.class.getName(), start.getComponent().getClassName());

        GoogleMessagingService service = Robolectric.buildService(GoogleMessagingService.class, start).create().get();
        service.onStartCommand(start, 0, 1);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 50 && shadowOf(notifications).getAllNotifications().isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(InfoActivity.class.getName(), tap.getComponent().getClassName());
    }
}
