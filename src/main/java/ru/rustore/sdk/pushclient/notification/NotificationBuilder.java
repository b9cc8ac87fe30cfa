/*
 * Declares how one Android Notification is built from a push message's display fields.
 */
package ru.rustore.sdk.pushclient.notification;

import android.app.Notification;
import android.graphics.Bitmap;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.vk.push.common.messaging.ClickActionType;
import com.vk.push.common.messaging.NotificationAnalyticsPayload;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NotificationBuilder {

    /**
     * The icon bitmap is optional, while defaultIcon is a required drawable resource id. Color is
     * an optional ARGB int. The title, click action and analytics payload may be null, but the
     * message id, channel id and body may not.
     */
    @NotNull
    Notification buildNotification(
            @NotNull String messageId,
            @Nullable String title,
            @Nullable Bitmap icon,
            @DrawableRes int defaultIcon,
            @ColorInt @Nullable Integer color,
            @NotNull String channelId,
            @Nullable ClickActionType clickActionType,
            @NotNull String body,
            int priority,
            @Nullable NotificationAnalyticsPayload analyticsPayload
    );
}
