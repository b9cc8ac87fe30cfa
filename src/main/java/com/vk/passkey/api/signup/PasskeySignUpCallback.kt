package com.vk.passkey.api.signup

import org.json.JSONException

/**
 * Коллбеки результата сценария регистрации через passkey
 *
 * @see [PasskeySignUpDelegate.registerPasskey]
 */
interface PasskeySignUpCallback {
    /**
     * Ошибка во время сценария регистрации через passkey
     *
     * @param e ошибка регистрации
     */
    fun onFail(e: Throwable)

    /**
     * Пользователь отменил регистрацию через passkey
     */
    fun onCancel()

    /**
     * Пользователь успешно создал passkey
     *
     * @param registrationData результат регистрации, ответ от Passkey API
     */
    @Throws(JSONException::class)
    fun onSuccess(
        registrationData: String
    )
}
