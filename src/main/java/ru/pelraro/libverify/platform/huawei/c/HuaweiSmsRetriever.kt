/*
 * Drives the HMS ReadSmsManager flow for SMS retrieval. checkSmsRetrieverTask starts one read task
 * and keeps it in pendingTask, and later checks do nothing while it is set. The task reports
 * whether the start succeeded or failed. The received SMS status arrives later through
 * onSmsRetrieverSmsReceived, which clears pendingTask so the next check starts a fresh task.
 */
package ru.pelraro.libverify.platform.huawei.c

import android.content.Context
import com.huawei.hmf.tasks.Task
import com.huawei.hms.common.api.CommonStatusCodes
import com.huawei.hms.support.sms.ReadSmsManager
import ru.pelraro.libverify.platform.huawei.HuaweiCoreService
import ru.pelraro.libverify.platform.sms.SmsRetrieverPlatformManager

class HuaweiSmsRetriever : SmsRetrieverPlatformManager {
    /**
     * Null means no read task is running, and this is the only guard against starting a second
     * one.
     */
    private var pendingTask: Task<Void>? = null

    override fun checkSmsRetrieverTask(context: Context, success: Runnable, failure: (Exception) -> Unit) {
        val log = HuaweiCoreService.log
        if (pendingTask == null) {
            try {
                pendingTask = ReadSmsManager.start(context)
                log.d(TAG, "SmsRetrieverClient started")
                // The complete listener runs success only when the task succeeds. The failure listener
                // also clears pendingTask, so a later check can start again.
                pendingTask?.addOnCompleteListener { onTaskComplete(success, it) }?.addOnFailureListener {
                    onStartFailure(this, failure, it)
                }
            } catch (e: Throwable) {
                // If start throws, pendingTask stays null and the failure callback runs.
                log.e(TAG, "SmsRetrieverClient init error", e)
                // A thrown Error or other non-Exception Throwable is wrapped, so the failure
                // callback always receives an Exception.
                failure.invoke(if (e is Exception) e else Exception(e))
            }
        } else {
            log.d(TAG, "SmsRetrieverClient has been already subscribed")
        }
    }

    override fun onSmsRetrieverSmsReceived(statusCode: Int, smsText: String, success: Runnable, timeout: Runnable) {
        val log = HuaweiCoreService.log
        log.v(TAG, "received status: ${CommonStatusCodes.getStatusCodeString(statusCode)} with sms text: $smsText")
        // pendingTask is cleared for every status, so even a code that neither branch handles lets
        // the next check start again.
        pendingTask = null
        // Codes other than the two below run neither callback.
        when (statusCode) {
            // timeout status
            15 -> timeout.run()
            // success status
            CommonStatusCodes.SUCCESS -> success.run()
        }
    }

    companion object {
        private const val TAG = "HuaweiSmsRetrieverPlatformManager"

        private fun onTaskComplete(success: Runnable, task: Task<Void>) {
            if (task.isSuccessful) success.run()
        }

        private fun onStartFailure(manager: HuaweiSmsRetriever, failure: (Exception) -> Unit, ex: Exception) {
            manager.pendingTask = null
            failure.invoke(ex)
        }
    }
}
