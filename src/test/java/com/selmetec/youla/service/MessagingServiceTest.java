package com.selmetec.youla.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.provider.Settings;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.selmetec.youla.main.start.InfoActivity;
import com.selmetec.youla.main.start.StartTest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** A push as the store delivers it: the manifest's messaging service, the push pipeline, a notification. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MessagingServiceTest {

    @Test
    public void pushBecomesANotificationThatOpensInfoActivity() throws Exception {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f1e2d3c4b5a6978");
        Application app = RuntimeEnvironment.getApplication();

        // the store hands its messages to the service that answers its messaging action
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        assertEquals(1, services.size());
        Class<?> entry = Class.forName(services.get(0).serviceInfo.name);
        assertEquals(GoogleMessagingService.class, entry);

        Bundle data = new Bundle();
        data.putString("from", "YOUR_FCM_SENDER_ID");
        data.putString("title", "Title");
        data.putString("message", "Message");
        data.putString("custom", "{\"type\":0}");
        FirebaseMessagingService service = Robolectric.buildService(entry.asSubclass(FirebaseMessagingService.class)).create().get();
        service.onMessageReceived(new RemoteMessage(data));
        ShadowLooper.idleMainLooper();
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(InfoActivity.class.getName(), tap.getComponent().getClassName());
    }
}
