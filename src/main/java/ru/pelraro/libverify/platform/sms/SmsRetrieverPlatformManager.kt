/*
 * Declares the platform hooks for SMS Retriever: one delivers a received message with its status
 * code, along with success and timeout callbacks, and the other checks the retriever task,
 * reporting success or an exception.
 */
package ru.pelraro.libverify.platform.sms

import android.content.Context

interface SmsRetrieverPlatformManager {
    fun onSmsRetrieverSmsReceived(
        statusCode: Int,
        smsText: String,
        success: Runnable,
        timeout: Runnable
    )

    fun checkSmsRetrieverTask(
        context: Context,
        success: Runnable,
        failure: (Exception) -> Unit
    )
}
