package com.vk.passkey.api.signin

import android.app.Activity
import android.content.Intent

/**
 * Сценарий для аутентификации пользователя через passkey
 */
interface PasskeySignInDelegate {
    /**
     * Метод вызова сценария входа через passkey
     *
     * @param activity вызываемая активити
     * @param json строка с данными запроса в формате json
     */
    fun signInViaPasskey(
        activity: Activity,
        json: String
    )

    /**
     * Обработка результатов вызова passkey api
     *
     * @param activity вызываемая активити
     * @param requestCode код запроса
     * @param resultCode код результата
     * @param data результат выполнения Intent, полученный в результате вызова [signInViaPasskey]
     */
    fun onActivityResult(
        activity: Activity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    )
}
