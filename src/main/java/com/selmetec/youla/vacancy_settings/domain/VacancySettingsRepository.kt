/*
 * Loads and stores the current user's vacancy settings through UserServiceProvider. Reading
 * refreshes the current user and maps its nested settings flag into VacancySettings. Saving sends
 * a JSON object holding the flag under the "settings" key.
 */
package com.selmetec.youla.vacancy_settings.domain

import com.selmetec.youla.data.model.user.UserEntity
import com.selmetec.youla.domain.provider.UserServiceProvider
import com.selmetec.youla.base.utils.ktx.orFalse

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

import org.json.JSONObject

class VacancySettingsRepository @Inject constructor(
    private val userService: UserServiceProvider
) {

    fun getVacancySettings(): Single<VacancySettings> {
        return userService.updateCurrentUser()
            .map(::mapToVacancySettings)
    }

    private fun mapToVacancySettings(it: UserEntity): VacancySettings {
        return VacancySettings(
            vkCrosspostingEnabled = it.settings?.vkWorkSendVacancy.orFalse()
        )
    }

    fun saveVacancySettings(vacancySettings: VacancySettings): Completable {
        return userService.updateCurrentUserSettings("settings") {
            JSONObject().put(
                "vk_work_send_vacancy",
                vacancySettings.vkCrosspostingEnabled
            )
        }
            .ignoreElement()
    }
}
