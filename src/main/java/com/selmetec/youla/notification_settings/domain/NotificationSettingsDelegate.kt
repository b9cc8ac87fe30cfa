/*
 * Builds an Action from a switch's key and value, and resets counters as a Completable that
 * reports only completion or error.
 */
package com.selmetec.youla.notification_settings.domain

import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.notification_settings.data.NotificationSettingsFlag

import io.reactivex.Completable

interface NotificationSettingsDelegate {
    fun createNotificationSettingsAction(notificationSettingsFlag: NotificationSettingsFlag): Action
    fun resetCounters(): Completable
}
