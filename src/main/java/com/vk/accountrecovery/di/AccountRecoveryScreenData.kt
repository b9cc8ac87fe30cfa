package com.vk.accountrecovery.di

import android.os.Parcelable
import com.vk.api.generated.auth.dto.AuthValidateRegistrationConfirmTextsDto
import com.vk.superapp.api.dto.auth.VkAuthProfileInfo
import kotlinx.parcelize.Parcelize

/**
 * Контейнер данных, необходимых для экрана восстановления аккаунта.
 */
@Parcelize
data class AccountRecoveryScreenData(
    val login: String,
    val authProfileInfo: VkAuthProfileInfo,
    val registrationConfirmTextsDto: AuthValidateRegistrationConfirmTextsDto?
) : Parcelable
