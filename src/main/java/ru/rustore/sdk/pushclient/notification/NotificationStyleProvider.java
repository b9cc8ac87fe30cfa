/*
 * Exposes optional notification styling: a channel id, a color and an icon, each of which may be
 * null.
 */
package ru.rustore.sdk.pushclient.notification;

import org.jetbrains.annotations.Nullable;

public interface NotificationStyleProvider {

    @Nullable
    String getChannelId();

    @Nullable
    Integer getNotificationColor();

    @Nullable
    Integer getNotificationIcon();
}
