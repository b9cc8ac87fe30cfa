package com.vk.auth.smartflow.impl.sms

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.vk.auth.smartflow.impl.OtpVerificationStat
import com.vk.auth.utils.otp.code.OtpMessageProcessor
import com.vk.superapp.core.utils.VKCLogger

/**
 * Request code that marks the consent dialog's result; handleActivityResult is reached through
 * isSmsRetrieveRequestCode.
 */
private const val SMS_CONSENT_REQUEST = 2

/**
 * Обработчик перехвата сообщений с OTP-кодом через SMS Consent API. <br/>
 *
 * [OtpSmsMessageHandler] не имеет собственной логики по считыванию,
 * он выступает как прокси-обработчик от вызывающей стороны до [OtpMessageProcessor].
 */
class OtpSmsMessageHandler(
    private val verificationStat: OtpVerificationStat,
    private val activityStarter: (intent: Intent, requestCode: Int) -> Unit,
    private val messageProcessor: OtpMessageProcessor
) {

    /**
     * Обрабатывает результат SMS Consent диалога.
     * - Если пользователь подтвердил, то достаёт текст сообщения из [Intent] и вызывает [OtpMessageProcessor.processMessage]
     * - Если пользователь отменил, то просто игнорирует результат
     */
    fun handleActivityResult(
        resultCode: Int,
        data: Intent?
    ): Boolean {
        // A non-OK result (the user declined the consent dialog) does nothing here.
        if (resultCode == Activity.RESULT_OK) {
            val smsMessage = data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            // The detection stat is recorded on every OK result, even when the intent carries no
            // message text.
            verificationStat.onSmsCodeDetected()
            smsMessage?.let { messageProcessor.processMessage(it) }
        }

        // Always reports the result as handled. Filtering by request code happens in
        // isSmsRetrieveRequestCode.
        return true
    }

    fun startActivityForSmsRetrieve(consentIntent: Intent) {
        // A failure to launch the consent activity is logged and not rethrown.
        try {
            activityStarter.invoke(consentIntent, SMS_CONSENT_REQUEST)
        } catch (error: Throwable) {
            VKCLogger.e(error)
        }
    }

    fun isSmsRetrieveRequestCode(requestCode: Int): Boolean {
        return requestCode == SMS_CONSENT_REQUEST
    }
}
