package com.vk.passkey.api.signup

import android.app.Activity
import android.content.Intent

/**
 * Сценарий для регистрации passkey
 */
interface PasskeySignUpDelegate {
    /**
     * Метод вызова сценария регистрации passkey
     *
     * @param activity вызываемая активити
     * @param passkeyJson строка с данными запроса в формате json
     */
    fun registerPasskey(
        activity: Activity,
        passkeyJson: String
    )

    /**
     * Обработка результатов вызова passkey api
     *
     * @param activity вызываемая активити
     * @param requestCode код запроса
     * @param resultCode код результата
     * @param data результат выполнения Intent, полученный в результате вызова [registerPasskey]
     */
    fun onActivityResult(
        activity: Activity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    )
}
