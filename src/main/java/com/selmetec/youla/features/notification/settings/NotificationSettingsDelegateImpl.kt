/*
 * Gives the domain layer its notification settings operations by delegating to app-level helpers.
 * Each action is built with a new action builder that carries the given flag. A counter reset
 * returns the repository's Completable unchanged.
 */
package com.selmetec.youla.features.notification.settings

import com.selmetec.youla.appactions.YActionBuilder
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.features.counter.data.ResetCountersRepository
import com.selmetec.youla.notification_settings.data.NotificationSettingsFlag
import com.selmetec.youla.notification_settings.domain.NotificationSettingsDelegate
import io.reactivex.Completable
import javax.inject.Inject

class NotificationSettingsDelegateImpl @Inject constructor(
    private val resetCountersRepository: ResetCountersRepository
): NotificationSettingsDelegate {

    override fun createNotificationSettingsAction(
        notificationSettingsFlag: NotificationSettingsFlag
    ): Action = YActionBuilder().notificationSettingsAction(
        notificationSettingsFlag
    ).build()

    override fun resetCounters(): Completable = resetCountersRepository.resetCounters()
}
