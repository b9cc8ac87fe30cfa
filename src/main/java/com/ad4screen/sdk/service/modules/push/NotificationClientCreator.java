package com.ad4screen.sdk.service.modules.push;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.ad4screen.sdk.common.annotations.API;

@API
public interface NotificationClientCreator {
    /**
     * Retrieve the intent to launch for a button action.
     *
     * @param context : Context
     * @param buttonId : Button identifier
     * @param properties : Bundle with the push message content
     *
     * @return Intent for the button
     */
    Intent getIntentForButton(Context context, int buttonId, Bundle properties);

    /**
     * To only modify the bitmap of the large icon.
     *
     * @param context : Context
     * @param properties : Bundle with the push message content
     *
     * @return Bitmap as large icon
     */
    Bitmap getLargeIcon(Context context, Bundle properties);

    /**
     * To only modify the URL of the large icon.
     *
     * @param context : Context
     * @param properties : Bundle with the push message content
     *
     * @return the URL of the large icon
     */
    String getLargeIconUrl(Context context, Bundle properties);

    /**
     * Retrieve the intent to launch when the notification is clicked.
     *
     * @param context : Context
     * @param properties : Bundle with the push message content
     *
     * @return Intent to launch
     */
    Intent getMainIntent(Context context, Bundle properties);

    /**
     * In charge of the notification creation.
     *
     * @param context : Context
     * @param builder : Default notification
     * @param properties : Bundle with the push message content
     *
     * @return Notification to post
     */
    Notification getNotification(Context context, Notification builder, Bundle properties);

    /**
     * In charge of the notification builder creation.
     *
     * @param context : Context
     * @param builder : Default builder for notifications
     * @param properties : Bundle with the push message content
     *
     * @return Builder for the notification
     */
    NotificationCompat.Builder getNotificationBuilder(Context context, NotificationCompat.Builder builder, Bundle properties);
}
