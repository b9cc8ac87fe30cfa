/*
 * Connects notification settings to two collaborators. It builds an Action for a given flag with a
 * new YActionBuilder on each call. It passes counter resetting straight to ResetCountersRepository
 * and returns that repository's Completable as it is.
 */
package com.selmetec.youla.notification_settings.domain

import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.appactions.YActionBuilder
import com.selmetec.youla.notification_settings.data.NotificationSettingsFlag
import com.selmetec.youla.repository.ResetCountersRepository
import io.reactivex.Completable
import javax.inject.Inject

class NotificationSettingsDelegateImpl @Inject constructor(
        private val resetCountersRepository: ResetCountersRepository
) : NotificationSettingsDelegate {

    override fun createNotificationSettingsAction(notificationSettingsFlag: NotificationSettingsFlag): Action {
        return YActionBuilder()
                .notificationSettingsAction(notificationSettingsFlag)
                .build()
    }

    override fun resetCounters(): Completable {
        return resetCountersRepository.resetCounters()
    }
}
