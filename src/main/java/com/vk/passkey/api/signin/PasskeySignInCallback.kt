package com.vk.passkey.api.signin

/**
 * Коллбеки результата сценария аутентификации через passkey
 *
 * @see [PasskeySignInDelegate.signInViaPasskey]
 */
interface PasskeySignInCallback {
    /**
     * Не найдено учетных данных для аутентификации через passkey
     */
    fun onNoCredentialsFail()

    /**
     * Ошибка во время сценария аутентификации через passkey
     *
     * @param e ошибка аутентификации
     */
    fun onFail(e: Throwable)

    /**
     * Пользователь отменил аутентификацию через passkey
     */
    fun onCancel()

    /**
     * Пользователь успешно аутентифицирован
     *
     * @param result результат, ответ от Passkey API
     */
    fun onSuccess(result: String)
}
