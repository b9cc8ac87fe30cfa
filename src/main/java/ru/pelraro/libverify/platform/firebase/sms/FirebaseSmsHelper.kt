/*
 * Wraps Google's SMS Retriever. checkSmsRetrieverTask starts a retriever unless one is pending.
 * onSmsRetrieverSmsReceived takes a received status and clears the pending task, so the next check
 * starts a new one. It then runs the matching callback.
 */
package ru.pelraro.libverify.platform.firebase.sms

import android.content.Context
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.tasks.Task
import ru.pelraro.libverify.platform.firebase.FirebaseCoreService
import ru.pelraro.libverify.platform.sms.SmsRetrieverPlatformManager

/**
 * Starts Google's SMS Retriever once and reports its broadcasts: success or timeout.
 */
class FirebaseSmsHelper : SmsRetrieverPlatformManager {

    /**
     * Non-null while a started retriever awaits its broadcast; while set, it blocks new starts.
     */
    private var pendingTask: Task<Void>? = null

    override fun checkSmsRetrieverTask(context: Context, success: Runnable, failure: (Exception) -> Unit) {
        val log = FirebaseCoreService.getLog()
        // A call made while a retriever is pending returns at once and runs neither success nor
        // failure.
        if (pendingTask != null) {
            log.d(TAG, "SmsRetrieverClient has been already subscribed")
            return
        }
        try {
            pendingTask = SmsRetriever.getClient(context).startSmsRetriever()
                .addOnSuccessListener { success.run() }
                .addOnFailureListener {
                    // Cleared so a later call can retry.
                    pendingTask = null
                    failure(it)
                }
            log.d(TAG, "SmsRetrieverClient started")
        } catch (e: Exception) {
            log.e(TAG, "SmsRetrieverClient init error", e)
            failure(e)
        }
    }

    override fun onSmsRetrieverSmsReceived(statusCode: Int, smsText: String, success: Runnable, timeout: Runnable) {
        FirebaseCoreService.getLog().v(TAG, "received status: ${CommonStatusCodes.getStatusCodeString(statusCode)}")
        pendingTask = null
        // Statuses other than TIMEOUT and SUCCESS run neither callback; smsText is not used here.
        when (statusCode) {
            CommonStatusCodes.TIMEOUT -> timeout.run()
            CommonStatusCodes.SUCCESS -> success.run()
        }
    }

    private companion object {
        const val TAG = "FirebaseSmsHelper"
    }
}
