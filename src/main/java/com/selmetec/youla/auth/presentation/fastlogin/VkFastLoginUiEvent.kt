package com.selmetec.youla.auth.presentation.fastlogin

import com.selmetec.youla.models.events.BaseUiEvent

/**
 * Ui ивенты авторизации через ВК
 */
internal sealed class VkFastLoginUiEvent : BaseUiEvent() {

    /**
     * Клик на авторизацию существующим аккаунтом
     *
     * @param token - токен пользователя
     *
     * @param uuid - идентификатор сессии
     *
     * @param socialUserId - соц ид пользователя, которого нужно авторизовать
     */
    class VkFastUserLoginClick(val uuid: String, val token: String, val socialUserId: Int) : VkFastLoginUiEvent()

    // клик на авторизацию через другой аккаунт
    class VkFastOtherLoginClick : VkFastLoginUiEvent()
}
